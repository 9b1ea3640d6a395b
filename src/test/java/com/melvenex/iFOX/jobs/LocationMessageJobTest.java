package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.view.View;

import com.amap.api.location.AMapLocation;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.LocationManager;
import com.melvenex.iFOX.protobuf.GpsMsgInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.LocationActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.PreviewLocationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 29: a received location opens in PreviewLocationActivity; LocationActivity answers 发送 without a fix with its
 * "no location yet" toast, and sends the place once the location SDK reports a fix (the test plays the SDK's part).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationMessageJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
    }

    @Test
    public void opensAReceivedPlaceAndSendsItsOwn() throws Exception {
        View recent = AppHarness.recentTab(AppHarness.login(AppHarness.ALICE_PHONE, "123456"));
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(10002).to_id(10001).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(11).gps_msg_info(new GpsMsgInfo.Builder()
                        .latitude("39.9087").longitude("116.3975").position_name("天安门").position_detail("北京市东城区")
                        .map_url("").build()).build()));
        AppHarness.waitFor(() -> findText(recent, "Bob") != null);
        clickText(recent, "Bob");
        MessageActivity chat = AppHarness.next(MessageActivity.class);

        AppHarness.waitFor(() -> findText(chat.getWindow().getDecorView(), "天安门") != null);
        clickText(chat.getWindow().getDecorView(), "天安门");
        PreviewLocationActivity preview = AppHarness.next(PreviewLocationActivity.class);
        assertNotNull(findText(preview.getWindow().getDecorView(), "北京市东城区"));
        // the screen hides its toolbar, so its own back entry on the map is the way back to the chat
        AppHarness.click(preview, R.id.back);
        assertTrue(preview.isFinishing());
        AppHarness.backTo(chat);

        AppHarness.chatOperation(chat, "发送位置");
        LocationActivity locate = AppHarness.next(LocationActivity.class);
        clickText(locate.getWindow().getDecorView(), "发送");
        AppHarness.waitForToast("暂时无法定位");

        // the fix, as the AMap location SDK reports it
        Location here = new Location("gps");
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        AMapLocation fix = new AMapLocation(here);
        fix.setPoiName("人民广场");
        fix.setAddress("上海市黄浦区");
        LocationManager.getInstance(locate).new MyLocationListener().onLocationChanged(fix);
        AppHarness.idle();
        clickText(locate.getWindow().getDecorView(), "发送");
        AppHarness.returnResult(chat, locate);
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10002).stream().anyMatch(m ->
                m.msg_content.gps_msg_info != null && "人民广场".equals(m.msg_content.gps_msg_info.position_name)));
    }
}
