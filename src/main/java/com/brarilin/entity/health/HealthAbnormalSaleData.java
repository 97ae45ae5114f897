/*
 * Holds one abnormal-indicator sale record, exposed only through getters: check city and unit,
 * user, check and booking dates, a status code and a list of HealthSaleItem modules. The nested
 * HealthAbnormalSaleDataResult carries one such record inside a BaseCommonResult response under
 * the field jjk_result.
 */
package com.brarilin.entity.health;

import com.brarilin.entity.BaseCommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 异常指标逻辑层实体
 */
public class HealthAbnormalSaleData implements Serializable {

    private String abnormalContent;
    private String checkCityId;
    private String checkUnitId;
    /**
     * Sale items attached to the record; the field has no initialiser, so it is null until filled
     * and callers must check before iterating.
     */
    private List<HealthSaleItem> saleModules;
    private String description;
    private String checkDate;
    private String sglcheckId;
    private String checkUnitName;
    private String checkCityName;
    private String checkUserId;
    private String logo;
    /**
     * Status code matching one of the STATUS_ constants below, from -1 for unpaid through 5 for
     * refunded; 0 means not yet booked.
     */
    private int status;
    private String bookDate;
    private String orderType;
    //签约订单
    public static final int STATUS_APPOINTED =1;

    //通过第三方平台预约
    public static final int STATUS_APPOINTED2 =2;

    //已到检
    public static final int STATUS_CHECKED = 3 ;

    //退款中
    public static final int STATUS_REFUNDING = 4 ;

    //已退款
    public static final int STATUS_REFUNDED = 5 ;

    //未预约
    public static final int STATUS_UNAPPOINT =0;

    //未支付
    public static final int STATUS_UNPAID =-1;


    public String getOrderType() {
        return orderType;
    }

    public String getAbnormalContent() {
        return abnormalContent;
    }

    public String getCheckCityId() {
        return checkCityId;
    }

    public String getCheckUnitId() {
        return checkUnitId;
    }

    public List<HealthSaleItem> getSaleModules() {
        return saleModules;
    }

    public String getDescription() {
        return description;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getSglcheckId() {
        return sglcheckId;
    }

    public String getCheckUnitName() {
        return checkUnitName;
    }

    public String getCheckCityName() {
        return checkCityName;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public String getLogo() {
        return logo;
    }

    public int getStatus() {
        return status;
    }

    public String getBookDate() {
        return bookDate;
    }

    /**
     * Response envelope that adds the record as jjk_result to BaseCommonResult; the getter returns
     * null if that field was never assigned.
     */
    public static class HealthAbnormalSaleDataResult extends BaseCommonResult {

        public HealthAbnormalSaleData getJjk_result() {
            return jjk_result;
        }

        private HealthAbnormalSaleData jjk_result;
    }
}
