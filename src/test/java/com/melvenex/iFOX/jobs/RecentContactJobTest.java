/*
 * Drives the app as Alice (10001) against the test server to check the recent-chat list. The
 * server delivers four texts: one from Bob (10002) and three from Carol (10003). The test then
 * checks the tab badge and the per-row counts, opens Bob's chat, and deletes Carol's conversation.
 * The badge reads 4 because it counts every message, while Bob's row reads 1.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 24: open a conversation from the recent list, its unread count, delete a conversation. */
@RunWith(RobolectricTestRunner.class)
public class RecentContactJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        // The friendships exist before login, so the incoming senders show as the names Bob and
        // Carol rather than bare ids.
        server.contacts.makeFriends(10001, 10002);
        server.contacts.makeFriends(10001, 10003);
    }

    @Test
    public void incomingChatsAreListedOpenedAndDeleted() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        View recent = AppHarness.recentTab(main);
        server.deliverMessage(text(10002, "周末去爬山吗"));
        server.deliverMessage(text(10003, "文件收到了"));
        // two more at the same moment: the row shows the later one and the tab counts every message
        server.deliverMessage(text(10003, "明早八点出发"));
        server.deliverMessage(text(10003, "记得带雨伞"));
        View badge = main.findViewById(R.id.main_tab_recent).findViewById(R.id.tab_unread_notify);
        // 1 message from 10002 plus 3 from 10003 gives the tab badge "4".
        AppHarness.waitFor(() -> "4".equals(((TextView) badge).getText().toString()));
        assertNotNull(findText(recent, "记得带雨伞"));
        AppHarness.waitFor(() -> findText(recent, "Bob") != null && findText(recent, "Carol") != null);
        View bobRow = (View) findText(recent, "Bob").getParent();
        // Each row counts only its own sender's messages, so Bob's row shows "1" while Carol's
        // three go to her row.
        assertEquals("1", ((TextView) bobRow.findViewById(R.id.recent_contact_notify)).getText().toString());

        clickText(recent, "Bob");
        MessageActivity chat = AppHarness.next(MessageActivity.class);
        AppHarness.waitFor(() -> findText(chat.getWindow().getDecorView(), "周末去爬山吗") != null);
        // Opening the chat drains Alice's offline queue on the server, and the row's unread
        // indicator is only expected to hide after that.
        AppHarness.waitFor(() -> server.account(10001).offline.isEmpty());
        AppHarness.waitFor(() -> ((View) findText(recent, "Bob").getParent())
                .findViewById(R.id.recent_contact_notify).getVisibility() != View.VISIBLE);

        // The first delete attempt is cancelled through the alert's cancel button, so Carol's row
        // must survive it.
        AppHarness.longClickText(recent, "Carol");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(popup, "删除该聊天");
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tt_alert_cancel));
        assertNotNull(findText(recent, "Carol"));
        AppHarness.longClickText(recent, "Carol");
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除该聊天");
        // The second attempt is confirmed, which removes only Carol's row while Bob's stays.
        AppHarness.confirmDialog();
        AppHarness.waitFor(() -> findText(recent, "Carol") == null);
        assertTrue(findText(recent, "Bob") != null);
    }

    /**
     * Returns an unbuilt one-to-one text addressed to Alice (is_group_msg 0, to_id 10001, content
     * type 1), which deliverMessage takes as a builder.
     */
    private static MsgInfo.Builder text(int from, String text) {
        return new MsgInfo.Builder().is_group_msg(0).from_id(from).to_id(10001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content(text).build());
    }
}
