/*
 * Builds the screen where the user composes an Alipay red packet for a one-to-one or group
 * conversation, pays for it and waits for the server to confirm it. Every edit to the amount or
 * count fields, and every mode toggle, runs updateCommitButton, which validates the input and
 * stores the amount in cents, the packet count and the canCommit flag. On commit those stored
 * values are sent through MessageInfoManager, and the results come back through onAction as
 * broadcast actions in a fixed chain: red packet sent with prepay info, then pay info fetched,
 * then the Alipay PayTask runs on a worker thread, then the handler asks for the pay result, then
 * the screen closes.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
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
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.utils.TextViewUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconEditText;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 创建发红包页面
 */
public class SendAliRedPacketActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    @Override
    protected void initViews() {
        super.initViews();
        // The rest of the screen reads recentContact, so when the intent carries no contact the
        // header is hidden, an error toast is shown and the activity finishes.
        recentContact = (RecentContact) getIntent().getSerializableExtra("recent_contact");
        if (recentContact == null) {
            headerHidden = true;
            IMUIHelper.showToast(this, "错误的发红包信息");
            finish();
        }
    }

    @Override
    protected int getHeaderStyle() {
        return 2;
    }

    @Override
    protected String getBarTitle() {
        return "发支付宝红包";
    }

    @Override
    protected void onViewReady(Bundle params) {
        // The layout is inflated into contentLayout, which comes from BaseActivity. The text
        // watchers on the two numeric fields keep validation current as the user types.
        headerSplit.setVisibility(View.GONE);
        LayoutInflater.from(this).inflate(R.layout.activity_send_ali_red_packet, contentLayout);
        moneyCountTitle = (TextView) findViewById(R.id.ali_red_packet_money_count_title);
        selectUserView = (ImageView) findViewById(R.id.ali_red_packet_money_select_user);
        moneyCountInput = (EmojiconEditText) findViewById(R.id.ali_red_packet_money_count);
        redPacketCountInput = (EmojiconEditText) findViewById(R.id.ali_red_packet_count);
        typeNoticeView = (TextView) findViewById(R.id.ali_red_packet_type_notice);
        typeChangeView = (TextView) findViewById(R.id.ali_red_packet_type_change);
        canGetUserView = (EmojiconTextView) findViewById(R.id.ali_red_packet_can_get_user);
        selectCanGetUserLayout = (LinearLayout) findViewById(R.id.ali_red_packet_select_user_can_get);
        groupUserCountView = (TextView) findViewById(R.id.ali_red_packet_group_user_count);
        groupInfoLayout = (LinearLayout) findViewById(R.id.ali_red_packet_group_info);
        noticeInput = (EmojiconEditText) findViewById(R.id.ali_red_packet_notice);
        totalMoneyView = (TextView) findViewById(R.id.ali_red_packet_total_money);
        commitButton = (Button) findViewById(R.id.ali_red_packet_commit);
        moneyCountNotice = (TextView) findViewById(R.id.ali_red_packet_money_count_notice);
        splitView = findViewById(R.id.ali_red_packet_split);
        typeChangeView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        selectCanGetUserLayout.setOnClickListener(this);
        moneyCountInput.addTextChangedListener(this);
        redPacketCountInput.addTextChangedListener(this);
        // Contact type 0 hides the group section and shows the divider. Type 1 shows the group
        // section and fills in the member count from the cached GroupInfo, and the count text is
        // left unchanged when the cache has no entry for this group.
        if (recentContact.getRecentContactType() == 0) {
            groupInfoLayout.setVisibility(View.GONE);
            selectUserView.setVisibility(View.GONE);
            splitView.setVisibility(View.VISIBLE);
        } else if (recentContact.getRecentContactType() == 1) {
            groupInfoLayout.setVisibility(View.VISIBLE);
            selectUserView.setVisibility(View.GONE);
            splitView.setVisibility(View.GONE);
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo != null) {
                groupUserCountView.setText("群人数" + groupInfo.group_member_lists.member_user_infos.size() + "人");
            }
        }
        TextViewUtil.setPricePoint(moneyCountInput);
        // showPacketMode sets the labels for the default random mode and ends by calling
        // updateCommitButton, so the button starts disabled while the amount is empty. The second
        // call below runs the same validation again.
        showPacketMode();
        updateCommitButton();
    }

    @Override
    public void onIMServiceConnected() {
    }

    private TextView totalMoneyView, moneyCountNotice, typeNoticeView, typeChangeView, groupUserCountView, moneyCountTitle;
    private EmojiconEditText moneyCountInput, noticeInput, redPacketCountInput;
    private EmojiconTextView canGetUserView;
    private Button commitButton;
    private LinearLayout selectCanGetUserLayout, groupInfoLayout;
    private ImageView selectUserView;
    private View splitView;

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // All three actions share one convention: result_code defaults to -1 when the extra is
        // missing, and any negative value is shown as a timeout, 0 means success, and a positive
        // value shows the server's result_string. Each branch dismisses the progress dialog opened
        // when its request was sent.
        if (action.equals("com.aoetech.swapshop.action.send.red.packet")) {
            int result_code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result_code < 0) {
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else if (result_code == 0) { // 成功
                PrePayInfo prePayInfo = (PrePayInfo) intent.getSerializableExtra("prepay_info");
                if (prePayInfo != null) {
                    // The prepay info is turned into a pay-info request of type 1, and the dialog
                    // is reopened to wait for the get.pay.info broadcast handled below.
                    MessageInfoManager.getInstant().getPayInfo(1, prePayInfo, "");// 获取订单信息
                    showDialog("", "", false);
                } else {
                    IMUIHelper.showToast(this, "生成订单失败");
                }
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.pay.info")) {
            int result_code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result_code < 0) {
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else if (result_code == 0) {
                int pay_type = intent.getIntExtra("pay_type", -1);
                final String pay_info = intent.getStringExtra("pay_info");
                // payOrderNo is stored so the handler can query the result after Alipay returns.
                payOrderNo = intent.getStringExtra("pay_order_no");
                // Only pay_type 1 starts the Alipay flow. Any other type ends here once the dialog
                // has been dismissed.
                if (pay_type == 1) {
                    // payV2 blocks until the user leaves the Alipay flow, so it runs on a new
                    // thread and hands its result map to the handler, which handles it on the
                    // handler's looper thread.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(SendAliRedPacketActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(pay_info, true);

                            Log.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.aoetech.swapshop.action.query.pay.result")) {
            int result_code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result_code < 0) {
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else if (result_code == 0) { // 成功
                // A successful query shows the server's pay_result text and closes the screen,
                // which ends the whole send flow.
                IMUIHelper.showToast(this, intent.getStringExtra("pay_result"));
                finish();
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // The button stays clickable even when invalid. Only the canCommit flag decides whether
        // anything is sent.
        if (vId == R.id.ali_red_packet_commit) {
            // canCommit is set only by updateCommitButton, so totalAmount and packetCount hold the
            // values from the last successful validation.
            if (canCommit) {
                String redPacketNotice = noticeInput.getText().toString();
                if (TextUtils.isEmpty(redPacketNotice))
                    redPacketNotice = "恭喜发财，大吉大利";
                // An empty notice falls back to the default greeting before the envelope is built
                // with the logged-in user as its owner.
                AliEnvelopeInfo alienvelopeinfo = new AliEnvelopeInfo.Builder().envelope_desc(redPacketNotice)
                        .envelope_owner_uid(UserCache.getInstance().getLoginUserId()).build();
                // The receiver list holds the selected members' uids and stays empty when nobody
                // was picked, which the screen labels as everyone in the group.
                ArrayList<Integer> userIds = new ArrayList<>();
                for (GroupMemberUserInfo groupMemberUserInfo : selectedMembers) {
                    userIds.add(groupMemberUserInfo.member_uid);
                }
                GroupEnvelopeReceiverList groupenvelopereceiverlist = new GroupEnvelopeReceiverList.Builder().
                        group_envelope_receivers(userIds).build();
                // envelope_type is 1 for a type-0 contact and 2 otherwise. envelope_receiver is
                // always the contact id, and envelope_mode is 2 for random or 1 for fixed.
                AliEnvelopeDetailInfo aliEnvelopeDetailInfo = new AliEnvelopeDetailInfo.Builder().
                        envelope_info(alienvelopeinfo).envelope_count(packetCount).envelope_type(recentContact.getRecentContactType() == 0 ? 1 : 2).
                        envelope_mode(packetMode).envelope_total_amount(totalAmount).
                        group_envelope_receiver_list(groupenvelopereceiverlist).envelope_receiver(recentContact.getContactId()).build();
                MessageInfoManager.getInstant().sendRedPacket(aliEnvelopeDetailInfo);
                showDialog("", "", false);
            }
        } else if (vId == R.id.ali_red_packet_select_user_can_get) {
            // The picker receives the group, the current selection and operation_type 1. Its
            // answer comes back through onActivityResult under SELECT_LUCK_MUT_GROUP_MEMBER.
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo != null) { // 如果群信息不存在，就不弹选择群成员的界面
                Intent intent = new Intent(SendAliRedPacketActivity.this, SelectGroupMemberActivity.class);
                intent.putExtra("group_info", groupInfo);
                intent.putExtra("select_group_member", selectedMembers);
                intent.putExtra("operation_type", 1);
                startActivityForResult(intent, SELECT_LUCK_MUT_GROUP_MEMBER);
            }
        } else if (vId == R.id.ali_red_packet_type_change) {
            // Mode flips between 2 (random) and 1 (fixed), and any other value becomes 2.
            if (packetMode == 2) {
                packetMode = 1;
            } else {
                packetMode = 2;
            }
            showPacketMode();
        }
    }

    /**
     * In random mode the amount title changes to the total only for groups. In fixed mode it
     * always reads as a per-packet amount.
     */
    private void showPacketMode() {
        if (packetMode == 2) {
            typeNoticeView.setText("每个人抽到的金额随机,");
            typeChangeView.setText("改为普通红包");
            if (recentContact.getRecentContactType() == 1)
                moneyCountTitle.setText("总金额");
        } else {
            typeNoticeView.setText("每个人收到固定金额,");
            typeChangeView.setText("改为随机红包");
            moneyCountTitle.setText("单个金额");
        }
        // The mode decides how totalAmount is derived from the input, so the form is validated
        // again after every toggle.
        updateCommitButton();
    }

    /**
     * The picker's result replaces this list entirely. An empty list is displayed as every group
     * member.
     */
    private ArrayList<GroupMemberUserInfo> selectedMembers = new ArrayList<>();

    /**
     * The receivers are shown as a comma-separated list, and a member whose display name is empty
     * appears as their uid. For example, a member named A plus uid 42 with no name gives "A,42".
     */
    private void showSelectedMembers() {
        if (selectedMembers.isEmpty()) {
            selectUserView.setVisibility(View.GONE);
            canGetUserView.setText("群内所有人");
        } else {
            selectUserView.setVisibility(View.VISIBLE);
            String selectedStr = "";
            for (GroupMemberUserInfo groupMemberUserInfo : selectedMembers) {
                if (!TextUtils.isEmpty(selectedStr)) {
                    selectedStr += ",";
                }
                String showNameString = IMUIHelper.getGroupMemberShowName(groupMemberUserInfo);
                if (!TextUtils.isEmpty(showNameString)) {
                    selectedStr += showNameString;
                } else {
                    selectedStr += groupMemberUserInfo.member_uid;
                }
            }
            canGetUserView.setText(selectedStr);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each finished edit in the amount or count field runs validation again, including edits
        // made in code through setText.
        updateCommitButton();
    }

    private String payOrderNo;
    private RecentContact recentContact;
    private boolean canCommit = false;
    /**
     * totalAmount is in cents. packetCount starts at 1 and is only read from input for groups, so
     * one-to-one packets always carry a count of 1. packetMode starts at 2, random.
     */
    private int totalAmount, packetCount = 1, packetMode = 2;

    /**
     * The method validates the form and, as side effects, sets the button background, the total
     * text, the notice text, canCommit, totalAmount and packetCount. Any failing branch clears
     * canCommit, so onClick never sends stale values.
     */
    private void updateCommitButton() {
        String moneyCountString = moneyCountInput.getText().toString();
        if (TextUtils.isEmpty(moneyCountString)) {
            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
            totalMoneyView.setText("￥0.00");
            canCommit = false;
            moneyCountNotice.setText("");
        } else {
            // Text that fails to parse leaves moneyCount at 0, so it is handled like a zero amount
            // further down.
            float moneyCount = 0;
            try {
                moneyCount = Float.valueOf(moneyCountString);
            } catch (Exception ex) {

            }
            // Clearing the input here fires afterTextChanged again, and that second run takes the
            // empty-string branch and disables the button.
            if (moneyCount >= 1000000) {
                IMUIHelper.showToast(this, "红包不能超过1百万元！");
                moneyCountInput.setText("");
                return;
            }
            // The amount is converted to whole cents, rounded to the nearest cent. For example,
            // "1.5" becomes 150.
            int totalMoney = Math.round(moneyCount * 100);
            // Amounts below half a cent round to 0 cents and are rejected like an empty field. For
            // example, "0.004" gives Math.round(0.4) = 0.
            if (totalMoney == 0) {
                commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                totalMoneyView.setText("￥0.00");
                canCommit = false;
                moneyCountNotice.setText("");
                return;
            }
            if (recentContact.getRecentContactType() == 1) {
                String redPacketCountString = redPacketCountInput.getText().toString();
                if (TextUtils.isEmpty(redPacketCountString)) {
                    commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                    totalMoneyView.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(totalMoney));
                    canCommit = false;
                    moneyCountNotice.setText("");
                } else {
                    // A count that is non-numeric or too large for an int falls back to 0 and is
                    // rejected just below.
                    try {
                        packetCount = Integer.parseInt(redPacketCountString);
                    } catch (Exception ex) {
                        packetCount = 0;
                    }
                    if (packetCount == 0) {
                        commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                        totalMoneyView.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(totalMoney));
                        canCommit = false;
                        moneyCountNotice.setText("");
                        return;
                    }
                    // In random mode the input is the total, and each packet needs at least one
                    // cent, so the count may not exceed the total in cents. For example, "0.05" is
                    // 5 cents: 5 packets pass, while 6 packets show the minimum notice.
                    if (packetMode == 2) {
                        totalAmount = totalMoney;
                        if (packetCount > totalMoney) {
                            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                            totalMoneyView.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(totalMoney));
                            canCommit = false;
                            moneyCountNotice.setText("每个红包不得少于0.01元");
                        } else {
                            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
                            totalMoneyView.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(totalMoney));
                            canCommit = true;
                            moneyCountNotice.setText("");
                        }
                    } else {
                        // In fixed mode the input is the amount per packet, so the total is that
                        // amount times the count. For example, "0.50" with 3 packets gives 50 × 3
                        // = 150 cents.
                        totalAmount = totalMoney * packetCount;
                        commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
                        totalMoneyView.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(totalMoney * packetCount));
                        canCommit = true;
                        moneyCountNotice.setText("");
                    }
                }
            } else {
                // For a one-to-one contact the count field is not read, and the total equals the
                // entered amount.
                totalMoneyView.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(totalMoney));
                commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
                moneyCountNotice.setText("");
                totalAmount = totalMoney;
                canCommit = true;
            }
        }
    }

    public static final int SELECT_LUCK_MUT_GROUP_MEMBER = 2003;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the picker returns no data or extras, such as after a cancel, the previous
        // selection is kept.
        if (requestCode == SELECT_LUCK_MUT_GROUP_MEMBER) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            selectedMembers = (ArrayList<GroupMemberUserInfo>) data.getSerializableExtra("select_group_member");
            showSelectedMembers();
            // A non-empty selection fills the packet count with the number of people chosen. That
            // setText already triggers the text watcher, and validation then runs once more
            // explicitly.
            if (selectedMembers.size() > 0) {
                redPacketCountInput.setText("" + selectedMembers.size());
                updateCommitButton();
            }
        }
    }

    private static final int SDK_PAY_FLAG = 1001;

    @Override
    protected void initHandler() {
        super.initHandler();
        // The no-argument Handler binds to the looper of the thread that calls initHandler. The
        // worker thread started in onAction posts its pay result here so the toasts and the
        // follow-up query run on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SDK_PAY_FLAG:
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(SendAliRedPacketActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            // Alipay's success is confirmed with the server using the order number
                            // stored in onAction, and the reply arrives as the query.pay.result
                            // action. On failure only a toast is shown and the screen stays open.
                            MessageInfoManager.getInstant().queryPayResult(payOrderNo);// 查询支付结果
                        } else {
                            Toast.makeText(SendAliRedPacketActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }
}
