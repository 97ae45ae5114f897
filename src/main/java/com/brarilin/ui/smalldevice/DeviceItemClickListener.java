/*
 * Handles a tap on a row of the found-device list. It records the chosen device in the app-wide
 * fields and the user entity, binds the BLE service to start a connection, and stops any scan
 * still running. The click is also reported to an analytics aspect through a join point, which is
 * built once in the static initializer and handed over in a finally block. That way the report is
 * made whether or not the handling throws, and any throwable is then rethrown unchanged through
 * sneakyThrow.
 */
package com.brarilin.ui.smalldevice;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.wearable.pedometer.BluetoothLeService;
import com.brarilin.ui.js.JJKWebFinishPageEvent;
import com.sensorsdata.analytics.android.sdk.aop.AdapterViewOnItemClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import io.rong.eventbus.EventBus;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Filled once by initJoinPoints from the static block, before any click can arrive.
     */
    private static JoinPoint.StaticPart onItemClickStaticPart = null;
    final SmallDeviceSearchingFragment fragment;

    static {
        initJoinPoints();
    }

    DeviceItemClickListener(SmallDeviceSearchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            try {
                BluetoothDevice de = this.fragment.adapter.getDevice(position);
                if (de != null) {
                    EventBus.getDefault().post(new JJKWebFinishPageEvent("CijiDeviceSelect"));
                    // Disabling the list stops a second row from being chosen while this
                    // connection is being set up.
                    this.fragment.mListView.setEnabled(false);
                    // The bar left spinning in a previously tapped row is hidden first, so only
                    // the current row shows progress.
                    if (this.fragment.progressBar != null) {
                        this.fragment.progressBar.setVisibility(View.GONE);
                    }
                    this.fragment.progressBar = (ProgressBar) view.findViewById(R.id.selectdevice_pb);
                    this.fragment.progressBar.setVisibility(View.VISIBLE);
                    SmallDeviceSearchActivity.deviceName = de.getName();
                    UserEntity.getInstance().setPedometerName(de.getName());
                    SmallDeviceSearchActivity.pedometerAddress = de.getAddress();
                    UserEntity.getInstance().setPedometerAddress(de.getAddress());
                    JJKApplication.selectedDevice = de;
                    Intent gattServiceIntent = new Intent(JJKApplication.getInstance(), BluetoothLeService.class);
                    JJKApplication application = JJKApplication.getInstance();
                    ServiceConnection serviceConnection = JJKApplication.serviceConnection;
                    JJKApplication.getInstance();
                    // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
                    // already running.
                    application.bindService(gattServiceIntent, serviceConnection, 1);
                    // Once a device is picked, further scan results are not needed; clearing the
                    // flag lets other code see that the scan has stopped.
                    if (this.fragment.scanning) {
                        JJKApplication.bluetoothAdapter.stopLeScan(this.fragment.leScanCallback);
                        this.fragment.scanning = false;
                    }
                }
            } finally {
                // Runs even when the handling above throws, so the click still reaches the
                // analytics hook.
                AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked throwables unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory fact = new Factory("SmallDeviceSearchingFragment.java", DeviceItemClickListener.class);
        onItemClickStaticPart = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onItemClick", "com.brarilin.ui.smalldevice.SmallDeviceSearchingFragment$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 151);
    }
}
