/*
 * Withdraws 12 yuan to WeChat. The WeChat screen authorizes first, then the first pay password
 * entered is wrong and is retried, and the server's record and balance are checked. A second
 * withdrawal then reopens the WeChat screen to check that the authorization and name from the
 * first one are reused.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.backTo;
import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickText;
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
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.melvenex.iFOX.ui.main.WithDrawActivity;
import com.melvenex.iFOX.ui.main.WithDrawConfirmActivity;
import com.melvenex.iFOX.ui.main.WithDrawWechatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 56: withdraw to WeChat after the WeChat authorization, with one wrong pay password first. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawWechatJobTest extends JobTestBase {

    @Test
    public void withdrawsToWechat() throws Exception {
        click(AppHarness.openWallet(AppHarness.login(AppHarness.ALICE_PHONE, "123456")), R.id.with_draw);
        final WithDrawActivity withDraw = next(WithDrawActivity.class);
        waitFor(() -> text(screen(withDraw), R.id.with_draw_total_amount).startsWith("可提现金额"));
        // Choosing 微信支付 here is what sends the confirm button to the WeChat screen rather than the
        // Alipay one.
        clickText(screen(withDraw), "微信支付");
        type(withDraw, R.id.with_draw_amount, "12");
        click(withDraw, R.id.with_draw_confirm);

        final WithDrawWechatActivity wechat = next(WithDrawWechatActivity.class);
        assertEquals("12.00", text(screen(wechat), R.id.exchange_ali_amount));
        clickText(screen(wechat), "授权");
        waitFor(() -> "授权成功".equals(text(screen(wechat), R.id.wechat_auth)));
        // The screen shows the account as weixin-user-1, while the server stores weixin-openid-1
        // below, so the shown and stored ids differ.
        assertEquals("weixin-user-1", text(screen(wechat), R.id.with_draw_wechat_account));
        type(wechat, R.id.with_draw_wechat_name, "李四");
        click(wechat, R.id.with_draw_confirm);

        WithDrawConfirmActivity confirm = next(WithDrawConfirmActivity.class);
        click(confirm, R.id.exchange_confirm);
        ((TextView) dialog("提现").findViewById(R.id.transfer_password)).setText("123456");
        // 123456 is not the pay password, so an error dialog appears; its 重试 (retry) button
        // reopens the password dialog for 888888.
        clickText(dialog("支付密码错误，请重试"), "重试");
        ((TextView) dialog("提现").findViewById(R.id.transfer_password)).setText("888888");
        waitForToast("提现申请已提交");
        // The WeChat screen finishes once the request is accepted, so backTo below returns past it
        // to the withdraw screen.
        waitFor(wechat::isFinishing);

        WithDrawInfo record = server.account(10001).wallet.withdraws.get(0);
        // Type 2 is the WeChat account type, the same value the history list shows as 微信.
        assertEquals(2, (int) record.account_type);
        assertEquals("weixin-openid-1", record.account_id);
        // 12 yuan is 1200 cents off the starting 10000.
        assertEquals(10000 - 1200, server.account(10001).wallet.balance);

        // the next withdrawal to WeChat finds the account this one saved, with no new authorization
        backTo(withDraw);
        clickText(screen(withDraw), "微信支付");
        type(withDraw, R.id.with_draw_amount, "5");
        click(withDraw, R.id.with_draw_confirm);
        final WithDrawWechatActivity again = next(WithDrawWechatActivity.class);
        waitFor(() -> "授权成功".equals(text(screen(again), R.id.wechat_auth)));
        assertEquals("李四", text(screen(again), R.id.with_draw_wechat_name));
    }
}
