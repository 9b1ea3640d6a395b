/*
 * Drives Alice's client through three red packets Bob sends before she logs in: a personal one of
 * 500 cents, a group packet of 300 cents split two ways, and a one-share group packet reserved for
 * account 10003. setUp builds the friendship, the group, Bob's funds and the packets on the shared
 * test server. The test then checks the popups and detail screens, and reads Alice's wallet
 * balance on the server. Amounts are in cents throughout, so 500 shows as 5.00元.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.chatWith;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.find;
import static com.melvenex.iFOX.AppHarness.groupChat;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.popup;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.tap;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.AliEnvelopeInfo;
import com.melvenex.iFOX.protobuf.GroupEnvelopeReceiverList;
import com.melvenex.iFOX.ui.main.EnvelopeDetailActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Job 49: open Bob's wallet red packets (one to Alice, one in a group) and see who got what. */
@RunWith(RobolectricTestRunner.class)
public class OpenRedPacketJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
        // Seed line for group 20002 with accounts 10002, 10001 and 10003, and the title the test
        // later opens it by.
        server.loadSeed(new ByteArrayInputStream("group 20002 10002 10001,10003 红包群".getBytes(StandardCharsets.UTF_8)));
        server.group(20002).members.get(10001).save = 1;
        // Credits Bob's wallet with 5000 cents, enough to cover the 500 + 300 + 100 cents sent
        // below.
        server.walletFlow(10002, 1, 5000, "R0001", "充值");
        // Sent in this order: the personal packet to Alice, the group packet split two ways, then
        // the single-share group packet limited to 10003.
        server.sendEnvelope(10002, packet(1, 10001, 1, 500, "给Alice", 1));
        server.sendEnvelope(10002, packet(2, 20002, 2, 300, "大家抢", 2));
        server.sendEnvelope(10002, packet(2, 20002, 1, 100, "给Carol", 1, 10003));
    }

    /**
     * chosen fills the group receiver list; with no arguments Arrays.asList yields an empty list,
     * so the first two packets name no receivers.
     */
    private static AliEnvelopeDetailInfo packet(int type, int receiver, int count, int cents, String desc, int mode,
            Integer... chosen) {
        return new AliEnvelopeDetailInfo.Builder().envelope_type(type).envelope_receiver(receiver)
                .envelope_count(count).envelope_total_amount(cents).envelope_mode(mode)
                .group_envelope_receiver_list(new GroupEnvelopeReceiverList.Builder()
                        .group_envelope_receivers(Arrays.asList(chosen)).build())
                .envelope_info(new AliEnvelopeInfo.Builder().envelope_desc(desc).pay_type(1).build()).build();
    }

    @Test
    public void opensPacketsAndSeesShares() throws Exception {
        // The packets already exist on the server, so they appear in Alice's chats once she logs
        // in.
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        MessageActivity chat = chatWith(main, "Bob");
        clickText(screen(chat), "给Alice");
        assertNotNull(find(popup(), "发你了一个零钱红包"));
        tap(popup().findViewById(R.id.envelope_open));
        // Opening the packet moves to its detail screen, which shows the amount once it has
        // loaded.
        EnvelopeDetailActivity detail = next(EnvelopeDetailActivity.class);
        waitFor(() -> find(screen(detail), "5.00元") != null);
        // By this assertion Alice's balance starts at 10000 cents, and the 500-cent packet lands
        // whole.
        assertEquals(10000 + 500, server.account(10001).wallet.balance);

        chat.onBackPressed();
        MessageActivity group = groupChat(main, "红包群");
        clickText(screen(group), "给Carol");
        // The packet is reserved for 10003, so Alice gets no open button and only the notice of
        // who may claim it.
        assertEquals(View.GONE, popup().findViewById(R.id.envelope_open).getVisibility());
        assertNotNull(find(popup(), "1人可领取:10003"));
        // Closes the popup so the next message can be tapped.
        tap(popup().findViewById(R.id.envelope_close));
        clickText(screen(group), "大家抢");
        tap(popup().findViewById(R.id.envelope_open));
        EnvelopeDetailActivity groupDetail = next(EnvelopeDetailActivity.class);
        // The test does not fix the share's size, so it waits for any gain above 10500 and reads
        // the share back from the balance.
        waitFor(() -> server.account(10001).wallet.balance > 10500);
        int share = server.account(10001).wallet.balance - 10500;
        // Formats cents as yuan; for example, a share of 157 gives "已领取1/2个，共1.57/3.00元".
        String summary = String.format("已领取1/2个，共%d.%02d/3.00元", share / 100, share % 100);
        waitFor(() -> find(screen(groupDetail), summary) != null);
    }
}
