/*
 * Sends Bob 2.10 from the chat's panel. The first pay password is wrong, the retry dialog brings
 * the password dialog back, and the second password completes the payment. The test then checks
 * the result screen's status and Alice's wallet balance.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.chatOperation;
import static com.melvenex.iFOX.AppHarness.chatWith;
import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.dialog;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.text;
import static com.melvenex.iFOX.AppHarness.type;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.TransferActivity;
import com.melvenex.iFOX.ui.main.TransferResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 51: transfer money to a friend from the chat's "+" panel, paid from the wallet with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
    }

    @Test
    public void transferToFriendAfterOneWrongPassword() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        MessageActivity chat = chatWith(main, "Bob");
        chatOperation(chat, "转账");
        TransferActivity transfer = next(TransferActivity.class);
        assertEquals("Bob", text(screen(transfer), R.id.transfer_user_name));
        // 2.10 typed here is 210 in the wallet balance, which counts in hundredths.
        type(transfer, R.id.transfer_input, "2.10");
        click(transfer, R.id.transfer_confirm);

        ((TextView) dialog("向Bob转账").findViewById(R.id.transfer_password)).setText("111111");
        // 111111 is rejected, and 重试 brings back the password dialog.
        clickText(dialog("支付密码错误，请重试"), "重试");
        ((TextView) dialog("向Bob转账").findViewById(R.id.transfer_password)).setText("888888");
        TransferResultActivity result = next(TransferResultActivity.class);
        assertEquals("待Bob确认收款", text(screen(result), R.id.transfer_des));
        // 10000 - 210 = 9790: Alice's balance drops by the amount at once, while the transfer
        // still waits for Bob.
        assertEquals(10000 - 210, server.account(10001).wallet.balance);
    }
}
