/*
 * Array adapter for SelectFamilySpinner that colors the drop-down row matching the spinner's
 * current selection green. It reads the selection from the spinner's selector field each time a
 * drop-down row is built.
 */
package com.brarilin.middleware.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brarilin.R;

import java.util.List;

/**
 * Array adapter that highlights the selected item in the drop-down list.
 */
class SelectFamilySpinnerAdapter extends ArrayAdapter<String> {

	final SelectFamilySpinner spinner;

	SelectFamilySpinnerAdapter(SelectFamilySpinner spinner,
			Context context, int textViewResourceId,
			List<String> adapter) {
		super(context, textViewResourceId, adapter);
		this.spinner = spinner;
	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		// Passing null instead of convertView builds a fresh row each time, so a green color set
		// on one row cannot carry over to a recycled row at another position.
		TextView view = (TextView) super.getDropDownView(position, null, parent);
		if (position == spinner.selector.getSelectedItemPosition()) {
			view.setTextColor(spinner.getResources().getColor(R.color.green_90));
		}
		return view;
	}

}
