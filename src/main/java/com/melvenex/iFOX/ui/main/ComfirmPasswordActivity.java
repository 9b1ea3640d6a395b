/*
 * Asks for the current wallet payment password and passes it, under the "old_password" extra, to
 * SettingWalletPasswordActivity, where the new one is set. A text watcher keeps the confirm button
 * enabled only while the input is non-empty. The screen closes itself when a password-change
 * broadcast reports result 0.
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

public class ComfirmPasswordActivity extends BaseActivity implements View.OnClickListener{

    private EditText passwordInput;
    private Button confirmButton;
    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_change_wallet_password,this.contentLayout);
        this.passwordInput = (EditText) this.findViewById(R.id.password_input);
        this.confirmButton = (Button) this.findViewById(R.id.change_password_confirm);
        this.confirmButton.setOnClickListener(this);
        // The watcher only acts after an edit, so the button's state before the first keystroke
        // comes from the layout.
        this.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(passwordInput.getText())){
                    confirmButton.setEnabled(false);
                }else{
                    confirmButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected String getBarTitle() {
        return "修改支付密码";
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View v) {
        if (R.id.change_password_confirm == v.getId()){
            Intent new_password_intent = new Intent(this, SettingWalletPasswordActivity.class);
            // The typed text is passed on unchanged; no length or format check happens on this
            // screen.
            new_password_intent.putExtra("old_password", this.passwordInput.getText().toString());
            this.startActivity(new_password_intent);
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if(action.equals("com.aoetech.swapshop.action.user.change.password")){
            // A missing result_code reads as -1, so only an explicit 0 closes the screen; any
            // other result just dismisses the dialog.
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {//成功
                this.finish();
            }
        }
    }
}
