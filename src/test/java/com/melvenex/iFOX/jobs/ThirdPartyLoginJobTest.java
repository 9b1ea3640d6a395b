/*
 * Logs in through the WeChat button with nothing bound and checks that the server made a new
 * account holding the WeChat id under key 1 and no phone. It then logs out from settings and logs
 * in through the QQ button. That login lands in Bob's account because the test first stores his QQ
 * id under key 2. Between the two logins the main looper is idled one second at a time until the
 * connection manager reports the server connected again.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ConnectManager;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import imserver.Account;

/** Job 3: log in with WeChat (an unknown openid gets a new account), log out, log in with a QQ id Bob bound. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginJobTest extends JobTestBase {

    @Test
    public void weixinMakesAnAccountAndQqLogsIntoBob() throws Exception {
        // Bob (10002) gets the QQ id that the QQ login presents under key 2, so that login finds
        // his account.
        server.account(10002).thirdIds.put(2, "qq-openid-1");
        AppHarness.bindService();
        AppHarness.launch();
        LoginActivity login = AppHarness.next(LoginActivity.class);
        AppHarness.click(login, R.id.third_platform_weixin);
        MainActivity main = AppHarness.next(MainActivity.class);

        Account weixinUser = server.account(UserCache.getInstance().getLoginUserId());
        assertEquals("weixin-openid-1", weixinUser.thirdIds.get(1));
        assertNull(weixinUser.phone);
        // The WeChat login also leaves the new account online on the server.
        assertTrue(server.isOnline(weixinUser.uid));

        AppHarness.tab(main, R.id.main_tab_my);
        AppHarness.click(main, R.id.setting);
        AppHarness.click(AppHarness.next(SettingActivity.class), R.id.exit);
        login = AppHarness.next(LoginActivity.class);
        // logging out closed the socket; the user waits while the app's reconnect timer runs
        AppHarness.waitFor(() -> {
            // Advances the main looper's virtual clock by one second per poll, so tasks delayed on
            // it run.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            return ConnectManager.getInstant().isServerConnected();
        });
        // Pressed only after the connection is back, so the login request has a connection to go
        // over.
        AppHarness.click(login, R.id.third_platform_qq);
        AppHarness.next(MainActivity.class);
        assertEquals(10002, UserCache.getInstance().getLoginUserId());
        assertTrue(server.isOnline(10002));
    }
}
