/*
 * Plain holder for one blood sugar record with a getter and setter per field; all values are
 * Strings, and setters store null or any text unchecked.
 */
package com.brarilin.entity;

/**
 * One blood sugar record. Times are epoch milliseconds as text.
 */
public class BloodSugarEntity {
    private String id;
    private String userId;
    /**
     * val and averageVal are text; parse before comparing, since "10.5" sorts before "9.0" as
     * strings.
     */
    private String val;
    /**
     * recordPeriod is free text here; no set of allowed values is checked.
     */
    private String recordPeriod;
    private String description;
    /**
     * Compared as strings, times of different lengths sort out of order, so parse them before
     * sorting.
     */
    private String createTime;
    private String updateTime;
    private String averageVal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getRecordPeriod() {
        return recordPeriod;
    }

    public void setRecordPeriod(String recordPeriod) {
        this.recordPeriod = recordPeriod;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAverageVal() {
        return averageVal;
    }

    public void setAverageVal(String averageVal) {
        this.averageVal = averageVal;
    }
}
