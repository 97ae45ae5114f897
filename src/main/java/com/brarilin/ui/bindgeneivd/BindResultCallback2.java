/*
 * Handles the reply to the binding submission from the express fragment and records the outcome as
 * key-value events under binding_gene_step5. A success records the state and the chosen courier's
 * English name, stores the result in the static bindInfo, and shows the completed page. A parsed
 * failure shows the server message. An empty reply, a failure reply or a network error only
 * records the fail event and leaves the page unchanged.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.GeneIDResultEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;

class BindResultCallback2 implements NetCallback {

    final BindGeneExpressFg fragment;

    BindResultCallback2(BindGeneExpressFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            GeneIDResultEntity result = gson.fromJson(response, GeneIDResultEntity.class);
            // Success needs both the flag and a non-null result. A true flag with a null result
            // takes the failure branch and shows jjk_resultMsg.
            if (result.isSuccess() && result.getResult() != null) {
                AnalyticsUtils.onEventKeyValue(fragment.getActivity(), "binding_gene_step5", "state", "success");
                // The courier event is sent only when one was selected; the success event is sent
                // either way.
                if (fragment.selectedExpress != null) {
                    AnalyticsUtils.onEventKeyValue(fragment.getActivity(), "binding_gene_step5", "logistics", fragment.selectedExpress.getEnName());
                }
                BindGeneIVDActivity.bindInfo = result.getResult();
                fragment.showCompletedPage();
            } else {
                fragment.showWrongMessage(result.jjk_resultMsg);
                AnalyticsUtils.onEventKeyValue(fragment.getActivity(), "binding_gene_step5", "state", "fail");
            }
        } else {
            AnalyticsUtils.onEventKeyValue(fragment.getActivity(), "binding_gene_step5", "state", "fail");
        }
    }

    @Override
    public void onFailure(String msg) {
        AnalyticsUtils.onEventKeyValue(fragment.getActivity(), "binding_gene_step5", "state", "fail");
    }

    @Override
    public void onNetworkError() {
        AnalyticsUtils.onEventKeyValue(fragment.getActivity(), "binding_gene_step5", "state", "fail");
    }
}
