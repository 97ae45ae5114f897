package com.brarilin.ui.bindgeneivd;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

/**
 * The loading dialog is dismissed in every outcome. Only a reply that reports success finishes the
 * hosting activity; a refusal shows the server's message.
 */
class ResendResponseCallback implements NetCallback {
  final BindGeneReSendFg fragment;

  ResendResponseCallback(BindGeneReSendFg fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String response) {
    AppUtils.dismissLoadingDialog();
    BaseCommonResult entity = new Gson().fromJson(response, BaseCommonResult.class);
    if (entity.isSuccess()) {
      this.fragment.getActivity().finish();
    } else {
      this.fragment.showWrongMessage(entity.jjk_resultMsg);
    }
  }

  @Override
  public void onFailure(String error) {
    AppUtils.dismissLoadingDialog();
  }

  @Override
  public void onNetworkError() {
    AppUtils.dismissLoadingDialog();
  }
}
