/*
 * Orders checkup reports by registration date, newest first, for the sort that
 * FamilyReportCallback runs before it takes the first report as the latest.
 */
package com.brarilin.middleware.utils;

import com.brarilin.entity.CheckupReportEntity;

import java.util.Comparator;

/**
 * 体检报告的排序方式
 */
class CheckupReportDateComparator implements Comparator {

    // 只是拿来做指向作用，无其他作用
    final FamilyReportCallback  owner;

    CheckupReportDateComparator(FamilyReportCallback callback) {
        super();
        owner = callback;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        CheckupReportEntity e1 = (CheckupReportEntity) arg0;
        CheckupReportEntity e2 = (CheckupReportEntity) arg1;

        return compareByRegistDate(e1, e2);
    }

    /**
     * 体检日期前后比较
     * @param e1
     * @param e2
     * @return
     */
    public int compareByRegistDate(CheckupReportEntity e1, CheckupReportEntity e2) {
        // Both dates go through DateUtils.parseIsoDate, so reports are compared as long time
        // values rather than as strings.
        long t1 = DateUtils.parseIsoDate(e1.getRegistDate());
        long t2 = DateUtils.parseIsoDate(e2.getRegistDate());

        // A later date returns -1 and so sorts first: t1=200 and t2=100 give -1, which places e1
        // ahead of e2.
        return (t1 > t2) ? -1 : (t1 == t2) ? 0 : 1;
    }

}
