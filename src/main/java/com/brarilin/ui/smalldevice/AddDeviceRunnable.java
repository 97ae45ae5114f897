/*
 * Runs on the UI thread for one scanned Bluetooth device and, when its advertised name starts with
 * "JJK", swaps the search view for the connect view and appends the device to the fragment's list
 * adapter.
 */
package com.brarilin.ui.smalldevice;

import android.bluetooth.BluetoothDevice;
import android.view.View;

class AddDeviceRunnable implements Runnable {
    final BluetoothDevice device;
    final DeviceScanCallback scanCallback;

    AddDeviceRunnable(DeviceScanCallback scanCallback, BluetoothDevice device) {
        this.scanCallback = scanCallback;
        this.device = device;
    }

    @Override
    public void run() {
        // Unnamed devices are skipped, so the null check has to stay ahead of startsWith.
        if (this.device.getName() != null && this.device.getName().startsWith("JJK")) {
            this.scanCallback.fragment.mSearch.setVisibility(View.GONE);
            this.scanCallback.fragment.mConnect.setVisibility(View.VISIBLE);
            this.scanCallback.fragment.adapter.addDevice(this.device);
            this.scanCallback.fragment.adapter.notifyDataSetChanged();
        }
    }
}
