/*
 * Lets a user choose which device takes part in an enterprise activity, or skips the choice when
 * it is already settled. start packs the activity data and user id as extras, and initDevices
 * reads them back, lists the activity's devices and may open the event screen right away.
 * Selection events arrive on the EventBus in onEventMainThread, which saves a device code for the
 * user, logs it and closes this screen. Registration in onCreate is paired with unregistration in
 * onDestroy, so events reach only a live instance.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.health.EnterpriseActivityDataEntity;
import com.brarilin.entity.health.HealthDeviceEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.enterprise.EnterpriseEventActivity;
import com.brarilin.ui.js.JJKWebFinishPageEvent;
import com.brarilin.ui.step.stepcounter.StepUtils;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HealthSelectDeviceActivity extends BaseActivity {
    @Bind(R.id.lv_device)
    ListView lvDevice;
    @Bind(R.id.tv_topview_title)
    TextView titleView;
    /**
     * The adapter keeps this same list object, so changes to it after setAdapter appear only once
     * the adapter is told to refresh.
     */
    List<HealthDeviceEntity> devices = new ArrayList<>();
    private HealthDeviceAdapter adapter;
    PopTipsDialog tipsDialog;
    private EnterpriseActivityDataEntity activityData;
    private String userId;

    /**
     * These extra keys must match the ones initDevices reads; the entity travels as a Serializable
     * and is read back with getSerializableExtra.
     */
    public static void start(Context context, EnterpriseActivityDataEntity entity, String userId) {
        Intent intent = new Intent(context, HealthSelectDeviceActivity.class);
        intent.putExtra("key_data", entity);
        intent.putExtra("key_userid", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_select_device);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initDevices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each recognised event type, matched ignoring case, maps to one code ("2", "1" or "3") saved
     * per user, which initDevices reads back on a later visit to skip the list. Null events and
     * other types are ignored.
     */
    public void onEventMainThread(JJKWebFinishPageEvent event) {
        if (event != null) {
            if ("XiaomiAuth".equalsIgnoreCase(event.type)) {
                AnalyticsUtils.trackActivityDevice("mi", activityData.getActivityId(),
                        activityData.getEnterpriseId());
                ConfigManager.getInstance().saveSelectDevice(userId, "2");
                finish();
            } else if ("CijiDeviceSelect".equalsIgnoreCase(event.type)) {
                AnalyticsUtils.trackActivityDevice("jjk", activityData.getActivityId(),
                        activityData.getEnterpriseId());
                ConfigManager.getInstance().saveSelectDevice(userId, "1");
                finish();
            } else if ("PhoneDeviceSelect".equalsIgnoreCase(event.type)) {
                AnalyticsUtils.trackActivityDevice("phone",
                        activityData.getActivityId(), activityData.getEnterpriseId());
                ConfigManager.getInstance().saveSelectDevice(userId, "3");
                // Only the code-3 path refreshes the step service before closing.
                StepUtils.refreshStepService(this);
                finish();
            }
        }
    }

    private void initDevices() {
        titleView.setText(R.string.health_select_device);
        activityData = (EnterpriseActivityDataEntity) getIntent().getSerializableExtra("key_data");
        userId = getIntent().getStringExtra("key_userid");
        // A missing activity or device list closes the screen; with no activity the method returns
        // here, since every later step reads activityData.
        if (activityData != null && activityData.getDeviceInfo() != null) {
            devices.addAll(activityData.getDeviceInfo());
        } else {
            finish();
            if (activityData == null) {
                return;
            }
        }

        adapter = new HealthDeviceAdapter(this, devices);
        lvDevice.setAdapter(adapter);
        lvDevice.setOnItemClickListener(new DeviceItemClickListener(this));

        // A device chosen earlier for this user takes precedence over the activity's device list
        String id = ConfigManager.getInstance().getSelectDevice(userId);
        // For example, a saved "1" opens the event screen with code "1" and closes this one
        // without the list being used. When neither a saved code nor a single-device flag applies,
        // the list stays up for a manual pick.
        if ("2".equals(id)) {
            startXiaomiEvent();
            finish();
        } else if ("1".equals(id)) {
            startCijiEvent();
            finish();
        } else if ("3".equals(id)) {
            startPhoneEvent();
            finish();
        } else if (activityData.isOnlyMiDevice()) {
            startXiaomiEvent();
            finish();
        } else if (activityData.isOnlyCijiDevice()) {
            startCijiEvent();
            finish();
        } else if (activityData.isOnlyPhoneDevice()) {
            startPhoneEvent();
            if (StepUtils.isStepSensorAvailable()) {
                onEventMainThread(new JJKWebFinishPageEvent("PhoneDeviceSelect"));
            } else {
                finish();
            }
        }
    }

    /**
     * The three launchers pass the same user, activity id and group flag, differing only in the
     * device code ("2", "1" or "3").
     */
    final void startXiaomiEvent() {
        startActivity(EnterpriseEventActivity.newIntent(getApplicationContext(), userId, activityData.getActivityId(), "2", activityData.isShowGroup()));
    }

    final void startCijiEvent() {
        startActivity(EnterpriseEventActivity.newIntent(getApplicationContext(), userId, activityData.getActivityId(), "1", activityData.isShowGroup()));
    }

    final void startPhoneEvent() {
        // Without a step sensor the user gets a toast and no event screen opens.
        if (!StepUtils.isStepSensorAvailable()) {
            AppUtils.showToast(this, "当前手机不支持计步功能,请使用别的方式");
        } else {
            startActivity(EnterpriseEventActivity.newIntent(getApplicationContext(), userId, activityData.getActivityId(), "3", activityData.isShowGroup()));
        }
    }


    /**
     * Shows one row per device entry, reusing row views through a tagged ViewHolder.
     */
    public class HealthDeviceAdapter extends BaseAdapter {
        private List<HealthDeviceEntity> devices;
        private Context context;
        private LayoutInflater inflater;

        public HealthDeviceAdapter(Context context, List<HealthDeviceEntity> devices) {
            this.context = context;
            this.devices = devices;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids do not stay stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled convertView brings its tagged holder along, so bindDevice must reset
            // every view it touches.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_health_device, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bindDevice(devices.get(position));
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_device_logo)
            ImageView ivLogo;
            @Bind(R.id.tv_device_name)
            TextView tvTitle;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            public void bindDevice(HealthDeviceEntity entity) {
                tvTitle.setText(entity.getName());
                if (!TextUtils.isEmpty(entity.getLogo())) {
                    ImageLoaderHelper.displayImageWithListener(entity.getLogo(), ivLogo, new DeviceLogoLoadListener(this));
                } else {
                    // Clearing the image keeps a recycled row from showing the logo of the device
                    // it displayed before.
                    ivLogo.setImageDrawable(null);
                }
            }
        }
    }
}
