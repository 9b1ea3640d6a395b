/*
 * Seeds Alice with two friends and two groups she has saved. It then checks that the contacts tab
 * lists both friends, that the group-list screen lists both groups, and that the friend search
 * filters by typed text. Search results are read right after typing, with no wait for a server
 * reply, because the filter runs on the phone.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.GroupListActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.SearchContactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Job 13: browse friends and saved groups, and filter the friends on the phone (a tall screen shows the whole friend list). */
@RunWith(RobolectricTestRunner.class)
public class BrowseContactsJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        server.contacts.makeFriends(10001, 10003);
        // These are two seed lines split by a newline, and the last field of each is the group
        // name asserted on the group screen.
        server.loadSeed(new ByteArrayInputStream("group 20002 10001 10002 读书会\ngroup 20003 10001 10003 羽毛球队"
                .getBytes(StandardCharsets.UTF_8)));
        // Save is set to 1 for Alice in both groups, marking them as her saved groups for
        // GroupListActivity.
        server.group(20002).members.get(10001).save = 1;
        server.group(20003).members.get(10001).save = 1;
    }

    @Test
    public void friendsGroupsAndLocalFilter() throws Exception {
        final MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_friend);
        AppHarness.waitFor(() -> texts(main.getWindow().getDecorView()).contains("Carol"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("Bob"));

        AppHarness.click(main, R.id.item_group);
        final GroupListActivity groups = AppHarness.next(GroupListActivity.class);
        AppHarness.waitFor(() -> texts(groups.getWindow().getDecorView()).contains("羽毛球队"));
        assertTrue(texts(groups.getWindow().getDecorView()).contains("读书会"));

        AppHarness.click(main, R.id.search_friend);
        SearchContactActivity search = AppHarness.next(SearchContactActivity.class);
        // Lower-case "car" must find "Carol", so the filter matches regardless of case, and Bob
        // must be left out.
        AppHarness.type(search, R.id.search_friend_content, "car");
        String shown = texts(search.findViewById(R.id.tt_recycler_view));
        assertTrue(shown, shown.contains("Carol"));
        assertFalse(shown, shown.contains("Bob"));
        // A text that matches no one must leave neither name in the results.
        AppHarness.type(search, R.id.search_friend_content, "nobody");
        shown = texts(search.findViewById(R.id.tt_recycler_view));
        assertFalse(shown, shown.contains("Carol") || shown.contains("Bob"));
    }
}
