package com.brarilin.event;

/**
 * Posted after a booking or order status changes; CheckupReportActivity reloads its reports.
 */
public class CheckupStatusEvent {
    public String id;
    public String status;

    public CheckupStatusEvent(String id, String status) {
        this.id = id;
        this.status = status;
    }
}
