// Stand-in for the WeChat OpenSDK's IWXAPI (not served by any registry): the app's handle on WeChat; see WXAPIFactory for how it answers.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    void registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    void openWXApp();

    void sendReq(BaseReq req);

    void handleIntent(Intent intent, IWXAPIEventHandler handler);
}
