/*
 * Sends the value 72 to the bound BLE service through setTime on the UI thread; any failure,
 * including a service reference that is null by the time this runs, is only logged.
 */
package com.brarilin.ui.smalldevice;

import com.brarilin.JJKApplication;

class PedometerInitRunnable implements Runnable {
    final GattBroadcastReceiver receiver;

    PedometerInitRunnable(GattBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        try {
            JJKApplication.bluetoothLeService.setTime(72);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
