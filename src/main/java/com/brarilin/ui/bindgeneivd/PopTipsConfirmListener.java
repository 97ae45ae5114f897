/*
 * Closes the gene binding activity once the user confirms the tips dialog, by finishing the
 * activity.
 */
package com.brarilin.ui.bindgeneivd;

import com.brarilin.ui.dialog.PopTipsDialog;

class PopTipsConfirmListener implements PopTipsDialog.ConfirmListener {

    final BindGeneIVDActivity activity;

    PopTipsConfirmListener(BindGeneIVDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
