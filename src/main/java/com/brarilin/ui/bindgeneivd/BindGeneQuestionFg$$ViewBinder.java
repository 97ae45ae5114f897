/*
 * Binds BindGeneQuestionFg's questionWebview to R.id.question_webview, failing the bind if the id
 * is absent from the layout, and clears the field again in unbind.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BindGeneQuestionFg$$ViewBinder<T extends com.brarilin.ui.bindgeneivd.BindGeneQuestionFg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.questionWebview = finder.castView((View) finder.findRequiredView(source, R.id.question_webview, "field 'questionWebview'"), R.id.question_webview, "field 'questionWebview'");
    }

    @Override
    public void unbind(T target) {
        target.questionWebview = null;
    }
}
