package com.brarilin.event;

/**
 * Posted after a booking changes; BookCheckupFragment reloads its list.
 */
public class CheckupEvent {
    public boolean showLoading;

    public CheckupEvent(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
