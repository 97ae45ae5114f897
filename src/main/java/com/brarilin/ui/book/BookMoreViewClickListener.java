/*
 * Tap handler for the booking screen's more button. It opens the popup and flips the arrow icon
 * upward; the popup's dismiss listener later reverts the icon.
 */
package com.brarilin.ui.book;

import android.view.View;

import com.brarilin.R;

class BookMoreViewClickListener implements View.OnClickListener {
	final BookActivity activity;

	BookMoreViewClickListener(BookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showPopup();
		activity.mImgMoreView.setImageResource(R.drawable.white_up_arrow);
	}
}
