/*
 * Carries one checkup order as received: examinee details, city and unit, three dates and the
 * products bought, readable only through getters. BookCheckupResult wraps one such entity in the
 * common reply shape, and Serializable on this class and on Product lets the whole record travel
 * as one serialized object.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A bought checkup and its booking. status runs from "0" (not booked) to "7".
 */
public class BookCheckupEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so the one derived from the class shape changes when fields
     * change, and copies serialized before such a change no longer read back.
     */
    private String status;
    private String orderType;
    private String orderCode;
    private String recordId;
    private String itemName;
    private String sglcheckId;
    private String checkUserName;
    private String checkUserMobile;
    private String checkUserIdType;
    private String checkUserIdNo;
    private String checkUserSex;
    private String checkUserAge;
    private String isMarry;
    private String checkCityId;
    private String checkCityName;
    private String checkUnitId;
    private String checkUnitName;
    private String checkUnitAddress;
    private String orderDate;
    private String bookDate;
    private String checkDate;
    /**
     * May be null when no products were given; the runtime List must itself be serializable, such
     * as an ArrayList, for the entity to serialize.
     */
    private List<Product> productList;

    /**
     * status is text, so compare it with equals against string codes, not as a number.
     */
    public String getStatus() {
        return status;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSglcheckId() {
        return sglcheckId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getCheckUserMobile() {
        return checkUserMobile;
    }

    public String getCheckUserIdType() {
        return checkUserIdType;
    }

    public String getCheckUserIdNo() {
        return checkUserIdNo;
    }

    public String getCheckUserSex() {
        return checkUserSex;
    }

    public String getCheckUserAge() {
        return checkUserAge;
    }

    public String getIsMarry() {
        return isMarry;
    }

    public String getCheckCityId() {
        return checkCityId;
    }

    public String getCheckCityName() {
        return checkCityName;
    }

    public String getCheckUnitId() {
        return checkUnitId;
    }

    public String getCheckUnitName() {
        return checkUnitName;
    }

    public String getCheckUnitAddress() {
        return checkUnitAddress;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getBookDate() {
        return bookDate;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public List<Product> getProductList() {
        return productList;
    }

    /**
     * Serializable too, since it sits inside productList; price stays text, so no amount
     * arithmetic happens here.
     */
    public static class Product implements Serializable {
        private String productNum;
        private String price;
        private String productName;
        private String logo;

        public String getProductNum() {
            return productNum;
        }

        public String getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public String getLogo() {
            return logo;
        }
    }

    /**
     * Reply wrapper: the success flag and message come from BaseCommonResult, and jjk_result holds
     * one entity and stays null unless filled. The wrapper itself is not Serializable.
     */
    public static class BookCheckupResult extends BaseCommonResult {
        private BookCheckupEntity jjk_result;

        public BookCheckupEntity getJjk_result() {
            return jjk_result;
        }
    }
}
