package com.brarilin.entity.enterprise;

/**
 * One day of a member's steps in an enterprise activity, with the day's rank.
 */
public class MyMotionEntity {
    private String createDate;
    private String stepNumber;
    private String totalDistance;
    private String calorie;
    private String useTime;
    private String rank;

    public String getCreateDate() {
        return createDate;
    }

    public String getStepNumber() {
        return stepNumber;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public String getCalorie() {
        return calorie;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getRank() {
        return rank;
    }
}
