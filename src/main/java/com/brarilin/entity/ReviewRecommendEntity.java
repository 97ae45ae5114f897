/*
 * Pairs the recheck location info with the products sold alongside a product, and
 * ReviewRecommendResultEntity wraps the pair as the jjk_result of a reply.
 */
package com.brarilin.entity;

import com.brarilin.entity.health.HealthSaleItem;
import com.brarilin.entity.health.ReqHealthCheckInfo;

import java.util.List;

/**
 * Products recommended with a product, and where the recheck takes place.
 */
public class ReviewRecommendEntity {
    private ReqHealthCheckInfo checkInfo;
    /**
     * Each HealthSaleItem can become a cart entry through ShopCartWrapEntity.convertHealthSale,
     * which also records source and recommender.
     */
    private List<HealthSaleItem> products;

    public ReqHealthCheckInfo getCheckInfo() {
        return checkInfo;
    }

    public List<HealthSaleItem> getProducts() {
        return products;
    }

    public static class ReviewRecommendResultEntity extends BaseCommonResult {
        private ReviewRecommendEntity jjk_result;

        public ReviewRecommendEntity getJjk_result() {
            return jjk_result;
        }
    }
}
