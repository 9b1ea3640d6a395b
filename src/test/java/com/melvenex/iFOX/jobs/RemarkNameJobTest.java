/*
 * Logs in as Alice with Bob and Carol as friends, and sets a remark name for each through
 * UserInfoActivity and EditRemarkActivity. It then clears Bob's remark. The remark helper drives
 * one full edit and waits until both the profile and the friend list show the resulting name. The
 * server's per-friend remark_name is asserted after each change.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.EditRemarkActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: remark names for two friends; an emptied remark shows the nickname again (a tall screen shows the whole friend list). */
@RunWith(RobolectricTestRunner.class)
public class RemarkNameJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        server.contacts.makeFriends(10001, 10003);
    }

    @Test
    public void remarksBobAndCarol() throws Exception {
        final MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_friend);
        // Carol appearing shows that the friend list has loaded before any row is tapped.
        AppHarness.waitFor(() -> texts(main.getWindow().getDecorView()).contains("Carol"));
        remark(main, "Bob", "老同学");
        remark(main, "Carol", "吉他老师");
        assertEquals("老同学", server.account(10001).attach.get(10002).remark_name);
        assertEquals("吉他老师", server.account(10001).attach.get(10003).remark_name);

        // Bob is now listed under his remark, so he is found by "老同学"; the empty remark restores
        // "Bob".
        remark(main, "老同学", "");
        assertEquals("", server.account(10001).attach.get(10002).remark_name);
        String shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Bob") && shown.contains("吉他老师") && !shown.contains("Carol"));
    }

    private void remark(final MainActivity main, String shownName, final String remark) throws Exception {
        AppHarness.clickText(main, shownName);
        final UserInfoActivity user = AppHarness.next(UserInfoActivity.class);
        AppHarness.waitFor(() -> user.findViewById(R.id.user_remarks).isShown());
        AppHarness.click(user, R.id.user_remarks);
        final EditRemarkActivity edit = AppHarness.next(EditRemarkActivity.class);
        // The edit field starts out holding the name currently shown, so the field is cleared
        // before the new remark is typed.
        assertEquals(shownName, texts(edit.findViewById(R.id.remark_content)).trim());
        AppHarness.click(edit, R.id.remark_clear);
        AppHarness.type(edit, R.id.remark_content, remark);
        AppHarness.clickText(edit, "完成");
        AppHarness.waitFor(edit::isFinishing);
        // Gives the expected name: the new remark, or for an empty remark the nickname. Only "老同学"
        // maps back, so remark(main, "老同学", "") expects "Bob".
        final String name = remark.isEmpty() ? shownName.equals("老同学") ? "Bob" : shownName : remark;
        // texts() ends each text with a newline, so the single user_name text compares as name +
        // "\n".
        AppHarness.waitFor(() -> texts(user.findViewById(R.id.user_name)).equals(name + "\n"));
        AppHarness.waitFor(() -> texts(main.getWindow().getDecorView()).contains(name));
        // Closing the profile returns the next clickText to the friend list on the main screen.
        user.finish();
    }
}
