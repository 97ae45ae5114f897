/*
 * Started service that downloads an app update and hands it to the installer. Callers build the
 * start intent with newIntent, which stores the URL under key_down_url. onStartCommand reads the
 * URL, posts an ongoing progress notification and starts the download through ApkDownloader. The
 * notification fields are package-visible so that UpdateDownloadCallback can redraw progress and
 * UpdateHandler can post the final notice. The service cannot be bound, and UpdateHandler calls
 * stopSelf once a result arrives.
 */
package com.brarilin.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.brarilin.R;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class UpdateService extends Service{

	/**
	 * Shared notification state. The progress callback updates it and the handler replaces it,
	 * always under the id R.layout.notification_item.
	 */
	Notification notification;
	NotificationManager notificationManager;
	PendingIntent pendingIntent;
	RemoteViews notificationView;
	static String appTitle="平衡体检";

	private RequestCallBack<File> downloadCallback = new UpdateDownloadCallback(this);
	private static String downloadUrl;

	public static Intent newIntent(Context context, String downloadUrlArg){
		Intent intent=new Intent(context,UpdateService.class);
		intent.putExtra("key_down_url",downloadUrlArg);
		return intent;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent starts no download.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}
		this.downloadUrl = intent.getStringExtra("key_down_url");
		showNotification();
		ApkDownloader.getInstance().download(downloadUrl,downloadCallback);

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Created with no looper argument, so it is bound to the thread that constructs the service.
	 * Results posted from the download thread are therefore handled on that thread.
	 */
	final Handler handler = new UpdateHandler(this);

	// 显示notification
	public void showNotification() {
		// Must run before the download starts, because the progress callback writes into the
		// notificationView and notificationManager set here. FLAG_ONGOING_EVENT keeps the notice
		// from being dismissed, and the bar starts at 0 of 100.
		notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.launcher_logo)
				.setTicker(appTitle+getString(R.string.is_downing))
				.setWhen(System.currentTimeMillis()).getNotification();
		notification.flags = Notification.FLAG_ONGOING_EVENT;

		notificationView = new RemoteViews(getPackageName(),R.layout.notification_item);

		notificationView.setTextViewText(R.id.notificationTitle,appTitle+ " "+getString(R.string.is_downing)+"0%");
		// 指定进度条的最大值以及当前值

		notificationView.setProgressBar(R.id.pb_notificationProgress, 100, 0,false);
		notification.contentView = notificationView;

		// 将下载任务添加到任务栏中
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.notify(R.layout.notification_item, notification);
	}

}
