/*
 * Gathers every section of the health home screen into one Serializable object with getters only:
 * plan, report, food recommendation, quota, abnormal sale, enterprise activity, lecture, micro
 * class and doctor list. HealthHomeResultEntity carries it as jjk_result inside a BaseCommonResult
 * response. No field is initialised, so any section absent from the data stays null and callers
 * must check each one before use.
 */
package com.brarilin.entity.health;

import com.brarilin.entity.BaseCommonResult;
import com.brarilin.entity.DoctorListItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 快检首页数据实体
 */
public class HealthHomeEntity implements Serializable{

    private HealthPlanDataEntity healthPlanData;

    private HealthReportEntity healthReportData;

    private FoodRecommendDataEntity foodRecommendData;

    private HealthQuotaDataEntity healthQuotaData;

    private HealthAbnormalSaleData abnormalSaleData;

    private EnterpriseActivityDataEntity enterpriseActivityData;

    private HealthLecture healthLecture;

    private HealthMicroClassEntity microClass;

    /**
     * Enterprise-user flag kept as a String, so callers compare its text instead of testing a
     * boolean.
     */
    private String isEnterpriseUser;

    private ArrayList<DoctorListItem> doctorInfosData;


    public HealthPlanDataEntity getHealthPlanData() {
        return healthPlanData;
    }

    public FoodRecommendDataEntity getFoodRecommendData() {
        return foodRecommendData;
    }

    public HealthQuotaDataEntity getHealthQuotaData() {
        return healthQuotaData;
    }

    public HealthAbnormalSaleData getAbnormalSaleData() {
        return abnormalSaleData;
    }

    public EnterpriseActivityDataEntity getEnterpriseActivityData() {
        return enterpriseActivityData;
    }

    public HealthLecture getHealthLecture() {
        return healthLecture;
    }

    public HealthMicroClassEntity getMicroClass() {
        return microClass;
    }

    public String getIsEnterpriseUser() {
        return isEnterpriseUser;
    }

    public ArrayList<DoctorListItem> getDoctorInfosData() {
        return doctorInfosData;
    }

    public HealthReportEntity getHealthReportData() {
        return healthReportData;
    }

    /**
     * Response wrapper; getJjk_result returns null when no home data was assigned.
     */
    public static class HealthHomeResultEntity extends BaseCommonResult {
        public HealthHomeEntity getJjk_result() {
            return jjk_result;
        }

        private HealthHomeEntity jjk_result;
    }

}
