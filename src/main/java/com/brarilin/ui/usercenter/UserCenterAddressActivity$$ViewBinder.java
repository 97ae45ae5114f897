/*
 * ButterKnife binder for UserCenterAddressActivity. bind looks up the title, empty view, finish
 * button and address list by id and casts them into the activity's fields, then attaches click
 * listeners to the finish and confirm views. findRequiredView fails when an id is missing, naming
 * the field or method from its description string. unbind nulls the four fields.
 */
package com.brarilin.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.customviews.EmptyView;

public class UserCenterAddressActivity$$ViewBinder<T extends com.brarilin.ui.usercenter.UserCenterAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'");
    target.mTilteView = finder.castView(view, R.id.tv_topview_title, "field 'mTilteView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    // tv_finish is both stored as a field and given the click listener for the activity's
    // tvManageClick.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'tvManageClick'");
    target.mTvFinish = finder.castView(view, R.id.tv_finish, "field 'mTvFinish'");
    view.setOnClickListener(new ManageAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lv_address_list, "field 'mLvAddressList'");
    target.mLvAddressList = finder.castView(view, R.id.lv_address_list, "field 'mLvAddressList'");
    // tv_confirm gets a listener only, with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'tvConfirmClick'");
    view.setOnClickListener(new ConfirmAddressClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTilteView = null;
    target.mEmptyView = null;
    target.mTvFinish = null;
    target.mLvAddressList = null;
  }
}
