/*
 * Runs when the user confirms the device dialog. It starts the flow that matches the selected
 * device's kind on the list activity, which it reaches through the outer click listener.
 */
package com.brarilin.ui.medicalrecord;

import com.brarilin.entity.health.HealthDeviceEntity;
import com.brarilin.ui.dialog.PopTipsDialog;

/**
 * Classname HealthSelectDeviceActivity$1$1 <br/>
 */
class DeviceTipsCallback implements PopTipsDialog.ConfirmListener {
    final DeviceItemClickListener outer;
    final HealthDeviceEntity device;

    DeviceTipsCallback(DeviceItemClickListener outer, HealthDeviceEntity device) {
        this.outer = outer;
        this.device = device;
    }

    @Override
    public void onConfirm() {
        // The checks run in order and the first match wins. A device that matches none of the
        // three starts nothing.
        if (device.isMiDevice()) {
            outer.activity.startXiaomiEvent();
        } else if (device.isCijiDevice()) {
            outer.activity.startCijiEvent();
        } else if (device.isPhoneDevice()) {
            outer.activity.startPhoneEvent();
        }
    }

}
