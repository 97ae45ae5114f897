/*
 * Searches for and shows a BLE pedometer inside SmallDeviceSearchActivity. onCreateView branches
 * on Bluetooth state. If the adapter is off, it asks the user to enable it and continues in
 * onActivityResult. If a pedometer address is saved, it shows the step panel and binds
 * BluetoothLeService through the application-wide ServiceConnection; otherwise it lists scan
 * results during a ten-second scan. Step values come from the static PedometerState while steps is
 * nonzero, otherwise from UserEntity, and onPause copies nonzero live values back. Upload results
 * arrive over EventBus and finish the activity, and onDestroy tears down the timer, receiver, GATT
 * service and connection flag.
 */
package com.brarilin.ui.smalldevice;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.adapter.BluetoothDeviceAdapter;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.middleware.wearable.pedometer.BluetoothLeService;
import com.brarilin.middleware.wearable.pedometer.PedometerState;
import com.brarilin.middleware.wearable.pedometer.UploadService;
import com.brarilin.ui.dialog.PopTipsDialog;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

@TargetApi(18)
public class SmallDeviceSearchingFragment extends SmallDeviceFragmentBase {
    
    private Context context;
    BluetoothDeviceAdapter adapter;
    ProgressBar progressBar;
    private Handler handler;
    private Runnable scanStopRunnable;
    private PopTipsDialog tipsDialog;
    private View rootView;

    private ArrayList<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();

    String userId, activityId;
    protected String tag = this.getClass().getSimpleName();

    boolean scanning;//扫描状态
    @Bind(R.id.hh_selector_listview)
    protected ListView mListView;

    @Bind(R.id.rl_health_house_connect)
    protected RelativeLayout mConnect;
    @Bind(R.id.rl_health_house_connected)
    protected RelativeLayout mPedometer;
    @Bind(R.id.ll_device_searching)
    protected ViewGroup mSearch;
    @Bind(R.id.pd_cnt_value)
    protected TextView mDistance;
    @Bind(R.id.pedo_calore_number)
    protected TextView mCalories;
    @Bind(R.id.pd_step_value)
    protected TextView mStep;

    /**
     * Arguments go into a Bundle so they survive fragment recreation; onCreateView reads them back
     * under the same keys.
     */
    public static SmallDeviceSearchingFragment newInstance(String userId, String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_userid", userId);
        bundle.putString("key_activityid", activityId);
        SmallDeviceSearchingFragment fragment = new SmallDeviceSearchingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.health_house_matching_devices, container, false);
        ButterKnife.bind(this, rootView);

        // Registered here and unregistered in onDestroyView, so upload events are received only
        // while the view exists.
        EventBus.getDefault().register(this);
        //注册广播监听
        this.getActivity().registerReceiver(receiver, JJKApplication.createGattIntentFilter());

        this.context = this.getActivity();
        this.handler = new Handler();
        Bundle bundle = this.getArguments();
        this.userId = bundle.getString("key_userid");
        this.activityId = bundle.getString("key_activityid");
        //获取计步器MAC地址
        SmallDeviceSearchActivity.pedometerAddress = UserEntity.getInstance().getPedometerAddress();
        // bluetoothAdapter is dereferenced without a null check; the activity adds this fragment
        // only after confirming the adapter is set.
        if(!JJKApplication.bluetoothAdapter.isEnabled()) { //检测蓝牙是否开启
            //打开蓝牙
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The result arrives in onActivityResult, which branches only on resultCode.
            startActivityForResult(enableBtIntent, 1);
        } else {
            if(!TextUtils.isEmpty(SmallDeviceSearchActivity.pedometerAddress)) { //蓝牙已开启，且已经配对过计步器
                // When already connected, only the panels switch; if the service reference is
                // null, the search panel stays visible.
                if(JJKApplication.pedometerConnected) {
                    if(JJKApplication.bluetoothLeService != null) {
                        //显示已经连接的状态
                        mSearch.setVisibility(View.GONE);
                        mPedometer.setVisibility(View.VISIBLE);
                    }
                } else {
                    mSearch.setVisibility(View.GONE);
                    mPedometer.setVisibility(View.VISIBLE);
                    //启动计步器蓝牙服务
                    Intent intent = new Intent(JJKApplication.getInstance(), BluetoothLeService.class);
                    // BIND_AUTO_CREATE creates the service if it is not running; the binding is
                    // made on the application context and undone in onDestroy.
                    JJKApplication.getInstance().bindService(intent, JJKApplication.serviceConnection, Context.BIND_AUTO_CREATE);
                }
            } else {
                adapter = new BluetoothDeviceAdapter(this.context, devices);
                mListView.setAdapter(adapter);
                // With no saved pedometer, found devices are listed and a ten-second scan starts.
                this.setScanning(true);
            }
        }

        mListView.setOnItemClickListener(new DeviceItemClickListener(this));
        return rootView;
    }

    /**
     * The title follows which panel is visible: the search or connect panel gives the pairing
     * title, and the step panel gives the plain pedometer title.
     */
    final void updateTitle2() {
        Logger.info(this.tag, "kbg, updateTitle()");
        //更新标题
        if(mSearch.getVisibility() == View.VISIBLE || mConnect.getVisibility() == View.VISIBLE) {
            this.setTitle("配对计步器");
        } else {
            this.setTitle("计步器");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A step count of zero means no live reading, so the last values saved in UserEntity are
        // shown; for example, steps 0 shows the stored step string, while steps 1200 shows "1200"
        // with live calories and distance.
        if(PedometerState.steps == 0) {
            this.showSavedSteps();
        } else {
            this.showCurrentSteps();
        }
        //更新标题
        this.updateTitle2();
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止扫描
        this.setScanning(false);
        //清除缓存的设备列表
        if(adapter != null && !adapter.isEmpty()) {
            adapter.clearDevices();
        }
        // Only nonzero live counts are saved, so a session without readings leaves earlier stored
        // values intact; these are what showSavedSteps shows on the next resume when steps is 0.
        if (PedometerState.steps > 0) {
            UserEntity.getInstance().setPedometerStep(String.valueOf(PedometerState.steps));
            UserEntity.getInstance().setPedometerDistance(""+PedometerState.totalDistance);
            UserEntity.getInstance().setPedometerCalorie(""+PedometerState.calories);
            UserEntity.getInstance().setPedometerComplete(""+ PedometerState.finishingRate);
            UserEntity.getInstance().setPedometerUsetime(PedometerState.useTime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // ButterKnife.unbind clears the bound views, so onDestroy and later callbacks must not
        // touch them.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 上传结果回调
     */
    public void onEventMainThread(final UploadService.UploadEvent event) {
        // Tracked with source "jjk" and the step string saved by onPause, not the activity's
        // fields; a null result counts as a failure with no toast.
        if(event != null) {
            String pedometerStep = UserEntity.getInstance().getPedometerStep();
            BaseCommonResult result = event.result;
            if(result != null) {
                if(result.isSuccess()) {
                    AnalyticsUtils.trackActivityUpload(pedometerStep, "jjk", activityId, "",  "success");
                } else {
                    AnalyticsUtils.trackActivityUpload(pedometerStep, "jjk", activityId, "", "fail");
                    AppUtils.showToast(getActivity(), result.jjk_resultMsg);
                }
            } else {
                AnalyticsUtils.trackActivityUpload(pedometerStep, "jjk", activityId, "",  "fail");
            }
        }
        // Reached for every event, including a null one, so any upload result closes the search
        // screen.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(scanStopRunnable);
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The shared service is disconnected, closed and nulled so that the next screen starts
        // with no connection; pedometerConnected is reset at the end on every path.
        if(JJKApplication.bluetoothLeService != null) {
            JJKApplication.bluetoothLeService.disconnect();//断开与GATT Server的连接
            JJKApplication.bluetoothLeService.close();//关闭当前GATT
            JJKApplication.bluetoothLeService = null;
        }
        // Wrapped because unbindService throws IllegalArgumentException when the connection is not
        // bound, as on the scan-only path.
        try {
            JJKApplication.getInstance().unbindService(JJKApplication.serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JJKApplication.pedometerConnected = false;
    }

    /** 
     *  处理蓝牙广播
     */
    private final BroadcastReceiver receiver = new GattBroadcastReceiver(this);

    BluetoothAdapter.LeScanCallback leScanCallback = new DeviceScanCallback(this);

    //扫描蓝牙设备
    private void setScanning(boolean enable) {
        if(enable) {
            //设置10秒后停止扫描
            scanStopRunnable = new ScanStopRunnable(this);
            handler.postDelayed(scanStopRunnable, 10000);
            scanning = true;
            //开始扫描
            JJKApplication.bluetoothAdapter.startLeScan(leScanCallback);
        } else {
            scanning = false;
            //停止扫描
            JJKApplication.bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * 显示实时计步数据
     */
    public void showCurrentSteps() {
        mStep.setText(""+PedometerState.steps);
        mCalories.setText(""+PedometerState.calories);
        mDistance.setText(""+PedometerState.totalDistance);
    }

    public void showSavedSteps() {
        mStep.setText(UserEntity.getInstance().getPedometerStep());
        mCalories.setText(UserEntity.getInstance().getPedometerCalorie());
        mDistance.setText(UserEntity.getInstance().getPedometerDistance());
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = this.getActivity();
        // After the user enables Bluetooth, the service is bound for a saved pedometer; otherwise
        // scanning starts if no adapter exists yet.
        if(resultCode == activity.RESULT_OK) { //成功打开
            if(!TextUtils.isEmpty(SmallDeviceSearchActivity.pedometerAddress)) { //已经配对过计步器
                //启动计步器蓝牙服务
                Intent intent = new Intent(JJKApplication.getInstance(), BluetoothLeService.class);
                JJKApplication.getInstance().bindService(intent, JJKApplication.serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                // The null check keeps a repeated OK result from creating another adapter and
                // restarting the scan.
                if(adapter == null) {
                    adapter = new BluetoothDeviceAdapter(this.context, devices);
                    mListView.setAdapter(adapter);
                    this.setScanning(true);
                }
            }
        } else if(resultCode == activity.RESULT_CANCELED) { //不允许打开蓝牙
            showReconnectTips();
        }
    }

    //提示重新打开蓝牙
    final void showReconnectTips() {
        try{
            // Returns early while a dialog is already visible, so repeated refusals do not stack
            // dialogs.
            if (tipsDialog != null && tipsDialog.isVisible()) {
                return;
            }
            tipsDialog = PopTipsDialog.newConfirmDialog();
            tipsDialog.setMessage(getResources().getString(R.string.reconnect_ble_tips));
            tipsDialog.setConfirmText(getResources().getString(R.string.ble_reconnent));
            tipsDialog.setConfirmListener(new FragmentReplaceCallback(this));
            tipsDialog.show(getActivity());
        }catch (Exception e) {
            // Any failure while building or showing the dialog, such as getResources on a fragment
            // with no activity, is only logged.
            Logger.error(this.tag, e.getMessage());
        }
    }
}
