/*
 * Supplies rows for a list of group entries, each shown as a check box plus a title. The caller
 * hands in the list through setItems. getView then copies each entity's checked flag and group
 * name into a recycled row. The adapter never changes the checked state itself, so any toggling
 * has to happen on the entities before the list is refreshed.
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
import com.brarilin.entity.BookGroupItemEntity;

import java.util.List;

public class BookSelectCheckupSetmealAdapter extends BaseAdapter {
	
	private static final String TAG = BookSelectCheckupSetmealAdapter.class.getSimpleName();
	private Context context;
	private List<BookGroupItemEntity> items;
	
	public BookSelectCheckupSetmealAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Stores the reference as given. The list only redraws with new contents once
	 * notifyDataSetChanged is called.
	 */
	public void setItems(List<BookGroupItemEntity> items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so nothing is shown before setItems runs.
		return (items != null && items.size() > 0) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}
	
	public BookGroupItemEntity getEntity(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// A row is inflated only when no recycled view is offered. The holder goes into the tag so
		// that reuse skips the findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_book_select_checkup_setmeal, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbselect);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BookGroupItemEntity entity = getEntity(position);
		
		holder.checkBox.setChecked(entity.isChecked());
		holder.titleText.setText(entity.getGroupName());
		
		return convertView;
	}

	private class ViewHolder {
		CheckBox checkBox;
		TextView titleText;
	}

}
