package com.brarilin.ui.order;

/**
 * Posted after a refund request; status 1 means it was accepted and the order detail reloads.
 */
public class RefundStatusEvent {
    private int status;

    public RefundStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
