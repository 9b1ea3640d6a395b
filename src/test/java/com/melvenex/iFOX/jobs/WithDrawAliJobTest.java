/*
 * Withdraws twice from Alice's 100.00 wallet to an Alipay account, after first showing that an
 * amount over the balance is refused. The withdraw helper walks the same four screens each time.
 * It types the account the first time and waits for it to be filled in the second time. It then
 * returns to the wallet so it can be called again.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.dialog;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.text;
import static com.melvenex.iFOX.AppHarness.type;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static com.melvenex.iFOX.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.WalletInfoActivity;
import com.melvenex.iFOX.ui.main.WithDrawActivity;
import com.melvenex.iFOX.ui.main.WithDrawAliActivity;
import com.melvenex.iFOX.ui.main.WithDrawConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 55: withdraw to Alipay twice from the wallet; the second time the saved account is filled in. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawAliJobTest extends JobTestBase {

    private void withdraw(WalletInfoActivity wallet, String yuan, boolean saved) throws Exception {
        click(wallet, R.id.with_draw);
        final WithDrawActivity withDraw = next(WithDrawActivity.class);
        waitFor(() -> text(screen(withDraw), R.id.with_draw_total_amount).startsWith("可提现金额"));
        type(withDraw, R.id.with_draw_amount, yuan);
        click(withDraw, R.id.with_draw_confirm);
        final WithDrawAliActivity ali = next(WithDrawAliActivity.class);
        if (saved) {
            // The saved path only waits for the account, yet the confirm screen below still
            // expects 张三, so the name is filled in from the first withdrawal too.
            waitFor(() -> "alice@example.com".equals(text(screen(ali), R.id.with_draw_ali_account)));
        } else {
            type(ali, R.id.with_draw_ali_name, "张三");
            type(ali, R.id.with_draw_ali_account, "alice@example.com");
        }
        click(ali, R.id.with_draw_confirm);
        WithDrawConfirmActivity confirm = next(WithDrawConfirmActivity.class);
        assertEquals("张三", text(screen(confirm), R.id.exchange_name));
        click(confirm, R.id.exchange_confirm);
        ((TextView) dialog("提现").findViewById(R.id.transfer_password)).setText("888888");
        waitForToast("提现申请已提交");
        // Backing out of the withdraw screen leaves the wallet on top, which is where the next
        // call clicks from.
        withDraw.onBackPressed();
    }

    @Test
    public void withdrawsToAlipay() throws Exception {
        WalletInfoActivity wallet = AppHarness.openWallet(AppHarness.login(AppHarness.ALICE_PHONE, "123456"));

        click(wallet, R.id.with_draw);
        final WithDrawActivity tooMuch = next(WithDrawActivity.class);
        waitFor(() -> text(screen(tooMuch), R.id.with_draw_total_amount).equals("可提现金额 ￥100.00"));
        type(tooMuch, R.id.with_draw_amount, "100.01");
        waitForToast("余额不够");
        // The field is cut back to the available 100, shown as 100.0 with one decimal, rather than
        // left at 100.01.
        assertEquals("100.0", text(screen(tooMuch), R.id.with_draw_amount));
        tooMuch.onBackPressed();

        withdraw(wallet, "20", false);
        withdraw(wallet, "30.5", true);
        // 20 and 30.5 yuan are 2000 and 3050 cents off the starting 10000, leaving 4950.
        assertEquals(10000 - 2000 - 3050, server.account(10001).wallet.balance);
        assertEquals(2, server.account(10001).wallet.withdraws.size());
    }
}
