/*
 * Sets up red packets on the fake server, then opens Alice's record screen from a packet's detail
 * view and checks both of its lists. setUp funds Bob's wallet, has him send Alice one packet and
 * has Alice send Bob two, so the received list has one entry and the sent list has two. The test
 * opens Bob's packet in the chat, goes on to its detail screen and then to the records. It
 * switches between the two lists through the header's popup.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.chatWith;
import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.find;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.popup;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.tap;
import static com.melvenex.iFOX.AppHarness.waitFor;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.AliEnvelopeInfo;
import com.melvenex.iFOX.ui.main.EnvelopeDetailActivity;
import com.melvenex.iFOX.ui.main.EnvelopeRecordActivity;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 50: the wallet red-packet records, received and sent, from a packet's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeRecordJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        // Bob's wallet gets a flow entry of 5000 before he sends his packet.
        server.walletFlow(10002, 1, 5000, "R0001", "充值");
        server.sendEnvelope(10002, packet(10001, 500, "给Alice"));
        server.sendEnvelope(10001, packet(10002, 200, "给Bob"));
        server.sendEnvelope(10001, packet(10002, 150, "再给Bob"));
    }

    /**
     * Builds a single packet of the given amount in cents for one receiver. Every other field is
     * fixed and is the same for each packet.
     */
    private static AliEnvelopeDetailInfo packet(int receiver, int cents, String desc) {
        return new AliEnvelopeDetailInfo.Builder().envelope_type(1).envelope_receiver(receiver).envelope_count(1)
                .envelope_total_amount(cents).envelope_mode(1)
                .envelope_info(new AliEnvelopeInfo.Builder().envelope_desc(desc).pay_type(1).build()).build();
    }

    @Test
    public void receivedAndSentRecords() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        clickText(screen(chatWith(main, "Bob")), "给Alice");
        tap(popup().findViewById(R.id.envelope_open));
        EnvelopeDetailActivity detail = next(EnvelopeDetailActivity.class);
        clickText(screen(detail), "红包记录");

        final EnvelopeRecordActivity records = next(EnvelopeRecordActivity.class);
        // Bob's 500 cents must show as ￥5.00 in the received list.
        waitFor(() -> find(screen(records), "最近收到1个红包") != null && find(screen(records), "￥5.00") != null);
        click(records, R.id.tab_right);
        clickText(popup(), "发出的零钱红包");
        // The sent list shows the total of 200 + 150 = 350 cents as 3.50, and each packet
        // separately as ￥2.00 and ￥1.50.
        waitFor(() -> find(screen(records), "最近发出2个红包") != null && find(screen(records), "3.50") != null
                && find(screen(records), "￥2.00") != null && find(screen(records), "￥1.50") != null);
    }
}
