package com.brarilin.entity.shop;

/**
 * A sub-category image; id selects the product sub-type.
 */
public class ShopSubCategoryItemEntity {
    private String id;
    private String logo;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }
}
