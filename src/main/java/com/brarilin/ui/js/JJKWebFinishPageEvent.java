package com.brarilin.ui.js;

/**
 * Posted when a page (or a device step) asks to close the web screen; type tells which.
 */
public class JJKWebFinishPageEvent {
    public String type;

    public JJKWebFinishPageEvent(String type) {
        this.type = type;
    }
}
