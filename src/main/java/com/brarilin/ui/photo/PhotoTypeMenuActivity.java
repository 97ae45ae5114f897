/*
 * Menu screen listing report types from a string array resource; picking one returns its displayed
 * name to the caller under "key_return" with RESULT_OK and closes.
 */
package com.brarilin.ui.photo;

import android.content.Intent;

import com.brarilin.R;
import com.brarilin.ui.common.JJKMenuBaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 选择报告类型
 */
public class PhotoTypeMenuActivity extends JJKMenuBaseActivity {

	@Override
	protected List<String> getMenuItems() {
		String[] types = getResources().getStringArray(R.array.report_types);
		return Arrays.asList(types);
	}

	@Override
	protected void onMenuItemSelected(int position, String name) {
		// The item's text, not its position, becomes the result.
		returnResult(name);
	}

	private void returnResult(String idStr) {
		Intent result = new Intent();
		result.putExtra("key_return", idStr);
		setResult(RESULT_OK, result);
		finish();
	}
}
