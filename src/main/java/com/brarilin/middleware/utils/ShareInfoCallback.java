/*
 * Turns the share-info JSON response into a ShareEntity, tags its URL, fills in a default title
 * and icon, and shows the share dialog. Any image is loaded in the background into
 * ShareHelper.sharedBitmap, so the dialog can appear before the image arrives.
 */
package com.brarilin.middleware.utils;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.ShareEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.ui.common.ShareFragment;

final class ShareInfoCallback implements NetCallback {
    final FragmentActivity activity;

    ShareInfoCallback(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
    }

    @Override
    public void onSuccess(String resp) {
        Gson gson = new Gson();
        ShareEntity shareEntity = gson.fromJson(resp, ShareEntity.class);

        // Adds the ro=wx parameter with the right separator: "/p?id=3" becomes "/p?id=3&ro=wx",
        // and "/p" becomes "/p?ro=wx".
        if (!TextUtils.isEmpty(shareEntity.url)) {
            if (shareEntity.url.contains("?")) {
                shareEntity.url += "&ro=wx";
            } else {
                shareEntity.url += "?ro=wx";
            }
        }
        // Uses the app name as the title when the response has none.
        if (TextUtils.isEmpty(shareEntity.title)) {
            shareEntity.title = activity.getString(R.string.app_name);
        }

        // Resets both fields before creating the new listener, so an older listener no longer
        // matches latest and its image is ignored.
        ShareHelper.sharedBitmap = null;
        ShareImageListener.latest = null;
        if (!TextUtils.isEmpty(shareEntity.imageUrl)) {
            String url = shareEntity.imageUrl;
            // The image is loaded at about 100 by 100 pixels; completion sets sharedBitmap only if
            // this listener is still the latest.
            ImageLoader.getInstance().loadImage(url, new ImageSize(100, 100), new ShareImageListener(this));
        }
        shareEntity.drawableId = R.drawable.launcher_logo;
        ShareFragment shareFragment = ShareFragment.newInstance(shareEntity);
        DialogUtils.showDialog(activity.getSupportFragmentManager(), shareFragment, ShareFragment.TAG);
    }

    @Override
    public void onFailure(String reason) {
        // Failures and network errors show the same short toast, and no dialog is shown.
        ToastUtils.showToast(activity, "获取分享信息失败", 0);
    }

    @Override
    public void onNetworkError() {
        ToastUtils.showToast(activity, "获取分享信息失败", 0);
    }
}
