package com.brarilin.event;

/**
 * Posted after messages are saved or their read state changes.
 */
public class MessageStatusEvent {
}
