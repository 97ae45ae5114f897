/*
 * Closes the city picker on any click; because confirmed stays unset, finish reports nothing.
 */
package com.brarilin.ui.usercenter.citypicker;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final CityPickerActivity activity;

    CloseClickListener(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
