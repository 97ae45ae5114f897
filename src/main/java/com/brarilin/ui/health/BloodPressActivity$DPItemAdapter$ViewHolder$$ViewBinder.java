/*
 * Binds a DPItemAdapter.ViewHolder to one inflated list row: bind fills the logo and title fields
 * by id from the row view and fails if either id is missing, and unbind clears both fields.
 */
package com.brarilin.ui.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BloodPressActivity$DPItemAdapter$ViewHolder$$ViewBinder<T extends com.brarilin.ui.health.BloodPressActivity.DPItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.ivLogo = finder.castView(finder.findRequiredView(source, R.id.iv_device_logo, "field 'ivLogo'"), R.id.iv_device_logo, "field 'ivLogo'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_device_name, "field 'tvTitle'"), R.id.tv_device_name, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.tvTitle = null;
  }
}
