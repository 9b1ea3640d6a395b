/*
 * Builds a group of 19: Alice as owner, Bob and 17 filler accounts. That is enough for the details
 * grid to overflow into the all-members screen. From there the test adds Carol and Dave, then
 * removes Bob through the grid's delete tile. Each step waits on the server's member list for
 * group 20002 before going on.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.row;
import static com.melvenex.iFOX.AppHarness.rowAt;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static com.melvenex.iFOX.AppHarness.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.CreateGroupActivity;
import com.melvenex.iFOX.ui.main.GroupMemberActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 42: the owner adds two friends to a full group (all members screen) and removes one member. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        int dave = server.addAccount("13800000004", "123456", "Dave").uid;
        // These friendships put Bob, Carol and Dave into the friend list of the add screen.
        server.contacts.makeFriends(10001, 10002);
        server.contacts.makeFriends(10001, 10003);
        server.contacts.makeFriends(10001, dave);
        List<Integer> members = new ArrayList<Integer>();
        members.add(10002);
        // The 17 extra accounts plus Bob make 18 members, and the owner makes 19. Each gets its
        // own phone number, e.g. 13900000003 for i = 3.
        for (int i = 0; i < 17; i++) {
            members.add(server.addAccount("1390000000" + i, "123456", "U" + i).uid);
        }
        server.createGroup(10001, "同事群", members);
    }

    @Test
    public void ownerAddsCarolAndDaveThenRemovesBob() throws Exception {
        final RecentMessageInfoActivity info = AppHarness.openChatDetails(AppHarness.login(AppHarness.ALICE_PHONE,
                "123456"), "同事群");
        // 19 members are more than the grid shows next to the add and delete tiles
        waitFor(() -> info.findViewById(R.id.message_info_more_member).getVisibility() == View.VISIBLE);
        AppHarness.click(info, R.id.message_info_more_member);
        GroupMemberActivity all = next(GroupMemberActivity.class);
        // Rows 0–18 hold the 19 members, so index 19 is the add tile after them.
        AppHarness.tap(rowAt(((WithEmptyViewRefreshRecyclerView) all.findViewById(R.id.tt_recycler_view))
                .getRecyclerView(), 19));
        CreateGroupActivity add = next(CreateGroupActivity.class);
        RecyclerView friends = (RecyclerView) add.findViewById(R.id.activity_create_group_user_info);
        TextView confirm = (TextView) ((ViewGroup) add.findViewById(R.id.tab_right)).getChildAt(0);
        // Bob is in the group already and cannot be picked
        AppHarness.tap(waitForRow(friends, "Bob"));
        assertEquals("确定", confirm.getText().toString());
        AppHarness.tap(waitForRow(friends, "Carol"));
        AppHarness.tap(waitForRow(friends, "Dave"));
        // The bracketed count follows accepted picks: Bob was refused, and Carol and Dave make 2.
        assertEquals("确定(2)", confirm.getText().toString());
        AppHarness.clickHeaderRight(add);
        // 19 members plus Carol and Dave give 21.
        waitFor(() -> server.groupMemberUids(20002).size() == 21);

        final RecyclerView grid = (RecyclerView) info.findViewById(R.id.message_info_user_info);
        // 18 members, then the add and the delete tile
        AppHarness.tap(rowAt(grid, 19));
        CreateGroupActivity remove = next(CreateGroupActivity.class);
        AppHarness.tap(waitForRow((RecyclerView) remove.findViewById(R.id.activity_create_group_user_info), "Bob"));
        AppHarness.clickHeaderRight(remove);
        // Waiting for Bob's cell to leave the grid means the server list read next already
        // reflects the removal.
        waitFor(() -> row(grid, "Bob") == null);
        List<Integer> uids = server.groupMemberUids(20002);
        assertFalse(uids.contains(10002));
        // 21 − 1 = 20 members, with Carol and account 10004 still among them.
        assertTrue(uids.contains(10003) && uids.contains(10004) && uids.size() == 20);
    }
}
