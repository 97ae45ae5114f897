/*
 * Closes the order detail dialog it was built with when its button is tapped, and does nothing
 * else.
 */
package com.brarilin.ui.order;

import android.app.AlertDialog;
import android.view.View;

class OrderDetailDismissClickListener implements View.OnClickListener {
    final OrderDetailFragment fragment;
    final AlertDialog dialog;

    OrderDetailDismissClickListener(OrderDetailFragment f, AlertDialog d) {
        fragment = f;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
