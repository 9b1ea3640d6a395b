/*
 * Lets the user enter an amount to withdraw from the wallet balance cached in UserCache, choose
 * one of two payout types, and pass the amount on to the screen for that type. Two text watchers
 * on the amount field run on every edit. The first keeps the amount within the balance and shows
 * either the available balance or the fee. The second enables the confirm button only for a
 * non-zero amount. The fee rate and tax arrive later through onAction, after onIMServiceConnected
 * requests them along with fresh wallet info, and showPayTypes fills the payout list locally with
 * type 1 preselected.
 */
package com.melvenex.iFOX.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewItemClickListener;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.PayTypeInfo;
import com.melvenex.iFOX.protobuf.WalletBalanceInfo;
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.melvenex.iFOX.ui.main.adapter.PayTypeAdapter;
import com.melvenex.iFOX.ui.main.view.WalletInfoView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.utils.TextViewUtil;

import java.text.NumberFormat;
import java.util.ArrayList;

public class WithDrawActivity extends BaseActivity implements
        View.OnClickListener {

    private EditText amountInput;
    private TextView totalAmountText;
    private TextView withDrawAllButton;
    private RecyclerView payTypeList;
    private PayTypeAdapter payTypeAdapter;
    private Button confirmButton;
    private WalletInfoView walletInfoView;
    private TextView withDrawNotice;
    private Dialog dialog;
    /**
     * Rate and tax from the get.with.draw.rate reply. Both stay 0 until that reply arrives, and
     * while either is 0 the fee line is not shown. The fee is the amount times withDrawTax divided
     * by withDrawRate.
     */
    private int withDrawRate;
    private int withDrawTax;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The header action opens WithDrawListActivity.
        headerView.setRightText("提现记录");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithDrawActivity.this, WithDrawListActivity.class);
                startActivity(intent);
            }
        });
        LayoutInflater.from(this).inflate(R.layout.activity_with_draw,
                contentLayout);
        withDrawNotice = (TextView) findViewById(R.id.with_draw_notice);
        walletInfoView = (WalletInfoView) findViewById(R.id.wallet_info);
        amountInput = (EditText) findViewById(R.id.with_draw_amount);
        totalAmountText = (TextView) findViewById(R.id.with_draw_total_amount);
        withDrawAllButton = (TextView) findViewById(R.id.with_draw_all);
        withDrawAllButton.setOnClickListener(this);
        payTypeList = (RecyclerView) findViewById(R.id.pay_type);
        confirmButton = (Button) findViewById(R.id.with_draw_confirm);
        confirmButton.setOnClickListener(this);
        payTypeList.setLayoutManager(new LinearLayoutManager(this));
        payTypeAdapter = new PayTypeAdapter(payTypeList, this);
        payTypeList.setAdapter(payTypeAdapter);
        payTypeAdapter.setListener(new RecyclerViewItemClickListener<PayTypeInfo>() {
            @Override
            public void onItemClick(View view, int position, PayTypeInfo item) {
                if (item.getPayType() == 1 || item.getPayType() != 2) {
                }
            }
        });
        // First watcher. Watchers fire in the order they were added, so this one runs before the
        // confirm-button watcher added below. Its setText calls re-enter both watchers with the
        // new text.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                WalletBalanceInfo walletBalanceInfo = UserCache.getInstance().getWalletBalanceInfo();
                // With an empty field the whole balance is shown as available again. If no balance
                // is cached, the text is left as it was.
                if (TextUtils.isEmpty(s)) {
                    if (walletBalanceInfo != null) {
                        totalAmountText.setText("可提现金额 ￥" + com.melvenex.swapshop.library.utils.TextUtils.getFloatPrice(walletBalanceInfo.wallet_balance));
                    }
                } else {
                    // With no cached balance or a zero balance, any typed amount is rejected by
                    // clearing the field. That clear re-runs this watcher down the empty branch.
                    if (walletBalanceInfo == null || CommonUtil.equal(walletBalanceInfo.wallet_balance, 0)) {
                        IMUIHelper.showToast(WithDrawActivity.this.activity, "余额不够");
                        amountInput.setText("");
                    } else {
                        // The parsed amount is compared directly against wallet_balance.
                        int price = com.melvenex.swapshop.library.utils.TextUtils.getPriceCents(s.toString());
                        if (price > walletBalanceInfo.wallet_balance) {
                            // Only the last typed character is dropped, and the cursor moves to
                            // the end. The setText re-enters this watcher, so if the shorter text
                            // is still over the balance another character is dropped, and so on
                            // until it fits.
                            amountInput.setText(s.subSequence(0, s.length() - 1));
                            amountInput.setSelection(amountInput.getText().length());
                            IMUIHelper.showToast(WithDrawActivity.this.activity, "余额不够");
                        } else {
                            // Without both values from the server the fee cannot be computed, so
                            // the previous text stays. This return exits only this watcher; the
                            // confirm-button watcher still runs.
                            if (withDrawTax == 0 || withDrawRate == 0) {
                                return;
                            }
                            NumberFormat format = NumberFormat.getInstance();
                            format.setMaximumFractionDigits(2);
                            // The rate is shown as a percentage with at most two decimals, and the
                            // float cast avoids integer division. Example: withDrawTax 6 and
                            // withDrawRate 1000 give 0.6%. A price of 150 then gives a fee of
                            // 150*6/1000 = 0.9, which Math.ceil rounds up to 1. The multiplication
                            // is done in double, so a large price cannot overflow int before the
                            // division.
                            String rate = format.format((float) withDrawTax / withDrawRate * 100);
                            // fee in cents, rounded up
                            totalAmountText.setText("提现金额扣除￥" + com.melvenex.swapshop.library.utils.TextUtils.getFloatPrice(((Double) Math.ceil((double) price * withDrawTax / withDrawRate)).intValue()) + "手续费(费率" + rate + "%)");
                        }
                    }
                }
            }
        });
        TextViewUtil.setPricePoint(amountInput);
        // Fills the payout list and shows any cached balance before the server replies arrive.
        showPayTypes();
        showWalletInfo();
        // Second watcher. Confirm is enabled only when the field is non-empty and getPriceCents
        // does not read it as 0.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(amountInput.getText()) || com.melvenex.swapshop.library.utils.TextUtils
                        .getPriceCents(amountInput.getText().toString()) == 0) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Rebuilds the fixed list of payout types 1 and 2. Type 1 is set as the selection before the
     * items are added, so onClick has a selection from the start.
     */
    private void showPayTypes() {
        payTypeAdapter.clearItem();
        ArrayList<PayTypeInfo> payTypeInfoList = new ArrayList<PayTypeInfo>();
        PayTypeInfo ali = new PayTypeInfo();
        ali.setPayName("支付宝支付");
        ali.setPayTypeIcon(R.drawable.pay_type_ali);
        ali.setPayType(1);
        payTypeInfoList.add(ali);
        PayTypeInfo wechat = new PayTypeInfo();
        wechat.setPayName("微信支付");
        wechat.setPayTypeIcon(R.drawable.pay_type_weixin);
        wechat.setPayType(2);
        payTypeInfoList.add(wechat);

        payTypeAdapter.setSelectPayType(ali);
        payTypeAdapter.addItems(payTypeInfoList);
    }

    /**
     * Confirm sends the amount to the activity for the selected type as the int extra
     * with_draw_amount; a type other than 1 or 2 does nothing. The all button copies the full
     * cached balance into the field, which fires both watchers; with nothing cached it does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.with_draw_confirm == id) {
            int amount = com.melvenex.swapshop.library.utils.TextUtils.getPriceCents(amountInput.getText().toString());
            if (payTypeAdapter.getSelectPayType().getPayType() == 1) {
                Intent intent = new Intent(WithDrawActivity.this, WithDrawAliActivity.class);
                intent.putExtra("with_draw_amount", amount);
                startActivity(intent);
            } else if (payTypeAdapter.getSelectPayType().getPayType() == 2) {
                Intent intent = new Intent(WithDrawActivity.this, WithDrawWechatActivity.class);
                intent.putExtra("with_draw_amount", amount);
                startActivity(intent);
            }
        } else if (R.id.with_draw_all == id) {
            WalletBalanceInfo walletBalanceInfo = UserCache.getInstance().getWalletBalanceInfo();
            if (walletBalanceInfo != null) {
                amountInput.setText(com.melvenex.swapshop.library.utils.TextUtils.getFloatPrice(walletBalanceInfo.wallet_balance));
                amountInput.setSelection(amountInput.getText().length());
            }
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.aoetech.swapshop.action.get.wallet.info".equals(action)) {
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                showWalletInfo();
            }
        } else if ("com.aoetech.swapshop.action.user.with.draw".equals(action)) {
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                // A successful withdrawal makes the cached balance stale, so wallet info is
                // requested again.
                MessageInfoManager.getInstant().getWalletInfo();
                WithDrawInfo withDrawInfo = (WithDrawInfo) intent.getSerializableExtra("with_draw_info");
            }
        } else if ("com.aoetech.swapshop.action.get.with.draw.rate".equals(action)) {
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                // Missing extras fall back to 0, which keeps the fee line hidden.
                withDrawRate = intent.getIntExtra("with_draw_rate", 0);
                withDrawTax = intent.getIntExtra("with_draw_tax", 0);
            }
        }
    }

    @Override
    protected String getBarTitle() {
        return "提现";
    }

    /**
     * Shows a one-button dialog whose message is parsed as HTML. The dialog field holds the dialog
     * so the OK button can dismiss it and then clear the reference.
     */
    private void showAlertDialog(String message) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_one_choose, null);
        TextView tv_alert_content = (TextView) view.findViewById(R.id.tt_alert_content);
        tv_alert_content.setText(Html.fromHtml(message));

        TextView btn_alert_ok = (TextView) view.findViewById(R.id.tt_alert_confirm);
        btn_alert_ok.setText("确定");
        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.show();
    }

    /**
     * Redraws the balance views from UserCache; with nothing cached, no view is touched. The
     * available-balance text replaces any fee text shown for the current amount until the next
     * edit. Empty tips leave the notice as the layout set it.
     */
    private void showWalletInfo() {
        WalletBalanceInfo walletBalanceInfo = UserCache.getInstance().getWalletBalanceInfo();
        if (walletBalanceInfo != null) {
            walletInfoView.setWalletInfo(walletBalanceInfo.wallet_balance);
            totalAmountText.setText("可提现金额 ￥" + com.melvenex.swapshop.library.utils.TextUtils.getFloatPrice(walletBalanceInfo.wallet_balance));
            if (!TextUtils.isEmpty(walletBalanceInfo.with_draw_tips)) {
                withDrawNotice.setText(walletBalanceInfo.with_draw_tips);
            }
        }
    }

    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().getWalletInfo();
        MessageInfoManager.getInstant().getWithDrawRate();
    }
}
