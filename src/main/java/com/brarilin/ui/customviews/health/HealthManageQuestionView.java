/*
 * A deprecated card that, when tapped, records a survey analytics event and opens a web page with
 * the stored url and title through CommonWebviewActivity. Its only constructor is protected and
 * takes no arguments, so instances come from subclasses.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.common.CommonWebviewActivity;

/**
 * 首页-健康管理 快捷回答问题
 */
@Deprecated
public class HealthManageQuestionView extends FrameLayout {


    @Bind(R.id.tv_healthmanage_question)
    TextView tvHealthmanageQuestion;

    private Context context;
    /**
     * The url and title are handed as they are to createHealthGroupIntent.
     */
    private String url;
    private String title;

    protected HealthManageQuestionView() {
        super(null);
    }

    /**
     * Reached through the view binder, it logs the "survey_small" action under "health_home"
     * before starting the activity.
     */
    @OnClick(R.id.rl_healthmanage_question)
    public void onAnswerQuestionClick() {
        AnalyticsUtils.onEventKeyValue(context, "health_home", "action", "survey_small");
        Intent intent = CommonWebviewActivity.createHealthGroupIntent(context, url, title);
        context.startActivity(intent);
    }
}
