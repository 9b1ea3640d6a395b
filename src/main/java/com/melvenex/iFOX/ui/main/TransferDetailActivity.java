/*
 * Shows one transfer's status and offers the actions that fit the viewer's role. The cached detail
 * for transferId is drawn first, then onIMServiceConnected asks the server for fresh detail.
 * Get-detail replies and replies to resend, confirm or refuse operations go through the same path.
 * The path redraws the screen, writes the detail back to LocalCache and broadcasts an update event
 * carrying transfer_id. showTransferDetail decides which action area is visible from
 * transfer_state and whether the logged-in user is the sender.
 */
package com.melvenex.iFOX.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.LocalCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.TransferAccountsDetailInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.utils.TextUtils;

public class TransferDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "transfer_id" extra, 0 when missing; used for the cache lookup, the server
     * fetch and every operation request.
     */
    private int transferId;
    private ImageView statusIconView;
    private TextView statusDesView,amountView;
    private Button confirmButton;
    private TextView resendView,refuseView,walletView,timeView;
    private LinearLayout resendLayout,confirmLayout;
    /**
     * Last detail drawn; the refuse dialog reads its to_uid_nickname, and it stays unset until a
     * non-null detail has been shown.
     */
    private TransferAccountsDetailInfo transferInfo;

    @Override
    protected void initViews() {
        super.initViews();
        // onViewReady looks up the cache with transferId, so this assignment must happen before
        // that call.
        transferId = getIntent().getIntExtra("transfer_id",0);
    }

    @Override
    protected String getBarTitle() {
        return "转账详情";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_transfer_detail,contentLayout);
        statusIconView = (ImageView) findViewById(R.id.transfer_status_icon);
        statusDesView = (TextView) findViewById(R.id.transfer_status_des);
        amountView = (TextView) findViewById(R.id.transfer_amount);
        resendView = (TextView) findViewById(R.id.transfer_message_resend);
        resendView.setOnClickListener(this);
        resendLayout = (LinearLayout) findViewById(R.id.transfer_message_resend_layout);
        confirmButton = (Button) findViewById(R.id.transfer_message_confirm);
        confirmButton.setOnClickListener(this);
        refuseView = (TextView) findViewById(R.id.transfer_message_refuse);
        refuseView.setOnClickListener(this);
        confirmLayout = (LinearLayout) findViewById(R.id.transfer_message_confirm_layout);
        walletView = (TextView) findViewById(R.id.check_wallet);
        walletView.setOnClickListener(this);
        timeView = (TextView) findViewById(R.id.transfer_time);
        // Draws cached data immediately; the server copy requested in onIMServiceConnected
        // replaces it when it arrives.
        showTransferDetail(LocalCache.getInstance().getTransferAccountsDetailInfo(transferId));
    }

    /**
     * 显示转账详情
     */
    private void showTransferDetail(TransferAccountsDetailInfo transfer) {
        // A null detail (nothing cached yet) leaves the screen as it was.
        if(transfer!=null){
            this.transferInfo = transfer;
            // All three action areas are hidden first, so redrawing after a state change does not
            // leave stale buttons from the earlier state visible.
            resendLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
            walletView.setVisibility(View.GONE);
            amountView.setText(TextUtils.getPrice(transfer.transfer_amount));
            // State 1 is shown as awaiting confirmation; the sender gets the resend area, and
            // anyone else gets the confirm/refuse area.
            if(CommonUtil.equal(transfer.transfer_state,1)){
                statusIconView.setImageResource(R.drawable.icon_transfer_status_wait);
                if(CommonUtil.equal(transfer.transfer_from_uid,UserCache.getInstance().getLoginUserId())){
                    resendLayout.setVisibility(View.VISIBLE);
                    statusDesView.setText("待确认收款");
                }else{
                    confirmLayout.setVisibility(View.VISIBLE);
                    statusDesView.setText("待"+transfer.to_uid_nickname+"确认收款");
                }
                timeView.setText("转账时间:"+DateUtil.getTime4Evaluation(transferInfo.transfer_create_time));
            }else if(CommonUtil.equal(transferInfo.transfer_state,2)){
                statusIconView.setImageResource(R.drawable.icon_transfer_status_ok);
                if(!CommonUtil.equal(transfer.transfer_from_uid,UserCache.getInstance().getLoginUserId())){
                    walletView.setVisibility(View.VISIBLE);
                    statusDesView.setText("已收钱");
                }else {
                    statusDesView.setText(transfer.to_uid_nickname+"已收钱");
                }
                timeView.setText("转账时间:"+DateUtil.getTime4Evaluation(transferInfo.transfer_create_time)+"\n收钱时间:"+DateUtil.getTime4Evaluation(transferInfo.recv_transfer_acount_time));
            }else{
                // State 3 shows the returned text with the refund time, and state 4 shows the
                // expired text; for any other state only the icon changes, and the status and time
                // texts keep whatever they held.
                if(CommonUtil.equal(transferInfo.transfer_state,3)){
                    statusDesView.setText("已退还");
                    timeView.setText("转账时间:"+DateUtil.getTime4Evaluation(transferInfo.transfer_create_time)+"\n退款时间:"+DateUtil.getTime4Evaluation(transferInfo.return_transfer_time));
                }else if(CommonUtil.equal(transferInfo.transfer_state,4)){
                    statusDesView.setText("已过期");
                    timeView.setText("转账时间:"+DateUtil.getTime4Evaluation(transferInfo.transfer_create_time));
                }
                statusIconView.setImageResource(R.drawable.icon_transfer_status_back);
            }
        }

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action,intent);
        // Both reply actions are handled the same way: draw, write back to LocalCache, then
        // broadcast update_transfer_detail_info with transfer_id.
        if(action.equals("com.aoetech.swapshop.action.get.transfer.detail")){
            // A missing result_code defaults to -1 and is treated as a timeout.
            int resultCode = intent.getIntExtra("result_code",-1);
            dismissDialog();
            if (resultCode == 0) {
                TransferAccountsDetailInfo transfer = (TransferAccountsDetailInfo) intent.getSerializableExtra("transfer_detail");
                showTransferDetail(transfer);
                // The cache is updated with the server copy, so the next open of this screen
                // starts from the latest state.
                LocalCache.getInstance().updateTransferAccountsDetailInfo(transfer);
                Intent updateIntent = new Intent("com.aoetech.swapshop.action.update_transfer_detail_info");
                updateIntent.putExtra("transfer_id",transfer.transfer_id);
                IMUIHelper.sendEvent(updateIntent,this);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }else if(action.equals("com.aoetech.swapshop.action.operation_transfer")){
            // Replies to the resend, confirm and refuse operations carry the updated detail, so
            // the screen redraws in its new state.
            int resultCode = intent.getIntExtra("result_code",-1);
            dismissDialog();
            if (resultCode == 0) {
                TransferAccountsDetailInfo transfer = (TransferAccountsDetailInfo) intent.getSerializableExtra("transfer_detail");
                showTransferDetail(transfer);
                LocalCache.getInstance().updateTransferAccountsDetailInfo(transfer);
                Intent updateIntent = new Intent("com.aoetech.swapshop.action.update_transfer_detail_info");
                updateIntent.putExtra("transfer_id",transfer.transfer_id);
                IMUIHelper.sendEvent(updateIntent,this);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Fetches fresh detail once the service connection exists; the reply arrives as the
        // get.transfer.detail action.
        MessageInfoManager.getInstant().getTransferDetail(transferId);
    }

    @Override
    public void onClick(View v) {
        int id =  v.getId();
        // Resend asks for confirmation first, then sends operation type 3.
        if(R.id.transfer_message_resend==id){
            UIAlertDialog.DividerIOSBuilder builder = new UIAlertDialog.DividerIOSBuilder(this);
            ((UIAlertDialog.DividerIOSBuilder) ((UIAlertDialog.DividerIOSBuilder) ((UIAlertDialog.DividerIOSBuilder)((UIAlertDialog.DividerIOSBuilder)builder.setMessage("是否重发此条转账消息").setMessageTextColorResource(R.color.gray_c5)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButtonTextColorResource(R.color.dialog_color)).setPositiveButton("重发", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MessageInfoManager.getInstant().operationTransfer(3,transferId);
                }
            })).setMinHeight(CommonUtil.dip2px(100,TransferDetailActivity.this)))
                    .setPositiveButtonTextColorResource(R.color.dialog_color)).create().setDimAmount(0.6f).show();
        }else if(R.id.transfer_message_confirm==id){
            // Confirm sends operation type 1 straight away, without a dialog.
            MessageInfoManager.getInstant().operationTransfer(1,transferId);
        }else if(R.id.check_wallet==id){
            startActivity(new Intent(this,WalletInfoActivity.class));
        }else if(R.id.transfer_message_refuse==id){
            // Refuse asks for confirmation, naming the nickname from transferInfo, then sends
            // operation type 2.
            UIAlertDialog.DividerIOSBuilder builder = new UIAlertDialog.DividerIOSBuilder(this);
            ((UIAlertDialog.DividerIOSBuilder) ((UIAlertDialog.DividerIOSBuilder)  ((UIAlertDialog.DividerIOSBuilder)  ((UIAlertDialog.DividerIOSBuilder)builder.setMessage("是否退还"+transferInfo.to_uid_nickname+"的转账").setMessageTextColorResource(R.color.gray_c5)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setNegativeButtonTextColorResource(R.color.dialog_color)).setPositiveButton("退还", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MessageInfoManager.getInstant().operationTransfer(2,transferId);
                }
            })).setMinHeight(CommonUtil.dip2px(100,TransferDetailActivity.this)))
                    .setPositiveButtonTextColorResource(R.color.dialog_color)).create().setDimAmount(0.6f).show();
        }
    }
}
