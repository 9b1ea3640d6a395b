/*
 * Logs in as Alice, opens Bob's chat, and stops the server before sending, so the message shows a
 * failure icon and never reaches the server. After the restart the test waits for the app to
 * reconnect, then resends through the icon's popup. The failed helper finds the icons by walking
 * the chat's view tree.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import imserver.ImServer;

/** Job 31: a message sent while the server is down fails; once it is back, a tap on the failure icon resends it. */
@RunWith(RobolectricTestRunner.class)
public class ResendJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
    }

    @Test
    public void failedMessagesAreResentWhenTheServerIsBack() throws Exception {
        View recent = AppHarness.recentTab(AppHarness.login(AppHarness.ALICE_PHONE, "123456"));
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(10002).to_id(10001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("到哪了").build()));
        AppHarness.waitFor(() -> findText(recent, "Bob") != null);
        clickText(recent, "Bob");
        MessageActivity chat = AppHarness.next(MessageActivity.class);
        View screen = chat.getWindow().getDecorView();

        // With the server stopped, the send can only fail.
        server.stop();
        AppHarness.type(chat, R.id.message_text, "马上到");
        AppHarness.click(chat, R.id.send_message_btn);
        AppHarness.waitFor(() -> failed(screen).size() == 1);
        // The server still holds only Bob's incoming message.
        assertEquals(1, server.messages.history(0, 10001, 10002).size());

        server.start(ImServer.DEFAULT_PORT);
        AppHarness.later(2000); // the app's reconnect timer runs out
        // The resend is only tried once the server sees Alice online again, or it would fail the
        // same way.
        AppHarness.waitFor(() -> server.isOnline(10001));
        AppHarness.tap(failed(screen).get(0));
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "重发");
        // The resent text becomes the second entry of the conversation.
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10002).size() == 2);
        assertEquals("马上到", server.messages.history(0, 10001, 10002).get(1).msg_content.string_content);
        // The resent message is queued for Bob as an offline message.
        assertTrue(server.account(10002).offline.contains(server.messages.history(0, 10001, 10002).get(1)));
        AppHarness.waitFor(() -> failed(screen).isEmpty());
    }

    /** The failure icons the chat shows. */
    private static List<View> failed(View view) {
        // Walks the tree depth first: the view itself counts if it is a shown failure icon, and a
        // ViewGroup adds the icons found under each child.
        List<View> icons = new ArrayList<>();
        if (view.getId() == R.id.message_state_failed && view.isShown()) {
            icons.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            icons.addAll(failed(((ViewGroup) view).getChildAt(i)));
        }
        return icons;
    }
}
