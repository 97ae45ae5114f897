/*
 * Fills the login screen's about text, fast login block, phone and code inputs, get-code text and
 * submit view from the bound source, and nulls all six on unbind.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterLoginActivity$$ViewBinder<T extends UserCenterLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_about_login, "field 'tvAboutLogin'");
    target.tvAboutLogin = finder.castView(view, R.id.tv_about_login, "field 'tvAboutLogin'");
    view = finder.findRequiredView(source, R.id.rl_fast_login, "field 'rlFastLayout'");
    target.rlFastLayout = finder.castView(view, R.id.rl_fast_login, "field 'rlFastLayout'");
    // This binder attaches no listeners; it only assigns fields.
    view = finder.findRequiredView(source, R.id.et_fast_login_phone, "field 'etFastPhone'");
    target.etFastPhone = finder.castView(view, R.id.et_fast_login_phone, "field 'etFastPhone'");
    view = finder.findRequiredView(source, R.id.et_fast_login_vcode, "field 'etFastVcode'");
    target.etFastVcode = finder.castView(view, R.id.et_fast_login_vcode, "field 'etFastVcode'");
    view = finder.findRequiredView(source, R.id.tv_get_vcode, "field 'tvGetVcode'");
    target.tvGetVcode = finder.castView(view, R.id.tv_get_vcode, "field 'tvGetVcode'");
    // submit_fast_login is bound to tvFastLogin; as with every id here, its absence throws at this
    // point.
    view = finder.findRequiredView(source, R.id.submit_fast_login, "field 'tvFastLogin'");
    target.tvFastLogin = finder.castView(view, R.id.submit_fast_login, "field 'tvFastLogin'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same six fields bind assigned, so the inputs are no longer reachable through the
    // target after unbind.
    target.tvAboutLogin = null;
    target.rlFastLayout = null;
    target.etFastPhone = null;
    target.etFastVcode = null;
    target.tvGetVcode = null;
    target.tvFastLogin = null;
  }
}
