/*
 * A mutable list row shared by three record kinds. The caller sets the row text and the owner's
 * identity, reportType says which kind the row is, and object holds the matching source entity,
 * which a reader must cast according to reportType. expand carries the row's open or closed state.
 */
package com.brarilin.entity;

/**
 * One row of the health record list: a checkup report (reportType 0), a check card (1) or a gene
 * card (3), with the source entity in object.
 */
public class HealthRecordEntity {
    private String dateStr;
    private String reportTitle;
    private String subTitle;
    private String userName;
    /**
     * Primitive, so an unset row reads 0, which is the checkup report kind.
     */
    private int reportType;
    /**
     * Typed Object, so nothing checks that it matches reportType; a wrong pairing fails only at
     * the reader's cast.
     */
    private Object object;
    private String idType;
    private String idNumber;
    private String phoneNumber;
    /**
     * Defaults to false until setExpand(true) is called.
     */
    private boolean expand;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * userName and phoneNumber have setters but no getters in this class.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
