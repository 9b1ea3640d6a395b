/*
 * Logs in as Alice, finds Bob and then Carol through SearchFriendActivity, and sends each a friend
 * request with an edited message. It then checks the requests the server recorded. Searching
 * Alice's own number opens her profile and records nothing. Finally Carol writes to Alice, and the
 * add button in that chat sends the request again, which the server keeps as Carol's one request
 * rather than a third.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertEquals;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.EditUesrApplyInfoActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.PersonInfoActivity;
import com.melvenex.iFOX.ui.main.SearchFriendActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import imserver.ContactCommands;

/** Job 15: send friend requests from the search results and from a stranger's chat. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendJobTest extends JobTestBase {

    @Test
    public void sendsRequestsToBobAndCarol() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        // The one search screen serves both loop rounds and the later own-number search.
        final SearchFriendActivity search = AppHarness.openSearch(main);

        for (String name : new String[]{"Bob", "Carol"}) {
            AppHarness.type(search, R.id.search_friend_content, name);
            AppHarness.clickText(search, "搜索用户");
            AppHarness.waitFor(() -> texts(search.findViewById(R.id.tt_recycler_view)).contains(name));
            AppHarness.clickText(search, name);
            final UserInfoActivity user = AppHarness.next(UserInfoActivity.class);
            AppHarness.waitFor(() -> texts(user.findViewById(R.id.user_btn_send_message)).contains("加为好友"));
            AppHarness.click(user, R.id.user_btn_send_message);
            final EditUesrApplyInfoActivity apply = AppHarness.next(EditUesrApplyInfoActivity.class);
            // The request text is prefilled with Alice's name and replaced before sending.
            assertEquals("我是Alice", texts(apply.findViewById(R.id.apply_info)).trim());
            AppHarness.type(apply, R.id.apply_info, "我是Alice，加个好友");
            AppHarness.clickText(apply, "完成");
            // Sending closes the screen; the toast is read only after that.
            AppHarness.waitFor(apply::isFinishing);
            assertEquals("好友验证消息已发送，等待对方验证", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, server.contacts.applies().size());
        for (ContactCommands.Apply apply : server.contacts.applies()) {
            assertEquals(10001, apply.from);
            assertEquals("我是Alice，加个好友", apply.desc);
        }
        // Requests are kept in send order: Bob 10002 first, Carol 10003 second; 10001 is Alice.
        assertEquals(10002, server.contacts.applies().get(0).to);
        assertEquals(10003, server.contacts.applies().get(1).to);

        // Her own number: the result opens her own profile, not a request.
        AppHarness.type(search, R.id.search_friend_content, AppHarness.ALICE_PHONE);
        AppHarness.clickText(search, "搜索用户");
        AppHarness.waitFor(() -> texts(search.findViewById(R.id.tt_recycler_view)).contains("Alice"));
        AppHarness.clickText(search, "Alice");
        AppHarness.next(PersonInfoActivity.class);
        // Still 2: opening her own profile sent nothing.
        assertEquals(2, server.contacts.applies().size());

        // Carol, whose answer is still pending, writes first: her chat offers the request again
        AppHarness.textFrom(server, 10003, 10001, "你好");
        AppHarness.backTo(main);
        MessageActivity chat = AppHarness.openRecentChat(main, "Carol");
        AppHarness.click(chat, R.id.message_add_friend);
        final EditUesrApplyInfoActivity apply = AppHarness.next(EditUesrApplyInfoActivity.class);
        AppHarness.clickText(apply, "完成");
        AppHarness.waitFor(apply::isFinishing);
        assertEquals(2, server.contacts.applies().size());
        // The count is unchanged and Carol's entry, index 1, now carries queryType 4, so the
        // chat's request updated the pending one in place.
        assertEquals(4, server.contacts.applies().get(1).queryType);
    }
}
