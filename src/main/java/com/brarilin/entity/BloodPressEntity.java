/*
 * Plain holder for one blood pressure record with a getter and setter per field; every value,
 * numbers included, is a String, and the setters store whatever they get without checks.
 */
package com.brarilin.entity;

/**
 * One blood pressure record. Times are epoch milliseconds as text.
 */
public class BloodPressEntity {
    private String id;
    private String userId;
    /**
     * hVal and lVal are text, so callers parse them before any arithmetic; a null or non-numeric
     * value makes that parse throw.
     */
    private String hVal;
    private String lVal;
    private String description;
    /**
     * As strings these times sort by characters, not size: "999" sorts after "1000", so compare
     * them as numbers.
     */
    private String createTime;
    private String updateTime;
    private String averageValH;
    private String averageValL;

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

    public String gethVal() {
        return hVal;
    }

    public void sethVal(String hVal) {
        this.hVal = hVal;
    }

    public String getlVal() {
        return lVal;
    }

    public void setlVal(String lVal) {
        this.lVal = lVal;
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

    public String getAverageValH() {
        return averageValH;
    }

    public void setAverageValH(String averageValH) {
        this.averageValH = averageValH;
    }

    public String getAverageValL() {
        return averageValL;
    }

    public void setAverageValL(String averageValL) {
        this.averageValL = averageValL;
    }
}
