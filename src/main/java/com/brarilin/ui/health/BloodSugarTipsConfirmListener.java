/*
 * On confirming the tips dialog, saves the blood sugar data power flag as true and then calls the
 * activity's loadDataPower with true.
 */
package com.brarilin.ui.health;

import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.ui.dialog.PopTipsDialog;

class BloodSugarTipsConfirmListener implements PopTipsDialog.ConfirmListener {
  final BloodSugarActivity activity;

  BloodSugarTipsConfirmListener(BloodSugarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    ConfigManager.getInstance().saveBloodSugarDpFlag(true);
    this.activity.loadDataPower(true);
  }
}
