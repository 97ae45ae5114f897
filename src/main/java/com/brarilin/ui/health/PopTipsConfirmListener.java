/*
 * When the tips dialog is confirmed, saves the blood pressure flag as true through ConfigManager
 * and then calls refreshDataPower(true) on BloodPressActivity.
 */
package com.brarilin.ui.health;

import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.ui.dialog.PopTipsDialog;

class PopTipsConfirmListener implements PopTipsDialog.ConfirmListener {
    final BloodPressActivity activity;

    PopTipsConfirmListener(BloodPressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ConfigManager.getInstance().saveBloodPressureDpFlag(true);
        activity.refreshDataPower(true);
    }
}
