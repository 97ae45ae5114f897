/*
 * Shows two entry points for an enterprise event, a quiz and a gift pack, each with a red dot when
 * something is waiting. bindData stores the question list, the gift data, the ids and the token,
 * and it sets the dots, images and texts. The click handler later reads these stored values to
 * either open the question screen or request the gift through ApiSender. The server's reply goes
 * to a callback created with this view. An activity flag of 0 turns an entry into a placeholder
 * that ignores taps.
 */
package com.brarilin.ui.customviews.enterprise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.entity.enterprise.EnterPriseEntity;
import com.brarilin.entity.enterprise.EnterPriseQuestionEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.enterprise.EnterpriseHealthQuestionActivity;

import java.util.List;

public class QuestionGiftView extends FrameLayout {
    @Bind(R.id.enterprise_event_question_iv)
    ImageView enterpriseEventQuestionIv;
    @Bind(R.id.question_desc)
    TextView questionDesc;
    @Bind(R.id.enterprise_event_question_red_view)
    View enterpriseEventQuestionRedView;
    @Bind(R.id.enterprise_event_question_ll)
    LinearLayout enterpriseEventQuestionLl;

    @Bind(R.id.enterprise_event_gift_iv)
    ImageView enterpriseEventGiftIv;
    @Bind(R.id.gift_desc)
    TextView giftDesc;
    @Bind(R.id.enterprise_event_gift_red_view)
    View enterpriseEventGiftRedView;
    @Bind(R.id.enterprise_event_gift_ll)
    LinearLayout enterpriseEventGiftLl;

    Context context;

    private String enterpriseId;
    private String activityId;
    private String accessToken;
    private String questionTitle;
    /**
     * Package-private and true by default. A gift request is sent only while it is true, and the
     * code in this class never changes it.
     */
    boolean giftEnabled = true;
    private List<EnterPriseQuestionEntity> questions;
    private EnterPriseEntity.ActivityData activityData;
    EnterPriseEntity.GiftData giftData;

    public QuestionGiftView(Context context) {
        this(context, null);
    }

    public QuestionGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public QuestionGiftView(Context context, AttributeSet attrs, int defaultstyle) {
        super(context, attrs, defaultstyle);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_enterprise_event_question_gift, this);
        ButterKnife.bind(this);
    }

    public void bindData(List<EnterPriseQuestionEntity> questions, EnterPriseEntity.GiftData giftData, String questionTitle
            , String enterpriseId, String accessToken, String activityId, EnterPriseEntity.ActivityData activityData) {
        this.questions = questions;
        this.activityData = activityData;
        this.giftData = giftData;
        this.questionTitle = questionTitle;
        this.accessToken = accessToken;
        this.activityId = activityId;
        this.enterpriseId = enterpriseId;
        // The dots first follow the data: the question dot shows only for a non-empty list, and
        // the gift dot only for non-null gift data.
        if (questions != null && questions.size() > 0) {
            enterpriseEventQuestionRedView.setVisibility(VISIBLE);
        } else {
            enterpriseEventQuestionRedView.setVisibility(INVISIBLE);
        }
        if (giftData != null) {
            enterpriseEventGiftRedView.setVisibility(VISIBLE);
        } else {
            enterpriseEventGiftRedView.setVisibility(INVISIBLE);
        }

        // These flag checks run after the data-based dots so that a flag of 0 hides the dot even
        // when data is present. Clearing the image's listener does not stop taps on the container,
        // so onClick checks the flags again.
        if (activityData != null) {
            if (activityData.getIsGift() == 0) {
                enterpriseEventGiftIv.setImageResource(R.drawable.enterprise_event_null);
                enterpriseEventGiftIv.setOnClickListener(null);
                enterpriseEventGiftRedView.setVisibility(INVISIBLE);
                giftDesc.setText("即将与你见面");
            }
            if (activityData.getIsQuestion() == 0) {
                enterpriseEventQuestionIv.setImageResource(R.drawable.enterprise_event_null);
                enterpriseEventQuestionIv.setOnClickListener(null);
                enterpriseEventQuestionRedView.setVisibility(INVISIBLE);
                questionDesc.setText("即将与你见面");
            }
        }
    }

    /**
     * Taps are bound to the two containers, not to the images, so the flag checks below are what
     * keep a placeholder entry inactive.
     */
    @OnClick({R.id.enterprise_event_question_ll, R.id.enterprise_event_gift_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enterprise_event_question_ll:
                if (activityData != null && activityData.getIsQuestion() == 0) {
                    break;
                }
                if (questions != null && questions.size() > 0) {
                    // The context must be an Activity. After the question screen is started, the
                    // context is cast to apply the slide-in-from-top transition, and the cast
                    // fails otherwise.
                    Intent intent = EnterpriseHealthQuestionActivity.createIntent(context,
                            enterpriseId, activityId, UserEntity.getInstance().getPedometerName(), accessToken, questions, questionTitle);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.activity_in_top, 0);
                } else {
                    AppUtils.showToast(context, "问题已答完");
                }
                break;

            case R.id.enterprise_event_gift_ll:
                if (activityData != null && activityData.getIsGift() == 0) {
                    break;
                }
                // If there is no gift data or giftEnabled is false, a toast is shown instead of
                // calling the server.
                if (giftData != null && giftEnabled) {
                    sendGift(giftData.getId());
                } else {
                    AppUtils.showToast(context, "暂无大礼包");
                }
                break;
        }
    }

    /**
     * Sends the stored enterprise id, activity id and token, the current user's pedometer name and
     * the gift id. The reply goes to giftCallback.
     */
    private void sendGift(String id) {
        ApiSender.getInstance()
                .getActivityGift(enterpriseId, activityId, accessToken, UserEntity.getInstance().getPedometerName(),
                        id, giftCallback);
    }

    /**
     * Field initialisers run right after the superclass constructor and before init(). This
     * callback and the handler below therefore receive the view while its context field is still
     * unset.
     */
    private NetCallback giftCallback = new QuestionGiftResponseCallback(this);

    Handler handler = new QuestionGiftTipHandler(this);
}
