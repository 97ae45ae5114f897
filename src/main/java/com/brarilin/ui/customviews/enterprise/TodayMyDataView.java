/*
 * Inflates the today-data layout into itself and fills its texts on request from two
 * MyMotionEntity values: the user's rank, steps, calories with their unit and distance, and the
 * top step count.
 */
package com.brarilin.ui.customviews.enterprise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.enterprise.MyMotionEntity;
import com.brarilin.middleware.utils.FormatUtils;

/**
 * Today's rank, steps, calories and distance of the user, beside the day's top steps.
 */
public class TodayMyDataView extends FrameLayout {

    public TodayMyDataView(Context context) {
        // Delegates to the two-argument constructor so that both paths inflate the same layout.
        this(context, null);
    }

    public TodayMyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_enterprise_event_today_data, this);
    }

    /**
     * A null entity leaves its texts as they were.
     */
    public void setTodayData(MyMotionEntity todayMy, MyMotionEntity todayTop) {
        // No fields hold the text views, so each one is found by id on every call; the calorie
        // text and its unit both come from FormatUtils, using the same calorie value.
        if (todayMy != null) {
            ((TextView) findViewById(R.id.today_rank_tv)).setText("第" + todayMy.getRank() + "名");
            ((TextView) findViewById(R.id.today_step_tv)).setText(todayMy.getStepNumber());
            ((TextView) findViewById(R.id.today_calorie_tv)).setText(FormatUtils.formatEnergyValue(todayMy.getCalorie()));
            ((TextView) findViewById(R.id.unit_calorie_tv)).setText("卡路里(" + FormatUtils.energyUnit(todayMy.getCalorie()) + ")");
            ((TextView) findViewById(R.id.today_distance_tv)).setText(todayMy.getTotalDistance());
        }
        // todayTop feeds only the top step text.
        if (todayTop != null) {
            ((TextView) findViewById(R.id.today_top_step_tv)).setText(todayTop.getStepNumber());
        }
    }
}
