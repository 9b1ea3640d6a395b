/*
 * Covers picture messages in both directions between Alice and Bob. First, a picture uploaded to
 * the test file store arrives from Bob and must load into the chat bubble. Then Alice takes a shot
 * with the system camera; the test plays the camera by writing a large JPEG where the camera
 * intent asks and returning RESULT_OK. Finally the test reads the sent message from the server's
 * history and downloads its picture. It checks that the picture was shrunk, that the message
 * records its width, and that the message waits in Bob's offline queue.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.ImageMsgInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** Job 26: send a camera shot (compressed, uploaded, content type 2); a received picture loads from the file store. */
@RunWith(RobolectricTestRunner.class)
public class PictureMessageJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
    }

    @Test
    public void sendsACameraShotAndShowsAReceivedPicture() throws Exception {
        View recent = AppHarness.recentTab(AppHarness.login(AppHarness.ALICE_PHONE, "123456"));
        // A 120 x 80 blue JPEG; the message below gives the same size, a 3:2 ratio.
        String peakUrl = AppHarness.upload(server, jpeg(Color.BLUE, 120, 80));
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(10002).to_id(10001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(2).image_msg(new ImageMsgInfo.Builder()
                        .image_url(peakUrl).image_width(120).image_height(80).build()).build()));
        AppHarness.waitFor(() -> findText(recent, "Bob") != null);
        clickText(recent, "Bob");
        MessageActivity chat = AppHarness.next(MessageActivity.class);
        ImageView received = (ImageView) chat.findViewById(R.id.message_image);
        // Waits until the real picture replaces the placeholder; see isLoaded.
        AppHarness.waitFor(() -> isLoaded(received));

        // the user allows the camera when the system asks
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHarness.click(chat, R.id.show_add_photo_btn);
        // Gives the photo panel time to open before tapping its 拍照 item.
        AppHarness.later(300);
        clickText(chat.findViewById(R.id.message_operation), "拍照");
        Intent[] camera = new Intent[1];
        // Polls the activities started for a result until the camera intent shows. camera is a
        // one-slot array so that the lambda can hand the intent out.
        AppHarness.waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
            camera[0] = started == null ? null : started.intent;
            return camera[0] != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(camera[0].getAction());
        });
        // the system camera writes its shot where the app asked: the file behind the FileProvider uri (its
        // "cache" root is the external cache directory, file_paths.xml)
        Uri output = camera[0].getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Confirms the uri uses the "cache" root before mapping it to a file under
        // getExternalCacheDir.
        assertEquals("cache", output.getPathSegments().get(0));
        // A 1600 x 1200 red shot, larger than the picture the test expects to be sent, so the size
        // check below shows it was shrunk.
        Files.write(new File(chat.getExternalCacheDir(), output.getLastPathSegment()).toPath(), jpeg(Color.RED, 1600, 1200));
        shadowOf(chat).receiveResult(camera[0], Activity.RESULT_OK, null);
        // Two messages are expected: Bob's picture first and Alice's shot second, hence index 1.
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10002).size() == 2);
        MsgInfo sent = server.messages.history(0, 10001, 10002).get(1);
        assertEquals(Integer.valueOf(2), sent.msg_content.msg_content_type);
        byte[] stored = AppHarness.download(sent.msg_content.image_msg.image_url);
        Bitmap shot = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertNotNull(shot);
        // The stored picture must be narrower than the 1600 px shot, and its width must equal the
        // width the message reports.
        assertTrue(shot.getWidth() < 1600 && shot.getWidth() == sent.msg_content.image_msg.image_width);
        // Only Alice is logged in, so the message must wait in Bob's offline queue.
        assertTrue(server.account(10002).offline.contains(sent));
    }

    /** The picture Glide fetched, cropped to the bubble (3:2 as the message says), not the 24 px placeholder. */
    private static boolean isLoaded(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // A width over 100 rules out the 24 px placeholder. The ratio test allows for rounding:
        // 120 x 80 gives |240 - 240| = 0 and passes, while 120 x 81 gives 3 and fails.
        return shown.getWidth() > 100 && Math.abs(shown.getWidth() * 2 - shown.getHeight() * 3) < 3;
    }

    /**
     * Encodes a solid-colour bitmap of the given size as a JPEG at quality 90; these are the bytes
     * the file store and the fake camera hold.
     */
    private static byte[] jpeg(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
