/*
 * Header for an enterprise group event. It loads the activity logo and passes the group's own data
 * and its rank list on to TodayMyGroupDataView and GroupMotionRankView children. bindData stores
 * the entity, and onClick reads it later to open the activity's detail page. The constructors
 * chain to the three-argument one, which inflates the layout and binds the fields.
 */
package com.brarilin.ui.customviews.enterprise;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.enterprise.EnterPriseGroupEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.common.CommonWebviewActivity;

public class GroupHeaderView extends FrameLayout {

    private EnterPriseGroupEntity groupEntity;

    private Context context;

    public GroupHeaderView(Context context) {
        this(context, null);
    }

    public GroupHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GroupHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_group_header, this);
        ButterKnife.bind(this);
    }

    @Bind(R.id.enterprise_enter_iv)
    ImageView enterpriseEnterIv;
    @Bind(R.id.enterprise_event_today_group_data_view)
    TodayMyGroupDataView enterpriseEventTodayGroupDataView;
    @Bind(R.id.enterprise_event_group_motion_rank_view)
    GroupMotionRankView enterpriseEventGroupMotionRankView;

    /**
     * The entity is stored even when null, which disables the tap. Nothing is redrawn when the
     * entity or its activity info is null, so the earlier content stays.
     */
    public void bindData(EnterPriseGroupEntity entity, String today, String endDay) {
        this.groupEntity = entity;
        if (groupEntity != null) {
            EnterPriseGroupEntity.ActivityInfo activityInfo = groupEntity.getActivityInfo();
            if (activityInfo != null) {
                // The logo is loaded only when its URL is non-empty. The image view is reset to
                // the default banner before the rounded load starts.
                if (!TextUtils.isEmpty(activityInfo.getLogo()) && enterpriseEnterIv != null) {
                    enterpriseEnterIv.setImageResource(R.drawable.homepage_bannar_default);
                    ImageLoaderHelper.displayRounded(activityInfo.getLogo(), AppUtils.dpToPx(4.0F), 12,
                            R.drawable.homepage_bannar_default, enterpriseEnterIv);
                }
                // Both children receive the same activity id and sort type. GroupMotionRankView
                // uses the sort type to choose its ranking label.
                enterpriseEventTodayGroupDataView.bindGroup(entity.getMyGroupInfo(),
                        activityInfo.getId(),
                        activityInfo.getSort_type(),
                        activityInfo.getEnterprise_id());
                // entity.getActivityInfo() here returns the same activityInfo checked above.
                enterpriseEventGroupMotionRankView.setData(entity.getGroupRankList(),
                        entity.getActivityInfo().getId(),
                        activityInfo.getSort_type());
            }
        }
    }

    /**
     * The click is bound by id to a container that is not kept as a field.
     */
    @OnClick(R.id.enterprise_enter_ll)
    public void onClick() {
        if (groupEntity != null && groupEntity.getActivityInfo() != null) {
            // The activity id is appended as a query parameter. For example, a detail URL ending
            // in /detail with id 7 becomes /detail?activityId=7.
            Intent intent = CommonWebviewActivity.createEnteroriseEventIntent(context, groupEntity.getActivityInfo().getDetail_url() + "?activityId=" + groupEntity.getActivityInfo().getId());
            context.startActivity(intent);
        }
    }

}
