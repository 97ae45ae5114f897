/*
 * Holds a health lecture as plain strings: id, name, summary, image and audio links, publish time
 * and full text. HealthLectureResult wraps one lecture as jjk_result beside the fields of
 * BaseCommonResult. It is Serializable, so a lecture can be written out whole.
 */
package com.brarilin.entity.health;

import com.brarilin.entity.BaseCommonResult;

import java.io.Serializable;

/**
 * A health lecture: an article with an audio version.
 */
public class HealthLecture implements Serializable {
    private String id;
    private String name;
    private String summary;
    private String imgUrl;
    private String audioUrl;
    /**
     * Kept as a string in whatever form it arrives; nothing here parses it.
     */
    private String publishTime;
    private String textContent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTextContent() {
        return textContent;
    }

    /**
     * Carries one lecture, whereas HealthLectureList carries the list of lectures for the page.
     */
    public static class HealthLectureResult extends BaseCommonResult {
        private HealthLecture jjk_result;

        public HealthLecture getJjk_result() {
            return jjk_result;
        }
    }
}
