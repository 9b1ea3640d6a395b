package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.audio.AudioPlayer;
import com.melvenex.iFOX.audio.AudioRecordManager;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.VoiceMsgInfo;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

/** Job 27: hold to talk records and sends a voice message (content type 3); a received one is fetched and played. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageJobTest extends JobTestBase {
    private static final byte[] AMR = "#!AMR\n voice frames".getBytes();

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
    }

    @Test
    public void recordsAndSendsAVoiceAndPlaysAReceivedOne() throws Exception {
        View recent = AppHarness.recentTab(AppHarness.login(AppHarness.ALICE_PHONE, "123456"));
        byte[] heard = "#!AMR\n bob says hi".getBytes();
        String heardUrl = AppHarness.upload(server, heard);
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(10002).to_id(10001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(3).voice_msg(new VoiceMsgInfo.Builder()
                        .voice_url(heardUrl).voice_time(3).build()).build()));
        AppHarness.waitFor(() -> findText(recent, "Bob") != null);
        clickText(recent, "Bob");
        MessageActivity chat = AppHarness.next(MessageActivity.class);
        // the user allows the microphone; the device's player plays any audio file for 2 s
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));

        AppHarness.click(chat, R.id.voice_btn);
        View talk = chat.findViewById(R.id.record_voice_btn);
        // sliding up before letting go cancels the recording
        touch(talk, MotionEvent.ACTION_DOWN, 200);
        Thread.sleep(800);
        touch(talk, MotionEvent.ACTION_UP, 100);
        // a press within 0.1 s of the last would also be timed by the last press's level polling
        Thread.sleep(200);
        touch(talk, MotionEvent.ACTION_DOWN, 200);
        microphone();
        Thread.sleep(1500);
        AppHarness.idle();
        touch(talk, MotionEvent.ACTION_UP, 190);
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10002).size() == 2);
        VoiceMsgInfo sent = server.messages.history(0, 10001, 10002).get(1).msg_content.voice_msg;
        assertTrue(sent.voice_time >= 1 && sent.voice_time <= 3);
        assertArrayEquals(AMR, AppHarness.download(sent.voice_url));
        assertTrue(server.account(10002).offline.contains(server.messages.history(0, 10001, 10002).get(1)));
        // a 0.3 s press only shows the too-short tip: no file is kept and nothing is sent
        Thread.sleep(200);
        touch(talk, MotionEvent.ACTION_DOWN, 200);
        File tooShort = microphone();
        Thread.sleep(300);
        touch(talk, MotionEvent.ACTION_UP, 190);
        assertFalse(tooShort.exists());

        // the received voice was fetched from the file store when it came in; a tap plays it
        File fetched = new File(IMUIHelper.getVoiceFilePath(chat, heardUrl));
        AppHarness.waitFor(() -> fetched.exists() && fetched.length() == heard.length);
        AppHarness.later(100);
        clickText(chat.getWindow().getDecorView(), "3\"");
        AppHarness.waitFor(() -> AudioPlayer.getInstant(chat).isPlaying());
        assertEquals(2, server.messages.history(0, 10001, 10002).size());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        AppHarness.idle();
    }

    /** The device's recorder fills the file the app gave it (MediaRecorder.setOutputFile). */
    private static File microphone() throws Exception {
        return Files.write(new File(AudioRecordManager.getInstance(null).getCurrentFilePath()).toPath(), AMR).toFile();
    }
}
