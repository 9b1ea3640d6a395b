/*
 * Starts a 5-yuan transfer from Alice to Bob and enters a pay password that the dialog rejects.
 * The test then follows the dialog's 忘记密码 link through SMS verification to set a new pay password.
 * The SMS code is read back from the test server, and the MD5 of the new password is checked on
 * Alice's server account. The same TransferActivity, still open underneath, is then used to pay
 * with the new password, and the server balance drops by 500 cents.
 */
package com.melvenex.iFOX.jobs;

import static com.melvenex.iFOX.AppHarness.chatOperation;
import static com.melvenex.iFOX.AppHarness.chatWith;
import static com.melvenex.iFOX.AppHarness.click;
import static com.melvenex.iFOX.AppHarness.clickText;
import static com.melvenex.iFOX.AppHarness.dialog;
import static com.melvenex.iFOX.AppHarness.next;
import static com.melvenex.iFOX.AppHarness.type;
import static com.melvenex.iFOX.AppHarness.waitFor;
import static com.melvenex.iFOX.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.AuthPhoneActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.SettingWalletPasswordActivity;
import com.melvenex.iFOX.ui.main.TransferActivity;
import com.melvenex.iFOX.ui.main.TransferResultActivity;
import com.melvenex.swapshop.library.utils.Md5Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 58: reset the payment password by SMS from "忘记密码" in the transfer's pay dialog, then pay with it. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        server.contacts.makeFriends(10001, 10002);
    }

    @Test
    public void forgottenPayPasswordIsResetBySmsCode() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        chatOperation(chatWith(main, "Bob"), "转账");
        TransferActivity transfer = next(TransferActivity.class);
        type(transfer, R.id.transfer_input, "5");
        click(transfer, R.id.transfer_confirm);
        ((TextView) dialog("向Bob转账").findViewById(R.id.transfer_password)).setText("123456");
        // "123456" is not Alice's pay password here, so the error dialog appears and offers the
        // reset.
        clickText(dialog("支付密码错误，请重试"), "忘记密码");

        final AuthPhoneActivity auth = next(AuthPhoneActivity.class);
        click(auth, R.id.get_auth_code);
        // Polls until the server has recorded a code for Alice's phone, and only then types it.
        waitFor(() -> server.lastSmsCode(AppHarness.ALICE_PHONE) != null);
        type(auth, R.id.input_auth, server.lastSmsCode(AppHarness.ALICE_PHONE));
        // The confirm button may not enable at once after the code is typed, so the test waits for
        // it before clicking.
        waitFor(() -> auth.findViewById(R.id.auth_phone_confirm).isEnabled());
        click(auth, R.id.auth_phone_confirm);

        SettingWalletPasswordActivity setting = next(SettingWalletPasswordActivity.class);
        type(setting, R.id.setting_password_input, "135790");
        // The confirmation differs by one digit, so the button must stay disabled.
        type(setting, R.id.confirm_password_input, "135791");
        assertFalse(setting.findViewById(R.id.change_password_confirm).isEnabled());
        type(setting, R.id.setting_password_input, "135790");
        type(setting, R.id.confirm_password_input, "135790");
        click(setting, R.id.change_password_confirm);
        waitForToast("修改密码成功");
        // The server keeps the password as an MD5 hash, so the test compares hashes.
        assertEquals(Md5Helper.encode("135790"), server.account(10001).payPasswordMd5);

        // Back on the transfer screen, whose amount field still holds 5.
        click(transfer, R.id.transfer_confirm);
        ((TextView) dialog("向Bob转账").findViewById(R.id.transfer_password)).setText("135790");
        next(TransferResultActivity.class);
        // 5 yuan is 500 cents off Alice's starting 10000.
        assertEquals(10000 - 500, server.account(10001).wallet.balance);
    }
}
