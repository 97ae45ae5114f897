/*
 * Binds the nine views of an address row, found by id in source, onto the ViewHolder: name, phone,
 * address detail, edit and delete controls, check and default images, and the edit and default
 * layouts; unbind nulls all nine.
 */
package com.brarilin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserAddressAdapter$ViewHolder$$ViewBinder<T extends UserAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from the ids: user_name goes to tvName, user_phone to tvPhone and
    // address_detail to tvAddress.
    view = finder.findRequiredView(source, R.id.user_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.user_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.user_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.address_detail, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.address_detail, "field 'tvAddress'");
    // address_edit and address_delete land in tvEdit and tvDelete, while edit_layout and
    // default_layout further down land in layoutEdit and layoutDefault; keep these pairs apart
    // when editing the layout.
    view = finder.findRequiredView(source, R.id.address_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.address_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.address_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.address_delete, "field 'tvDelete'");
    // Each lookup is required, so a layout lacking any of these ids fails binding with the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.iv_address_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_address_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.iv_default, "field 'ivDefault'");
    target.ivDefault = finder.castView(view, R.id.iv_default, "field 'ivDefault'");
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'layoutEdit'");
    target.layoutEdit = finder.castView(view, R.id.edit_layout, "field 'layoutEdit'");
    view = finder.findRequiredView(source, R.id.default_layout, "field 'layoutDefault'");
    target.layoutDefault = finder.castView(view, R.id.default_layout, "field 'layoutDefault'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.ivCheck = null;
    target.ivDefault = null;
    target.layoutEdit = null;
    target.layoutDefault = null;
  }
}
