package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.AddFriendActivity;
import com.melvenex.iFOX.ui.main.GroupInfoActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.photoselector.ui.PhotoSelectorActivity;
import com.melvenex.iFOX.ui.main.ScanBarcodeActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;
import com.melvenex.iFOX.ui.main.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * Job 22: scan a user's, a group's and a web page's QR code, and one the server does not know. The camera is a
 * device: the test plays the scanner library handing the decoded text to its delegate, the screen. A picture chosen
 * from the gallery is decoded through the QR stand-in (real pixels: native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQrJobTest extends JobTestBase {

    @Test
    public void scansUserGroupWebAndUnknownCodes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_my);

        scan(main, "user:10002");
        final UserInfoActivity bob = AppHarness.next(UserInfoActivity.class);
        AppHarness.waitFor(() -> texts(bob.getWindow().getDecorView()).contains("账号:10002"));

        scan(main, "group:20001");
        final GroupInfoActivity group = AppHarness.next(GroupInfoActivity.class);
        AppHarness.waitFor(() -> texts(group.getWindow().getDecorView()).contains("周末爬山群"));

        scan(main, "https://example.com/hello");
        WebViewActivity web = AppHarness.next(WebViewActivity.class);
        assertEquals("https://example.com/hello", web.getIntent().getStringExtra("web_url"));

        ScanBarcodeActivity unknown = scan(main, "hello");
        AppHarness.waitForToast("不可识别的二维码");
        assertFalse(unknown.isFinishing());

        // a picture from the gallery, decoded through the QR stand-in; the scanner opened from the add-friend screen
        AppHarness.galleryHolds(QRCodeEncoder.syncEncodeQRCode("user:10003", 300, Color.BLACK, Color.WHITE, null));
        AppHarness.tab(main, R.id.main_tab_friend);
        AppHarness.click(main, R.id.item_add_user);
        AppHarness.clickText(AppHarness.next(AddFriendActivity.class), "扫一扫");
        ScanBarcodeActivity scanner = AppHarness.next(ScanBarcodeActivity.class);
        AppHarness.clickHeaderRight(scanner);
        PhotoSelectorActivity picker = AppHarness.next(PhotoSelectorActivity.class);
        final GridView grid = (GridView) picker.findViewById(R.id.gv_photos_ar);
        // the grid lays out its rows on the next frames
        AppHarness.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return grid.getChildCount() == 2;
        });
        AppHarness.tap(grid.getChildAt(1).findViewById(R.id.cb_photo_lpsi));
        AppHarness.click(picker, R.id.btn_right_lh);
        AppHarness.returnResult(scanner, picker);
        final UserInfoActivity carol = AppHarness.next(UserInfoActivity.class);
        AppHarness.waitFor(() -> texts(carol.getWindow().getDecorView()).contains("账号:10003"));
    }

    private ScanBarcodeActivity scan(MainActivity main, String decoded) throws Exception {
        AppHarness.click(main, R.id.scan);
        ScanBarcodeActivity scanner = AppHarness.next(ScanBarcodeActivity.class);
        scanner.onScanQRCodeSuccess(decoded);
        return scanner;
    }
}
