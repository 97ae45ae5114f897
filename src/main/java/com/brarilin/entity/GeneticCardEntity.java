/*
 * A serializable gene test card holding the kit barcode, product, time, tested person's identity,
 * checker phone, a numeric progress status and three risk counts, all read through getters with no
 * setters.
 */
package com.brarilin.entity;

import java.io.Serializable;

/**
 * A gene test card. status 1 collecting, 2 and 3 sending, 4 reported, 5 resending.
 */
public class GeneticCardEntity implements Serializable {
    private String id;
    private String barCode;
    private String time;
    private String productName;
    /**
     * Primitive, so an absent status reads 0, which lies outside the 1 to 5 range above; code
     * comparing against those values treats it as none of them.
     */
    private int status;
    private String userName;
    private String idNumber;
    private String idType;
    private String checkerPhone;
    /**
     * The three risk counts are separate ints, and no total is kept.
     */
    private int highRisk;
    private int lowRisk;
    private int normalRisk;

    public String getId() {
        return id;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getTime() {
        return time;
    }

    public String getProductName() {
        return productName;
    }

    public int getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdType() {
        return idType;
    }

    public String getCheckerPhone() {
        return checkerPhone;
    }

    public int getHighRisk() {
        return highRisk;
    }

    public int getLowRisk() {
        return lowRisk;
    }

    public int getNormalRisk() {
        return normalRisk;
    }
}
