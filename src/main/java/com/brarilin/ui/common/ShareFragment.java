/*
 * Bottom-anchored dialog that offers two Weixin share targets and a cancel button for one
 * ShareEntity. newInstance stores the entity in a field. onCreateView wires all three buttons to
 * onClick and records the window size, and onResume applies that size together with bottom
 * gravity. Every click first goes through showDialog, then shares to friends or the timeline if an
 * entity is set.
 */
package com.brarilin.ui.common;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.brarilin.R;
import com.brarilin.entity.ShareEntity;
import com.brarilin.middleware.pay.WeixinHandler;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DeviceUtils;
import com.brarilin.middleware.utils.DialogUtils;
import com.brarilin.middleware.utils.ToastUtils;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;

/**
 * 分享dialog
 */
public class ShareFragment extends DialogFragment implements View.OnClickListener {

    private ShareEntity shareEntity;
    private int windowWidth;
    private int windowHeight;
    public static final String TAG = ShareFragment.class.getSimpleName();

    public static ShareFragment newInstance(ShareEntity shareEntity) {
        ShareFragment shareFragment = new ShareFragment();
        // The entity is kept only in a field, not in the fragment arguments, so a fragment the
        // system recreates has a null entity and its clicks do nothing beyond showDialog.
        shareFragment.shareEntity = shareEntity;
        return shareFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().setTitle(R.string.share_to);
        View v = inflater.inflate(R.layout.share_fragment, container, false);
        v.findViewById(R.id.share_to_weixin_friends).setOnClickListener(this);
        v.findViewById(R.id.share_to_weixin_timeline).setOnClickListener(this);
        v.findViewById(R.id.cancel_tv).setOnClickListener(this);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 设置宽度为屏宽, 靠近屏幕底部。
        windowWidth = DeviceUtils.getScreenWidth();
        // The 110 dp height is converted to pixels here and applied, together with the width, in
        // onResume.
        windowHeight = AppUtils.dpToPx(110.0F);
        return v;
    }

    @Override
    public void onClick(View v) {
        // Runs on every click, cancel included, before the null check, so the cancel button gets
        // no other handling.
        showDialog();
        if (shareEntity == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.share_to_weixin_friends:
                shareToWeixin(false);
                break;
            case R.id.share_to_weixin_timeline:
                shareToWeixin(true);
                break;
            default:
                break;
        }
    }

    private void shareToWeixin(boolean isTimeline) {
        // Without an available client only a long toast is shown, and nothing is tracked or
        // shared.
        if (!WeixinHandler.getInstance().isWeixinAvailable()) {
            ToastUtils.showToast(getActivity(), getString(R.string.weixin_no_client), Toast.LENGTH_LONG);
        } else {
            // For the timeline, a title equal to the app name is replaced by the description. This
            // changes the shared entity itself, so a later share from this dialog sees the new
            // title.
            if (isTimeline && shareEntity.title.equals(getString(R.string.app_name))) {
                shareEntity.title = shareEntity.description;
            }

            // Tracking uses the same timeline flag and URL as the share call that follows.
            AnalyticsUtils.trackShare(isTimeline ? "wx_timeline" : "wx_friend", shareEntity.url);
            WeixinHandler.getInstance().shareWebpage(shareEntity.title, shareEntity.description,
                    shareEntity.url, shareEntity.drawableId, isTimeline);
        }
    }

    private void showDialog() {
        DialogUtils.dismissDialog(getFragmentManager(), TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has run by now, so windowWidth and windowHeight hold the screen width and
        // the converted 110 dp height.
        Window window = getDialog().getWindow();
        window.setLayout(windowWidth, windowHeight);
        window.setGravity(Gravity.BOTTOM);
    }
}
