/*
 * Logs in as Alice and runs four searches on SearchFriendActivity. It finds a user by nickname, a
 * user by phone and a group by name, then searches a keyword with no match. Each search replaces
 * the list of results; the miss only shows a toast.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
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
        final SearchFriendActivity search = AppHarness.openSearch(main);

        search(search, "bob", "搜索用户");
        AppHarness.waitFor(() -> texts(search.findViewById(R.id.tt_recycler_view)).contains("Bob"));

        // A search by phone number lists Carol alone; Bob's earlier result is gone.
        search(search, "13800000003", "搜索用户");
        AppHarness.waitFor(() -> texts(search.findViewById(R.id.tt_recycler_view)).contains("Carol"));
        assertFalse(texts(search.findViewById(R.id.tt_recycler_view)).contains("Bob"));

        search(search, "爬山", "搜索群");
        AppHarness.waitFor(() -> texts(search.findViewById(R.id.tt_recycler_view)).contains("周末爬山群"));

        search(search, "nobody", "搜索用户");
        AppHarness.waitForToast("未找到该用户");
        // A miss leaves the group found by the previous search in the list.
        assertTrue(texts(search.findViewById(R.id.tt_recycler_view)).contains("周末爬山群"));
    }

    /** Types the keyword and taps the search row with the word, once the next frame has laid it out. */
    private static void search(SearchFriendActivity search, String keyword, String row) throws Exception {
        // Typing the keyword makes the search rows carrying it appear; the row is then tapped by
        // its label.
        AppHarness.type(search, R.id.search_friend_content, keyword);
        AppHarness.clickText(search, row);
    }
}
