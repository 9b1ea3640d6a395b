/*
 * Plays an outside app that opens a deep link asking to authorize, then checks the reply intent
 * the app starts in that app's entry activity. The seed registers app id shop01 to APP's package.
 * authorize builds the link's JSON payload and starts the activity it resolves to, and grant
 * confirms on that screen and reads the code and the echoed state from the reply. The first
 * request arrives while logged out, so the login screen comes first and the test returns to the
 * waiting request afterwards. A request missing its state, and one whose package does not match
 * the app id, both come back with result 1 and a reason.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.request.RequestReceiveActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Job 60: another app asks to log in with this app, first while logged out; the user authorizes, the app gets a code (not an app naming another's id). */
@RunWith(RobolectricTestRunner.class)
public class AuthorizeAppJobTest extends JobTestBase {
    private static final String APP = "com.example.shop";
    /**
     * The reply is sent to this activity in the requesting package, and started(ENTRY) fetches the
     * intent aimed at it.
     */
    private static final String ENTRY = APP + ".aoeapi.AOEEntryActivity";
    private static final String OTHER_APP = "com.example.games";

    @Before
    public void setUp() throws Exception {
        // Registers shop01 under APP with the display name 好物商城, which grant expects to see on
        // screen.
        server.loadSeed(new ByteArrayInputStream(("app shop01 " + APP + " 好物商城").getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void twoAuthorizationsGiveTwoCodesAndBadDataIsRefused() throws Exception {
        AppHarness.bindService();
        // Authorization is asked before any login, so LoginActivity appears first.
        RequestReceiveActivity loggedOut = authorize(new JSONObject().put("scope", "user_info").put("state", "s1"));
        LoginActivity login = AppHarness.next(LoginActivity.class);
        AppHarness.type(login, R.id.login_et_username, AppHarness.ALICE_PHONE);
        AppHarness.type(login, R.id.login_et_password, "123456");
        AppHarness.click(login, R.id.login_btn_login);
        AppHarness.waitFor(login::isFinishing);
        // After login finishes, backTo brings the waiting request screen forward so grant can
        // confirm it.
        AppHarness.backTo(loggedOut);
        String first = grant(loggedOut, "s1");

        // the other app's request without its state
        authorize(new JSONObject().put("scope", "user_info"));
        // The refusal reason is a JSON string with result 1 and the message data error.
        assertEquals("{\"result\":1,\"msg\":\"data error\"}", AppHarness.started(ENTRY).getStringExtra("reason"));
        String second = grant(authorize(new JSONObject().put("scope", "user_info").put("state", "s2")), "s2");
        // Two grants must give different codes, and the server must map each of them to Alice's
        // uid 10001.
        assertEquals(false, first.equals(second));
        assertEquals(10001, (int) server.profile.authorizedUid(first));
        assertEquals(10001, (int) server.profile.authorizedUid(second));

        // a third app names the shop's app id: the open platform registered it to the shop's package
        authorize(new JSONObject().put("scope", "user_info").put("state", "s3"), OTHER_APP);
        // For a package that does not match, the refusal comes through an alert, and the test taps
        // its confirm button before reading the reply.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tt_alert_confirm) != null);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tt_alert_confirm));
        assertEquals("{\"result\":1,\"msg\":\"应用尚未开通此功能\"}",
                AppHarness.started(OTHER_APP + ".aoeapi.AOEEntryActivity").getStringExtra("reason"));
    }

    /** Authorizes on the screen; the code the other app gets back with its state. */
    private String grant(RequestReceiveActivity auth, String state) throws Exception {
        AppHarness.waitFor(() -> auth.findViewById(R.id.app_name) != null);
        assertEquals("好物商城", ((TextView) auth.findViewById(R.id.app_name)).getText().toString());
        AppHarness.click(auth, R.id.confirm);
        Intent answer = AppHarness.started(ENTRY);
        // A missing result extra reads as -1, so it fails the check against 0.
        assertEquals(0, answer.getIntExtra("result", -1));
        JSONObject info = new JSONObject(answer.getStringExtra("extra_data"));
        assertEquals("shop01", info.getString("app_id"));
        assertEquals(state, info.getString("state"));
        return info.getString("code");
    }

    /** The other app's intent, with the activity the system picks for it. */
    private static RequestReceiveActivity authorize(JSONObject actionData) throws Exception {
        return authorize(actionData, APP);
    }

    private static RequestReceiveActivity authorize(JSONObject actionData, String packageName) throws Exception {
        // actionData is nested as a JSON string, not an object, next to appId, packageName and
        // actionType.
        String data = new JSONObject().put("appId", "shop01").put("packageName", packageName).put("actionType", 2)
                .put("actionData", actionData.toString()).toString();
        // Uri.encode escapes the JSON so its braces and quotes survive as a single query value.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("aoelailiao://platformapi/requestReceive?data="
                + Uri.encode(data)));
        // resolve picks the activity the system would choose for the link, so the app's intent
        // filter decides which screen opens.
        return AppHarness.start(AppHarness.resolve(intent));
    }
}
