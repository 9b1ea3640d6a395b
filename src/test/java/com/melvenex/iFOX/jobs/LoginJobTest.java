/*
 * Logs in through the login screen twice. A wrong password gets the error toast and leaves 10001
 * offline on the server. The seeded password reaches MainActivity, with 10001 cached as the
 * logged-in user and online on the server.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends JobTestBase {

    @Test
    public void seededUserLogsInWithPasswordAndLandsOnTheTabs() throws Exception {
        AppHarness.bindService();
        AppHarness.launch();
        LoginActivity login = AppHarness.next(LoginActivity.class);
        AppHarness.type(login, R.id.login_et_username, AppHarness.ALICE_PHONE);
        // 654321 differs from the seeded password 123456, so this attempt must fail.
        AppHarness.type(login, R.id.login_et_password, "654321");
        AppHarness.click(login, R.id.login_btn_login);
        AppHarness.waitForToast("账号或密码错误");
        assertFalse(server.isOnline(10001));

        AppHarness.type(login, R.id.login_et_password, "123456");
        AppHarness.click(login, R.id.login_btn_login);
        MainActivity main = AppHarness.next(MainActivity.class);
        assertEquals(10001, UserCache.getInstance().getLoginUserId());
        assertTrue(server.isOnline(10001));
        assertNotNull(main.findViewById(R.id.main_tab_recent));
    }
}
