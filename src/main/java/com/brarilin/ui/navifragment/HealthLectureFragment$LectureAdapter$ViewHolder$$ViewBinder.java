/*
 * Fills a lecture row holder's five view fields from the row view passed as source, and sets all
 * five back to null on unbind. Each field is looked up with findRequiredView before the cast, so a
 * row layout that lacks one of these ids fails at that id instead of leaving a null field behind.
 */
package com.brarilin.ui.navifragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class HealthLectureFragment$LectureAdapter$ViewHolder$$ViewBinder<T extends HealthLectureFragment.LectureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.iv_lecture_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_lecture_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.iv_lecture_article, "field 'ivArticle'");
    target.ivArticle = finder.castView(view, R.id.iv_lecture_article, "field 'ivArticle'");
    view = finder.findRequiredView(source, R.id.iv_lecture_playing, "field 'ivPlaying'");
    target.ivPlaying = finder.castView(view, R.id.iv_lecture_playing, "field 'ivPlaying'");
    view = finder.findRequiredView(source, R.id.tv_lecture_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_lecture_title, "field 'tvTitle'");
  }

  /**
   * Dropping the references means the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.rlRoot = null;
    target.ivShare = null;
    target.ivArticle = null;
    target.ivPlaying = null;
    target.tvTitle = null;
  }
}
