/*
 * Holds a user's display name and image URL behind getters, and RongUserResultEntity wraps one
 * such entry as the jjk_result of a reply.
 */
package com.brarilin.entity;

/**
 * Name and image of an IM user.
 */
public class RongUserEntity {
    private String userName;
    private String imageUrl;

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public static class RongUserResultEntity extends BaseCommonResult {
        private RongUserEntity jjk_result;

        public RongUserEntity getJjk_result() {
            return jjk_result;
        }
    }
}
