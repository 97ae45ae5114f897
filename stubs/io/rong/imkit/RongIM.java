// Stand-in for the Rong IM kit's RongIM (not served by any registry): no IM server is reached; a connect succeeds for any non-empty token and messages live in memory.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chats open through a VIEW intent on rong://{package}/conversation/{type}?targetId=..&title=..,
 * so the app's chat activity must declare that filter. The chat fragments of this package read
 * the conversations and names from here.
 */
public class RongIM {

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    private static RongIM instance;
    private static String currentUserId;
    private static ConversationBehaviorListener behaviorListener;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;
    private static RongIMClient.ConnectionStatusListener statusListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Messages by conversation key, the conversation with the latest message last. */
    private final LinkedHashMap<String, List<Message>> conversations = new LinkedHashMap<String, List<Message>>();
    private final Map<String, String> titles = new HashMap<String, String>();
    private final Map<String, UserInfo> users = new HashMap<String, UserInfo>();
    private final Map<String, Group> groups = new HashMap<String, Group>();

    /**
     * getInstance returns null until this has run once.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new RongIM();
        }
    }

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * Answers on the main looper: an empty token is incorrect; any other token connects as the
     * user id made from it (the same token always gives the same id).
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                    return;
                }
                currentUserId = Integer.toHexString(token.hashCode());
                if (statusListener != null) {
                    statusListener.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                callback.onSuccess(currentUserId);
            }
        });
    }

    public static String getCurrentUserId() {
        return currentUserId;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return behaviorListener;
    }

    /**
     * With isCacheUserInfo, what the provider returns is kept and the provider is not asked again.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    /**
     * No server delivers messages here, so the listener is never called.
     */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    private void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        titles.put(key(type, targetId), title);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Adds the message to its conversation (which then comes first in the list) and hands it to
     * the callback on the main looper. Sending from the chat screen goes through here too.
     */
    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, final RongIMClient.ResultCallback callback) {
        final Message message = new Message(type, targetId, senderUserId, content);
        String key = key(type, targetId);
        List<Message> messages = conversations.remove(key);
        if (messages == null) {
            messages = new ArrayList<Message>();
        }
        messages.add(message);
        conversations.put(key, messages);
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(message);
                }
            });
        }
    }

    /**
     * The last message of each conversation, the latest conversation first.
     */
    public List<Message> getLatestMessages() {
        List<Message> latest = new ArrayList<Message>();
        for (List<Message> messages : conversations.values()) {
            latest.add(messages.get(messages.size() - 1));
        }
        Collections.reverse(latest);
        return latest;
    }

    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> messages = conversations.get(key(type, targetId));
        return messages == null ? new ArrayList<Message>() : new ArrayList<Message>(messages);
    }

    /**
     * The title the chat was last opened with, or null.
     */
    public String getTitle(Conversation.ConversationType type, String targetId) {
        return titles.get(key(type, targetId));
    }

    /**
     * The user's or group's name from the cache or the provider; the id while neither knows it.
     */
    public String getName(Conversation.ConversationType type, String id) {
        String name = null;
        if (type == Conversation.ConversationType.GROUP) {
            Group group = groups.get(id);
            if (group == null && groupInfoProvider != null) {
                group = groupInfoProvider.getGroupInfo(id);
                if (group != null && cacheGroupInfo) {
                    groups.put(id, group);
                }
            }
            name = group == null ? null : group.getName();
        } else {
            UserInfo user = users.get(id);
            if (user == null && userInfoProvider != null) {
                user = userInfoProvider.getUserInfo(id);
                if (user != null && cacheUserInfo) {
                    users.put(id, user);
                }
            }
            name = user == null ? null : user.getName();
        }
        return TextUtils.isEmpty(name) ? id : name;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }
}
