/*
 * Resets Bob's password through the forgot-password screen and then logs in with the new one. The
 * test binds the service and launches the app itself instead of logging in. It goes from the login
 * screen to the reset form, first submits a wrong code to see it refused, then submits the code
 * the fake server recorded. After the form finishes, the same login screen instance is used to
 * sign in.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.ForgetPasswordActivity;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.swapshop.library.utils.Md5Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: reset a forgotten login password with an SMS code, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordJobTest extends JobTestBase {
    /**
     * Bob's phone number belongs to account 10002, whose stored password the test checks.
     */
    private static final String BOB_PHONE = "13800000002";

    @Test
    public void passwordIsResetWithTheSmsCode() throws Exception {
        AppHarness.bindService();
        AppHarness.launch();
        LoginActivity login = AppHarness.next(LoginActivity.class);
        AppHarness.click(login, R.id.tt_login_forgotten);
        ForgetPasswordActivity forget = AppHarness.next(ForgetPasswordActivity.class);

        AppHarness.type(forget, R.id.register_et_phone, BOB_PHONE);
        AppHarness.click(forget, R.id.tt_register_getauthcode);
        AppHarness.waitFor(() -> server.lastSmsCode(BOB_PHONE) != null);
        AppHarness.type(forget, R.id.register_et_password, "newpass1");
        // The wrong code is chosen so it always differs from the real one. If the server sent
        // 000000 the test types 111111, and otherwise it types 000000.
        AppHarness.type(forget, R.id.register_et_authcode, "000000".equals(server.lastSmsCode(BOB_PHONE)) ? "111111" : "000000");
        AppHarness.click(forget, R.id.tt_register_btn_next);
        AppHarness.waitForToast("验证码错误");

        AppHarness.type(forget, R.id.register_et_authcode, server.lastSmsCode(BOB_PHONE));
        AppHarness.click(forget, R.id.tt_register_btn_next);
        AppHarness.waitForToast("修改成功");
        assertTrue(forget.isFinishing());
        // The server stores the new password as its MD5 hash.
        assertEquals(Md5Helper.encode("newpass1"), server.account(10002).passwordMd5);

        AppHarness.type(login, R.id.login_et_username, BOB_PHONE);
        AppHarness.type(login, R.id.login_et_password, "newpass1");
        AppHarness.click(login, R.id.login_btn_login);
        AppHarness.next(MainActivity.class);
        assertTrue(server.isOnline(10002));
    }
}
