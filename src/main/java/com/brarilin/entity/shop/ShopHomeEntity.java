/*
 * Model of the shop home page. ShopHomeResult carries it in jjk_result next to the
 * BaseCommonResult fields. Each field holds one section: the category tiles, the limited-time
 * offer, the checkup sub-categories and three product rows.
 */
package com.brarilin.entity.shop;

import com.brarilin.entity.BaseCommonResult;

import java.util.List;

/**
 * The shop home page (product/v9/index), one field per section.
 */
public class ShopHomeEntity {
    private List<ShopCategoryItemEntity> category;
    private ShopProductLimitbuyEntity limtBuy;
    private ShopSubCategoryEntity checkup;
    /**
     * hotBuy, devices and recommend share ShopProductRowEntity, and each has its own title and
     * pType.
     */
    private ShopProductRowEntity hotBuy;
    private ShopProductRowEntity devices;
    private ShopProductRowEntity recommend;

    public List<ShopCategoryItemEntity> getCategory() {
        return category;
    }

    public ShopProductLimitbuyEntity getLimtBuy() {
        return limtBuy;
    }

    public ShopSubCategoryEntity getCheckup() {
        return checkup;
    }

    public ShopProductRowEntity getHotBuy() {
        return hotBuy;
    }

    public ShopProductRowEntity getDevices() {
        return devices;
    }

    public ShopProductRowEntity getRecommend() {
        return recommend;
    }

    public static class ShopHomeResult extends BaseCommonResult {
        private ShopHomeEntity jjk_result;

        public ShopHomeEntity getJjk_result() {
            return jjk_result;
        }
    }
}
