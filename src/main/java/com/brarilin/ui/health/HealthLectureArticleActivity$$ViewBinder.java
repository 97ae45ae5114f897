/*
 * Binds the page title and the article's title, time and detail views of
 * HealthLectureArticleActivity for ButterKnife, casting each to its field's type. unbind nulls all
 * four fields.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class HealthLectureArticleActivity$$ViewBinder<T extends com.brarilin.ui.health.HealthLectureArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
    // The article views share the tv_article_ prefix in their ids. Binding fails if any of them is
    // missing from source.
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_article_time, "field 'tvArticleTime'");
    target.tvArticleTime = finder.castView(view, R.id.tv_article_time, "field 'tvArticleTime'");
    view = finder.findRequiredView(source, R.id.tv_article_detail, "field 'tvArticleDetail'");
    target.tvArticleDetail = finder.castView(view, R.id.tv_article_detail, "field 'tvArticleDetail'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvArticleTitle = null;
    target.tvArticleTime = null;
    target.tvArticleDetail = null;
  }
}
