/*
 * Binds the info screen's title and version text views by id and wires the two company rows to
 * onIntroduceClick and onCompanyClick through debounced click listeners; unbind nulls the two view
 * fields.
 */
package com.brarilin.ui.usercenter;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterCiMingInfoActivity$$ViewBinder<T extends UserCenterCiMingInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTitleView'"), R.id.tv_topview_title, "field 'mTitleView'");
    target.mVersionName = finder.castView(finder.findRequiredView(source, R.id.user_ciming_version_tv, "field 'mVersionName'"), R.id.user_ciming_version_tv, "field 'mVersionName'");
    ((android.view.View) finder.findRequiredView(source, R.id.cm_company_introduce, "method 'onIntroduceClick'")).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // The handlers are protected in the activity; the binder can call them because it sits in
        // the same package.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onIntroduceClick();
        }
      });
    ((android.view.View) finder.findRequiredView(source, R.id.cm_company_user, "method 'onCompanyClick'")).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCompanyClick();
        }
      });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mVersionName = null;
  }
}
