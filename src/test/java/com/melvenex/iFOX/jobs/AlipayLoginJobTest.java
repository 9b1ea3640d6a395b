package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imserver.Account;

/**
 * Job 4: log in with Alipay. The button stays hidden as LoginActivity keeps it; its click is followed
 * through 1037, AuthTask and 1005 login type 6; the unknown Alipay user gets an account.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayLoginJobTest extends JobTestBase {

    @Test
    public void hiddenAlipayButtonLogsIn() throws Exception {
        AppHarness.bindService();
        AppHarness.launch();
        LoginActivity login = AppHarness.next(LoginActivity.class);
        assertEquals(View.GONE, login.findViewById(R.id.third_platform_ali).getVisibility());
        // LoginActivity.onViewReady hides it (aliLoginView.setVisibility(View.GONE)); its click is followed
        login.findViewById(R.id.third_platform_ali).performClick();
        AppHarness.next(MainActivity.class);

        Account alipayUser = server.account(UserCache.getInstance().getLoginUserId());
        assertEquals("alipay-openid-2088000000000001", alipayUser.thirdIds.get(6));
        assertEquals("支付宝用户", alipayUser.nickname);
        assertTrue(server.isOnline(alipayUser.uid));
    }
}
