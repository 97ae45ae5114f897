package com.brarilin.middleware.widgets.pickerview.listener;

/**
 * Told when a date picker is closed with its cancel button; o is the picker.
 */
public interface OnDateCancelListener {
	void onDismiss(Object o);
}
