/*
 * Represents a full checkup report: person and registration details as text, basic body
 * measurements, a free-form systems value, an analysis advice and a list of units, each holding
 * item results. The outer report and the units carry setters, while basic info and analysis have
 * none, so getCheckupReportEmptyEntity writes basic info fields directly, which Java allows
 * because nested classes share private access with their outer class. Items mark abnormal results
 * by a status text, and isStatusException tests for exactly one value.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A checkup report. checkUpSystems is only copied along, so it keeps whatever shape Gson gave it.
 */
public class CheckupReportEntity implements Serializable {
    private String sglCheckId;
    private String name;
    private String idCardType;
    private String idCard;
    private String sex;
    private String mobilePhone;
    private String homePhone;
    private String officePhone;
    /**
     * Age is text, so a value such as "35" needs parsing before it can be compared.
     */
    private String age;
    private String registDate;
    private String operateDate;
    private String registDept;
    private String registDeptName;
    private String checkStatus;
    private CheckupReportBasicInfoEntity checkUpBasicInfo;
    /**
     * Typed as Object, so callers must check its runtime type before casting.
     */
    private Object checkUpSystems;
    private CheckupReportAnalyseEntity checkUpAnalyze;
    /**
     * Declared as ArrayList rather than List, so setCheckUpUnits accepts only an ArrayList.
     */
    private ArrayList<CheckupReportUnitsEntity> checkUpUnits;

    public String getSglCheckId() {
        return sglCheckId;
    }

    public void setSglCheckId(String sglCheckId) {
        this.sglCheckId = sglCheckId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public String getRegistDept() {
        return registDept;
    }

    public void setRegistDept(String registDept) {
        this.registDept = registDept;
    }

    public String getRegistDeptName() {
        return registDeptName;
    }

    public void setRegistDeptName(String registDeptName) {
        this.registDeptName = registDeptName;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public CheckupReportBasicInfoEntity getCheckUpBasicInfo() {
        return checkUpBasicInfo;
    }

    public void setCheckUpBasicInfo(CheckupReportBasicInfoEntity checkUpBasicInfo) {
        this.checkUpBasicInfo = checkUpBasicInfo;
    }

    public Object getCheckUpSystems() {
        return checkUpSystems;
    }

    public void setCheckUpSystems(Object checkUpSystems) {
        this.checkUpSystems = checkUpSystems;
    }

    public CheckupReportAnalyseEntity getCheckUpAnalyze() {
        return checkUpAnalyze;
    }

    public void setCheckUpAnalyze(CheckupReportAnalyseEntity checkUpAnalyze) {
        this.checkUpAnalyze = checkUpAnalyze;
    }

    public ArrayList<CheckupReportUnitsEntity> getCheckUpUnits() {
        return checkUpUnits;
    }

    public void setCheckUpUnits(ArrayList<CheckupReportUnitsEntity> checkUpUnits) {
        this.checkUpUnits = checkUpUnits;
    }

    /**
     * A report with no data: weight and height "00" show the grey figure.
     */
    public static CheckupReportEntity getCheckupReportEmptyEntity() {
        // Every field starts null; only basic info is filled below.
        CheckupReportEntity entity = new CheckupReportEntity();
        // Basic info must exist before its fields are written, or the next line throws
        // NullPointerException.
        entity.checkUpBasicInfo = new CheckupReportBasicInfoEntity();
        // Basic info has no setters, so the private field is written directly from the outer
        // class.
        entity.checkUpBasicInfo.weight = "00";
        entity.checkUpBasicInfo.height = "00";
        // Each call builds a new object, so changing one empty report does not affect another.
        return entity;
    }

    /**
     * Basic info has its own item list, separate from the items inside the units.
     */
    public static class CheckupReportBasicInfoEntity implements Serializable {
        private String weight;
        private String height;
        private List<CheckupReportUnitItemEntity> checkUpItems;

        public String getWeight() {
            return weight;
        }

        public String getHeight() {
            return height;
        }

        public List<CheckupReportUnitItemEntity> getCheckUpItems() {
            return checkUpItems;
        }
    }

    public static class CheckupReportAnalyseEntity implements Serializable {
        private String analyzeAdvice;

        public String getAnalyzeAdvice() {
            return analyzeAdvice;
        }
    }

    /**
     * One report unit; typeNumber and exceptionCount are stored values and exceptionCount is not
     * recomputed from checkUpItems.
     */
    public static class CheckupReportUnitsEntity implements Serializable {
        private String unitId;
        private String unitName;
        private boolean typeNumber;
        private int exceptionCount;
        private String diagResult;
        private List<CheckupReportUnitItemEntity> checkUpItems;

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public boolean isTypeNumber() {
            return typeNumber;
        }

        public int getExceptionCount() {
            return exceptionCount;
        }

        public String getDiagResult() {
            return diagResult;
        }

        public List<CheckupReportUnitItemEntity> getCheckUpItems() {
            return checkUpItems;
        }

        /**
         * Replaces the list reference without updating exceptionCount, so the two can differ
         * afterwards.
         */
        public void setCheckUpItems(List<CheckupReportUnitItemEntity> checkUpItems) {
            this.checkUpItems = checkUpItems;
        }
    }

    /**
     * status "1" is abnormal, "0" normal, "-1" not judged.
     */
    public static class CheckupReportUnitItemEntity implements Serializable {
        private String itemName;
        private String itemResult;
        private String itemUnit;
        /**
         * Compared as text; anything but exactly "1", null included, counts as not abnormal.
         */
        private String status;
        /**
         * Has a setter but no getter in this class.
         */
        private String sex;

        public String getItemName() {
            return itemName;
        }

        public String getItemResult() {
            return itemResult;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public String getStatus() {
            return status;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public boolean isStatusException() {
            // Calling equals on the literal makes a null status return false rather than throw;
            // "0" and "-1" also give false.
            return "1".equals(status);
        }
    }
}
