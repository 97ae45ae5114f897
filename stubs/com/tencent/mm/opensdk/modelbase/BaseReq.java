// Stand-in for the WeChat OpenSDK's BaseReq (not served by any registry): a request handed to IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
