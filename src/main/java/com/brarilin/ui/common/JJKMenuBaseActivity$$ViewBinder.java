/*
 * Looks up the menu activity's five views by id in the given source, casts each into the matching
 * field of the target, and attaches the cancel and blank-area click listeners. unbind clears the
 * same fields again. bind has to run before the activity touches any of these views. Each lookup
 * uses findRequiredView, so a missing id makes binding fail with the quoted field description.
 */
package com.brarilin.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class JJKMenuBaseActivity$$ViewBinder<T extends JJKMenuBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_menu, "field 'listview_menu'");
    target.listview_menu = finder.castView(view, R.id.listview_menu, "field 'listview_menu'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onCancelClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    // Both tv_cancel and ll_root get debouncing listeners that call back into the target's
    // onCancelClick and onBlankClick.
    view.setOnClickListener(new JJKMenuCancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onBlankClick'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view.setOnClickListener(new JJKMenuBlankClickListener(this, target));
    view = finder.findRequiredView(source, R.id.container_menu, "field 'container_menu'");
    target.container_menu = finder.castView(view, R.id.container_menu, "field 'container_menu'");
    view = finder.findRequiredView(source, R.id.ll_cancel, "field 'llCancel'");
    target.llCancel = finder.castView(view, R.id.ll_cancel, "field 'llCancel'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the destroyed activity's views be released; the click listeners
    // set in bind are not removed here.
    target.listview_menu = null;
    target.tv_cancel = null;
    target.ll_root = null;
    target.container_menu = null;
    target.llCancel = null;
  }
}
