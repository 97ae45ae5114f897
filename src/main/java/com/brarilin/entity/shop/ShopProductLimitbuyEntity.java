package com.brarilin.entity.shop;

import java.util.List;

/**
 * The limited-time offer section; stopTime is when it ends, in milliseconds.
 */
public class ShopProductLimitbuyEntity {
    private String title;
    private long stopTime;
    private List<ShopProductLimitbuyItemEntity> products;

    public String getTitle() {
        return title;
    }

    public long getStopTime() {
        return stopTime;
    }

    public List<ShopProductLimitbuyItemEntity> getProducts() {
        return products;
    }
}
