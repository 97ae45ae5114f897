/*
 * Holds, read-only, a person record and the order details that go with it, and wraps a list of
 * such records in the nested reply type. No field has a setter, so this class never changes a
 * value after it is filled. Many fields share their names with BookInfoEntity, such as orderCode,
 * orderType, the id type and number, mobile, city, sglcheckId and recordId, while sex, ethinc and
 * birthDate are named checkUserSex, ethnic and checkUserBirthdate there.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A person found by id or barcode, with the order that can be booked for them.
 */
public class BookPersonInfoEntity implements Serializable {
    private String company;
    private String orderCode;
    private String orderType;
    private String checkUserIdType;
    private String checkUserIdNo;
    private String sex;
    private String isMarry;
    private String ethinc;
    private String birthDate;
    private String checkUserMobile;
    private String checkCityId;
    private String checkCityName;
    private String sglcheckId;
    private String checkUserName;
    private String recordId;

    public String getCompany() {
        return company;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCheckUserIdType() {
        return checkUserIdType;
    }

    public String getCheckUserIdNo() {
        return checkUserIdNo;
    }

    public String getSex() {
        return sex;
    }

    public String getIsMarry() {
        return isMarry;
    }

    public String getEthinc() {
        return ethinc;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCheckUserMobile() {
        return checkUserMobile;
    }

    public String getCheckCityId() {
        return checkCityId;
    }

    public String getCheckCityName() {
        return checkCityName;
    }

    public String getSglcheckId() {
        return sglcheckId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getRecordId() {
        return recordId;
    }

    /**
     * The reply holds a list, so it can carry several records or none.
     */
    public static class BookPersonInfoResult extends BaseCommonResult {
        private List<BookPersonInfoEntity> jjk_result;

        public List<BookPersonInfoEntity> getJjk_result() {
            return jjk_result;
        }
    }
}
