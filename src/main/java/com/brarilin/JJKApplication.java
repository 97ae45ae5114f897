/*
 * Keeps the running Application in a static field for context lookups and holds the pedometer's
 * Bluetooth state in static fields. onCreate sets that field first, then starts images, service
 * config, analytics, push and IM, and registers connectivity monitoring last.
 */
package com.brarilin;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.text.TextUtils;

import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.BaseDao;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.ConnectivityMonitor;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.middleware.utils.StorageUtils;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.middleware.wearable.pedometer.BluetoothLeService;
import com.brarilin.ui.im.IMManager;

import cn.jpush.android.api.JPushInterface;

/** 应用入口：一个上下文，以及计步器的蓝牙连接状态 */
public class JJKApplication extends Application {
	/**
	 * Null until onCreate runs; getInstance, getContext and getAppContext all return this same
	 * object.
	 */
	private static JJKApplication instance;

	public static BluetoothLeService bluetoothLeService;
	public static boolean pedometerConnected;
	public static boolean pedometerBound;
	/**
	 * Created once when the class loads and shared through this static field.
	 */
	public static ServiceConnection serviceConnection = new BluetoothServiceConnection();
	public static BluetoothAdapter bluetoothAdapter;
	public static BluetoothDevice selectedDevice;

	public static JJKApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	public static Context getAppContext() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before any other setup so code started below already finds the context through
		// the static getters.
		instance = this;
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		ImageLoaderHelper.init(this, StorageUtils.getImageDir());
		ServiceConfigCache.getInstance().loadServiceConfig();
		AnalyticsUtils.initSensors();
		AnalyticsUtils.setupSensors();
		JPushInterface.init(this);
		IMManager.registerPush(this);
		// IM connects at start only when a token is stored; TextUtils.isEmpty treats a null token
		// like an empty one, so both skip the connect.
		if (!TextUtils.isEmpty(UserEntity.getInstance().getmToken())) {
			IMManager.getInstance().connectIm();
		}
		ConnectivityMonitor.getInstance().register();
	}

	public BaseDao getBaseDao() {
		// Returns a new BaseDao on every call; nothing is cached.
		return new BaseDao(this);
	}

	/** 计步器GATT广播 */
	public static IntentFilter createGattIntentFilter() {
		// The filter matches only the four actions added below, so a receiver registered with it
		// gets no other broadcasts.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
		filter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
		filter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
		filter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
		return filter;
	}
}
