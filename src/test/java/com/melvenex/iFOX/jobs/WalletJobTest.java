/*
 * Logs in as Alice, with two wallet flows recorded on the server beforehand. It checks the balance
 * the wallet screen shows, then walks to the transaction list and into one transaction's details.
 * waitFor polls wherever the screen fills in later, and next picks up the activity the previous
 * click started, so the steps must run in this order.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.row;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.tap;
import static com.melvenex.iFOX.AppHarness.text;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.ExchangeDetailActivity;
import com.melvenex.iFOX.ui.main.ExchangeListActivity;
import com.melvenex.iFOX.ui.main.WalletInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 53: the wallet balance and the transaction list, then one transaction's details. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        // Type 1 with 2550 cents shows below as "+25.50", and type 2 with 1200 as "-12.00". The
        // expected balance 113.50 is the 100.00 the other wallet jobs start Alice with, plus
        // 25.50, minus 12.00.
        server.walletFlow(10001, 1, 2550, "R0001", "充值");
        server.walletFlow(10001, 2, 1200, "T0002", "转账");
    }

    @Test
    public void walletShowsBalanceAndTransactions() throws Exception {
        final WalletInfoActivity wallet = AppHarness.openWallet(AppHarness.login(AppHarness.ALICE_PHONE, "123456"));
        // The balance is read as the second child of the wallet_info group, so reordering that
        // layout breaks this lookup.
        final TextView balance = (TextView) ((ViewGroup) wallet.findViewById(R.id.wallet_info)).getChildAt(1);
        waitFor(() -> "￥113.50".equals(balance.getText().toString()));

        clickText(screen(wallet), "交易记录");
        ExchangeListActivity list = next(ExchangeListActivity.class);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.tt_layout_with_empty_view_recycler_view);
        // Rows list the later flow first: T0002 is row 0 and R0001 is row 1.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("-12.00", text(row(rows, 0), R.id.with_draw_amount));
        assertEquals("+25.50", text(row(rows, 1), R.id.with_draw_amount));
        assertEquals("充值", text(row(rows, 1), R.id.with_draw_type));

        // Row 1 is the R0001 recharge, which the detail screen labels as income (收入).
        tap(row(rows, 1));
        ExchangeDetailActivity detail = next(ExchangeDetailActivity.class);
        assertEquals("R0001", text(detail.getWindow().getDecorView(), R.id.exchange_trade_number));
        assertEquals("收入", text(detail.getWindow().getDecorView(), R.id.exchange_type));
    }
}
