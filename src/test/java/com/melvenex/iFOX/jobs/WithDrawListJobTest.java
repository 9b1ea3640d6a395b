/*
 * Seeds two withdrawals for Alice on the server, one to Alipay and one to WeChat. It then opens
 * the withdrawal history from the withdraw screen and checks how each row is labelled before
 * opening the Alipay one's details. The detail screen's trade number is compared with the one held
 * on the server, since the seed does not set it.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.row;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.text;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.melvenex.iFOX.ui.main.WithDrawActivity;
import com.melvenex.iFOX.ui.main.WithDrawDetailActivity;
import com.melvenex.iFOX.ui.main.WithDrawListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 57: the withdrawal history from the withdraw screen, then one withdrawal's details. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawListJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        // account_type 1 shows as 支付宝 (Alipay) and 2 as 微信 (WeChat). Amounts are cents, so 2000
        // shows as 20.00 and 1500 as 15.00.
        server.withdraw(10001, new WithDrawInfo.Builder().amount(2000).account_type(1).account_id("alice@example.com")
                .account_name("张三").build());
        server.withdraw(10001, new WithDrawInfo.Builder().amount(1500).account_type(2).account_id("wx-openid")
                .account_name("Alice").build());
    }

    @Test
    public void showsWithdrawalsAndOneDetail() throws Exception {
        click(AppHarness.openWallet(AppHarness.login(AppHarness.ALICE_PHONE, "123456")), R.id.with_draw);
        clickText(screen(next(WithDrawActivity.class)), "提现记录");

        WithDrawListActivity list = next(WithDrawListActivity.class);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.tt_layout_with_empty_view_recycler_view);
        // Rows list the later withdrawal first, so the WeChat one is row 0.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("微信", text(row(rows, 0), R.id.with_draw_type));
        assertEquals("15.00", text(row(rows, 0), R.id.with_draw_amount));
        assertEquals("支付宝", text(row(rows, 1), R.id.with_draw_type));

        clickText(row(rows, 1), "20.00");
        WithDrawDetailActivity detail = next(WithDrawDetailActivity.class);
        // A withdrawal seeded with no status shows as still processing (提现处理中).
        assertEquals("提现处理中", text(screen(detail), R.id.with_draw_status));
        assertEquals("alice@example.com", text(screen(detail), R.id.with_draw_account));
        // withdraws.get(0) is the first one seeded, the Alipay withdrawal opened from row 1.
        assertEquals(server.account(10001).wallet.withdraws.get(0).with_draw_trade_no,
                text(screen(detail), R.id.with_draw_number));
    }
}
