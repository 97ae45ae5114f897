/*
 * Starts sharing flows. Product and lecture shares request share details from ApiSender, and
 * ShareInfoCallback then shows the ShareFragment dialog. share shows the dialog directly for an
 * entity the caller already has. shareToWeixin sends a bitmap to the Weixin client when one is
 * installed.
 */
package com.brarilin.middleware.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.ShareEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.pay.WeixinHandler;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.ui.common.ShareFragment;

public class ShareHelper {
    /**
     * Image for the current share, filled in asynchronously by ShareImageListener; every new share
     * clears it first.
     */
    public static Bitmap sharedBitmap = null;

    public static void shareProduct(FragmentActivity activity, String pdtId) {
        requestShare(activity, "" + pdtId, "PRODUCT", null);
    }

    public static void shareLecture(FragmentActivity activity, String lectureId) {
        requestShare(activity, lectureId, "LECTURE", null);
    }

    /**
     * Clearing both the bitmap and latest means an image still loading for an earlier share cannot
     * attach itself to this one.
     */
    public static void share(FragmentActivity activity, ShareEntity shareEntity) {
        sharedBitmap = null;
        ShareImageListener.latest = null;
        ShareFragment shareFragment = ShareFragment.newInstance(shareEntity);
        DialogUtils.showDialog(activity.getSupportFragmentManager(), shareFragment, ShareFragment.TAG);
    }

    /**
     * Shows a toast instead of sharing when no Weixin client is installed; otherwise it records
     * the channel, timeline or friend, before sending.
     */
    public static void shareToWeixin(Context context, boolean isTimeline, Bitmap bitmap) {
        if (!WeixinHandler.getInstance().isWeixinAvailable()) {
            AppUtils.showToast(context, context.getString(R.string.weixin_no_client));
        } else {
            AnalyticsUtils.trackShare(isTimeline ? "wx_timeline" : "wx_friend", "picture");
            WeixinHandler.getInstance().shareBitmap(context, isTimeline, bitmap);
        }
    }

    /**
     * Both callers pass a null image URL; the request uses the application context, and the reply
     * goes to ShareInfoCallback, which holds the activity.
     */
    private static void requestShare(FragmentActivity activity, String shareId, String type, String imageUrl) {
        ApiSender.getInstance().getShare(JJKApplication.getAppContext(), shareId, type, imageUrl, new ShareInfoCallback(activity));
    }
}
