/*
 * An enterprise-activity card that inflates its layout and binds its text view with ButterKnife.
 * Clicking it logs two analytics events and then opens HealthSelectDeviceActivity with the stored
 * activity data and user id.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.health.EnterpriseActivityDataEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.medicalrecord.HealthSelectDeviceActivity;

public class HealthActivityView extends FrameLayout {
    private Context context;
    @Bind(R.id.tv_health_activity)
    TextView tvHealthActivity;

    /**
     * Passed along with userId to HealthSelectDeviceActivity.start when the card is clicked.
     */
    private EnterpriseActivityDataEntity activityData;
    private String userId;

    public HealthActivityView(Context context) {
        this(context, null);
    }

    public HealthActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The context is stored before initView, because inflation and the click handler both use it.
     */
    public HealthActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        LayoutInflater.from(context).inflate(R.layout.health_activity, this);
        ButterKnife.bind(this);
    }

    /**
     * Bound to the outer card layout, so a tap anywhere on the card logs the "enterprise_activity"
     * events and starts the device selection screen.
     */
    @OnClick(R.id.rl_health_activity)
    public void onHealthActivityClick(){
        com.brarilin.middleware.utils.analytics.AnalyticsUtils.trackHealthHome("enterprise_activity");
        AnalyticsUtils.onEventKeyValue(context, "health_home", "action" , "enterprise_activity");
        HealthSelectDeviceActivity.start(context, activityData, userId);
    }

}
