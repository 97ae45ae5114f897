package com.brarilin.event;

/**
 * Posted by the web page when the health plan changes.
 */
public class PlanRefreshEvent {
}
