/*
 * Parses the bind response with Gson into BaseCommonResult, then either finishes the host activity
 * or passes jjk_resultMsg to showWrongMessage.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.NetCallback;

/**
 * Handles the bind request: on success it closes the screen, otherwise it shows the server's message.
 */
class BindResultCallback implements NetCallback {
    final  BindGeneReSendFg   fragment;

    BindResultCallback(BindGeneReSendFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // An empty response is ignored, and a parse error or a null getActivity() is caught here,
        // so the screen stays as it is.
        if (!TextUtils.isEmpty(result)) {
            try {
                BaseCommonResult entity = (new Gson()).fromJson(result, BaseCommonResult.class);
                if (entity.isSuccess()) {
                    this.fragment.getActivity().finish();
                } else {
                    this.fragment.showWrongMessage(entity.jjk_resultMsg);
                }
            } catch (Exception ignored) {

            }
        }

    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void onNetworkError() {
    }
}
