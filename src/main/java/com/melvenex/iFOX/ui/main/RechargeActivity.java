/*
 * Top-up screen: the user picks a preset or types an amount, chooses a payment type, and asks the
 * server for an order. The payment data that comes back is handed to the Alipay SDK, WeChat pay,
 * or a WeChat mini program, according to the returned pay_type. The amount text is turned into
 * cents by TextUtils.getPriceCents, and the button is enabled only for a nonzero value. Server
 * replies arrive as broadcasts in onAction. The order number from the recharge reply is kept, so
 * that after Alipay reports success or WeChat pay reports code 0, queryPayResult checks it, and a
 * confirmed result refreshes the wallet and closes the screen. Wallet balance and tips come from
 * UserCache and are re-requested on connect and on resume.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.BaseApplication;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewItemClickListener;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.PayResult;
import com.melvenex.iFOX.entity.PayTypeInfo;
import com.melvenex.iFOX.model.WxPayInfo;
import com.melvenex.iFOX.protobuf.RechargeItemInfo;
import com.melvenex.iFOX.protobuf.WalletBalanceInfo;
import com.melvenex.iFOX.ui.main.adapter.PayTypeAdapter;
import com.melvenex.iFOX.ui.main.adapter.RechargeInfoAdapter;
import com.melvenex.iFOX.ui.main.view.WalletInfoView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.GsonUtils;
import com.melvenex.iFOX.util.PayUtil;
import com.melvenex.swapshop.library.utils.TextUtils;
import com.melvenex.swapshop.library.utils.TextViewUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rechargeItemList;
    private RecyclerView payTypeList;
    private RechargeInfoAdapter rechargeInfoAdapter;
    private PayTypeAdapter payTypeAdapter;
    private Button rechargeButton;
    private EditText rechargeInput;
    private WalletInfoView walletInfoView;
    private TextView rechargeNotice;
    private TextView rechargeInputNotice;
    /**
     * Set on each successful recharge reply and read when querying the pay result after Alipay or
     * WeChat pay. It is null until an order has been created.
     */
    private String payOrderNo;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The header's right text opens the recharge history list.
        headerView.setRightText("充值记录");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RechargeActivity.this, RechargeListActivity.class);
                startActivity(intent);
            }
        });
        LayoutInflater.from(this).inflate(R.layout.activity_recharge, contentLayout);

        walletInfoView = (WalletInfoView) findViewById(R.id.wallet_info);
        rechargeInput = (EditText) findViewById(R.id.recharge_input);
        rechargeItemList = (RecyclerView) findViewById(R.id.recharge_item);
        payTypeList = (RecyclerView) findViewById(R.id.pay_type);
        rechargeNotice = (TextView) findViewById(R.id.recharge_notice);
        rechargeButton = (Button) findViewById(R.id.operation_recharge);
        rechargeInputNotice = (TextView) findViewById(R.id.recharge_input_notice);

        rechargeButton.setOnClickListener(this);

        // Three columns; vertical scrolling is turned off, so the preset grid does not scroll on
        // its own.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rechargeItemList.setLayoutManager(layoutManager);
        payTypeList.setLayoutManager(new LinearLayoutManager(this));
        rechargeInfoAdapter = new RechargeInfoAdapter(rechargeItemList, this);
        // Tapping a preset writes its count_item_price into the input as a formatted price and
        // moves the cursor to the end. The text watcher then updates the button.
        rechargeInfoAdapter.setListener(new RecyclerViewItemClickListener<RechargeItemInfo>() {
            @Override
            public void onItemClick(View view, int position, RechargeItemInfo info) {
                rechargeInput.setText(TextUtils.getFloatPrice(info.count_item_price));
                rechargeInput.setSelection(rechargeInput.getText().length());
            }
        });
        rechargeItemList.setAdapter(rechargeInfoAdapter);
        payTypeAdapter = new PayTypeAdapter(payTypeList, this);
        payTypeList.setAdapter(payTypeAdapter);

        TextViewUtil.setPricePoint(rechargeInput);

        rechargeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is disabled for empty text or for text whose getPriceCents value is
                // 0, and enabled otherwise.
                if (android.text.TextUtils.isEmpty(rechargeInput.getText())
                        || TextUtils.getPriceCents(rechargeInput.getText().toString()) == 0) {
                    rechargeButton.setEnabled(false);
                } else {
                    rechargeButton.setEnabled(true);
                }
            }
        });
        showPayTypes();
        showWalletInfo();
    }

    private void showWalletInfo() {
        WalletBalanceInfo walletBalanceInfo = UserCache.getInstance().getWalletBalanceInfo();
        // Without cached wallet data nothing is shown. The tips text is replaced only when the
        // cache holds non-empty recharge_tips.
        if (walletBalanceInfo != null) {
            walletInfoView.setWalletInfo(walletBalanceInfo.wallet_balance);
            if (!android.text.TextUtils.isEmpty(walletBalanceInfo.recharge_tips)) {
                rechargeNotice.setText(walletBalanceInfo.recharge_tips);
            }
        }
    }

    /**
     * Lists two fixed types, 1 for Alipay and 2 for WeChat, with Alipay preselected. Type 4, the
     * mini program, is not offered here and is handled only when the server returns it.
     */
    private void showPayTypes() {
        payTypeAdapter.clearItem();
        List<PayTypeInfo> payTypeInfos = new ArrayList<PayTypeInfo>();
        PayTypeInfo payTypeInfo = new PayTypeInfo();
        payTypeInfo.setPayName("支付宝支付");
        payTypeInfo.setPayTypeIcon(R.drawable.pay_type_ali);
        payTypeInfo.setPayType(1);
        payTypeInfos.add(payTypeInfo);

        PayTypeInfo weixinPayTypeInfo = new PayTypeInfo();
        weixinPayTypeInfo.setPayName("微信支付");
        weixinPayTypeInfo.setPayTypeIcon(R.drawable.pay_type_weixin);
        weixinPayTypeInfo.setPayType(2);
        payTypeInfos.add(weixinPayTypeInfo);
        payTypeAdapter.setSelectPayType(payTypeInfo);
        payTypeAdapter.addItems(payTypeInfos);
    }

    @Override
    public void onClick(View v) {
        if (R.id.operation_recharge == v.getId()) {
            // Sends the selected pay type and the amount in cents. The order comes back in the
            // user-recharge broadcast.
            MessageInfoManager.getInstant().userRecharge(payTypeAdapter.getSelectPayType().getPayType(),
                    TextUtils.getPriceCents(rechargeInput.getText().toString()));
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // On success the preset list is replaced and the input notice is set. A negative code
        // means a timeout, and a positive code shows the server's message.
        if ("com.aoetech.swapshop.action.get.recharge.item".equals(action)) {
            int result_code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result_code == 0) {
                List<RechargeItemInfo> rechargeItemInfos = (List<RechargeItemInfo>) intent.getSerializableExtra("recharge_item");
                rechargeInfoAdapter.clearItem();
                rechargeInfoAdapter.addItems(rechargeItemInfos);
                String rechargeInputNoticeInfo = intent.getStringExtra("recharge_input_notice");
                rechargeInputNotice.setText(rechargeInputNoticeInfo);
            } else if (result_code < 0) {
                IMUIHelper.showToast(RechargeActivity.this, "查找超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(RechargeActivity.this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.aoetech.swapshop.action.user.recharge")) {
            int result_code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result_code == 0) {
                // The pay_type in the reply picks the payment channel. The default of -1 matches
                // no branch, so no payment starts.
                int payType = intent.getIntExtra("pay_type", -1);
                final String payInfo = intent.getStringExtra("pay_info");
                payOrderNo = intent.getStringExtra("pay_order_no");
                if (payType == 1) {
                    // PayTask.payV2 blocks until Alipay returns, so it runs on a new thread. Its
                    // result map goes to the handler as message 1001 and is handled in
                    // initHandler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            Map<String, String> result = alipay.payV2(payInfo, true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = 1001;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (payType == 2) {
                    PayReq request = new PayReq();
                    // pay_info is parsed as JSON into WxPayInfo. If parsing yields null, a toast
                    // is shown instead of starting WeChat pay.
                    WxPayInfo wxPayInfo = GsonUtils.getObj(payInfo, WxPayInfo.class);
                    if (wxPayInfo == null) {
                        IMUIHelper.showToast(activity, "错误的微信支付信息");
                    } else {
                        // PayUtil fills the PayReq fields from WxPayInfo. The outcome arrives
                        // later as the wx-pay-result broadcast.
                        PayUtil.getWXPayReq(request, wxPayInfo);
                        IMUIHelper.sendWeixinPayInfo(this, request);
                    }
                } else if (payType == 4) {
                    try {
                        // For type 4, pay_info is JSON holding the mini program's origin id and
                        // page path. miniprogramType 0 is the SDK's release type. A JSON or SDK
                        // exception is only printed, with no toast.
                        JSONObject jsonObject = new JSONObject(payInfo);
                        String appId = BaseApplication.WEIXIN_APP_ID;
                        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, appId);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = jsonObject.getString("wx_mini_app_origin_id");
                        req.path = jsonObject.getString("wx_mini_app_page_url");
                        req.miniprogramType = 0;
                        wxApi.sendReq(req);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (result_code < 0) {
                IMUIHelper.showToast(RechargeActivity.this, "发送超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(RechargeActivity.this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.aoetech.swapshop.action.query.pay.result")) {
            int result_code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            // A confirmed payment shows the server's pay_result text, asks for a wallet refresh
            // and closes the screen.
            if (result_code == 0) {
                String payResult = intent.getStringExtra("pay_result");
                IMUIHelper.showToast(RechargeActivity.this, payResult);
                MessageInfoManager.getInstant().getWalletInfo();
                finish();
            } else if (result_code < 0) {
                IMUIHelper.showToast(RechargeActivity.this, "发送超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(RechargeActivity.this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.aoetech.swapshop.action.wx.pay.result")) {
            // Only code 0 from WeChat pay triggers the server-side check with the stored order
            // number; other codes are ignored.
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                MessageInfoManager.getInstant().queryPayResult(payOrderNo);
            }
        } else if ("com.aoetech.swapshop.action.get.wallet.info".equals(action)) {
            int resultCode = intent.getIntExtra("result_code", -1);
            // On success the wallet view is redrawn from the freshly cached data.
            if (resultCode == 0) {
                showWalletInfo();
            }
        }
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Handles message 1001, posted by the Alipay payment thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1001) {
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    // PayResult wraps the result map, and only its resultStatus decides the branch
                    // below.
                    PayResult payResult = new PayResult(resultMap);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

// resultStatus 为“9000”代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Even after Alipay reports success, the order is checked with the server,
                        // and that reply is what closes the screen.
                        MessageInfoManager.getInstant().queryPayResult(payOrderNo);
                    } else {
                        Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
    }

    @Override
    protected String getBarTitle() {
        return "充值";
    }

    @Override
    public void onIMServiceConnected() {
        // Presets and wallet are both fetched once the IM service is available.
        MessageInfoManager.getInstant().getRechargeItem();
        MessageInfoManager.getInstant().getWalletInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wallet is re-requested each time the screen returns to the foreground, for example
        // after a payment app closes.
        MessageInfoManager.getInstant().getWalletInfo();
    }
}
