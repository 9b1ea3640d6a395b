/*
 * Collects the payout account id and holder name for a type-1 withdrawal of the amount passed in
 * by WithDrawActivity. It then builds a WithDrawInfo and hands it to WithDrawConfirmActivity. When
 * the IM service connects, it asks for the saved type-1 accounts and pre-fills the form from the
 * first one. A failed lookup shows a toast and closes the screen.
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
import com.melvenex.iFOX.protobuf.WithDrawAccountInfo;
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

import java.util.ArrayList;

public class WithDrawAliActivity extends BaseActivity implements View.OnClickListener {

    private EditText accountNameInput;
    private EditText accountInput;
    private Button confirmButton;
    /**
     * Read from the with_draw_amount extra; it is 0 if the extra is missing.
     */
    private int amount;

    /**
     * Shared by both inputs, so an edit to either field re-checks both.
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

    @Override
    protected void initViews() {
        super.initViews();
        amount = getIntent().getIntExtra("with_draw_amount", 0);
    }

    @Override
    protected String getBarTitle() {
        return "提现到支付宝";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_with_draw_ali,
                contentLayout);
        accountNameInput = (EditText) findViewById(R.id.with_draw_ali_name);
        accountInput = (EditText) findViewById(R.id.with_draw_ali_account);
        confirmButton = (Button) findViewById(R.id.with_draw_confirm);
        confirmButton.setOnClickListener(this);
        accountInput.addTextChangedListener(textWatcher);
        accountNameInput.addTextChangedListener(textWatcher);
        // Sets the starting state: with both fields empty, the button begins disabled.
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        if (TextUtils.isEmpty(accountInput.getText()) || TextUtils.isEmpty(accountNameInput.getText())) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.with_draw_confirm == id) {
            // account_type 1 is the value that WithDrawConfirmActivity and WithDrawDetailActivity
            // test to show this route's labels.
            WithDrawInfo withDrawInfo = new WithDrawInfo.Builder()
                    .amount(amount)
                    .account_type(1)
                    .account_id(accountInput.getText().toString())
                    .account_name(accountNameInput.getText().toString())
                    .build();
            Intent intent = new Intent(this, WithDrawConfirmActivity.class);
            intent.putExtra("with_draw_info", withDrawInfo);
            startActivity(intent);
        }
    }

    @Override
    public void onIMServiceConnected() {
        WithDrawAccountInfo withDrawAccountInfo = new WithDrawAccountInfo.Builder()
                .type(1)
                .build();
        // Operation 0 with only type 1 set matches the operation_type 0 branch in onAction, which
        // reads the returned account list.
        MessageInfoManager.getInstant().operationWithDrawAccountListInfo(withDrawAccountInfo, 0);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // A successful withdrawal, submitted from WithDrawConfirmActivity, also closes this form.
        if ("com.aoetech.swapshop.action.user.with.draw".equals(action)) {
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                finish();
            }
        } else if ("com.aoetech.swapshop.action.operation.with.draw.account".equals(action)) {
            // Only lookup replies (operation_type 0) are handled. A negative result_code is
            // treated as a timeout, and a positive one shows the server's result_string; both
            // close the screen.
            int operation_type = intent.getIntExtra("operation_type", 0);
            if (operation_type == 0) {
                int result_code = intent.getIntExtra("result_code", -1);
                if (result_code == 0) {
                    ArrayList<WithDrawAccountInfo> withDrawAccountInfoList = (ArrayList<WithDrawAccountInfo>) intent.getSerializableExtra("with_draw_account_info");
                    // Only the first account is used. An empty or missing list leaves the fields
                    // for the user to type.
                    if (withDrawAccountInfoList != null && !withDrawAccountInfoList.isEmpty()) {
                        fillAccountInfo(withDrawAccountInfoList.get(0));
                    }
                } else if (result_code < 0) {
                    IMUIHelper.showToast(this, "操作" + getString(R.string.time_out));
                    finish();
                } else {
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                    finish();
                }
            }
        }
    }

    /**
     * Each setText fires the shared watcher; the final call settles the button once both fields
     * are filled.
     */
    private void fillAccountInfo(WithDrawAccountInfo withDrawAccountInfo) {
        accountNameInput.setText(withDrawAccountInfo.account_name);
        accountInput.setText(withDrawAccountInfo.account_id);
        updateConfirmButton();
    }
}
