// Stands in for the Rong IM copy of greenrobot EventBus 2 (io.rong.eventbus.EventBus); hands on to de.greenrobot.event.EventBus 2.4.0.
package io.rong.eventbus;

public class EventBus extends de.greenrobot.event.EventBus {

    private static final EventBus instance = new EventBus();

    public static EventBus getDefault() {
        return instance;
    }
}
