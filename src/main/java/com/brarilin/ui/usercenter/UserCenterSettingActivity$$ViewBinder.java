/*
 * Binds the version and title TextViews of UserCenterSettingActivity and attaches one debounced
 * listener to each of four clickable rows. All four listeners call the same activity onClick,
 * which switches on the view id.
 */
package com.brarilin.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterSettingActivity$$ViewBinder<T extends com.brarilin.ui.usercenter.UserCenterSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source view tree. The description
    // string only labels that failure.
    view = finder.findRequiredView(source, R.id.version_txt, "field 'versionTxt'");
    target.versionTxt = finder.castView(view, R.id.version_txt, "field 'versionTxt'");
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopTitle'");
    // Row views are looked up only to set listeners and are not stored on the activity. Each row
    // gets its own listener instance.
    view = finder.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    view.setOnClickListener(new SettingClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.ll_user_agreement, "method 'onClick'");
    view.setOnClickListener(new SettingClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.ll_grade_us, "method 'onClick'");
    view.setOnClickListener(new SettingClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.ll_check_version, "method 'onClick'");
    view.setOnClickListener(new SettingClickListener4(this, target));
  }

  /**
   * Only the two stored field references are cleared. The click listeners remain set on their
   * views.
   */
  @Override public void unbind(T target) {
    target.versionTxt = null;
    target.tvTopTitle = null;
  }
}
