package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imserver.ImServer;

/** Job 1: log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private ImServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void seededUserLogsInWithPasswordAndLandsOnTheTabs() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        assertEquals(10001, UserCache.getInstance().getLoginUserId());
        assertTrue(server.isOnline(10001));
    }
}
