/*
 * Runs when the user confirms the dialog opened by CheckupAdapter.showConfirmDialog, and sends the
 * cancel request for the entity that dialog was opened for.
 */
package com.brarilin.adapter;

import com.brarilin.entity.BookCheckupEntity;
import com.brarilin.ui.dialog.PopTipsDialog;

class CancelConfirmCallback implements PopTipsDialog.ConfirmListener {
    final CheckupAdapter adapter;
    final BookCheckupEntity entity;
    CancelConfirmCallback(CheckupAdapter adapter,BookCheckupEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onConfirm() {
        CheckupAdapter.accessCancelOrder(adapter, entity);
    }
}
