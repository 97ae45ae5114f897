/*
 * Wraps the WeChat OpenSDK for payment and sharing behind a lazily created singleton. pay builds a
 * PayReq from the server's JSON and sends it. The outcome comes back when handleIntent2 feeds an
 * intent to the SDK, which calls onResp, and onResp maps the PayResp error code to a
 * WeixinPayResult for the single resultCallback. The share methods send web pages or images to a
 * chat or the timeline, with thumbnails shrunk by compressThumbnail. Each SDK use builds and
 * registers a fresh IWXAPI through createApi.
 */
package com.brarilin.middleware.pay;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.brarilin.JJKApplication;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.brarilin.middleware.utils.ShareHelper;
import com.brarilin.middleware.utils.StorageUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

public class WeixinHandler extends BroadcastReceiver implements IWXAPIEventHandler {

    private static final String TAG = WeixinHandler.class.getSimpleName();
    /**
     * Created on the first getInstance call. The pay callback lives on this one object, so only
     * one WeChat payment can be tracked at a time.
     */
    private static WeixinHandler instance;

    public enum WeixinPayResult {
        SUCCESS, CANCELED, NETWORK_ERROR, FAILED
    }

    public static class WeixinPayParams {
        public String tradeNo;
        /**
         * JSON from the server's pay result; pay reads appId, partnerId, prepayId, packageName,
         * noncestr, timestamp and sign from it.
         */
        public JSONObject payParams;
    }

    public interface WeixinResultCallback {
        void onPayResult(final WeixinPayResult status);
    }

    /**
     * Set by PayManager before pay and cleared by WeixinPayListener after a result; onResp drops
     * responses while it is null.
     */
    private WeixinResultCallback resultCallback;

    /**
     * Lazy creation without locking, so it expects calls from a single thread.
     */
    public static WeixinHandler getInstance() {
        if (instance == null) {
            instance = new WeixinHandler();
        }
        return instance;
    }

    /**
     * True only if WeChat is installed and supports the API; any SDK exception gives false.
     */
    public boolean isWeixinAvailable() {
        try {
            final IWXAPI api = createApi();
            return api.isWXAppInstalled() && api.isWXAppSupportAPI();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The thumbnail comes from ShareHelper.sharedBitmap when that is set, and otherwise from the
     * defaultThumb resource sampled to fit 100x100. timeline selects WXSceneTimeline over
     * WXSceneSession and opens the WeChat app first. Every exception is swallowed, so a failure is
     * silent.
     */
    public void shareWebpage(final String title, final String description, final String url, int defaultThumb, final boolean timeline) {
        try {
            WXWebpageObject webObj = new WXWebpageObject();
            webObj.webpageUrl = url;

            WXMediaMessage msgObj = new WXMediaMessage();
            msgObj.mediaObject = webObj;
            msgObj.title = title;
            msgObj.description = description;

            if (ShareHelper.sharedBitmap != null) {
                msgObj.thumbData = compressThumbnail(ShareHelper.sharedBitmap);
            } else {
                Bitmap thumbImg = decodeSampledBitmap(defaultThumb, 100, 100);
                msgObj.thumbData = compressThumbnail(thumbImg);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag is the type prefix followed by the current time in milliseconds.
            req.transaction = buildTransaction("webpage");
            req.message = msgObj;
            req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

            final IWXAPI api = createApi();
            if (timeline) {
                api.openWXApp();
            }
            api.sendReq(req);
        } catch (Exception e) {
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80 to mashare.jpg in the image directory, replacing any
     * earlier share, then shares that file. Any exception ends the share silently.
     */
    public void shareBitmap(final Context context, final boolean timeline, final Bitmap bitmap) {
        try {
            String imagePath = StorageUtils.getImageDir() + "/mashare.jpg";
            FileOutputStream fileOut = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOut);
            fileOut.flush();
            fileOut.close();
            shareImageFile(context, timeline, imagePath);
        } catch (Exception e) {
        }
    }

    /**
     * For a chat share it launches WeChat's share-image activity through ACTION_SEND with a file
     * URI. For the timeline it sends a WXImageObject with the path and a thumbnail decoded from
     * the file.
     */
    private void shareImageFile(final Context context, final boolean timeline, final String imageFile) {
        try {
            if (!timeline) {
                Intent share = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                share.setComponent(comp);
                share.setAction(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imageFile)));
                context.startActivity(share);
            } else {
                WXImageObject imgObj = new WXImageObject();
                imgObj.imagePath = imageFile;

                WXMediaMessage msgObj = new WXMediaMessage();
                msgObj.mediaObject = imgObj;

                Bitmap bmp = BitmapFactory.decodeFile(imageFile);
                msgObj.thumbData = compressThumbnail(bmp);
                // The decoded full image is recycled once its thumbnail bytes exist, because only
                // those bytes are sent.
                bmp.recycle();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msgObj;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;

                final IWXAPI api = createApi();
                if (timeline) {
                    api.openWXApp();
                }
                api.sendReq(req);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the type prefix plus System.currentTimeMillis(), or just the time when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    public void setResultCallback(WeixinResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * optString turns a missing key into an empty string, and the request is still sent. The
     * outcome arrives asynchronously through onResp, not from this call.
     */
    public void pay(final WeixinPayParams payParams) {
        PayReq req = new PayReq();
        req.appId = payParams.payParams.optString("appId");
        req.partnerId = payParams.payParams.optString("partnerId");
        req.prepayId = payParams.payParams.optString("prepayId");
        req.packageValue = payParams.payParams.optString("packageName");
        req.nonceStr = payParams.payParams.optString("noncestr");
        req.timeStamp = payParams.payParams.optString("timestamp");
        req.sign = payParams.payParams.optString("sign");

        final IWXAPI api = createApi();
        api.sendReq(req);
    }

    /**
     * Encodes as JPEG at quality 100, 80, 60, 40, 20 and 0 and stops at the first result of at
     * most 32 KB. If even quality 0 is larger, those bytes are returned anyway.
     */
    private byte[] compressThumbnail(final Bitmap img) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        while (quality >= 0) {
            baos.reset();
            img.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (baos.size() <= 32 * 1024) {
                break;
            }
            quality -= 20;
        }
        byte[] bytes = baos.toByteArray();
        IoUtils.closeSilently(baos);
        return bytes;
    }

    /**
     * Decodes bounds only first, then raises inSampleSize by one until both sides fit the request,
     * and decodes in RGB_565. For example, a 250x180 resource with a 100x100 request stops at 3,
     * since 83x60 fits. Returns null for a non-positive size or on any exception.
     */
    public static Bitmap decodeSampledBitmap(final int resId, final int reqWidth, final int reqHeight) {
        if (reqWidth <= 0 || reqHeight <= 0) {
            return null;
        }
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(JJKApplication.getContext().getResources(), resId, options);

            // Calculate inSampleSize
            options.inSampleSize = 1;
            int width = options.outWidth, height = options.outHeight;
            while (width > reqWidth || height > reqHeight) {
                options.inSampleSize += 1;
                width = options.outWidth / options.inSampleSize;
                height = options.outHeight / options.inSampleSize;
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            return BitmapFactory.decodeResource(JJKApplication.getContext().getResources(), resId, options);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Creates and registers a new IWXAPI with the app id on every call; nothing is cached.
     */
    public IWXAPI createApi() {
        final IWXAPI api = WXAPIFactory.createWXAPI(JJKApplication.getContext(), "YOUR_WEIXIN_APP_ID", false);
        api.registerApp("YOUR_WEIXIN_APP_ID");

        return api;
    }

    /**
     * Registers the app with the WeChat SDK whenever this receiver gets a broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 将应用注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WEIXIN_APP_ID");
    }

    /**
     * Requests initiated from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resultCallback == null) {
            return;
        }
        if (resp instanceof PayResp) {
            PayResp payResp = (PayResp) resp;
            switch (payResp.errCode) {
                case 0:
                    resultCallback.onPayResult(WeixinPayResult.SUCCESS);
                    break;
                case -1:
                    resultCallback.onPayResult(WeixinPayResult.FAILED);
                    break;
                case -2:
                    resultCallback.onPayResult(WeixinPayResult.CANCELED);
                    break;
                case -3:
                    resultCallback.onPayResult(WeixinPayResult.NETWORK_ERROR);
                    break;
                default:
                    resultCallback.onPayResult(WeixinPayResult.FAILED);
                    break;
            }
        }
    }

    /**
     * Reached through PayManager.handleWeixinIntent with the intent WeChat delivers; the SDK then
     * calls onReq or onResp on this instance.
     */
    public void handleIntent2(Intent intent) {
        final IWXAPI api = createApi();
        api.handleIntent(intent, this);
    }
}
