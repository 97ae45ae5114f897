/*
 * Binds the views of EnterpriseHealthQuestionActivity to its fields and wires four of them to
 * click listeners that forward to the activity's onClick.
 */
package com.brarilin.ui.enterprise;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.widgets.FixedHighListView;

public class EnterpriseHealthQuestionActivity$$ViewBinder<T extends EnterpriseHealthQuestionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.event_title_tv, "field 'eventTitleTv'");
        target.eventTitleTv = finder.castView(view, R.id.event_title_tv, "field 'eventTitleTv'");
        view = finder.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
        target.closeIv = finder.castView(view, R.id.close_iv, "field 'closeIv'");
        // Close, left, right and submit each get their own listener, but all four call the same
        // activity.onClick, which switches on the view id.
        view.setOnClickListener(new HealthQuestionCloseClickListener(this, target));
        view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
        target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'");
        view.setOnClickListener(new HealthQuestionLeftClickListener(this, target));
        view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onClick'");
        target.rightIv = finder.castView(view, R.id.right_iv, "field 'rightIv'");
        view.setOnClickListener(new HealthQuestionRightClickListener(this, target));
        view = finder.findRequiredView(source, R.id.question_name_tv, "field 'questionNameTv'");
        target.questionNameTv = finder.castView(view, R.id.question_name_tv, "field 'questionNameTv'");
        // mListView is only bound here; it gets its adapter and item listener later, in
        // showQuestion.
        view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
        target.submitBt = finder.castView(view, R.id.submit_bt, "field 'submitBt'");
        view.setOnClickListener(new HealthQuestionSubmitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.answer_tv, "field 'answerTv'");
        target.answerTv = finder.castView(view, R.id.answer_tv, "field 'answerTv'");
    }

    @Override
    public void unbind(T target) {
        target.eventTitleTv = null;
        target.closeIv = null;
        target.leftIv = null;
        target.rightIv = null;
        target.questionNameTv = null;
        target.mListView = null;
        target.submitBt = null;
        target.answerTv = null;
    }
}
