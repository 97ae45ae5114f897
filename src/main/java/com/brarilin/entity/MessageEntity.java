/*
 * A mutable, serializable push message with id, title, content, link, description, push type, time
 * and read flag, each settable on its own so any source can fill it. DescEntity is the structure
 * held as JSON in description, and the nested result type wraps a list of messages in jjk_result.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A push message, from JPush extras, the message list reply or the local message table. isRead is
 * "0" or "1"; description may hold a DescEntity as JSON.
 */
public class MessageEntity implements Serializable {
    private String id;
    private String title;
    private String content;
    private String url;
    private String description;
    /**
     * Primitive long, so an unset time is 0; MessageItemEntity compares these values to find the
     * newest message.
     */
    private long time;
    private String pushType;
    /**
     * A String flag, not a boolean. MessageItemEntity counts a message as unread only when this
     * equals "0", so null or any other text counts as read.
     */
    private String isRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * The JSON kept in description.
     */
    public static class DescEntity {
        /**
         * Public fields with no accessors; every value, including rank and stepNumber, is kept as
         * text.
         */
        public String title;
        public String content;
        public String userLogo;
        public String stepType;
        public String rank;
        public String stepNumber;
    }

    public static class MessageEntityResult extends BaseCommonResult {
        private List<MessageEntity> jjk_result;

        public List<MessageEntity> getJjk_result() {
            return jjk_result;
        }
    }
}
