/*
 * Records the picker choice. Only the first column index is kept, changed is set to true, and the
 * activity then finishes.
 */
package com.brarilin.ui.book;

import com.brarilin.middleware.widgets.pickerview.PickerView;

class CompanyPickerSelectListener implements PickerView.OnOptionsSelectListener {
	final CompanyPickerActivity activity;

	CompanyPickerSelectListener(CompanyPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionsSelect(int options1, int option2, int option3) {
		activity.changed = true;
		activity.selectedIndex = options1;
		activity.finish();
	}
}
