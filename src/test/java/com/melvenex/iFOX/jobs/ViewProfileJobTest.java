/*
 * Opens Bob's profile from the friends tab and Carol's from a uid search, each time waiting for
 * the signature set in setUp before checking the whole screen text. A friend's profile offers
 * message, delete and blacklist actions and shows the sex view. A stranger's profile offers adding
 * as a friend and no delete.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.SearchFriendActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: a friend's profile from the contacts list, a stranger's from the search. */
@RunWith(RobolectricTestRunner.class)
public class ViewProfileJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        server.account(10002).sign = "周末去爬山";
        server.account(10002).sex = 1;
        server.account(10003).sign = "在学吉他";
    }

    @Test
    public void friendAndStrangerProfiles() throws Exception {
        final MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_friend);
        // texts joins the text under a view into one string, and the wait covers the friends list
        // loading.
        AppHarness.waitFor(() -> texts(main.getWindow().getDecorView()).contains("Bob"));
        AppHarness.clickText(main, "Bob");
        final UserInfoActivity bob = AppHarness.next(UserInfoActivity.class);
        AppHarness.waitFor(() -> texts(bob.getWindow().getDecorView()).contains("周末去爬山"));
        String shown = texts(bob.getWindow().getDecorView());
        // The joined text is the failure message, so a failed check shows what the screen held.
        assertTrue(shown, shown.contains("Bob") && shown.contains("账号:10002") && shown.contains("发送消息")
                && shown.contains("删除好友") && shown.contains("加入黑名单"));
        assertTrue(bob.findViewById(R.id.user_sex).isShown());

        final SearchFriendActivity search = AppHarness.openSearch(main);
        AppHarness.type(search, R.id.search_friend_content, "10003");
        AppHarness.clickText(search, "搜索用户");
        // Results come from the server, so the test waits for Carol in the list before clicking.
        AppHarness.waitFor(() -> texts(search.findViewById(R.id.tt_recycler_view)).contains("Carol"));
        AppHarness.clickText(search, "Carol");
        final UserInfoActivity carol = AppHarness.next(UserInfoActivity.class);
        AppHarness.waitFor(() -> texts(carol.getWindow().getDecorView()).contains("在学吉他"));
        shown = texts(carol.getWindow().getDecorView());
        // Carol is not Alice's friend, so the add action shows and delete does not.
        assertTrue(shown, shown.contains("账号:10003") && shown.contains("加为好友") && !shown.contains("删除好友"));
    }
}
