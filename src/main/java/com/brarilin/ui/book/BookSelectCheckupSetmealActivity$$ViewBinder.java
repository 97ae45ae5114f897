/*
 * Wires the views of the package selection screen into the activity's fields and hooks up its
 * click handling. bind looks up seven views by id in the source, casts each one to its field's
 * type and stores it on the target. It attaches a listener to the finish text, the group row and
 * the confirm text. unbind sets the same seven fields back to null so the views are no longer
 * referenced.
 */
package com.brarilin.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.widgets.FixedHighListView;

public class BookSelectCheckupSetmealActivity$$ViewBinder<T extends BookSelectCheckupSetmealActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails here with the quoted
    // description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    target.tvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    // Each of the three listeners is given both this binder and the target activity.
    view.setOnClickListener(new SetmealClickListener1(this ,target));
    view = finder.findRequiredView(source, R.id.ll_group, "field 'll_group' and method 'onClick'");
    target.ll_group = finder.castView(view, R.id.ll_group, "field 'll_group'");
    view.setOnClickListener(new SetmealClickListener2(this ,target));
    view = finder.findRequiredView(source, R.id.tv_group_title, "field 'tv_group_title'");
    target.tv_group_title = finder.castView(view, R.id.tv_group_title, "field 'tv_group_title'");
    view = finder.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv' and method 'onClick'");
    target.confirm_tv = finder.castView(view, R.id.confirm_tv, "field 'confirm_tv'");
    view.setOnClickListener(new SetmealClickListener3(this ,target));
    view = finder.findRequiredView(source, R.id.arrow_iv, "field 'arrow_iv'");
    target.arrow_iv = finder.castView(view, R.id.arrow_iv, "field 'arrow_iv'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.tvTopviewTitle = null;
    target.tv_finish = null;
    target.ll_group = null;
    target.tv_group_title = null;
    target.confirm_tv = null;
    target.arrow_iv = null;
    target.mListView = null;
  }
}
