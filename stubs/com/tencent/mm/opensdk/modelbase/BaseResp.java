// Stand-in for the WeChat OpenSDK's BaseResp (not served by any registry): WeChat's answer to a request (0 ok, -1 failed, -2 cancelled, -3 network error).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
