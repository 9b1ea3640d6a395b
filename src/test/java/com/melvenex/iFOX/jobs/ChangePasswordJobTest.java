/*
 * Creates an account with no password, signs in by SMS code, and goes through settings, then
 * safety, then login password. The safety screen first reads not set. Setting first1 twice stores
 * its MD5 on the server, and the status then flips to set. Changing the password then needs the
 * old one: a wrong old password gives an error toast, and retyping only that field before
 * committing again stores the MD5 of second2.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.ChangePassWordActivity;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.SafeActivity;
import com.melvenex.iFOX.ui.main.SettingActivity;
import com.melvenex.swapshop.library.utils.Md5Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a user who came in by SMS code first sets a login password, then changes it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest extends JobTestBase {
    private static final String PHONE = "13800000009";

    @Test
    public void passwordIsFirstSetThenChanged() throws Exception {
        // The account is created with a null password, so the login-password status starts as 未设置
        // (not set).
        int uid = server.addAccount(PHONE, null, "Dave").uid;
        MainActivity main = AppHarness.loginBySms(server, PHONE);
        AppHarness.tab(main, R.id.main_tab_my);
        AppHarness.click(main, R.id.setting);
        AppHarness.clickText(AppHarness.next(SettingActivity.class), "安全");
        final SafeActivity safe = AppHarness.next(SafeActivity.class);
        assertEquals("未设置", ((TextView) safe.findViewById(R.id.safe_login_status)).getText().toString());

        AppHarness.clickText(safe, "登录密码");
        // With no password set, the form is submitted without filling the old-password field.
        ChangePassWordActivity set = AppHarness.next(ChangePassWordActivity.class);
        AppHarness.type(set, R.id.tt_activity_exchange_login_password_new_password_first, "first1");
        AppHarness.type(set, R.id.tt_activity_exchange_login_password_new_password_second, "first1");
        AppHarness.click(set, R.id.tt_activity_exchange_login_password_commit);
        AppHarness.waitForToast("修改密码成功");
        assertEquals(Md5Helper.encode("first1"), server.account(uid).passwordMd5);
        // The safety screen updates only after the set screen has closed, so its status is polled.
        AppHarness.waitFor(() -> "已设置".equals(
                ((TextView) safe.findViewById(R.id.safe_login_status)).getText().toString()));

        AppHarness.clickText(safe, "登录密码");
        ChangePassWordActivity change = AppHarness.next(ChangePassWordActivity.class);
        AppHarness.type(change, R.id.tt_activity_exchange_login_password_old_password, "wrong1");
        AppHarness.type(change, R.id.tt_activity_exchange_login_password_new_password_first, "second2");
        AppHarness.type(change, R.id.tt_activity_exchange_login_password_new_password_second, "second2");
        AppHarness.click(change, R.id.tt_activity_exchange_login_password_commit);
        AppHarness.waitForToast("原密码错误");
        // Only the old-password field is retyped, and the new-password fields still hold second2
        // from the failed try.
        AppHarness.type(change, R.id.tt_activity_exchange_login_password_old_password, "first1");
        AppHarness.click(change, R.id.tt_activity_exchange_login_password_commit);
        AppHarness.waitForToast("修改密码成功");
        assertEquals(Md5Helper.encode("second2"), server.account(uid).passwordMd5);
    }
}
