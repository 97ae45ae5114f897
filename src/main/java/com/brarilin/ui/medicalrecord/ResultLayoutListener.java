/*
 * Once the result definition text has been laid out, decides whether the collapse arrow should be
 * shown.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;
import android.view.ViewTreeObserver;

class ResultLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MedicalRecordExceptionActivity activity;

    ResultLayoutListener(MedicalRecordExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener unregisters itself first, so the check runs only on the first layout pass
        // and not on every later one.
        activity.tv_result_definition.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // The line count is only known after layout. Three lines shows the arrow and applies the
        // collapse state, while two or fewer hide it.
        if (activity.tv_result_definition.getLineCount() > 2) {
            activity.iv_collapse.setVisibility(View.VISIBLE);
            activity.updateCollapseState();
        } else {
            activity.iv_collapse.setVisibility(View.GONE);
        }
    }
}
