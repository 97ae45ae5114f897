/*
 * Stores the date string returned by the date picker in the fragment's birthday field and shows
 * the same string in its birthday text view.
 */
package com.brarilin.ui.medicalrecord;

import com.brarilin.ui.usercenter.datepicker.DatePickerCallback;

class BirthdayPickListener implements DatePickerCallback {
    final HealthDataSubmitFragment fragment;

    BirthdayPickListener(HealthDataSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String time) {
        fragment.birthday = time;
        fragment.tvBirthday.setText(time);
    }

}
