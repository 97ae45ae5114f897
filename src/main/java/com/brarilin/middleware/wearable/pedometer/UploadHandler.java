/*
 * Handles the two outcomes of an upload pass on the thread whose Looper it was created on. Code 1
 * hands service.pendingData, with the user and activity ids, to ApiSender. Code 2 sets canUpload
 * back to true and posts a null result. Other codes are ignored.
 */
package com.brarilin.middleware.wearable.pedometer;

import android.os.Handler;
import android.os.Message;

import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.Logger;

class UploadHandler extends Handler {
    final UploadService service;

    UploadHandler(UploadService service) {
        super();
        this.service = service;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1: // upload
                ApiSender.getInstance().uploadPedometerSteps(service.userId, service.activityId, service.pendingData, service);
                break;

            case 2: // nothing to upload, allow the next upload
                Logger.info("UploadService", "kbg, set flag = true");
                service.canUpload = true;
                service.postResult(null);
                break;
        }
    }
}
