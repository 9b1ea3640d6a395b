/*
 * Logs out from the settings screen and checks both sides. The server must drop the token it held
 * for 10001 and show the account offline. The app must reset its cached user id to 0 and empty its
 * saved token.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Job 7: log out from the settings back to the login screen, with the saved state cleared. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest extends JobTestBase {

    @Test
    public void logoutFromSettingsClearsTheSessionAndShowsLogin() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        // Read before logging out so the wait below can see the server's token change. It is final
        // so the anonymous Callable can use it.
        final String token = server.account(10001).token;
        AppHarness.tab(main, R.id.main_tab_my);
        AppHarness.click(main, R.id.setting);
        SettingActivity setting = AppHarness.next(SettingActivity.class);
        AppHarness.click(setting, R.id.exit);
        AppHarness.next(LoginActivity.class);
        // Reaching LoginActivity alone doesn't show the server has handled the logout, so the test
        // polls for the token change before the server checks.
        AppHarness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !token.equals(server.account(10001).token);
            }
        });

        assertFalse(server.isOnline(10001));
        assertEquals(0, UserCache.getInstance().getLoginUserId());
        // The default is "", so this passes whether the key was removed or set empty.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("sp_data_file", Context.MODE_PRIVATE)
                .getString("sp_user_token", ""));
    }
}
