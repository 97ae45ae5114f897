/*
 * Wires UserCenterMyInfoActivity's views. bind looks up each id in the source, casts nine views
 * into the target's fields, and attaches a click listener to four views: the face image, the user
 * name, the quit row and the dial row. findRequiredView fails if an id is missing from the layout,
 * and the description strings name the field or method in that error. unbind clears only the nine
 * fields; the listeners stay set on their views.
 */
package com.brarilin.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.widgets.RoundImageView;

public class UserCenterMyInfoActivity$$ViewBinder<T extends UserCenterMyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_topview_title, "field 'mTvTitle'");
    // The face image is both stored in a field and given a listener, so its description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.iv_setting_userface, "field 'mIvUserface' and method 'onClick'");
    target.mIvUserface = finder.castView(view, R.id.iv_setting_userface, "field 'mIvUserface'");
    view.setOnClickListener(
      new MyInfoClickListener1(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onClick'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view.setOnClickListener(
      new MyInfoClickListener2(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_user_idtype, "field 'mTvUserIdType'");
    target.mTvUserIdType = finder.castView(view, R.id.tv_user_idtype, "field 'mTvUserIdType'");
    view = finder.findRequiredView(source, R.id.tv_user_idcard, "field 'mTvUserCardId'");
    target.mTvUserCardId = finder.castView(view, R.id.tv_user_idcard, "field 'mTvUserCardId'");
    view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'mTvUserSex'");
    target.mTvUserSex = finder.castView(view, R.id.tv_user_sex, "field 'mTvUserSex'");
    view = finder.findRequiredView(source, R.id.tv_user_age, "field 'mTvUserAge'");
    target.mTvUserAge = finder.castView(view, R.id.tv_user_age, "field 'mTvUserAge'");
    view = finder.findRequiredView(source, R.id.tv_user_nation, "field 'mTvUserNation'");
    target.mTvUserNation = finder.castView(view, R.id.tv_user_nation, "field 'mTvUserNation'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mTvUserPhone'");
    // tv_user_quit and ll_dial are looked up only to attach listeners, so the activity has no
    // field for either of them.
    view = finder.findRequiredView(source, R.id.tv_user_quit, "method 'onClick'");
    view.setOnClickListener(
      new MyInfoClickListener3(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_dial, "method 'onClick'");
    view.setOnClickListener(
      new MyInfoClickListener4(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvUserface = null;
    target.mTvUserName = null;
    target.mTvUserIdType = null;
    target.mTvUserCardId = null;
    target.mTvUserSex = null;
    target.mTvUserAge = null;
    target.mTvUserNation = null;
    target.mTvUserPhone = null;
  }
}
