/*
 * Entry point for chat setup. registerPush prepares push and the kit, connectIm connects with a
 * stored token or first requests one, and IMTokenCallback finishes that request by connecting.
 * handlePushClick sends notification taps through SplashActivity when the app is in the
 * background. pendingPushMessage is a static slot that ChatManager.init consumes by opening the
 * consult screen.
 */
package com.brarilin.ui.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brarilin.JJKApplication;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.SplashActivity;

import io.rong.imkit.RongIM;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

public class IMManager {
    /**
     * Read and set to null by ChatManager.init while holding the application class lock.
     */
    public static PushNotificationMessage pendingPushMessage;


    public static IMManager instance = new IMManager();

    /**
     * Returns true only when the app is in the background and SplashActivity has been started with
     * the push message under key_rong_message. Otherwise, or if anything throws, it returns false.
     * CLEAR_TOP with NEW_TASK lets the splash screen start from a non-activity context on top of a
     * fresh task.
     */
    public static boolean handlePushClick(Context context, PushNotificationMessage pushNotificationMessage) {
        try {
            Logger.warn("IMManager", "[jdoe] Rong Message clicked isAppIsBackground:  "+ AppUtils.isAppInBackground(context));
            if(AppUtils.isAppInBackground(context)) {
                Intent intent = new Intent();
                intent.setClass(context, SplashActivity.class);
                intent.putExtra("key_rong_message", pushNotificationMessage);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Push registration runs before RongIM.init.
     */
    public static void registerPush(Context context) {
        RongPushClient.registerMiPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        RongIM.init(context);
    }

    private NetCallback tokenCallback = new IMTokenCallback(this);
    /**
     * Taken when the singleton is built at class load, so the application context must already
     * exist when IMManager is first used.
     */
    Context context = JJKApplication.getAppContext();

    public static IMManager getInstance() {
        return instance;
    }


    /**
     * Returns at once if the state is already 8. Otherwise it runs ChatManager's init, then
     * connects with the stored token, or asks the server for one and lets tokenCallback connect
     * when the reply arrives.
     */
    public void connectIm() {

        if (ChatManager.getConnectionState() == 8) return;

        ChatManager.init(context);

        String imToken = UserEntity.getInstance().getIMtoken();
        if (!TextUtils.isEmpty(imToken)) {
            ChatManager.connect(imToken, context);
        } else {
            String idNo = UserEntity.getInstance().getIdNo();
            String idType = UserEntity.getInstance().getUserIdtype();
            // With no id number on the user, the token request uses type "0" and a fixed id
            // instead of the user's own.
            if (TextUtils.isEmpty(idNo)) {
                ApiSender.getInstance().getImToken(context, "0", "demo888", tokenCallback);
            } else {
                ApiSender.getInstance().getImToken(context, idType, idNo, tokenCallback);
            }
        }

    }

}
