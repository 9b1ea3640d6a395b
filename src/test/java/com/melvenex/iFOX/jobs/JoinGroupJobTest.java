/*
 * Takes Alice toward two groups by two routes. An invitation message in Bob's chat leads to a
 * group with verification on, where tapping join only files an application. A search for 爬山 leads
 * to 周末爬山群, where the same tap makes her a member and opens the group chat. The toast is the same
 * both times, so the server's member lists and applications tell the outcomes apart.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static com.melvenex.iFOX.AppHarness.waitForRow;
import static com.melvenex.iFOX.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.GroupInfoActivity;
import com.melvenex.iFOX.ui.main.InviteGroupInfoActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.SearchFriendActivity;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import imserver.Group;

/** Job 43: join a group found by search; an invitation to a group with join verification becomes an application. */
@RunWith(RobolectricTestRunner.class)
public class JoinGroupJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.createGroup(10003, "羽毛球", Arrays.asList(10002));
        // The group just created is 20002. Switch 1002 on means joining needs the owner's
        // approval.
        server.group(20002).switches.put(1002, 1);
        // Bob's invitation reaches Alice as a message in their chat, which the test later taps.
        server.inviteToGroup(10002, 20002, Arrays.asList(10001));
    }

    @Test
    public void aliceJoinsBySearchAndAppliesByInvitation() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        click(main, R.id.main_tab_recent);
        AppHarness.tap(waitForRow(AppHarness.recentList(main), "Bob"));
        MessageActivity chat = next(MessageActivity.class);
        RecyclerView messages = (RecyclerView) chat.findViewById(R.id.message_list);
        String invitation = "Bob邀请你加入群聊“羽毛球”";
        waitForRow(messages, invitation);
        AppHarness.clickText(messages, invitation);
        final InviteGroupInfoActivity invite = next(InviteGroupInfoActivity.class);
        waitFor(() -> invite.findViewById(R.id.add_group).getVisibility() == View.VISIBLE);
        click(invite, R.id.add_group);
        waitForToast("申请加群消息已发送");
        Group group = server.group(20002);
        // Only the owner and Bob are members: her tap filed an application instead of a
        // membership.
        assertEquals(Arrays.asList(10003, 10002), server.groupMemberUids(20002));
        assertEquals(10001, group.applications.get(0).uid);
        // Her application comes first, recorded with state 1, while she stays outside.
        assertTrue(group.applications.get(0).state == 1);

        SearchFriendActivity search = AppHarness.openSearch(main);
        AppHarness.type(search, R.id.search_friend_content, "爬山");
        click(search, R.id.search_group_content_layout);
        RecyclerView found = ((WithEmptyViewRefreshRecyclerView) search.findViewById(R.id.tt_recycler_view))
                .getRecyclerView();
        AppHarness.tap(waitForRow(found, "周末爬山群"));
        final GroupInfoActivity info = next(GroupInfoActivity.class);
        waitFor(() -> info.findViewById(R.id.add_group).getVisibility() == View.VISIBLE);
        click(info, R.id.add_group);
        waitForToast("申请加群消息已发送");
        next(MessageActivity.class);
        // This time she is appended directly after the two existing members.
        assertEquals(Arrays.asList(10002, 10003, 10001), server.groupMemberUids(20001));
        // a member who opens the group again goes straight to its chat
        AppHarness.tap(waitForRow(found, "周末爬山群"));
        next(GroupInfoActivity.class);
        next(MessageActivity.class);
    }
}
