/*
 * Fills the other-report detail screen from the server's JSON reply. On success the reply is
 * parsed into PhotoReportResult and kept on the activity. Its type sets the title, and its title
 * and content fill two text views. Each picture URL becomes a fixed-size thumbnail in the pictures
 * layout, and a tap on a thumbnail opens the gallery through PhotoClickListener, which reads the
 * same stored reportResult. Failures and network errors are only logged.
 */
package com.brarilin.ui.medicalrecord;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.brarilin.entity.PhotoReportResult;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.Logger;

/**
 * Classname OtherMedicalRecordDetailActivity$1 <br/>
 */
class OtherReportDetailCallback implements NetCallback {
    final OtherMedicalRecordDetailActivity activity;

    OtherReportDetailCallback(OtherMedicalRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String failure) {
        Logger.warn(activity.TAG, "kbg, getOtherReportDetailFromServer, onFailure, failure:" + failure);
    }

    @Override
    public void onNetworkError() {
        Logger.warn(activity.TAG, "kbg, getOtherReportDetailFromServer, onException");
    }

    @Override
    public void onSuccess(String result) {
        int i = 0;
        Logger.warn(activity.TAG, "kbg, getOtherReportDetailFromServer, onComplete, response:" + result);
        try {
            // The parsed result is stored on the activity before the views are filled, so that
            // PhotoClickListener can later read the full picture list from it.
            activity.reportResult = (PhotoReportResult) new Gson().fromJson(result, PhotoReportResult.class);
            activity.setTitleByType(activity.reportResult.type);
            activity.contentTv.setText(activity.reportResult.title);
            activity.diagnosisTv.setText(activity.reportResult.content);
            // Clearing first keeps thumbnails from piling up when the detail is loaded more than
            // once.
            activity.multiPicsLayout.removeAllViews();
            while (i < activity.reportResult.pics.size()) {
                final String url = activity.reportResult.pics.get(i).picurl;
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoaderHelper.displayImage(url, imageView);
                // Each thumbnail is 250 by 300 with margins of 50 above and below and 80 on the
                // left. LayoutParams takes raw pixels, so the size on screen changes with screen
                // density.
                LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(250, 300);
                ll_params.topMargin = 50;
                ll_params.leftMargin = 80;
                ll_params.rightMargin = 0;
                ll_params.bottomMargin = 50;
                imageView.setLayoutParams(ll_params);
                imageView.setTag(Boolean.valueOf(false));
                // Each thumbnail captures its own URL, so the gallery opens at the picture that
                // was tapped.
                imageView.setOnClickListener(new PhotoClickListener(this, url));
                activity.multiPicsLayout.addView(imageView);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
