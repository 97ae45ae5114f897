package com.brarilin.event;

/**
 * Posted after a user is liked in the rank list.
 */
public class UserLikeEvent {
    public String userId;

    public UserLikeEvent(String userId) {
        this.userId = userId;
    }
}
