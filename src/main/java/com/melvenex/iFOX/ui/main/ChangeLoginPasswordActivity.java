/*
 * Lets the user set a new login password after phone verification. The phone number and
 * verification code come in as intent extras and are sent, with two matching entries, through
 * MessageInfoManager.authPassWord in mode 2. The reply comes back as an action broadcast that
 * onAction handles. One shared text watcher keeps the confirm button enabled only while both
 * fields hold text.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

public class ChangeLoginPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText passwordInput;
    private EditText confirmInput;
    private Button confirmButton;
    private String phone;
    private String authCode;

    @Override
    protected void initViews() {
        super.initViews();

        // Both values are read once and passed unchanged to authPassWord; either is null if the
        // launching intent did not carry that extra.
        phone = getIntent().getStringExtra("phone");
        authCode = getIntent().getStringExtra("auth_code");
    }

    @Override
    protected String getBarTitle() {
        return "设置登录密码";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_change_login_password, contentLayout);

        passwordInput = (EditText) findViewById(R.id.input_password);
        confirmInput = (EditText) findViewById(R.id.confirm_password);
        confirmButton = (Button) findViewById(R.id.change_password_confirm);
        confirmButton.setOnClickListener(this);

        // Both fields share one watcher, so an edit in either re-checks the button; until the
        // first edit the button keeps the enabled state the layout gives it.
        passwordInput.addTextChangedListener(passwordWatcher);
        confirmInput.addTextChangedListener(passwordWatcher);
    }

    private void updateConfirmButton() {
        // TextUtils.isEmpty is true only for null or zero length, so a single space counts as text
        // and enables the button.
        if (TextUtils.isEmpty(passwordInput.getText()) || TextUtils.isEmpty(confirmInput.getText())) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.change_password_confirm == id) {
            // Exact string comparison, so case and spaces matter; no minimum length is checked on
            // this screen.
            if (confirmInput.getText().toString().equals(passwordInput.getText().toString())) {
                MessageInfoManager.getInstant().authPassWord(2, phone, authCode, passwordInput.getText().toString());
            } else {
                IMUIHelper.showToast(this, "两次输入的密码不一致");
            }
        }
    }

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButton();
        }
    };

    @Override
    public void onAction(String action, Intent extra) {
        super.onAction(action, extra);
        // Only the auth-code result action is handled here. result_code defaults to -1 when
        // missing, so a reply without a code is shown as a timeout.
        if (action.equals("com.aoetech.swapshop.action.res.authcode")) {
            dismissDialog();
            int result_code = extra.getIntExtra("result_code", -1);
            // 0 is success and closes the screen, any negative is a timeout, and a positive code
            // shows the server's result_string.
            if (result_code == 0) {
                IMUIHelper.showToast(this, "修改成功");
                finish();
            } else if (result_code < 0) {
                IMUIHelper.showToast(this, getString(R.string.time_out), 0);
            } else {
                String str = extra.getStringExtra("result_string");
                IMUIHelper.showToast(this, str, 0);
            }
        }
    }
}
