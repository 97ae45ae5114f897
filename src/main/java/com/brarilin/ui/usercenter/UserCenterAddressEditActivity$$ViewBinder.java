/*
 * Connects the address edit screen's layout to its fields and click handlers. bind looks up each
 * required view by id in the given source, casts it to the field's type and assigns it to the
 * target. It then attaches debounced click listeners that call citySelectClick and tvConfirmClick
 * on the target. unbind clears the five view fields, while the listeners set on the views stay in
 * place.
 */
package com.brarilin.ui.usercenter;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterAddressEditActivity$$ViewBinder<T extends UserCenterAddressEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the layout the target has inflated before bind runs.
    target.mTilteView = finder.castView(finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'"), R.id.tv_topview_title, "field 'mTilteView'");
    target.etUsername = finder.castView(finder.findRequiredView(source, R.id.et_user_name, "field 'etUsername'"), R.id.et_user_name, "field 'etUsername'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_user_phone, "field 'etPhone'"), R.id.et_user_phone, "field 'etPhone'");
    target.tvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
    target.etDetailAddress = finder.castView(finder.findRequiredView(source, R.id.et_user_detail_address, "field 'etDetailAddress'"), R.id.et_user_detail_address, "field 'etDetailAddress'");
    ((android.view.View) finder.findRequiredView(source, R.id.rl_city_layout, "method 'citySelectClick'")).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a
        // double tap on the city row opens the picker once.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.citySelectClick();
        }
      });
    ((android.view.View) finder.findRequiredView(source, R.id.tv_confirm, "method 'tvConfirmClick'")).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tvConfirmClick();
        }
      });
  }

  /**
   * Only the field references are dropped; the views' click listeners still hold the target until
   * the views go away.
   */
  @Override public void unbind(T target) {
    target.mTilteView = null;
    target.etUsername = null;
    target.etPhone = null;
    target.tvCity = null;
    target.etDetailAddress = null;
  }
}
