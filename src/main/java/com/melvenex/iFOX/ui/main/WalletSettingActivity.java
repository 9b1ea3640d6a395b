/*
 * Payment settings screen with two rows. Changing the payment password opens
 * ComfirmPasswordActivity, and a forgotten password starts AuthPhoneActivity with auth_phone_type
 * 3.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;

/**
 * 支付设置页面
 */
public class WalletSettingActivity extends BaseActivity{

    private RelativeLayout editWalletPasswordLayout; // 重设支付密码
    private RelativeLayout forgetWalletPasswordLayout;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {

        LayoutInflater.from(this).inflate(R.layout.activity_wallet_setting, contentLayout);
        editWalletPasswordLayout = (RelativeLayout) findViewById(R.id.edit_wallet_password);
        forgetWalletPasswordLayout = (RelativeLayout) findViewById(R.id.forget_wallet_password);
        // Both rows report to this activity's onClick, which tells them apart by view id.
        editWalletPasswordLayout.setOnClickListener(this);
        forgetWalletPasswordLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.edit_wallet_password == id) {
            Intent intent = new Intent(this, ComfirmPasswordActivity.class);
            startActivity(intent);
        } else if (R.id.forget_wallet_password == id) {
            Intent intent = new Intent(this, AuthPhoneActivity.class);
            intent.putExtra("auth_phone_type", 3);
            startActivity(intent);
        }
    }

    /**
     * Left empty because this screen fetches nothing from the IM service.
     */
    @Override
    public void onIMServiceConnected() {

    }


    @Override
    protected String getBarTitle() {
        return "支付设置";
    }
}
