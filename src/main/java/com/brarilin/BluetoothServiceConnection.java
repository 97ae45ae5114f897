/*
 * Connects the app to the Bluetooth LE pedometer service through JJKApplication's shared static
 * fields. When the service binds, it stores the service instance, initializes it, and connects to
 * the address held in SmallDeviceSearchActivity. When the service unbinds, it clears that field
 * and the pedometer-connected flag.
 */
package com.brarilin;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.wearable.pedometer.BluetoothLeService;
import com.brarilin.ui.smalldevice.SmallDeviceSearchActivity;

final class BluetoothServiceConnection implements ServiceConnection
{

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		// Both shared fields are reset together, so code that reads JJKApplication sees no service
		// and no pedometer.
		JJKApplication.bluetoothLeService = null;
		JJKApplication.pedometerConnected = false;

	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder)
	{
		// The cast expects a BluetoothLeService.BluetoothLeBinder; any other binder type throws
		// ClassCastException here, before initialize runs.
		JJKApplication.bluetoothLeService = ((BluetoothLeService.BluetoothLeBinder) binder).getService();

		// An uninitialized service is kept in bluetoothLeService but never connected; only a warning
		// is logged.
		if (!JJKApplication.bluetoothLeService.initialize())
		{
			Logger.warn("sBluetoothleservice", "Bluetoothleservice not initialize");
		}
		else
		{
			JJKApplication.bluetoothLeService.connect(SmallDeviceSearchActivity.pedometerAddress);
		}

	}

}
