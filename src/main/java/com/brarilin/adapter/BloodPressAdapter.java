/*
 * Shows blood pressure readings, one row per entity from the list passed in. getView inflates
 * slide_list_item only when no recycled view is offered, stores a BloodPressHolder in the view's
 * tag and reuses it later, so findViewById runs once per row view. bind then fills the two
 * TextViews.
 */
package com.brarilin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.BloodPressEntity;
import com.brarilin.middleware.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class BloodPressAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * Held as passed in, not copied; getCount and getView read it on each call.
	 */
	private List<BloodPressEntity> entities;

	public BloodPressAdapter(Activity activity, List<BloodPressEntity> entities) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.entities = entities;
	}

	@Override public int getCount() {
		return entities.size();
	}

	@Override public Object getItem(int position) {
		return entities.get(position);
	}

	/**
	 * Ids are just positions, so they shift when items are inserted or removed.
	 */
	@Override public long getItemId(int position) {
		return position;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		BloodPressHolder view;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.slide_list_item, null);
			view = new BloodPressHolder(convertView);
			convertView.setTag(view);

		} else {
			view = (BloodPressHolder) convertView.getTag();
		}
		BloodPressEntity entity = entities.get(position);
		view.bind(entity);

		return convertView;
	}

	private static class BloodPressHolder {
		public TextView valueTv, timeTv;

		public BloodPressHolder(View view) {
			valueTv = (TextView) view.findViewById(R.id.tv_title);
			timeTv = (TextView) view.findViewById(R.id.tv_content);
		}

		public void bind(BloodPressEntity accept) {
			// The high value comes first, e.g. 135 and 85 show as 135/85.
			valueTv.setText(accept.gethVal() + "/" + accept.getlVal());
			// createTime is read as epoch millis; if it is not a number, timeTv is cleared.
			try {
				Long time = Long.parseLong(accept.getCreateTime());
				timeTv.setText(DateUtils.formatMonthDayWithPeriod(new Date(time)));
			} catch (Exception e) {
				timeTv.setText("");

			}
		}
	}
}
