/*
 * Shows the current user's running totals for an enterprise event: score, step count, calorie and
 * distance. The view inflates its own layout in the constructor, and ButterKnife fills the bound
 * TextView fields. bindData can then be called at any time to copy values from the totals object
 * into the text views and to store the activity id and name passed with them.
 */
package com.brarilin.ui.customviews.enterprise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.enterprise.EnterPriseEntity;
import com.brarilin.entity.enterprise.EnterPriseRankEntity;
import com.brarilin.middleware.utils.FormatUtils;

import java.util.List;

public class LeftMotionView extends FrameLayout {
    @Bind(R.id.enterprise_event_my_score_tv)
    TextView enterpriseEventMyScoreTv;
    @Bind(R.id.enterprise_event_foot_tv)
    TextView enterpriseEventFootTv;
    @Bind(R.id.enterprise_event_calorie_tv)
    TextView enterpriseEventCalorieTv;
    @Bind(R.id.enterprise_event_distance_tv)
    TextView enterpriseEventDistanceTv;
    @Bind(R.id.unit_calorie_tv)
    TextView unitCalorieTv;
    private Context context;

    private String activityId;
    private String eventName;

    public LeftMotionView(Context context) {
        this(context, null);
    }

    public LeftMotionView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated and the fields bound once,
     * whichever way the view is created.
     */
    public LeftMotionView(Context context, AttributeSet attrs, int defaultstyle) {
        super(context, attrs, defaultstyle);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_left_motion, this);
        ButterKnife.bind(this);
    }

    public void bindData(EnterPriseEntity.TotalMyInfoData myInfoData, List<EnterPriseRankEntity> rankList, String activityId, String activityName) {
        this.activityId = activityId;
        this.eventName = activityName;
        // A null myInfoData leaves every text view as it was, but the id and name above are still
        // stored.
        if (myInfoData != null) {
            enterpriseEventFootTv.setText(myInfoData.getStepNumber());
            enterpriseEventMyScoreTv.setText(myInfoData.getScore());

            enterpriseEventCalorieTv.setText(myInfoData.getCalorie());
            enterpriseEventDistanceTv.setText(myInfoData.getTotalDistance());
            // The calorie view ends up with the value formatted by FormatUtils. Its unit goes into
            // the separate label, chosen by FormatUtils.energyUnit from the same raw calorie
            // value.
            enterpriseEventCalorieTv.setText(FormatUtils.formatEnergyValue(myInfoData.getCalorie()));
            unitCalorieTv.setText("卡路里(" + FormatUtils.energyUnit(myInfoData.getCalorie()) + ")");
        }
    }
}
