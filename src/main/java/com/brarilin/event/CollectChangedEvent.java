package com.brarilin.event;

/**
 * Collect state of an information item, posted when its detail screen closes.
 */
public class CollectChangedEvent {
    public String infoId;
    public boolean isCollected;

    public CollectChangedEvent(String infoId, boolean isCollected) {
        this.infoId = infoId;
        this.isCollected = isCollected;
    }
}
