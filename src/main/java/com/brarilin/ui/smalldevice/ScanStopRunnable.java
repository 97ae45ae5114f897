/*
 * Ends the BLE scan and clears the fragment's scanning flag; if the adapter is still empty
 * afterwards, the reconnect tips are shown.
 */
package com.brarilin.ui.smalldevice;

import com.brarilin.JJKApplication;

class ScanStopRunnable implements Runnable {
    final SmallDeviceSearchingFragment fragment;

    ScanStopRunnable(SmallDeviceSearchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.scanning = false;
        JJKApplication.bluetoothAdapter.stopLeScan(this.fragment.leScanCallback);
        if (this.fragment.adapter.isEmpty()) {
            this.fragment.showReconnectTips();
        }
    }
}
