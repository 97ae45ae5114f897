package com.brarilin.ui.js;

/**
 * Posted when a page calls jjk.setButtonEnable(name, enable).
 */
public class JJKWebButtonEvent {
    public String type;
    public String checked;

    public JJKWebButtonEvent(String type, String checked) {
        this.type = type;
        this.checked = checked;
    }
}
