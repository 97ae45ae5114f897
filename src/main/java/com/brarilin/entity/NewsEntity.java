/*
 * Holds a news notice's text and image URL behind getters, and NewsResult wraps one notice as the
 * jjk_result payload of a BaseCommonResult reply.
 */
package com.brarilin.entity;

import java.io.Serializable;

/**
 * A news notice shown in the info dialog.
 */
public class NewsEntity implements Serializable {
    private String content;
    private String imgUrl;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public static class NewsResult extends BaseCommonResult {
        private NewsEntity jjk_result;

        public NewsEntity getJjk_result() {
            return jjk_result;
        }
    }
}
