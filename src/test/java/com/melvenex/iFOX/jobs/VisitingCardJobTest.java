/*
 * Has Bob message Alice after she logs in so his chat appears in the recent tab, then opens that
 * chat. From the "+" panel it picks Carol's card, cancels the first confirm dialog, picks her
 * again, adds a note and sends. The server history and Bob's offline queue must then hold the card
 * and the note, and the chat must show both.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.ChooseUserVisitingCardActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 30: send a friend's card, with a note, from the chat's "+" panel. */
@RunWith(RobolectricTestRunner.class)
public class VisitingCardJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        server.contacts.makeFriends(10001, 10003);
    }

    @Test
    public void sendsCarolsCardToBobWithANote() throws Exception {
        View recent = AppHarness.recentTab(AppHarness.login(AppHarness.ALICE_PHONE, "123456"));
        // Delivered once the recent tab is showing, so the wait below sees Bob's row appear.
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(10002).to_id(10001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("有会修车的朋友吗").build()));
        AppHarness.waitFor(() -> findText(recent, "Bob") != null);
        clickText(recent, "Bob");
        MessageActivity chat = AppHarness.next(MessageActivity.class);

        AppHarness.click(chat, R.id.show_add_photo_btn);
        // Gives the panel 300 ms to open before its items are clicked.
        AppHarness.later(300);
        clickText(chat.findViewById(R.id.message_operation), "名片");
        ChooseUserVisitingCardActivity choose = AppHarness.next(ChooseUserVisitingCardActivity.class);
        AppHarness.waitFor(() -> findText(choose.getWindow().getDecorView(), "Carol") != null);
        clickText(choose.getWindow().getDecorView(), "Carol");
        // Cancelling the first dialog lets the test check that the picker still takes a second
        // choice.
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_cancel));
        clickText(choose.getWindow().getDecorView(), "Carol");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(findText(confirm.getWindow().getDecorView(), "[个人名片]Carol") != null);
        ((EditText) confirm.findViewById(R.id.share_text_msg)).setText("他修车很在行");
        AppHarness.tap(confirm.findViewById(R.id.share_confirm));

        // Three messages are expected: Bob's question, the card, then the note.
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10002).size() == 3);
        List<MsgInfo> sent = server.messages.history(0, 10001, 10002);
        // The card message carries content type 15, and its visiting_card holds Carol's uid 10003.
        assertEquals(Integer.valueOf(15), sent.get(1).msg_content.msg_content_type);
        assertEquals(Integer.valueOf(10003), sent.get(1).msg_content.visiting_card.uid);
        assertEquals("他修车很在行", sent.get(2).msg_content.string_content);
        // subList(1, 3) covers indexes 1 and 2, the card and the note.
        assertTrue(server.account(10002).offline.containsAll(sent.subList(1, 3)));
        AppHarness.later(100); // the chat scrolls to its new rows
        AppHarness.waitFor(() -> findText(chat.getWindow().getDecorView(), "个人名片") != null
                && findText(chat.getWindow().getDecorView(), "他修车很在行") != null);
    }
}
