/*
 * Wires UserCenterDebugViewActivity's layout to its fields and click handlers through ButterKnife.
 * bind looks up thirteen views by resource id, casts each one to the declared type of its field
 * and stores it on the target. It then attaches debounced click listeners to three buttons, which
 * forward to the target's musicPlayClick, wvLinkClick and pushClick. unbind later clears the same
 * thirteen fields but leaves the listeners in place. Every id must exist in the layout that the
 * activity inflated before it calls ButterKnife.bind(this).
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

public class UserCenterDebugViewActivity$$ViewBinder<T extends UserCenterDebugViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object in which the views are searched; for ButterKnife.bind(activity) this is
   * the activity itself. findRequiredView throws if an id is missing, and the quoted text names
   * the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_api_url, "field 'mJJKAPIView'");
    target.mJJKAPIView = finder.castView(view, R.id.tv_api_url, "field 'mJJKAPIView'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mVersionView'");
    target.mVersionView = finder.castView(view, R.id.tv_version, "field 'mVersionView'");
    view = finder.findRequiredView(source, R.id.tv_apk_name, "field 'mTvApkName'");
    target.mTvApkName = finder.castView(view, R.id.tv_apk_name, "field 'mTvApkName'");
    view = finder.findRequiredView(source, R.id.et_wv_link, "field 'etLink'");
    target.etLink = finder.castView(view, R.id.et_wv_link, "field 'etLink'");
    view = finder.findRequiredView(source, R.id.et_push_title, "field 'etPushTitle'");
    target.etPushTitle = finder.castView(view, R.id.et_push_title, "field 'etPushTitle'");
    view = finder.findRequiredView(source, R.id.et_push_content, "field 'etPushContent'");
    target.etPushContent = finder.castView(view, R.id.et_push_content, "field 'etPushContent'");
    view = finder.findRequiredView(source, R.id.et_push_link, "field 'etPushLink'");
    target.etPushLink = finder.castView(view, R.id.et_push_link, "field 'etPushLink'");
    view = finder.findRequiredView(source, R.id.et_push_type, "field 'etPushType'");
    target.etPushType = finder.castView(view, R.id.et_push_type, "field 'etPushType'");
    view = finder.findRequiredView(source, R.id.et_push_token, "field 'etPushToken'");
    target.etPushToken = finder.castView(view, R.id.et_push_token, "field 'etPushToken'");
    view = finder.findRequiredView(source, R.id.et_id, "field 'etId'");
    target.etId = finder.castView(view, R.id.et_id, "field 'etId'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.et_push_desc_title, "field 'etDescTitle'");
    target.etDescTitle = finder.castView(view, R.id.et_push_desc_title, "field 'etDescTitle'");
    view = finder.findRequiredView(source, R.id.et_push_desc_content, "field 'etDescContent'");
    target.etDescContent = finder.castView(view, R.id.et_push_desc_content, "field 'etDescContent'");
    // Button views are looked up only so their listeners can be attached and are not stored, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.bt_music_play, "method 'musicPlayClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls musicPlayClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.musicPlayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_wv_link, "method 'wvLinkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wvLinkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_push, "method 'pushClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pushClick();
      }
    });
  }

  /**
   * Nulls each bound view field so the target stops holding the views; after this, any code that
   * reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.mJJKAPIView = null;
    target.mVersionView = null;
    target.mTvApkName = null;
    target.etLink = null;
    target.etPushTitle = null;
    target.etPushContent = null;
    target.etPushLink = null;
    target.etPushType = null;
    target.etPushToken = null;
    target.etId = null;
    target.etDescription = null;
    target.etDescTitle = null;
    target.etDescContent = null;
  }
}
