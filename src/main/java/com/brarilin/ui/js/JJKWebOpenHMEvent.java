package com.brarilin.ui.js;

/**
 * Posted when a page asks to open health management.
 */
public class JJKWebOpenHMEvent {
}
