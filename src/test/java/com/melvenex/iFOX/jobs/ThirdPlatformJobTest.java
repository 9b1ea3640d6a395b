/*
 * Opens the bind screen from settings and binds WeChat, QQ and Alipay one after another, checking
 * the ids stored on Alice's server account. Then it unbinds WeChat and the phone, each through a
 * confirm dialog. The text helper reads a TextView's current text by id.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.SettingActivity;
import com.melvenex.iFOX.ui.main.ThirdPlatformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imserver.Account;

/** Job 9: Alice binds WeChat, QQ and Alipay, then unbinds WeChat and her phone. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPlatformJobTest extends JobTestBase {

    @Test
    public void platformsAreBoundAndUnbound() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_my);
        AppHarness.click(main, R.id.setting);
        // SettingActivity.onViewReady hides this row (thirdPlatformItem.setVisibility(View.GONE)); its click is followed
        AppHarness.next(SettingActivity.class).findViewById(R.id.setting_third_platform_bind).performClick();
        final ThirdPlatformActivity screen = AppHarness.next(ThirdPlatformActivity.class);
        // The masked phone appears once the screen has loaded the bindings, and the button checks
        // that follow rely on that load.
        AppHarness.waitFor(() -> "138****0001".equals(text(screen, R.id.tt_third_login_phone_number)));
        assertEquals("解绑", text(screen, R.id.tt_third_login_phone_btn));
        assertEquals("绑定", text(screen, R.id.tt_third_login_weixin_btn));

        // The same Account object is kept, so later reads of thirdIds and phone see the server's
        // changes.
        Account alice = server.account(10001);
        AppHarness.click(screen, R.id.tt_third_login_weixin_btn);
        AppHarness.waitForToast("绑定成功");
        AppHarness.click(screen, R.id.tt_third_login_qq_btn);
        // Waits on the server map for key 2 before pressing the next button.
        AppHarness.waitFor(() -> alice.thirdIds.containsKey(2));
        AppHarness.click(screen, R.id.tt_third_login_ali_btn);
        AppHarness.waitFor(() -> "解绑".equals(text(screen, R.id.tt_third_login_ali_btn)));
        // Keys 1, 2 and 6 hold the WeChat, QQ and Alipay ids in turn.
        assertEquals("weixin-openid-1", alice.thirdIds.get(1));
        assertEquals("qq-openid-1", alice.thirdIds.get(2));
        assertEquals("alipay-openid-2088000000000001", alice.thirdIds.get(6));
        assertEquals("解绑", text(screen, R.id.tt_third_login_weixin_btn));

        AppHarness.click(screen, R.id.tt_third_login_weixin_btn);
        // Unbinding asks for confirmation, while binding went through without a dialog.
        AppHarness.confirmDialog();
        AppHarness.waitForToast("解绑成功");
        assertNull(alice.thirdIds.get(1));
        assertEquals("绑定", text(screen, R.id.tt_third_login_weixin_btn));

        AppHarness.click(screen, R.id.tt_third_login_phone_btn);
        AppHarness.confirmDialog();
        AppHarness.waitFor(() -> "绑定".equals(text(screen, R.id.tt_third_login_phone_btn)));
        // Unbinding the phone sets it to null on the server account.
        assertNull(alice.phone);
    }

    private static String text(ThirdPlatformActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
