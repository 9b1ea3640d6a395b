/*
 * Sends two red packets from Alice's wallet through the chat's "+" panel and checks the balance
 * the server keeps after each. The single packet goes to Bob. The group packet first trips the
 * minimum-per-packet notice, is then switched to a fixed packet and limited to one member picked
 * on a separate screen, whose result is handed back by hand. Both payments go through the same
 * pay-password dialog and success toast.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.chatOperation;
import static com.melvenex.iFOX.AppHarness.chatWith;
import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.dialog;
import static com.melvenex.iFOX.AppHarness.groupChat;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.returnResult;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.text;
import static com.melvenex.iFOX.AppHarness.type;
import static com.melvenex.iFOX.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.SelectGroupMemberActivity;
import com.melvenex.iFOX.ui.main.SendEnvelopeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Job 47: wallet red packets from the chat's "+" panel: one to a friend, one fixed packet in a group for a chosen member. */
@RunWith(RobolectricTestRunner.class)
public class WalletRedPacketJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        // This seed line is for group 20002, named 红包群, listing 10001 and then 10002,10003. Carol,
        // picked later, is one of its members.
        server.loadSeed(new ByteArrayInputStream("group 20002 10001 10002,10003 红包群".getBytes(StandardCharsets.UTF_8)));
        server.group(20002).members.get(10001).save = 1;
    }

    @Test
    public void sendsSingleAndGroupRedPackets() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        MessageActivity chat = chatWith(main, "Bob");
        chatOperation(chat, "红包");
        SendEnvelopeActivity single = next(SendEnvelopeActivity.class);
        type(single, R.id.ali_red_packet_money_count, "4.20");
        click(single, R.id.ali_red_packet_commit);
        ((TextView) dialog("零钱红包").findViewById(R.id.transfer_password)).setText("888888");
        // No click follows filling in the six-digit password, so setting its text is what submits
        // the payment before the success toast.
        waitForToast("支付成功");
        // 4.20 yuan is 420 cents off the 10000 Alice starts with.
        assertEquals(10000 - 420, server.account(10001).wallet.balance);

        chat.onBackPressed();
        chatOperation(groupChat(main, "红包群"), "红包");
        SendEnvelopeActivity group = next(SendEnvelopeActivity.class);
        type(group, R.id.ali_red_packet_money_count, "3");
        type(group, R.id.ali_red_packet_count, "400");
        // 3 yuan over 400 packets is 0.0075 each, below the 0.01 floor, so the notice shows.
        assertEquals("每个红包不得少于0.01元", text(screen(group), R.id.ali_red_packet_money_count_notice));
        clickText(screen(group), "改为普通红包");
        assertEquals("单个金额", text(screen(group), R.id.ali_red_packet_money_count_title));
        clickText(screen(group), "谁可以领");
        SelectGroupMemberActivity select = next(SelectGroupMemberActivity.class);
        clickText(screen(select), "Carol");
        clickText(screen(select), "确定");
        // Robolectric does not pass a finished activity's result to its caller by itself, so the
        // harness hands it over before the chosen member is read.
        returnResult(group, select);
        assertEquals("Carol", text(screen(group), R.id.ali_red_packet_can_get_user));
        // The asserted total ￥3.00, and the 300 cents taken below, show that the typed count of
        // 400 no longer multiplies the fixed amount once one member is chosen.
        assertEquals("￥3.00", text(screen(group), R.id.ali_red_packet_total_money));
        click(group, R.id.ali_red_packet_commit);
        ((TextView) dialog("零钱红包").findViewById(R.id.transfer_password)).setText("888888");
        waitForToast("支付成功");
        assertEquals(10000 - 420 - 300, server.account(10001).wallet.balance);
    }
}
