/*
 * Opens Alice's own QR card from her profile and a group's card from the group chat's details.
 * Each displayed bitmap is decoded with ZXing and must carry user:10001 or group:20005. Alice's
 * card is also saved through the header menu, and the test checks that exactly one non-empty file
 * lands in the public Pictures/iFOX directory. External storage is set to mounted first so that
 * saving can write there.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.BarCodeActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;
import com.melvenex.iFOX.ui.main.PersonInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

/** Job 12: Alice's QR card and her group's show the qr_code the server gives as a readable QR image; hers is saved. */
@RunWith(RobolectricTestRunner.class)
public class QrCardJobTest extends JobTestBase {
    /**
     * Group id used both by the seed line and by the expected group code.
     */
    private final int gid = 20005;

    @Before
    public void setUp() throws Exception {
        // Seed line for the group with Alice (10001), 10002 and 10003, titled 读书会.
        server.loadSeed(new ByteArrayInputStream(("group " + gid + " 10001 10002,10003 读书会").getBytes(StandardCharsets.UTF_8)));
        server.group(gid).members.get(10001).save = 1;
    }

    @Test
    public void myCardAndAGroupCardAreEncoded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_my);
        AppHarness.click(main, R.id.user_info);
        final PersonInfoActivity info = AppHarness.next(PersonInfoActivity.class);
        // Waits for the profile to show Alice's name before opening her card.
        AppHarness.waitFor(() -> "Alice".equals(((TextView) info.findViewById(R.id.user_name_text)).getText().toString()));
        AppHarness.clickText(info, "我的二维码");
        final BarCodeActivity card = AppHarness.next(BarCodeActivity.class);
        final ImageView image = card.findViewById(R.id.barcode_content);
        // The code image may not be set at once, so the test waits for a bitmap before decoding
        // it.
        AppHarness.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals("Alice", ((TextView) card.findViewById(R.id.user_name)).getText().toString());
        assertEquals("user:10001", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));

        AppHarness.clickHeaderRight(card);
        AppHarness.clickText(AppHarness.popup(), "保存图片");
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "iFOX")
                .listFiles();
        // Exactly one file is expected, so the directory must hold only this card.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        // a group's card, from the group chat's details
        MessageActivity chat = AppHarness.groupChat(main, "读书会");
        // The header's right button in the group chat opens its details page.
        AppHarness.clickHeaderRight(chat);
        RecentMessageInfoActivity details = AppHarness.next(RecentMessageInfoActivity.class);
        AppHarness.click(details, R.id.message_group_info_qr_code);
        final BarCodeActivity groupCard = AppHarness.next(BarCodeActivity.class);
        final ImageView groupImage = groupCard.findViewById(R.id.barcode_content);
        AppHarness.waitFor(() -> groupImage.getDrawable() instanceof BitmapDrawable);
        assertEquals("group:" + gid, decode(((BitmapDrawable) groupImage.getDrawable()).getBitmap()));
    }

    /**
     * Turns the bitmap into ARGB pixels with a row stride of w. The pixels go to ZXing's QR reader
     * through a luminance source and a hybrid binarizer. decode throws if no code is found, which
     * fails the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                .getText();
    }
}
