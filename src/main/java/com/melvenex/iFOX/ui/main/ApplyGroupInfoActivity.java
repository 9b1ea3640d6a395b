/*
 * Shows one group-join application and lets the user approve or refuse it. initViews works out the
 * numeric id, and the database read, server requests and result filtering all use that id.
 * onViewReady draws the locally stored record, onIMServiceConnected asks MessageInfoManager for a
 * fresh copy, and onAction redraws from the record carried in the result intent and broadcasts an
 * update event carrying its apply_id. showApplyInfo sets the button states from apply_state.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.protobuf.NewFriendsApplyNotice;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

@Route(value = {"aoelailiao://platformapi/applyGroupInfo","aoelailiao://applyGroupInfo"})
public class ApplyGroupInfoActivity extends BaseActivity  implements View.OnClickListener{
    private ImageView userIcon;

    private EmojiconTextView userName;

    private TextView memberCountView;
    private Button applyStatusButton;
    private Button refuseButton;

    // Keys the database read, both server requests and the info-result filter; it stays 0 when no
    // id is supplied.
    private int currentApplyId;

    private NewFriendsApplyNotice applyNotice;

    // The string form of the id, filled by the generated router injector from the "applyId" extra.
    @InjectParam
    String applyId;
    @Override
    protected void initViews() {
        super.initViews();
        currentApplyId = getIntent().getIntExtra("apply_id", 0);
        if(!TextUtils.isEmpty(applyId)){
            // A router string takes priority over the "apply_id" int extra; for example, "42"
            // gives 42. Text that is not a number makes parseInt throw NumberFormatException.
            currentApplyId = Integer.parseInt(applyId);
        }
    }

    @Override
    protected boolean shouldInjectParams() {
        return true;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(activity).inflate(R.layout.activity_apply_group, contentLayout);
        userIcon = (ImageView)findViewById(R.id.user_icon);
        userName = (EmojiconTextView)findViewById(R.id.user_name);
        memberCountView = (TextView)findViewById(R.id.group_info_member_count);

        applyStatusButton = (Button)findViewById(R.id.group_apply_status);
        applyStatusButton.setOnClickListener(this);
        refuseButton = (Button)findViewById(R.id.group_apply_refuse);
        refuseButton.setOnClickListener(this);

        // A null record leaves the views at their layout defaults, because showApplyInfo ignores
        // null.
        NewFriendsApplyNotice applyInfo = UserDbManager.getInstant().getApplyInfo(currentApplyId, 2);

        showApplyInfo(applyInfo);
    }


    @Override
    protected String getBarTitle() {
        return "群聊验证";
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if(R.id.group_apply_status == vid) {
            // The same call is made with 1 for the approve button and 2 for refuse; the outcome
            // arrives later as the operation action in onAction.
            MessageInfoManager.getInstant().operationApplyInfo(currentApplyId, 2, 1);
        } else if(R.id.group_apply_refuse == vid) {
            MessageInfoManager.getInstant().operationApplyInfo(currentApplyId, 2, 2);
        }
    }

    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().getApplyInfo(currentApplyId);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.get.get.apply.info")) {
            int applyId = intent.getIntExtra("apply_id", 0);
            // The info action is shared, so results for other applications are ignored here before
            // the dialog is dismissed.
            if(applyId != currentApplyId) return;
            // A missing code defaults to -1 and falls into the timeout toast.
            int errCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (errCode == 0) {
                NewFriendsApplyNotice applyUsers = (NewFriendsApplyNotice) intent.getSerializableExtra("apply_info");

                showApplyInfo(applyUsers);
                Intent intent2 = new Intent("com.aoetech.swapshop.action.update.apply.info");

                // Tells other screens, such as the list, which application changed.
                intent2.putExtra("apply_id", applyUsers.apply_id);
                IMUIHelper.sendEvent(intent2, this);
            } else if (errCode < 0) {
                IMUIHelper.showToast(this, "超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        } else if ("com.aoetech.swapshop.action.operation.apply.info".equals(action)) {
            int errCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (errCode == 0) {
                NewFriendsApplyNotice applyUsers = (NewFriendsApplyNotice) intent.getSerializableExtra("apply_info");

                showApplyInfo(applyUsers);
                Intent intent2 = new Intent("com.aoetech.swapshop.action.update.apply.info");

                intent2.putExtra("apply_id", applyUsers.apply_id);
                IMUIHelper.sendEvent(intent2, this);
            } else if (errCode < 0) {
                IMUIHelper.showToast(this, "超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }

    private void showApplyInfo(final NewFriendsApplyNotice applyInfo) {
        if(applyInfo != null){
            // Keeps the last record shown.
            applyNotice = applyInfo;
            ImageLoadManager.getInstant().displayHeadImageView(activity, userIcon, applyInfo.icon, R.drawable.tt_default_user, false);
            userName.setText(applyInfo.nick_name);
            // The listener is replaced on each call, so a tap always opens the uid of the record
            // drawn most recently.
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMUIHelper.jumpToUserInfo(activity, applyInfo.uid, 0);
                }
            });

            // Both buttons are hidden first. State 1 shows approve and refuse while
            // DateUtil.isActivity accepts end_time, and otherwise shows a disabled expired label.
            // States 2, 3 and 4 show only a disabled status label. Any other state leaves both
            // buttons hidden.
            applyStatusButton.setVisibility(View.GONE);
            refuseButton.setVisibility(View.GONE);
            if(CommonUtil.equal(applyInfo.apply_state, 1)) {            //初状态，没有进行任何操作
                if(DateUtil.isActivity(applyInfo.end_time)) {
                    applyStatusButton.setVisibility(View.VISIBLE);
                    refuseButton.setVisibility(View.VISIBLE);

                    applyStatusButton.setText("通过验证");
                    applyStatusButton.setEnabled(true);
                } else {
                    applyStatusButton.setVisibility(View.VISIBLE);
                    applyStatusButton.setText("已过期");
                    applyStatusButton.setEnabled(false);
                }

            } else if(CommonUtil.equal(applyInfo.apply_state, 2)) {    //通过验证
                applyStatusButton.setVisibility(View.VISIBLE);
                applyStatusButton.setText("已同意");
                applyStatusButton.setEnabled(false);
            } else if(CommonUtil.equal(applyInfo.apply_state, 3)) {    //不同意通过
                applyStatusButton.setVisibility(View.VISIBLE);
                applyStatusButton.setText("已拒绝");
                applyStatusButton.setEnabled(false);
            } else if(CommonUtil.equal(applyInfo.apply_state, 4)) {    //过期忽略
                applyStatusButton.setVisibility(View.VISIBLE);
                applyStatusButton.setText("已过期");
                applyStatusButton.setEnabled(false);
            }
        }
    }
}
