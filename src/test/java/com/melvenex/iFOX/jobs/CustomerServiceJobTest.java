/*
 * Tests the customer-service chat. A new account is registered on the fake server and named as the
 * service through a one-line seed, then Alice opens the chat from the My tab. A message of only
 * spaces is refused with a toast. Two real questions then reach the server in order and sit in the
 * service account's offline list. Finally, a reply delivered from the service appears beside them
 * on screen.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.findText;
import static com.melvenex.iFOX.AppHarness.screen;
import static com.melvenex.iFOX.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.CustomerMessageActivity;
import com.melvenex.iFOX.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Job 39: chat with the customer service account the server names (1067). */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJobTest extends JobTestBase {
    private int service;

    @Before
    public void setUp() throws Exception {
        // addAccount returns the record whose uid the seed and every later history lookup use, so
        // the service id is never hard-coded.
        service = server.addAccount("13800000009", "123456", "客服小美").uid;
        // loadSeed reads the text "service <uid>" from a stream, which is built here in memory as
        // UTF-8.
        server.loadSeed(new ByteArrayInputStream(("service " + service).getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void messagesReachTheServiceAndItsAnswerShows() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        click(main, R.id.main_tab_my);
        click(main, R.id.customer);
        CustomerMessageActivity chat = AppHarness.next(CustomerMessageActivity.class);
        type(chat, R.id.message_text, "   "); // the send button shows once there is input
        click(chat, R.id.send_message_btn);
        AppHarness.waitForToast("不能发送空消息");
        type(chat, R.id.message_text, "怎么提现");
        click(chat, R.id.send_message_btn);
        type(chat, R.id.message_text, "多久到账");
        click(chat, R.id.send_message_btn);
        // Sending is asynchronous, so the test polls until both questions are in the history
        // before indexing into it.
        AppHarness.waitFor(() -> server.messages.history(0, 10001, service).size() == 2);
        List<MsgInfo> asked = server.messages.history(0, 10001, service);
        assertEquals("多久到账", asked.get(1).msg_content.string_content);
        assertTrue(server.account(service).offline.containsAll(asked));

        // The reply goes from the service to Alice as a non-group message with the given show and
        // content types. Only its text is checked on screen.
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(service).to_id(10001).msg_show_type(5)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("钱包里点提现即可").build()));
        AppHarness.waitFor(() -> findText(screen(chat), "钱包里点提现即可") != null);
        // The earlier question must still show after the reply, so the reply is added to the list
        // rather than replacing it.
        assertNotNull(findText(screen(chat), "怎么提现"));
    }
}
