package com.brarilin.event;

/**
 * Posted after a group is liked in the group rank list.
 */
public class GroupLikedEvent {
    public String groupId;

    public GroupLikedEvent(String groupId) {
        this.groupId = groupId;
    }
}
