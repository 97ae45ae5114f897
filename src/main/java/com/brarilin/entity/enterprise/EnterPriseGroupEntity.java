/*
 * Holds an enterprise step activity from the point of view of a group: the activity settings, the
 * ranking of groups, and the member's own group. EnterPriseGroupResult wraps one instance as
 * jjk_result beside the fields it inherits from BaseCommonResult. None of the classes here has
 * setters. Rank, like count and the liked flag are ints, while the step, calorie and distance
 * figures are strings that callers parse.
 */
package com.brarilin.entity.enterprise;

import com.brarilin.entity.BaseCommonResult;

import java.util.List;

/**
 * An enterprise step activity as seen by one group. sort_type "2" ranks groups by average steps.
 */
public class EnterPriseGroupEntity {
    private ActivityInfo activityInfo;
    private List<EnterPriseGroupRankEntity> groupRankList;
    private MyGroupInfo myGroupInfo;

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public List<EnterPriseGroupRankEntity> getGroupRankList() {
        return groupRankList;
    }

    public MyGroupInfo getMyGroupInfo() {
        return myGroupInfo;
    }

    public static class EnterPriseGroupResult extends BaseCommonResult {
        private EnterPriseGroupEntity jjk_result;

        public EnterPriseGroupEntity getJjk_result() {
            return jjk_result;
        }
    }

    public static class ActivityInfo {
        private String id;
        private String enterprise_id;
        private String logo;
        private String detail_url;
        /**
         * Kept as a string, so it is compared by equals with "2" rather than parsed as a number; a
         * null value matches no sort type.
         */
        private String sort_type;

        public String getId() {
            return id;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getSort_type() {
            return sort_type;
        }
    }

    /**
     * The member's own group, with the same like fields as the entries in groupRankList. Updating
     * a like on one does not touch the other.
     */
    public static class MyGroupInfo {
        private String groupId;
        private String groupName;
        private int rank;
        private int likeCount;
        /**
         * Read as a flag rather than a count, beside likeCount.
         */
        private int isLiked;
        private String averageStepNumber;
        private String totalStepNumber;
        private String totalCalorie;
        private String totalDistance;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getRank() {
            return rank;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getIsLiked() {
            return isLiked;
        }

        public String getAverageStepNumber() {
            return averageStepNumber;
        }

        public String getTotalStepNumber() {
            return totalStepNumber;
        }

        public String getTotalCalorie() {
            return totalCalorie;
        }

        public String getTotalDistance() {
            return totalDistance;
        }
    }
}
