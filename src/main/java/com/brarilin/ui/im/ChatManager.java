/*
 * Static hub for the RongIM chat kit. init registers the app's conversation, user, group and
 * receive-message listeners, opens the consult screen if a push message is pending, and swaps in
 * the app's extension module. connect hands a token to RongIM with ConnectCallbackImpl, whose
 * success path runs init again and installs ConnectionStatusHandler. connectionState is written by
 * that handler and by the connect callback, and IMManager reads it to decide whether to reconnect;
 * 8 is the value both write for a live connection. currentChatId is set by openChat and cleared by
 * clearCurrentChat as ConversationActivity resumes and pauses, and all of this state is static and
 * shared.
 */
package com.brarilin.ui.im;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.SchemeRouter;
import com.brarilin.ui.usercenter.UserCenterMyConsultActivity;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatManager {

    private static Set<String> openChats = new HashSet<String>();
    /**
     * Written without any lock by ConnectionStatusHandler and ConnectCallbackImpl.
     * IMManager.connectIm returns early only while this holds 8, so any other value lets a new
     * connect attempt through.
     */
    static int connectionState;
    private static String currentChatId;

    public static int getConnectionState() {
        return connectionState;
    }

    /**
     * Runs from IMManager.connectIm before connecting and again through reinit after each
     * successful connect. Each run installs fresh listener and provider instances, so the latest
     * call decides which objects the kit talks to.
     */
    public static void init(Context context) {
        RongIM.setConversationBehaviorListener(new ConversationBehaviorListener());
        //通过用户的id（token）获取用户的信息
        RongIM.setUserInfoProvider(new UserInfoProviderImpl(), true);
        //通过组id获取组的信息
        RongIM.setGroupInfoProvider(new GroupInfoProviderImpl(), true);
        //接收消息
        RongIM.setOnReceiveMessageListener(new ReceiveMessageListenerImpl());

        // The pending message is checked and cleared while the application class monitor is held.
        // Two calls to init therefore cannot both see the same non-null value and open the consult
        // screen twice.
        synchronized (JJKApplication.class) {
            if (IMManager.pendingPushMessage != null) {
                // NEW_TASK is required because the context may be the application context
                // (IMManager passes one), and Android needs that flag to start an activity from
                // outside an activity.
                context.startActivity(UserCenterMyConsultActivity.newIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                IMManager.pendingPushMessage = null;
            }
        }

        // replace all registered extension modules with the app's own module
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        // Every module already registered is removed before the app's module is added. Repeated
        // calls to init or reinit therefore leave one app module instead of stacking copies.
        if (moduleList != null && moduleList.size() > 0) {
            for (IExtensionModule module : moduleList) {
                RongExtensionManager.getInstance().unregisterExtensionModule(module);
            }
        }

        RongExtensionManager.getInstance().registerExtensionModule(new com.brarilin.ui.im.extension.ExtensionModule());
    }

    public static void reinit(Context context) {
        init(context);
    }

    public static void removeOpenChat(String id) {
        openChats.remove(id);
    }

    /**
     * Tags the title with the chat kind, which ConversationActivity splits off again. For example,
     * "Anna" with isBusinessChat true is opened as "Anna-b", and with false as "Anna-c". If the
     * kit throws, for example before it is connected, the user sees the im_discount toast instead
     * of a crash.
     */
    public static void startPrivateChat2(final Context context, String userId, String name, boolean isBusinessChat) {
        try {
            name = isBusinessChat ? (name + "-b") : (name + "-c");

            RongIM.getInstance().startPrivateChat(context, userId, name);
        } catch (Exception e) {
            AppUtils.showToastResource(context, R.string.im_discount);
        }

    }

    /**
     * Same as startPrivateChat2 but with no title suffix, so a group title reaches
     * ConversationActivity unchanged unless it contains a dash itself.
     */
    public static void startGroupChat2(final Context context, String groupId, String groupName) {
        try {
            RongIM.getInstance().startGroupChat(context, groupId, groupName);
        } catch (Exception e) {
            AppUtils.showToastResource(context, R.string.im_discount);
        }

    }


    public static void connect(String token, final Context context) {
        RongIM.connect(token, new ConnectCallbackImpl(context));
    }

    /**
     * In each callback, returning true tells the kit the event was handled; returning false leaves
     * it to the kit's default behaviour.
     */
    private static class ConversationBehaviorListener implements RongIM.ConversationBehaviorListener {
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType,
                                           UserInfo user) {
            return false;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType,
                                               UserInfo user) {
            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
            // Only text messages are routed. The message text is passed as both arguments to the
            // router, and when the router yields no intent, false is returned so the kit handles
            // the tap normally.
            MessageContent content = message.getContent();
            if (content instanceof TextMessage) {
                String msg = ((TextMessage) content).getContent();
                Intent intent = SchemeRouter.createUrlIntent(context, msg, msg);
                if (intent != null) {
                    context.startActivity(intent);
                    return true;
                }
            }

            return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s) {
            // Handles links inside messages the same way: the link text goes to the router, and
            // the kit keeps control when the router returns null.
            Intent intent = SchemeRouter.createUrlIntent(context, s, s);
            if (intent != null) {
                context.startActivity(intent);
                return true;
            }
            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            return false;
        }
    }

    /**
     * Marks this id as the conversation on screen and drops it from openChats, which init never
     * fills.
     */
    public static void openChat(String chatId) {
        currentChatId = chatId;
        ChatManager.removeOpenChat(chatId);
    }

    /**
     * Resets the current chat whatever id is passed in, so the argument has no effect on the
     * result.
     */
    public static void clearCurrentChat(String chatId) {
        currentChatId = null;
    }


    /**
     * Installed by ConnectCallbackImpl after a successful connect and maps kit statuses to the
     * ints kept in connectionState. For example, KICKED_OFFLINE_BY_OTHER_CLIENT stores 4, so the
     * next connectIm call no longer sees 8 and connects again.
     */
    static class ConnectionStatusHandler implements RongIMClient.ConnectionStatusListener {


        @Override
        public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
            switch (status) {
                case CONNECTED:
                    connectionState = 8;
                    break;
                case DISCONNECTED:
                    connectionState = 1;
                    break;
                case CONNECTING:
                    connectionState = 2;
                    break;
                case NETWORK_UNAVAILABLE:
                    connectionState = 3;
                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                    connectionState = 4;
                    break;
                // Any other status leaves connectionState at its previous value.
                default:
                    break;
            }
        }
    }

}
