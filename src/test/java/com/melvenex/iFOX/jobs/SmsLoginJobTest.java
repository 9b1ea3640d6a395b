/*
 * Logs in a phone number that has no account. The test switches the login screen to code mode,
 * asks the server for an SMS code and reads that code back from the server. A wrong code must
 * bring a toast and create no account. The right code must reach the main screen, create the
 * account and make its uid the logged-in user.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import imserver.Account;

/** Job 2: a new number logs in with the SMS code the server sent, and gets an account. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginJobTest extends JobTestBase {
    private static final String PHONE = "13900000009";

    @Test
    public void newNumberLogsInWithTheCodeTheServerSent() throws Exception {
        AppHarness.bindService();
        AppHarness.launch();
        final LoginActivity login = AppHarness.next(LoginActivity.class);
        AppHarness.click(login, R.id.tt_activity_login_login_type);
        AppHarness.type(login, R.id.login_et_username, PHONE);
        AppHarness.click(login, R.id.login_tv_get_auth_code);
        // Waits until the server holds a code for the number and the request button is no longer
        // clickable.
        AppHarness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSmsCode(PHONE) != null && !login.findViewById(R.id.login_tv_get_auth_code).isClickable();
            }
        });
        String code = server.lastSmsCode(PHONE);

        // Picks a code sure to differ from the real one: 000000, or 111111 when the real code is
        // 000000.
        AppHarness.type(login, R.id.login_et_password, code.equals("000000") ? "111111" : "000000");
        AppHarness.click(login, R.id.login_btn_login);
        AppHarness.waitForToast("验证码错误");
        // The failed attempt must leave the number without an account.
        assertNull(server.accountByPhone(PHONE));

        AppHarness.type(login, R.id.login_et_password, code);
        AppHarness.click(login, R.id.login_btn_login);
        AppHarness.next(MainActivity.class);
        Account account = server.accountByPhone(PHONE);
        assertNotNull(account);
        // The account the server made is the one the app now treats as logged in.
        assertEquals(account.uid, UserCache.getInstance().getLoginUserId());
    }
}
