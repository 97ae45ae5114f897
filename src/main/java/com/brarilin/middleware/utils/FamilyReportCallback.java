/*
 * Handles the result of a family member's checkup-report request. A successful JSON reply is
 * parsed with Gson, sorted newest first, saved in full through ReportCollectionUtils.saveReports,
 * and the newest report is then posted as a "report" event. A failed parse flag, an empty list, a
 * server failure or a network error posts an event that carries no report. postEvent only decides
 * whether these events are posted, and the id card fields tag what is stored.
 */
package com.brarilin.middleware.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.CheckupReportResultEntity;
import com.brarilin.middleware.net.NetCallback;

import java.util.Collections;
import java.util.List;

/**
 * 家庭成员体检报告请求的回调：解析、存储并通知UI
 */
final class FamilyReportCallback implements NetCallback {

    /**
     * When false, the callback only stores reports and posts no event on any path.
     */
    final boolean postEvent;
    /**
     * The id card type and number tag every stored report and pick the cache rows that the new
     * reply replaces.
     */
    final String idCardType;
    final String idCard;

    FamilyReportCallback(boolean postEvent, String idCardType, String idCard) {
        this.postEvent = postEvent;
        this.idCardType = idCardType;
        this.idCard = idCard;
    }

    @Override
    public void onSuccess(String result) {
        Logger.warn("ReportCollectionUtils", "the result is " + result);
        Logger.warn("ReportCollectionUtils", "get family reports" + result);
        // An empty reply string ends the method with no event posted, even when postEvent is true.
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            CheckupReportResultEntity resultEntity = gson.fromJson(result, CheckupReportResultEntity.class);

            // isSuccess comes from the parsed body, so an HTTP success whose body reports failure
            // is handled like a failure.
            if (resultEntity.isSuccess()) {
                List<CheckupReportEntity> entities = resultEntity.getJjk_result();

                // A successful reply with no reports posts an event with enabled set to true and
                // no report attached.
                if (entities == null || entities.size() == 0) {
                    if (postEvent) {
                        ReportCollectionUtils.postReportEvent(true, null);
                    }
                } else {
                    // 按体检日期从新到旧排序，取最新的一份
                    Collections.sort(entities, new CheckupReportDateComparator(this));
                    // After the newest-first sort, index 0 holds the report with the latest
                    // registration date.
                    CheckupReportEntity targetEntity = entities.get(0);

                    // Tags the newest report here so the posted entity carries the id card;
                    // saveReports applies the same tag to every report, and both skip tagging when
                    // either value is empty.
                    if (!TextUtils.isEmpty(idCardType) && !TextUtils.isEmpty(idCard)) {
                        targetEntity.setIdCardType(idCardType);
                        targetEntity.setIdCard(idCard);
                    }

                    /**
                     * 存储所有
                     */
                    ReportCollectionUtils.saveReports(entities, idCardType, idCard);

                    if (postEvent) {
                        // Passing false means no follow-up action is needed, and the newest report
                        // travels as the event extra.
                        ReportCollectionUtils.postReportEvent(false, targetEntity);
                    }
                }
            } else {
                // The server reported failure, which is handled the same way as an empty result.
                if (postEvent) {
                    ReportCollectionUtils.postReportEvent(true, null);
                }
            }
        }
    }

    @Override
    public void onFailure(String errMsg) {
        // A failure message is logged and, when events are enabled, reported as an event with no
        // report.
        Logger.warn("ReportCollectionUtils", "the failure is " + errMsg);

        if (postEvent) {
            ReportCollectionUtils.postReportEvent(true, null);
        }
    }

    @Override
    public void onNetworkError() {

        // A network error posts the same no-report event as a failure, but nothing is logged.
        if (postEvent) {
            ReportCollectionUtils.postReportEvent(true, null);
        }
    }

}
