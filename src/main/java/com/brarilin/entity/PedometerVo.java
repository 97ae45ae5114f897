/*
 * Holds one day of step data as text fields filled one by one through setters, with a static
 * helper that stamps the upload time from the device clock. Only the step count can be read back
 * here.
 */
package com.brarilin.entity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One day of step data, uploaded as an element of "pedometers". All values are text.
 */
public class PedometerVo {
    private String stepNumber;
    private String calorie;
    private String useTime;
    private String totalDistance;
    private String finishingRate;
    private String recordingTime;
    private String uploadTime;

    /** The current time as yyyy-MM-dd HH:mm:ss. */
    public static String generateUploadTime() {
        // Builds a new formatter on each call because SimpleDateFormat is not thread-safe and must
        // not be shared; the text uses the device's default time zone and the 24-hour HH field.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public String getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(String stepNumber) {
        this.stepNumber = stepNumber;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setFinishingRate(String finishingRate) {
        this.finishingRate = finishingRate;
    }

    public void setRecordingTime(String recordingTime) {
        this.recordingTime = recordingTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
