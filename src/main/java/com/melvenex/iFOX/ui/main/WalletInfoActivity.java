/*
 * Shows the wallet balance and links to recharge, withdrawal and the transaction list. The balance
 * comes from UserCache: showWalletInfo draws it as soon as the view is ready. onIMServiceConnected
 * asks MessageInfoManager for a fresh value, and a successful get.wallet.info action draws it
 * again.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.WalletBalanceInfo;
import com.melvenex.iFOX.ui.main.view.WalletInfoView;

public class WalletInfoActivity extends BaseActivity implements View.OnClickListener {

    private WalletInfoView walletInfoView;

    private Button rechargeButton;
    private Button withDrawButton;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The header's right-hand text opens ExchangeListActivity with the transaction records.
        headerView.setRightText("交易记录");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletInfoActivity.this, ExchangeListActivity.class);
                startActivity(intent);
            }
        });
        LayoutInflater.from(this).inflate(R.layout.activity_wallet_info, contentLayout);
        walletInfoView = (WalletInfoView) findViewById(R.id.wallet_info);
        rechargeButton = (Button) findViewById(R.id.recharge);
        rechargeButton.setOnClickListener(this);
        withDrawButton = (Button) findViewById(R.id.with_draw);
        withDrawButton.setOnClickListener(this);

        // Draws the cached balance immediately, before the service's reply arrives.
        showWalletInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.recharge == id) {
            Intent intent = new Intent(this, RechargeActivity.class);
            startActivity(intent);
        } else if (R.id.with_draw == id) {
            Intent intent = new Intent(this, WithDrawActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().getWalletInfo();
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Only a result_code of 0 redraws. Failures, and a missing code (which defaults to -1),
        // leave the previously drawn balance on screen.
        if ("com.aoetech.swapshop.action.get.wallet.info".equals(action)) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                showWalletInfo();
            }
        }
    }

    @Override
    protected String getBarTitle() {
        return "钱包";
    }


    /**
     * Without cached balance info the view is left as it is; otherwise wallet_balance is passed to
     * WalletInfoView.
     */
    private void showWalletInfo() {
        WalletBalanceInfo walletBalanceInfo = UserCache.getInstance().getWalletBalanceInfo();

        if (walletBalanceInfo != null) {
            walletInfoView.setWalletInfo(walletBalanceInfo.wallet_balance);
        }
    }

}
