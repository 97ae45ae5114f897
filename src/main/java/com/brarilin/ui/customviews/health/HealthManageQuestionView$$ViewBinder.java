/*
 * Binds the question text view of HealthManageQuestionView and sends taps on the
 * rl_healthmanage_question row to onAnswerQuestionClick. unbind clears only the text field, since
 * the row is held just by its listener.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

/**
 * 首页-健康管理 快捷回答问题
 */
public class HealthManageQuestionView$$ViewBinder<T extends HealthManageQuestionView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fails when the id is absent from the bound layout; otherwise casts the view to TextView.
        target.tvHealthmanageQuestion = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_healthmanage_question, "field \'tvHealthmanageQuestion\'"), R.id.tv_healthmanage_question, "field \'tvHealthmanageQuestion\'");
        ((View)finder.findRequiredView(source, R.id.rl_healthmanage_question, "method \'onAnswerQuestionClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onAnswerQuestionClick();
            }
        });
    }
    
    @Override
    public void unbind(T target) {
        target.tvHealthmanageQuestion = null;
    }
}
