/*
 * Handles the confirm button of an order detail dialog by closing that dialog and then starting
 * the medical-record service call for the fragment's activity.
 */
package com.brarilin.ui.order;

import android.app.AlertDialog;
import android.view.View;

import com.brarilin.middleware.utils.AppUtils;

class OrderDetailConfirmClickListener implements View.OnClickListener {
    final OrderDetailFragment fragment;
    final AlertDialog dialog;

    OrderDetailConfirmClickListener(OrderDetailFragment f, AlertDialog d) {
        fragment = f;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the service call starts.
        dialog.dismiss();
        AppUtils.showMedicalRecordServiceCall(fragment.getActivity());
    }
}
