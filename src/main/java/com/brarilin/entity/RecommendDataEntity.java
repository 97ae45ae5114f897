/*
 * Carries a checkup recommendation as read-only fields: summary statistics kept as text, disease
 * and trend lists, and the products to offer, with RecommendDataResultEntity wrapping it as
 * jjk_result.
 */
package com.brarilin.entity;

import java.util.List;

/**
 * Checkup recommendation (book/userRecommend): statistics of people like the user, their disease
 * risks and trends, and the products recommended.
 */
public class RecommendDataEntity {
    private String years;
    /**
     * Counts such as userCount arrive as text, so callers must parse them before doing any
     * arithmetic.
     */
    private String userCount;
    private String ageRange;
    private String sex;
    private String diseaseStr;
    /**
     * None of the three lists has a default, so each stays null when the reply leaves it out.
     */
    private List<CheckupDiseaseEntity> diseaseList;
    private List<CheckupDiseaseTrendEntity> diseaseTrend;
    /**
     * Each entry can become a cart entry through ShopCartWrapEntity.convertRecommendProduct.
     */
    private List<RecommendProductEntity> productList;

    public String getYears() {
        return years;
    }

    public String getUserCount() {
        return userCount;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public String getSex() {
        return sex;
    }

    public String getDiseaseStr() {
        return diseaseStr;
    }

    public List<CheckupDiseaseEntity> getDiseaseList() {
        return diseaseList;
    }

    public List<CheckupDiseaseTrendEntity> getDiseaseTrend() {
        return diseaseTrend;
    }

    public List<RecommendProductEntity> getProductList() {
        return productList;
    }

    public static class RecommendDataResultEntity extends BaseCommonResult {
        private RecommendDataEntity jjk_result;

        public RecommendDataEntity getJjk_result() {
            return jjk_result;
        }
    }
}
