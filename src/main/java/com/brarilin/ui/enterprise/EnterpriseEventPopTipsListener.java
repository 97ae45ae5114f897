/*
 * When the unbind dialog is confirmed, reads the device selection saved for the activity's user
 * and calls one of three unbind methods on the activity; any other stored value, including empty,
 * does nothing.
 */
package com.brarilin.ui.enterprise;

import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.ui.dialog.PopTipsDialog;

class EnterpriseEventPopTipsListener implements PopTipsDialog.ConfirmListener {

    final EnterpriseEventItemClickListener listener;

    EnterpriseEventPopTipsListener(EnterpriseEventItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        String selectedDevice = ConfigManager.getInstance().getSelectDevice(listener.activity.userId);
        // The literal is the receiver of equals, so a null selection matches no branch instead of
        // throwing.
        if ("2".equals(selectedDevice)) {
            listener.activity.unbindFromServer();
        } else if ("1".equals(selectedDevice)) {
            listener.activity.resetPedometerBinding();
        } else if ("3".equals(selectedDevice)) {
            listener.activity.unbindDevice();
        }
    }
}
