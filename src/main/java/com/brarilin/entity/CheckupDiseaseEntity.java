/*
 * One disease risk for one year, as read-only values.
 */
package com.brarilin.entity;

import java.io.Serializable;

/**
 * A disease risk; percent is a fraction, e.g. 0.23.
 */
public class CheckupDiseaseEntity implements Serializable {
    private String diseaseName;
    /**
     * A float fraction; 0.075 shows as 7.5% after multiplying by 100.
     */
    private float percent;
    private int year;

    public String getDiseaseName() {
        return diseaseName;
    }

    public float getPercent() {
        return percent;
    }

    public int getYear() {
        return year;
    }
}
