/*
 * Lists check units, each row showing the unit's name, its address and a distance string made by
 * FormatUtils. The list starts null and is supplied later through setUnits, and getCount treats
 * null as empty, so no row is requested before then.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.middleware.utils.FormatUtils;

import java.util.List;

public class CheckUnitAdapter extends BaseAdapter {

	private List<CheckUnitEntity> units;
	private Context context;
	private static final String TAG = CheckUnitAdapter.class.getSimpleName();

	public CheckUnitAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Only replaces the reference, so callers must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setUnits(List<CheckUnitEntity> units) {
		this.units = units;
	}

	@Override
	public int getCount() {
		return units == null ? 0 : units.size();
	}

	public CheckUnitEntity getUnit(int position) {
		return units.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CheckUnitViewHolder holder;
		// The first use of a row inflates item_unit_list and caches its three text views in a
		// holder kept as the view's tag. Recycled rows read the holder back.
		if (convertView==null) {
			holder = new CheckUnitViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_unit_list, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_unit_name);
			holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
			holder.distanceText = (TextView) convertView.findViewById(R.id.tv_distance);
			convertView.setTag(holder);
		} else {
			holder = (CheckUnitViewHolder) convertView.getTag();
		}

		CheckUnitEntity unit = getUnit(position);

		holder.nameText.setText(unit.getCheckUnitName());
		holder.addressText.setText(unit.getCheckUnitAddress());
		// The raw distance value goes through FormatUtils.formatDistance instead of being shown as
		// it is.
		holder.distanceText.setText(FormatUtils.formatDistance(unit.getCheckUnitDistance()));
		return convertView;
	}


	@Override
	public Object getItem(int position) {
		return getUnit(position);
	}

	private class CheckUnitViewHolder {
		TextView nameText,addressText,distanceText;
	}

}
