package com.brarilin.event;

/**
 * Posted after the user's avatar changes.
 */
public class HeaderChangedEvent {
}
