/*
 * Runs an owner's answers to join applications. setUp files three applications in a group with
 * verification switched on, and ages one of them past expiry. The test walks Alice to the
 * application list and handles each row through answer. Each outcome is read from the server's
 * group state.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.text;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static com.melvenex.iFOX.AppHarness.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.AddFriendActivity;
import com.melvenex.iFOX.ui.main.ApplyGroupInfoActivity;
import com.melvenex.iFOX.ui.main.ApplyGroupListActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import imserver.Group;

/** Job 44: the owner lets Carol in and refuses Dave; Eve's week-old application has expired. */
@RunWith(RobolectricTestRunner.class)
public class GroupApplicationsJobTest extends JobTestBase {
    private Group group;

    @Before
    public void setUp() throws Exception {
        int eve = server.addAccount("13800000005", "123456", "Eve").uid;
        int dave = server.addAccount("13800000004", "123456", "Dave").uid;
        group = server.createGroup(10001, "摄影群", Arrays.asList(10002));
        // ManageGroupJobTest's join-way toggle sets switch 1002. With it on, the joins below stay
        // applications rather than memberships, as the final member list shows.
        group.switches.put(1002, 1);
        server.joinGroup(eve, group.gid, 1);
        // Takes 8 × 24 × 3600 = 691200 off the first application's time, which is eight days if
        // time counts seconds, so its row reads 已过期.
        group.applications.get(0).time -= 8 * 24 * 3600;
        server.joinGroup(10003, group.gid, 1);
        server.joinGroup(dave, group.gid, 1);
    }

    /** Opens the application's row and taps the button; returns the screen once it shows the outcome. */
    private void answer(RecyclerView list, String nickname, int button, String shown) throws Exception {
        AppHarness.tap(waitForRow(list, nickname + "申请加入群聊"));
        final ApplyGroupInfoActivity apply = next(ApplyGroupInfoActivity.class);
        // Button 0 means look only: an expired application has nothing to tap, so its status is
        // checked at once.
        if (button != 0) {
            // Waiting for 通过验证 makes sure the application has loaded before any button is tapped.
            waitFor(() -> text(apply, R.id.group_apply_status).equals("通过验证"));
            click(apply, button);
        }
        waitFor(() -> text(apply, R.id.group_apply_status).equals(shown));
    }

    @Test
    public void ownerAnswersJoinApplications() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        click(main, R.id.main_tab_friend);
        click(main, R.id.item_add_user);
        click(next(AddFriendActivity.class), R.id.apply_group);
        ApplyGroupListActivity applications = next(ApplyGroupListActivity.class);
        RecyclerView list = ((WithEmptyViewRefreshRecyclerView) applications.findViewById(R.id.tt_recycler_view))
                .getRecyclerView();

        answer(list, "Eve", 0, "已过期");
        // The status view doubles as the accept button, so Carol's answer taps
        // R.id.group_apply_status.
        answer(list, "Carol", R.id.group_apply_status, "已同意");
        answer(list, "Dave", R.id.group_apply_refuse, "已拒绝");
        // The owner, the founding member and Carol are in the group, in that order.
        assertEquals(Arrays.asList(10001, 10002, 10003), server.groupMemberUids(group.gid));
        // Index 2 is the third join made in setUp, which is Dave's; his refusal leaves it at state
        // 3.
        assertEquals(3, group.applications.get(2).state);
        assertFalse(server.groupMemberUids(group.gid).contains(10004));
    }
}
