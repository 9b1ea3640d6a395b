/*
 * Runs the send-money-to-a-friend flow as a chain of asynchronous requests. Confirming the amount
 * sends transferAccounts. A successful reply stores prePayInfo and opens the password dialog.
 * Finishing the password entry sends getPayInfo with the MD5 of the typed password. A successful
 * pay reply triggers queryPayResult. A successful query closes this screen and opens
 * TransferResultActivity. Each reply arrives in onAction as a named action with a result_code. The
 * fields prePayInfo, amountInput, noticeView and nameView carry state between these steps.
 */
package com.melvenex.iFOX.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.PrePayInfo;
import com.melvenex.iFOX.protobuf.TransferAccountsDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.view.PasswordInputEdt;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.utils.Md5Helper;
import com.melvenex.swapshop.library.utils.TextViewUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class TransferActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled only by a successful get.transfer.account reply and read by the password dialog's
     * getPayInfo call, so it is null until the first transfer request succeeds.
     */
    private PrePayInfo prePayInfo;
    /**
     * Recipient id from the "user_id" extra, 0 when the extra is missing; used for the cache
     * lookup and as transfer_to_uid.
     */
    private int userId;
    private ImageView avatarView;
    private EmojiconTextView nameView;
    private EditText amountInput;
    /**
     * noticeView holds the note text sent as transfer_desc; addNoticeView opens the note dialog
     * and its label switches between add and edit depending on whether a note exists.
     */
    private TextView noticeView,addNoticeView;
    /**
     * Both dialogs are rebuilt on every show; they are fields so the listeners created inside them
     * can dismiss the current instance.
     */
    private Dialog noticeDialog,passwordDialog;
    private Button confirmButton;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        userId = getIntent().getIntExtra("user_id", 0);
        LayoutInflater.from(this).inflate(R.layout.activity_transfer, contentLayout);
        avatarView = (ImageView) findViewById(R.id.transfer_user_icon);
        nameView = (EmojiconTextView) findViewById(R.id.transfer_user_name);
        amountInput = (EditText) findViewById(R.id.transfer_input);
        noticeView = (TextView) findViewById(R.id.transfer_notice);
        addNoticeView = (TextView) findViewById(R.id.add_transfer_notice);
        confirmButton = (Button) findViewById(R.id.transfer_confirm);
        confirmButton.setOnClickListener(this);
        addNoticeView.setOnClickListener(this);
        // Keeps the confirm button enabled only for a non-empty amount whose getPriceCents value
        // is not 0, so typing a zero amount disables it again.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(amountInput.getText())||com.melvenex.swapshop.library.utils.TextUtils.getPriceCents(amountInput.getText().toString())==0){
                    confirmButton.setEnabled(false);
                }else{
                    confirmButton.setEnabled(true);
                }
            }
        });
        TextViewUtil.setPricePoint(amountInput);
        // The name set here is reused later for the password dialog title and the result screen
        // extra.
        showUserInfo();
    }

    /**
     * 显示收款人头像和昵称
     */
    private void showUserInfo() {
        // Reads only the local cache; if the user is not cached, the avatar and name keep their
        // layout defaults and nothing is fetched.
        UserInfo userInfo = UserCache.getInstance().getUserInfo(userId);
        if (userInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(this,avatarView, userInfo.icon, R.drawable.tt_default_user, false);
            nameView.setText(userInfo.nickname);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.add_transfer_notice == id) {
            showNoticeDialog();
        } else if (R.id.transfer_confirm == id) {
            // Only emptiness is checked here; a zero amount is blocked earlier because the text
            // watcher disables the button.
            if (!TextUtils.isEmpty(amountInput.getText())) {
                // Amount goes through getPriceCents, the note comes from noticeView, and the
                // sender is the logged-in user.
                TransferAccountsDetailInfo transferInfo = new TransferAccountsDetailInfo.Builder()
                        .transfer_amount(com.melvenex.swapshop.library.utils.TextUtils.getPriceCents(amountInput.getText()
                                .toString())).transfer_desc(noticeView.getText().toString())
                        .transfer_from_uid(UserCache.getInstance().getLoginUserId())
                        .transfer_to_uid(userId).build();
                // The reply comes back later as the get.transfer.account action handled in
                // onAction.
                MessageInfoManager.getInstant().transferAccounts(transferInfo);
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action,intent);
        if (action.equals("com.aoetech.swapshop.action.get.transfer.account")) {
            // A missing result_code defaults to -1, which lands in the negative-code timeout
            // branch.
            int resultCode = intent.getIntExtra("result_code",-1);
            // Called before branching so it runs for every outcome of the reply.
            dismissDialog();
            if (resultCode == 0) {
                // Must be stored before showPasswordDialog, whose input listener passes it to
                // getPayInfo.
                prePayInfo = (PrePayInfo) intent.getSerializableExtra("prepay_info");
                showPasswordDialog();
            }else if(resultCode==1217){
                UIAlertDialog.DividerIOSBuilder builder = new UIAlertDialog.DividerIOSBuilder(this);
                ((UIAlertDialog.DividerIOSBuilder) ((UIAlertDialog.DividerIOSBuilder) ((UIAlertDialog.DividerIOSBuilder)((UIAlertDialog.DividerIOSBuilder)builder.setMessage("您还没有设置支付密码").setMessageTextColorResource(R.color.gray_c5)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButtonTextColorResource(R.color.gray_c7)).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IMUIHelper.jumpToSettingWalletPassword(activity);
                    }
                })).setMinHeight(CommonUtil.dip2px(100,TransferActivity.this)))
                        .setPositiveButtonTextColorResource(R.color.dialog_color)).create().setDimAmount(0.6f).show();
            }else if (resultCode < 0) {
                // Negative codes, including the -1 default, are shown as a timeout.
                IMUIHelper.showToast(this, "查找超时" + getString(R.string.time_out));
            } else {
                // Any other non-zero code shows the server's result_string.
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.pay.info")) {
            int resultCode = intent.getIntExtra("result_code",-1);
            dismissDialog();
            if (resultCode == 0) {
                // The order number from the pay reply is queried, and the outcome returns as the
                // query.pay.result action.
                String orderNo = intent.getStringExtra("pay_order_no");
                MessageInfoManager.getInstant().queryPayResult(orderNo);
            }else if(resultCode==1218){
                UIAlertDialog.DividerIOSBuilder builder = new UIAlertDialog.DividerIOSBuilder(this);
                ((UIAlertDialog.DividerIOSBuilder) ((UIAlertDialog.DividerIOSBuilder)((UIAlertDialog.DividerIOSBuilder)((UIAlertDialog.DividerIOSBuilder)builder.setMessage("支付密码错误，请重试").setMessageTextColorResource(R.color.gray_c5)
                .setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The forgotten-password button opens AuthPhoneActivity with
                        // auth_phone_type 3.
                        Intent intent = new Intent(TransferActivity.this, AuthPhoneActivity.class);
                        intent.putExtra("auth_phone_type", 3);
                        startActivity(intent);
                    }
                }).setNegativeButtonTextColorResource(R.color.dialog_color)).setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry restarts from transferAccounts rather than reopening the password
                        // dialog, so a fresh get.transfer.account reply replaces prePayInfo before
                        // the password is asked again.
                        if (!TextUtils.isEmpty(amountInput.getText())) {
                            TransferAccountsDetailInfo transferInfo = new TransferAccountsDetailInfo.Builder()
                                    .transfer_amount(com.melvenex.swapshop.library.utils.TextUtils.getPriceCents(amountInput.getText()
                                            .toString())).transfer_desc(noticeView.getText().toString())
                                    .transfer_from_uid(UserCache.getInstance().getLoginUserId())
                                    .transfer_to_uid(userId).build();
                            MessageInfoManager.getInstant().transferAccounts(transferInfo);
                        }
                    }
                })).setMinHeight(CommonUtil.dip2px(100,TransferActivity.this)))
                        .setPositiveButtonTextColorResource(R.color.dialog_color)).create().setDimAmount(0.6f).show();
            } else if (resultCode < 0) {
                // Negative codes are shown as a send timeout.
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.aoetech.swapshop.action.query.pay.result")) {
            int resultCode = intent.getIntExtra("result_code",-1);
            dismissDialog();
            if (resultCode == 0) {
                // Success shows pay_result as a toast, closes this screen and opens the result
                // screen.
                IMUIHelper.showToast(this,intent.getStringExtra("pay_result"));
                finish();
                Intent transferIntent = new Intent(this,TransferResultActivity.class);
                // The views are still readable after finish(), so the extras take the amount
                // exactly as typed (not converted to cents) and the displayed recipient name.
                transferIntent.putExtra("transfer_amount",amountInput.getText().toString());
                transferIntent.putExtra("transfer_name",nameView.getText().toString());
                startActivity(transferIntent);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }

    @Override
    protected String getBarTitle() {
        return "转账给朋友";
    }

    /**
     * 输入转账说明dialog
     */
    private void showNoticeDialog() {
        // Inflated against contentLayout without attaching, so the layout params resolve while the
        // dialog owns the view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_transfer_notice_input, contentLayout, false);
        final EditText noticeEdit = (EditText) view.findViewById(R.id.transfer_notice);
        // The note dialog opens with the current note, and the cursor is placed at its end.
        noticeEdit.setText(noticeView.getText());
        noticeEdit.setSelection(noticeView.getText().length());
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the edited text back and relabels the link: "添加转账说明" (add a transfer
                // note) when empty, "修改" (edit) otherwise, so a cleared note restores the add
                // label.
                noticeView.setText(noticeEdit.getText());
                if(TextUtils.isEmpty(noticeEdit.getText())){
                    addNoticeView.setText("添加转账说明");
                }else{
                    addNoticeView.setText("修改");
                }
                noticeDialog.dismiss();
            }
        });
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        // Each call creates a new dialog and overwrites the field, which the confirm and cancel
        // listeners read when clicked.
        noticeDialog = new Dialog(this, R.style.DialogTheme);
        noticeDialog.setContentView(view);
        Window window = noticeDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Fixed 270×165 dp window, centered.
        params.width = CommonUtil.dip2px(270, this);
        params.height = CommonUtil.dip2px(165, this);
        window.setAttributes(params);
        noticeDialog.show();
    }

    /**
     * 输入交易密码
     */
    private void showPasswordDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_transfer_password, contentLayout, false);
        PasswordInputEdt edt = (PasswordInputEdt) view.findViewById(R.id.transfer_password);
        edt.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String content) {
                // Fires when password entry is complete; the dialog is closed first, then the MD5
                // hash of the entered password is sent with the stored prePayInfo, and the reply
                // arrives as get.pay.info.
                passwordDialog.dismiss();
                MessageInfoManager.getInstant().getPayInfo(3, prePayInfo, Md5Helper.encode(content));

            }
        });
        TextView toWho  = ((TextView) view.findViewById(R.id.transfer_title));
        // The title is built from the recipient name shown on this screen.
        toWho.setText("向"+nameView.getText()+"转账");
        ((ImageView) view.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });
        TextView amount = (TextView) view.findViewById(R.id.transfer_amount);
        // Shows the amount as typed, not the converted cents value.
        amount.setText(amountInput.getText());
        passwordDialog = new Dialog(this, R.style.DialogTheme);
        passwordDialog.setContentView(view);
        Window window = passwordDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = CommonUtil.dip2px(270, this);
        // Width fixed at 270 dp while the height follows the content.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        passwordDialog.show();
        // The keyboard is requested only after show(), so the input already sits in a visible
        // window.
        edt.showKeybord();
    }
}
