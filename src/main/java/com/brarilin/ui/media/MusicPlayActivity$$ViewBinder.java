/*
 * Binds the music player activity's views and click handlers by resource id. bind looks up each
 * required view in the given source and casts it into the matching package-visible field of the
 * target. It also attaches click listeners that forward to the target's handler methods. unbind
 * clears the same view fields again. The activity reaches these methods through its
 * ButterKnife.bind and ButterKnife.unbind calls.
 */
package com.brarilin.ui.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

public class MusicPlayActivity$$ViewBinder<T extends MusicPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so every id here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv_topview_title, "field 'mTitleView'");
    // The play button is both a bound field and a click target, so its description names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.iv_music_play, "field 'ivMusicPlay' and method 'musicPlayClick'");
    target.ivMusicPlay = finder.castView(view, R.id.iv_music_play, "field 'ivMusicPlay'");
    // DebouncingOnClickListener ignores further taps until the main thread has handled the
    // previous one, so a quick double tap does not send two commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.musicPlayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_music_length, "field 'tvMusicLength'");
    target.tvMusicLength = finder.castView(view, R.id.tv_music_length, "field 'tvMusicLength'");
    view = finder.findRequiredView(source, R.id.tv_music_current, "field 'tvMusicCurrent'");
    target.tvMusicCurrent = finder.castView(view, R.id.tv_music_current, "field 'tvMusicCurrent'");
    view = finder.findRequiredView(source, R.id.tv_music_buffering, "field 'tvMusicBuffering'");
    target.tvMusicBuffering = finder.castView(view, R.id.tv_music_buffering, "field 'tvMusicBuffering'");
    view = finder.findRequiredView(source, R.id.tv_music_name, "field 'tvMusicName'");
    target.tvMusicName = finder.castView(view, R.id.tv_music_name, "field 'tvMusicName'");
    view = finder.findRequiredView(source, R.id.iv_music_img, "field 'ivMusicImg'");
    target.ivMusicImg = finder.castView(view, R.id.iv_music_img, "field 'ivMusicImg'");
    view = finder.findRequiredView(source, R.id.rl_blur_img, "field 'rlBlurImg'");
    target.rlBlurImg = finder.castView(view, R.id.rl_blur_img, "field 'rlBlurImg'");
    view = finder.findRequiredView(source, R.id.iv_blur_img, "field 'ivBlurImg'");
    target.ivBlurImg = finder.castView(view, R.id.iv_blur_img, "field 'ivBlurImg'");
    view = finder.findRequiredView(source, R.id.seekb_music, "field 'seekbMusic'");
    target.seekbMusic = finder.castView(view, R.id.seekb_music, "field 'seekbMusic'");
    // The previous, next, article and share views are only click targets and keep no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_music_pre, "method 'musicPreClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.musicPreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_music_next, "method 'musicNextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.musicNextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_article, "method 'articleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.articleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'shareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared, and the listeners set in bind stay attached to their views. The
    // null checks on rlBlurImg and ivMusicImg elsewhere depend on this clearing.
    target.mTitleView = null;
    target.ivMusicPlay = null;
    target.tvMusicLength = null;
    target.tvMusicCurrent = null;
    target.tvMusicBuffering = null;
    target.tvMusicName = null;
    target.ivMusicImg = null;
    target.rlBlurImg = null;
    target.ivBlurImg = null;
    target.seekbMusic = null;
  }
}
