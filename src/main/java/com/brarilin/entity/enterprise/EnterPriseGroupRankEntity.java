/*
 * Describes one group's entry in a group ranking: its rank, step figures and like state.
 * EnterPriseGroupRankResult wraps a list of these as jjk_result. Only the like fields can be
 * changed after the entry is filled.
 */
package com.brarilin.entity.enterprise;

import com.brarilin.entity.BaseCommonResult;

import java.util.List;

/**
 * A group in a ranking; isLiked is 1 once liked.
 */
public class EnterPriseGroupRankEntity {
    private String groupId;
    private String groupName;
    private int rank;
    private String averageStepNumber;
    private String totalStepNumber;
    private String averageTotalStepNumber;
    private String stepnumber;
    private int likeCount;
    private int isLiked;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getRank() {
        return rank;
    }

    public String getAverageStepNumber() {
        return averageStepNumber;
    }

    public String getTotalStepNumber() {
        return totalStepNumber;
    }

    public String getAverageTotalStepNumber() {
        return averageTotalStepNumber;
    }

    public String getStepnumber() {
        return stepnumber;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * likeCount and isLiked are the only settable fields. They let the holder show a like on the
     * entry it already has, for example turning likeCount 4 into 5 and isLiked into 1, without
     * loading the ranking again.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public static class EnterPriseGroupRankResult extends BaseCommonResult {
        private List<EnterPriseGroupRankEntity> jjk_result;

        public List<EnterPriseGroupRankEntity> getJjk_result() {
            return jjk_result;
        }
    }
}
