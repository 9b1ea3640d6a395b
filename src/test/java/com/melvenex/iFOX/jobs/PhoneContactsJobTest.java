/*
 * Fakes the system contacts provider with three numbers, then opens the phone-contacts screen from
 * the friend tab. Each row's state is checked against the server's accounts: Bob, already a
 * friend, shows 已添加; Carol shows 添加; and the unknown number shows 邀请. The test then sends a friend
 * request to Carol and checks that the server recorded it. Finally it taps invite and checks the
 * SMS intent the app starts.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.EditUesrApplyInfoActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.PhoneContactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 21: the device's contacts matched with accounts: a friend, one to add, one to invite by SMS. */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsJobTest extends JobTestBase {

    /** The device's contacts, as the system's contacts provider answers the phone-number query. */
    public static class DeviceContacts extends AppHarness.ReadOnlyProvider {
        /**
         * Ignores the selection and returns the same rows for any query. Each row's two values
         * fill the first two projection columns in order, so the app's projection must put the
         * number before the name.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Bob's number is written with spaces, yet the assertion below still expects him
            // matched as an added friend.
            cursor.addRow(new Object[]{"138 0000 0002", "Bob Li"});
            cursor.addRow(new Object[]{"13800000003", "Carol Wang"});
            cursor.addRow(new Object[]{"13900000009", "Dan Zhao"});
            return cursor;
        }
    }

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
    }

    @Test
    public void matchesAddsAndInvites() throws Exception {
        // Granted before the screen opens, so it is allowed to query the contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering under the contacts authority routes the app's contacts queries to
        // DeviceContacts.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_friend);
        AppHarness.click(main, R.id.item_phone_contact);
        final PhoneContactActivity contacts = AppHarness.next(PhoneContactActivity.class);
        // Dan is the last row, so waiting for him waits for the whole list.
        AppHarness.waitFor(() -> texts(contacts.getWindow().getDecorView()).contains("Dan Zhao"));
        String shown = texts(contacts.getWindow().getDecorView());
        assertTrue(shown, shown.contains("账号:Bob\n已添加") && shown.contains("账号:Carol\n添加")
                && shown.contains("13900000009\n邀请"));

        AppHarness.clickText(contacts, "添加");
        final EditUesrApplyInfoActivity apply = AppHarness.next(EditUesrApplyInfoActivity.class);
        AppHarness.clickText(apply, "完成");
        AppHarness.waitFor(apply::isFinishing);
        // Carol's account is 10003, and queryType 4 is what the server records for a request made
        // from this screen.
        assertEquals(10003, server.contacts.applies().get(0).to);
        assertEquals(4, server.contacts.applies().get(0).queryType);

        AppHarness.clickText(contacts, "邀请");
        // Robolectric records started activities instead of running them, so the invite is checked
        // as an intent.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000009", sms.getDataString());
        // The invitation text carries Alice's account number, 10001.
        assertTrue(sms.getStringExtra("sms_body").contains("10001"));
    }
}
