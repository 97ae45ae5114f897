/*
 * Orders health records by the time DateUtils.parseIsoDate reads from each record's date string,
 * newest first.
 */
package com.brarilin.ui.usercenterex;

import com.brarilin.entity.HealthRecordEntity;
import com.brarilin.middleware.utils.DateUtils;

import java.util.Comparator;

class HealthRecordDateComparator implements Comparator {

    final UCenterFamilyActivity activity;

    HealthRecordDateComparator(UCenterFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByDate((HealthRecordEntity) o1, (HealthRecordEntity) o2);
    }

    /**
     * Compare by report date, newest first
     */
    public int compareByDate(HealthRecordEntity left, HealthRecordEntity right){
        long time1 = DateUtils.parseIsoDate(left.getDateStr());
        long time2 = DateUtils.parseIsoDate(right.getDateStr());
        // A later time sorts first: with times 2000 and 1000 the result is -1, so left comes
        // before right; equal times give 0.
        return time1 > time2 ? -1 : (time1 == time2 ? 0 : 1);
    }
}
