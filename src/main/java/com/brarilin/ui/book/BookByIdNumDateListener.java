/*
 * Takes the date chosen in the picker, stores it as the activity's birthday and shows it in the
 * birthday text view.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.brarilin.ui.usercenter.datepicker.DatePickerCallback;

class BookByIdNumDateListener implements DatePickerCallback {
    final BookByIdNumActivity activity;

    BookByIdNumDateListener(BookByIdNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // A null or empty result leaves the earlier birthday and its label unchanged.
        if (!TextUtils.isEmpty(result)) {
            activity.birthday = result;
            activity.tvBirthday.setText(activity.birthday);
        }
    }
}
