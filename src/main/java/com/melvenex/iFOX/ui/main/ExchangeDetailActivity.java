/*
 * Shows one wallet balance transaction passed in the wallet_exchange_info extra. initViews
 * finishes the screen, with headerHidden set, when the extra is missing, and onViewReady fills the
 * fields straight from the object. Type 1 is shown as income with a "+" sign, type 2 as expense
 * with "-", and any other type leaves the type and amount text as inflated.
 */
package com.melvenex.iFOX.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.WalletBalanceExchangeInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

public class ExchangeDetailActivity extends BaseActivity {

    private WalletBalanceExchangeInfo exchangeInfo; // 交易信息

    private TextView amountText; // 交易金额
    private TextView typeText; // 交易类型
    private TextView timeText; // 交易时间
    private TextView tradeNoText; // 交易单号
    private TextView noticeText; // 交易说明

    @Override
    protected void initViews() {
        super.initViews();
        exchangeInfo = (WalletBalanceExchangeInfo) getIntent().getSerializableExtra("wallet_exchange_info");
        if (exchangeInfo == null) {
            headerHidden = true;
            finish();
        }
    }

    @Override
    protected String getBarTitle() {
        return "余额明细";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_exchange_detail, contentLayout);

        amountText = (TextView) findViewById(R.id.exchange_amount);
        typeText = (TextView) findViewById(R.id.exchange_type);
        timeText = (TextView) findViewById(R.id.exchange_time);
        tradeNoText = (TextView) findViewById(R.id.exchange_trade_number);
        noticeText = (TextView) findViewById(R.id.exchange_notice);

        // For example, type 1 with amount 500 shows "+500" in exchange_count_bg; the amount is
        // shown without any formatting.
        if (CommonUtil.equal(exchangeInfo.type, 1)) {
            typeText.setText("收入");
            amountText.setText("+" + exchangeInfo.amount);
            amountText.setTextColor(IMUIHelper.getColor(this, R.color.exchange_count_bg));
        } else if (CommonUtil.equal(exchangeInfo.type, 2)) {
            typeText.setText("支出");
            amountText.setText("-" + exchangeInfo.amount);
            amountText.setTextColor(IMUIHelper.getColor(this, R.color.gray_c5));
        }
        // Time, trade number and notes are shown exactly as received, whatever the type.
        timeText.setText(exchangeInfo.update_time);
        tradeNoText.setText(exchangeInfo.trade_no);
        noticeText.setText(exchangeInfo.notes);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onIMServiceConnected() {

    }

}
