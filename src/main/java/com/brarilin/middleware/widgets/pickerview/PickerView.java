/*
 * Wheels are created by setPicker, not the constructor, so setSelectOptions needs setPicker to
 * have run first. The first wheel shows one name per option; a second wheel appears only when
 * options2 is given, and showOptions2 fills it, again on each change of the first wheel when
 * linkage is on. Confirm reports the wheels' indexes to the select listener, and both confirm and
 * cancel remove the panel.
 */
package com.brarilin.middleware.widgets.pickerview;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.brarilin.middleware.widgets.pickerview.model.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Option picker with one column, or two where the second column lists the options belonging to
 * the first column's choice.
 */
public class PickerView<T> extends BasePickerView implements NumberPicker.OnValueChangeListener {

	private NumberPicker wheel1;
	private NumberPicker wheel2;
	private ArrayList<ArrayList<String>> options2;
	private boolean linkage;
	private boolean cyclic1;
	private boolean cyclic2;
	private OnOptionsSelectListener selectListener;
	private View.OnClickListener cancelListener;
	private View.OnClickListener submitListener;

	public PickerView(Activity activity) {
		super(activity);
	}

	public void setPicker(ArrayList<T> options) {
		setPicker(options, null, false);
	}

	/**
	 * With linkage the second column shows options2.get(first choice); without it, options2.get(0).
	 */
	public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<String>> options2, boolean linkage) {
		this.options2 = options2;
		this.linkage = linkage;
		List<String> names = new ArrayList<String>();
		for (T item : options1) {
			// A PickerItem shows its name; anything else shows String.valueOf, so a null item
			// reads "null".
			names.add(item instanceof PickerItem ? ((PickerItem) item).getName() : String.valueOf(item));
		}
		// Each call appends new wheels to the panel; earlier ones stay.
		wheel1 = addWheel();
		// cyclic1 is read here, so setCyclic takes effect whether it is called before or after
		// setPicker.
		setValues(wheel1, names, cyclic1);
		wheel1.setOnValueChangedListener(this);
		if (options2 != null) {
			wheel2 = addWheel();
			showOptions2();
		}
	}

	private void showOptions2() {
		// An empty options2 leaves one blank row. With linkage, options2 needs a list for every
		// first-column index, or get throws IndexOutOfBoundsException.
		setValues(wheel2, options2.isEmpty() ? new ArrayList<String>()
				: options2.get(linkage ? wheel1.getValue() : 0), cyclic2);
	}

	public void setCyclic(boolean cyclic) {
		setCyclic(cyclic, cyclic, cyclic);
	}

	public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
		this.cyclic1 = cyclic1;
		this.cyclic2 = cyclic2;
		if (wheel1 != null) {
			wheel1.setWrapSelectorWheel(cyclic1);
		}
		if (wheel2 != null) {
			wheel2.setWrapSelectorWheel(cyclic2);
		}
	}

	public void setSelectOptions(int option1) {
		wheel1.setValue(option1);
		if (wheel2 != null && linkage) {
			showOptions2();
		}
	}

	public void setSelectOptions(int option1, int option2, int option3) {
		wheel1.setValue(option1);
		if (wheel2 != null) {
			// The second column is refilled before option2 is selected, so the value is set on the
			// list that goes with option1; without linkage this reloads the first list.
			showOptions2();
			wheel2.setValue(option2);
		}
	}

	public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
		selectListener = listener;
	}

	public void setCancelListener(View.OnClickListener listener) {
		cancelListener = listener;
	}

	public void setOnCancelClickListener(View.OnClickListener listener) {
		setCancelListener(listener);
	}

	public void setSubmitListener(View.OnClickListener listener) {
		submitListener = listener;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (wheel2 != null && linkage) {
			showOptions2();
		}
	}

	@Override
	void onCancel(View view) {
		if (cancelListener != null) {
			cancelListener.onClick(view);
		}
		dismiss();
	}

	@Override
	void onSubmit(View view) {
		// The choice is delivered before the submit listener, which may close the screen.
		if (selectListener != null) {
			// Without a second wheel the second index is 0; the third is always 0.
			selectListener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0);
		}
		if (submitListener != null) {
			submitListener.onClick(view);
		}
		dismiss();
	}

	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int option2, int options3);
	}
}
