/*
 * Fills the device search fragment's list, connect and connected blocks, searching block and three
 * pedometer value texts from the view passed as source, and nulls all seven on unbind.
 */
package com.brarilin.ui.smalldevice;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class SmallDeviceSearchingFragment$$ViewBinder<T extends com.brarilin.ui.smalldevice.SmallDeviceSearchingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All seven ids are required; a layout missing any of them throws at that lookup.
    view = finder.findRequiredView(source, R.id.hh_selector_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.hh_selector_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_health_house_connect, "field 'mConnect'");
    target.mConnect = finder.castView(view, R.id.rl_health_house_connect, "field 'mConnect'");
    // The connected block goes into the mPedometer field, not into a field named after its id.
    view = finder.findRequiredView(source, R.id.rl_health_house_connected, "field 'mPedometer'");
    target.mPedometer = finder.castView(view, R.id.rl_health_house_connected, "field 'mPedometer'");
    view = finder.findRequiredView(source, R.id.ll_device_searching, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.ll_device_searching, "field 'mSearch'");
    // pd_cnt_value fills mDistance, pedo_calore_number fills mCalories and pd_step_value fills
    // mStep; these pairings are fixed only here.
    view = finder.findRequiredView(source, R.id.pd_cnt_value, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.pd_cnt_value, "field 'mDistance'");
    view = finder.findRequiredView(source, R.id.pedo_calore_number, "field 'mCalories'");
    target.mCalories = finder.castView(view, R.id.pedo_calore_number, "field 'mCalories'");
    view = finder.findRequiredView(source, R.id.pd_step_value, "field 'mStep'");
    target.mStep = finder.castView(view, R.id.pd_step_value, "field 'mStep'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mConnect = null;
    target.mPedometer = null;
    target.mSearch = null;
    target.mDistance = null;
    target.mCalories = null;
    target.mStep = null;
  }
}
