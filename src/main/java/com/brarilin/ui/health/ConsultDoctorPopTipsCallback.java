/*
 * Confirm listener for the consult-doctor PopTipsDialog. Pressing confirm calls the activity's
 * contactDoctor, and cancelling does nothing here.
 */
package com.brarilin.ui.health;

import com.brarilin.ui.dialog.PopTipsDialog;

class ConsultDoctorPopTipsCallback implements PopTipsDialog.ConfirmListener {
    final ConsultDoctorActivity activity;

    ConsultDoctorPopTipsCallback(ConsultDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.contactDoctor();
    }
}
