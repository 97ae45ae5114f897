/*
 * Lists the answer options of an enterprise question, each as a checkbox with a label. Options
 * start null and are supplied by setOptions, and getCount treats null or empty as zero rows.
 * getView reuses item_answer_option views through an OptionHolder kept in the tag, then copies
 * each option's checked flag and text into it.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.enterprise.EnterPriseQuestionOptionEntity;

import java.util.List;

public class EnterPriseQuestionOptionAdapter extends BaseAdapter {
	private static final String TAG = EnterPriseQuestionOptionAdapter.class.getSimpleName();

	private Context context;
	private List<EnterPriseQuestionOptionEntity> options;

	public EnterPriseQuestionOptionAdapter(Context context) {
		this.context = context;
	}

	public void setOptions(List<EnterPriseQuestionOptionEntity> options) {
		this.options = options;
	}

	@Override public int getCount() {
		return options != null && options.size() > 0 ? options.size() : 0;
	}

	/**
	 * Precondition: setOptions has been called with a list that holds index, otherwise this
	 * throws.
	 */
	public EnterPriseQuestionOptionEntity getOption(int index) {
		return options.get(index);
	}

	@Override public Object getItem(int i) {
		return getOption(i);
	}

	@Override public long getItemId(int i) {
		return i;
	}

	@Override public View getView(int i, View convertView, ViewGroup viewGroup) {
		OptionHolder optionHolder;
		if (convertView == null) {
			optionHolder = new OptionHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_answer_option, null);
			optionHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			optionHolder.optionText = (TextView) convertView.findViewById(R.id.option_tv);
			convertView.setTag(optionHolder);
		} else {
			optionHolder = (OptionHolder) convertView.getTag();
		}
		EnterPriseQuestionOptionEntity option = getOption(i);
		// Set on every bind so a recycled row never keeps the previous option's check state.
		optionHolder.checkBox.setChecked(option.isChecked());
		// Sort and text are joined by a colon, e.g. sort 2 and text Yes show as 2:Yes.
		optionHolder.optionText.setText(option.getAnswerSort() + ":" + option.getAnswerTxt());
		return convertView;
	}

	private class OptionHolder {
		CheckBox checkBox;
		TextView optionText;
	}
}
