/*
 * Removes Bob and Carol from Alice's friends through each one's profile screen. It checks the
 * friend list on screen and both sides of the friendship on the server. The loop follows the same
 * path for each name. A flag makes only the first pass tap cancel on the confirmation dialog
 * before deleting for real.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 18: delete two friends from their profiles; cancelling the confirmation keeps the friend (a tall screen shows the whole friend list). */
@RunWith(RobolectricTestRunner.class)
public class DeleteFriendJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        server.contacts.makeFriends(10001, 10003);
    }

    @Test
    public void deletesBobAndCarol() throws Exception {
        final MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_friend);
        // The friend list loads asynchronously, so the loop starts only once Carol's row has been
        // drawn.
        AppHarness.waitFor(() -> texts(main.getWindow().getDecorView()).contains("Carol"));
        boolean cancelled = false;
        for (final String name : new String[]{"Bob", "Carol"}) {
            AppHarness.clickText(main, name);
            final UserInfoActivity user = AppHarness.next(UserInfoActivity.class);
            AppHarness.waitFor(() -> user.findViewById(R.id.delete_friend).isShown());
            // Only the first pass, which is Bob's, tests cancel. The profile must still be open
            // afterwards.
            if (!cancelled) {
                AppHarness.click(user, R.id.delete_friend);
                AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tt_alert_cancel));
                assertFalse(user.isFinishing());
                cancelled = true;
            }
            AppHarness.click(user, R.id.delete_friend);
            AppHarness.confirmDialog();
            AppHarness.waitFor(user::isFinishing);
            // The name disappearing from the main window's views confirms that the list refreshed
            // after the delete.
            AppHarness.waitFor(() -> !texts(main.getWindow().getDecorView()).contains(name));
        }
        assertTrue(server.account(10001).friends.isEmpty());
        // Deletion is mutual, so neither Bob nor Carol may still list Alice as a friend.
        assertFalse(server.account(10002).friends.contains(10001) || server.account(10003).friends.contains(10001));
    }
}
