/*
 * Tests file messages in both directions against the fake server and its file store. Alice first
 * picks a URI that cannot be read, which must fail with a toast. She then picks a real file
 * written to the app's external files folder, whose bytes must reach the server unchanged. After
 * that she opens Bob's uploaded file through an ACTION_VIEW intent. A second file from Bob points
 * at a store key with no content yet, so its download pauses until the bytes are stored and the
 * download is retried.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.download.DownloadInfo;
import com.melvenex.iFOX.download.DownloadInfoManager;
import com.melvenex.iFOX.protobuf.FileInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.FileInfoActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.swapshop.library.utils.Md5Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job 28: send a file from the system's file chooser; open a received file, downloaded from the file store (again after a failed download). */
@RunWith(RobolectricTestRunner.class)
public class FileMessageJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
    }

    @Test
    public void sendsAFileAndOpensAReceivedOne() throws Exception {
        View recent = AppHarness.recentTab(AppHarness.login(AppHarness.ALICE_PHONE, "123456"));
        byte[] quote = "报价：每人 120 元".getBytes(StandardCharsets.UTF_8);
        // upload returns the URL that Bob's file message below points to.
        String quoteUrl = AppHarness.upload(server, quote);
        // Bob's file arrives with its URL, name and byte length. Type 19 is the content type that
        // carries file_info in these tests.
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(10002).to_id(10001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(19).file_info(new FileInfo.Builder()
                        .file_url(quoteUrl).file_name("报价单.txt").file_size((long) quote.length).build()).build()));
        AppHarness.waitFor(() -> findText(recent, "Bob") != null);
        clickText(recent, "Bob");
        MessageActivity chat = AppHarness.next(MessageActivity.class);
        // the user allows storage access when the system asks
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // This provider URI cannot be opened, so nothing is sent and a toast appears instead.
        chooseFile(chat, Uri.parse("content://com.example.cloud/document/7"));
        AppHarness.waitForToast("获取文件失败");
        File plan = new File(chat.getExternalFilesDir(null), "行程.txt");
        Files.write(plan.toPath(), "周六 8:00 北门集合".getBytes(StandardCharsets.UTF_8));
        chooseFile(chat, Uri.fromFile(plan));
        // The history then holds Bob's file and Alice's, so index 1 is the file just sent.
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10002).size() == 2);
        FileInfo sent = server.messages.history(0, 10001, 10002).get(1).msg_content.file_info;
        assertEquals("行程.txt", sent.file_name);
        // The store must return exactly the bytes that were written to the chosen file.
        assertArrayEquals(Files.readAllBytes(plan.toPath()), AppHarness.download(sent.file_url));
        assertTrue(server.account(10002).offline.contains(server.messages.history(0, 10001, 10002).get(1)));

        // the user scrolls back up to Bob's file
        ((RecyclerView) chat.findViewById(R.id.message_list)).scrollToPosition(0);
        // Waits for the file's row to be laid out after the scroll.
        AppHarness.waitFor(() -> findText(chat.getWindow().getDecorView(), "报价单.txt") != null);
        clickText(chat.getWindow().getDecorView(), "报价单.txt");
        FileInfoActivity info = AppHarness.next(FileInfoActivity.class);
        AppHarness.waitFor(() -> info.findViewById(R.id.open_file).getVisibility() == View.VISIBLE);
        AppHarness.click(info, R.id.open_file);
        // Tapping open starts a viewer. Robolectric records the intent instead of launching it,
        // and the intent's data URI must read back the original quote bytes.
        Intent view = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertArrayEquals(quote, info.getContentResolver().openInputStream(view.getData()).readAllBytes());

        // Bob's next file is not in the store yet: the download fails and is offered again, and works once it is
        AppHarness.backTo(chat);
        byte[] agenda = "议程：9:00 签到".getBytes(StandardCharsets.UTF_8);
        // The URL is derived from the MD5 of the content, but nothing is stored under that key
        // yet.
        String agendaUrl = server.files.url(Md5Helper.encode(agenda));
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(10002).to_id(10001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(19).file_info(new FileInfo.Builder()
                        .file_url(agendaUrl).file_name("议程.txt").file_size((long) agenda.length).build()).build()));
        AppHarness.waitFor(() -> findText(chat.getWindow().getDecorView(), "议程.txt") != null);
        clickText(chat.getWindow().getDecorView(), "议程.txt");
        FileInfoActivity failed = AppHarness.next(FileInfoActivity.class);
        // When the fetch fails, the download record for this URL reaches the pause status, and the
        // open button stays hidden.
        AppHarness.waitFor(() -> {
            DownloadInfo download = DownloadInfoManager.getInstance().getDownloadInfo(agendaUrl);
            return download != null && "pause".equals(download.getDownloadStatus());
        });
        assertEquals(View.GONE, failed.findViewById(R.id.open_file).getVisibility());
        // Storing the bytes under the same key makes the URL resolvable. The retry through
        // download_file must then end in the over status with the open button shown.
        server.files.put(Md5Helper.encode(agenda), agenda);
        AppHarness.click(failed, R.id.download_file);
        AppHarness.waitFor(() -> "over".equals(DownloadInfoManager.getInstance().getDownloadInfo(agendaUrl).getDownloadStatus())
                && failed.findViewById(R.id.open_file).getVisibility() == View.VISIBLE);
        AppHarness.click(failed, R.id.open_file);
        Intent agendaView = shadowOf(failed).getNextStartedActivity();
        assertArrayEquals(agenda, failed.getContentResolver().openInputStream(agendaView.getData()).readAllBytes());
    }

    /** The "+" panel's 文件 entry, and the file the user picks in the system's chooser. */
    private static void chooseFile(MessageActivity chat, Uri picked) throws Exception {
        // The add panel is opened only when it is hidden, and it gets 300 ms before its 文件 entry
        // is clicked.
        if (!chat.findViewById(R.id.message_operation).isShown()) {
            AppHarness.click(chat, R.id.show_add_photo_btn);
            AppHarness.later(300);
        }
        clickText(chat.findViewById(R.id.message_operation), "文件");
        // A one-slot array holds the intent, because the lambda can only write through an
        // effectively final reference.
        Intent[] chooser = new Intent[1];
        AppHarness.waitFor(() -> {
            // Each poll takes the next activity started for result, and polling stops only on a
            // chooser intent.
            ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
            chooser[0] = started == null ? null : started.intent;
            return chooser[0] != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction());
        });
        // Sending back RESULT_OK with the picked URI as data plays the user's choice back to the
        // chat. idle then runs the work that follows from it.
        shadowOf(chat).receiveResult(chooser[0], Activity.RESULT_OK, new Intent().setData(picked));
        AppHarness.idle();
    }
}
