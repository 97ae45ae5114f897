/*
 * Touch listener that hides the soft keyboard from the touched view's window whenever the input
 * method is active, returning false so the touch is not consumed and the view still handles it.
 */
package com.brarilin.middleware.widgets;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard when the view is touched.
 */
class HideKeyboardOnTouchListener implements View.OnTouchListener {

	final SelectFamilySpinner spinner;

	HideKeyboardOnTouchListener(SelectFamilySpinner spinner) {
		this.spinner = spinner;
	}

	public boolean onTouch(View v, MotionEvent event) {
		Context context = spinner.getContext();
		InputMethodManager imm = (InputMethodManager) spinner.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		return false;
	}

}
