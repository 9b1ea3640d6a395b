/*
 * Logs in as Alice, fires the heartbeat alarm by hand and waits for the server to count a
 * heartbeat. It then stops and restarts the server to see user 10001 drop offline and come back
 * without any action from the test. Last, a fresh server replaces the old one, and the app must
 * end on LoginActivity with no login user. The server field is shared with tearDown, which stops
 * whichever instance the field holds at the end.
 */
package com.melvenex.iFOX;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.Callable;

import imserver.ImServer;

/**
 * The background connection: heartbeats on the alarm, reconnect and relogin when the server comes back, and a server
 * that no longer knows the token (1101) sending the user back to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    private ImServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void heartbeatReconnectAndTokenError() throws Exception {
        server = AppHarness.startServer();
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");

        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        // The shadow only records alarms, so the next one scheduled after login is taken as the
        // heartbeat and its PendingIntent is sent directly.
        ShadowAlarmManager.ScheduledAlarm heartbeat = shadowOf(alarms).getNextScheduledAlarm();
        heartbeat.operation.send();
        AppHarness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.heartbeats.get() > 0;
            }
        });

        server.stop();
        AppHarness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.isOnline(10001);
            }
        });
        // Restarted on 8180; isOnline turning true shows the app reconnected and logged in again
        // with no help from the test.
        server.start(8180);
        AppHarness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.isOnline(10001);
            }
        });

        server.stop();
        // Reassigning the field lets tearDown stop the new instance.
        server = AppHarness.startServer();
        AppHarness.next(LoginActivity.class);
        assertEquals(0, UserCache.getInstance().getLoginUserId());
    }
}
