/*
 * Holder for an order-creation request, with channel, order number, address id, remark and
 * products. Its fields are private with setters only, and the product list is stored as given.
 */
package com.brarilin.middleware.pay;

import com.brarilin.entity.OrderProductEntity;

import java.util.List;

public class PayOrderInfo {
    private String orderNo;
    private String channel;
    private List<OrderProductEntity> products;
    private String addressId;
    private String remark;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setProducts(List<OrderProductEntity> products) {
        this.products = products;
    }
}
