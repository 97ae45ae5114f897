/*
 * Shows one text row per search result city, taking a new list through changeData; a null list
 * counts as empty.
 */
package com.brarilin.middleware.widgets.citypicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarilin.entity.BookCityEntity;
import com.brarilin.middleware.utils.AppUtils;

import java.util.List;

/**
 * One row per city matching the search; a null list shows nothing.
 */
public class SearchResultAdapter extends BaseAdapter {

	private final Context context;
	private List<BookCityEntity> cities;

	public SearchResultAdapter(Context context, List<BookCityEntity> cities) {
		this.context = context;
		this.cities = cities;
	}

	public void changeData(List<BookCityEntity> cities) {
		this.cities = cities;
		notifyDataSetChanged();
	}

	public BookCityEntity getCity(int position) {
		return cities.get(position);
	}

	@Override
	public int getCount() {
		// Only getCount guards against null; the other lookups expect a list.
		return cities == null ? 0 : cities.size();
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view keeps its size and padding, so only the text is set on reuse.
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(context);
			tv.setTextSize(16);
			tv.setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(12), AppUtils.dpToPx(16), AppUtils.dpToPx(12));
		}
		tv.setText(getCity(position).getCheckCityName());
		return tv;
	}
}
