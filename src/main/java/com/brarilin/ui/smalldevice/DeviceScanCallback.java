/*
 * Receives BLE scan results and forwards each device to the UI thread as an AddDeviceRunnable,
 * because that runnable touches views; results are dropped once the fragment is no longer attached
 * to an activity.
 */
package com.brarilin.ui.smalldevice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class DeviceScanCallback implements BluetoothAdapter.LeScanCallback {
    final SmallDeviceSearchingFragment fragment;

    DeviceScanCallback(SmallDeviceSearchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new AddDeviceRunnable(this, device));
        }
    }
}
