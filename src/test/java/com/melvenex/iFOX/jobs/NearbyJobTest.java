/*
 * Seeds a nearby group and two reported positions, then follows the My tab's hidden nearby
 * entries. The people screen first offers to edit the profile; the test follows that, then cancels
 * it. It then hands the app's location listener a fix so the list loads, checking order and
 * distances. The groups screen is checked for its order.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.LocationManager;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.NearByGroupActivity;
import com.melvenex.iFOX.ui.main.NearByUserActivity;
import com.melvenex.iFOX.ui.main.PersonDetailInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Job 23: people and groups nearby, opened by the hidden entries' own click handlers. The fix is a device's: the
 * test plays the AMap SDK handing it to the app's location listener.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        // The seed line adds group 20002, named 吉他社, with accounts 10003 and 10002, alongside the
        // groups already seeded.
        server.loadSeed(new ByteArrayInputStream("group 20002 10003 10002 吉他社".getBytes(StandardCharsets.UTF_8)));
        server.account(10003).sign = "在学吉他";
        server.nearby.report(10002, 31.2310, 121.4740);
        server.nearby.report(10003, 31.2400, 121.4800);
    }

    @Test
    public void peopleAndGroupsNearby() throws Exception {
        // The nearby screens use location, so both permissions are granted before they open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_my);
        // MyFragment.tryLoad hides it (nearbyUserView.setVisibility(View.GONE)); its click is followed
        main.findViewById(R.id.nearby_user).performClick();
        final NearByUserActivity people = AppHarness.next(NearByUserActivity.class);
        AppHarness.clickText(AppHarness.dialog("修改个人信息"), "修改个人信息");
        AppHarness.next(PersonDetailInfoActivity.class).finish();
        // The profile screen ends without a change: RESULT_CANCELED is delivered to the people
        // screen for the intent it started.
        shadowOf(people).receiveResult(shadowOf(people).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        AppHarness.idle();

        Location here = new Location("gps");
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        // The listener is built and called directly, in the way the SDK would deliver a fix.
        LocationManager.getInstance(people).new MyLocationListener().onLocationChanged(new AMapLocation(here));
        AppHarness.waitFor(() -> texts(people.getWindow().getDecorView()).contains("Carol"));
        String shown = texts(people.getWindow().getDecorView());
        // From 31.2304, 121.4737, Bob is about 67 m north and 29 m east, so √(67² + 29²) ≈ 73 m.
        // Carol is about 1067 m and 600 m off, ≈ 1224 m, shown as 1.2km, so Bob is listed first.
        assertTrue(shown, shown.indexOf("Bob") < shown.indexOf("Carol") && shown.contains("在学吉他")
                && shown.contains("73m") && shown.contains("1.2km"));

        // MyFragment.onViewReady hides it (nearbyGroupView.setVisibility(View.GONE)); its click is followed
        main.findViewById(R.id.nearby_group).performClick();
        final NearByGroupActivity groups = AppHarness.next(NearByGroupActivity.class);
        AppHarness.waitFor(() -> texts(groups.getWindow().getDecorView()).contains("吉他社"));
        shown = texts(groups.getWindow().getDecorView());
        // The previously seeded 周末爬山群 is expected above 吉他社.
        assertTrue(shown, shown.indexOf("周末爬山群") < shown.indexOf("吉他社"));
    }
}
