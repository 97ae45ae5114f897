/*
 * Completes a set-default request, and every outcome dismisses the loading dialog. On a successful
 * BaseCommonResult, the chosen address becomes the only one with isDefault 1 in the activity's
 * list, the adapter is refreshed, and the DAO records the same id. An unsuccessful result shows
 * its jjk_resultMsg as a toast, while failures and network errors only close the dialog.
 */
package com.brarilin.ui.usercenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.middleware.database.UserAddressDao;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class SetDefaultCallback  implements NetCallback {
    final SetDefaultAddressListener parent;
    final UserAddressEntity address;

    SetDefaultCallback(SetDefaultAddressListener parent, UserAddressEntity address) {
        this.parent = parent;
        this.address = address;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        Gson gson = new Gson();
        BaseCommonResult result = gson.fromJson(response, BaseCommonResult.class);
        if (result != null) {
            if (!result.isSuccess()) {
                Toast.makeText(parent.activity.getApplicationContext(), result.jjk_resultMsg, Toast.LENGTH_SHORT).show();
            } else {
                final String defaultId = address.getId();
                if (!TextUtils.isEmpty(defaultId)) {
                    // With addresses whose ids are a, b and c and b chosen, the loop leaves b at 1
                    // and a and c at 0, whatever they held before.
                    for (UserAddressEntity item : parent.activity.addresses) {
                        if (defaultId.equals(item.getId())) {
                            item.setIsDefault(1);
                        } else {
                            item.setIsDefault(0);
                        }
                    }
                }
                // This refresh and the DAO call run even when the id is empty and the loop was
                // skipped.
                parent.activity.addressAdapter.notifyDataSetChanged();
                UserAddressDao.getInstance().setDefault(defaultId);
            }
        }
    }

    @Override
    public void onFailure(String response) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
