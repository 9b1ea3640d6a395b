/*
 * Plays another app sharing into this one through the requestReceive deep link. The first share
 * uses an app id the seeded open platform lacks. The second sends a link as a data query into
 * Bob's recent chat, and the third sends an image as intent extras into a newly created group.
 * setUp seeds one app entry, makes Alice friends with Bob and Carol, and has Bob text Alice. Each
 * case checks what reaches the sharer's entry activity and what the server stored.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.findText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.request.CreateNewContactActivity;
import com.melvenex.iFOX.ui.request.RequestReceiveActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** Job 59: another app shares a link into a recent chat, then an image into a group chat made new. */
@RunWith(RobolectricTestRunner.class)
public class ShareFromAppJobTest extends JobTestBase {
    /**
     * Package of the sharing app; ENTRY is the activity in it to which the share result is
     * returned.
     */
    private static final String APP = "com.example.shop";
    private static final String ENTRY = APP + ".aoeapi.AOEEntryActivity";
    /**
     * Link payload with share_type 1; data puts it in as actionData, and the confirm dialog later
     * shows its title after "[链接]".
     */
    private static final String LINK = "{\"share_type\":1,\"share_title\":\"春季新品\",\"share_http_url\":\"http://127.0.0.1/s\"}";

    @Before
    public void setUp() throws Exception {
        // The seed line registers app id shop01 under package APP, so any other id, such as
        // "nope", is unknown to the server.
        server.loadSeed(new ByteArrayInputStream(("app shop01 " + APP + " 好物商城").getBytes(StandardCharsets.UTF_8)));
        server.contacts.makeFriends(10001, 10002);
        server.contacts.makeFriends(10001, 10003);
        // Bob's text gives Alice a chat with him, which the share screen lists by name.
        AppHarness.textFrom(server, 10002, 10001, "在吗");
    }

    @Test
    public void linkToARecentChatAndImageToANewChat() throws Exception {
        AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        // an app the open platform does not know
        share(data("nope"), new Intent());
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tt_alert_confirm) != null);
        click(ShadowDialog.getLatestDialog(), R.id.tt_alert_confirm);
        // Confirming the error dialog sends ENTRY a reason extra holding JSON with result 1 and
        // the message.
        assertEquals("{\"result\":1,\"msg\":\"应用尚未开通此功能\"}", AppHarness.started(ENTRY).getStringExtra("reason"));

        // the link, sent as data, to Bob's chat with a line of text; back to the app
        RequestReceiveActivity link = share(data("shop01"), new Intent());
        AppHarness.waitFor(() -> findText(link.findViewById(R.id.recycler_view), "Bob") != null);
        clickText(link.findViewById(R.id.recycler_view), "Bob");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("[链接]春季新品", ((TextView) confirm.findViewById(R.id.share_title)).getText().toString());
        ((TextView) confirm.findViewById(R.id.share_text_msg)).setText("看看这个");
        click(confirm, R.id.share_confirm);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "返回好物商城");
        // ENTRY gets result 0 after the share succeeds and the user chooses to go back.
        assertEquals(0, AppHarness.started(ENTRY).getIntExtra("result", -1));
        // Three messages are expected: Bob's earlier text, the share, then the note. That order is
        // why the share is read at index 1 and the note at index 2.
        AppHarness.waitFor(() -> server.messages.history(0, 10001, 10002).size() == 3);
        List<MsgInfo> bob = server.messages.history(0, 10001, 10002);
        assertEquals("春季新品", bob.get(1).msg_content.share_user_custom_info.share_title);
        assertEquals("shop01", bob.get(1).msg_content.share_user_custom_info.share_app_info.app_id);
        assertEquals("看看这个", bob.get(2).msg_content.string_content);

        // an image, sent as extras, to a new group chat with Bob and Carol; stay in this app
        RequestReceiveActivity image = share("", new Intent().putExtra("appId", "shop01").putExtra("packageName", APP)
                .putExtra("actionType", 1).putExtra("actionData", "{\"share_type\":3,\"share_image\":\"p.png\"}"));
        AppHarness.waitFor(() -> image.findViewById(R.id.create_new_contact) != null);
        clickText(AppHarness.screen(image), "创建新的聊天");
        CreateNewContactActivity create = AppHarness.next(CreateNewContactActivity.class);
        AppHarness.waitFor(() -> findText(create.getWindow().getDecorView(), "Carol") != null);
        clickText(create.findViewById(R.id.activity_create_group_user_info), "Bob");
        clickText(create.findViewById(R.id.activity_create_group_user_info), "Carol");
        clickText(create.findViewById(R.id.tab_right), "确定");
        AppHarness.waitFor(() -> shadowOf(create).getResultIntent() != null);
        // The new chat comes back in the result intent as a RecentContact, and its contact id is
        // the group id on the server.
        int group = ((RecentContact) shadowOf(create).getResultIntent().getSerializableExtra("recent_contact")).getContactId();
        // The group holds Alice and the two friends picked, in this order.
        assertEquals(Arrays.asList(10001, 10002, 10003), server.groupMemberUids(group));
        // Hands the create screen's result back to the share screen, which then shows the confirm
        // dialog.
        AppHarness.returnResult(image, create);
        assertEquals("[图片]", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.share_title)).getText().toString());
        click(ShadowDialog.getLatestDialog(), R.id.share_confirm);
        // Choosing to stay opens the chat in this app, with the group id passed as user_id.
        click(ShadowDialog.getLatestDialog(), R.id.stay);
        assertEquals(group, AppHarness.started(MessageActivity.class.getName()).getIntExtra("user_id", 0));
        // Two entries are expected in the group history, and the image share is the second.
        AppHarness.waitFor(() -> server.messages.history(1, 10001, group).size() == 2);
        assertEquals("p.png", server.messages.history(1, 10001, group).get(1).msg_content.share_user_custom_info
                .share_image);
    }

    /**
     * Builds the ?data= query from a JSON object of app id, package, actionType 1 and LINK,
     * encoded so it parses as a single query value.
     */
    private static String data(String appId) throws Exception {
        return "?data=" + Uri.encode(new JSONObject().put("appId", appId).put("packageName", APP).put("actionType", 1)
                .put("actionData", LINK).toString());
    }

    /** The other app's intent, with the activity the system picks for it. */
    private static RequestReceiveActivity share(String query, Intent intent) throws Exception {
        // Changes the caller's intent in place, so extras set by the caller travel with this
        // ACTION_VIEW deep link; resolve picks the activity declared for it.
        intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse("aoelailiao://platformapi/requestReceive" + query));
        return AppHarness.start(AppHarness.resolve(intent));
    }

    private static void click(Dialog dialog, int id) {
        AppHarness.tap(dialog.findViewById(id));
    }
}
