/*
 * A header card that shows a health plan's title and abstract. A flag decides which of two
 * clickable layouts is visible, and either one opens the plan's URL in a web page. setEntity must
 * get a non-null entity whose question plan is non-null, because neither it nor onClick checks for
 * null. It must also run before any tap, since onClick reads the stored entity.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.health.HealthPlanEntity;
import com.brarilin.ui.common.CommonWebviewActivity;

public class HealthPlanHeaderView extends FrameLayout {
    @Bind(R.id.question_plan_in_rl)
    RelativeLayout questionPlanInRl;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.question_plan_ll)
    RelativeLayout questionPlanLl;

    private HealthPlanEntity entity;
    private Context context;

    public HealthPlanHeaderView(Context context) {
        this(context, null);
    }

    public HealthPlanHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HealthPlanHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.item_health_plan, this);
        ButterKnife.bind(this);
    }

    public void setEntity(HealthPlanEntity entity) {
        this.entity = entity;
        titleTv.setText(entity.getQuestionHealthPlan().getPlanTitle());
        contentTv.setText(entity.getQuestionHealthPlan().getPlanAbstract());
        // A flag of 0 shows questionPlanInRl and hides questionPlanLl; any other value, such as 1,
        // does the reverse. GONE also removes the hidden layout from measurement.
        if (entity.getFlagIsExistedQuestionPlan() == 0) {
            questionPlanInRl.setVisibility(VISIBLE);
            questionPlanLl.setVisibility(GONE);
        } else {
            questionPlanInRl.setVisibility(GONE);
            questionPlanLl.setVisibility(VISIBLE);
        }
    }

    /**
     * Both layouts route to this handler and the view argument is not read, so either tap opens
     * the same URL.
     */
    @OnClick({R.id.question_plan_ll, R.id.question_plan_in_rl})
    public void onClick(View view) {
        String url = entity.getQuestionHealthPlan().getPlanUrl();
        // The web page gets a fixed title string, whatever the plan's own title is.
        Intent intent = CommonWebviewActivity.createHealthPlanIntent(context, url, "健康方案");
        context.startActivity(intent);
    }
}
