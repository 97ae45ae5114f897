/*
 * Card for a MyGroupInfo in an enterprise event: bindGroup fills rank, name, step, calorie and
 * distance texts and wires the like control, keeping the info and date range for later calls. A
 * click on jjk_start_rl opens EnterpriseEventRankActivity for that group; liking updates the count
 * on screen, posts a GroupIdEvent and sends a like request. While attached, the view is registered
 * on EventBus so a GroupLikedEvent for the same group updates its like display.
 */
package com.brarilin.ui.customviews.enterprise;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.event.GroupIdEvent;
import com.brarilin.event.GroupLikedEvent;
import com.brarilin.entity.enterprise.EnterPriseGroupEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.FormatUtils;
import com.brarilin.ui.enterprise.EnterpriseEventRankActivity;

import io.rong.eventbus.EventBus;

public class TodayMyGroupDataView extends FrameLayout {

    @Bind(R.id.group_rank_tv)
    TextView groupRankTv;
    @Bind(R.id.group_name_tv)
    TextView groupNameTv;
    @Bind(R.id.enterprise_enter_group_calorie_tv)
    TextView enterpriseEnterGroupCalorieTv;
    @Bind(R.id.unit_calorie_tv)
    TextView unitCalorieTv;
    @Bind(R.id.enterprise_enter_group_distance_tv)
    TextView enterpriseEnterGroupDistanceTv;
    @Bind(R.id.enterprise_enter_group_total_step_tv)
    TextView enterpriseEnterGroupTotalStepTv;
    @Bind(R.id.average_step_tv)
    TextView averageStepTv;
    @Bind(R.id.step_state_tv)
    TextView stepStateTv;
    @Bind(R.id.today_total_step_ll)
    LinearLayout todayTotalStepLl;
    @Bind(R.id.likeView)
    LikeView likeView;

    private EnterPriseGroupEntity.MyGroupInfo groupInfo;

    private Context context;
    private String startDate;
    private String groupType;
    private String endDate;

    public TodayMyGroupDataView(Context context) {
        this(context, null);
    }

    public TodayMyGroupDataView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TodayMyGroupDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_enterprise_event_group_data, this);
        ButterKnife.bind(this);
    }


    public void bindGroup(EnterPriseGroupEntity.MyGroupInfo info, String startDate, String
            groupType, String endDate) {
        // Fields are stored even when info is null; a null info then makes onClick and likeGroup
        // do nothing, while earlier texts stay on screen.
        groupInfo = info;
        this.startDate = startDate;
        this.groupType = groupType;
        this.endDate = endDate;
        if (info != null) {
            // 初始化点赞控件
            likeView.bindData(info.getLikeCount(), info.getIsLiked(), true);
            likeView.setTextColor(context.getResources().getColor(R.color.ccc_color));
            likeView.setOnImageViewClickListener(new LikeView.OnImageViewClickListener() {
                @Override
                public void onImageViewClick() {
                    likeGroup();
                }
            });

            groupRankTv.setText("第" + info.getRank() + "名");
            groupNameTv.setText(info.getGroupName());

            // 按平均步数或总步数展示
            if ("2".equalsIgnoreCase(groupType)) {
                stepStateTv.setText(context.getResources().getString(R.string
                        .enterprise_group_by_average_step));
                // Appending "" makes a String, so setText shows the value as text rather than
                // reading a number as a resource id.
                averageStepTv.setText(info.getAverageStepNumber() + "");
                todayTotalStepLl.setVisibility(View.VISIBLE);
            } else {
                stepStateTv.setText(context.getResources().getString(R.string
                        .enterprise_group_by_total_step));
                averageStepTv.setText(info.getTotalStepNumber() + "");
                todayTotalStepLl.setVisibility(View.GONE);
            }


            enterpriseEnterGroupCalorieTv.setText(FormatUtils.formatEnergyValue(info
                    .getTotalCalorie()));
            unitCalorieTv.setText(FormatUtils.energyUnit(info.getTotalCalorie()));
            enterpriseEnterGroupDistanceTv.setText(info.getTotalDistance());
            enterpriseEnterGroupTotalStepTv.setText(info.getTotalStepNumber());
        }
    }

    @OnClick(R.id.jjk_start_rl)
    public void onClick() {
        // Nothing happens until bindGroup has supplied a non-null info.
        if (groupInfo != null) {
            Intent intent = EnterpriseEventRankActivity.newIntent(context, startDate, groupInfo
                            .getGroupId
                                    () ,
                    groupInfo
                            .getGroupName(), endDate);
            context.startActivity(intent);
        }
    }

    /**
     * 给队伍点赞
     */
    final void likeGroup() {
        if (groupInfo != null) {
            // The count shown is the stored count plus one and marked liked before the request
            // returns; groupInfo is not changed, so a repeat call shows the same number.
            likeView.bindData(groupInfo.getLikeCount() + 1, 1, false);
            // Posts this group's id to other EventBus subscribers.
            EventBus.getDefault().post(new GroupIdEvent(groupInfo.getGroupId()));
            // The callback does not touch this view, so a failed request leaves the raised count
            // shown.
            ApiSender.getInstance().likeActivity(2, groupInfo.getGroupId(), startDate, endDate, new
                    TodayMyGroupDataNetCallback(this));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister on detach so the bus delivers events only while
        // the view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点赞事件回调，更新本队伍的点赞状态
     */
    public void onEventMainThread(GroupLikedEvent event) {
        if (event == null) {
            return;
        }
        // Only events whose groupId equals this group's id, ignoring case, change the display,
        // again to the stored count plus one.
        if (groupInfo != null && event.groupId.equalsIgnoreCase(groupInfo.getGroupId())) {
            likeView.bindData(groupInfo.getLikeCount() + 1, 1, false);
        }
    }
}
