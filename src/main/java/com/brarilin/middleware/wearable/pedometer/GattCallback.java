/*
 * Receives GATT events for BluetoothLeService's connection and turns them into state changes,
 * broadcasts and PedometerState updates, working through the service's package fields and its
 * static bluetoothGatt rather than the gatt arguments. On connect it sends the time command first,
 * then broadcasts and starts service discovery; on disconnect it releases the static handle so the
 * next connect builds a new connection. Data from reads and notifications is parsed into
 * PedometerState and forwarded to broadcastUpdate. The setTime call blocks the connection callback
 * for at least 1.5 s before it returns.
 */
package com.brarilin.middleware.wearable.pedometer;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.brarilin.middleware.utils.Logger;

class GattCallback extends BluetoothGattCallback {

    /**
     * Back-reference used to update connectionState and to send broadcasts.
     */
    final BluetoothLeService service;

    GattCallback(BluetoothLeService service) {
        this.service = service;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        String intentAction;

        // Only CONNECTED and DISCONNECTED are handled; other states change nothing and send no
        // broadcast.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            intentAction = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
            service.connectionState = BluetoothProfile.STATE_CONNECTED;
            // Runs before discoverServices below, while services are not yet discovered on this
            // connection, and returns only after its sleeps.
            service.setTime(0x2A);
            service.broadcastAction(intentAction);
            Log.i (BluetoothLeService.TAG, "Connected to GATT server.");
            // discoverServices only reports whether discovery started; the result arrives in
            // onServicesDiscovered.
            Log.i (BluetoothLeService.TAG, "Attempting to start service discovery:" +
                    BluetoothLeService.bluetoothGatt.discoverServices());
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            intentAction = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
            service.connectionState = BluetoothProfile.STATE_DISCONNECTED;
            Log.i (BluetoothLeService.TAG, "Disconnected from GATT server.");
            // Clearing the static handle means connect() will not try to reuse this connection and
            // will create a new one.
            if (BluetoothLeService.bluetoothGatt != null)
            {
                BluetoothLeService.bluetoothGatt.close();
                BluetoothLeService.bluetoothGatt.disconnect();
                BluetoothLeService.bluetoothGatt = null;
            }
            service.broadcastAction(intentAction);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Listeners receive this only on success; any other status is logged and not
            // broadcast.
            service.broadcastAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        } else {
            Log.w(BluetoothLeService.TAG, "onServicesDiscovered received: " + status);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Failed reads are dropped without a broadcast.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.i("SACHIN","inside oncharacterRead11");
            PedometerState.parseCharacteristic(characteristic);
            service.broadcastUpdate("com.example.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Log.i("SACHIN","inside onCharactersticChanged");
        PedometerState.parseCharacteristic(characteristic);
        // Notifications enabled by enableNotification arrive here, with no status to check.
        service.broadcastUpdate("com.example.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Logger.warn(BluetoothLeService.TAG,"inside onDescriptorRead");
        descriptor.getCharacteristic();
    }
}
