/*
 * Builds the header of an enterprise event page from a single event response and hands each piece
 * of it to its own child view. The pieces are the logo, today's figures, the question and gift
 * panel, the event map, the step details and the user's totals. bindData is the only way data gets
 * in. It keeps the whole response so that a later tap on the logo can open the event's detail page
 * in a web view, using the stored activity data.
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
import com.brarilin.entity.enterprise.EnterPriseEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.common.CommonWebviewActivity;

public class PersonalHeaderView extends FrameLayout {
    @Bind(R.id.enterprise_enter_iv)
    ImageView enterpriseEnterIv;
    @Bind(R.id.enterprise_event_today_data_view)
    TodayMyDataView enterpriseEventTodayDataView;
    @Bind(R.id.enterprise_event_question_gift_view)
    QuestionGiftView enterpriseEventQuestionGiftView;
    @Bind(R.id.enterprise_event_event_map_view)
    EventMapView enterpriseEventEventMapView;
    @Bind(R.id.enterprise_event_right_motion_view)
    RightMotionView enterpriseEventRightMotionView;
    @Bind(R.id.enterprise_event_left_motion_view)
    LeftMotionView enterpriseEventLeftMotionView;

    private Context context;
    private EnterPriseEntity activityData;

    public PersonalHeaderView(Context context) {
        this(context, null);
    }

    public PersonalHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PersonalHeaderView(Context context, AttributeSet attrs, int defaultstyle) {
        super(context, attrs, defaultstyle);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_personal_header, this);
        ButterKnife.bind(this);
    }

    /**
     * A null response stores null and changes nothing, so a later logo tap does nothing either.
     */
    public void bindData(EnterPriseEntity personalHeader, String enterpriseId, String accessToken) {
        this.activityData = personalHeader;
        if (personalHeader != null) {
            EnterPriseEntity.ActivityData activityData = personalHeader.getActivityData();
            if (activityData != null) {
                // A null or empty logo URL keeps whatever image the view already shows.
                if (!TextUtils.isEmpty(activityData.getLogo()) && enterpriseEnterIv != null) {
                    ImageLoaderHelper.displayRounded(activityData.getLogo(), AppUtils.dpToPx(4f), 12, R.drawable.homepage_bannar_default, enterpriseEnterIv);
                }

                // The panel is hidden only when both the gift flag and the question flag are 0. If
                // either flag is set, the panel is bound and handles the unset entry itself. Once
                // hidden here, it is not made visible again by this method.
                if (activityData.getIsGift() == 0 && activityData.getIsQuestion() == 0) {
                    enterpriseEventQuestionGiftView.setVisibility(GONE);
                } else {
                    enterpriseEventQuestionGiftView.bindData(personalHeader.getQuestionData(), personalHeader.getGiftData(), personalHeader.getQuestionTitle()
                            , enterpriseId, accessToken, activityData.getId(), personalHeader.getActivityData());
                }
            }

            // These children are fed even when the activity data is null. Only the logo and the
            // question and gift panel depend on it.
            enterpriseEventRightMotionView.setMotionData(personalHeader.getStepDetailInfo());

            enterpriseEventTodayDataView.setTodayData(personalHeader.getTodayMyInfoData(), personalHeader.getTodayTopInfoData());

            enterpriseEventEventMapView.setData(personalHeader.getActivityData(), personalHeader.getPointData());

            enterpriseEventLeftMotionView.bindData(personalHeader.getTotalMyInfoData(), personalHeader.getRankInfoData()
                    , activityData != null ? activityData.getId() : null, enterpriseId);
        }
    }

    @OnClick(R.id.enterprise_enter_iv)
    public void onClick() {
        if (null != activityData && null != activityData.getActivityData()) {
            // Appends the activity id as a query to the detail URL: a detail URL of /event/detail
            // with id 42 gives /event/detail?activityId=42.
            Intent intent = CommonWebviewActivity.createEnteroriseEventIntent(context,
                    activityData.getActivityData().getDetailUrl()
                            + "?activityId=" + activityData.getActivityData().getId()
            );
            context.startActivity(intent);
        }
    }
}
