/*
 * Close control for the company picker. A tap finishes the activity and leaves changed and
 * selectedIndex untouched.
 */
package com.brarilin.ui.book;

import android.view.View;

class CompanyPickerCloseListener implements View.OnClickListener {
	final CompanyPickerActivity activity;

	CompanyPickerCloseListener(CompanyPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
