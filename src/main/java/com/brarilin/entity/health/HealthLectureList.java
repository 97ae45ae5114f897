/*
 * Holds the lecture page's banner image link and its list of HealthLecture items.
 * HealthLectureListResult wraps the page as jjk_result beside the fields of BaseCommonResult.
 */
package com.brarilin.entity.health;

import com.brarilin.entity.BaseCommonResult;

import java.util.List;

/**
 * The lecture page: its banner and the lectures.
 */
public class HealthLectureList {
    private String bannerImageUrl;
    /**
     * The elements are full HealthLecture objects, the same type as the single-lecture result.
     */
    private List<HealthLecture> healthLectureList;

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public List<HealthLecture> getHealthLectureList() {
        return healthLectureList;
    }

    public static class HealthLectureListResult extends BaseCommonResult {
        private HealthLectureList jjk_result;

        public HealthLectureList getJjk_result() {
            return jjk_result;
        }
    }
}
