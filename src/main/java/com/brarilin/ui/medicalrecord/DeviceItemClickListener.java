/*
 * Handles a tap on a row of the device list by asking, in a confirm dialog, whether to set that
 * device as the user's own. Confirming hands the chosen device to DeviceTipsCallback.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;
import android.widget.AdapterView;

import com.brarilin.R;
import com.brarilin.entity.health.HealthDeviceEntity;
import com.brarilin.ui.dialog.PopTipsDialog;

/**
 * Classname HealthSelectDeviceActivity$1 <br/>
 */
class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final HealthSelectDeviceActivity activity;

    DeviceItemClickListener(HealthSelectDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.devices directly, so that list must follow the same row order
        // as the adapter.
        HealthDeviceEntity entity = activity.devices.get(position);
        // Each tap creates a new dialog and stores it on the activity, replacing any earlier
        // reference.
        activity.tipsDialog = PopTipsDialog.newConfirmDialog();
        // The device name fills the format placeholder of the set_my_device_tips string.
        activity.tipsDialog.setMessage(String.format(activity.getResources().getString(R.string.set_my_device_tips), entity.getName()));
        activity.tipsDialog.setConfirmListener(new DeviceTipsCallback(this, entity));
        activity.tipsDialog.show(activity);
    }

}
