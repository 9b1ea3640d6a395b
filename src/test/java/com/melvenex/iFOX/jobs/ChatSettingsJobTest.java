/*
 * Logs in as Bob, who has a chat from Alice and a message in group 20001. It flips the chat's
 * switches on its info screen and checks that each one reaches the attach record the server keeps
 * for Bob about Alice. It then checks the chat itself: a message Bob sends with burn after reading
 * on is stored with show type 3. A new image in the media store while the chat is open makes the
 * app send a message of content type 6. A show-type-3 message from Alice shows in a popup while
 * pressed and leaves the list after release. Last, the group's gag switch sets setting 1008 on
 * group 20001.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.findText;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.textFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.UserAttachInfo;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;
import java.util.List;

/** Job 36: a chat's switches (pin, mute, burn after reading, screenshot notice) and a group's gag switch. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        // Alice (10001) writes to Bob (10002), which gives Bob a recent chat named Alice.
        textFrom(server, 10001, 10002, "在吗");
        // A message from 10003 in group 20001 puts the group among Bob's recent chats for the last
        // step.
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(1).from_id(10003).to_id(20001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("大家好").build()));
    }

    @Test
    public void switchesReachTheServerAndChangeTheChat() throws Exception {
        MainActivity main = AppHarness.login("13800000002", "123456");
        MessageActivity chat = AppHarness.openRecentChat(main, "Alice");
        AppHarness.clickHeaderRight(chat);
        RecentMessageInfoActivity info = AppHarness.next(RecentMessageInfoActivity.class);
        click(info, R.id.message_user_info_set_first_status);
        // Mute is clicked twice, on and then off, so the wait expects msg_mute 0 while the other
        // switches read 1. The screenshot switch is tapped on its inner switch_status view.
        click(info, R.id.message_user_info_set_mute_status);
        click(info, R.id.message_user_info_burn_after_reading_status);
        AppHarness.tap(info.findViewById(R.id.message_user_screen_shot_notice).findViewById(R.id.switch_status));
        click(info, R.id.message_user_info_set_mute_status);
        // attach() is null until the server stores a record, hence the null check inside the wait.
        AppHarness.waitFor(() -> attach() != null && attach().msg_screen_shot_notify == 1 && attach().msg_mute == 0);
        assertEquals(Integer.valueOf(1), attach().msg_top);
        assertEquals(Integer.valueOf(1), attach().destory_readed);

        // burn after reading on: what Bob sends burns
        AppHarness.type(chat, R.id.message_text, "看完就删");
        click(chat, R.id.send_message_btn);
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10002).size() == 2);
        // Alice's first message plus Bob's make two messages, and index 1 is the one Bob just
        // sent.
        assertEquals(Integer.valueOf(3), server.messages.history(0, 10001, 10002).get(1).msg_show_type);

        // the system's media store gets a screenshot while the chat is open
        ShadowContentResolver.registerProviderInternal("media", new ScreenshotStore());
        RuntimeEnvironment.getApplication().getContentResolver()
                .notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        // Advances the main looper by 3 seconds of fake time so any delayed work posted after the
        // change runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10002).size() == 3);
        assertEquals(Integer.valueOf(6), server.messages.history(0, 10001, 10002).get(2).msg_content.msg_content_type);

        // a burning message from Alice shows while pressed and is gone after
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(10001).to_id(10002).msg_show_type(3)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("只看一次").build()));
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.message_list);
        // The five rows are the two earlier messages, Bob's burning message, the screenshot
        // notice, and this one at position 4.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 5);
        View row = list.getLayoutManager().findViewByPosition(4);
        // The content is pressed and 600 ms of looper time pass while it is held, then the popup
        // must show the text. The release goes to the row.
        touch(row.findViewById(R.id.message_content), MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(findText(AppHarness.popup(), "只看一次"));
        touch(row, MotionEvent.ACTION_UP);
        // After the release the list drops from 5 rows to 4.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 4);

        MessageActivity group = AppHarness.openRecentChat(main, "周末爬山群");
        AppHarness.clickHeaderRight(group);
        RecentMessageInfoActivity groupInfo = AppHarness.next(RecentMessageInfoActivity.class);
        // The gag switch appears only once the group's info has loaded, so the test waits for it.
        AppHarness.waitFor(() -> groupInfo.findViewById(R.id.message_group_info_gag).isShown());
        AppHarness.tap(groupInfo.findViewById(R.id.message_group_info_gag).findViewById(R.id.switch_status));
        AppHarness.waitFor(() -> server.group(20001).setting(1008) == 1);
    }

    private UserAttachInfo attach() {
        // Looks up Bob's (10002) attach map for Alice's (10001) entry, which is null until the
        // server holds one.
        return server.account(10002).attach.get(10001);
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now, at point (1,1) with no modifier state.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
        AppHarness.idle();
    }

    /** The device's media store holding a new screenshot. */
    private static class ScreenshotStore extends AppHarness.ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/Pictures/Screenshots/Screenshot_1.png", System.currentTimeMillis()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as PNG, which matches the screenshot row.
            return "image/png";
        }
    }
}
