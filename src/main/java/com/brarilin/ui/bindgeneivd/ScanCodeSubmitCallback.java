/*
 * Handles the server's check of the scanned code on BindGeneScanCodeFg and logs a
 * binding_gene_step1 analytics event with state success or fail. On success the code is stored in
 * BindGeneIVDActivity.bindInfo and the flow moves to BindGenePersonInfoFg. On rejection the server
 * message is shown in wrongTxt.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;

class ScanCodeSubmitCallback implements NetCallback {
    final  BindGeneScanCodeFg   fragment;

    ScanCodeSubmitCallback(BindGeneScanCodeFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // An empty response logs no event and changes nothing.
        if (!TextUtils.isEmpty(result)) {
            try {
                BaseCommonResult entity = (new Gson()).fromJson(result, BaseCommonResult.class);
                if (entity.isSuccess()) {
                    // 保存输入的条形码
                    AnalyticsUtils.onEventKeyValue(this.fragment.getActivity(), "binding_gene_step1", "state", "success");
                    // The field is read when the response arrives, so text edited while the
                    // request ran is what gets stored.
                    BindGeneIVDActivity.bindInfo.setGensCode(fragment.edScancode.getText().toString());
                    // switchTo only acts while a host is attached and this fragment is still
                    // active.
                    this.fragment.switchTo(new BindGenePersonInfoFg());
                } else {
                    this.fragment.wrongTxt.setText(entity.jjk_resultMsg);
                    AnalyticsUtils.onEventKeyValue(this.fragment.getActivity(), "binding_gene_step1", "state", "fail");
                    this.fragment.notifyListener();
                }
            } catch (Exception ignored) {
                // Parse errors and errors thrown while handling the result are logged as fail, and
                // no message is shown.
                AnalyticsUtils.onEventKeyValue(this.fragment.getActivity(), "binding_gene_step1", "state", "fail");
            }
        }
    }

    @Override
    public void onFailure(String error) {
        AnalyticsUtils.onEventKeyValue(this.fragment.getActivity(), "binding_gene_step1", "state", "fail");
    }

    @Override
    public void onNetworkError() {
        AnalyticsUtils.onEventKeyValue(this.fragment.getActivity(), "binding_gene_step1", "state", "fail");
    }
}
