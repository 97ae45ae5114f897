/*
 * Orders CheckupDiseaseEntity objects by ascending year; any other type makes the cast in compare
 * throw.
 */
package com.brarilin.ui.medicalrecord;

import com.brarilin.entity.CheckupDiseaseEntity;

import java.util.Comparator;

/**
 * 年份排序比较器
 */
class YearComparator implements Comparator {
    final HealthDataResultFragment fragment;

    YearComparator(HealthDataResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object o1, Object o2) {

        return compareByYear((CheckupDiseaseEntity) o1, (CheckupDiseaseEntity) o2);
    }

    public int compareByYear(CheckupDiseaseEntity first, CheckupDiseaseEntity second) {
        // The sign of the difference sets the order; e.g. 2015 against 2018 gives -3, which puts
        // 2015 first.
        return first.getYear() - second.getYear();
    }
}
