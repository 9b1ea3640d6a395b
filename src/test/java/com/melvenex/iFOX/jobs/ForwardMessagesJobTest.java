/*
 * Tests forwarding from Alice's chat with Bob to Carol, first a single message and then two
 * messages merged into one record. setUp makes Carol a friend, and Carol's greeting to Alice puts
 * an earlier entry in that history. A cancelled share dialog must send nothing, while the
 * confirmed one adds the forwarded text. The merged forward goes through multi-select and a sheet
 * choice. It must reach the server as one message holding both texts, and open from Carol's chat
 * as a record screen listing them.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static com.melvenex.iFOX.AppHarness.longClickText;
import static com.melvenex.iFOX.AppHarness.popup;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.textFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.ChooseUserforwardMsgActivity;
import com.melvenex.iFOX.ui.main.ForwardMessageActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 33: forward a message to another chat, then two messages merged into one record. */
@RunWith(RobolectricTestRunner.class)
public class ForwardMessagesJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        server.contacts.makeFriends(10001, 10003);
    }

    @Test
    public void forwardsOneByOneAndMerged() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        // Carol's greeting is index 0 of the Alice–Carol history, so the single forward lands at
        // index 1 and the merged one at index 2.
        textFrom(server, 10003, 10001, "你好");
        textFrom(server, 10002, 10001, "周六爬山");
        textFrom(server, 10002, 10001, "带上水");
        MessageActivity chat = AppHarness.openRecentChat(main, "Bob");
        View screen = screen(chat);
        AppHarness.waitFor(() -> findText(screen, "带上水") != null && findText(screen, "周六爬山") != null);

        longClickText(screen, "周六爬山");
        clickText(popup(), "转发");
        ChooseUserforwardMsgActivity choose = AppHarness.next(ChooseUserforwardMsgActivity.class);
        // Choosing a contact opens a confirmation dialog instead of sending at once.
        clickText(screen(choose), "Carol");
        // cancelled: nothing goes out
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_cancel));
        clickText(screen(choose), "Carol");
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_confirm));
        AppHarness.waitFor(choose::isFinishing);
        // The single forward is sent as the text itself, not wrapped in a record.
        assertEquals("周六爬山", server.messages.history(0, 10001, 10003).get(1).msg_content.string_content);

        longClickText(screen, "带上水");
        clickText(popup(), "更多");
        AppHarness.tap(AppHarness.row(findText(screen, "周六爬山")));
        AppHarness.tap(AppHarness.row(findText(screen, "带上水")));
        click(chat, R.id.forward_msg);
        // The forward button shows a sheet of forwarding choices, and 合并转发 picks the merged form.
        Dialog sheet = ShadowDialog.getLatestDialog();
        clickText(sheet.getWindow().getDecorView(), "合并转发");
        choose = AppHarness.next(ChooseUserforwardMsgActivity.class);
        clickText(screen(choose), "Carol");
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_confirm));
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10003).size() == 3);
        MsgInfo merged = server.messages.history(0, 10001, 10003).get(2);
        // A merged forward is a single message of content type 18 whose forward_msg holds both
        // selected messages.
        assertEquals(Integer.valueOf(18), merged.msg_content.msg_content_type);
        assertEquals(2, merged.msg_content.forward_msg.forward_msg_infos.size());
        assertTrue(server.account(10003).offline.contains(merged));

        MessageActivity carol = AppHarness.openRecentChat(main, "Carol");
        // Carol's chat shows the merged forward as a record titled with the names of the two
        // people in the chat.
        AppHarness.waitFor(() -> findText(screen(carol), "Bob和Alice的聊天记录") != null);
        clickText(screen(carol), "Bob和Alice的聊天记录");
        ForwardMessageActivity record = AppHarness.next(ForwardMessageActivity.class);
        assertNotNull(findText(screen(record), "周六爬山"));
        assertNotNull(findText(screen(record), "带上水"));
    }
}
