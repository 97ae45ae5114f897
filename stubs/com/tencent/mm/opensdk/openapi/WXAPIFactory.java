// Stand-in for the WeChat OpenSDK's WXAPIFactory (not served by any registry): WeChat is never installed here; requests are recorded and a pay is answered "cancelled" unless a test sets otherwise.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every IWXAPI shares one state, as they would share one WeChat app: a PayReq leaves a PayResp
 * that the next handleIntent hands to its handler.
 */
public class WXAPIFactory {
    private static boolean installed;
    private static int payErrCode = -2;
    private static final List<BaseReq> sentRequests = new ArrayList<BaseReq>();
    private static PayResp pendingResp;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi();
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi();
    }

    /** For tests: pretend WeChat is (or is not) installed. */
    public static void setWXAppInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    /** For tests: the errCode later pays are answered with (0 paid, -1 failed, -2 cancelled). */
    public static void setPayErrCode(int errCode) {
        payErrCode = errCode;
    }

    /** For tests: every request sent so far, oldest first. */
    public static List<BaseReq> getSentRequests() {
        return Collections.unmodifiableList(sentRequests);
    }

    private static class StandInApi implements IWXAPI {

        @Override
        public void registerApp(String appId) {
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return installed;
        }

        @Override
        public void openWXApp() {
        }

        @Override
        public void sendReq(BaseReq req) {
            sentRequests.add(req);
            if (req instanceof PayReq) {
                pendingResp = new PayResp();
                pendingResp.errCode = payErrCode;
            }
        }

        @Override
        public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (pendingResp != null) {
                PayResp resp = pendingResp;
                pendingResp = null;
                handler.onResp(resp);
            }
        }
    }
}
