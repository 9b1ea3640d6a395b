/*
 * Drives the shared MessageCache as user 100. Received messages become recent contacts with
 * previews, times and unread counts, and those contacts can be cleared, removed and reloaded from
 * the database. An offline page can also merge into a live contact. MessageCache, UserCache and
 * UserDbManager are process-wide instances. Each test therefore sets the login user and the
 * contexts and resets the cache first, and resets all three afterwards, so nothing leaks into the
 * next test.
 */
package com.melvenex.iFOX.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.SparseArray;

import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.util.ProtobufUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageCacheTest {

    /**
     * ME is the login uid and the recipient of every message built by received.
     */
    private static final int ME = 100, ANNA = 201, BEN = 202;
    private final Application app = RuntimeEnvironment.getApplication();
    private final MessageCache cache = MessageCache.getInstant();

    @Before
    public void logIn() {
        UserCache.getInstance().setLoginUserInfo(new UserDetailInfo.Builder()
                .user_info(new UserInfo.Builder().uid(ME).build()).build());
        cache.setContext(app);
        UserDbManager.getInstant().setContext(app);
        cache.reset(app);
    }

    @After
    public void logOut() {
        cache.reset(app);
        UserDbManager.getInstant().reset();
        UserCache.getInstance().setLoginUserInfo(null);
    }

    @Test
    public void receivedMessagesGiveNewestFirstContactsWithUnreadCounts() {
        // as handleReceivedMessages does for one push
        cache.addMessage(received(1L, ANNA, 100, "hi"), false, true, false);
        cache.addMessage(received(2L, BEN, 150, "yo"), false, true, false);
        cache.addMessage(received(3L, ANNA, 200, "again"), false, true, false);
        cache.updateRecentContact();
        List<RecentContact> shown = cache.getContacts(); // ordered as RecentContactFragment.tryLoad does
        // Newest first: Anna's latest is at 200 and Ben's at 150, so Anna leads with preview
        // "again" and 2 unread, and Ben follows with "yo" and 1.
        Collections.sort(shown, (l, r) -> r.getLastMessageTime() - l.getLastMessageTime());
        assertEquals(2, shown.size());
        assertContact(shown.get(0), ANNA, 200, "again", 2);
        assertContact(shown.get(1), BEN, 150, "yo", 1);
        assertEquals(2, cache.getUnreadMessage(ANNA).size());
        // opening the chat with Anna
        assertEquals(2, cache.clearUnreadCnt(ANNA));
        assertEquals(0, cache.getRecentContact(ANNA).getUnreadCnt());
        assertNull(cache.getUnreadMessage(ANNA));
        // deleting Ben's chat from the list
        cache.removeRecentContact(cache.getRecentContact(BEN));
        assertNull(cache.getRecentContact(BEN));
        // Removing the contact also drops its cached messages.
        assertNull(cache.getMessages(BEN));
        // the next login reloads the list from the database as it was left
        cache.reset(app);
        // Anna comes back with unread 0 and Ben not at all, so both the cleared count and the
        // removal reached the database.
        cache.initData(null);
        assertEquals(1, cache.getContacts().size());
        assertContact(cache.getContacts().get(0), ANNA, 200, "again", 0);
    }

    @Test
    public void offlinePageAddsUnreadButNeverMovesTheContactBack() {
        cache.addMessage(received(9L, ANNA, 300, "live"), false, true, false);
        // a page as handleSectionOfflineMessages builds it: its first message sets time and preview
        MessagesInfo old = received(4L, ANNA, 120, "old one");
        RecentContact page = new RecentContact();
        page.setContactId(ANNA);
        page.setLastMessageTime(old.getCreateTime());
        page.setLastMessageContent("old one");
        page.setUnreadCnt(2);
        SparseArray<RecentContact> sessions = new SparseArray<RecentContact>();
        sessions.put(ANNA, page);
        SparseArray<List<MessagesInfo>> messages = new SparseArray<List<MessagesInfo>>();
        messages.put(ANNA, Arrays.asList(received(5L, ANNA, 130, "old two"), old));
        cache.addOffLineRecentContact(sessions, Collections.<MessagesInfo>emptyList());
        cache.addMessages(messages);

        // Anna keeps time 300 and preview "live" from the newer live message, although the page
        // says 120 and "old one"; unread adds up as 1 live plus the page's 2, giving 3.
        assertContact(cache.getRecentContact(ANNA), ANNA, 300, "live", 3);
        assertEquals(3, cache.getUnreadMessage(ANNA).size());
        // The first cached message is seq 4, the one at time 120, so the list starts with the
        // oldest message rather than with the page's first entry.
        assertEquals(4L, cache.getMessages(ANNA).get(0).getSeqNo());
    }

    /**
     * Builds a one-to-one text message from a contact to ME and passes it through ProtobufUtil
     * like one coming off the wire; the uuid follows the id, so each id gives a distinct message.
     */
    private static MessagesInfo received(long id, int from, int time, String text) {
        return ProtobufUtil.getMessagesFromProtoBuf(new MsgInfo.Builder().msg_id(id).is_group_msg(0)
                .from_id(from).to_id(ME).msg_time(time).msg_show_type(0).client_msg_uuid("uuid-" + id)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content(text).build())
                .build());
    }

    /**
     * Joins the four fields into one string so a failure shows all of them side by side.
     */
    private static void assertContact(RecentContact c, int id, int time, String preview, int unread) {
        assertEquals(id + "/" + time + "/" + preview + "/" + unread, c.getContactId() + "/"
                + c.getLastMessageTime() + "/" + c.getLastMessageContent() + "/" + c.getUnreadCnt());
    }
}
