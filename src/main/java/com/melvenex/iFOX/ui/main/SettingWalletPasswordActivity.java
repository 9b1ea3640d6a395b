/*
 * Two-step payment password entry: the user types a new password, the flipper moves to a confirm
 * field, and the confirm button is enabled only when both entries match. Confirming sends one of
 * two requests through MessageInfoManager. Type 1 sends a change with the old password, and type 2
 * sends a reset with the phone and auth code. The reply broadcast in onAction closes the screen on
 * success, sends the user to login on -2, or shows an error.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.ui.main.view.PasswordInputEdt;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.utils.Md5Helper;

/**
 * 设置钱包支付密码
 *
 */
public class SettingWalletPasswordActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * firstPassword holds the first entry; the other three come from intent extras set by the
	 * calling screen.
	 */
	private String firstPassword,phone,oldPassword,authCode;
	private Button confirmButton;
	private PasswordInputEdt newPasswordInput,confirmPasswordInput;
	private ViewFlipper passwordFlipper;
	/**
	 * Operation type 1 is a change using the old password, and it is the default when the extra is
	 * missing; type 2 is a reset using the phone and auth code.
	 */
	private int operationType;

	@Override
	protected void initViews() {
		super.initViews();
		operationType = getIntent().getIntExtra("operation_type",1);
		oldPassword = getIntent().getStringExtra("old_password");
		phone = getIntent().getStringExtra("phone");
		authCode = getIntent().getStringExtra("auth_code");
	}

	@Override
	protected String getBarTitle() {
		return "设置支付密码";
	}
	
	@Override
	protected void onViewReady(Bundle bundle) {
		LayoutInflater.from(this).inflate(R.layout.activity_setting_wallet_password, contentLayout);
		newPasswordInput = (PasswordInputEdt)findViewById(R.id.setting_password_input);
		confirmPasswordInput = (PasswordInputEdt)findViewById(R.id.confirm_password_input);
		confirmButton = (Button)findViewById(R.id.change_password_confirm);
		confirmButton.setOnClickListener(this);
		passwordFlipper = (ViewFlipper)findViewById(R.id.setting_password_layout);
		newPasswordInput.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
			
			@Override
			public void onInputOver(String password) {
				// Kept so that it can be compared with the confirm entry and later sent as the new
				// password.
				firstPassword = password;
				passwordFlipper.showNext();
				confirmPasswordInput.showKeybord();
				headerView.setTitle("确认支付密码");
			}
		});
		confirmPasswordInput.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
			
			@Override
			public void onInputOver(String password) {
				// On a mismatch, both fields are cleared and the flipper returns to the first
				// step, so the user must type both entries again.
				if (password.equals(firstPassword)) {
					confirmButton.setEnabled(true);
				}else{
					confirmButton.setEnabled(false);
					newPasswordInput.clearAll();
					confirmPasswordInput.clearAll();
					passwordFlipper.showPrevious();
					newPasswordInput.showKeybord();
					headerView.setTitle("设置支付密码");
				}
			}
		});
	}

	@Override
	public void onIMServiceConnected() {

	}
	
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.change_password_confirm) {
			showDialog("验证中。。。", "请稍候", false);
			if (operationType == 1) {
				// Here the old and new passwords are both MD5-encoded before sending, whereas the
				// type 2 branch passes the new password as typed.
				MessageInfoManager.getInstant().changeUserPassword(2,Md5Helper.encode(oldPassword),Md5Helper.encode(firstPassword));
			}else if (operationType == 2) {
				MessageInfoManager.getInstant().authPassWord(3, phone, authCode, firstPassword);
			}
		}
	}

	@Override
	public void onAction(String action, Intent data) {
		super.onAction(action, data);
		// Both reply actions are handled the same way: 0 closes the screen with a success toast,
		// -2 goes to login, other negative codes show a time-out, and positive codes show the
		// server's result_string.
		if (action.equals("com.aoetech.swapshop.action.user.change.password")) {
			int rsCode = data.getIntExtra("result_code", -1);
            dismissDialog();
            if (rsCode == 0) {
				IMUIHelper.showToast(SettingWalletPasswordActivity.this, "修改密码成功");
				finish();
			}else if (rsCode == -2) {
				IMUIHelper.jumpToLogin(SettingWalletPasswordActivity.this);
			}else{
				if (rsCode < 0) {
					IMUIHelper.showToast(SettingWalletPasswordActivity.this,
							"修改密码"+getString(R.string.time_out));
				}else {
					IMUIHelper.showToast(SettingWalletPasswordActivity.this,data.getStringExtra("result_string"));
				}
			}
		}else if ("com.aoetech.swapshop.action.res.authcode".equals(action)) {
			// Defaults to -1 when the extra is absent, so a reply without a code is reported as a
			// time-out.
			int rsCode = data.getIntExtra("result_code", -1);
			dismissDialog();
			if (rsCode == 0) {
				IMUIHelper.showToast(SettingWalletPasswordActivity.this, "修改密码成功");
				finish();
			}else if (rsCode == -2) {
				IMUIHelper.jumpToLogin(SettingWalletPasswordActivity.this);
			}else{
				if (rsCode < 0) {
					IMUIHelper.showToast(SettingWalletPasswordActivity.this,
							"修改密码"+getString(R.string.time_out));
				}else {
					IMUIHelper.showToast(SettingWalletPasswordActivity.this,data.getStringExtra("result_string"));
				}
			}
		}
	}

}
