/*
 * Touch listener for the person-info fragment that hides the soft keyboard from the touched view's
 * window. It returns false, so the touch is not consumed and normal handling continues.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PersonInfoFocusTouchListener implements View.OnTouchListener
{
    final BindGenePersonInfoFg fragment;

	PersonInfoFocusTouchListener(BindGenePersonInfoFg fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		//隐藏键盘
		InputMethodManager imm =(InputMethodManager) fragment.getActivity().getSystemService(fragment.getActivity().INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		return false;
	}
}
