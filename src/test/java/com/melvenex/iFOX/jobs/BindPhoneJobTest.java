/*
 * Logs in through the WeChat button, accepts the alert that then appears over the main screen, and
 * binds PHONE on BindPhoneActivity. A wrong SMS code is tried first, and the error toast shows the
 * code is checked. Then the code the server last sent is entered. Success finishes the screen and
 * stores both the phone and the MD5 of the password on the account found by the logged-in uid.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.ui.main.BindPhoneActivity;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.swapshop.library.utils.Md5Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: a WeChat user without a phone is asked to bind one, and binds it with the SMS code and a password. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneJobTest extends JobTestBase {
    private static final String PHONE = "13800000008";

    @Test
    public void phoneIsBoundWithTheSmsCode() throws Exception {
        AppHarness.bindService();
        AppHarness.launch();
        AppHarness.click(AppHarness.next(LoginActivity.class), R.id.third_platform_weixin);
        AppHarness.next(MainActivity.class);
        // The alert appears later, so the wait checks both its type and that it is showing before
        // its positive button is tapped.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AppHarness.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        BindPhoneActivity bind = AppHarness.next(BindPhoneActivity.class);
        // The uid of the logged-in WeChat account is read here and used later to look up the
        // account that was bound.
        int uid = UserCache.getInstance().getLoginUserId();

        AppHarness.type(bind, R.id.register_et_phone, PHONE);
        AppHarness.click(bind, R.id.tt_register_getauthcode);
        // The code can be read only once the server has recorded an SMS for PHONE.
        AppHarness.waitFor(() -> server.lastSmsCode(PHONE) != null);
        AppHarness.type(bind, R.id.register_et_password, "bindpw1");
        // The wrong code is picked against the real one: if the sent code is 000000 the test types
        // 111111, otherwise 000000, so this guess never matches.
        AppHarness.type(bind, R.id.register_et_authcode, "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        AppHarness.click(bind, R.id.tt_register_btn_next);
        AppHarness.waitForToast("验证码错误");

        AppHarness.type(bind, R.id.register_et_authcode, server.lastSmsCode(PHONE));
        AppHarness.click(bind, R.id.tt_register_btn_next);
        AppHarness.waitForToast("绑定手机号码成功");
        assertTrue(bind.isFinishing());
        assertEquals(PHONE, server.account(uid).phone);
        assertEquals(Md5Helper.encode("bindpw1"), server.account(uid).passwordMd5);
    }
}
