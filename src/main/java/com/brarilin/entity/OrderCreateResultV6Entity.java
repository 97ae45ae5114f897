/*
 * Wraps the newly created order, read through its orderId, as the jjk_result payload of an
 * order-creation reply.
 */
package com.brarilin.entity;

/**
 * Reply of order creation.
 */
public class OrderCreateResultV6Entity extends BaseCommonResult {
    private ProductEntity.OrderCreateEntity jjk_result;

    public ProductEntity.OrderCreateEntity getJjk_result() {
        return jjk_result;
    }
}
