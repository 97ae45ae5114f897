package com.brarilin.ui.js;

/**
 * Posted when a page calls jjk.ShareToWeiChat.
 */
public class JJKWebShareEvent {
    private boolean shareAction;

    public void setShareAction(boolean shareAction) {
        this.shareAction = shareAction;
    }
}
