package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.ChooseUserSendMsgActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;
import com.melvenex.iFOX.ui.main.fragment.FriendInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import imserver.ImServer;

/** Job 61: the card of a viewed friend sent, with a line of text, to a chat chosen from the recent ones. */
@RunWith(RobolectricTestRunner.class)
public class SendCardJobTest {
    private ImServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        for (int friend : new int[] {10002, 10003}) {
            server.contacts.makeFriends(10001, friend);
            server.deliverMessage(new MsgInfo.Builder().from_id(friend).to_id(10001).is_group_msg(0).msg_show_type(1)
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("在吗").build()));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void friendsCardGoesToTheChosenChat() throws Exception {
        final MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        main.findViewById(R.id.main_tab_friend).findViewById(R.id.tab_btn_container).performClick();
        View contacts = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FriendInfoFragment).findFirst().get().getView();
        AppHarness.waitFor(() -> find(contacts, "Bob") != null);
        click(contacts, "Bob");
        UserInfoActivity bob = AppHarness.next(UserInfoActivity.class);
        AppHarness.click(bob, R.id.send_business_card);

        ChooseUserSendMsgActivity chooser = AppHarness.next(ChooseUserSendMsgActivity.class);
        View list = chooser.findViewById(R.id.recycler_view);
        AppHarness.waitFor(() -> find(list, "Bob") != null && find(list, "Carol") != null);
        AppHarness.type(chooser, R.id.search_contact, "Car");
        AppHarness.idle();
        assertEquals(null, find(list, "Bob"));
        click(list, "Carol");
        // cancelled once: nothing goes out
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.share_cancel);
        click(list, "Carol");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.share_text_msg)).setText("这是Bob的名片");
        click(dialog, R.id.share_confirm);
        assertTrue(chooser.isFinishing());

        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10003).size() == 3);
        List<MsgInfo> chat = server.messages.history(0, 10001, 10003);
        assertEquals(10002, (int) chat.get(1).msg_content.visiting_card.uid);
        assertEquals("Bob", chat.get(1).msg_content.visiting_card.name);
        assertEquals("这是Bob的名片", chat.get(2).msg_content.string_content);
        assertEquals(1, server.messages.history(0, 10001, 10002).size());
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppHarness.idle();
    }

    /** Clicks the row that shows the text. */
    private static void click(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHarness.idle();
    }

    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
