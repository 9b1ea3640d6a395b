/*
 * Grants the call permissions and opens Alice's recent chat with Bob. It then makes Bob invite her
 * through the signalling SDK, and hanging up refuses that call. Next Alice starts a video call
 * from the chat and hangs up. The server records each of Alice's call actions in order, and the
 * ended call leaves a record message that is also queued offline for Bob.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.findText;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.textFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.VideoCallMsgInfo;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.VideoCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import io.agora.AgoraAPIOnlySignal;

/** Job 38: refuse a friend's incoming voice call, then make a video call from the chat and hang up. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        textFrom(server, 10002, 10001, "方便视频吗");
    }

    @Test
    public void incomingAndOutgoingCalls() throws Exception {
        // the user allowed the microphone, camera and storage before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MessageActivity chat = AppHarness.openRecentChat(AppHarness.login(AppHarness.ALICE_PHONE, "123456"), "Bob");

        // Calls the SDK's invitedByPeer callback directly with Bob's uid as the caller, as if the
        // signal had come in, which opens the incoming call screen.
        AgoraAPIOnlySignal.getInstance(chat, "").invitedByPeer("1000210001", "10002", "{\"call_type\":1}");
        VideoCallActivity incoming = AppHarness.next(VideoCallActivity.class);
        press(incoming, "挂断");
        assertTrue(incoming.isFinishing());
        // Refusing the incoming call is recorded as the single action 2.
        AppHarness.waitFor(() -> server.messages.callActions(10001).equals(Arrays.asList(2)));

        click(chat, R.id.video);
        AppHarness.tap(AppHarness.popup().findViewById(R.id.video));
        VideoCallActivity call = AppHarness.next(VideoCallActivity.class);
        // By the final assertion, these four actions are 2, 1, 3 and 4; hanging up then adds 8.
        AppHarness.waitFor(() -> server.messages.callActions(10001).size() == 4);
        press(call, "挂断");
        // Two chat messages are expected: Bob's earlier text and the call record.
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10002).size() == 2);
        assertTrue(call.isFinishing());
        assertEquals(Arrays.asList(2, 1, 3, 4, 8), server.messages.callActions(10001));
        // The record is read at index 1, after Bob's text.
        MsgInfo record = server.messages.history(0, 10001, 10002).get(1);
        VideoCallMsgInfo info = record.msg_content.video_call_info;
        assertEquals(Integer.valueOf(2), info.video_type);
        assertEquals("通话时长 ", info.send_show_msg.get(0).msg_text);
        // The same record also waits in Bob's offline queue.
        assertTrue(server.account(10002).offline.contains(record));
    }

    /** Taps the call screen's button named text. */
    private static void press(VideoCallActivity activity, String text) {
        // The label's parent holds the button as its first child, so the tap goes there rather
        // than to the label.
        ViewGroup button = (ViewGroup) findText(activity.findViewById(R.id.operation_layout), text).getParent();
        AppHarness.tap(button.getChildAt(0));
    }
}
