/*
 * Runs on a worker thread after GATT services are discovered. It sends setTime 9 and then 1 to the
 * BLE service, starts the upload service with the fragment's user and activity ids, and only after
 * that marks the pedometer connected.
 */
package com.brarilin.ui.smalldevice;

import android.content.Intent;

import com.brarilin.JJKApplication;
import com.brarilin.middleware.wearable.pedometer.UploadService;

class UploadRunnable implements Runnable {
    final GattBroadcastReceiver receiver;

    UploadRunnable(GattBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        try {
            if (JJKApplication.bluetoothLeService != null) {
                JJKApplication.bluetoothLeService.setTime(9);
            }
            // Each call checks the shared static reference on its own rather than assuming it is
            // unchanged since the previous check.
            if (JJKApplication.bluetoothLeService != null) {
                JJKApplication.bluetoothLeService.setTime(1);
            }
            Intent intent = new Intent(this.receiver.fragment.getActivity(), UploadService.class);
            intent.putExtra("key_userid", this.receiver.fragment.userId);
            intent.putExtra("key_activityid", this.receiver.fragment.activityId);
            this.receiver.fragment.getActivity().startService(intent);
            JJKApplication.pedometerConnected = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
