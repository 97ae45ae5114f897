package com.brarilin.event;

/**
 * Reloads the collected information list.
 */
public class RefreshEvent2 {
}
