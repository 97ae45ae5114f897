/*
 * Reacts to the BLE service's GATT broadcasts on behalf of the searching fragment. A connection
 * swaps the connect view for the pedometer view. A disconnection shows reconnect tips, clears the
 * app-wide connected flag and unbinds the service. Service discovery starts device setup on the UI
 * thread and the upload service on a worker thread, and incoming data refreshes the step display.
 * The connected flag is set true only by UploadRunnable after discovery, not on the connect
 * broadcast.
 */
package com.brarilin.ui.smalldevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarilin.JJKApplication;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;

class GattBroadcastReceiver extends BroadcastReceiver {
    final SmallDeviceSearchingFragment fragment;

    GattBroadcastReceiver(SmallDeviceSearchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
            this.fragment.mConnect.setVisibility(View.GONE);
            this.fragment.mPedometer.setVisibility(View.VISIBLE);
            this.fragment.updateTitle2();
            Logger.info("Pedometer", "--------CONNECTED--------");
        } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
            Logger.info("Pedometer", "--------DIS --- CONNECTED--------");
            this.fragment.showReconnectTips();
            AppUtils.showToast(this.fragment.getActivity(), "设备已断开");
            JJKApplication.pedometerConnected = false;
            // unbindService throws IllegalArgumentException when the connection is not bound, so a
            // failure here is caught and only logged.
            if (JJKApplication.bluetoothLeService != null) {
                try {
                    JJKApplication.getInstance().unbindService(JJKApplication.serviceConnection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
            Logger.info("Pedometer", "--------DISCOVERED--------");
            // Without a bound service neither setup step can run, so the device stays marked as
            // not connected.
            if (JJKApplication.bluetoothLeService != null) {
                this.fragment.getActivity().runOnUiThread(new PedometerInitRunnable(this));
                new Thread(new UploadRunnable(this)).start();
            } else {
                JJKApplication.pedometerConnected = false;
            }
        } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
            Logger.info("Pedometer", "--------ACTION_DATA_AVAILABLE--------");
            String msg = intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA");
            // Only a non-null payload refreshes the shown figures.
            if (msg != null) {
                this.fragment.showCurrentSteps();
            }
        }
    }
}
