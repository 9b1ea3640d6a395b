/*
 * Drives the owner's settings for group 20002 from start to end. First come edits from the details
 * screen and its sub-editors, then the manager screen's verification switch, avatar, admin and
 * owner transfer. Each change is made through the app's screens, then read back on screen or from
 * the server's Group object, waiting where the request is asynchronous. The owner transfer comes
 * last because it closes the manager screen and hides its entry from Alice.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickHeaderRight;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.text;
import static com.melvenex.iFOX.AppHarness.type;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static com.melvenex.iFOX.AppHarness.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.ChangeGroupOwnerActivity;
import com.melvenex.iFOX.ui.main.CropImageActivity;
import com.melvenex.iFOX.ui.main.EditGroupNoticeActivity;
import com.melvenex.iFOX.ui.main.EditRemarkActivity;
import com.melvenex.iFOX.ui.main.GroupManagerActivity;
import com.melvenex.iFOX.ui.main.GroupNoticeActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;
import com.melvenex.iFOX.ui.main.SelectGroupMemberActivity;
import com.melvenex.iFOX.ui.main.SetGroupAdminActivity;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.photoselector.ui.PhotoSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import imserver.Group;

/** Job 45: the owner renames the group, sets her nickname, remark and notice, verification, an admin, a new owner. */
@RunWith(RobolectricTestRunner.class)
public class ManageGroupJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.createGroup(10001, "读书会", Arrays.asList(10002, 10003));
    }

    /** Opens the row's editor in the group details, types the text and taps "完成". */
    private void edit(RecentMessageInfoActivity info, String row, String value) throws Exception {
        // Each of these detail rows opens the same EditRemarkActivity, whose header right button
        // saves the text.
        clickText(screen(info), row);
        EditRemarkActivity editor = next(EditRemarkActivity.class);
        type(editor, R.id.remark_content, value);
        clickHeaderRight(editor);
    }

    @Test
    public void ownerManagesHerGroup() throws Exception {
        final RecentMessageInfoActivity info = AppHarness.openChatDetails(AppHarness.login(AppHarness.ALICE_PHONE,
                "123456"), "读书会");
        final Group group = server.group(20002);
        waitFor(() -> text(info, R.id.message_group_info_name_content).equals("读书会"));
        // An empty name is turned down with a toast, so the next edit supplies a real one.
        edit(info, "设置群名称", "");
        AppHarness.waitForToast("群名称不能为空");
        edit(info, "设置群名称", "读书会2024");
        waitFor(() -> text(info, R.id.message_group_info_name_content).equals("读书会2024"));
        edit(info, "设置我的群备注", "小A");
        waitFor(() -> text(info, R.id.message_group_info_my_info_content).equals("小A"));
        edit(info, "设置群备注", "书友");
        waitFor(() -> text(info, R.id.message_group_info_remark_content).equals("书友"));
        // The server holds the name on the group, and the nickname and remark on Alice's member
        // entry.
        assertEquals("读书会2024", group.name);
        assertEquals("小A", group.members.get(10001).nickname);
        assertEquals("书友", group.members.get(10001).remark);

        clickText(screen(info), "群公告");
        EditGroupNoticeActivity noticeEditor = next(EditGroupNoticeActivity.class);
        type(noticeEditor, R.id.group_notice_edit, "周六读《活着》");
        clickHeaderRight(noticeEditor);
        waitFor(() -> text(info, R.id.message_group_info_group_notice_content_show).equals("周六读《活着》"));
        // With a notice set, the same row opens GroupNoticeActivity instead, whose header right
        // button leads back to the editor.
        clickText(screen(info), "群公告");
        final GroupNoticeActivity notice = next(GroupNoticeActivity.class);
        clickHeaderRight(notice);
        noticeEditor = next(EditGroupNoticeActivity.class);
        type(noticeEditor, R.id.group_notice_edit, "改到周日");
        clickHeaderRight(noticeEditor);
        // The notice screen itself must show the new text, besides the server's copy checked next.
        waitFor(() -> text(notice, R.id.group_notice_content).equals("改到周日"));
        assertEquals("改到周日", group.notice.group_notice_content);

        clickText(screen(info), "群管理");
        GroupManagerActivity manager = next(GroupManagerActivity.class);
        // The switch inside the add-group-way row sets setting 1002, the verification flag the
        // join tests switch on directly.
        AppHarness.tap(manager.findViewById(R.id.group_manager_add_group_way).findViewById(R.id.switch_status));
        waitFor(() -> group.setting(1002) == 1);

        // the avatar: a gallery picture, picked, cropped, uploaded to the file store
        AppHarness.galleryHoldsAPicture();
        clickText(screen(manager), "修改群头像");
        PhotoSelectorActivity picker = next(PhotoSelectorActivity.class);
        final GridView grid = (GridView) picker.findViewById(R.id.gv_photos_ar);
        // the camera tile, then the picture
        waitFor(() -> grid.getAdapter().getCount() == 2);
        AppHarness.tap(grid.getChildAt(1).findViewById(R.id.cb_photo_lpsi));
        click(picker, R.id.btn_right_lh);
        // The picker's result goes back to the manager screen, which then opens the crop screen.
        AppHarness.returnResult(manager, picker);
        CropImageActivity crop = next(CropImageActivity.class);
        clickHeaderRight(crop);
        AppHarness.returnResult(manager, crop);
        waitFor(() -> !group.icon.isEmpty());
        // The stored file is named by the icon path's part after the last '/', e.g. "a/b/c.jpg"
        // gives "c.jpg", and it must hold bytes.
        assertTrue(server.files.file(group.icon.substring(group.icon.lastIndexOf('/') + 1)).length > 0);

        clickText(screen(manager), "设置管理员");
        SetGroupAdminActivity admins = next(SetGroupAdminActivity.class);
        clickText(screen(admins), "添加管理员");
        SelectGroupMemberActivity select = next(SelectGroupMemberActivity.class);
        AppHarness.tap(waitForRow((RecyclerView) select.findViewById(R.id.activity_create_group_user_info), "Bob"));
        clickHeaderRight(select);
        // Bob's selection returns to the admin screen as a result, after which it lists him.
        AppHarness.returnResult(admins, select);
        waitForRow((RecyclerView) admins.findViewById(R.id.group_admin_content), "Bob");
        // Only Bob, 10002, is an admin.
        assertEquals(Arrays.asList(10002), group.admins);

        clickText(screen(manager), "转让群主");
        ChangeGroupOwnerActivity owner = next(ChangeGroupOwnerActivity.class);
        AppHarness.tap(waitForRow(((WithEmptyViewRefreshRecyclerView) owner.findViewById(R.id.tt_recycler_view))
                .getRecyclerView(), "Carol"));
        // Idling lets the confirmation raised by the tap appear before it is confirmed.
        AppHarness.idle();
        AppHarness.confirmDialog();
        // The manager screen closes itself once the transfer is done.
        waitFor(() -> manager.isFinishing());
        assertEquals(10003, group.ownerUid);
        // Carol, 10003, owns the group now, so the details screen hides the manager entry from
        // Alice.
        waitFor(() -> info.findViewById(R.id.message_group_info_manager).getVisibility() == View.GONE);
    }
}
