/*
 * Holds one coupon as read-only values and wraps a list of them in the nested reply type. The kind
 * of saving depends on category, and only the fields for that kind matter: discount, or plena with
 * derate, or amount.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A coupon. category "1" is a discount (discount 0.8 = 20% off), "2" takes derate off every full
 * plena, "3" is cash of amount; money is in fen. useRange "0" means every product.
 */
public class CouponEntity implements Serializable {
    private String id;
    private String name;
    private String startTime;
    private String stopTime;
    private String useRange;
    private String category;
    /**
     * A float fraction; 0.9 on 10000 fen leaves 9000 fen, and results may need rounding to whole
     * fen.
     */
    private float discount;
    /**
     * With plena 10000 and derate 1000, a 25000 fen order holds two full steps, since 25000 /
     * 10000 = 2, and takes 2000 fen off.
     */
    private int plena;
    private int derate;
    /**
     * Cash value in fen, so 500 is five yuan.
     */
    private int amount;
    private int isDeadLine;
    private String isExchange;
    private String categoryTypeTitle;
    private String cutInfo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getUseRange() {
        return useRange;
    }

    public String getCategory() {
        return category;
    }

    public float getDiscount() {
        return discount;
    }

    public int getPlena() {
        return plena;
    }

    public int getDerate() {
        return derate;
    }

    public int getAmount() {
        return amount;
    }

    public int getIsDeadLine() {
        return isDeadLine;
    }

    public String getIsExchange() {
        return isExchange;
    }

    public String getCategoryTypeTitle() {
        return categoryTypeTitle;
    }

    public String getCutInfo() {
        return cutInfo;
    }

    public static class CouponListResult extends BaseCommonResult {
        private List<CouponEntity> jjk_result;

        public List<CouponEntity> getJjk_result() {
            return jjk_result;
        }
    }
}
