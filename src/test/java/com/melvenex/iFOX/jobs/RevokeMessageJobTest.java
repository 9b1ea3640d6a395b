/*
 * Logs in as Alice after Bob has texted her, sends two texts and revokes both through the
 * long-press popup. Bob's message offers no revoke. The server's history and Bob's offline queue
 * show what the other side receives.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static com.melvenex.iFOX.AppHarness.longClickText;
import static com.melvenex.iFOX.AppHarness.popup;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.textFrom;
import static com.melvenex.iFOX.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 32: revoke an own message; the other side gets the revoke notice instead of it. */
@RunWith(RobolectricTestRunner.class)
public class RevokeMessageJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
    }

    @Test
    public void revokesOwnMessagesButNotTheFriends() throws Exception {
        // Bob's message is stored before login, so it is the first of the three history entries.
        textFrom(server, 10002, 10001, "在吗");
        MessageActivity chat = AppHarness.openRecentChat(AppHarness.login(AppHarness.ALICE_PHONE, "123456"), "Bob");
        View screen = screen(chat);
        type(chat, R.id.message_text, "发错了");
        click(chat, R.id.send_message_btn);
        type(chat, R.id.message_text, "这条也撤回");
        click(chat, R.id.send_message_btn);
        // History order is Bob's text, then "发错了", then "这条也撤回", which is why sent.get(1) and
        // sent.get(2) are Alice's.
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10002).size() == 3);
        List<MsgInfo> sent = server.messages.history(0, 10001, 10002);

        // the friend's message offers no revoke
        longClickText(screen, "在吗");
        assertNull(findText(popup(), "撤回"));
        // Cancel closes the popup before the next long press.
        clickText(popup(), "取消");

        longClickText(screen, "发错了");
        clickText(popup(), "撤回");
        // In Alice's chat the revoked text gives way to the notice "你撤回了一条消息".
        AppHarness.waitFor(() -> findText(screen, "发错了") == null && findText(screen, "你撤回了一条消息") != null);
        longClickText(screen, "这条也撤回");
        clickText(popup(), "撤回");
        AppHarness.waitFor(() -> findText(screen, "这条也撤回") == null);
        assertNotNull(findText(screen, "在吗"));

        // Bob's queue holds his own message and the two notices naming the revoked ids, not the messages
        List<MsgInfo> bob = server.account(10002).offline;
        assertEquals(3, bob.size());
        assertTrue(!bob.contains(sent.get(1)) && !bob.contains(sent.get(2)));
        // The first notice names the msg_id of "发错了".
        assertEquals(sent.get(1).msg_id, bob.get(1).msg_content.revoke_info.revoke_msg_id);
        // The notice text names the sender, Alice.
        assertEquals("\"Alice\"撤回了一条消息", bob.get(2).msg_content.revoke_info.string_content);
    }
}
