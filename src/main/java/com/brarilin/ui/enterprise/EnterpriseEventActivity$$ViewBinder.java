/*
 * Binds EnterpriseEventActivity's annotated views after its layout is set: it looks up the title
 * text, tab title row, tab indicator row and more button, and wires the more button's click.
 * unbind nulls the same four fields so the activity stops holding the views.
 */
package com.brarilin.ui.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class EnterpriseEventActivity$$ViewBinder<T extends com.brarilin.ui.enterprise.EnterpriseEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTopviewTitle = finder.castView(finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'"), R.id.tv_topview_title, "field 'tvTopviewTitle'");
    target.llTitles = finder.castView(finder.findRequiredView(source, R.id.ll_titles, "field 'llTitles'"), R.id.ll_titles, "field 'llTitles'");
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    // One lookup serves both the field and the click handler; the description string names both so
    // a missing view reports both uses.
    View view = finder.findRequiredView(source, R.id.iv_more_infor, "field 'tvMore' and method 'moreClick'");
    target.tvMore = finder.castView(view, R.id.iv_more_infor, "field 'tvMore'");
    // The listener holds both this binder and the activity, and forwards clicks to moreClick.
    view.setOnClickListener(new EnterpriseEventMoreClickListener(this, target));
  }

  /**
   * Clears only the fields; the click listener set on the view is left in place.
   */
  @Override
  public void unbind(T target) {
    target.tvTopviewTitle = null;
    target.llTitles = null;
    target.tabs = null;
    target.tvMore = null;
  }
}
