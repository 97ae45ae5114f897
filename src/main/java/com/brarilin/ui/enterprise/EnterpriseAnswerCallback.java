/*
 * Handles the server's reply to an answer submitted from EnterpriseHealthQuestionActivity. All
 * three outcomes close the loading dialog. A successful, non-empty reply marks the activity's
 * current question as answered, stores the returned score on it and redraws the question.
 */
package com.brarilin.ui.enterprise;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class EnterpriseAnswerCallback implements NetCallback {

    final EnterpriseHealthQuestionActivity activity;

    EnterpriseAnswerCallback(EnterpriseHealthQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String result) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissLoadingDialog();
        if( !TextUtils.isEmpty(result) ){
            Gson gson = new Gson();
            BaseCommonResult.StringCommonResult baseResult = gson.fromJson( result,BaseCommonResult.StringCommonResult.class );
            if( baseResult.isSuccess() ){
                String jsonStr = baseResult.getJjk_result();
                activity.questions.get(activity.currentIndex).setAnswered(true);
                // jjk_result carries the score as a decimal string, so "5" is stored as 5. The
                // score goes to whichever question currentIndex points at when the reply arrives.
                activity.questions.get(activity.currentIndex).setHasScore(Integer.parseInt(jsonStr));
                activity.showQuestion();
            }
        }
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
