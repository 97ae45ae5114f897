package com.brarilin.entity.shop;

/**
 * A product category tile; pType selects the product list.
 */
public class ShopCategoryItemEntity {
    private String pName;
    private String logo;
    private int pType;

    public String getpName() {
        return pName;
    }

    public String getLogo() {
        return logo;
    }

    public int getpType() {
        return pType;
    }
}
