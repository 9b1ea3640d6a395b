package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.AliAuthActivity;
import com.melvenex.iFOX.ui.main.AliRedPacketRecordActivity;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10: the Alipay red-packet records (an entry MyFragment keeps hidden; its click is followed) need an
 * authorized Alipay account, so the server answers 1102 and AliAuthActivity authorizes one.
 */
@RunWith(RobolectricTestRunner.class)
public class AliAuthJobTest extends JobTestBase {

    @Test
    public void alipayAccountIsAuthorized() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_my);
        assertEquals(View.GONE, main.findViewById(R.id.ali_red_packet).getVisibility());
        // MyFragment.tryLoad hides it (aliRedPacketView.setVisibility(View.GONE)); its click is followed
        main.findViewById(R.id.ali_red_packet).performClick();
        AliRedPacketRecordActivity records = AppHarness.next(AliRedPacketRecordActivity.class);
        AliAuthActivity auth = AppHarness.next(AliAuthActivity.class);
        assertTrue(records.isFinishing());

        AppHarness.click(auth, R.id.ali_auth);
        AppHarness.waitForToast("绑定成功");
        assertTrue(auth.isFinishing());
        assertEquals("alipay-openid-2088000000000001", server.account(10001).thirdIds.get(6));
    }
}
