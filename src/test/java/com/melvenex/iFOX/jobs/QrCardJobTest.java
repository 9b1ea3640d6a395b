package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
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
import com.melvenex.iFOX.ui.main.PersonInfoActivity;
import com.melvenex.iFOX.ui.main.view.HeaderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import imserver.ImServer;

/** Job 12: Alice's QR card shows the qr_code the server gives as a readable QR image, and is saved. */
@RunWith(RobolectricTestRunner.class)
public class QrCardJobTest {
    private ImServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myCardIsEncodedAndSaved() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.click(main, R.id.main_tab_my);
        AppHarness.click(main, R.id.user_info);
        final PersonInfoActivity info = AppHarness.next(PersonInfoActivity.class);
        AppHarness.waitFor(() -> "Alice".equals(((TextView) info.findViewById(R.id.user_name_text)).getText().toString()));
        AppHarness.click(info, R.id.user_QR_code);
        final BarCodeActivity card = AppHarness.next(BarCodeActivity.class);
        final ImageView image = card.findViewById(R.id.barcode_content);
        AppHarness.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals("Alice", ((TextView) card.findViewById(R.id.user_name)).getText().toString());
        assertEquals("user:10001", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));

        ((HeaderView) card.findViewById(R.id.headerView)).getRightContainer().performClick();
        ViewGroup list = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView()).getChildAt(0);
        assertEquals("保存图片", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "iFOX")
                .listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                .getText();
    }
}
