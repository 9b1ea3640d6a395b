/*
 * Logs in as Bob (13800000002) and sends three things to group 20001. The empty message is
 * refused; then he sends an emoji text and an @-mention of Carol picked in
 * ChangeGroupOwnerActivity. Carol's group message puts the group into Bob's recent list so its
 * chat can be opened. The server's group history and Carol's offline queue then carry the sent
 * messages.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.ChangeGroupOwnerActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 25: send a text, an emoji and an @-mention in a group chat. */
@RunWith(RobolectricTestRunner.class)
public class SendTextJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10002, 10003);
    }

    @Test
    public void ownerSendsEmojiTextAndMentionToTheGroup() throws Exception {
        View recent = AppHarness.recentTab(AppHarness.login("13800000002", "123456"));
        // Carol's post makes the group appear among Bob's recent chats.
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(1).from_id(10003).to_id(20001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("明天几点集合").build()));
        AppHarness.waitFor(() -> findText(recent, "周末爬山群") != null);
        clickText(recent, "周末爬山群");
        MessageActivity chat = AppHarness.next(MessageActivity.class);
        EditText input = (EditText) chat.findViewById(R.id.message_text);

        AppHarness.type(chat, R.id.message_text, "   ");
        AppHarness.click(chat, R.id.send_message_btn);
        // Whitespace alone counts as empty, so a toast appears and nothing is sent.
        AppHarness.waitForToast("不能发送空消息");

        AppHarness.type(chat, R.id.message_text, "好的");
        // The cursor goes to the end so the emoji lands after "好的".
        input.setSelection(input.length());
        AppHarness.click(chat, R.id.show_add_emoji_btn);
        AppHarness.click(chat, R.id.show_add_emoji_btn);
        // The wait lets the emoji panel lay out before its grid is looked up.
        AppHarness.later(300);
        GridView grid = AppHarness.find(chat.findViewById(R.id.tt_emoji_fragment_container), GridView.class);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The text is captured before sending so it can be compared with what the server stored.
        String withEmoji = input.getText().toString();
        AppHarness.click(chat, R.id.send_message_btn);

        // Inserting "@" at the cursor opens the member picker.
        input.getText().insert(input.getSelectionEnd(), "@");
        ChangeGroupOwnerActivity picker = AppHarness.next(ChangeGroupOwnerActivity.class);
        clickText(picker.getWindow().getDecorView(), "Carol");
        // Carol's pick is handed back to the chat as the activity result.
        AppHarness.returnResult(chat, picker);
        input.getText().append("八点见");
        AppHarness.click(chat, R.id.send_message_btn);

        // History order is Carol's post, the emoji text, then the mention.
        AppHarness.waitFor(() -> server.messages.history(1, 10002, 20001).size() == 3);
        List<MsgInfo> sent = server.messages.history(1, 10002, 20001);
        assertEquals(withEmoji, sent.get(1).msg_content.string_content);
        // The text is longer than "好的" alone, so the emoji was added to it.
        assertTrue(withEmoji.length() > 2);
        // The @-mention goes out with content type 7 rather than plain text.
        assertEquals(Integer.valueOf(7), sent.get(2).msg_content.msg_content_type);
        assertTrue(sent.get(2).msg_content.group_at_info.toString().contains("10003"));
        // Carol's offline queue holds all three messages of the group history.
        assertTrue(server.account(10003).offline.containsAll(sent));
        String mention = sent.get(2).msg_content.group_at_info.string_content;
        assertTrue(mention.startsWith("@Carol"));
        AppHarness.waitFor(() -> findText(chat.getWindow().getDecorView(), mention) != null);
    }
}
