package com.brarilin.entity;

/**
 * One day of the booking calendar: date is "yyyy-MM-dd", resType "1" means bookable.
 */
public class DateEntity {
    private String date;
    private String resType;

    public String getDate() {
        return date;
    }

    public String getResType() {
        return resType;
    }
}
