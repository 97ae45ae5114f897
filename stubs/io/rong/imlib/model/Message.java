// Stand-in for the Rong IM SDK's Message (not served by any registry): one message kept in memory by RongIM.
package io.rong.imlib.model;

public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final MessageContent content;
    /**
     * Stamped once at construction with no setter, unlike the Rong SDK's Message, which has
     * setReceivedTime.
     */
    private final long receivedTime = System.currentTimeMillis();

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   MessageContent content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getReceivedTime() {
        return receivedTime;
    }
}
