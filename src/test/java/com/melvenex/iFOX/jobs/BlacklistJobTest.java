/*
 * Blocks Bob and then Carol from their profile screens, checking that the button text flips and
 * the delete-friend control hides. It then unblocks Bob on the blacklist screen under settings and
 * Carol on her profile, which is still open. After each step Alice's blacklist on the server is
 * compared as a list, so the order of blocking matters: Bob's 10002 comes before Carol's 10003.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.BlacklistActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.SettingActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 20: block two friends from their profiles, unblock one in the blacklist and one on her profile (a tall screen shows the whole friend list). */
@RunWith(RobolectricTestRunner.class)
public class BlacklistJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        server.contacts.makeFriends(10001, 10003);
    }

    @Test
    public void blocksAndUnblocks() throws Exception {
        final MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_friend);
        // The test waits for Carol's name before clicking, and the loop order then sets the
        // blacklist order asserted below.
        AppHarness.waitFor(() -> texts(main.getWindow().getDecorView()).contains("Carol"));
        UserInfoActivity carol = null;
        for (String name : new String[]{"Bob", "Carol"}) {
            AppHarness.clickText(main, name);
            final UserInfoActivity user = AppHarness.next(UserInfoActivity.class);
            AppHarness.waitFor(() -> texts(user.findViewById(R.id.add_blacklist)).contains("加入黑名单"));
            AppHarness.click(user, R.id.add_blacklist);
            AppHarness.waitFor(() -> texts(user.findViewById(R.id.add_blacklist)).contains("移出黑名单"));
            // A blocked friend's profile hides the delete-friend control.
            assertFalse(user.findViewById(R.id.delete_friend).isShown());
            // After the last pass this holds Carol's profile screen, which is reused at the end to
            // unblock her.
            carol = user;
        }
        // Comparing as lists makes the order of blocking part of the check.
        assertEquals(Arrays.asList(10002, 10003), Arrays.asList(server.account(10001).blacklist.toArray()));

        AppHarness.tab(main, R.id.main_tab_my);
        AppHarness.click(main, R.id.setting);
        SettingActivity settings = AppHarness.next(SettingActivity.class);
        AppHarness.click(settings, R.id.setting_blacklist);
        final BlacklistActivity blacklist = AppHarness.next(BlacklistActivity.class);
        AppHarness.waitFor(() -> texts(blacklist.getWindow().getDecorView()).contains("Carol"));
        assertTrue(texts(blacklist.getWindow().getDecorView()).contains("Bob"));
        // Tapping a remove button (移除) must take Bob off while Carol stays, as the asserts after
        // it require.
        AppHarness.clickText(blacklist, "移除");
        AppHarness.waitFor(() -> !texts(blacklist.getWindow().getDecorView()).contains("Bob"));
        assertTrue(texts(blacklist.getWindow().getDecorView()).contains("Carol"));
        assertEquals(Arrays.asList(10003), Arrays.asList(server.account(10001).blacklist.toArray()));

        // The same button now reads remove-from-blacklist, so clicking it unblocks Carol.
        AppHarness.click(carol, R.id.add_blacklist);
        // The value is copied into a final local for the lambda, because carol is reassigned in
        // the loop and cannot be captured.
        final UserInfoActivity user = carol;
        AppHarness.waitFor(() -> texts(user.findViewById(R.id.add_blacklist)).contains("加入黑名单"));
        assertTrue(server.account(10001).blacklist.isEmpty());
    }
}
