/*
 * Changes the login or payment password, or sets a first login password, depending on a mode
 * number. initViews takes the mode from the int extra "password_type" (default 1) and lets the
 * router-injected string passwordTypeArg override it. onViewReady then relabels the form for that
 * mode. On commit the inputs are validated, hashed with Md5Helper and sent through
 * MessageInfoManager.changeUserPassword, and a progress dialog stays up until onAction receives
 * the change-password action and handles success, re-login, timeout or a server message.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.InjectParam;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.utils.Md5Helper;

public class ChangePassWordActivity extends BaseActivity implements View.OnClickListener {
    // 1: change login password, 2: change pay password, 3: set login password
    private int passwordType;

    private TextView oldPasswordNotice;
    private TextView passwordTypeNotice;
    private TextView forgetPasswordView;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private Button commitButton;

    private View oldPasswordLayout;

    /**
     * Filled by the generated ChangePassWordActivity$$Router$$ParamInjector from the
     * "passwordType" extra; stays null when no router parameter was given.
     */
    @InjectParam
    String passwordTypeArg;

    @Override
    protected void initViews() {
        super.initViews();

        passwordType = getIntent().getIntExtra("password_type", 1);

        // A non-empty router argument wins over the int extra. A non-numeric value such as "abc"
        // throws NumberFormatException, which is caught, and the int-extra mode is kept.
        if (!TextUtils.isEmpty(passwordTypeArg)) {
            try {
                passwordType = Integer.parseInt(passwordTypeArg);
            } catch (Exception exception) {

            }
        }
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.tt_activity_exchange_login_password, contentLayout);

        oldPasswordNotice = (TextView) findViewById(R.id.tt_activity_exchange_login_password_old_password_notice);
        passwordTypeNotice = (TextView) findViewById(R.id.tt_activity_exchange_password_type_notice);
        forgetPasswordView = (TextView) findViewById(R.id.tt_activity_exchange_password_forget_password);

        oldPasswordInput = (EditText) findViewById(R.id.tt_activity_exchange_login_password_old_password);
        newPasswordInput = (EditText) findViewById(R.id.tt_activity_exchange_login_password_new_password_first);
        confirmPasswordInput = (EditText) findViewById(R.id.tt_activity_exchange_login_password_new_password_second);
        commitButton = (Button) findViewById(R.id.tt_activity_exchange_login_password_commit);

        oldPasswordLayout = findViewById(R.id.tt_activity_exchange_login_password_old_password_layout);

        if (passwordType == 1) {
            headerView.setTitle("修改登陆密码");
            oldPasswordNotice.setText("登录密码");
            passwordTypeNotice.setText("请重新设置登录密码");
            oldPasswordInput.setHint("请填写原登录密码");
            forgetPasswordView.setVisibility(View.GONE);
        } else if (passwordType == 2) {
            headerView.setTitle("修改支付密码");
            oldPasswordNotice.setText("支付密码");
            passwordTypeNotice.setText("请重新设置支付密码");
            oldPasswordInput.setHint("请填写原支付密码");
            forgetPasswordView.setVisibility(View.VISIBLE);
            // The forget-password link is shown and wired only in mode 2; the other modes hide it
            // and attach no listener.
            forgetPasswordView.setOnClickListener(this);
        } else if (passwordType == 3) {
            headerView.setTitle("设置登陆密码");
            oldPasswordNotice.setText("登录密码");
            passwordTypeNotice.setText("请设置登录密码");
            oldPasswordInput.setHint("请填写原登录密码");
            forgetPasswordView.setVisibility(View.GONE);
            // Mode 3 hides the whole old-password row, because setting a password sends no old
            // one.
            oldPasswordLayout.setVisibility(View.GONE);
        }

        commitButton.setOnClickListener(this);
    }

    @Override
    protected String getBarTitle() {
        return "安全";
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // -2 sends the user to the login screen; any other negative code, including the default
        // -1, is a timeout; a positive code shows result_string.
        if (action.equals("com.aoetech.swapshop.action.user.change.password")) {
            int result_code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result_code == 0) {
                IMUIHelper.showToast(this, "修改密码成功");
                finish();
            } else if (result_code == -2) {
                IMUIHelper.jumpToLogin(this);
            } else if (result_code < 0) {
                IMUIHelper.showToast(this, "修改密码" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The forget-password link only closes this screen.
        if (id == R.id.tt_activity_exchange_password_forget_password) {
            finish();
        } else if (id == R.id.tt_activity_exchange_login_password_commit) {
            // The old password is required in every mode except 3, where its row is hidden.
            if (TextUtils.isEmpty(oldPasswordInput.getText().toString()) && 3 != passwordType) {
                IMUIHelper.showToast(this, "请输入原密码");
            } else if (TextUtils.isEmpty(newPasswordInput.getText().toString())) {
                IMUIHelper.showToast(this, "请输入新密码");
            } else if (TextUtils.isEmpty(confirmPasswordInput.getText().toString())) {
                IMUIHelper.showToast(this, "请确认新密码");
            } else {
                String oldPassword = oldPasswordInput.getText().toString();
                String newPassword = newPasswordInput.getText().toString();

                // Length is counted in UTF-16 chars, so "12345" is rejected and "123456" passes.
                if (newPassword.length() < 6) {
                    IMUIHelper.showToast(this, "您输入的密码长度小于6");
                } else if (!newPassword.equals(confirmPasswordInput.getText().toString())) {
                    IMUIHelper.showToast(this, "两次输入的密码不一致");
                } else if (oldPassword.equals(newPassword)) {
                    IMUIHelper.showToast(this, "新旧密码不能一样！");
                } else {
                    // Server type is 1 for the login password (modes 1 and 3) and 2 otherwise; for
                    // example, mode 2 sends 2.
                    int type = 2;
                    if (passwordType == 3 || passwordType == 1) {
                        type = 1;
                    }
                    if (passwordType == 3) {
                        showDialog("", "设置密码中", false);
                        // Setting a password sends an empty old password instead of a hash; the
                        // new one is sent as its MD5 hash.
                        MessageInfoManager.getInstant().changeUserPassword(type, "", Md5Helper.encode(newPassword));
                    } else {
                        // Old and new passwords are hashed separately; the dialog opened next is
                        // dismissed in onAction when the result action arrives.
                        MessageInfoManager.getInstant().changeUserPassword(type, Md5Helper.encode(oldPassword), Md5Helper.encode(newPassword));
                        showDialog("", "修改密码中", false);
                    }
                }
            }
        }
    }
}
