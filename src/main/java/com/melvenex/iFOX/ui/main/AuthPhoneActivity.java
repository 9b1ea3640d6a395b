/*
 * Verifies a phone number with an SMS code and then opens the next step of a password change. The
 * auth_phone_type extra, 2 by default, is sent with the code request and also chooses the next
 * screen. The confirm button enables only when both fields are filled and a code request has
 * succeeded; that success also starts a 60-second countdown on the code button. Successful
 * auth-code or password-change results close this screen.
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
import android.widget.TextView;
import android.widget.Toast;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.ui.main.view.TimeCountTextView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

public class AuthPhoneActivity extends BaseActivity implements View.OnClickListener
{
    private EditText phoneInput;
    private EditText authCodeInput;
    private TextView authCodeButton;
    private Button confirmButton;

    private TimeCountTextView timeCounter;
    /**
     * The value 3 leads to SettingWalletPasswordActivity and 2 to ChangeLoginPasswordActivity; any
     * other value makes confirm do nothing.
     */
    private int authPhoneType;

    /**
     * Becomes true only on a successful code result; until then confirm stays disabled whatever is
     * typed.
     */
    private boolean smsSent = false;

    @Override
    protected void initViews() {
        super.initViews();
        authPhoneType = getIntent().getIntExtra("auth_phone_type", 2);
    }

    @Override
    protected String getBarTitle() {
        return "手机验证";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_auth_phone, contentLayout);
        phoneInput = (EditText)findViewById(R.id.input_phone);
        authCodeInput = (EditText)findViewById(R.id.input_auth);
        authCodeButton = (TextView)findViewById(R.id.get_auth_code);
        confirmButton = (Button)findViewById(R.id.auth_phone_confirm);
        phoneInput.addTextChangedListener(textWatcher);
        authCodeInput.addTextChangedListener(textWatcher);
        authCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Runs 60000 ms in 1000 ms ticks, which is 60 ticks. onStart switches the button to the
        // unavailable background, and onFinished restores it with text inviting the user to fetch
        // a code again.
        timeCounter = new TimeCountTextView(authCodeButton, this, 60000L, 1000L,new TimeCountTextView.TimeCountTimer() {
            @Override
            public void onFinished() {
                authCodeButton.setBackgroundResource(R.drawable.phone_auth_can_do_bg);
                authCodeButton.setText("重新获取");
            }

            @Override
            public void onStart() {
                authCodeButton.setBackgroundResource(R.drawable.phone_auth_cannot_do_bg);
            }
        });

        UserDetailInfo loginUser = UserCache.getInstance().getLoginUserInfo();
        if(loginUser != null){
            // setText fires the watcher already attached, but confirm stays disabled because
            // smsSent is still false.
            phoneInput.setText(loginUser.phone);
        }
    }

    /**
     * A field initializer runs at construction, so the watcher exists before onViewReady attaches
     * it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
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

    private void updateConfirmButton() {
        // For example, a phone number and code "1234" with smsSent false still gives a disabled
        // button.
        if(TextUtils.isEmpty(phoneInput.getText()) || TextUtils.isEmpty(authCodeInput.getText()) || !smsSent){
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }


    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if(R.id.get_auth_code == vid){
            String phone = phoneInput.getText().toString().trim();
            if(!TextUtils.isEmpty(phone)) {
                // The dialog is dismissed when the code result arrives in onAction.
                showDialog("请稍等...","获取验证码", false);
                // The request sends the trimmed number, while the confirm step passes the field
                // text as typed.
                MessageInfoManager.getInstant().getSMSAuthCode(phone, authPhoneType);
                inputMethodManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
            } else {
                IMUIHelper.showToast(AuthPhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT);
                phoneInput.requestFocus();
            }
        } else if(R.id.auth_phone_confirm == vid) {    //下一步
            if(authPhoneType == 3){
                Intent intent = new Intent(this, SettingWalletPasswordActivity.class);
                // Operation type 2 and the verified phone and code are handed to the wallet
                // password screen.
                intent.putExtra("operation_type", 2);
                intent.putExtra("phone", phoneInput.getText().toString());
                intent.putExtra("auth_code", authCodeInput.getText().toString());
                startActivity(intent);
            } else if(authPhoneType == 2){
                Intent intent = new Intent(this, ChangeLoginPasswordActivity.class);
                intent.putExtra("phone", phoneInput.getText().toString());
                intent.putExtra("auth_code", authCodeInput.getText().toString());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.user.get.sms.auth.code")) {
            dismissDialog();
            int errCode = intent.getIntExtra("result_code", -1);
            if (errCode == 0) {
                // The countdown starts only after the server accepts the request, not when the
                // button is tapped.
                timeCounter.start();
                smsSent = true;
                updateConfirmButton();
            } else if (errCode < 0) {
                IMUIHelper.showToast(AuthPhoneActivity.this, "获取验证码" + AuthPhoneActivity.this.getString(R.string.time_out), Toast.LENGTH_SHORT);
            } else if (errCode == 2) {
                IMUIHelper.showToast(AuthPhoneActivity.this, R.string.register_error_param_phone,
                        Toast.LENGTH_SHORT);
            } else {
                IMUIHelper.showToast(AuthPhoneActivity.this, intent.getStringExtra("result_string"), Toast.LENGTH_SHORT);
            }
        }
        // These checks are separate ifs, but the action strings differ, so at most one branch runs
        // for a broadcast.
        if (action.equals("com.aoetech.swapshop.action.res.authcode")) {
            dismissDialog();
            int errCode = intent.getIntExtra("result_code", -1);
            if(errCode == 0){
                finish();
            }
        }
        if (action.equals("com.aoetech.swapshop.action.user.change.password")) {
            int errCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if(errCode == 0){
                finish();
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }
}
