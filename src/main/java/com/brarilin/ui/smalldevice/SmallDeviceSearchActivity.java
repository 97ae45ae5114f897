/*
 * Entry screen for step syncing, which picks one of three paths from the "key_type" extra. The
 * paths are a server authorization check followed by a server-side upload, a BLE search hosted in
 * SmallDeviceSearchingFragment, or an upload of step records built on the phone. It serves as the
 * FragmentHost for SmallDeviceFragmentBase, binding in onCreate and unbinding in onDestroy. The
 * network paths hand replies to callback classes that read stepNumber, activityId and
 * getDeviceType from this activity and finish it when done.
 */
package com.brarilin.ui.smalldevice;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.PedometerVo;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.KeyboardUtils;
import com.brarilin.ui.StatusBarActivity;
import com.brarilin.ui.step.stepcounter.StepUtils;

import java.util.List;

/**
 * 健康小屋选择界面
 */
@TargetApi(18)
public class SmallDeviceSearchActivity extends StatusBarActivity implements SmallDeviceFragmentBase.FragmentHost {

    public static String pedometerAddress; //计步器蓝牙地址

    public static String deviceName;

    protected String tag = getClass().getSimpleName();

    private String userId;
    String activityId;
    private FragmentTransaction fragmentTransaction;
    private SmallDeviceSearchingFragment searchingFragment;

    @Bind(R.id.tv_topview_title)
    public TextView tvTitle;
    @Bind(R.id.device_fragment_container)
    public ViewGroup rootLayout;

    String stepNumber="";
    private String type; //设备类型

    /**
     * All three extras are strings. onCreate reads them back under the same keys, and a type other
     * than "1", "2" or "3" makes the activity finish at once.
     */
    public static Intent newIntent(Context context, String userId, String activityId, String type) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setClass(context, SmallDeviceSearchActivity.class);
        intent.putExtra("key_userid", userId);
        intent.putExtra("key_activityid", activityId);
        intent.putExtra("key_type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Makes this activity the FragmentHost that fragments reach through switchTo and setTitle;
        // the cast inside succeeds because this class implements that interface.
        SmallDeviceFragmentBase.bindActivity(this);

        setContentView(R.layout.activity_health_house);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("key_userid");
            activityId = intent.getStringExtra("key_activityid");
            type = getIntent().getStringExtra("key_type");
        }
        rootLayout.setBackgroundResource(R.color.transparent_menu);
        // The literal is the receiver, so a null type compares false, reaches the final else, and
        // finishes instead of throwing.
        if("2".equalsIgnoreCase(type)) {
            authXiaomi();
        } else if("1".equalsIgnoreCase(type)) {
            showSearchFragment();
        } else if("3".equalsIgnoreCase(type)) {
            syncSteps();
        } else {
            this.finish();
        }
    }

    /**
     * Read by the callbacks for analytics; it returns StepUtils' pedometer source, not the
     * "key_type" extra.
     */
    final String getDeviceType() {
        return StepUtils.getPedometerSource();
    }

    /**
     * 同步步数
     */
    private void syncSteps() {
        AppUtils.showLoadingDialog(this, "数据同步中...");
        List<PedometerVo> list = StepUtils.buildPedometerRecords();
        // Reset so that zero or several records report an empty count; for example, two records
        // leave stepNumber as "" while one record with "3500" sets it to "3500".
        this.stepNumber = "";
        if(list.size() == 1) {
            this.stepNumber = list.get(0).getStepNumber();
        }
        String param = new Gson().toJson(list);
        //上传数据
        ApiSender.getInstance().uploadAndroidSteps(userId, activityId, param, new PedometerSyncCallback(this));
    }

    /**
     * 小米手环授权
     */
    private void authXiaomi() {
        requestXiaomiAuth();
    }

    /**
     * 检查小米手环授权
     */
    private void requestXiaomiAuth() {
        AppUtils.showLoadingDialog(this, "小米认证中...");
        ApiSender.getInstance().checkXiaomiAuth(userId, new XiaomiAuthCallback(this));
    }

    /**
     * 小米同步
     */
    final void uploadSteps() {
        // Called from XiaomiAuthCallback when no authorization string comes back; the dialog
        // opened here is dismissed by DeviceSyncCallback.
        AppUtils.showLoadingDialog(this, "数据同步中...");
        this.stepNumber = "";
        ApiSender.getInstance().uploadXiaomiSteps(userId, activityId, new DeviceSyncCallback(this));
    }

    /**
     * 进入设备搜索界面
     */
    private void showSearchFragment() {
        // Use this check to determine whether BLE is supported on the device.  Then you can
        // selectively disable BLE-related features.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            AppUtils.showToast(this, getString(R.string.error_bluetooth_not_supported));
            this.finish();
        } else {
            // Second guard after the feature check, needed because the fragment dereferences this
            // shared adapter without checking it.
            if(JJKApplication.bluetoothAdapter == null) { //检测设备是否支持蓝牙功能
                AppUtils.showToast(this, getString(R.string.error_bluetooth_not_supported));
                this.finish();
            } else {
                searchingFragment = SmallDeviceSearchingFragment.newInstance(userId, activityId);
                //开启fragment
                fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.device_fragment_container, searchingFragment);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super keeps fragments from routing setTitle or switchFragment to this
        // destroyed instance.
        SmallDeviceFragmentBase.unbindActivity(this);
    }

    //左键点击回调
    @OnClick(R.id.iv_back)
    public void onClickLeft() {
        // Back is passed to the last registered fragment, which calls onBackPressed; when no
        // registered fragment is active, as on the network-only paths, the click does nothing.
        SmallDeviceFragmentBase.goBackIfActive();
    }

    @Override
    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    @Override
    public void switchFragment(SmallDeviceFragmentBase from, SmallDeviceFragmentBase to) {
        // The keyboard is hidden before the swap so it does not stay over the new page; from may
        // be null when there is nothing to hide.
        KeyboardUtils.hideKeyboard(this);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        transaction.replace(R.id.device_fragment_container, to);
        transaction.commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations apply to every finish, including those triggered by the callbacks, so
        // the screen closes without a transition.
        this.overridePendingTransition(0, 0);
    }
}
