/*
 * Displays the outcome screen opened by TransferActivity after payment succeeds. initViews reads
 * the amount and recipient name from the intent extras, and onViewReady writes them into the
 * layout. The amount is the text as the user typed it, shown after a yuan sign.
 */
package com.melvenex.iFOX.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;

public class TransferResultActivity extends BaseActivity {
    private ImageView resultIconView;
    private TextView resultDesView,transferDesView,transferAmountView;
    private String transferAmount,transferName;
    @Override
    protected void initViews() {
        super.initViews();
        // Both values must be read here before onViewReady formats them into the views.
        transferAmount = getIntent().getStringExtra("transfer_amount");
        transferName = getIntent().getStringExtra("transfer_name");
    }

    @Override
    protected String getBarTitle() {
        return "支付成功";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_transfer_result,contentLayout);
        resultIconView = (ImageView) findViewById(R.id.transfer_result_icon);
        resultDesView = (TextView) findViewById(R.id.transfer_result_des);
        transferDesView = (TextView) findViewById(R.id.transfer_des);
        transferAmountView = (TextView) findViewById(R.id.transfer_amount);
        transferDesView.setText("待"+transferName+"确认收款");
        // The amount is the raw input text from TransferActivity, so it is shown exactly as
        // entered.
        transferAmountView.setText("¥"+transferAmount);
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View v) {

    }

}
