/*
 * Turns confirmation in the tips pop-up into a booking cancellation on the detail activity.
 */
package com.brarilin.ui.book;

import com.brarilin.ui.dialog.PopTipsDialog;

class BookDetailPopTipsListener implements PopTipsDialog.ConfirmListener {
  final BookDetailActivity activity;

  BookDetailPopTipsListener(BookDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Only confirm is handled; cancelBooking runs with no further check here.
   */
  @Override
  public void onConfirm() {
    activity.cancelBooking();
  }
}
