/*
 * Reports an APK download to the update progress dialog. onLoading moves the progress bar and
 * percentage text as bytes arrive. onFailure shows the restart control and a failure message.
 * onSuccess launches a view intent that opens the downloaded package for installation.
 */
package com.brarilin.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarilin.service.ApkDownloader;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class UpdateDownloadCallback extends RequestCallBack<File> {
    final UpdateVirsionProgressDialog dialog;

    UpdateDownloadCallback(UpdateVirsionProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ResponseInfo<File> fileResponse) {
        Intent intent = new Intent();
        intent.addFlags(268435456);
        intent.setAction("android.intent.action.VIEW");
        // The file URI is rebuilt from the downloader's folder and apkFileName rather than taken
        // from the response, so it only points at the download if the file was saved under exactly
        // that path.
        intent.setDataAndType(Uri.parse("file://" + ApkDownloader.getInstance().getDownloadFolder() + "/" + ApkDownloader.apkFileName), "application/vnd.android.package-archive");
        this.dialog.startActivity(intent);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Revealing the restart view is the only recovery path offered here; the progress bar
        // keeps its last value.
        this.dialog.restart_tv.setVisibility(View.VISIBLE);
        this.dialog.progress_tv.setText("下载失败");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        this.dialog.mProgressBar.setMax(100);
        // Percent is computed in long arithmetic before the int cast, with the multiply before the
        // divide so small ratios survive: total 2,000,000 and current 500,000 give
        // 100*500000/2000000 = 25.
        this.dialog.mProgressBar.setProgress((int) ((100 * current) / total));
        this.dialog.progress_tv.setText("正在下载" + ((int) ((100 * current) / total)) + "%");
        super.onLoading(total, current, isUploading);
    }
}
