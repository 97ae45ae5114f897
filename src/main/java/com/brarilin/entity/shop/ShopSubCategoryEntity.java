/*
 * Model of a titled category section: pType opens its product list and filterList holds the
 * sub-category images, each with an id and a logo.
 */
package com.brarilin.entity.shop;

import java.util.List;

/**
 * A category section with its sub-categories (filterList).
 */
public class ShopSubCategoryEntity {
    private String title;
    private int pType;
    private List<ShopSubCategoryItemEntity> filterList;

    public String getTitle() {
        return title;
    }

    public int getpType() {
        return pType;
    }

    public List<ShopSubCategoryItemEntity> getFilterList() {
        return filterList;
    }
}
