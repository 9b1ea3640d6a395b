/*
 * Checks that clear-and-exit in one group's details removes Alice from that group only. Cancelling
 * the question keeps her a member. Confirming drops her on the server and removes the chat from
 * the recent list, while 羽毛球 stays.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.row;
import static com.melvenex.iFOX.AppHarness.waitForRow;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Job 46: "clear and exit" a group; the other group stays. */
@RunWith(RobolectricTestRunner.class)
public class LeaveGroupJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.createGroup(10002, "读书会", Arrays.asList(10001, 10003));
        server.createGroup(10003, "羽毛球", Arrays.asList(10001));
    }

    @Test
    public void aliceLeavesOneOfHerGroups() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        // Waiting for 羽毛球 first ensures the recent list has loaded, so the later checks on it mean
        // something.
        waitForRow(AppHarness.recentList(main), "羽毛球");
        RecentMessageInfoActivity info = AppHarness.openChatDetails(main, "读书会");
        // cancelling the question keeps her in
        AppHarness.click(info, R.id.clear_and_exit);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tt_alert_cancel));
        assertEquals(Arrays.asList(10002, 10001, 10003), server.groupMemberUids(20002));

        AppHarness.click(info, R.id.clear_and_exit);
        AppHarness.confirmDialog();
        MainActivity back = AppHarness.next(MainActivity.class);
        // 10001 is gone, while owner 10002 and member 10003 stay.
        assertEquals(Arrays.asList(10002, 10003), server.groupMemberUids(20002));
        RecyclerView recent = AppHarness.recentList(back);
        waitForRow(recent, "羽毛球");
        assertEquals(null, row(recent, "读书会"));
        // The MainActivity opened at login must lose the row too, not only the one returned to.
        assertEquals(null, row(AppHarness.recentList(main), "读书会"));
    }
}
