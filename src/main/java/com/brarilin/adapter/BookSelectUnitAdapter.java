/*
 * Backs a single-choice list of check units, where each row shows a unit's name and address. A
 * row's check box is ticked only when the unit's id equals the stored selected id. A tap on a row
 * goes through BookSelectUnitClickListener to selectItem, which records that row's id and redraws
 * the list, so the tick moves to that row. getSelectedEntity maps the stored id back to its
 * entity. setData must supply a non-null selected id before the list is drawn, because getView
 * compares against it.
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
import com.brarilin.entity.CheckUnitEntity;

import java.util.List;

public class BookSelectUnitAdapter extends BaseAdapter {

	private static final String TAG = BookSelectUnitAdapter.class.getSimpleName();
	private Context context;
	private List<CheckUnitEntity> items;
	/**
	 * Id of the unit to show as ticked. Rows are matched to it with equals, not by position.
	 */
	private String selectedCheckUnitId;
	
	public BookSelectUnitAdapter(Context context) {
		this.context = context;
	}
	
	public void setData(List<CheckUnitEntity> items, String selectedCheckUnitId) {
		this.items = items;
		this.selectedCheckUnitId = selectedCheckUnitId;
	}
	
	@Override
	public int getCount() {
		return (items != null && items.size() > 0) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}
	
	public CheckUnitEntity getEntity(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_book_select_unit, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbselect);
			holder.unitNameText = (TextView) convertView.findViewById(R.id.tv_unit_name);
			holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CheckUnitEntity entity = getEntity(position);
		
		// Both states are set explicitly because rows are recycled, and a reused view may still
		// carry another unit's tick.
		if (selectedCheckUnitId.equals(entity.getCheckUnitId())) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		holder.unitNameText.setText(entity.getCheckUnitName());
		holder.addressText.setText(entity.getCheckUnitAddress());
		
		// Each bind attaches a new listener for this position, replacing the one left over from
		// the view's previous row.
		convertView.setOnClickListener(new BookSelectUnitClickListener(this, position));
		
		return convertView;
	}
	
	/**
	 * An entry with a null id is ignored and the current selection stays. For example, tapping
	 * position 2 whose id is "u7" makes "u7" the selection and redraws every row, which clears the
	 * old tick.
	 */
	final void selectItem(final int position) {
		final String checkUnitId = items.get(position).getCheckUnitId();
		if (checkUnitId == null) {
			return;
		}
		selectedCheckUnitId = checkUnitId;
		notifyDataSetChanged();
	}
	
	/**
	 * Searches in order for the first entry whose id equals the selected id. Returns null when no
	 * entry matches, such as when the stored id is not in the current list.
	 */
	public CheckUnitEntity getSelectedEntity() {
		for (int i = 0;i < items.size();i++) {
			if (selectedCheckUnitId.equals(items.get(i).getCheckUnitId())) {
				return items.get(i);
			}
		}
		return null;
	}
	
	private class ViewHolder {
		CheckBox checkBox;
		TextView unitNameText;
		TextView addressText;
	}

}
