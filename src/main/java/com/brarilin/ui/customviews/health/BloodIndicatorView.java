/*
 * A health panel with a blood pressure row and a blood sugar row, inflated from a layout and bound
 * with ButterKnife. Each show method switches its row between a "record" prompt (when there is no
 * data) and a value display with an arrow. Clicking a row logs two analytics events and opens that
 * metric's activity for the current user id. The user id comes from the user singleton by default
 * and can be replaced through setUserId before a click.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.BloodPressEntity;
import com.brarilin.entity.BloodSugarEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.health.BloodPressActivity;
import com.brarilin.ui.health.BloodSugarActivity;

public class BloodIndicatorView extends FrameLayout {
    private Context context;
    @Bind(R.id.tv_little_tips)
    TextView tvLittleTips;
    @Bind(R.id.ll_record_bloodpress)
    LinearLayout llRecordBloodpress;
    @Bind(R.id.tv_bloodpress_indicator)
    TextView tvBloodpressIndicator;
    @Bind(R.id.rl_bloodpress_indicator)
    RelativeLayout rlBloodpressIndicator;
    @Bind(R.id.ll_record_bloodsugar)
    LinearLayout llRecordBloodsugar;
    @Bind(R.id.tv_bloodsugar_indicator)
    TextView tvBloodsugarIndicator;
    @Bind(R.id.rl_bloodsugar_indicator)
    RelativeLayout rlBloodsugarIndicator;
    @Bind(R.id.iv_bloodpress_goin)
    ImageView ivBloodPressGoin;
    @Bind(R.id.iv_bloodsugar_goin)
    ImageView ivBloodSugarGoin;

    /**
     * Read from the UserEntity singleton when the view is constructed; setUserId overrides it, and
     * the click handlers pass whichever value is current to the target activity.
     */
    private String userId = UserEntity.getInstance().getUserId();

    public BloodIndicatorView(Context context) {
        this(context, null);
    }

    public BloodIndicatorView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with -1 as defStyleAttr, so all three
        // constructors end up inflating the layout.
        this(context, attrs, -1);
    }

    public BloodIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be stored before initView, because inflation and the click handlers
        // both use this field.
        this.context = context;
        initView();
    }

    private void initView(){
        // Inflating into this view must come before ButterKnife.bind, because the bound views
        // exist only after the layout is attached.
        LayoutInflater.from(context).inflate(R.layout.health_blood_indicator, this);
        ButterKnife.bind(this);
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    /**
     * A null entity shows the record prompt and hides the indicator and arrow; a non-null entity
     * does the reverse and shows the high and low values.
     */
    public void showBloodPress(BloodPressEntity bloodPressEntity){
        if (bloodPressEntity == null){
            llRecordBloodpress.setVisibility(VISIBLE);
            rlBloodpressIndicator.setVisibility(GONE);
            ivBloodPressGoin.setVisibility(GONE);
        }else {
            llRecordBloodpress.setVisibility(GONE);
            rlBloodpressIndicator.setVisibility(VISIBLE);
            ivBloodPressGoin.setVisibility(VISIBLE);
            String val1 = bloodPressEntity.gethVal();
            String val2 = bloodPressEntity.getlVal();
            // Both values must be non-empty to display, for example high "120" and low "80" give
            // "120/80"; if either is missing, the text is cleared rather than showing a partial
            // reading.
            if (!TextUtils.isEmpty(val1) && !TextUtils.isEmpty(val2)){
                tvBloodpressIndicator.setText(val1 + "/" + val2);
            }else {
                tvBloodpressIndicator.setText("");
            }
        }
    }

    public void showBloodSugar(BloodSugarEntity bloodSuagrEntity){
        if (bloodSuagrEntity == null){
            llRecordBloodsugar.setVisibility(VISIBLE);
            rlBloodsugarIndicator.setVisibility(GONE);
            ivBloodSugarGoin.setVisibility(GONE);
        }else {
            llRecordBloodsugar.setVisibility(GONE);
            rlBloodsugarIndicator.setVisibility(VISIBLE);
            ivBloodSugarGoin.setVisibility(VISIBLE);
            String val = bloodSuagrEntity.getVal();
            // An empty or null value clears the text, so a stale reading from an earlier call
            // never stays visible.
            if (!TextUtils.isEmpty(val)){
                tvBloodsugarIndicator.setText(val);
            }else {
                tvBloodsugarIndicator.setText("");
            }
        }
    }

    /**
     * Sends the tracking event and the key/value event before launching BloodPressActivity with
     * the current userId.
     */
    @OnClick(R.id.fl_blood_press)
    public void recordBloodpress(){
        com.brarilin.middleware.utils.analytics.AnalyticsUtils.trackHealthHome("blood_pressure");
        AnalyticsUtils.onEventKeyValue(context, "health_home", "action", "blood_pressure");
        Intent intent = BloodPressActivity.newIntent(context, userId);
        context.startActivity(intent);
    }

    @OnClick(R.id.fl_blood_sugar)
    public void recordBloodsugar() {
        com.brarilin.middleware.utils.analytics.AnalyticsUtils.trackHealthHome("blood_sugar");
        AnalyticsUtils.onEventKeyValue(context, "health_home", "action", "blood_sugar");
        Intent intent = BloodSugarActivity.newIntent(context, userId);
        context.startActivity(intent);
    }

}
