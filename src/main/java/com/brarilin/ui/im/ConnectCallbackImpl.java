/*
 * Receives the outcome of ChatManager.connect. On success it marks the connection live with state
 * 8, runs ChatManager's init again and installs ConnectionStatusHandler to track later changes; a
 * bad token or any other error is only logged.
 */
package com.brarilin.ui.im;

import android.content.Context;

import com.brarilin.middleware.utils.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

final class ConnectCallbackImpl extends RongIMClient.ConnectCallback {
    final Context context;

    ConnectCallbackImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Object o) {
        // The kit delivers the connected user id as an Object, which is cast to String here.
        onConnected((String) o);
    }

    @Override
    public void onTokenIncorrect() {
        //Token 错误

        Logger.log(">>>>IM>>>>>:", "-----------TokenIncorrect----------", 3);
    }

    public void onConnected(String userId) {

        ChatManager.connectionState = 8;

        // ChatManager's init runs again only when the kit instance exists, and the state is
        // written as 8 both before and after that step.
        if (RongIM.getInstance() != null) {
            ChatManager.reinit(context);
        }

        RongIM.setConnectionStatusListener(new ChatManager.ConnectionStatusHandler());

        ChatManager.connectionState = 8;
        Logger.log(">>>>IM>>>>>:", "-----------SUCCESS----------", 3);

    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {


        Logger.log(">>>>IM>>>>>:", "-----------ERROR----------", 3);

    }
}
