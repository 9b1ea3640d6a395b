package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Background: function switches the server pushes (1054) land where the screens read them (UserCache.getFunction).
 * No screen redraws on the push: MyFragment reads the switches when a 1055 answer comes, UserInfoActivity hides its
 * video call button whatever the switch says.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionPushJobTest extends JobTestBase {

    @Test
    public void switchedOnAndOffFunctionsReachTheApp() throws Exception {
        AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.waitFor(() -> UserCache.getInstance().getFunction(20002) != null);
        assertEquals(null, UserCache.getInstance().getFunction(10001));

        server.setFunction(10001, 1); // video calls
        AppHarness.waitFor(() -> UserCache.getInstance().getFunction(10001) != null);
        assertEquals(1, (int) UserCache.getInstance().getFunction(10001).function_switch_state);
        assertEquals(1, (int) UserCache.getInstance().getFunction(20002).function_switch_state);

        server.setFunction(20002, 0); // the wallet
        AppHarness.waitFor(() -> UserCache.getInstance().getFunction(20002).function_switch_state == 0);
    }
}
