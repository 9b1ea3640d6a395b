/*
 * Funds Bob's wallet and sets up three pending transfers in Alice's chat with Bob: 800 and 300
 * from Bob, and 200 from Alice. open clicks a transfer bubble by its note and waits for the detail
 * screen to show the expected state. The test accepts the 800, refunds the 300 and resends Alice's
 * own transfer, checking balances and the chat's row count.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.chatWith;
import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.dialog;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.text;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.TransferDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 52: take one of Bob's transfers, send the other back, and resend Alice's own transfer message. */
@RunWith(RobolectricTestRunner.class)
public class TransferDetailJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        // Bob gets 5000 before he sends 800 and 300 to Alice and she sends him 200.
        server.walletFlow(10002, 1, 5000, "R0001", "充值");
        server.sendTransfer(10002, 10001, 800, "饭钱");
        server.sendTransfer(10002, 10001, 300, "车费");
        server.sendTransfer(10001, 10002, 200, "还你");
    }

    private static TransferDetailActivity open(MessageActivity chat, String desc, final String state) throws Exception {
        clickText(screen(chat), desc);
        final TransferDetailActivity detail = next(TransferDetailActivity.class);
        // The status text fills in after the screen loads, so the wait compares it with the
        // expected state.
        waitFor(() -> state.equals(text(screen(detail), R.id.transfer_status_des)));
        return detail;
    }

    @Test
    public void receiveRefundAndResend() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        final MessageActivity chat = chatWith(main, "Bob");
        final TransferDetailActivity taken = open(chat, "饭钱", "待Alice确认收款");
        clickText(screen(taken), "确认收款");
        waitFor(() -> "已收钱".equals(text(screen(taken), R.id.transfer_status_des)));
        // Alice's balance before accepting, 9800, plus the 800 she takes.
        assertEquals(9800 + 800, server.account(10001).wallet.balance);

        final TransferDetailActivity refused = open(chat, "车费", "待Alice确认收款");
        click(refused, R.id.transfer_message_refuse);
        clickText(dialog("是否退还Alice的转账"), "退还");
        waitFor(() -> "已退还".equals(text(screen(refused), R.id.transfer_status_des)));
        // Bob's 5000 less the 800 Alice took; the 300 counts as back with him after the refund, so
        // it is not subtracted, giving 4200.
        assertEquals(5000 - 800, server.account(10002).wallet.balance);

        final RecyclerView messages = (RecyclerView) chat.findViewById(R.id.message_list);
        // The row count is taken before the resend so the wait can tell a new message arrived.
        final int before = messages.getAdapter().getItemCount();
        // Alice's own pending transfer shows a status without a name, unlike Bob's transfers.
        TransferDetailActivity mine = open(chat, "还你", "待确认收款");
        click(mine, R.id.transfer_message_resend);
        clickText(dialog("是否重发此条转账消息"), "重发");
        waitFor(() -> messages.getAdapter().getItemCount() > before);
    }
}
