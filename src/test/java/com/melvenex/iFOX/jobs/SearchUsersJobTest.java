package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.AddFriendActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.SearchFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: search users and groups by keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchUsersJobTest extends JobTestBase {

    @Test
    public void findsUsersByNicknameAndPhoneAndGroupsByName() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.clickTab(main, R.id.main_tab_friend);
        main.findViewById(R.id.item_add_user).performClick();
        AddFriendActivity add = AppHarness.next(AddFriendActivity.class);
        AppHarness.click(add, R.id.search_friend);
        final SearchFriendActivity search = AppHarness.next(SearchFriendActivity.class);

        AppHarness.type(search, R.id.search_friend_content, "bob");
        AppHarness.click(search, R.id.search_user_content_layout);
        AppHarness.waitFor(() -> texts(search.findViewById(R.id.tt_recycler_view)).contains("Bob"));

        AppHarness.type(search, R.id.search_friend_content, "13800000003");
        AppHarness.click(search, R.id.search_user_content_layout);
        AppHarness.waitFor(() -> texts(search.findViewById(R.id.tt_recycler_view)).contains("Carol"));
        assertFalse(texts(search.findViewById(R.id.tt_recycler_view)).contains("Bob"));

        AppHarness.type(search, R.id.search_friend_content, "爬山");
        AppHarness.click(search, R.id.search_group_content_layout);
        AppHarness.waitFor(() -> texts(search.findViewById(R.id.tt_recycler_view)).contains("周末爬山群"));

        AppHarness.type(search, R.id.search_friend_content, "nobody");
        AppHarness.click(search, R.id.search_user_content_layout);
        AppHarness.waitForToast("未找到该用户");
        assertTrue(texts(search.findViewById(R.id.tt_recycler_view)).contains("周末爬山群"));
    }
}
