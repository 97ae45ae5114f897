// Stand-in for the Rong IM SDK's RongPushClient (not served by any registry): no push service can be reached here.
package io.rong.push;

import android.content.Context;

public class RongPushClient {

    /**
     * Registers with nothing: no push server exists here, so no push message ever arrives.
     */
    public static void registerMiPush(Context context, String appId, String appKey) {
    }
}
