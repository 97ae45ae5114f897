/*
 * Started service that runs at most one upload at a time. onStartCommand stores the user and
 * activity ids from the intent extras, takes the app's shared BluetoothLeService, and, when
 * canUpload is true, clears it and starts UploadTask on a new thread. As the NetCallback, its
 * success, failure and network-error methods each set canUpload back to true and post an
 * UploadEvent on EventBus. The event carries a parsed BaseCommonResult only when a successful
 * response has a body, and null otherwise. Success also saves uploadTime into UserEntity, so that
 * field must be set before the request completes.
 */
package com.brarilin.middleware.wearable.pedometer;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.entity.PedometerVo;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.Logger;

import io.rong.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.List;

public class UploadService extends Service implements NetCallback {
    /**
     * Gate for a single running upload: false from thread start until one of the NetCallback
     * methods runs.
     */
    Boolean canUpload;
    Handler handler = new UploadHandler(this);
    BluetoothLeService bluetoothService;

    String userId;
    String activityId;

    List<PedometerVo> pedometerRecords;
    String uploadTime;
    String pendingData;

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        canUpload = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info("UploadService", "==============onStartCommand================, flag:" + canUpload);
        // A null intent leaves every field untouched and starts no upload.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // These are overwritten on every start, even while an upload is already running.
        userId = intent.getStringExtra("key_userid");
        activityId = intent.getStringExtra("key_activityid");
        bluetoothService = JJKApplication.bluetoothLeService;

        // Example: a second start during an upload finds canUpload false and starts no new thread.
        if (canUpload) {
            canUpload = false;
            new Thread(new UploadTask(this)).start();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Divides by 100 and keeps two decimals: 1234 gives "12.34" and 5 gives "0.05". The decimal
     * separator follows the default locale.
     */
    String formatValue(float value) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value / 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String response) {
        // uploadTime is recorded only on success; failures leave the previous value in UserEntity.
        UserEntity.getInstance().setUploadTime(uploadTime);
        canUpload = true;
        Logger.info("UploadService", "=====================upload complete====================");

        // A null or empty body gives a null result; a malformed body makes Gson throw here, after
        // canUpload has already been reset.
        if (!TextUtils.isEmpty(response)) {
            BaseCommonResult result = new Gson().fromJson(response, BaseCommonResult.class);
            postResult(result);
        } else {
            postResult(null);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        canUpload = true;
        postResult(null);
        Logger.info("UploadService", "=====================onFailure====================");
    }

    @Override
    public void onNetworkError() {
        canUpload = true;
        postResult(null);
        Logger.info("UploadService", "=====================onException====================");
    }

    void postResult(BaseCommonResult result) {
        // Subscribers can tell an unusable or failed upload by a null result.
        EventBus.getDefault().post(new UploadEvent(result));
    }

    /**
     * EventBus payload; result is null for failures, network errors and empty responses.
     */
    public static class UploadEvent {
        public BaseCommonResult result;
        public UploadEvent(BaseCommonResult result) {
            this.result = result;
        }
    }
}
