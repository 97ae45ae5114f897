/*
 * Handles the two download outcomes that UpdateDownloadCallback posts on the service's handler.
 * Code 0 replaces the progress notification with an auto-cancelling failure notice and stops the
 * service. Code 1 builds a view intent for the downloaded APK and shows a success notice that
 * opens it when tapped. It then launches the installer at once, stops the service and cancels the
 * notice. Other codes are ignored. Both notices reuse the notification_item layout id, so they
 * replace the progress notification that UpdateService posted.
 */
package com.brarilin.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.brarilin.R;

class UpdateHandler extends Handler {

    final UpdateService service;

    UpdateHandler(UpdateService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:// 下载失败
                service.notification = new Notification.Builder(service).setSmallIcon(R.drawable.launcher_logo)
                        .setContentTitle(UpdateService.appTitle).setContentInfo(service.getString(R.string.down_fail))
                        .setContentIntent(null).setWhen(System.currentTimeMillis()).getNotification();
                //更新图标通知

                service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                service.notificationManager.notify(R.layout.notification_item, service.notification);
                service.stopSelf();
                break;
            case 1:// 下载成功
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The path is rebuilt from ApkDownloader's folder and file name, the same place
                // DownloadThread writes to.
                i.setDataAndType(Uri.parse("file://" + ApkDownloader.getInstance().getDownloadFolder() + "/" + ApkDownloader.apkFileName),
                        "application/vnd.android.package-archive");
                service. pendingIntent = PendingIntent.getActivity(service, 0, i, 0);
                service. notification = new Notification.Builder(service).setSmallIcon(R.drawable.launcher_logo)
                        .setContentTitle(UpdateService.appTitle)
                        .setContentInfo(service.getString(R.string.down_sucess))
                        .setContentIntent(service.pendingIntent).setWhen(System.currentTimeMillis()).getNotification();
                service. notification.flags = Notification.FLAG_AUTO_CANCEL;
                //更新图标通知
                service. notificationManager.notify(R.layout.notification_item, service.notification);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(i);
                service.stopSelf();
                // The installer has already been started, so the success notice is removed right
                // after being posted.
                service. notificationManager.cancel(R.layout.notification_item);// 将下载任务从任务栏移除
                break;
        }

    }
}
