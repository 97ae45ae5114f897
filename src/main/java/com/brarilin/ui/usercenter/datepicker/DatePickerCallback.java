/*
 * Receives the picked date as a yyyy-MM-dd string.
 */
package com.brarilin.ui.usercenter.datepicker;

public interface DatePickerCallback {
    void onResult(String selectedDate);
}
