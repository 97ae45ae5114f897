/*
 * Holds one member's view of an enterprise step activity: the activity settings, the member
 * ranking, the quiz questions and title, the gift, the points, per-day step records and running
 * totals. EnterPriseResult carries it as jjk_result next to the fields it inherits from
 * BaseCommonResult. No class in this file has setters, so nothing here changes a value once it is
 * filled. Step, score, calorie and distance figures are kept as strings, so callers must parse
 * them before doing sums or comparisons.
 */
package com.brarilin.entity.enterprise;

import com.brarilin.entity.BaseCommonResult;

import java.util.List;

/**
 * An enterprise step activity as seen by one member.
 */
public class EnterPriseEntity {
    private ActivityData activityData;
    private List<EnterPriseRankEntity> rankInfoData;
    private List<EnterPriseQuestionEntity> questionData;
    private GiftData giftData;
    private String questionTitle;
    /**
     * Per-day records, each with its own date and rank; todayMyInfoData and todayTopInfoData reuse
     * the same MyMotionEntity shape, each for a single day.
     */
    private List<MyMotionEntity> stepDetailInfo;
    private MyMotionEntity todayMyInfoData;
    private MyMotionEntity todayTopInfoData;
    private PointData pointData;
    private TotalMyInfoData totalMyInfoData;

    public ActivityData getActivityData() {
        return activityData;
    }

    public List<EnterPriseRankEntity> getRankInfoData() {
        return rankInfoData;
    }

    public List<EnterPriseQuestionEntity> getQuestionData() {
        return questionData;
    }

    public GiftData getGiftData() {
        return giftData;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public List<MyMotionEntity> getStepDetailInfo() {
        return stepDetailInfo;
    }

    public MyMotionEntity getTodayMyInfoData() {
        return todayMyInfoData;
    }

    public MyMotionEntity getTodayTopInfoData() {
        return todayTopInfoData;
    }

    public PointData getPointData() {
        return pointData;
    }

    public TotalMyInfoData getTotalMyInfoData() {
        return totalMyInfoData;
    }

    /**
     * Wraps a single activity object, unlike the rank result classes, whose jjk_result is a list.
     */
    public static class EnterPriseResult extends BaseCommonResult {
        private EnterPriseEntity jjk_result;

        public EnterPriseEntity getJjk_result() {
            return jjk_result;
        }
    }

    /**
     * isGift and isQuestion are 1 when the activity has them.
     */
    public static class ActivityData {
        private String id;
        private String enterpriseId;
        private String logo;
        private String mapUrl;
        private String appUrl;
        private String detailUrl;
        /**
         * These are int flags, not booleans, so test them against 1; a key missing from the filled
         * data leaves the Java default of 0.
         */
        private int isGift;
        private int isQuestion;

        public String getId() {
            return id;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getLogo() {
            return logo;
        }

        public String getMapUrl() {
            return mapUrl;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public int getIsGift() {
            return isGift;
        }

        public int getIsQuestion() {
            return isQuestion;
        }
    }

    public static class GiftData {
        private String id;
        private String description;

        public String getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class PointData {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Totals over the whole activity, held as strings like the daily records in MyMotionEntity.
     */
    public static class TotalMyInfoData {
        private String stepNumber;
        private String score;
        private String calorie;
        private String totalDistance;

        public String getStepNumber() {
            return stepNumber;
        }

        public String getScore() {
            return score;
        }

        public String getCalorie() {
            return calorie;
        }

        public String getTotalDistance() {
            return totalDistance;
        }
    }
}
