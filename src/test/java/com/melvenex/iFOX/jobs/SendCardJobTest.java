/*
 * Logs in as Alice with Bob and Carol as friends who have each texted her, then sends Bob's card
 * from his profile to a chat picked in ChooseUserSendMsgActivity. The chat is picked from recent
 * chats. A cancelled dialog sends nothing; the confirmed one sends the card and the typed line.
 * The server history of the Alice–Carol chat then holds the card followed by the text.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.ChooseUserSendMsgActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 61: the card of a viewed friend sent, with a line of text, to a chat chosen from the recent ones. */
@RunWith(RobolectricTestRunner.class)
public class SendCardJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        for (int friend : new int[] {10002, 10003}) {
            server.contacts.makeFriends(10001, friend);
            // Each friend's text gives a recent chat, so both appear in the chooser's list.
            AppHarness.textFrom(server, friend, 10001, "在吗");
        }
    }

    @Test
    public void friendsCardGoesToTheChosenChat() throws Exception {
        final MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_friend);
        clickText(AppHarness.contacts(main), "Bob");
        UserInfoActivity bob = AppHarness.next(UserInfoActivity.class);
        AppHarness.click(bob, R.id.send_business_card);

        ChooseUserSendMsgActivity chooser = AppHarness.next(ChooseUserSendMsgActivity.class);
        View list = chooser.findViewById(R.id.recycler_view);
        AppHarness.waitFor(() -> findText(list, "Bob") != null && findText(list, "Carol") != null);
        // Typing "Car" filters the list so that only Carol remains.
        AppHarness.type(chooser, R.id.search_contact, "Car");
        assertEquals(null, findText(list, "Bob"));
        clickText(list, "Carol");
        // cancelled once: nothing goes out
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        // A second tap on Carol opens a new dialog, after the first was cancelled.
        clickText(list, "Carol");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.share_text_msg)).setText("这是Bob的名片");
        clickText(dialog.getWindow().getDecorView(), "确定");
        // Confirming closes the chooser.
        assertTrue(chooser.isFinishing());

        // Carol's conversation holds her "在吗", then the card, then the typed line: 3 entries.
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10003).size() == 3);
        List<MsgInfo> chat = server.messages.history(0, 10001, 10003);
        assertEquals(10002, (int) chat.get(1).msg_content.visiting_card.uid);
        assertEquals("Bob", chat.get(1).msg_content.visiting_card.name);
        assertEquals("这是Bob的名片", chat.get(2).msg_content.string_content);
        // Bob's own conversation keeps only his "在吗"; his card went to Carol.
        assertEquals(1, server.messages.history(0, 10001, 10002).size());
    }
}
