package com.brarilin.middleware.widgets.pickerview.model;

/**
 * An option of a PickerView column, shown by its name.
 */
public interface PickerItem {
	String getName();
}
