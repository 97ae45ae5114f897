package com.brarilin.event;

/**
 * Enterprise event refresh: type 1 reloads the personal info, type 2 closes the screen.
 */
public class RefreshEvent {
    public int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
