/*
 * Drives Alice's app through two Alipay red-packet sends, first in a friend chat and then in a
 * saved group chat. The first commit is made with no payment arranged, so a failure toast appears
 * and one unpaid order shows up for Alice. alipayPays then primes the PayTask stub so its payment
 * callback keeps the order string and marks that order paid by its out_trade_no. Each send has to
 * finish its screen before the test moves on, and the unpaid count still reads one after both paid
 * sends.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.chatOperation;
import static com.melvenex.iFOX.AppHarness.chatWith;
import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.groupChat;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.type;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static com.melvenex.iFOX.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;

import com.alipay.sdk.app.PayTask;
import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.SendAliRedPacketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Job 48: Alipay red packets: unpaid stays unsent, paid ones (to a friend, in a group) are sent. */
@RunWith(RobolectricTestRunner.class)
public class AliRedPacketJobTest extends JobTestBase {
    /**
     * Order string the app last handed to the PayTask stub, kept so the test can check the amount
     * written in it.
     */
    private String payInfo;

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        // Seeds group 20002; its last field, 红包群, is the name groupChat looks up later.
        server.loadSeed(new ByteArrayInputStream("group 20002 10001 10002,10003 红包群".getBytes(StandardCharsets.UTF_8)));
        server.group(20002).members.get(10001).save = 1;
    }

    /** Commit, and Alipay pays the order the app hands it (the test's own call marks it paid). */
    private void alipayPays(SendAliRedPacketActivity screen) {
        // The stub is armed before the click because the payment runs during the commit.
        PayTask.setNextResultStatus("9000");
        // The regex reduces the order string to its out_trade_no value: "a=1&out_trade_no=X7&b=2"
        // becomes "X7". The assignment inside the call also keeps the whole string in payInfo.
        PayTask.setNextPayment(info -> server.markOrderPaid((payInfo = info).replaceAll(".*out_trade_no=([^&]*).*",
                "$1")));
        click(screen, R.id.ali_red_packet_commit);
    }

    @Test
    public void sendsAlipayRedPackets() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        MessageActivity chat = chatWith(main, "Bob");
        chatOperation(chat, "支付宝红包");
        final SendAliRedPacketActivity single = next(SendAliRedPacketActivity.class);
        type(single, R.id.ali_red_packet_money_count, "4.20");
        // No payment is arranged for this commit, so the toast (payment failed) and one unpaid
        // order show that the order exists before it is paid.
        click(single, R.id.ali_red_packet_commit);
        waitForToast("支付失败");
        assertEquals(1, server.unpaidOrders(10001).size());

        alipayPays(single);
        waitFor(single::isFinishing);
        // The ampersands on both sides make the check match the whole field, so the amount must be
        // exactly 4.20 as typed.
        assertEquals(true, payInfo.contains("&total_amount=4.20&"));

        chat.onBackPressed();
        chatOperation(groupChat(main, "红包群"), "支付宝红包");
        final SendAliRedPacketActivity group = next(SendAliRedPacketActivity.class);
        // A total of 2 is split into 2 packets.
        type(group, R.id.ali_red_packet_money_count, "2");
        type(group, R.id.ali_red_packet_count, "2");
        alipayPays(group);
        waitFor(group::isFinishing);
        // The unpaid count is still one after the group send, and Alice's wallet balance must read
        // 10000 after both Alipay sends.
        assertEquals(1, server.unpaidOrders(10001).size());
        assertEquals(10000, server.account(10001).wallet.balance);
    }
}
