/*
 * Accumulates booking details through setters: person and order identity, city, group and person
 * codes, date, branch and chosen packages. Several fields, such as userId, bookDate, checkUnitId,
 * cmOptionList and baseItemList, have setters but no getters, so within this class they are
 * write-only. Extra packages are reported two ways: hasCMExtralPackage is a stored flag set by the
 * caller, while isHasCjExtalPackage is computed from cjOptionList on every call. No setter checks
 * its input, so any value, null included, is stored as given.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The booking form, filled step by step and sent as the body of the booking requests.
 */
public class BookInfoEntity implements Serializable {
    /**
     * Write-only here; there is no getter for it in this class.
     */
    private String userId;
    /**
     * Order identity fields, each with a getter and a setter and no validation.
     */
    private String orderType;
    private String recordId;
    private String orderCode;
    private String checkUserIdType;
    private String checkUserIdNo;
    private String checkUserMobile;
    private String checkUserName;
    /**
     * City id and name have separate setters, so changing one does not update the other.
     */
    private String checkCityId;
    private String checkCityName;
    private String sglcheckId;
    private String ethnic;
    private String checkUserBirthdate;
    private String checkUserSex;
    private String isMarry;
    private String groupName;
    private String groupCode;
    private String personCode;
    private String personGroupName;
    /**
     * Kept as text in whatever form the caller passes.
     */
    private String bookDate;
    private String checkUnitId;
    private String checkUnitName;
    /**
     * Set by the caller and not tied to cmOptionList, so setting one without the other leaves them
     * out of step.
     */
    private boolean hasCMExtralPackage;
    /**
     * Single items chosen on their own; isHasCjExtalPackage reads this list.
     */
    private List<BookExtraPackageEntity.BookExtraPackageItemEntity> cjOptionList;
    /**
     * Whole packages, each carrying its own item list and selection flags.
     */
    private List<BookExtraPackageEntity> cmOptionList;
    /**
     * Base items of the chosen set, kept apart from both option lists.
     */
    private List<BookExtraPackageEntity.BookExtraPackageItemEntity> baseItemList;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCheckUserIdType() {
        return checkUserIdType;
    }

    public void setCheckUserIdType(String checkUserIdType) {
        this.checkUserIdType = checkUserIdType;
    }

    public String getCheckUserIdNo() {
        return checkUserIdNo;
    }

    public void setCheckUserIdNo(String checkUserIdNo) {
        this.checkUserIdNo = checkUserIdNo;
    }

    public String getCheckUserMobile() {
        return checkUserMobile;
    }

    public void setCheckUserMobile(String checkUserMobile) {
        this.checkUserMobile = checkUserMobile;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public String getCheckCityId() {
        return checkCityId;
    }

    public void setCheckCityId(String checkCityId) {
        this.checkCityId = checkCityId;
    }

    public String getCheckCityName() {
        return checkCityName;
    }

    public void setCheckCityName(String checkCityName) {
        this.checkCityName = checkCityName;
    }

    public String getSglcheckId() {
        return sglcheckId;
    }

    public void setSglcheckId(String sglcheckId) {
        this.sglcheckId = sglcheckId;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public void setCheckUserBirthdate(String checkUserBirthdate) {
        this.checkUserBirthdate = checkUserBirthdate;
    }

    public void setCheckUserSex(String checkUserSex) {
        this.checkUserSex = checkUserSex;
    }

    public void setIsMarry(String isMarry) {
        this.isMarry = isMarry;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getPersonCode() {
        return personCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public void setPersonGroupName(String personGroupName) {
        this.personGroupName = personGroupName;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public void setCheckUnitId(String checkUnitId) {
        this.checkUnitId = checkUnitId;
    }

    public void setCheckUnitName(String checkUnitName) {
        this.checkUnitName = checkUnitName;
    }

    public boolean isHasCMExtralPackage() {
        return hasCMExtralPackage;
    }

    public void setHasCMExtralPackage(boolean hasCMExtralPackage) {
        this.hasCMExtralPackage = hasCMExtralPackage;
    }

    public List<BookExtraPackageEntity.BookExtraPackageItemEntity> getCjOptionList() {
        return cjOptionList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * isHasCjExtalPackage.
     */
    public void setCjOptionList(List<BookExtraPackageEntity.BookExtraPackageItemEntity> cjOptionList) {
        this.cjOptionList = cjOptionList;
    }

    public void setCmOptionList(List<BookExtraPackageEntity> cmOptionList) {
        this.cmOptionList = cmOptionList;
    }

    public void setBaseItemList(List<BookExtraPackageEntity.BookExtraPackageItemEntity> baseItemList) {
        this.baseItemList = baseItemList;
    }

    /**
     * Computed on each call: null or an empty list gives false, one or more items gives true, so
     * the content of cjOptionList alone decides the answer.
     */
    public boolean isHasCjExtalPackage() {
        return cjOptionList != null && cjOptionList.size() > 0;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
