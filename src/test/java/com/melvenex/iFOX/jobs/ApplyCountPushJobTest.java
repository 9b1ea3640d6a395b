/*
 * Keeps Alice's app open while other phones send friend requests for her straight to the server
 * through AppHarness.fromOtherPhone with command 1025. It then checks the unread count the app
 * shows on the contacts-tab badge and on the add-friend row. A second request from Bob leaves the
 * server with one apply and both counts at 1, and Carol's request raises both counts to 2.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.protobuf.UserOperateFriendShipAns;
import com.melvenex.iFOX.protobuf.UserOperateFriendShipReq;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Background: the count of friend requests not dealt with, pushed by the server (1060), shows on the contacts tab and its add-friend row. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCountPushJobTest extends JobTestBase {

    @Test
    public void friendRequestsFromOtherPhonesCountOnTheContactsTab() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        View tab = main.findViewById(R.id.main_tab_friend).findViewById(R.id.tab_unread_notify);
        View contacts = AppHarness.contacts(main);

        apply("13800000002", "123456", "我是Bob");
        // Both views must be visible and read "1" in the same poll.
        AppHarness.waitFor(() -> shows(tab, "1") && shows(contacts.findViewById(R.id.unread_notify), "1"));
        // Bob asks again: still one request
        apply("13800000002", "123456", "我是Bob，加一下");
        assertEquals(1, server.contacts.applies().size());
        apply("13800000003", "abc123", "我是Carol");
        AppHarness.waitFor(() -> shows(tab, "2") && shows(contacts.findViewById(R.id.unread_notify), "2"));
    }

    /** The friend asks Alice to be friends from the friend's own phone. */
    private static void apply(String phone, String password, String desc) throws Exception {
        // The reply bytes are decoded as UserOperateFriendShipAns, and any result_code other than
        // 0 fails the test at once.
        UserOperateFriendShipAns ans = UserOperateFriendShipAns.ADAPTER.decode(AppHarness.fromOtherPhone(phone, password,
                1025, new UserOperateFriendShipReq.Builder().operate_type(1).query_type(1)
                        .user_info(new UserInfo.Builder().uid(10001).build()).apply_desc(desc).build()));
        assertEquals(0, (int) ans.result_code);
    }

    private static boolean shows(View view, String text) {
        // A null view, a view that is not visible or one with different text counts as not
        // showing. The cast assumes the view is a TextView.
        return view != null && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString());
    }
}
