/*
 * Fills the Alice–Bob chat with two identical pictures and three share cards, then works through
 * them. The second picture opens in the full-screen viewer, where a long press saves it, and the
 * saved bytes must match the upload. The link card must open the web view with its URL. Of the two
 * app cards, the one with a future deadline opens with its action enabled, while the past one
 * shows 已失效 with its action disabled. The scrolling and the "2/2" index rely on the order in which
 * setUp delivers the messages.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static com.melvenex.iFOX.AppHarness.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.ImageMsgInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.ShareUserCustomInfo;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.PicListShowActivity;
import com.melvenex.iFOX.ui.main.ShareMessageDetailActivity;
import com.melvenex.iFOX.ui.main.WebViewActivity;
import com.melvenex.iFOX.ui.main.view.PictureShowView;
import com.melvenex.iFOX.util.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Job 40: pictures full screen and saved; a shared link opens in the web view, a shared app's card in its detail. */
@RunWith(RobolectricTestRunner.class)
public class PicturesAndSharesJobTest extends JobTestBase {
    /**
     * Bytes of the PNG that both picture messages point to, kept for comparison with the saved
     * file.
     */
    private byte[] picture;

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 x 30 all-black PNG, since a fresh TYPE_INT_RGB image has every pixel set to zero.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        picture = png.toByteArray();
        // The same bytes are stored under two names, so whichever picture is saved compares equal.
        picture(server.files.put("a.png", picture));
        picture(server.files.put("b.png", picture));
        share(new ShareUserCustomInfo.Builder().share_type(1).share_title("爬山路线").share_content("香山到八大处")
                .share_http_url("http://127.0.0.1:8181/route"));
        // The deadline is an hour from now in epoch seconds, so this card is still valid.
        share(new ShareUserCustomInfo.Builder().share_type(2).share_title("旅行清单").share_content("出发前看看")
                .share_deadline_time((int) (System.currentTimeMillis() / 1000) + 3600));
        // The deadline passed a minute ago, so this card has expired.
        share(new ShareUserCustomInfo.Builder().share_type(2).share_title("上周活动").share_content("已结束")
                .share_deadline_time((int) (System.currentTimeMillis() / 1000) - 60));
    }

    @Test
    public void viewsAndSavesPicturesAndOpensShares() throws Exception {
        MessageActivity chat = AppHarness.openRecentChat(AppHarness.login(AppHarness.ALICE_PHONE, "123456"), "Bob");
        // 上周活动 is delivered last, so its appearance means every message has arrived.
        AppHarness.waitFor(() -> findText(screen(chat), "上周活动") != null);
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.message_list);
        View second = null;
        // Scrolls row by row because only laid-out rows have views. seen counts the rows with an
        // image view, and the loop stops once the second one is found.
        for (int i = 0, seen = 0; i < list.getAdapter().getItemCount() && second == null; i++) {
            list.scrollToPosition(i);
            AppHarness.idle();
            View image = list.getLayoutManager().findViewByPosition(i).findViewById(R.id.message_image);
            seen += image != null ? 1 : 0;
            second = seen == 2 ? image : null;
        }
        AppHarness.tap(second);
        PicListShowActivity viewer = AppHarness.next(PicListShowActivity.class);
        // There are two pictures in the chat and the second was tapped, so the viewer reads 2/2.
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tt_pic_index)).getText().toString());

        // the phone has its SD card in
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ViewGroup pager = (ViewGroup) viewer.findViewById(R.id.tt_pic_list_viewpager);
        PictureShowView shown = null;
        // The pager also keeps neighbouring pages as children. The page on screen is the child
        // whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            shown = pager.getChildAt(i).getLeft() == pager.getScrollX() ? (PictureShowView) pager.getChildAt(i) : shown;
        }
        PictureShowView page = shown;
        // Saving needs the loaded picture's path, so the test waits for it before the long press.
        AppHarness.waitFor(() -> page.mBitmapPath != null);
        page.mImageView.performLongClick();
        AppHarness.tap(AppHarness.popup().findViewById(R.id.btn_save_picture));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("文件") && toast.endsWith("已保存在" + FileUtil.getPicSaveFilePathString() + "中"));
        // The toast reads 文件<name>已保存在<dir>中, so the name starts after the two-character prefix;
        // for example, "文件x.png已保存在..." gives x.png.
        File saved = new File(FileUtil.getPicSaveFilePathString(), toast.substring(2, toast.indexOf("已保存在")));
        assertArrayEquals(picture, Files.readAllBytes(saved.toPath()));

        // The share cards come after the pictures, so the test scrolls to the end to bring them on
        // screen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHarness.idle();
        clickText(screen(chat), "爬山路线");
        WebViewActivity web = AppHarness.next(WebViewActivity.class);
        assertEquals("http://127.0.0.1:8181/route", web.getIntent().getStringExtra("web_url"));
        clickText(screen(chat), "旅行清单");
        ShareMessageDetailActivity detail = AppHarness.next(ShareMessageDetailActivity.class);
        assertEquals("出发前看看", ((TextView) detail.findViewById(R.id.share_content)).getText().toString());
        // This card's deadline is still ahead, so its action is enabled.
        assertTrue(detail.findViewById(R.id.share_message_operation).isEnabled());
        // past its deadline the card cannot be opened
        clickText(screen(chat), "上周活动");
        TextView expired = (TextView) AppHarness.next(ShareMessageDetailActivity.class)
                .findViewById(R.id.share_message_operation);
        assertEquals("已失效", expired.getText().toString());
        assertFalse(expired.isEnabled());
    }

    /**
     * Delivers an image message from Bob that points at url and gives a 100 x 100 size.
     */
    private void picture(String url) {
        server.deliverMessage(message().msg_content(new MsgContentInfo.Builder().msg_content_type(2)
                .image_msg(new ImageMsgInfo.Builder().image_url(url).image_width(100).image_height(100).build()).build()));
    }

    /**
     * Delivers a share card as content type 10 with an empty share image.
     */
    private void share(ShareUserCustomInfo.Builder share) {
        server.deliverMessage(message().msg_content(new MsgContentInfo.Builder().msg_content_type(10)
                .share_user_custom_info(share.share_image("").build()).build()));
    }

    /**
     * The common header: a one-to-one message from Bob (10002) to Alice (10001).
     */
    private static MsgInfo.Builder message() {
        return new MsgInfo.Builder().is_group_msg(0).from_id(10002).to_id(10001).msg_show_type(1);
    }
}
