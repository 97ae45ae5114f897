/*
 * Shared base for the booking-flow screens. Subclasses call showExitDialog, which shows a confirm
 * dialog whose listener calls back into finishBookFlow on this same instance. That call closes the
 * flow screens together rather than one by one.
 */
package com.brarilin.ui.book;

import android.os.Bundle;

import com.brarilin.R;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.zxing.ZxingCaptureActivity;

public class BookFlowBaseActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void showExitDialog() {
		PopTipsDialog pop = PopTipsDialog.newConfirmDialog();
		pop.setMessage(getString(R.string.book_exit_alert));
		pop.setConfirmListener(new BookFlowExitListener(this));
		pop.show(this);
	}

	/**
	 * Screens are identified by simple class name. A flow screen missing from this list is not
	 * passed to finishActivitiesContaining, so adding a new flow screen means adding its name
	 * here.
	 */
	public void finishBookFlow() {
		finishActivitiesContaining(new String[]{
				BookScanCodeActivity.class.getSimpleName(),
				BookCheckupInfoActivity.class.getSimpleName(),
				BookSelectCheckupSetmealActivity.class.getSimpleName(),
				BookSelectDateActivity.class.getSimpleName(),
				BookByIdNumActivity.class.getSimpleName(),
				BookAddExtraPackageActivity.class.getSimpleName(),
				BookDetailActivity.class.getSimpleName(),
				BookCJExtraPackageListActivity.class.getSimpleName(),
				ZxingCaptureActivity.class.getSimpleName()
		});
	}
}
