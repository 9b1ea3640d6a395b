/*
 * Shows one withdrawal, passed in as the with_draw_info extra, without changing it. Its state and
 * account_type codes are mapped to fixed labels and the other fields are copied into text views.
 * If the extra is missing, the activity finishes right away.
 */
package com.melvenex.iFOX.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.melvenex.iFOX.util.CommonUtil;

public class WithDrawDetailActivity extends BaseActivity {

    private TextView amountText;
    private TextView statusText;
    private TextView typeText;
    private TextView nameText;
    private TextView bankTypeText;
    private TextView accountText;
    private TextView timeText;
    private TextView numberText;

    private WithDrawInfo withDrawInfo;

    @Override
    protected void initViews() {
        super.initViews();
        withDrawInfo = (WithDrawInfo) getIntent().getSerializableExtra("with_draw_info");
        if (withDrawInfo == null) {
            headerHidden = true;
            finish();
        }
    }

    @Override
    protected String getBarTitle() {
        return "兑换明细";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_with_draw_detail,
                contentLayout);
        amountText = (TextView) findViewById(R.id.with_draw_amount);
        statusText = (TextView) findViewById(R.id.with_draw_status);
        typeText = (TextView) findViewById(R.id.with_draw_type);
        nameText = (TextView) findViewById(R.id.with_draw_name);
        bankTypeText = (TextView) findViewById(R.id.with_draw_bank_type);
        accountText = (TextView) findViewById(R.id.with_draw_account);
        timeText = (TextView) findViewById(R.id.with_draw_time);
        numberText = (TextView) findViewById(R.id.with_draw_number);
        amountText.setText(com.melvenex.swapshop.library.utils.TextUtils.getFloatPrice(withDrawInfo.amount));
        // States 1 to 3 map to processing, success and failure; any other value leaves the
        // layout's default text.
        if (CommonUtil.equal(withDrawInfo.state, 1)) {
            statusText.setText("提现处理中");
        } else if (CommonUtil.equal(withDrawInfo.state, 2)) {
            statusText.setText("提现成功");
        } else if (CommonUtil.equal(withDrawInfo.state, 3)) {
            statusText.setText("提现失败");
        }
        // Type 3 puts the record's account_bank_info in the bank field, while types 1 and 2 repeat
        // their type label there. An unknown type fills neither field.
        if (CommonUtil.equal(withDrawInfo.account_type, 1)) {
            typeText.setText("支付宝");
            bankTypeText.setText("支付宝");
        } else if (CommonUtil.equal(withDrawInfo.account_type, 3)) {
            typeText.setText("银行卡");
            bankTypeText.setText(withDrawInfo.account_bank_info);
        } else if (CommonUtil.equal(withDrawInfo.account_type, 2)){
            typeText.setText("微信");
            bankTypeText.setText("微信");
        }
        nameText.setText(withDrawInfo.account_name);
        accountText.setText(withDrawInfo.account_id);
        timeText.setText(withDrawInfo.create_time);
        // String concatenation turns the trade number into text whatever its type, so the
        // CharSequence overload of setText is used; a null value would print as "null".
        numberText.setText("" + withDrawInfo.with_draw_trade_no);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onIMServiceConnected() {

    }
}
