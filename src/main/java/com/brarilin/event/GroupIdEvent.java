package com.brarilin.event;

/**
 * Posted after the user likes a group from the group data view.
 */
public class GroupIdEvent {
    public String groupId;

    public GroupIdEvent(String groupId) {
        this.groupId = groupId;
    }
}
