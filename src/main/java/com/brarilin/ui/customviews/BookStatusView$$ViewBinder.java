/*
 * Binds a BookStatusView to its layout. It looks up five child views by resource id and stores
 * them in the view's fields, then attaches click listeners to two more views. unbind clears only
 * the stored fields.
 */
package com.brarilin.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BookStatusView$$ViewBinder<T extends com.brarilin.ui.customviews.BookStatusView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method that needs the view, so a missing id fails with a
    // message saying which binding broke.
    view = finder.findRequiredView(source, R.id.status_iv, "field 'statusIv'");
    target.statusIv = finder.castView(view, R.id.status_iv, "field 'statusIv'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.status_tv, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.status_intro_tv, "field 'statusIntroTv'");
    target.statusIntroTv = finder.castView(view, R.id.status_intro_tv, "field 'statusIntroTv'");
    view = finder.findRequiredView(source, R.id.failed_ll, "field 'failedLl'");
    target.failedLl = finder.castView(view, R.id.failed_ll, "field 'failedLl'");
    view = finder.findRequiredView(source, R.id.checkup_intro_ll, "field 'checkupIntroLl'");
    target.checkupIntroLl = finder.castView(view, R.id.checkup_intro_ll, "field 'checkupIntroLl'");
    // The intro and rebook views are not kept in fields. Each only gets a listener that holds this
    // binder and the target view.
    view = finder.findRequiredView(source, R.id.tv_checkup_intro, "method 'onINtroClick'");
    view.setOnClickListener(
      new com.brarilin.ui.customviews.BookStatusIntroClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rebook_tv, "method 'rebook'");
    view.setOnClickListener(
      new com.brarilin.ui.customviews.BookStatusRebookClickListener(this, target));
  }

  /**
   * Only the five field references are cleared. The click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.statusIv = null;
    target.statusTv = null;
    target.statusIntroTv = null;
    target.failedLl = null;
    target.checkupIntroLl = null;
  }
}
