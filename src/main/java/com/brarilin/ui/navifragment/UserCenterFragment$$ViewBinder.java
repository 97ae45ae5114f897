/*
 * Connects UserCenterFragment's layout to its fields and click handlers. bind looks up each view
 * by id in source and casts it into the matching field where there is one. Where a handler exists,
 * it attaches a debounced listener that calls that fragment method. unbind nulls the same seven
 * fields that bind filled. bind must run on an inflated layout before the fragment touches these
 * fields. After unbind, the fragment's null checks keep it from using them.
 */
package com.brarilin.ui.navifragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes bind fail. The quoted text
   * names the field or method that needed the view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_setting_userface, "field 'ivSettingUserface'");
    target.ivSettingUserface = finder.castView(view, R.id.iv_setting_userface, "field 'ivSettingUserface'");
    view = finder.findRequiredView(source, R.id.tv_setting_username, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_setting_username, "field 'mName'");
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'mIvVip'");
    target.mIvVip = finder.castView(view, R.id.iv_vip, "field 'mIvVip'");
    view = finder.findRequiredView(source, R.id.ll_debugView, "field 'mDebugView' and method 'onDebugViewClick'");
    // mDebugView is declared as a plain View, so it is stored without castView, and it also gets a
    // click listener.
    target.mDebugView = view;
    view.setOnClickListener(new UserCenterDebugViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_title_num, "field 'tvMsgUnread'");
    target.tvMsgUnread = finder.castView(view, R.id.tv_title_num, "field 'tvMsgUnread'");
    view = finder.findRequiredView(source, R.id.tv_myreport_num, "field 'reportMsgNumTv'");
    target.reportMsgNumTv = finder.castView(view, R.id.tv_myreport_num, "field 'reportMsgNumTv'");
    view = finder.findRequiredView(source, R.id.tv_unread_doctor_num, "field 'unreadDoctorNumTv'");
    target.unreadDoctorNumTv = finder.castView(view, R.id.tv_unread_doctor_num, "field 'unreadDoctorNumTv'");
    // The remaining rows are bound only for clicks and are not stored on the target, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.rl_userinfor, "method 'onUsercenterClick'");
    view.setOnClickListener(new UserCenterInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_my_family, "method 'onFamilyClick'");
    view.setOnClickListener(new UserCenterFamilyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_settings, "method 'onSettingClick'");
    view.setOnClickListener(new UserCenterSettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_doctor, "method 'onDoctorClick'");
    view.setOnClickListener(new DoctorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_aid_card, "method 'onAidClick'");
    view.setOnClickListener(new AidClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_myreport, "method 'onMyReportClick'");
    view.setOnClickListener(new MyReportClickListener(this, target));
  }

  /**
   * Only fields are cleared here; listeners already set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.ivSettingUserface = null;
    target.mName = null;
    target.mIvVip = null;
    target.mDebugView = null;
    target.tvMsgUnread = null;
    target.reportMsgNumTv = null;
    target.unreadDoctorNumTv = null;
  }
}
