/*
 * Holds a test push as one message and a list of targets, each pairing a user id with a push
 * token; every field is public and set directly by the caller.
 */
package com.brarilin.entity;

import java.util.List;

/**
 * Body of a test push sent from the debug screen.
 */
public class PushEntity {
    public PushMessage pushMessage;
    public List<PushTarget> pushTarget;

    public static class PushMessage {
        public String title;
        public String content;
        public String url;
        public String id;
        public String description;
        public long time;
        public int pushType;
    }

    public static class PushTarget {
        public String userId;
        public String pushToken;
    }
}
