/*
 * Holds, read-only, the risk list and sale modules returned for a booking, wrapped in the nested
 * reply type.
 */
package com.brarilin.entity;

import com.brarilin.entity.health.HealthSaleItem;

import java.io.Serializable;
import java.util.List;

/**
 * The risks and sale modules offered after a booking.
 */
public class CheckupOptionEntity implements Serializable {
    private String ageRange;
    private String sex;
    /**
     * The risks as one text value, kept beside the structured diseaseList.
     */
    private String diseaseStr;
    private List<CheckupDiseaseEntity> diseaseList;
    private List<HealthSaleItem> saleModuleList;
    private String orderType;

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

    public List<HealthSaleItem> getSaleModuleList() {
        return saleModuleList;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Null and empty both give false, so callers need no separate null check before using
     * saleModuleList.
     */
    public boolean hasSaleModule() {
        return saleModuleList != null && saleModuleList.size() > 0;
    }

    public static class CheckupOptionResult extends BaseCommonResult {
        private CheckupOptionEntity jjk_result;

        public CheckupOptionEntity getJjk_result() {
            return jjk_result;
        }
    }
}
