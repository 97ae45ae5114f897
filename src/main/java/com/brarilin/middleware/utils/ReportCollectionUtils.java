/*
 * Requests checkup reports, stores them and turns the several kinds of health data into one list
 * of HealthRecordEntity rows. fetchReports sends one request per id card and passes the result to
 * FamilyReportCallback, which calls back into saveReports and postReportEvent. Stored reports
 * replace the cached ones for the same id card, and events reach listeners as
 * MedicalRecordFormData posted on EventBus. getHealthRecords joins check cards, genetic cards and
 * the cached checkup reports for one id card, and can sort them newest first.
 */
package com.brarilin.middleware.utils;

import android.text.TextUtils;

import com.brarilin.JJKActivity;
import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.CheckCardEntity;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.GeneticCardEntity;
import com.brarilin.entity.HealthRecordEntity;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.CheckupReportCache;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.ui.medicalrecord.MedicalRecordFormData;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 接入第三方的接口，workerThread和UIThread之间
 */
public class ReportCollectionUtils {
    public static void fetchReports(
            String idType,
            String idNumber,
            String phoneNumber,
            String username,
            boolean postReportEvent) {

        // Returns with no request and no event when id type, id number or phone is empty, even if
        // postReportEvent is true; the username is not checked.
        if (TextUtils.isEmpty(idType) || TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        // The callback carries the id type and number so that whatever comes back is tagged and
        // cached under this person.
        ApiSender.getInstance().submitTimedReport(JJKApplication.getContext(), idType, idNumber,
                phoneNumber, username, new FamilyReportCallback(postReportEvent, idType, idNumber));
    }

    public static void fetchFamilyReports() {
        List<LoginEntity.MemberEntity> familyMembers = UserEntity.getInstance().getFamilyMembers();

        // A null member list starts no requests.
        if (familyMembers == null) {
            return;
        }

        for (LoginEntity.MemberEntity member : familyMembers) {
            String typeStr = member.getRole();
            // Skips the member whose role is "owner", ignoring case; every other member gets a
            // separate request that posts its own event.
            if (!"owner".equalsIgnoreCase(typeStr)) {
                fetchReports(member.getIdType(), member.getIdNo(), member.getPhoneNumber(), member.getUserName(), true);
            }
        }
    }

    static void saveReports(List<CheckupReportEntity> entities, String idType, String idNumber) {

        // A null list leaves the cache untouched.
        if (entities == null) {
            return;
        }

        for (CheckupReportEntity entity : entities) {
            // Reports are tagged only when both id values are present; otherwise each keeps the id
            // fields it came with.
            if (!TextUtils.isEmpty(idType) && !TextUtils.isEmpty(idNumber)) {
                entity.setIdCardType(idType);
                entity.setIdCard(idNumber);
            }
        }

        // Deletes this id card's cached reports before inserting the new ones, so the cache holds
        // the latest reply instead of adding to earlier rows.
        CheckupReportCache.getInstance(JJKApplication.getContext()).deleteByIdCard(idNumber, idType);
        CheckupReportCache.getInstance(JJKApplication.getContext()).insertAll(entities);
    }


    /**
     * Posts a "report" event whose enabled flag is actionNeeded and whose extra is the report,
     * then returns the posted object. Failures and empty results pass true with no report, and a
     * successful fetch passes false with the newest report.
     */
    static MedicalRecordFormData postReportEvent(boolean actionNeeded, Object reportEntity) {
        MedicalRecordFormData model = new MedicalRecordFormData();
        model.setLabel("report");
        model.enabled = actionNeeded;
        model.setExtra(reportEntity);
        EventBus.getDefault().post(model);

        return model;
    }

    public static List<HealthRecordEntity> buildCheckCardRecords() {
        List<HealthRecordEntity> healthRecords = new ArrayList<HealthRecordEntity>();
        // Reads the static card list on JJKActivity, which must not be null here.
        List<CheckCardEntity> entities = JJKActivity.checkCards;
        HealthRecordEntity hrEntity = null;
        for (CheckCardEntity entity : entities) {
            // Cards with status 1020 are left out of the records.
            if (entity.getStatus() == 1020) {
                continue;
            }
            hrEntity = new HealthRecordEntity();
            hrEntity.setDateStr(entity.getDate());
            // The title falls back from product to subcom, and then to the fixed text when both
            // are empty.
            if (TextUtils.isEmpty(entity.getProduct())) {
                if (TextUtils.isEmpty(entity.getSubcom())) {
                    hrEntity.setReportTitle("检测产品");
                } else {
                    hrEntity.setReportTitle(entity.getSubcom());
                }
            } else {
                hrEntity.setReportTitle(entity.getProduct());
            }
            // The subtitle starts as subcom, and only statuses 1030, 1110, 1111 and 1040 replace
            // it with a string resource.
            String status = entity.getSubcom();
            switch (entity.getStatus()) {
                case 1030:
                    status = JJKApplication.getContext().getString(R.string.order_appointcode_appointed);
                    break;
                case 1110:
                case 1111:
                    status = JJKApplication.getContext().getString(R.string.check_report_finshed);
                    break;
                case 1040:
                    status = JJKApplication.getContext().getString(R.string.check_report_nofinshed);
                    break;
            }
            hrEntity.setSubTitle(status);
            hrEntity.setUserName(entity.getName());
            // Report type 1 marks check-card rows, 3 genetic rows and 0 checkup rows, and the
            // object field keeps the source entity.
            hrEntity.setReportType(1);
            hrEntity.setObject(entity);
            hrEntity.setIdType(entity.getIdType());
            hrEntity.setIdNumber(entity.getIdCard());
            hrEntity.setPhoneNumber(entity.getCheckerPhone());

            healthRecords.add(hrEntity);
        }

        return healthRecords;
    }

    public static List<HealthRecordEntity> buildGeneticCardRecords() {
        List<HealthRecordEntity> healthRecords = new ArrayList<HealthRecordEntity>();
        HealthRecordEntity hrEntity;
        List<GeneticCardEntity> entities = JJKActivity.geneticCards;

        for (GeneticCardEntity entity : entities) {
            hrEntity = new HealthRecordEntity();
            hrEntity.setDateStr(entity.getTime());
            hrEntity.setReportTitle(entity.getProductName());
            // Statuses outside 1 to 5 leave an empty subtitle, and statuses 2 and 3 show the same
            // text.
            String status = "";
            switch (entity.getStatus()) {
                case 1:
                    status = JJKApplication.getContext().getString(R.string.status_collectiong_str);
                    break;
                case 2:
                    status = JJKApplication.getContext().getString(R.string.status_sending_str);
                    break;
                case 3:
                    status = JJKApplication.getContext().getString(R.string.status_sending_str);
                    break;
                case 4:
                    status = JJKApplication.getContext().getString(R.string.status_reported_str);
                    break;
                case 5:
                    status = JJKApplication.getContext().getString(R.string.status_resending_str);
                    break;
            }
            hrEntity.setSubTitle(status);
            hrEntity.setUserName(entity.getUserName());
            hrEntity.setReportType(3);
            hrEntity.setObject(entity);
            hrEntity.setIdNumber(entity.getIdNumber());
            hrEntity.setIdType(entity.getIdType());
            hrEntity.setPhoneNumber(entity.getCheckerPhone());
            healthRecords.add(hrEntity);
        }

        return healthRecords;
    }

    public static List<HealthRecordEntity> buildCheckupRecords(List<CheckupReportEntity> reports) {
        // A null list returns null rather than an empty list.
        if (reports == null) {
            return null;
        }

        List<HealthRecordEntity> healthRecords = new ArrayList<HealthRecordEntity>();
        HealthRecordEntity hrEntity;

        for (CheckupReportEntity entity : reports) {
            hrEntity = new HealthRecordEntity();
            hrEntity.setDateStr(entity.getRegistDate());
            hrEntity.setReportTitle(JJKApplication.getContext().getString(R.string.record_title));

            // When the department name is empty, the subtitle falls back to the health channel
            // string.
            if (TextUtils.isEmpty(entity.getRegistDeptName())) {
                hrEntity.setSubTitle(JJKApplication.getContext().getString(R.string.health_channel));
            } else {
                hrEntity.setSubTitle(entity.getRegistDeptName());
            }

            hrEntity.setReportType(0);
            hrEntity.setUserName(entity.getName());
            hrEntity.setObject(entity);
            hrEntity.setIdNumber(entity.getIdCard());
            hrEntity.setIdType(entity.getIdCardType());
            hrEntity.setPhoneNumber(entity.getMobilePhone());
            healthRecords.add(hrEntity);
        }

        return healthRecords;
    }

    public static List<HealthRecordEntity> getHealthRecords(boolean sort, String idType, String idNumber) {
        List<HealthRecordEntity> healthRecords = new ArrayList<HealthRecordEntity>();
        // Rows are joined as check cards, then genetic cards, then checkup reports, and that order
        // stays when sort is false.
        List<HealthRecordEntity> list = buildCheckCardRecords();

        healthRecords.addAll(list);
        healthRecords.addAll(buildGeneticCardRecords());
        // 体检报告信息

        List<CheckupReportEntity> regularCheckupReports =
                CheckupReportCache.getInstance(JJKApplication.getContext()).findByIdCard(idType, idNumber);

        // Only cached reports for the given id type and number are added, and a null lookup adds
        // nothing.
        if (regularCheckupReports != null) {
            healthRecords.addAll(buildCheckupRecords(regularCheckupReports));
        }
        // 按时间顺序排列
        if (sort) {
            // Sorts in place by date string, newest first.
            java.util.Collections.sort(healthRecords, new HealthRecordDateComparator());
        }

        return healthRecords;
    }

    /**
     * 获取异常指标列表
     *
     * @param uid
     * @param memberId
     * @param date
     */
    public static void fetchExceptionList(String uid, String memberId, String date) {

        // Any empty argument is only logged and no request is sent.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(memberId) || TextUtils.isEmpty(date)) {
            Logger.warn("ReportCollectionUtils", "getExceptionList===== some para is null");
        } else {
            // The callback receives the same user, member and date values that were sent.
            ApiSender.getInstance().getUserAbnormalItem(JJKApplication.getContext(), uid, memberId, date,
                    new ExceptionReportCallback(uid, memberId, date));
        }
    }

    /**
     * Requests the user's genetic cards and hands the runnable to the GenesCardListCallback.
     */
    public static void runAsync(final Runnable runnable) {
        ApiSender.getInstance().getUserGens(new GenesCardListCallback(runnable));
    }

    public static void runSync(final Runnable runnable) {
        // Requests the check cards and hands the runnable to the CheckCardListCallback.
        ApiSender.getInstance().getTap(new CheckCardListCallback(runnable));
    }

}
