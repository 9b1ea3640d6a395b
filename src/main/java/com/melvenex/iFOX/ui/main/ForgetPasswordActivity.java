/*
 * Resets the account password using a phone number, an SMS code and a new password, reusing the
 * phone registration layout with the button relabelled. Requesting a code calls getSMSAuthCode.
 * Its reply arrives in onAction and, on success, starts a resend countdown. Saving calls
 * authPassWord, and its reply closes the screen on success. Each reply is matched by its action
 * string and dismisses the waiting dialog shown when the request was sent.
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

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.ui.main.view.TimeCountTextView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText authCodeEdit;
    private TextView getAuthCodeView;
    private EditText passwordEdit;
    private Button nextButton;
    private TimeCountTextView timeCounter;

    private String phone;
    private String authCode;

    private String password;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.tt_register_phone, contentLayout);
        phoneEdit = (EditText) findViewById(R.id.register_et_phone);
        authCodeEdit = (EditText) findViewById(R.id.register_et_authcode);
        passwordEdit = (EditText) findViewById(R.id.register_et_password);

        getAuthCodeView = (TextView) findViewById(R.id.tt_register_getauthcode);
        // Counts down 60000 ms in 1000 ms steps on getAuthCodeView. It starts only after a
        // successful code request, and when it ends the view offers to fetch a code again.
        timeCounter = new TimeCountTextView(getAuthCodeView, this, 60000, 1000, new TimeCountTextView.TimeCountTimer() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                getAuthCodeView.setText("重新获取");
            }
        });

        // Fills in the phone field with the cached login user's number when one is cached.
        UserDetailInfo userDetailInfo = UserCache.getInstance().getLoginUserInfo();
        if (userDetailInfo != null) {
            phoneEdit.setText(userDetailInfo.phone);
        }

        getAuthCodeView.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.tt_register_btn_next);
        nextButton.setOnClickListener(this);
        nextButton.setText("保存");
    }

    @Override
    protected String getBarTitle() {
        return "重置密码";
    }


    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.tt_register_getauthcode == viewId) {
            // Only the trimmed phone is checked here. Empty input shows a toast and focuses the
            // field instead of sending a request.
            String phone = phoneEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                mServiceHelper.getService().getMessageInfoManager().getSMSAuthCode(phone,2);
                showDialog("请稍等...", "获取验证码", false);
            } else {
                IMUIHelper.showToast(this, "请输入手机号", 0);
                phoneEdit.requestFocus();
            }
        } else if (R.id.tt_register_btn_next == viewId) {
            phone = phoneEdit.getText().toString().trim();
            authCode = authCodeEdit.getText().toString().trim();
            // Unlike the phone and the code, the password is not trimmed, so spaces count toward
            // its length.
            password = passwordEdit.getText().toString();

            // Fields are checked in the order phone, code, password, and the first empty one gets
            // focus. The length check is inclusive: 6 and 18 characters pass, while 5 or 19 are
            // rejected.
            if (TextUtils.isEmpty(phone)) {
                IMUIHelper.showToast(this, "请输入手机号", 0);
                phoneEdit.requestFocus();
            } else if (TextUtils.isEmpty(authCode)) {
                IMUIHelper.showToast(this, "请输入收到的验证码", 0);
                authCodeEdit.requestFocus();
            } else if (TextUtils.isEmpty(password)) {
                IMUIHelper.showToast(this, "请输入密码", 0);
                passwordEdit.requestFocus();
            } else if (password.length() >= 6 && password.length() <= 18) {

                MessageInfoManager.getInstant().authPassWord(2,phone,authCode,password);
                showDialog("验证中。。。", "请稍候", false);

            } else {
                IMUIHelper.showToast(this, "密码长度必须大于6小于18", 0);
                passwordEdit.requestFocus();
            }

        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        if (action.equals("com.aoetech.swapshop.action.res.authcode")) {
            dismissDialog();
            // Any negative code, including the -1 default when result_code is absent, is reported
            // as a timeout.
            int resultCode = intent.getIntExtra("result_code", -1);

            if (resultCode == 0) {
                IMUIHelper.showToast(this, "修改成功");
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, getString(R.string.time_out), 0);
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"), 0);
            }
        } else if (action.equals("com.aoetech.swapshop.action.user.get.sms.auth.code")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);

            if (resultCode == 0) {
                timeCounter.start();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "获取验证码" + getString(R.string.time_out), 0);
            } else if (resultCode == 2) {
                IMUIHelper.showToast(this, R.string.register_error_param_phone, 0);
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"), 0);
            }
        }
    }
}
