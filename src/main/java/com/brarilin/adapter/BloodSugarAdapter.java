/*
 * Shows a list of blood sugar readings, where each row from slide_list_item shows the reading
 * value as its title and the record time plus record period as its content. getView reuses a
 * recycled row through the holder stored in its tag, and the holder's bind fills both text views
 * from the entity.
 */
package com.brarilin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.BloodSugarEntity;
import com.brarilin.middleware.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class BloodSugarAdapter extends BaseAdapter {
	/**
	 * getCount and getView read this list directly.
	 */
	private List<BloodSugarEntity> records;
	private Activity activity;
	private LayoutInflater inflater;

	public BloodSugarAdapter(Activity activity, List<BloodSugarEntity> records) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BloodSugarViewHolder holder;
		// A new row is inflated only when no view is recycled, and the holder goes into the tag so
		// later calls skip the findViewById lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.slide_list_item, null);
			holder = new BloodSugarViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BloodSugarViewHolder) convertView.getTag();
		}
		holder.bind(records.get(position));
		return convertView;
	}

	private static class BloodSugarViewHolder {
		public TextView valueText;
		public TextView detailText;

		public BloodSugarViewHolder(View convertView) {
			valueText = (TextView) convertView.findViewById(R.id.tv_title);
			detailText = (TextView) convertView.findViewById(R.id.tv_content);
		}

		public void bind(BloodSugarEntity entity) {
			valueText.setText(entity.getVal());
			// If parsing or formatting throws, detailText is cleared.
			try {
				// createTime must be a string of epoch milliseconds, since Date(long) takes
				// milliseconds. A null or non-numeric value throws NumberFormatException and lands
				// in the catch.
				Long timestamp = Long.parseLong(entity.getCreateTime());
				String timeText = DateUtils.formatMonthDayWithPeriod(new Date(timestamp));
				// The period text is appended straight after the formatted time, with no
				// separator.
				detailText.setText(timeText+entity.getRecordPeriod());
			} catch (Exception e) {
				detailText.setText("");

			}

		}

	}

}
