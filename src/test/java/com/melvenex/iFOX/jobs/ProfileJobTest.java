/*
 * Walks Alice through her profile pages and checks each change both on screen and on her server
 * account: nickname, sex, region, signature and avatar. Each edit screen is confirmed with the
 * header's right button. The test then waits for the parent page to show the new value before
 * reading the server. The avatar goes from the gallery picker to crop and then upload. The test
 * hands each of those results to PersonInfoActivity itself through receiveResult.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.CityActivity;
import com.melvenex.iFOX.ui.main.CropImageActivity;
import com.melvenex.iFOX.ui.main.EditRemarkActivity;
import com.melvenex.iFOX.ui.main.EditSignActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.PersonDetailInfoActivity;
import com.melvenex.iFOX.ui.main.PersonInfoActivity;
import com.melvenex.iFOX.ui.main.ProvinceActivity;
import com.melvenex.iFOX.ui.photoselector.ui.PhotoSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import imserver.Account;

/**
 * Job 11: Alice edits her nickname (an empty one is refused), sex, region and signature, and sets an avatar
 * picked from the gallery, cropped and uploaded to the file store (a tall screen shows the province list down to 浙江省).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest extends JobTestBase {

    @Test
    public void profileItemsAreEdited() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        // Alice's server-side record, read after each edit.
        final Account alice = server.account(10001);
        AppHarness.tab(main, R.id.main_tab_my);
        AppHarness.click(main, R.id.user_info);
        final PersonInfoActivity info = AppHarness.next(PersonInfoActivity.class);

        AppHarness.clickText(info, "昵称");
        EditRemarkActivity name = AppHarness.next(EditRemarkActivity.class);
        // A single space must be refused as an empty nickname.
        AppHarness.type(name, R.id.remark_content, " ");
        done(name);
        AppHarness.waitForToast("昵称不能为空");
        AppHarness.type(name, R.id.remark_content, "Alice W");
        done(name);
        AppHarness.waitFor(() -> "Alice W".equals(text(info, R.id.user_name_text)));
        assertEquals("Alice W", alice.nickname);

        AppHarness.clickText(info, "更多");
        final PersonDetailInfoActivity detail = AppHarness.next(PersonDetailInfoActivity.class);
        AppHarness.clickText(detail, "性别");
        AppHarness.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        AppHarness.waitFor(() -> "女".equals(text(detail, R.id.user_sex_content)));
        // Choosing 女 stores 2 as her sex.
        assertEquals(2, alice.sex);

        AppHarness.clickText(detail, "地区");
        ProvinceActivity province = AppHarness.next(ProvinceActivity.class);
        AppHarness.clickText(province.getWindow().getDecorView(), "浙江省");
        CityActivity city = AppHarness.next(CityActivity.class);
        AppHarness.clickText(city.getWindow().getDecorView(), "杭州市");
        AppHarness.waitFor(() -> "杭州市".equals(text(detail, R.id.user_position_content)));
        // 杭州市 in 浙江省 is stored as city code "3301".
        assertEquals("3301", alice.cityCode);

        AppHarness.clickText(detail, "个性签名");
        EditSignActivity sign = AppHarness.next(EditSignActivity.class);
        AppHarness.type(sign, R.id.sign_content, "周末爬山");
        done(sign);
        AppHarness.waitFor(() -> "周末爬山".equals(text(detail, R.id.user_sign_content)));
        assertEquals("周末爬山", alice.sign);

        // Puts a picture in the gallery so the selector has one to show.
        AppHarness.galleryHoldsAPicture();
        AppHarness.clickText(info, "头像");
        PhotoSelectorActivity selector = AppHarness.next(PhotoSelectorActivity.class);
        final GridView grid = selector.findViewById(R.id.gv_photos_ar);
        // the grid lays out its rows on the next frames
        AppHarness.waitFor(() -> {
            // Advancing the main looper by 100 ms on each poll lets the grid lay out its cells.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return grid.getChildCount() == 2;
        });
        // Ticks the checkbox in the grid's second cell.
        AppHarness.tap(grid.getChildAt(1).findViewById(R.id.cb_photo_lpsi));
        AppHarness.click(selector, R.id.btn_right_lh);
        // Passes the selector's result to the profile page, as the system would on return.
        shadowOf(info).receiveResult(selector.getIntent(), Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        CropImageActivity crop = AppHarness.next(CropImageActivity.class);
        done(crop);
        // Does the same for the crop result, after which the test waits for the upload.
        shadowOf(info).receiveResult(crop.getIntent(), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // Waits until the icon is a file-store url. The store's prefix is then stripped to get the
        // file's name, and the file must not be empty.
        AppHarness.waitFor(() -> alice.icon.startsWith(server.files.url("")));
        assertTrue(server.files.file(alice.icon.substring(server.files.url("").length())).length > 0);
    }

    /**
     * Confirms an edit screen through the header's right button.
     */
    private static void done(Activity activity) {
        AppHarness.clickHeaderRight(activity);
    }

    /**
     * Reads a TextView's current text by id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
