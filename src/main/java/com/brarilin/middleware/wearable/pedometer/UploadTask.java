/*
 * Gathers pedometer data into PedometerVo records for one upload pass. It clears canUpload and
 * adds today's record from the current totals in PedometerState. When today's date differs from
 * the user's stored upload time, it also sends command 7 with values 1 to 29 through writeSettings
 * and adds the daily values PedometerState then holds. If any records were built, it turns them
 * into JSON in pendingData and sends message 1; otherwise it sends message 2, which is where
 * UploadHandler sets canUpload back to true.
 */
package com.brarilin.middleware.wearable.pedometer;

import android.os.Message;

import com.google.gson.Gson;
import com.brarilin.entity.PedometerVo;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class UploadTask implements Runnable {
    final UploadService service;

    UploadTask(UploadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Logger.info("UploadService", "==============start upload================");
        service.canUpload = false;
        Gson gson = new Gson();
        service.pedometerRecords=new ArrayList<PedometerVo>();

        String now = PedometerVo.generateUploadTime();

        /* today record */
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // yyyy-MM-dd, the same form that is compared with the user's stored upload time below.
        service.uploadTime = sdf.format(d);
        PedometerVo currentDay = new PedometerVo();

        // only upload non-zero data
        if(PedometerState.steps > 0) {
            currentDay.setStepNumber(String.valueOf(PedometerState.steps));
            currentDay.setCalorie(PedometerState.calories + "");
            currentDay.setUseTime(PedometerState.useTime + "");
            currentDay.setTotalDistance(PedometerState.totalDistance + "");
            currentDay.setFinishingRate(PedometerState.finishingRate + "");
            currentDay.setRecordingTime(service.uploadTime);
            currentDay.setUploadTime(now);
            service.pedometerRecords.add(currentDay);
        }

    if (!service.uploadTime.equals(UserEntity.getInstance().getUploadTime())){
        // i runs from 1 to 29 and is passed as the data byte of command 7. If the write throws,
        // that value is skipped. With no Bluetooth service no request is made, but the daily
        // fields are still read as they stand.
        for (int i = 1; i < 30; ++i) {
            PedometerVo backHistory = new PedometerVo();

            if(service.bluetoothService!=null){
                try {
                    service.bluetoothService.writeSettings(7, i);
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
            }
            // only upload non-zero data
            if(PedometerState.dailySteps > 0) {
                backHistory.setStepNumber(String.valueOf(PedometerState.dailySteps));
                backHistory.setCalorie(PedometerState.dailyCalories + "");
                backHistory.setUseTime(PedometerState.dailyUseTime + "");
                backHistory.setTotalDistance(service.formatValue(PedometerState.dailyTotalDistance));
                backHistory.setFinishingRate(PedometerState.dailyFinishingRate + "");
                backHistory.setRecordingTime(PedometerState.recordingDate);
                backHistory.setUploadTime(now);
                service.pedometerRecords.add(backHistory);
            }
        }
    }


        if(service.pedometerRecords.size()>0) {
            service.pendingData = gson.toJson(service.pedometerRecords);
            Message msgUpload = new Message();
            msgUpload.what = 1;

            service.handler.sendMessage(msgUpload);
        } else {
            Message msgSetFlag = new Message();
            msgSetFlag.what = 2;
            service.handler.sendMessage(msgSetFlag);
        }
        // When no records were built, this logs whatever pendingData an earlier pass left.
        Logger.info("UploadService", "upload data:" + service.pendingData);
    }
}
