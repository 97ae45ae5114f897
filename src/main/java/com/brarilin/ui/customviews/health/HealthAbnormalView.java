/*
 * A health-abnormal card that opens a detail screen for an abnormal health item. Callers supply
 * the sale data, ids and a source type through setData. On click, the source type picks which
 * analytics event to log, a tracking event is sent, and HealthAbnormalActivity starts with the
 * stored values.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.health.HealthAbnormalSaleData;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.health.HealthAbnormalActivity;

public class HealthAbnormalView extends FrameLayout {
    private Context context;
    @Bind(R.id.tv_health_abnormal)
    TextView tvHealthAbnormal;

    private HealthAbnormalSaleData saleData;
    private String abnormalId;
    private String abnormalTitle;
    /**
     * Selects the analytics event in the click handler; see the branch there for which values are
     * recognised.
     */
    private int sourceType;

    public HealthAbnormalView(Context context) {
        this(context, null);
    }

    public HealthAbnormalView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HealthAbnormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        LayoutInflater.from(context).inflate(R.layout.health_abnormal, this);
        ButterKnife.bind(this);
    }

    /**
     * Must be called before the card is clicked, because the click handler reads every stored
     * field. The questionId argument is stored as abnormalTitle and forwarded as the last argument
     * of the activity intent.
     */
    public void setData(HealthAbnormalSaleData data, String exceptionId, String questionId, int sourceType){
        this.saleData = data;
        this.abnormalId = exceptionId;
        this.abnormalTitle = questionId;
        this.sourceType = sourceType;
    }

    @OnClick(R.id.rl_health_abnormal)
    public void onHealthExceptionClick(){
        // A value of 0 logs the homepage card event and 1 logs the health-home event. Any other
        // value logs neither, but the trackHealthHome event below is always sent.
        if (sourceType == 0){
            AnalyticsUtils.onEventKeyValue(context, "homepage_card", "status", "home_abnormal");
        }else if (1 == sourceType){
            AnalyticsUtils.onEventKeyValue(context, "health_home", "action" , "health_abnormal");
        }
        com.brarilin.middleware.utils.analytics.AnalyticsUtils.trackHealthHome("health_abnormal");
        // Passes the values exactly as setData stored them, so null data reaches the activity
        // unchanged.
        Intent intent = HealthAbnormalActivity.newIntent(context, saleData, abnormalId, abnormalTitle);
        context.startActivity(intent);
    }


}
