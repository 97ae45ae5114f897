/*
 * A PhotoDialog that, on dismiss or cancel, first closes itself, then posts a MedicalRecordEvent
 * on the default EventBus and finishes the owning PhotoActivity, so closing the dialog also closes
 * that screen.
 */
package com.brarilin.ui.photo;

import android.content.DialogInterface;

import com.brarilin.ui.medicalrecord.MedicalRecordEvent;

import io.rong.eventbus.EventBus;

public class ClosablePhotoDialog extends PhotoDialog {
  final PhotoActivity activity;

  ClosablePhotoDialog(PhotoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    EventBus.getDefault().post(new MedicalRecordEvent());
    activity.finish();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    EventBus.getDefault().post(new MedicalRecordEvent());
    activity.finish();
  }
}
