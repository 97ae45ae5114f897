/*
 * Groups one push type's messages for a message centre row. The list is filled through the list
 * that getMessageList returns, and the unread list, unread count, newest time and newest id are
 * all recomputed from it on each call.
 */
package com.brarilin.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One message type row of the message centre and the messages of that type.
 */
public class MessageItemEntity {
    private String title;
    private int messageIcon;
    private String pushType;
    /**
     * Starts empty, never null, and has no setter; callers add to the list that getMessageList
     * returns.
     */
    private List<MessageEntity> messageList = new ArrayList<MessageEntity>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMessageIcon() {
        return messageIcon;
    }

    public void setMessageIcon(int messageIcon) {
        this.messageIcon = messageIcon;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public List<MessageEntity> getMessageList() {
        return messageList;
    }

    /** Messages marked isRead "0". */
    public List<MessageEntity> getUnReadMessageList() {
        List<MessageEntity> unread = new ArrayList<MessageEntity>();
        for (MessageEntity message : messageList) {
            if ("0".equals(message.getIsRead())) {
                unread.add(message);
            }
        }
        return unread;
    }

    public int getUnReadMessageNum() {
        // Builds a new list only to count it, so each call walks every message.
        return getUnReadMessageList().size();
    }

    /** Time of the newest message, 0 without messages. */
    public long getTime() {
        MessageEntity recent = getRecentMessage();
        return recent == null ? 0 : recent.getTime();
    }

    public String getRecentMsgId() {
        MessageEntity recent = getRecentMessage();
        return recent == null ? null : recent.getId();
    }

    private MessageEntity getRecentMessage() {
        MessageEntity recent = null;
        for (MessageEntity message : messageList) {
            // Strict greater-than keeps the earlier-listed message when times are equal. Example:
            // times 5, 9, 9 pick the second message.
            if (recent == null || message.getTime() > recent.getTime()) {
                recent = message;
            }
        }
        return recent;
    }
}
