/*
 * Switches the booking screen between its two tabs when the spinner selection changes.
 */
package com.brarilin.ui.book;

import com.brarilin.adapter.MedicalRecordSpinnerAdapter;

class BookTabSelectListener implements MedicalRecordSpinnerAdapter.OnSpinnerSelectListener {
  final BookActivity activity;

  BookTabSelectListener(BookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelect(int position) {
    // Position 1 shows the checkup fragment and 0 the booking fragment, each only when tabIndex
    // differs, so reselecting the current tab does nothing; other positions are ignored.
    if (1 == position){
      if (activity.tabIndex != 1){
        activity.showCheckupFragment();
      }
    }else if (0 == position){
      if (activity.tabIndex != 0){
        activity.showBookingFragment();
      }
    }
  }
}
