/*
 * Binds nine required views of CheckupBodyView, from rlRoot down to imgWeightHook, into the view's
 * fields, and unbind clears the same nine. Each lookup is independent of the others. A lookup that
 * finds no view for its id stops bind with an error quoting the field, so every id here must exist
 * in the inflated layout.
 */
package com.brarilin.ui.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CheckupBodyView$$ViewBinder<T extends CheckupBodyView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkup_body_rl, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.checkup_body_rl, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.iv_checkup_body, "field 'ivCheckupBody'");
    target.ivCheckupBody = finder.castView(view, R.id.iv_checkup_body, "field 'ivCheckupBody'");
    view = finder.findRequiredView(source, R.id.img_weight, "field 'imgWeight'");
    target.imgWeight = finder.castView(view, R.id.img_weight, "field 'imgWeight'");
    view = finder.findRequiredView(source, R.id.tv_checkup_body_weight, "field 'tvBodyWeight'");
    target.tvBodyWeight = finder.castView(view, R.id.tv_checkup_body_weight, "field 'tvBodyWeight'");
    view = finder.findRequiredView(source, R.id.img_height, "field 'imgHeight'");
    target.imgHeight = finder.castView(view, R.id.img_height, "field 'imgHeight'");
    view = finder.findRequiredView(source, R.id.tv_checkup_body_height, "field 'tvBodyHeight'");
    target.tvBodyHeight = finder.castView(view, R.id.tv_checkup_body_height, "field 'tvBodyHeight'");
    view = finder.findRequiredView(source, R.id.ll_items, "field 'llItems'");
    target.llItems = finder.castView(view, R.id.ll_items, "field 'llItems'");
    // The field tvDate is filled from the id tv_regisdate; the names differ, so trace this view by
    // its id.
    view = finder.findRequiredView(source, R.id.tv_regisdate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_regisdate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.img_weight_hook, "field 'imgWeightHook'");
    target.imgWeightHook = finder.castView(view, R.id.img_weight_hook, "field 'imgWeightHook'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind has a matching null here; keep the two lists in step when adding a
    // view.
    target.rlRoot = null;
    target.ivCheckupBody = null;
    target.imgWeight = null;
    target.tvBodyWeight = null;
    target.imgHeight = null;
    target.tvBodyHeight = null;
    target.llItems = null;
    target.tvDate = null;
    target.imgWeightHook = null;
  }
}
