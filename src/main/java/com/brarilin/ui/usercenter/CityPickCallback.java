/*
 * Receives the city picker's choice, stores province and city on the address being edited, and
 * shows them joined in tvCity.
 */
package com.brarilin.ui.usercenter;

import android.text.TextUtils;

import com.brarilin.ui.usercenter.citypicker.CityPickerCallback;

class CityPickCallback implements CityPickerCallback {
    final UserCenterAddressEditActivity activity;

    CityPickCallback(UserCenterAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String province, String city, String district) {
        activity.editingAddress.setProvince(province);
        activity.editingAddress.setCity1(city);
        // An empty province clears the label even if a city was set; otherwise province "A" and
        // city "B" show as "AB".
        activity.tvCity.setText(TextUtils.isEmpty(activity.editingAddress.getProvince()) ? "" : activity.editingAddress.getProvince() + activity.editingAddress.getCity1());
    }
}
