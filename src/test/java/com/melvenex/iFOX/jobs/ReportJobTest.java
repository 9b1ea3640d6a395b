/*
 * Logs in as Carol (10003) and files two reports through ReportActivity. The first reports Bob
 * with a preset reason; the second reports group 20001 with a typed reason. setUp gives Carol a
 * chat with Bob and a group message, so both conversations appear in her recent list. The server's
 * report list then records both reports in order, with their type, target and text.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.textFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;
import com.melvenex.iFOX.ui.main.ReportActivity;
import com.melvenex.iFOX.ui.main.ReportInputActivity;
import com.melvenex.iFOX.ui.main.ReportResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import imserver.ContactCommands;

/** Job 37: report a user with a preset reason and a group with a reason of one's own. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10002, 10003);
        // Bob's text and the group post give Carol the two recent chats the test opens.
        textFrom(server, 10002, 10003, "周末见");
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(1).from_id(10002).to_id(20001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("出发了").build()));
    }

    @Test
    public void reportsUserAndGroup() throws Exception {
        MainActivity main = AppHarness.login("13800000003", "abc123");
        MessageActivity chat = AppHarness.openRecentChat(main, "Bob");
        AppHarness.clickHeaderRight(chat);
        clickText(screen(AppHarness.next(RecentMessageInfoActivity.class)), "举报");
        ReportActivity report = AppHarness.next(ReportActivity.class);
        ListView reasons = (ListView) report.findViewById(R.id.tt_report_ground_list);
        // The preset reason at position 1 becomes the report explanation "恶意传播广告", checked at the
        // end.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        AppHarness.waitForToast("举报成功");
        ReportResultActivity result = AppHarness.next(ReportResultActivity.class);
        click(result, R.id.confirm);
        // Confirming on the result screen closes it.
        assertTrue(result.isFinishing());

        MessageActivity group = AppHarness.openRecentChat(main, "周末爬山群");
        AppHarness.clickHeaderRight(group);
        clickText(screen(AppHarness.next(RecentMessageInfoActivity.class)), "举报");
        report = AppHarness.next(ReportActivity.class);
        reasons = (ListView) report.findViewById(R.id.tt_report_ground_list);
        // Position 3 does not report at once; it opens ReportInputActivity for a typed reason.
        reasons.performItemClick(reasons.getChildAt(3), 3, 3);
        ReportInputActivity input = AppHarness.next(ReportInputActivity.class);
        // an empty reason sends nothing
        click(input, R.id.confirm);
        assertEquals(1, server.contacts.reports().size());
        AppHarness.type(input, R.id.tt_repost_ground_text, "群里发广告");
        // The counter shows the characters left: 150 minus the 5 characters of "群里发广告" gives
        // "145/150".
        assertEquals("145/150", ((android.widget.TextView) input.findViewById(R.id.tt_report_ground_size)).getText()
                .toString());
        click(input, R.id.confirm);
        AppHarness.waitFor(input::isFinishing);

        List<ContactCommands.Report> reports = server.contacts.reports();
        assertEquals(2, reports.size());
        // A user report has type 1 and a group report type 2, each naming the reported id and the
        // reason text.
        assertEquals("1 10002 恶意传播广告", reports.get(0).type + " " + reports.get(0).object + " " + reports.get(0).explanation);
        assertEquals("2 20001 群里发广告", reports.get(1).type + " " + reports.get(1).object + " " + reports.get(1).explanation);
        // The reporter is the logged-in Carol, 10003.
        assertEquals(10003, reports.get(1).reporter);
    }
}
