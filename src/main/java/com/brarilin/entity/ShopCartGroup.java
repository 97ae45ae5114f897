package com.brarilin.entity;

import java.util.ArrayList;

/**
 * Cart items that share one coupon (or an item alone).
 */
public class ShopCartGroup {
    public String groupId;
    public ArrayList<ShopCartWrapEntity> cartItemList;
    public CouponEntity coupon;

    /**
     * Total of the group and what its coupon takes off, in fen: category "1" a discount, "2"
     * derate per full plena, "3" cash.
     */
    public ShopCartPrice getCartGroupPrice() {
        ShopCartPrice price = new ShopCartPrice();
        for (ShopCartWrapEntity item : cartItemList) {
            price.priceTotal += Float.valueOf(item.price) * Integer.valueOf(item.number);
        }
        if (coupon != null) {
            if ("1".equals(coupon.getCategory())) {
                price.priceCut = price.priceTotal * (1 - coupon.getDiscount());
            } else if ("2".equals(coupon.getCategory())) {
                price.priceCut = (int) (price.priceTotal / coupon.getPlena()) * coupon.getDerate();
            } else if ("3".equals(coupon.getCategory())) {
                price.priceCut = coupon.getAmount();
            }
        }
        return price;
    }
}
