package com.brarilin.entity;

/**
 * Cart amounts in fen: the total, the coupon cut, and what order coupons may still apply to.
 */
public class ShopCartPrice {
    public float priceTotal;
    public float priceCut;
    public float priceForOrderCoupon;
}
