/*
 * Binds the icon, name and value views from the source tree into the three fields of
 * CheckupBodyItemView, and nulls them in unbind.
 */
package com.brarilin.ui.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CheckupBodyItemView$$ViewBinder<T extends CheckupBodyItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes bind fail at once, with the quoted field name
    // in the error.
    view = finder.findRequiredView(source, R.id.checkup_body_item_icon, "field 'itemIcon'");
    target.itemIcon = finder.castView(view, R.id.checkup_body_item_icon, "field 'itemIcon'");
    view = finder.findRequiredView(source, R.id.checkup_body_item_name, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.checkup_body_item_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.checkup_body_item_value, "field 'itemValue'");
    target.itemValue = finder.castView(view, R.id.checkup_body_item_value, "field 'itemValue'");
  }

  @Override
  public void unbind(T target) {
    target.itemIcon = null;
    target.itemName = null;
    target.itemValue = null;
  }
}
