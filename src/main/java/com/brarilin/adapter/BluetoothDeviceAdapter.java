/*
 * Lists discovered Bluetooth devices in a ListView, one row per device, showing its name. The
 * caller owns the device list and passes it in. addDevice and clearDevices change that list in
 * place, and getView reads it on each bind. Rows are recycled through a DeviceViewHolder kept in
 * the row's tag.
 */
package com.brarilin.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarilin.R;

import java.util.ArrayList;

public class BluetoothDeviceAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is the caller's list, so changes made here are visible to the caller and the other way
	 * round.
	 */
	private ArrayList<BluetoothDevice> devices;
	private LayoutInflater inflater;

	public BluetoothDeviceAdapter(Context context,
			ArrayList<BluetoothDevice> devices) {
		super();
		this.context = context;
		this.devices = devices;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Adds a device only if the list holds no equal entry, so repeated scan results do not create
	 * duplicate rows. It does not call notifyDataSetChanged, so the caller must refresh the list
	 * afterwards.
	 */
	public void addDevice(BluetoothDevice device) {
		if (!devices.contains(device)) {
			devices.add(device);
		}
	}

	public BluetoothDevice getDevice(int position) {
		return devices.get(position);
	}

	public void clearDevices() {
		devices.clear();
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// General ListView optmization code.
		DeviceViewHolder mHolder = null;
		// Inflates and caches the child views only for a new row. A recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.health_house_pedometer_search_list_item,parent, false);
			mHolder = new DeviceViewHolder();
			mHolder.titleTv = (TextView) convertView.findViewById(R.id.selectdevice_title);
			mHolder.idTv = (TextView) convertView.findViewById(R.id.selectdevice_id);
			mHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.selectdevice_pb);
			convertView.setTag(mHolder);
		} else {
			mHolder = (DeviceViewHolder) convertView.getTag();
		}

		String devName = devices.get(position).getName();
		// A non-empty name goes into idTv. A null or empty name clears idTv and hides titleTv.
		if (devName != null && devName.length() > 0) {
				mHolder.titleTv.setVisibility(View.VISIBLE);
				mHolder.idTv.setText(devName);
		} else {
			mHolder.titleTv.setVisibility(View.GONE);
			mHolder.idTv.setText("");
		}
		// The progress bar is hidden on every bind, including recycled rows.
		mHolder.progressBar.setVisibility(View.GONE);
		
		return convertView;
	}
	
	static class DeviceViewHolder {
		ProgressBar progressBar;
        TextView titleTv;
        TextView idTv;
    }

}
