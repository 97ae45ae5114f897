/*
 * Hides the soft keyboard whenever the view this listener is attached to is touched.
 */
package com.brarilin.ui.bindgeneivd;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {
  final BindGeneReSendFg fragment;

  HideKeyboardTouchListener(BindGeneReSendFg fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    FragmentActivity activity = this.fragment.getActivity();
    this.fragment.getActivity();
    // 'input_method' is the value of Context.INPUT_METHOD_SERVICE.
    InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
    if(inputMethodManager.isActive()) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Returning false leaves the touch unconsumed, so the view still handles it normally.
    return false;
  }
}
