/*
 * Holds a member's health plans: a flag for the questionnaire plan, that one plan, and a list of
 * doctor plans. HealthPlanEntityResult wraps the whole set as jjk_result beside the fields of
 * BaseCommonResult. Nothing in the file sets any value.
 */
package com.brarilin.entity.health;

import com.brarilin.entity.BaseCommonResult;

import java.util.List;

/**
 * A member's health plans: the plans of doctors and the one from the questionnaire
 * (flagIsExistedQuestionPlan 0 when the questionnaire is not done yet).
 */
public class HealthPlanEntity {
    private int flagIsExistedQuestionPlan;
    /**
     * A single plan, while the doctors' plans below are a list.
     */
    private QuestionHealthPlanEntity questionHealthPlan;
    private List<DoctorHealthPlanEntity> doctorHealthPlans;

    public int getFlagIsExistedQuestionPlan() {
        return flagIsExistedQuestionPlan;
    }

    public QuestionHealthPlanEntity getQuestionHealthPlan() {
        return questionHealthPlan;
    }

    public List<DoctorHealthPlanEntity> getDoctorHealthPlans() {
        return doctorHealthPlans;
    }

    /**
     * Identified by a title, whereas a doctor plan is identified by its date. Both carry an
     * abstract and a URL.
     */
    public static class QuestionHealthPlanEntity {
        private String planTitle;
        private String planAbstract;
        private String planUrl;

        public String getPlanTitle() {
            return planTitle;
        }

        public String getPlanAbstract() {
            return planAbstract;
        }

        public String getPlanUrl() {
            return planUrl;
        }
    }

    public static class DoctorHealthPlanEntity {
        /**
         * A string in whatever form it arrives; nothing here parses it.
         */
        private String planDate;
        private String planAbstract;
        private String planUrl;

        public String getPlanDate() {
            return planDate;
        }

        public String getPlanAbstract() {
            return planAbstract;
        }

        public String getPlanUrl() {
            return planUrl;
        }
    }

    /**
     * Carries the whole set of plans rather than a single plan.
     */
    public static class HealthPlanEntityResult extends BaseCommonResult {
        private HealthPlanEntity jjk_result;

        public HealthPlanEntity getJjk_result() {
            return jjk_result;
        }
    }
}
