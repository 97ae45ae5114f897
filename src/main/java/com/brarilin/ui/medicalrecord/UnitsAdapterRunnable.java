/*
 * Builds a CheckupReportUnitsAdapter from the activity's unit list, a report, its abnormal sale
 * data and a unit key and title. It stores the adapter in unitsAdapter and attaches it to
 * lvAllItems only if that list is still tagged for the selected member.
 */
package com.brarilin.ui.medicalrecord;

import com.brarilin.adapter.CheckupReportUnitsAdapter;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.health.HealthAbnormalSaleData;

class UnitsAdapterRunnable implements Runnable {
    final CheckupReportActivity activity;
    final CheckupReportEntity reportEntity;
    final HealthAbnormalSaleData abnormalData;
    final String unitKey;
    final String unitTitle;

    UnitsAdapterRunnable(CheckupReportActivity activity, CheckupReportEntity reportEntity, HealthAbnormalSaleData abnormalData, String unitKey, String unitTitle) {
        this.activity = activity;
        this.reportEntity = reportEntity;
        this.abnormalData = abnormalData;
        this.unitKey = unitKey;
        this.unitTitle = unitTitle;
    }

    @Override
    public void run() {
        try {
            // The adapter is stored on the activity even when the tag check then fails, so
            // unitsAdapter can differ from the adapter lvAllItems shows.
            activity.unitsAdapter = new CheckupReportUnitsAdapter(activity, activity.unitList, reportEntity, abnormalData, unitKey, unitTitle);

            // The tag must equal the selected member's family user id, ignoring case, so a run
            // made for another member leaves the list alone; any exception here or in the
            // constructor is dropped and the list left as it was.
            if (activity.lvAllItems.getTag() instanceof String
                    && ((String) activity.lvAllItems.getTag()).equalsIgnoreCase(activity.currentMember.getFamilyUserId())) {

                activity.lvAllItems.setAdapter(activity.unitsAdapter);
            }
        } catch (Exception e) {
        }
    }
}
