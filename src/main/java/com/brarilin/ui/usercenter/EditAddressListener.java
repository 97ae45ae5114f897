/*
 * Opens the address edit screen for the selected address with request code 0. The result codes
 * that screen sets, 1002 after an add and 1004 after an update, come back to the address list
 * activity.
 */
package com.brarilin.ui.usercenter;

import android.content.Intent;

import com.brarilin.adapter.UserAddressAdapter;
import com.brarilin.entity.UserAddressEntity;

class EditAddressListener implements UserAddressAdapter.OnAddressListener {
    final UserCenterAddressActivity activity;

    EditAddressListener(UserCenterAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(UserAddressEntity userAddress) {
        Intent intent = UserCenterAddressEditActivity.createIntent(activity, userAddress);
        activity.startActivityForResult(intent, 0);
    }
}
