/*
 * Clears the error message of the active input mode whenever the scan-code text changes.
 */
package com.brarilin.ui.book;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ScanCodeTextWatcher implements TextWatcher {
  final BookScanCodeActivity activity;

  ScanCodeTextWatcher(BookScanCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // showCodeMode picks which view to hide: wrongTxt, filled by the barcode callback, or
    // wrong2Txt, filled by the identify callback; the other is left as it is.
    if (activity.showCodeMode){
      activity.wrongTxt.setVisibility(View.GONE);
    }else{
      activity.wrong2Txt.setVisibility(View.GONE);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
