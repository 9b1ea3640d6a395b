/*
 * Logs in as Alice, opens her wallet, and runs two recharges through RechargeActivity: an Alipay
 * one that gets paid and a WeChat Pay one left unpaid. It ends on the recharge history list. The
 * server's wallet balance and order lists are checked after each step.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.row;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.text;
import static com.melvenex.iFOX.AppHarness.type;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static com.melvenex.iFOX.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.RechargeActivity;
import com.melvenex.iFOX.ui.main.RechargeListActivity;
import com.melvenex.iFOX.ui.main.WalletInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 54: recharge the wallet with Alipay (paid) and WeChat Pay (left unpaid), then the recharge history. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest extends JobTestBase {

    @Test
    public void rechargesAndShowsHistory() throws Exception {
        WalletInfoActivity wallet = AppHarness.openWallet(AppHarness.login(AppHarness.ALICE_PHONE, "123456"));
        click(wallet, R.id.recharge);
        RechargeActivity alipay = next(RechargeActivity.class);
        type(alipay, R.id.recharge_input, "0.5");
        click(alipay, R.id.operation_recharge);
        // 0.5 is below the single-recharge minimum, so a toast with the allowed range appears and
        // no order is made.
        waitForToast("单笔充值1.00-5000.00元");

        // The "50元" preset fills the input as "50.00".
        clickText(screen(alipay), "50元");
        assertEquals("50.00", text(screen(alipay), R.id.recharge_input));
        // Alipay pays the order the app hands it (the test's own call marks it paid)
        PayTask.setNextResultStatus("9000");
        // The regex keeps only the out_trade_no value from the order info; for
        // "a=1&out_trade_no=X7&b=2" it yields "X7", which the server then marks paid.
        PayTask.setNextPayment(info -> server.markOrderPaid(info.replaceAll(".*out_trade_no=([^&]*).*", "$1")));
        click(alipay, R.id.operation_recharge);
        waitFor(alipay::isFinishing);
        // The balance counts in hundredths of a yuan, so 50.00 adds 5000 to the starting 10000.
        assertEquals(10000 + 5000, server.account(10001).wallet.balance);

        click(wallet, R.id.recharge);
        RechargeActivity wechat = next(RechargeActivity.class);
        clickText(screen(wechat), "微信支付");
        type(wechat, R.id.recharge_input, "20");
        click(wechat, R.id.operation_recharge);
        // The WeChat order is created on the server but never paid, leaving exactly one unpaid
        // order.
        waitFor(() -> server.unpaidOrders(10001).size() == 1);
        clickText(screen(wechat), "充值记录");

        RechargeListActivity list = next(RechargeListActivity.class);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.tt_layout_with_empty_view_recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The list shows the newest record first, so row 0 is the unpaid 20.00 order and row 1 is
        // the credited Alipay one.
        assertEquals("20.00", text(row(rows, 0), R.id.with_draw_amount));
        assertEquals("待支付", text(row(rows, 0), R.id.with_draw_type));
        assertEquals("已入账", text(row(rows, 1), R.id.with_draw_type));
        // The unpaid order leaves the balance unchanged.
        assertEquals(10000 + 5000, server.account(10001).wallet.balance);
    }
}
