package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.UserAttachInfo;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/** Background: a pushed message (2004) for a chat that isn't open raises the notification that opens MainActivity; a muted chat raises none. */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        server.contacts.makeFriends(10001, 10003);
        // Alice chatted with Carol before and muted that chat
        server.account(10001).attach.put(10003, new UserAttachInfo.Builder().msg_mute(1).build());
        AppHarness.textFrom(server, 10003, 10001, "在吗");
    }

    @Test
    public void unmutedChatNotifiesMutedChatDoesNot() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        AppHarness.waitFor(() -> AppHarness.findText(AppHarness.recentTab(main), "Carol") != null);
        // the friend list has come (the notification names a friend by it)
        AppHarness.waitFor(() -> AppHarness.findText(AppHarness.contacts(main), "Bob") != null);
        AppHarness.home();

        send(10003, "静音的消息");
        assertEquals(0, notifications.size());

        send(10002, "晚上吃饭吗");
        Notification notification = notifications.getNotification(0);
        assertEquals("Bob", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("晚上吃饭吗", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        send(10002, "七点见");
        assertEquals(1, notifications.size());
        assertEquals("七点见", notifications.getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** The friend's message, pushed to Alice; back once the app has handled and acknowledged it. */
    private void send(int from, String text) throws Exception {
        MsgInfo msg = AppHarness.textFrom(server, from, 10001, text);
        AppHarness.waitFor(() -> !server.account(10001).offline.contains(msg));
    }
}
