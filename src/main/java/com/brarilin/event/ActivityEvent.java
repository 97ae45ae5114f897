package com.brarilin.event;

/**
 * Posted when the unread doctor or consult state changes; the message badges refresh.
 */
public class ActivityEvent {
    public int type;

    public ActivityEvent(int type) {
        this.type = type;
    }
}
