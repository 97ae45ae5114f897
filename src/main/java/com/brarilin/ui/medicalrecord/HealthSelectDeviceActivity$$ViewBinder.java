/*
 * Fills the device list and title fields of the device selection screen from the bound source, and
 * nulls both on unbind.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import com.brarilin.R;

/** Binds the views of HealthSelectDeviceActivity (ButterKnife 7 finds this class by name). */
public class HealthSelectDeviceActivity$$ViewBinder<T extends com.brarilin.ui.medicalrecord.HealthSelectDeviceActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is looked up before the title, so a layout missing the list fails before the title
    // field is set.
    view = finder.findRequiredView(source, R.id.lv_device, "field 'lvDevice'");
    target.lvDevice = finder.castView(view, R.id.lv_device, "field 'lvDevice'");
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_topview_title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.lvDevice = null;
    target.titleView = null;
  }
}
