/*
 * Signs Alice in, then has three accounts send her friend requests through server.contacts, with
 * Dave's back-dated so that its end time falls before its update time. The test waits for the
 * contacts-tab badge to count only the two live requests. It then opens the add-friend list and
 * answers each request from that user's profile screen: it accepts Bob, refuses Carol, and finds
 * Dave's request already marked expired. Each step polls the visible text with waitFor, because
 * the views change after the server replies, and then checks the friend sets the server holds.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.AddFriendActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imserver.ContactCommands;

/** Job 16: the pending-request badge, then accept one request, refuse one, and an expired one (a tall screen shows all three). */
@RunWith(RobolectricTestRunner.class)
public class AnswerRequestsJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        // Adds Dave as 10004 so he can send the request that is made to expire.
        server.addAccount(10004, "13800000004", "123456", "Dave");
    }

    @Test
    public void acceptsBobRefusesCarolAndSeesDavesExpired() throws Exception {
        final MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        ContactCommands.Apply old = server.contacts.applyFriend(10004, 10001, "我是Dave", 1);
        // With endTime one below updateTime the request is already over, so the badge below must
        // count 2 rather than 3.
        old.endTime = old.updateTime - 1;
        server.contacts.applyFriend(10002, 10001, "我是Bob", 1);
        server.contacts.applyFriend(10003, 10001, "我是Carol", 1);
        final View badge = main.findViewById(R.id.main_tab_friend).findViewById(R.id.tab_unread_notify);
        AppHarness.waitFor(() -> texts(badge).equals("2\n"));

        AppHarness.tab(main, R.id.main_tab_friend);
        AppHarness.click(main, R.id.item_add_user);
        final AddFriendActivity add = AppHarness.next(AddFriendActivity.class);
        AppHarness.waitFor(() -> texts(add.findViewById(R.id.tt_recycler_view)).contains("我是Dave"));
        // Opening the request list clears the badge.
        assertFalse(badge.isShown());

        AppHarness.clickText(add, "Bob");
        final UserInfoActivity bob = AppHarness.next(UserInfoActivity.class);
        // On a pending request's profile the send-message button first offers verification (通过验证).
        // Clicking it accepts, the label turns to send message, and both accounts then list each
        // other.
        AppHarness.waitFor(() -> texts(bob.findViewById(R.id.user_btn_send_message)).equals("通过验证\n"));
        AppHarness.click(bob, R.id.user_btn_send_message);
        AppHarness.waitFor(() -> texts(bob.findViewById(R.id.user_btn_send_message)).equals("发送消息\n"));
        assertTrue(server.account(10001).friends.contains(10002) && server.account(10002).friends.contains(10001));

        AppHarness.clickText(add, "Carol");
        final UserInfoActivity carol = AppHarness.next(UserInfoActivity.class);
        // Refusal is offered on the voice button, and afterwards the message button reads refused
        // (已拒绝).
        AppHarness.waitFor(() -> texts(carol.findViewById(R.id.user_btn_send_voice)).equals("拒绝申请\n"));
        AppHarness.click(carol, R.id.user_btn_send_voice);
        AppHarness.waitFor(() -> texts(carol.findViewById(R.id.user_btn_send_message)).equals("已拒绝\n"));
        assertFalse(server.account(10001).friends.contains(10003));

        AppHarness.clickText(add, "Dave");
        final UserInfoActivity dave = AppHarness.next(UserInfoActivity.class);
        // An expired request shows 已过期 on a disabled button, and Alice ends with exactly one
        // friend, Bob.
        AppHarness.waitFor(() -> texts(dave.findViewById(R.id.user_btn_send_message)).equals("已过期\n"));
        assertFalse(dave.findViewById(R.id.user_btn_send_message).isEnabled());
        assertEquals(1, server.account(10001).friends.size());

        // The main window's text is passed as the assert message, so a failure prints what the
        // contact list showed.
        String friends = texts(main.getWindow().getDecorView());
        assertTrue(friends, friends.contains("Bob") && !friends.contains("Carol"));
    }
}
