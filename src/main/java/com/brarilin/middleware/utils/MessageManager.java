/*
 * Manages push messages: stores them through MessageDao, builds the Intent that opens a message,
 * works out whether each message is unread, and groups messages into one row per type. A message
 * is marked read when it is older than two days or its id is already in the database. The mark is
 * written onto the message object itself, so every method that checks read state changes the
 * entities passed in. groupMessagesByType puts each message into the row whose push type matches
 * and uses the last row for messages that match nothing. That last row is kept out of the
 * newest-first sort and appears only if it holds messages.
 */
package com.brarilin.middleware.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;

import com.brarilin.JJKActivity;
import com.brarilin.R;
import com.brarilin.event.MessageStatusEvent;
import com.brarilin.entity.MessageEntity;
import com.brarilin.entity.MessageItemEntity;
import com.brarilin.middleware.database.MessageDao;
import com.brarilin.ui.common.CommonWebviewActivity;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 消息管理，用于存储，获取，处理
 */
public class MessageManager {
    /**
     * Created on the first getInstance call and shared for the rest of the process.
     */
    private static MessageManager instance = null;

    // 类型消息未读数
    public HashMap<String, Integer> unreadCountByType = new HashMap<>();

    // 消息未读数总量
    public int unreadCount = 0;

    private MessageManager() {}

    public static MessageManager getInstance() {
        if (null == instance) {
            instance = new MessageManager();
        }

        return instance;
    }

    /**
     * 保存消息,并更新内存中的消息信息
     */
    public void saveMessages(List<MessageEntity> messages) {
        // A null or empty list saves nothing and posts no MessageStatusEvent.
        if (null == messages || messages.size() == 0) {
            // 不处理
        } else {
            // Each message is saved on its own, and one MessageStatusEvent is posted after the
            // loop, not once per message.
            MessageDao messageDao = MessageDao.getInstance();
            // 保存到数据库中
            for (MessageEntity me : messages) {
                // 底层判断
                messageDao.save(me);
            }
            // 统一跟新
            EventBus.getDefault().post(new MessageStatusEvent());
        }

    }

    /**
     * 跳转到对应消息
     */
    public static void openMessage(Context context, MessageEntity me, String title) {
        Intent intent2open = buildMessageIntent(context, me, title);

        // The activity is started only when an intent was built, so a null result opens nothing.
        if (null != intent2open) {
            context.startActivity(intent2open);
        }
    }

    /**
     * 构建打开消息对应的intent
     *
     * @param context
     * @param me
     * @param title
     * @return
     */
    public static Intent buildMessageIntent(Context context, MessageEntity me, String title) {
        Intent intent2open = null;
        // Push type "5" opens the check-report web page and "4" opens the genes report, both
        // titled with the message's own title. Any other type goes through SchemeRouter, and only
        // there does the caller's title replace the message title, unless it is empty.
        if ("5".equalsIgnoreCase(me.getPushType())) {
            intent2open = CommonWebviewActivity.createCheckReportIntent(context, me.getUrl(), me.getTitle(), (String) null);
        } else if ("4".equalsIgnoreCase(me.getPushType())) {
            intent2open = CommonWebviewActivity.createGenesReportIntent(context, "", "", me.getUrl(), me.getTitle(), null);
        } else {
            intent2open = SchemeRouter.createWebOrSchemeIntent(context, me.getUrl(),
                    TextUtils.isEmpty(title) ? me.getTitle() : title);
        }

        return intent2open;
    }

    /**
     * 获取消息接收时间
     *
     * @param message
     * @return
     */
    public static long getMessageTime(Message message) {
        // Messages that are null or have no content report time 0; otherwise the received time is
        // returned.
        if (null == message || null == message.getContent()) {
            return 0;
        }

        long msgTime = message.getReceivedTime();

        return msgTime;
    }

    // 获取未读消息
    public List<MessageEntity> getUnreadMessages(List<MessageEntity> messages) {
        return filterUnreadMessages(messages);
    }

    // 获取某类未读消息
    public List<MessageEntity> unreadCount(String pushType) {
        // Returns the matching unread messages rather than a number, and scans the static
        // JJKActivity.messageList, not an argument. pushType must not be null, and every message
        // of that type gets its read flag rewritten along the way.
        List<MessageEntity> listMsg = new ArrayList<MessageEntity>();
        List<MessageEntity> lmEntity = MessageDao.getInstance().queryAll();
        for (MessageEntity me : JJKActivity.messageList) {
            if (pushType.equalsIgnoreCase(me.getPushType()) && "0".equals(getIsRead(lmEntity, me).getIsRead())) {
                listMsg.add(me);
            }
        }
        return listMsg;
    }

    // 筛选未读的链接消息
    public List<MessageEntity> filterUnreadMessages(List<MessageEntity> messages) {
        List<MessageEntity> listMsg = new ArrayList<MessageEntity>();

        MessageEntity messageentity = null;
        // The stored messages are queried once per call and reused for every read check in the
        // loop.
        List<MessageEntity> lmEntity = MessageDao.getInstance().queryAll();
        for (MessageEntity me : messages) {

            // Only push types "4" and "5" can be returned; messages of any other type are dropped
            // whatever their read state.
            if ("4".equalsIgnoreCase(me.getPushType())
                    || "5".equalsIgnoreCase(me.getPushType())) {
                // 合法的链接消息
                messageentity = getIsRead(lmEntity, me);
                // getIsRead always sets "0" or "1", so the equality check here cannot meet a null
                // flag.
                if (messageentity.getIsRead().equalsIgnoreCase("0")) {
                    listMsg.add(messageentity);
                }
            }
        }

        return listMsg;
    }

    public void saveMessage(MessageEntity msg) {
        MessageDao.getInstance().save(msg);
    }

    /**
     * Builds one row per entry in the message_type string array, with its icon taken from the same
     * index of message_type_icon. The switch then gives each index its push type.
     * groupMessagesByType treats the last row as the catch-all bucket whatever its type, so the
     * arrays must hold at least one entry.
     */
    private List<MessageItemEntity> buildMessageTypeItems(Context context) {
        List<MessageItemEntity> itemEntity = new ArrayList<MessageItemEntity>();
        // 消息类型标题
        String[] messageTypes = context.getResources().getStringArray(R.array.message_type);
        // 消息图标
        TypedArray messbitmap = context.getResources().obtainTypedArray(R.array.message_type_icon);
        for (int k = 0; k < messageTypes.length; k++) {
            // 给定默认
            MessageItemEntity itemEntity3 = new MessageItemEntity();
            itemEntity3.setTitle(messageTypes[k]);
            // An index with no icon resource yields 0.
            itemEntity3.setMessageIcon(messbitmap.getResourceId(k, 0));

            // 对应消息类别
            switch (k) {
                case 0:
                    itemEntity3.setPushType("9");
                    break;
                case 1:
                    itemEntity3.setPushType("11");
                    break;
                case 2:
                    itemEntity3.setPushType("10");
                    break;
                case 3:
                    itemEntity3.setPushType("8");
                    break;
                case 4:
                    itemEntity3.setPushType("2");
                    break;
                case 5:
                    itemEntity3.setPushType("3");
                    break;
                case 6:
                    itemEntity3.setPushType("6");
                    break;
                case 7:
                    itemEntity3.setPushType("7");
                    break;
                default:
                    // Indexes beyond 7 all get "typeElse".
                    itemEntity3.setPushType("typeElse");
                    break;
            }

            itemEntity.add(itemEntity3);
        }

        // The TypedArray is released once all icons are read, so it must not be used after this
        // point.
        messbitmap.recycle();

        return itemEntity;
    }

    /**
     * 根据消息的类型和时间进行合并，同时加上最新的消息
     *
     * @param context
     * @param messages
     * @return
     */
    public List<MessageItemEntity> groupMessagesByType(
            Context context,
            List<MessageEntity> messages) {
        // 消息列表
        List<MessageItemEntity> itemEntity = buildMessageTypeItems(context);
        // 消息类别标题
        MessageItemEntity rowItem = null;
        // Loaded once so each message's read check compares against the same stored list.
        List<MessageEntity> lmEntity = MessageDao.getInstance().queryAll();
        // 消息
        MessageEntity msg = null;
        /**
         * 将消息放入对应类别的消息列表中
         */
        for (MessageEntity me : messages) {
            // getIsRead returns the same object it was given, now carrying its read flag.
            msg = getIsRead(lmEntity, me);

            boolean isrecent = true;
            Iterator<MessageItemEntity> iter = itemEntity.iterator();
            while (iter.hasNext()) {
                rowItem = iter.next();
                // The first row whose push type matches, ignoring case, takes the message; a null
                // message type never matches and falls through to the last row.
                if (rowItem.getPushType().equalsIgnoreCase(msg.getPushType())) {
                    rowItem.getMessageList().add(msg);
                    isrecent = false;
                    break;
                }
            }

            // Messages that matched no row go into the last row.
            if (isrecent) {
                //	最近新消息
                itemEntity.get(itemEntity.size() - 1).getMessageList().add(msg);
            }
        }

        // The last row is taken off before sorting so it stays at the end of the list and does not
        // move by time.
        MessageItemEntity recentItem = itemEntity.get(itemEntity.size() - 1);
        itemEntity.remove(itemEntity.size() - 1);

        sortByTime(itemEntity);


        // The last row is added back only when it holds at least one message.
        if (recentItem.getMessageList().size() > 0) {
            itemEntity.add(recentItem);
        }
        return itemEntity;
    }

    // 分类消息的时间排序
    private void sortByTime(List<MessageItemEntity> entities) {
        MessageItemTimeComparator cc = new MessageItemTimeComparator(this);
        // Sorts the type rows in place, newest first, by each row's time.
        java.util.Collections.sort(entities, cc);
    }

    // 判断是否为未读消息
    private MessageEntity getIsRead(List<MessageEntity> datas, MessageEntity msg) {

        // Starts as unread, so a message within two days whose id is not stored stays "0".
        msg.setIsRead("0");// 设置为未读
        // A message older than two days is read regardless of the database; a newer one is read
        // only if its id, compared ignoring case, is already stored.
        if (!DateUtils.isOlderThanTwoDays(msg.getTime())) {
            // 两天以内
            for (MessageEntity me : datas) {
                if (msg.getId().equalsIgnoreCase(me.getId())) {
                    // 已经存在
                    msg.setIsRead("1");
                    break;
                }
            }
        } else {
            msg.setIsRead("1");
        }

        // 操作完成，返回标记好的信息
        return msg;
    }
}
