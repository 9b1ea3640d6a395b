/*
 * Sends a phone number, password and SMS verification code through
 * MessageInfoManager.bindThirdLogin. Tapping the code link sends the trimmed phone number to
 * request a code and shows a wait dialog. Tapping the button validates the three inputs, then
 * submits the phone, an MD5 of the password and the code. Both requests answer asynchronously
 * through onAction, which dismisses the dialog and reads result_code: 0 means success, a negative
 * or missing code means timeout, and other values show the server's result_string.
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

import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.UserPlatformInfo;
import com.melvenex.iFOX.ui.main.view.TimeCountTextView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.utils.Md5Helper;

@Route(value = {"aoelailiao://platformapi/bindPhone", "aoelailiao://bindPhone"})
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener{
  private EditText phoneEdit;
  private EditText authCodeEdit;
  private EditText passwordEdit;
  private TextView getAuthCodeView;
  private Button nextButton;
  private TimeCountTextView authCodeTimer;
  // These three hold snapshots of the inputs taken when the confirm button is pressed.
  private String phoneNumber;
  private String authCode;
  private String password;

  @Override
  protected void onViewReady(Bundle savedInstanceState) {
    LayoutInflater.from(this).inflate(R.layout.tt_register_phone,contentLayout);
    phoneEdit = findViewById(R.id.register_et_phone);
    authCodeEdit = findViewById(R.id.register_et_authcode);
    passwordEdit = findViewById(R.id.register_et_password);
    getAuthCodeView = findViewById(R.id.tt_register_getauthcode);
    // A 60-second countdown ticking once per second that drives getAuthCodeView's text. It is
    // started only after the server confirms the code was sent.
    authCodeTimer = new TimeCountTextView(getAuthCodeView, this, 60 * 1000, 1000, new TimeCountTextView.TimeCountTimer() {
      @Override
      public void onStart() {

      }

      @Override
      public void onFinished() {
        // When the countdown ends, the link text changes to a prompt to request the code again.
        getAuthCodeView.setText("重新获取");
      }
    });
    getAuthCodeView.setOnClickListener(this);
    nextButton = findViewById(R.id.tt_register_btn_next);
    nextButton.setOnClickListener(this);
    // The register layout's next button is relabelled as the confirm action for this screen.
    nextButton.setText("确定");
  }

  @Override
  protected String getBarTitle() {
    return "绑定手机号";
  }

  @Override
  public void onIMServiceConnected() {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tt_register_getauthcode:
        String phone = phoneEdit.getText().toString().trim();
        // An empty phone number is rejected locally. Otherwise the request is sent and a dialog
        // waits until onAction receives the result.
        if (!TextUtils.isEmpty(phone)) {
          MessageInfoManager.getInstant().getSMSAuthCode(phone, 5);
          inputMethodManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
          showDialog("请稍等...", "获取验证码", false);
        } else {
          IMUIHelper.showToast(this, "请输入手机号", 0);
          phoneEdit.requestFocus();
        }
        break;
      case R.id.tt_register_btn_next:
        phoneNumber = phoneEdit.getText().toString().trim();
        authCode = authCodeEdit.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces count toward its length and
        // are part of the hash.
        password = passwordEdit.getText().toString();
        // Fields are checked in the order phone, code, password, and only the first empty one gets
        // the toast and focus.
        if (TextUtils.isEmpty(phoneNumber)) {
          IMUIHelper.showToast(this, "请输入手机号", 0);
          phoneEdit.requestFocus();
        } else if (TextUtils.isEmpty(authCode)) {
          IMUIHelper.showToast(this, "请输入收到的验证码", 0);
          authCodeEdit.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
          IMUIHelper.showToast(this, "请输入密码", 0);
          passwordEdit.requestFocus();
        } else {
          // Accepted lengths are 6 to 18 characters inclusive, so a 5- or 19-character password is
          // rejected.
          if (password.length()<6 || password.length()>18){
            IMUIHelper.showToast(this, "密码长度必须大于6小于18", 0);
            passwordEdit.requestFocus();
          }else {
            inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
            // Uses login_type 0 with the phone as login_id, and only the MD5 of the password is
            // put into the request, never the plain text.
            UserPlatformInfo userPlatformInfo = new UserPlatformInfo.Builder()
                .login_type(0)
                .login_id(phoneNumber)
                .login_passwd_token(Md5Helper.encode(password))
                .build();
            MessageInfoManager.getInstant().bindThirdLogin(1,userPlatformInfo,authCode);
            showDialog("绑定手机号码中。。。","请稍候",false);
          }
        }
        break;

    }
  }

  @Override
  public void onAction(String action, Intent intent) {
    super.onAction(action, intent);
    if (action.equals("com.aoetech.swapshop.action.bind.third.platform")){
      dismissDialog();
      // A missing result_code defaults to -1 and is reported as a timeout.
      int resultCode = intent.getIntExtra("result_code", -1);
      if (resultCode == 0) {//success
        IMUIHelper.showToast(this,"绑定手机号码成功");
        finish();
      } else if (resultCode < 0) {//time out
        IMUIHelper.showToast(this, getString(R.string.time_out),0);
      } else {//request fail
        IMUIHelper.showToast(this, intent.getStringExtra("result_string"),0);
      }
    }else if (action.equals("com.aoetech.swapshop.action.user.get.sms.auth.code")) {
      dismissDialog();
      int resultCode = intent.getIntExtra("result_code", -1);
      if (resultCode == 0) {//success
        // The countdown starts only on success, so a failed or timed-out request never starts it.
        authCodeTimer.start();
      } else if (resultCode < 0) {//time out
        IMUIHelper.showToast(this, "获取验证码"+getString(R.string.time_out),0);
      } else if (resultCode == 2) {
        // Code 2 means the phone parameter was rejected, and it is shown with a fixed string
        // resource instead of result_string.
        IMUIHelper.showToast(this, R.string.register_error_param_phone,0);
      } else {//request fail
        IMUIHelper.showToast(this, intent.getStringExtra("result_string"),0);
      }
    }
  }
}
