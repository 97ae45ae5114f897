/*
 * Adapter for the city list. When history is non-empty, row 0 holds all recent cities side by side
 * and every city row is shifted down by one; the other rows map one to one onto cities. A city row
 * gets a letter header when its first spelling letter differs from the previous city's, so the
 * list must be sorted by spelling for each letter to appear once. Every city text carries its
 * BookCityEntity as a tag, and onClick hands that entity to the listener.
 */
package com.brarilin.middleware.widgets.citypicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilin.entity.BookCityEntity;
import com.brarilin.middleware.utils.AppUtils;

import java.util.List;

/**
 * Rows of the full city list: first the recently picked cities (when there are any), then every
 * city, with its initial letter above the first city of each letter. The list must be sorted by
 * spelling. A tap on a city picks it.
 */
public class CityPickerView extends BaseAdapter implements View.OnClickListener {

	private static final int TYPE_HISTORY = 0;
	private static final int TYPE_CITY = 1;

	private final Context context;
	private final List<BookCityEntity> cities;
	private final List<BookCityEntity> history;
	private CityPickListener listener;

	public CityPickerView(Context context, List<BookCityEntity> cities, List<BookCityEntity> history) {
		this.context = context;
		this.cities = cities;
		this.history = history;
	}

	public void setOnCityPickListener(CityPickListener listener) {
		this.listener = listener;
	}

	/**
	 * All recent cities share one row, so the offset is at most 1.
	 */
	private int historyRows() {
		return history != null && history.size() > 0 ? 1 : 0;
	}

	/** The row of the first city whose spelling starts with letter, or -1. */
	public int getLetterPosition(String letter) {
		for (int i = 0; i < cities.size(); i++) {
			if (letterOf(i).equals(letter)) {
				// Adds the history offset so the result is a list position, e.g. the first "B"
				// city at index 4 is row 5 when history is shown.
				return i + historyRows();
			}
		}
		return -1;
	}

	private String letterOf(int index) {
		// Uppercased so lower-case spellings match the capital letters passed in.
		return cities.get(index).getSpelling().substring(0, 1).toUpperCase();
	}

	@Override
	public int getCount() {
		return historyRows() + cities.size();
	}

	@Override
	public Object getItem(int position) {
		// The history row's item is the whole history list rather than a single city.
		return position < historyRows() ? history : cities.get(position - historyRows());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position < historyRows() ? TYPE_HISTORY : TYPE_CITY;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on each call; convertView is not reused.
		LinearLayout row = new LinearLayout(context);
		if (getItemViewType(position) == TYPE_HISTORY) {
			row.setOrientation(LinearLayout.VERTICAL);
			row.addView(header("最近访问"));
			LinearLayout buttons = new LinearLayout(context);
			for (BookCityEntity city : history) {
				TextView button = cityText(city);
				button.setBackgroundColor(0xfff2f2f2);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				lp.setMargins(AppUtils.dpToPx(8), AppUtils.dpToPx(8), AppUtils.dpToPx(8), AppUtils.dpToPx(8));
				buttons.addView(button, lp);
			}
			row.addView(buttons);
			return row;
		}
		int index = position - historyRows();
		row.setOrientation(LinearLayout.VERTICAL);
		// The first city always gets a header, since there is no previous city to compare.
		if (index == 0 || !letterOf(index).equals(letterOf(index - 1))) {
			row.addView(header(letterOf(index)));
		}
		row.addView(cityText(cities.get(index)));
		return row;
	}

	private TextView header(String text) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTextColor(0xff999999);
		tv.setBackgroundColor(0xfff2f2f2);
		tv.setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(4), 0, AppUtils.dpToPx(4));
		return tv;
	}

	private TextView cityText(BookCityEntity city) {
		TextView tv = new TextView(context);
		tv.setText(city.getCheckCityName());
		tv.setTextSize(16);
		tv.setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(12), AppUtils.dpToPx(16), AppUtils.dpToPx(12));
		tv.setTag(city);
		tv.setOnClickListener(this);
		return tv;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onCityPicked((BookCityEntity) v.getTag());
		}
	}

	public interface CityPickListener {
		void onCityPicked(BookCityEntity city);
	}
}
