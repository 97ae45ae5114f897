/*
 * Confirm callback for the dialog built in showExitDialog. Accepting the dialog finishes all
 * booking-flow screens through the host.
 */
package com.brarilin.ui.book;

import com.brarilin.ui.dialog.PopTipsDialog;

class BookFlowExitListener implements PopTipsDialog.ConfirmListener {
    final BookFlowBaseActivity host;

    BookFlowExitListener(BookFlowBaseActivity host) { this.host = host; }

    @Override
    public void onConfirm() {
        host.finishBookFlow();
    }
}
