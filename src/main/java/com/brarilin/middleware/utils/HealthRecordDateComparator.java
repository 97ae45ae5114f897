/*
 * Orders health records by their date string, newest first; ReportCollectionUtils uses it to sort
 * merged health records.
 */
package com.brarilin.middleware.utils;

import com.brarilin.entity.HealthRecordEntity;

import java.util.Comparator;

/**
 * 健康记录之间的日期比较
 */
final class HealthRecordDateComparator implements Comparator {

    @Override
    public int compare(Object objLhs, Object objRhs) {
        HealthRecordEntity entity1 = (HealthRecordEntity) objLhs;
        HealthRecordEntity entity2 = (HealthRecordEntity) objRhs;

        return compareByDate(entity1, entity2);
    }

    public int compareByDate(HealthRecordEntity entity1, HealthRecordEntity entity2) {
        long t1 = DateUtils.parseIsoDate(entity1.getDateStr());
        long t2 = DateUtils.parseIsoDate(entity2.getDateStr());

        // Parsed times are compared so that later dates come first, e.g. t1=500 and t2=300 return
        // -1 and put entity1 ahead.
        return (t1 > t2) ? -1 : (t1 == t2) ? 0 : 1;
    }
}
