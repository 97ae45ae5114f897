/*
 * An entry card on the health home screen that opens the health plan list. setPlanInfo only stores
 * the plan data, plan id and doctor info; it does not update tvHealthPlan or any other view.
 * onClick reads those stored values, logs the tap and starts HealthPlanListActivity with the id
 * and doctor info. If setPlanInfo has never run, the plan data is null and the id is null, so a
 * tap still opens the list.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.DoctorInfoResultEntity;
import com.brarilin.entity.health.HealthPlanDataEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.health.HealthPlanListActivity;

/**
 * @Description 健康首页方案
 */
public class HealthPlanView extends FrameLayout {
    @Bind(R.id.tv_health_plan)
    TextView tvHealthPlan;

    private Context context;

    private HealthPlanDataEntity planData;
    private DoctorInfoResultEntity doctorInfo;
    private String planId;

    public HealthPlanView(Context context) {
        this(context, null);
    }

    public HealthPlanView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HealthPlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.health_health_plan, this);
        ButterKnife.bind(this);
    }

    /**
     * Any argument may be null; the values are only read later in onClick.
     */
    public void setPlanInfo(HealthPlanDataEntity planData, String planId, DoctorInfoResultEntity doctorInfo) {
        this.planData = planData;
        this.doctorInfo = doctorInfo;
        this.planId = planId;
    }

    @OnClick(R.id.rl_health_plan)
    public void onClick() {
        // The list opens when plan data is present or the id is empty. With null plan data and id
        // "p1" nothing happens; with null plan data and a null id the list opens with a null id.
        if (planData != null || TextUtils.isEmpty(planId)) {
            // The tap is logged twice, through two different AnalyticsUtils classes, before the
            // activity starts.
            com.brarilin.middleware.utils.analytics.AnalyticsUtils.trackHealthHome("health_plan");
            AnalyticsUtils.onEventKeyValue(context, "health_home", "action", "plan");

            Intent i = HealthPlanListActivity.createIntent(context, planId, doctorInfo);
            context.startActivity(i);
        }

    }
}
