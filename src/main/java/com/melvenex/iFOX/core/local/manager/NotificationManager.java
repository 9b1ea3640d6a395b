/*
 * Builds and posts a single system notification for incoming chat messages while the app is in the
 * background or the screen is locked. receiveMessage counts unread messages per sender and the
 * number of distinct senders, then calls showNotification. showNotification titles the
 * notification with the sender's display name, or with a count of senders when there is more than
 * one. reset clears all counters; it runs whenever a message arrives while the app is visible.
 */
package com.melvenex.iFOX.core.local.manager;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.BaseManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import java.util.HashMap;

/**
 * 通知消息相关处理
 */
public class NotificationManager extends BaseManager {

    private static NotificationManager instance = null;
    private android.app.NotificationManager systemNotificationManager = null;
    private Object pendingMessage = null;

    private NotificationManager() {
    }

    public static NotificationManager getInstant() {
        if (null == instance) {
            instance = new NotificationManager();
        }
        return instance;
    }

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Integer> unreadCountByUser = new HashMap<Integer, Integer>();
    private int messageCount = 0;
    private int contactCount = 0;

    private void showNotification() {
        // Every notification uses id 0, so each new message replaces the previous notification
        // instead of adding one.
        int notificationId = 0;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        systemNotificationManager = (android.app.NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        String title = "";
        builder.setSmallIcon(R.drawable.activity_icon);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        // For input that is not a MessagesInfo, no ticker or text is set and the title stays
        // empty.
        if (pendingMessage instanceof MessagesInfo) {
            MessagesInfo msgInfo = (MessagesInfo) pendingMessage;
            String msgFriendContent = IMUIHelper.getLastContactContent(msgInfo, context);
            int talkToId = msgInfo.getFromId();
            title = IMUIHelper.getUserShowName(UserCache.getInstance().getUserInfo(msgInfo.getFromId()), "" + talkToId);
            builder.setTicker(title + ":" + msgFriendContent);
            // The ticker still names the latest sender, but with several senders the title shows
            // their count instead.
            if (contactCount != 1) {
                title = "收到" + contactCount + "个好友消息";
            }
            builder.setContentText(msgFriendContent);
        }
        builder.setContentTitle(title);
        Intent intent = new Intent(context, MainActivity.class);
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so tapping the
        // notification always opens MainActivity in a new task.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        systemNotificationManager.cancel(notificationId);
        notificationId = 0;
        systemNotificationManager.notify(notificationId, notification);
    }

    @Override
    public void reset() {
        pendingMessage = null;
        unreadCountByUser.clear();
        messageCount = 0;
        contactCount = 0;
    }

    /**
     * 收到新消息
     */
    public void receiveMessage(Object messageInput, boolean group_mark) {
        // No notification is posted when the app is in the foreground with the screen unlocked, or
        // when group_mark is false and CommonUtil.isMIUI() is true. In those cases the counters
        // are cleared, so counting restarts from the next background message.
        if ((CommonUtil.isRunningForeground(context) && !CommonUtil
                .isScreenLocked(context)) || (!group_mark && CommonUtil
                .isMIUI())) {
            reset();
            return;
        }
        pendingMessage = messageInput;
        if (messageInput instanceof MessagesInfo) {
            MessagesInfo messagesInfo = (MessagesInfo) messageInput;
            // Example: two messages from sender A, then one from B. The first gives {A:1} with
            // contacts 1 and messages 1. The second gives {A:2} with messages 2. The third gives
            // {A:2, B:1} with contacts 2 and messages 3, so the title becomes the two-sender count
            // text.
            if (contactCount == 0) {
                unreadCountByUser.put(messagesInfo.getFromId(), 1);
                contactCount++;
                messageCount++;
            } else {
                if (unreadCountByUser.containsKey(messagesInfo.getFromId())) {
                    int userCount = unreadCountByUser.remove(messagesInfo.getFromId());
                    unreadCountByUser.put(messagesInfo.getFromId(), userCount + 1);
                    messageCount++;
                } else {
                    unreadCountByUser.put(messagesInfo.getFromId(), 1);
                    contactCount++;
                    messageCount++;
                }
            }
        }
        showNotification();
    }

}
