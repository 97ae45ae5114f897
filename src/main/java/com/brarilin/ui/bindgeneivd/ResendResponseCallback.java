package com.brarilin.ui.bindgeneivd;

import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

/**
 * The loading dialog is dismissed in every outcome. Only success finishes the hosting activity.
 */
class ResendResponseCallback implements NetCallback {
  final BindGeneReSendFg fragment;

  ResendResponseCallback(BindGeneReSendFg fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String response) {
    AppUtils.dismissLoadingDialog();
    this.fragment.getActivity().finish();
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
