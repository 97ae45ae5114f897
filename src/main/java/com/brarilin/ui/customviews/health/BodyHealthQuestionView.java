/*
 * A health-survey card whose guide and result areas both open the health test web page for a user.
 * Each click logs a "survey_big" analytics event first, then starts the web view with the stored
 * user id and test URL.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.widgets.RoundImageView;
import com.brarilin.ui.common.CommonWebviewActivity;

/**
 *	身体机能调查
 */
@Deprecated
public class BodyHealthQuestionView extends FrameLayout {
	private Context context;
	@Bind(R.id.tv_bodyhealth_question)
	TextView tvBodyhealthQuestion;
	@Bind(R.id.iv_test_guide)
	RoundImageView ivTestGuide;
	@Bind(R.id.tv_test_score)
	TextView tvTestScore;
	@Bind(R.id.ll_test_score)
	LinearLayout llTestScore;
	@Bind(R.id.ll_test_guide)
	LinearLayout llTestGuide;
	@Bind(R.id.ll_test_result)
	LinearLayout llTestResult;
	@Bind(R.id.tv_test_result)
	TextView tvTestResult;
	
	private String userId;
	/**
	 * Together with userId, this forms the only input to the health test intent that onTestAgain
	 * builds.
	 */
	private String testUrl;
	
	/**
	 * Both the guide layout and the result layout route to this handler, so either one leads to
	 * the same test page.
	 */
	@OnClick({R.id.ll_test_guide, R.id.ll_test_result})
	public void onTestAgain(){
		AnalyticsUtils.onEventKeyValue(context, "health_home", "action", "survey_big");
		Intent intent = CommonWebviewActivity.createHealthTestIntent(context, userId, testUrl);
		context.startActivity(intent);
	}

	protected BodyHealthQuestionView() {
		super(null);
	}

}
