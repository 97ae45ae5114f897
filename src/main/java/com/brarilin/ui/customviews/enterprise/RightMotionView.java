/*
 * Shows motion statistics as chart pages of up to seven entries, with arrows to move between pages
 * and text fields for one entry. setMotionData splits the list into pages, opens the last one and
 * calls updateNavigation, which enables each arrow through a Boolean tag and shows that page's
 * final entry. Arrow clicks move currentIndex and redraw the chart; a tap on a chart point shows
 * that point's entity instead.
 */
package com.brarilin.ui.customviews.enterprise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.enterprise.MyMotionEntity;
import com.brarilin.middleware.utils.FormatUtils;
import com.brarilin.middleware.widgets.NewChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 运动统计数据展示，按每7条分页切换
 */
public class RightMotionView extends FrameLayout implements NewChartView.OnTapPointListener {

    @Bind(R.id.date_tv)
    TextView dateTv;
    @Bind(R.id.enterprise_event_foot_tv)
    TextView enterpriseEventFootTv;

    @Bind(R.id.enterprise_event_distance_tv)
    TextView enterpriseEventDistanceTv;
    @Bind(R.id.enterprise_event_calorie_tv)
    TextView enterpriseEventCalorieTv;

    @Bind(R.id.mChartView)
    NewChartView mChartView;
    @Bind(R.id.enterprise_event_my_time_tv)
    TextView enterpriseEventMyTimeTv;
    @Bind(R.id.unit_calorie_tv)
    TextView unitCalorieTv;

    @Bind(R.id.left_iv)
    ImageView leftIv;
    @Bind(R.id.right_iv)
    ImageView rightIv;
    /**
     * 分组后的数据集
     */
    private List<List<MyMotionEntity>> weekGroups = new ArrayList<>();
    /**
     * 当前展示索引
     */
    private int currentIndex;
    private Context context;

    public RightMotionView(Context context) {
        this(context, null);
    }

    public RightMotionView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RightMotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        rightIv.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_right_motion, this);
        ButterKnife.bind(this);
        // Tags start false so onClick, which unboxes them, does nothing before data is set instead
        // of failing on a null tag.
        rightIv.setTag(false);
        leftIv.setTag(false);
        mChartView.setOnTapPointListener(this);
    }

    public void setMotionData(List<MyMotionEntity> list) {
        // A null or empty list is ignored, leaving any earlier pages and index as they were.
        if (list != null && list.size() > 0) {
            weekGroups = groupByWeek(list);
            // Start on the last page, the one that holds the list's final entries.
            currentIndex = weekGroups.size() - 1;
            // With seven or fewer entries the caller's own list is the page, so this cast needs it
            // to be an ArrayList.
            ArrayList<MyMotionEntity> weekEntities = (ArrayList<MyMotionEntity>) weekGroups.get(currentIndex);
            mChartView.setData(weekEntities);
            updateNavigation();
        }
    }

    /**
     * Chunks from the end: e.g. 10 entries e0..e9 give [e3..e9] then [e0..e2]; each chunk is
     * reversed back to list order and the final reverse yields [[e0..e2],[e3..e9]], so only the
     * first page can be short. It clears and returns the weekGroups field itself.
     */
    private List<List<MyMotionEntity>> groupByWeek(List<MyMotionEntity> list) {
        weekGroups.clear();
        if (list.size() > 7) {
            List<MyMotionEntity> weekTemp = new ArrayList<>();
            int count = 0;
            for (int i = list.size() - 1; i >= 0; i--) {
                count++;
                weekTemp.add(list.get(i));
                if (count % 7 == 0 || i == 0) {
                    Collections.reverse(weekTemp);
                    weekGroups.add(weekTemp);
                    weekTemp = new ArrayList<>();
                    count = 0;
                }
            }

        } else {
            weekGroups.add(list);
        }
        Collections.reverse(weekGroups);
        return weekGroups;
    }

    @OnClick({R.id.left_iv, R.id.right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                // A true tag means a previous page exists, so currentIndex stays at or above zero
                // after the decrement.
                if ((Boolean) leftIv.getTag()) {
                    currentIndex--;
                    mChartView.setData(weekGroups.get(currentIndex));
                    updateNavigation();
                }
                break;
            case R.id.right_iv:
                if ((Boolean) rightIv.getTag()) {
                    currentIndex++;
                    mChartView.setData(weekGroups.get(currentIndex));
                    updateNavigation();
                }
                break;
        }
    }

    private void updateNavigation() {
        // Right arrow is off on the last page and left on the first; with one page both are off.
        // E.g. two pages at index 1: right off, left on.
        if ((weekGroups.size() - 1) == currentIndex) {
            rightIv.setImageResource(R.drawable.jjk_common_arrow);
            rightIv.setTag(false);
        } else {
            rightIv.setTag(true);
            rightIv.setImageResource(R.drawable.jjk_small_arrow_right);
        }
        if (currentIndex == 0) {
            leftIv.setImageResource(R.drawable.jjk_common_arrow_left);
            leftIv.setTag(false);
        } else {
            leftIv.setImageResource(R.drawable.jjk_small_arrow_left);
            leftIv.setTag(true);
        }
        // 更新文字
        showEntity(weekGroups.get(currentIndex).get(weekGroups.get(currentIndex).size() - 1));
    }


    @Override
    public void onTapPoint(NewChartView.TapPoint tapPoint) {
        // A tapped entity stays in the text fields until the next page change resets them to that
        // page's last entry.
        MyMotionEntity entity = tapPoint.getEntity();

        showEntity(entity);
    }

    private void showEntity(MyMotionEntity entity) {
        dateTv.setText(entity.getCreateDate());
        enterpriseEventFootTv.setText(entity.getStepNumber());
        enterpriseEventDistanceTv.setText(entity.getTotalDistance());
        // Value and unit label are each derived by FormatUtils from the same calorie figure.
        enterpriseEventCalorieTv.setText(FormatUtils.formatEnergyValue(entity.getCalorie()));
        unitCalorieTv.setText("卡路里(" + FormatUtils.energyUnit(entity
                .getCalorie()) + ")");
        enterpriseEventMyTimeTv.setText(entity.getUseTime());
    }

}
