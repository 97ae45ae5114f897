/*
 * Holds one member's entry in an enterprise ranking: their identity, rank, steps, score, point
 * name and like state. EnterPriseRankResult wraps a list of these as jjk_result. Only the two like
 * fields can be set once the entry is filled.
 */
package com.brarilin.entity.enterprise;

import com.brarilin.entity.BaseCommonResult;

import java.util.List;

/**
 * A member in a ranking; isLiked is 1 once liked.
 */
public class EnterPriseRankEntity {
    private String userId;
    private String nickName;
    private String logo;
    private int rank;
    /**
     * Step and score figures are strings, while rank is an int.
     */
    private String stepNumber;
    private String score;
    private String pointName;
    private int likeCount;
    private int isLiked;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }

    public int getRank() {
        return rank;
    }

    public String getStepNumber() {
        return stepNumber;
    }

    public String getScore() {
        return score;
    }

    public String getPointName() {
        return pointName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Lets the holder raise the shown count after a like, for example from 7 to 8, paired with
     * setIsLiked(1), without fetching the ranking again.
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

    public static class EnterPriseRankResult extends BaseCommonResult {
        private List<EnterPriseRankEntity> jjk_result;

        public List<EnterPriseRankEntity> getJjk_result() {
            return jjk_result;
        }
    }
}
