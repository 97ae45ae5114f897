/*
 * Fills a device row holder's logo image and name text from the row view passed as source, and
 * nulls both on unbind.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import com.brarilin.R;

/** Binds the views of HealthSelectDeviceActivity.HealthDeviceAdapter.ViewHolder (ButterKnife 7 finds this class by name). */
public class HealthSelectDeviceActivity$HealthDeviceAdapter$ViewHolder$$ViewBinder<T extends com.brarilin.ui.medicalrecord.HealthSelectDeviceActivity.HealthDeviceAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_device_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_device_logo, "field 'ivLogo'");
    // The tvTitle field is bound to the tv_device_name id, not to a title id; that pairing exists
    // only here and must change with either side.
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_device_name, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.tvTitle = null;
  }
}
