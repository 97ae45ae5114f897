/*
 * Handles the server's reply to the IM token request. It parses the JSON, stores a non-empty token
 * on UserEntity and connects with it using the IMManager's context; failures are only logged.
 */
package com.brarilin.ui.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarilin.entity.IMtokenEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.Logger;

class IMTokenCallback implements NetCallback {

    final IMManager manager;

    IMTokenCallback(IMManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String objeck) {
        if (!TextUtils.isEmpty(objeck)) {


            try {
                Gson gson = new Gson();
                IMtokenEntity imTokenEntity = gson.fromJson(objeck,
                        IMtokenEntity.class);
                // A missing entity or empty token leaves the stored token unchanged and makes no
                // connect attempt.
                if (imTokenEntity != null && !TextUtils.isEmpty(imTokenEntity.getToken())) {
                    UserEntity.getInstance().setIMtoken(imTokenEntity.getToken());
                    ChatManager.connect(imTokenEntity.getToken(), manager.context);
                }
            } catch (JsonSyntaxException e) {

            }

        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // No retry happens here; the next connectIm call will request a token again while none is
        // stored.
        Logger.warn("IMManager", "++++onFailure+++" + errorMsg);
    }

    @Override
    public void onNetworkError() {
        Logger.warn("IMManager", "++++onException+++");
    }
}
