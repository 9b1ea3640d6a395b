/*
 * Collects the amount, packet count, mode and greeting for a cash red envelope sent to a chat
 * contact or group, then runs the order-and-pay flow for it. Every text change in the amount or
 * count fields goes through updateCommitButton, which checks the input, stores totalAmount and
 * packetCount in cents and units, and sets canCommit. A tap on the commit button builds an
 * AliEnvelopeDetailInfo from those fields and sends it through MessageInfoManager. Replies come
 * back to onAction as actions, in order: an order reply opens a password dialog, the password
 * reply starts a payment result query, and that reply ends the screen.
 */
package com.melvenex.iFOX.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.PayResult;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.AliEnvelopeInfo;
import com.melvenex.iFOX.protobuf.GroupEnvelopeReceiverList;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.PrePayInfo;
import com.melvenex.iFOX.ui.main.view.PasswordInputEdt;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.utils.Md5Helper;
import com.melvenex.swapshop.library.utils.TextViewUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconEditText;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.Map;

public class SendEnvelopeActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    private ImageView selectUserIcon;
    private EmojiconEditText moneyCountInput;
    private EmojiconEditText packetCountInput;
    private TextView typeNoticeText;
    private TextView typeChangeText;
    private EmojiconTextView canGetUserText;
    private LinearLayout selectUserCanGetLayout;
    private TextView groupUserCountText;
    private LinearLayout groupInfoLayout;
    private EmojiconEditText noticeInput;
    private TextView totalMoneyText;
    private Button commitButton;
    /**
     * Set only by updateCommitButton and read by onClick, so the commit button does nothing until
     * the current input has passed every check.
     */
    private boolean canCommit = false;
    /**
     * 2 means random split amounts and 1 means a fixed amount per packet, going by the texts in
     * showEnvelopeMode; sent as envelope_mode unchanged.
     */
    private int envelopeMode = 2;
    private RecentContact recentContact;
    /**
     * An empty list means the whole group may claim, as showSelectedMembers displays it; it is
     * replaced by the list returned from the member picker.
     */
    private ArrayList<GroupMemberUserInfo> selectedMembers = new ArrayList<GroupMemberUserInfo>();
    private TextView moneyCountNotice;
    /**
     * Amount in cents sent as envelope_total_amount: the entered amount in random or one-to-one
     * mode, or count times the entered amount in fixed mode.
     */
    private int totalAmount = 0;
    /**
     * Changed only in the group branch of updateCommitButton, so a one-to-one envelope keeps the
     * starting value of 1.
     */
    private int packetCount = 1;
    private View splitView;
    private TextView moneyCountTitle;

    @Override
    protected void initViews() {
        super.initViews();
        // The contact passed by the caller decides every later branch: type 0 is treated as a
        // one-to-one chat and type 1 as a group.
        recentContact = (RecentContact) getIntent().getSerializableExtra("recent_contact");
        if (recentContact == null) {
            // Without a contact there is nothing to send to, so the screen shows an error toast
            // and closes at once.
            headerHidden = true;
            IMUIHelper.showToast(this, "错误的发红包信息");
            finish();
        }
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The layout is inflated into contentLayout, which comes from the base activity, instead
        // of being set with setContentView.
        LayoutInflater.from(this).inflate(R.layout.activity_send_envelope, contentLayout);
        moneyCountTitle = (TextView) findViewById(R.id.ali_red_packet_money_count_title);
        selectUserIcon = (ImageView) findViewById(R.id.ali_red_packet_money_select_user);
        moneyCountInput = (EmojiconEditText) findViewById(R.id.ali_red_packet_money_count);
        packetCountInput = (EmojiconEditText) findViewById(R.id.ali_red_packet_count);
        typeNoticeText = (TextView) findViewById(R.id.ali_red_packet_type_notice);
        typeChangeText = (TextView) findViewById(R.id.ali_red_packet_type_change);
        canGetUserText = (EmojiconTextView) findViewById(R.id.ali_red_packet_can_get_user);
        selectUserCanGetLayout = (LinearLayout) findViewById(R.id.ali_red_packet_select_user_can_get);
        groupUserCountText = (TextView) findViewById(R.id.ali_red_packet_group_user_count);
        groupInfoLayout = (LinearLayout) findViewById(R.id.ali_red_packet_group_info);
        noticeInput = (EmojiconEditText) findViewById(R.id.ali_red_packet_notice);
        totalMoneyText = (TextView) findViewById(R.id.ali_red_packet_total_money);
        commitButton = (Button) findViewById(R.id.ali_red_packet_commit);
        moneyCountNotice = (TextView) findViewById(R.id.ali_red_packet_money_count_notice);
        splitView = findViewById(R.id.ali_red_packet_split);
        typeChangeText.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        selectUserCanGetLayout.setOnClickListener(this);
        // Both inputs share this activity as watcher, so a change in either one checks the whole
        // form again.
        moneyCountInput.addTextChangedListener(this);
        packetCountInput.addTextChangedListener(this);
        // One-to-one chats hide the group row and the member picker icon; groups show the group
        // row and the member count taken from the cached group info.
        if (recentContact.getRecentContactType() == 0) {
            groupInfoLayout.setVisibility(View.GONE);
            selectUserIcon.setVisibility(View.GONE);
            splitView.setVisibility(View.VISIBLE);
        } else if (recentContact.getRecentContactType() == 1) {
            groupInfoLayout.setVisibility(View.VISIBLE);
            selectUserIcon.setVisibility(View.GONE);
            splitView.setVisibility(View.GONE);
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo != null) {
                groupUserCountText.setText("群人数" + groupInfo.group_member_lists.member_user_infos.size() + "人");
            }
        }
        // Passes the amount field to TextViewUtil.setPricePoint before the first check, so the
        // field is set up for price input when updateCommitButton first reads it.
        TextViewUtil.setPricePoint(moneyCountInput);
        // Runs once at start so the mode texts and commit state match the default random mode
        // before any input.
        showEnvelopeMode();
        updateCommitButton();
    }

    @Override
    protected int getHeaderStyle() {
        return 2;
    }

    @Override
    public void onClick(View v) {
        // Three clickable views share this handler, and the view id picks the branch.
        int id = v.getId();
        if (R.id.ali_red_packet_commit == id) {
            if (canCommit) {
                sendEnvelope();
            }
        } else if (R.id.ali_red_packet_select_user_can_get == id) {
            // The picker gets the cached group and the current selection; it opens only when the
            // group is in the cache, and its result comes back under request code 2003.
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo != null) {
                Intent i = new Intent(this, SelectGroupMemberActivity.class);
                i.putExtra("group_info", groupInfo);
                i.putExtra("select_group_member", selectedMembers);
                i.putExtra("operation_type", 1);
                startActivityForResult(i, 2003);
            }
        } else if (R.id.ali_red_packet_type_change == id) {
            // 改变类型
            if (envelopeMode == 2) {
                // Switching mode changes how the same typed amount is read, so showEnvelopeMode
                // also runs the commit check again.
                envelopeMode = 1;
            } else {
                envelopeMode = 2;
            }
            showEnvelopeMode();
        }
    }

    /**
     * Sets the mode hint, the switch label and the amount title for the current mode. In random
     * mode the title changes to the total only for groups. In fixed mode the title always says the
     * amount is per packet.
     */
    private void showEnvelopeMode() {
        if (envelopeMode == 2) {
            typeNoticeText.setText("每个人抽到的金额随机,");
            typeChangeText.setText("改为普通红包");
            if (recentContact.getRecentContactType() == 1)
                moneyCountTitle.setText("总金额");
        } else {
            typeNoticeText.setText("每个人收到固定金额,");
            typeChangeText.setText("改为随机红包");
            moneyCountTitle.setText("单个金额");
        }
        updateCommitButton();
    }

    /**
     * Shows either the whole-group label or a comma-joined list of the chosen members. A member
     * without a display name is shown by uid, so a blank name never leaves a gap between commas.
     */
    private void showSelectedMembers() {
        if (selectedMembers.isEmpty()) {
            selectUserIcon.setVisibility(View.GONE);
            canGetUserText.setText("群内所有人");
        } else {
            selectUserIcon.setVisibility(View.VISIBLE);
            String showName = "";
            for (GroupMemberUserInfo info : selectedMembers) {
                // The comma goes in before each name except the first, so three members give
                // "a,b,c" with no comma at the end.
                if (!TextUtils.isEmpty(showName)) {
                    showName += ",";
                }
                String memberShowName = IMUIHelper.getGroupMemberShowName(info);
                if (!TextUtils.isEmpty(memberShowName)) {
                    showName = showName + memberShowName;
                } else {
                    showName = showName + info.member_uid;
                }
            }
            canGetUserText.setText(showName);
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only this callback of the watcher does work, so the check runs once per edit after the text
     * has changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateCommitButton();
    }

    /**
     * Checks the form from scratch on each call and sets the button background, the total label,
     * the notice line, canCommit and the stored amount and count. Every failing branch sets
     * canCommit to false, so no stale true stays after an edit makes the input invalid.
     */
    private void updateCommitButton() {
        String moneyText = moneyCountInput.getText().toString();
        if (TextUtils.isEmpty(moneyText)) {
            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
            totalMoneyText.setText("¥0.00");
            canCommit = false;
            moneyCountNotice.setText("");
        } else {
            // A value that cannot be parsed stays 0 and ends in the same disabled state as an
            // empty field.
            double moneyCount = 0;
            try {
                moneyCount = Double.valueOf(moneyText);
            } catch (Exception e) {

            }
            // Setting the field to empty fires afterTextChanged again, and that nested call takes
            // the empty branch and disables the button.
            if (moneyCount >= 1000000) {
                // 超过1百万
                IMUIHelper.showToast(this, "红包不能超过1百万元！");
                moneyCountInput.setText("");
            } else {
                // The amount in yuan is turned into whole cents with rounding, for example "12.34"
                // gives 1234, so floating error in the double does not drop a cent.
                int cents = (int) Math.round(moneyCount * 100);
                // Amounts under half a cent, such as "0.004", round to 0 and are treated like an
                // empty field.
                if (cents == 0) {
                    commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                    totalMoneyText.setText("¥0.00");
                    canCommit = false;
                    moneyCountNotice.setText("");
                } else {
                    // Only groups need a packet count; one-to-one envelopes go to the last branch
                    // and use the amount as is.
                    if (recentContact.getRecentContactType() == 1) {
                        String packetCountText = packetCountInput.getText().toString();
                        if (TextUtils.isEmpty(packetCountText)) {
                            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                            // The total label still shows the amount here, but the button stays
                            // disabled until a count is typed.
                            totalMoneyText.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(cents));
                            canCommit = false;
                            moneyCountNotice.setText("");
                        } else {
                            int count = 0;
                            try {
                                count = Integer.parseInt(packetCountText);
                            } catch (Exception ex) {

                            }
                            // The count is stored before it is checked, so an unparsable count
                            // leaves packetCount at 0 while the button is disabled.
                            packetCount = count;
                            if (count == 0) {
                                commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                                totalMoneyText.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(cents));
                                canCommit = false;
                                moneyCountNotice.setText("");
                            } else {
                                // In random mode the typed amount is the total to be split among
                                // the packets.
                                if (envelopeMode == 2) {
                                    totalAmount = cents;
                                    // Every packet needs at least one cent, so the count may not
                                    // be higher than the total in cents: 5 packets for "0.03" is 5
                                    // > 3 and is refused.
                                    if (count > cents) {
                                        commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                                        totalMoneyText.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(cents));
                                        canCommit = false;
                                        moneyCountNotice.setText("每个红包不得少于0.01元");
                                    } else {
                                        commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
                                        totalMoneyText.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(cents));
                                        canCommit = true;
                                        moneyCountNotice.setText("");
                                    }
                                } else {
                                    // In fixed mode the typed amount is per packet, so the total
                                    // is count times cents, worked out as a long to keep the
                                    // product from overflowing int; for example 10 packets at
                                    // "0.50" gives 500 cents.
                                    long total = (long) count * cents;
                                    // 100000000 cents is one million yuan, the same cap that the
                                    // amount field enforces by itself.
                                    if (total >= 100000000L) {
                                        commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                                        totalMoneyText.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(cents));
                                        canCommit = false;
                                        moneyCountNotice.setText("红包不能超过1百万元！");
                                    } else {
                                        totalAmount = (int) total;
                                        commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
                                        totalMoneyText.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(totalAmount));
                                        canCommit = true;
                                        moneyCountNotice.setText("");
                                    }
                                }
                            }
                        }
                    } else {
                        // One-to-one envelope: the typed amount is the whole total and packetCount
                        // keeps its value.
                        totalMoneyText.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(cents));
                        commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
                        moneyCountNotice.setText("");
                        totalAmount = cents;
                        canCommit = true;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2003 is the request code used when the member picker was opened; a reply without extras
        // leaves the selection as it was.
        if (requestCode == 2003 && data != null && data.getExtras() != null) {
            // 选择群人员后的回调
            selectedMembers = (ArrayList<GroupMemberUserInfo>) data.getSerializableExtra("select_group_member");
            showSelectedMembers();
            // Setting the count text already triggers afterTextChanged; the explicit call checks
            // the form once more. If the new selection is empty, the typed count stays as it was.
            if (selectedMembers.size() > 0) {
                packetCountInput.setText("" + selectedMembers.size());
                updateCommitButton();
            }
        }
    }

    @Override
    protected String getBarTitle() {
        return "发零钱红包";
    }

    /**
     * Builds the envelope from the fields that updateCommitButton last stored, so it relies on
     * canCommit having been checked first. The reply arrives later in onAction, not as a return
     * value.
     */
    private void sendEnvelope() {
        String notice = noticeInput.getText().toString();
        if (TextUtils.isEmpty(notice)) {
            // An empty greeting is replaced by a default blessing line.
            notice = "恭喜发财，大吉大利";
        }
        final AliEnvelopeInfo aliEnvelopeInfo = new AliEnvelopeInfo.Builder()
                .envelope_desc(notice)
                .envelope_owner_uid(UserCache.getInstance().getLoginUserId())
                .pay_type(1)
                .build();
        // Only the uids of the chosen members are sent; an empty list goes out when the whole
        // group may claim.
        final ArrayList<Integer> groupMembers = new ArrayList<>();
        for (GroupMemberUserInfo info : selectedMembers) {
            groupMembers.add(info.member_uid);
        }
        final GroupEnvelopeReceiverList receiverList = new GroupEnvelopeReceiverList.Builder()
                .group_envelope_receivers(groupMembers)
                .build();
        final AliEnvelopeDetailInfo aliEnvelopeDetailInfo = new AliEnvelopeDetailInfo.Builder()
                .envelope_info(aliEnvelopeInfo)
                .envelope_count(packetCount)
                .envelope_type(recentContact.getRecentContactType() == 0 ? 1 : 2)
                .envelope_mode(envelopeMode)
                .envelope_total_amount(totalAmount)
                .group_envelope_receiver_list(receiverList)
                .envelope_receiver(recentContact.getContactId())
                .build();
        MessageInfoManager.getInstant().sendRedPacket(aliEnvelopeDetailInfo);
        // The progress dialog stays up until one of the reply actions in onAction dismisses it.
        showDialog("", "", false);
    }

    @Override
    public void onAction(String action, final Intent data) {
        super.onAction(action, data);
        if (action.equals("com.aoetech.swapshop.action.send.red.packet")) {
            int resultCode = data.getIntExtra("result_code", -1);
            dismissDialog();
            // Success here only means the order was created; the money moves after the password is
            // entered in the dialog opened with the returned prepay info.
            if (resultCode == 0) {
                // 红包下单成功， 弹出支付密码框
                PrePayInfo prePayInfo = (PrePayInfo) data.getSerializableExtra("prepay_info");
                if (prePayInfo != null) {
                    showPasswordDialog(prePayInfo);
                } else {
                    IMUIHelper.showToast(this, "生成订单失败");
                }
            } else if(resultCode == 1217){
                UIAlertDialog dialog = new UIAlertDialog.DividerIOSBuilder(this)
                        .setMessage("您还没有设置支付密码")
                        .setMessageTextColorResource(R.color.gray_c5)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButtonTextColorResource(R.color.gray_c7)
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                IMUIHelper.jumpToSettingWalletPassword(activity);
                            }
                        })
                        .setMinHeight(CommonUtil.dip2px(100, this))
                        .setPositiveButtonTextColorResource(R.color.dialog_color)
                        .create();
                dialog.setDimAmount(0.6f);
                dialog.show();
            }else if (resultCode < 0) {
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, data.getStringExtra("result_string"));
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.pay.info")) {
            int resultCode = data.getIntExtra("result_code", -1);
            dismissDialog();
            // Success stores the order number so the query reply and the handler below can refer
            // to it, then asks for the payment result and shows progress again.
            if (resultCode == 0) {
                data.getIntExtra("pay_type", -1);
                data.getStringExtra("pay_info");
                payOrderNo = data.getStringExtra("pay_order_no");
                MessageInfoManager.getInstant().queryPayResult(payOrderNo);
                showDialog();
            } else if (resultCode == 1218) {
                UIAlertDialog dialog = new UIAlertDialog.DividerIOSBuilder(this)
                        .setMessage("支付密码错误，请重试")
                        .setMessageTextColorResource(R.color.gray_c5)
                        .setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(SendEnvelopeActivity.this, AuthPhoneActivity.class);
                                intent.putExtra("auth_phone_type", 3);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButtonTextColorResource(R.color.dialog_color)
                        .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry calls sendEnvelope, so a new envelope order is sent
                                // instead of reopening the password dialog for the earlier prepay
                                // info.
                                sendEnvelope();
                            }
                        })
                        .setMinHeight(CommonUtil.dip2px(100, this))
                        .setPositiveButtonTextColorResource(R.color.dialog_color)
                        .create();
                dialog.setDimAmount(0.6f);
                dialog.show();
            }else if (resultCode < 0) {
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, data.getStringExtra("result_string"));
            }
        } else if (action.equals("com.aoetech.swapshop.action.query.pay.result")) {
            int resultCode = data.getIntExtra("result_code", -1);
            dismissDialog();
            // A confirmed payment shows the returned result text and closes the screen; other
            // codes keep it open so the user can try again.
            if (resultCode == 0) {
                IMUIHelper.showToast(this, data.getStringExtra("pay_result"));
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, data.getStringExtra("result_string"));
            }
        }
    }

    /**
     * Held in a field because the input and close listeners built in showPasswordDialog must
     * dismiss the same dialog that is created later in that method.
     */
    private Dialog passwordDialog;
    private String payOrderNo;

    /**
     * Shows a centred dialog 270dp wide with the order total from the prepay info and a password
     * field. When the last digit is typed, the dialog closes and the MD5 hash of the password is
     * sent with the prepay info, so the plain password is not passed on.
     */
    private void showPasswordDialog(final PrePayInfo prePayInfo) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_transfer_password, contentLayout, false);
        TextView title = (TextView) view.findViewById(R.id.password_title);
        title.setText("零钱红包");
        PasswordInputEdt edt = (PasswordInputEdt) view.findViewById(R.id.transfer_password);
        edt.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String result) {
                passwordDialog.dismiss();
                // The first argument 3 is passed to getPayInfo as is; the reply comes back in
                // onAction as the get-pay-info action.
                MessageInfoManager.getInstant().getPayInfo(3, prePayInfo, Md5Helper.encode(result));
                showDialog();
            }
        });
        TextView tip = (TextView) view.findViewById(R.id.transfer_title);
        tip.setText("红包");
        ImageView closeIcon = (ImageView)view.findViewById(R.id.close);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
            }
        });
        TextView transferAmount = (TextView) view.findViewById(R.id.transfer_amount);
        transferAmount.setText(com.melvenex.swapshop.library.utils.TextUtils.getFloatPrice(prePayInfo.total_fee));
        passwordDialog = new Dialog(this, R.style.DialogTheme);
        passwordDialog.setContentView(view);
        Window window = passwordDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = CommonUtil.dip2px(270, this);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The keyboard is asked for before the dialog is shown, so the user can type the password
        // at once.
        edt.showKeybord();
        passwordDialog.show();
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Replaces the base handler with one that reads message 1001 as a map of payment result
        // fields wrapped in PayResult.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001: {
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();

                        // Only a status of exactly "9000" counts as success; any other status or a
                        // null one shows a failure toast and sends no query.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 支付成功
                            IMUIHelper.showToast(SendEnvelopeActivity.this, "支付成功", Toast.LENGTH_SHORT);
                            // 查询红包的结果
                            MessageInfoManager.getInstant().queryPayResult(payOrderNo);
                        } else {
                            // 支付失败
                            IMUIHelper.showToast(SendEnvelopeActivity.this, "支付失败", Toast.LENGTH_SHORT);
                        }
                        break;
                    }
                }
            }
        };
    }
}
