/*
 * Drives the app as Alice turns her one-to-one chat with Bob into a group that also has Carol,
 * then checks the result on the fake server that JobTestBase provides as server. setUp makes Alice
 * friends with both users before she logs in, so both can appear among the picker's rows. The test
 * goes through the chat, the chat details and the group picker in that order, reaching each screen
 * with AppHarness.next. It then checks the group's owner and members, the recent list, the invite
 * notice and Carol's offline queue.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickHeaderRight;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.rowAt;
import static com.melvenex.iFOX.AppHarness.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.CreateGroupActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import imserver.Group;

/** Job 41: create a group chat from a 1:1 chat's details. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        server.contacts.makeFriends(10001, 10003);
    }

    @Test
    public void aliceMakesAGroupWithBobAndCarol() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        MessageActivity chat = AppHarness.chatWith(main, "Bob");
        clickHeaderRight(chat);
        RecentMessageInfoActivity info = next(RecentMessageInfoActivity.class);
        // the grid holds Bob, then the add tile
        AppHarness.tap(rowAt((RecyclerView) info.findViewById(R.id.message_info_user_info), 1));
        CreateGroupActivity create = next(CreateGroupActivity.class);
        RecyclerView users = (RecyclerView) create.findViewById(R.id.activity_create_group_user_info);

        // Bob comes from the chat and cannot be unpicked
        AppHarness.tap(waitForRow(users, "Bob"));
        // The confirm label is the first child of the header's right tab. With only Bob chosen it
        // reads plain 确定, and after Carol is picked it reads 确定(2).
        TextView confirm = (TextView) ((ViewGroup) create.findViewById(R.id.tab_right)).getChildAt(0);
        assertEquals("确定", confirm.getText().toString());
        AppHarness.tap(waitForRow(users, "Carol"));
        assertEquals("确定(2)", confirm.getText().toString());
        clickHeaderRight(create);
        next(MessageActivity.class);

        // The new group is looked up as id 20002. Its owner must be Alice (10001), and its members
        // must be listed in the order 10001, 10002, 10003.
        Group group = server.group(20002);
        assertEquals(10001, group.ownerUid);
        assertEquals(Arrays.asList(10001, 10002, 10003), server.groupMemberUids(20002));
        waitForRow(AppHarness.recentList(main), group.name);
        // The first entry in the group history seen by Bob must be the system notice that names
        // both invitees.
        assertTrue(server.messages.history(1, 10002, 20002).get(0).msg_content.system_notify_info
                .other_user_notify_info.msg_text.contains("邀请Bob、Carol加入了群聊"));
        // After the group is created, Carol's offline queue must hold exactly one entry.
        assertTrue(server.account(10003).offline.size() == 1);
    }
}
