package com.brarilin.entity;

/**
 * Medical age test result: the actual age and the difference the test gives.
 */
public class MediageReportEntity {
    private int actualAge;
    private float mediAge;

    public int getActualAge() {
        return actualAge;
    }

    public float getMediAge() {
        return mediAge;
    }
}
