/*
 * Takes the date returned by the date picker and, when it is non-empty, stores it in
 * BookCheckupInfoActivity.birthDate and shows it in tvBirthday; an empty result leaves both
 * unchanged.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.brarilin.ui.usercenter.datepicker.DatePickerCallback;

class BirthdayPickListener implements DatePickerCallback {
    final BookCheckupInfoActivity activity;
    BirthdayPickListener(BookCheckupInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(String dateTime) {
        if (!TextUtils.isEmpty(dateTime)) {
            activity.birthDate = dateTime;
            activity.tvBirthday.setText(activity.birthDate);
        }
    }
}
