/*
 * Handles a network reply for the user center. A non-empty body is parsed with Gson as a
 * StringCommonResult, and only when that result reports success does the fragment's activity start
 * a web view intent built from getJjk_result.
 */
package com.brarilin.ui.navifragment;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.ui.common.CommonWebviewActivity;

class UserCenterCallback extends EmptyNetCallback {
  final UserCenterFragment fragment;

  UserCenterCallback(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String body) {
    // A null or empty body ends here and nothing is opened.
    if (!TextUtils.isEmpty(body)) {
      BaseCommonResult.StringCommonResult result =
          new Gson().fromJson(body, BaseCommonResult.StringCommonResult.class);
      if (result.isSuccess()) {
        Intent intent = CommonWebviewActivity.createMealRecomIntent(fragment.getActivity(),
            result.getJjk_result());
        fragment.getActivity().startActivity(intent);
      }
    }
  }
}
