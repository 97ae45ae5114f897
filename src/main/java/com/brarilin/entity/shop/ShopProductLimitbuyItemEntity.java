package com.brarilin.entity.shop;

import com.brarilin.entity.ProductEntity;

/**
 * One product of the limited-time offer.
 */
public class ShopProductLimitbuyItemEntity {
    private ProductEntity.ProductListEntity product;

    public ProductEntity.ProductListEntity getProduct() {
        return product;
    }
}
