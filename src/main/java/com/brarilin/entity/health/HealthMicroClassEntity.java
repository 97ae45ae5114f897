/*
 * Holds a micro class's subject, image, start and end times, and the IM group it belongs to.
 */
package com.brarilin.entity.health;

import java.io.Serializable;

/**
 * A micro class held in an IM group; times in seconds.
 */
public class HealthMicroClassEntity implements Serializable {
    private String subject;
    private String imageUrl;
    /**
     * Given in seconds, so multiply by 1000 before passing the value to java.util.Date or other
     * millisecond APIs.
     */
    private long startTime;
    private long endTime;
    private GroupInfo groupInfo;

    public String getSubject() {
        return subject;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    /**
     * Also Serializable, which writing out the whole entity requires. Its fields are public and
     * have no getters.
     */
    public static class GroupInfo implements Serializable {
        public String groupRongId;
        public String groupRongName;
    }
}
