/*
 * Runs when the booking screen's popup closes. It restores full window opacity and the down arrow,
 * so the more button again shows its closed state.
 */
package com.brarilin.ui.book;

import android.widget.PopupWindow;

import com.brarilin.R;

class BookPopupDismissListener implements PopupWindow.OnDismissListener {
	final BookActivity activity;

	BookPopupDismissListener(BookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.setWindowAlpha(1.0F);
		activity.mImgMoreView.setImageResource(R.drawable.white_down_arrow);
	}
}
