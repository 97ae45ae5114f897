/*
 * Handles the response to a data upload that returns abnormal-reading reminders. A non-empty JSON
 * body is parsed, and the stored exception records are wiped and replaced with the parsed ones.
 * Each new record is tagged with the user, record and report time passed to the constructor. An
 * EventBus event labelled "exception" is then posted so listeners can refresh. An empty body only
 * wipes the stored records, and a null body changes nothing.
 */
package com.brarilin.middleware.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ExceptionEntity;
import com.brarilin.middleware.database.ExceptionDao;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.ui.medicalrecord.MedicalRecordFormData;

import io.rong.eventbus.EventBus;

/**
 * 处理上报数据时，返回的异常提醒数据
 */
final class ExceptionReportCallback extends EmptyNetCallback {
    final String userId;
    final String recordId;
    final String reportTime;

    ExceptionReportCallback(String userId, String recordId, String reportTime) {
        this.userId = userId;
        this.recordId = recordId;
        this.reportTime = reportTime;
    }

    @Override
    public void onSuccess(String apiResult) {
        Logger.warn("ReportCollectionUtils", "get ExceptionList---json");
        if (apiResult != null) {
            if (!TextUtils.isEmpty(apiResult)) {
                ExceptionEntity result = new Gson().fromJson(apiResult, ExceptionEntity.class);
                try {
                    // Deleting first means the store holds only the latest response's exceptions.
                    // If saving fails, the error is printed and no event is posted.
                    ExceptionDao.getInstance().deleteAll();
                    ExceptionDao.getInstance().saveExceptions(userId, recordId, reportTime, result);
                    MedicalRecordFormData eventData = new MedicalRecordFormData();
                    eventData.setLabel("exception");
                    EventBus.getDefault().post(eventData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    ExceptionDao.getInstance().deleteAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
