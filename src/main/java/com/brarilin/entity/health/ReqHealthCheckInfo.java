/*
 * Builds the checkup part of an order from either of two sources through two static factories.
 * Each factory copies the checkup id and the city id and name into a new object. They differ only
 * in where orderType comes from. The fields are public and are Serializable.
 */
package com.brarilin.entity.health;

import com.brarilin.entity.BookInfoEntity;

import java.io.Serializable;

/**
 * The checkup an order belongs to, sent as JSON with the order.
 */
public class ReqHealthCheckInfo implements Serializable {
    public String sglcheckId;
    public String orderType;
    public String checkCityId;
    public String checkCityName;

    /**
     * Copies all four values from the abnormal-result sale data, including that data's own
     * orderType.
     */
    public static ReqHealthCheckInfo convertAbnormal(HealthAbnormalSaleData data) {
        ReqHealthCheckInfo info = new ReqHealthCheckInfo();
        info.sglcheckId = data.getSglcheckId();
        info.orderType = data.getOrderType();
        info.checkCityId = data.getCheckCityId();
        info.checkCityName = data.getCheckCityName();
        return info;
    }

    /**
     * Takes orderType from the caller rather than from the book; the other three values come from
     * the book.
     */
    public static ReqHealthCheckInfo convertBookinfo(BookInfoEntity book, String orderType) {
        ReqHealthCheckInfo info = new ReqHealthCheckInfo();
        info.sglcheckId = book.getSglcheckId();
        info.orderType = orderType;
        info.checkCityId = book.getCheckCityId();
        info.checkCityName = book.getCheckCityName();
        return info;
    }
}
