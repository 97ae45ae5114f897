/*
 * Fills the display fields of BindGeneReSendFg from a GeneIDResultEntity response, masking part of
 * the phone number and, for id type 1, part of the id number. Each of the three callbacks first
 * dismisses the loading dialog.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.GeneIDResultEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class GeneIdResultCallback implements NetCallback {
    final  BindGeneReSendFg   fragment;

    GeneIdResultCallback(BindGeneReSendFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(result)) {
            GeneIDResultEntity entity = (new Gson()).fromJson(result, GeneIDResultEntity.class);
            if (entity.isSuccess()) {
                if (entity.getResult() != null) {
                    this.fragment.geneId = entity.getResult();
                    this.fragment.username_tv.setText(this.fragment.geneId.getUserName());
                    String phone = this.fragment.geneId.getPhoneNumber();
                    // A value shorter than 8 characters is shown unmasked; otherwise indexes 3 to
                    // 7 become five asterisks, so "12345678901" shows as "123*****901".
                    if (phone != null && phone.length() >= 8) {
                        phone = phone.substring(0, 3) + "*****" + phone.substring(8);
                    }
                    this.fragment.callnumber_tv.setText(phone);
                    int idtype = this.fragment.geneId.getIdType();
                    // The numeric type is turned back into a string for reportIdTypeFromCode,
                    // whose result is shown as the label.
                    this.fragment.idtype_tv.setText(AppUtils.reportIdTypeFromCode(idtype + ""));
                    String card = this.fragment.geneId.getIdNo();
                    // Only type 1 is masked, and it needs at least 14 characters: the first 6 and
                    // everything from index 14 stay, so "123456789012345678" shows as
                    // "123456********5678".
                    if (idtype == 1) {
                        card = card.substring(0, 6) + "********" + card.substring(14);
                    }

                    this.fragment.idcard_tv.setText(card);
                }
            }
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
