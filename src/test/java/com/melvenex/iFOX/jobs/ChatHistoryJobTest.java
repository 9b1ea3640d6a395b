/*
 * Seeds two file messages and 22 text messages from Bob to Alice, then opens the chat's info
 * screen and checks three features reached from it. The history screen loads 20 rows first and 4
 * more after a drag at the bottom, and 24 is the 22 texts plus the 2 files. The file list drops a
 * file deleted through its long-press popup. Searching 记录2 lists the matches, and opening one
 * shows a history screen with 记录20 but not the later 记录21. Each screen is opened from info, which
 * stays open underneath.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static com.melvenex.iFOX.AppHarness.popup;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.textFrom;
import static com.melvenex.iFOX.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.FileInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.FileMessageActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.MessageRecordActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;
import com.melvenex.iFOX.ui.main.SearchMessageActivity;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 35: the server's chat history page by page, its search, and the chat's file list with a delete. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        file("报价单.pdf");
        file("合同.docx");
        // The 22 texts make the history longer than the first page of 20.
        for (int i = 1; i <= 22; i++) {
            textFrom(server, 10002, 10001, "记录" + i);
        }
    }

    @Test
    public void pagesSearchesAndDeletesFiles() throws Exception {
        MessageActivity chat = AppHarness.openRecentChat(AppHarness.login(AppHarness.ALICE_PHONE, "123456"), "Bob");
        AppHarness.clickHeaderRight(chat);
        RecentMessageInfoActivity info = AppHarness.next(RecentMessageInfoActivity.class);
        clickText(screen(info), "聊天记录");
        MessageRecordActivity record = AppHarness.next(MessageRecordActivity.class);
        RecyclerView list = ((WithEmptyViewRefreshRecyclerView) record.findViewById(R.id.tt_recycler_view))
                .getRecyclerView();
        // The first page holds 20 rows, and 记录22, the last one sent, must be among them.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertNotNull(findText(screen(record), "记录22"));
        // The list scrolls to the last loaded row and lets the layout settle, then a drag of -300
        // pixels triggers the next page: 20 + 4 = 24 covers all 22 texts and both files.
        list.scrollToPosition(19);
        AppHarness.idle();
        AppHarness.drag(record.findViewById(R.id.tt_recycler_view), -300);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 24);

        clickText(screen(info), "文件云");
        FileMessageActivity files = AppHarness.next(FileMessageActivity.class);
        AppHarness.waitFor(() -> findText(screen(files), "合同.docx") != null);
        assertNotNull(findText(screen(files), "报价单.pdf"));
        AppHarness.longClickText(screen(files), "合同.docx");
        clickText(popup(), "删除该文件");
        // The file list is reopened from info after the delete, so the new screen shows what is
        // left.
        clickText(screen(info), "文件云");
        FileMessageActivity again = AppHarness.next(FileMessageActivity.class);
        AppHarness.waitFor(() -> findText(screen(again), "报价单.pdf") != null);
        assertNull(findText(screen(again), "合同.docx"));

        clickText(screen(info), "搜索");
        SearchMessageActivity search = AppHarness.next(SearchMessageActivity.class);
        type(search, R.id.search_friend_content, "记录2");
        AppHarness.waitFor(() -> findText(screen(search), "记录20") != null);
        // A substring match on 记录2 includes 记录2 and 记录20 to 记录22, but 记录13 does not contain 记录2
        // and must be absent.
        assertNotNull(findText(screen(search), "记录2"));
        assertNull(findText(screen(search), "记录13"));
        clickText(screen(search), "记录20");
        MessageRecordActivity hit = AppHarness.next(MessageRecordActivity.class);
        AppHarness.waitFor(() -> findText(screen(hit), "记录20") != null);
        assertNull(findText(screen(hit), "记录21"));
    }

    private void file(String name) {
        // Delivers a file message from Bob with a size of 2048 bytes and a URL on the local host
        // that ends in the file name.
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(10002).to_id(10001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(19).file_info(new FileInfo.Builder()
                        .file_name(name).file_size(2048L).file_url("http://127.0.0.1:8181/" + name).build()).build()));
    }
}
