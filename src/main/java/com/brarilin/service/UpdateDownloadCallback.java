/*
 * Bridges download events to UpdateService. Success posts what code 1 and failure posts code 0 to
 * the service's handler, which UpdateHandler turns into the final notification. Progress events
 * redraw the ongoing notification directly.
 */
package com.brarilin.service;

import com.brarilin.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class UpdateDownloadCallback extends RequestCallBack<File> {

	final UpdateService service;

	UpdateDownloadCallback(UpdateService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(ResponseInfo<File> fileResponseInfo) {
		// 表示下载已完成
		service.handler.obtainMessage(1).sendToTarget();
	}

	@Override
	public void onFailure(HttpException httpException, String s) {
		// 表明下载已失败
		service.handler.obtainMessage(0).sendToTarget();
	}


	/**
	 * The percent is current*100/total in long arithmetic; for example, 512 of 2048 bytes gives
	 * 25. The same value goes to the bar, whose maximum is 100. The view is reattached and posted
	 * under the same id, so the existing notification is replaced rather than duplicated.
	 */
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// 下载过程中，动态更新notification中显示的文字
		service.notificationView.setTextViewText(R.id.notificationTitle, UpdateService.appTitle + " "+ service. getString(R.string.is_downing) + current * 100L / total + "%");
		service.notificationView.setProgressBar(R.id.pb_notificationProgress, 100, (int) (current * 100 / total), false);
		service. notification.contentView = service.notificationView;
		service. notificationManager.notify(R.layout.notification_item, service.notification);
		super.onLoading(total, current, isUploading);
	}
}
