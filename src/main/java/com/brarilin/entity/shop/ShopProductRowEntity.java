package com.brarilin.entity.shop;

import com.brarilin.entity.ProductEntity;

import java.util.List;

/**
 * A titled row of products; pType opens the full list.
 */
public class ShopProductRowEntity {
    private String title;
    private int pType;
    private List<ProductEntity.ProductListEntity> products;

    public String getTitle() {
        return title;
    }

    public int getpType() {
        return pType;
    }

    public List<ProductEntity.ProductListEntity> getProducts() {
        return products;
    }
}
