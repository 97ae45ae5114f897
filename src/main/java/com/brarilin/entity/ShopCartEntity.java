package com.brarilin.entity;

import java.util.List;

/**
 * Reply of the cart: its items.
 */
public class ShopCartEntity extends BaseCommonResult {
    private List<ShopCartItemEntity> jjk_result;

    public List<ShopCartItemEntity> getJjk_result() {
        return jjk_result;
    }

    /**
     * One cart line. Prices are in fen; needAddress is set for goods that are delivered.
     */
    public static class ShopCartItemEntity {
        private String carId;
        private String productNum;
        String productId;
        String title;
        String subTitle;
        int price;
        int originPrice;
        String imgUrl;
        boolean needAddress;
        List<CouponEntity> couponList;

        public String getCarId() {
            return carId;
        }

        public String getProductNum() {
            return productNum;
        }
    }
}
