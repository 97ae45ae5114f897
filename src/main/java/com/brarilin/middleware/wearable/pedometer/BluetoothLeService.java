/*
 * Bound Android service that owns one Bluetooth LE GATT connection to a pedometer and relays its
 * data as broadcasts. A client binds, calls initialize to get the adapter, then connect, which
 * opens a new GATT connection or reuses the existing one; GattCallback receives the events and
 * updates this service's package fields. Commands built by PedometerCommand are written to
 * characteristic fff6 of service fff0 after notifications are enabled on the notify
 * characteristic, and incoming values are parsed into PedometerState and rebroadcast with a string
 * extra. The GATT handle is a static field shared with GattCallback, which closes and nulls it on
 * disconnect; unbinding also closes it.
 */
package com.brarilin.middleware.wearable.pedometer;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.brarilin.middleware.utils.Logger;

import java.util.UUID;

@SuppressLint("NewApi")
public class BluetoothLeService extends Service {
    /**
     * Package-visible so that GattCallback logs under the same tag.
     */
    final static String TAG = BluetoothLeService.class.getSimpleName();

    /**
     * broadcastUpdate compares this UUID with a characteristic's UUID, not with a service UUID, to
     * choose the heart-rate decoding branch.
     */
    public static final UUID HEART_RATE_SERVICE_UUID = UUID.fromString(PedometerGattUuids.heartRateMeasurementUuid);
    /**
     * The characteristic that enableNotification subscribes to inside the fff0 service.
     */
    public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString(PedometerGattUuids.rxUuid);
    /**
     * Service that holds both the command characteristic fff6 and the notify characteristic, as
     * the lookups in this class use it.
     */
    public static final UUID PEDOMETER_SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it asks the peripheral to start sending notifications.
     */
    public final static UUID CLIENT_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Static and shared with GattCallback: connect replaces it, and both close() and a disconnect
     * event set it to null, so every use must check for null first.
     */
    static BluetoothGatt bluetoothGatt;
    private String deviceAddress;
    /**
     * Set to CONNECTING by connect and to CONNECTED or DISCONNECTED by GattCallback.
     */
    int connectionState = BluetoothProfile.STATE_DISCONNECTED;

    /**
     * The device of the last new connection made by connect; setTime and writeSettings do nothing
     * while it is null, and close() does not clear it.
     */
    BluetoothDevice device;
    PedometerCommand commandSender;

    /**
     * Holds a back-reference to this service so its callbacks can update connectionState and send
     * broadcasts.
     */
    private final BluetoothGattCallback gattCallback = new GattCallback(this);

    final void broadcastAction(final String action) {
        // Action-only intent: listeners get the event name with no extras.
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
        // The intent is broadcast even when no extra is attached, for example when the
        // characteristic value is empty.
        final Intent intent = new Intent(action);

        Log.i("SACHINTAG","broadcastUpdate: "+characteristic.getUuid().toString());

        if (HEART_RATE_SERVICE_UUID.equals(characteristic.getUuid())) {
            int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            int format = -1;
            // Bit 0 of the flag byte selects a 16-bit or an 8-bit read. The value is read
            // starting at byte offset 1.
            if ((flag & 0x01) != 0) {
                format = BluetoothGattCharacteristic.FORMAT_UINT16;
                Logger.warn(TAG, "Heart rate format UINT16.");
            } else {
                format = BluetoothGattCharacteristic.FORMAT_UINT8;
                Logger.warn(TAG, "Heart rate format UINT8.");
            }
            // The reading starts at byte offset 1 and uses Android's little-endian decoding: bytes
            // 01 48 00 give flag 0x01 and a UINT16 value of 72, while 00 4B give a UINT8 value of
            // 75.
            final int heartRate = characteristic.getIntValue(format, 1);
            Logger.warn(TAG, String.format("Received heart rate: %d", heartRate));

            // The extra holds the decimal text, for example "72".
            intent.putExtra("com.example.bluetooth.le.EXTRA_DATA", String.valueOf(heartRate));
        }else {
            // GattCallback calls parseCharacteristic before invoking this method as well, so these
            // values reach PedometerState twice per callback.
            PedometerState.parseCharacteristic(characteristic);

            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                StringBuilder strBuuilder= new StringBuilder(data.length);
                for (byte byteChar : data){
                    // Each byte becomes two uppercase hex digits and a space; Formatter widens a
                    // negative byte by 256, so (byte)0xFF prints as "FF".
                    strBuuilder.append(String.format("%02X ", byteChar));
                }
                Log.i("SACHINTAG", "DATA Recieved:"+new String(data)+",HEX:"+strBuuilder.toString());
                // Example: bytes 31 32 give the extra "12:31 32 ", the text decoded with the
                // platform default charset, a colon, then the hex dump.
                intent.putExtra("com.example.bluetooth.le.EXTRA_DATA", new String(data) +":"+strBuuilder.toString());
            }
        }
        sendBroadcast(intent);
    }

    /**
     * Called from GattCallback's connection callback through setTime, so the one-second sleep and
     * the later half-second sleep block that callback for at least 1.5 s. The device parameter is
     * not read; the static bluetoothGatt is used instead.
     */
    public void setPedometerTime(BluetoothDevice device, int data) throws Exception {
        Log.i("SACHINTAG" ,"Inside WritetoPedometer()");
        try{
            Thread.sleep(1000);
        } catch(InterruptedException e){
            Logger.warn(TAG ,"Inside Thread's catch");
            e.printStackTrace();
        }
        // Checked after the sleep because a disconnect during the sleep can null the static
        // handle.
        if (bluetoothGatt == null) {
            return;
        }

            // getService returns null until service discovery has finished on this connection, and
            // then only an error is logged and nothing is written.
            BluetoothGattService service = bluetoothGatt.getService(PEDOMETER_SERVICE_UUID);
            commandSender = new PedometerCommand();

            if (service == null) {
                Log.e("YHService", "SEND UUID Service not found");

            } else {

                BluetoothGattCharacteristic bc = service
                        .getCharacteristic(UUID
                                .fromString("0000fff6-0000-1000-8000-00805f9b34fb"));

                if (bc == null) {
                    Log.e("YHService", "SET_TIME characterstic not found");
                } else {

                    Logger.warn("YHService", "Set time service connected");
                    byte[] b = commandSender.buildCommand(data);
                    Logger.warn("YHService", "Set time service connected");
                    // The descriptor write this starts is asynchronous; Android runs one GATT
                    // operation at a time, and the 500 ms sleep below gives it time to finish
                    // before the characteristic write.
                    this.enableNotification(PEDOMETER_SERVICE_UUID,NOTIFY_CHARACTERISTIC_UUID);
                    bc.setValue(b);
                    try{
                        Thread.sleep(500);
                    } catch(InterruptedException e){
                        Logger.warn("Service" ,"Inside Catch");
                        e.printStackTrace();
                    }
                    // Checked again because the handle can be closed and nulled during the sleep.
                    if (bluetoothGatt != null) {
                        bluetoothGatt.writeCharacteristic(bc);
                    }
                }

            }
    }

    /**
     * Runs the same steps as setPedometerTime, including both sleeps; only the command bytes
     * differ, built from kg and armLength.
     */
    public void writePedometerSettings(BluetoothDevice device, int kg, int armLength) {
        Log.i("SACHINTAG" ,"Inside WritetoPedometer()");
        try{
            Thread.sleep(1000);
        } catch(InterruptedException e){
            Logger.warn(TAG ,"Inside Thread's catch");
            e.printStackTrace();
        }
        if (bluetoothGatt == null) {
            return;
        }
        BluetoothGattService service = bluetoothGatt.getService(PEDOMETER_SERVICE_UUID);
        commandSender = new PedometerCommand();

        if (service == null) {
            Log.e("YHService", "SEND UUID Service not found");

        } else {

            BluetoothGattCharacteristic bc = service
                    .getCharacteristic(UUID
                            .fromString("0000fff6-0000-1000-8000-00805f9b34fb"));

            if (bc == null) {
                Log.e("YHService", "SET_TIME characterstic not found");
            } else {

                Logger.warn("YHService", "Set time service connected");
                byte[] b = commandSender.buildCommand(kg, armLength);
                Logger.warn("YHService", "Set time service connected");
                this.enableNotification(PEDOMETER_SERVICE_UUID, NOTIFY_CHARACTERISTIC_UUID);
                bc.setValue(b);
                try{
                    Thread.sleep(500);
                } catch(InterruptedException e){
                    Logger.warn("Service" ,"Inside Catch");
                    e.printStackTrace();
                }
                if(bluetoothGatt != null) {
                    bluetoothGatt.writeCharacteristic(bc);
                }
            }

        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // In-process clients cast this to BluetoothLeBinder and call getService to reach this
        // instance directly.
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Releases the GATT connection when clients unbind; returning super's result, false by
        // default, means onRebind is not called on a later bind.
        close();
        return super.onUnbind(intent);
    }

    private final IBinder binder = new BluetoothLeBinder();

    public class BluetoothLeBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    /**
     * The manager is cached after the first success, but the adapter is fetched again on every
     * call. connect refuses to run until this has returned true.
     */
    public boolean initialize() {

        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        Log.i("bt","进行了初始化");
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    /**
     * Returns true when a connection attempt has started, not when the link is up; GattCallback
     * reports the outcome. Example: a second call with the same address while bluetoothGatt is
     * non-null reuses it, while a different address closes the old handle and opens a new one.
     */
    public boolean connect(final String address) {
        if (bluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        // Previously connected device.  Try to reconnect.
        if (deviceAddress != null && address.equals(deviceAddress) && bluetoothGatt != null) {
            Logger.warn(TAG, "Trying to use an existing mBluetoothGatt for connection.");
            if (bluetoothGatt.connect()) {
                connectionState = BluetoothProfile.STATE_CONNECTING;
                return true;
            } else {
                return false;
            }
        }

        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        // connects to the GATT server on the device.
        close();
        // autoConnect false makes a direct connection attempt rather than waiting in the
        // background for the device to appear.
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        Logger.warn(TAG, "Trying to create a new connection.");
        deviceAddress = address;
        connectionState = BluetoothProfile.STATE_CONNECTING;
        this.device = device;
        return true;
    }

    public void disconnect() {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        // Asynchronous: GattCallback later receives STATE_DISCONNECTED and releases the handle
        // there.
        bluetoothGatt.disconnect();
    }

    public void close() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            // Nulling the field makes later writes return early and makes connect create a new
            // connection.
            bluetoothGatt = null;
        }
    }

    public void setTime(int data) {
        if (device != null) {
            try {
                // Any exception from the write is printed and swallowed, so GattCallback's
                // connection callback goes on to broadcast and start discovery.
                setPedometerTime(device, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i ("SACHINTAG" ,"mDevice is null - read()");
        }
    }

    public void writeSettings(int kg, int armLength) throws Exception {
        if (device != null) {
            // Unlike setTime, this propagates exceptions to the caller.
            writePedometerSettings(device, kg, armLength);
        } else {
            Log.i("SACHINTAG", "mDevice is null - read()");
        }
    }

    /**
     * Precondition: bluetoothGatt must be non-null, since it is dereferenced without a check; both
     * write methods check it just before calling. The lookups use the class constants rather than
     * the two parameters.
     */
    public void enableNotification(UUID sUUID, UUID charUUID) {
        // Register notification
        Log.i("=====","enableNotification");
        BluetoothGattService pedometerService = bluetoothGatt.getService(PEDOMETER_SERVICE_UUID);
        if (pedometerService == null) {
            Log.e("=====","service not found");
        } else {
            // Enable the notification service
            BluetoothGattCharacteristic gattCharacteristic =
                    pedometerService.getCharacteristic(NOTIFY_CHARACTERISTIC_UUID);
            // Enabling takes two steps: setCharacteristicNotification only lets this phone deliver
            // onCharacteristicChanged, and the descriptor write tells the peripheral to send. If
            // the first returns false, the descriptor is not written.
            if (gattCharacteristic == null) {
                Log.i("=====","charateristic not found");
            } else if (bluetoothGatt.setCharacteristicNotification(
                        gattCharacteristic, true)) {

                //The Config Descriptor is used to enable the notification
                BluetoothGattDescriptor bluetoothGattDescriptor = gattCharacteristic
                        .getDescriptor(CLIENT_CONFIG_DESCRIPTOR_UUID);
                if (bluetoothGattDescriptor == null) {
                    Log.i("=====","bluetoothGattDescriptor not found");
                } else {
                    bluetoothGattDescriptor
                            .setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // Only queues the write; completion is not awaited here, so callers sleep
                    // before issuing their next GATT operation.
                    bluetoothGatt.writeDescriptor(bluetoothGattDescriptor);
                    Log.i("=====","success  wirite");
                }
            }


        }
    }
}
