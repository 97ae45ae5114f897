/*
 * Holds a group's display name and logo behind getters, and RongGroupResultEntity wraps one such
 * entry as the jjk_result of a reply.
 */
package com.brarilin.entity;

/**
 * Name and logo of an IM group.
 */
public class RongGroupEntity {
    private String groupName;
    private String logo;

    public String getGroupName() {
        return groupName;
    }

    public String getLogo() {
        return logo;
    }

    public static class RongGroupResultEntity extends BaseCommonResult {
        private RongGroupEntity jjk_result;

        public RongGroupEntity getJjk_result() {
            return jjk_result;
        }
    }
}
