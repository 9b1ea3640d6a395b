/*
 * Bob sends Alice three texts through the fake server, and Alice removes them from her phone in
 * three ways. One goes through the long-press popup, one through multi-select mode, and the rest
 * by clearing the chat from its details screen. The multi-select bar must stay while nothing is
 * selected and hide after a delete. The final check compares the reopened chat with the server,
 * whose history still has all three texts.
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
import static org.junit.Assert.assertNull;

import android.view.View;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 34: delete messages one by one and several at once, and clear a chat; all local. */
@RunWith(RobolectricTestRunner.class)
public class DeleteMessagesJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
    }

    @Test
    public void deletesOneThenSelectedThenClearsTheChat() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        textFrom(server, 10002, 10001, "早上好");
        textFrom(server, 10002, 10001, "吃了吗");
        textFrom(server, 10002, 10001, "明天见");
        MessageActivity chat = AppHarness.openRecentChat(main, "Bob");
        View screen = screen(chat);
        // Waits for both the first and the last text, so the chat has loaded before the long
        // press.
        AppHarness.waitFor(() -> findText(screen, "明天见") != null && findText(screen, "早上好") != null);
        longClickText(screen, "早上好");
        clickText(popup(), "删除");
        // The popup's 删除 entry removes only the message that was pressed.
        AppHarness.waitFor(() -> findText(screen, "早上好") == null);

        longClickText(screen, "吃了吗");
        // 更多 switches the chat into multi-select mode with the msg_multi_operation bar shown.
        clickText(popup(), "更多");
        // nothing selected: delete does nothing and the bar stays
        click(chat, R.id.delete_msg);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.msg_multi_operation).getVisibility());
        // A message is selected by tapping the whole row that holds its text.
        AppHarness.tap(AppHarness.row(findText(screen, "吃了吗")));
        click(chat, R.id.delete_msg);
        AppHarness.waitFor(() -> findText(screen, "吃了吗") == null);
        assertNotNull(findText(screen, "明天见"));
        assertEquals(View.GONE, chat.findViewById(R.id.msg_multi_operation).getVisibility());

        AppHarness.clickHeaderRight(chat);
        RecentMessageInfoActivity info = AppHarness.next(RecentMessageInfoActivity.class);
        // The clear button is tapped only after Bob's detail record has reached UserCache.
        AppHarness.waitFor(() -> UserCache.getInstance().getUserDetailInfo(10002) != null);
        click(info, R.id.clear_user_message);
        AppHarness.confirmDialog();
        // Reopening the chat from the recent list shows what is still stored on the phone, which
        // must be nothing.
        MessageActivity again = AppHarness.openRecentChat(main, "Bob");
        assertNull(findText(screen(again), "明天见"));
        // the server keeps its history: only the phone's copy is gone
        assertEquals(3, server.messages.history(0, 10001, 10002).size());
    }
}
