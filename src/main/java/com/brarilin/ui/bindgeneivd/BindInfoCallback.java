/*
 * Handles the reply to the bind-status request of the gene binding activity. A non-empty reply is
 * parsed with Gson into GeneIDResultEntity. Its result is stored in the activity's static
 * bindInfo, and its bind status is mapped through toStepIndex to the step the activity shows. Each
 * outcome first dismisses the loading dialog. A parse exception, a failure reply or a network
 * error shows the same toast and switches to a new scan-code fragment.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.entity.GeneIDResultEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class BindInfoCallback implements NetCallback {
    final BindGeneIVDActivity activity;

    BindInfoCallback(BindGeneIVDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        // An empty reply only closes the dialog. So does a parsed entity that is unsuccessful or
        // has a null result: no toast appears and the current screen stays.
        if (!TextUtils.isEmpty(response)) {
            try {
                Gson gson = new Gson();
                GeneIDResultEntity result = gson.fromJson(response, GeneIDResultEntity.class);
                if (result.isSuccess() && result.getResult() != null) {
                    BindGeneIVDActivity.bindInfo = result.getResult();
                    final int index = activity.toStepIndex(result.getResult().getBindStatus());
                    activity.showStep(index);
                }
            } catch (Exception e) {
                Toast.makeText(activity.getBaseContext(), "获取绑定信息失败", Toast.LENGTH_SHORT).show();
                activity.switchFragment(null, new BindGeneScanCodeFg());
            }
        }
    }

    /**
     * 获取绑定信息失败
     */
    @Override
    public void onFailure(String msg) {
        AppUtils.dismissLoadingDialog();
        Toast.makeText(activity.getBaseContext(), "获取绑定信息失败", Toast.LENGTH_SHORT).show();
        activity.switchFragment(null, new BindGeneScanCodeFg());
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        Toast.makeText(activity.getBaseContext(), "获取绑定信息失败", Toast.LENGTH_SHORT).show();
        activity.switchFragment(null, new BindGeneScanCodeFg());
    }

}
