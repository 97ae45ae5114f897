/*
 * A gene test kit binding record: the kit code, the bind step reached, the tested person's
 * identity and phone, an owner flag and a linked account member. Setters exist for the kit code
 * and the person's text details. id, bindStatus, idType, isOwner and memberEntity are read-only
 * here.
 */
package com.brarilin.entity;

import com.brarilin.entity.LoginEntity;

/**
 * A gene test kit binding. userSex is a zero-based code ("0" female, "1" male); bindStatus is the
 * wizard step reached.
 */
public class GeneIDEntity {
    private String id;
    /**
     * Primitive, so it reads 0, not null, when nothing fills it.
     */
    private int bindStatus;
    private String gensCode;
    private String userName;
    private String userSex;
    private String userAge;
    private String userNation;
    /**
     * An int here, while MemberEntity keeps idType as a String, so values moved between the two
     * need explicit conversion.
     */
    private int idType;
    private String idNo;
    private String phoneNumber;
    private int isOwner;
    /**
     * Read-only here and may stay null; this class does not merge its data into userName, idNo or
     * the other identity fields.
     */
    private LoginEntity.MemberEntity memberEntity;

    public String getId() {
        return id;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getGensCode() {
        return gensCode;
    }

    public void setGensCode(String gensCode) {
        this.gensCode = gensCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserNation() {
        return userNation;
    }

    public void setUserNation(String userNation) {
        this.userNation = userNation;
    }

    public int getIdType() {
        return idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public LoginEntity.MemberEntity getMemberEntity() {
        return memberEntity;
    }
}
