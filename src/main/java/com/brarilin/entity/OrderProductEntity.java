/*
 * Turns the cart's wrap entities into order request lines, one line per entry, copying ids,
 * quantity, source, recommender and the chosen coupon.
 */
package com.brarilin.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One product line of an order request.
 */
public class OrderProductEntity {
    private String carId;
    private String productId;
    private String productNum;
    private int source;
    private String recommendId;
    private String couponId;

    /**
     * Keeps the input order and makes one line per entry; an empty list gives an empty list, and a
     * null list throws NullPointerException at the loop.
     */
    public static List<OrderProductEntity> cartWrap2orderProductList(List<ShopCartWrapEntity> carts) {
        List<OrderProductEntity> products = new ArrayList<OrderProductEntity>();
        for (ShopCartWrapEntity cart : carts) {
            OrderProductEntity product = new OrderProductEntity();
            product.carId = cart.cardId;
            product.productId = cart.productId;
            product.productNum = cart.number;
            product.source = cart.source;
            product.recommendId = cart.recommendId;
            // An entry with no selected coupon sends a null couponId instead of failing on getId.
            product.couponId = cart.selectedCoupon == null ? null : cart.selectedCoupon.getId();
            products.add(product);
        }
        return products;
    }
}
