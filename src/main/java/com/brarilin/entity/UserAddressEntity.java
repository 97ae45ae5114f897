/*
 * Holds a delivery address with a getter and setter for each field, plus a helper that joins its
 * parts into a single display line. An order keeps this type's JSON as text, which
 * OrderEntities.getAddress returns.
 */
package com.brarilin.entity;

import java.io.Serializable;

/**
 * A delivery address. isDefault 1 marks the default address; the table keeps id as "aid".
 */
public class UserAddressEntity implements Serializable {
    private String id;
    private String userId;
    private String contactName;
    private String contactPhone;
    private String province;
    private String city1;
    private String city2;
    private String address;
    private int isDefault;
    /**
     * Stored and sent back as given; nothing in this class reads a meaning from it.
     */
    private int status;

    /** Province, city and street as one line. */
    public String getFormatAddress() {
        // Leaves out city2, turns each null part into an empty string and adds no separators;
        // province Zhejiang, city1 Hangzhou and a null address give ZhejiangHangzhou.
        return (province == null ? "" : province) + (city1 == null ? "" : city1) + (address == null ? "" : address);
    }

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

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity1() {
        return city1;
    }

    public void setCity1(String city1) {
        this.city1 = city1;
    }

    public String getCity2() {
        return city2;
    }

    public void setCity2(String city2) {
        this.city2 = city2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
