package com.brarilin.events;

/**
 * Posted after messages are synced; the message list refreshes.
 */
public class MessageSyncEvent {
}
