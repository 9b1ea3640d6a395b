/*
 * Composes the verification message sent with a friend request. initViews reads the source type
 * and the target UserInfo from the launching intent, and onViewReady prefills the field with "我是"
 * followed by the logged-in user's nickname. The confirm text passes those intent values and the
 * field text to MessageInfoManager.operationFriendShip with operation 1. The reply arrives as the
 * operation.friendship action, and onAction closes the screen only when result_code is 0.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.widget.emoji.EmojiconEditText;

public class EditUesrApplyInfoActivity extends BaseActivity {


    private EmojiconEditText applyInfoEditText; // 申请信息
    private int fromType; // 添加好友的来源
    private UserInfo userInfo; // 要添加的好友

    @Override
    protected void initViews() {
        super.initViews();
        // Defaults to 0 when the launching intent carries no from_type; the value is passed on
        // unchanged.
        fromType=getIntent().getIntExtra("from_type",0);
        userInfo=(UserInfo)getIntent().getSerializableExtra("user_info");
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Unlike the signature screen, the confirm colour is fixed and does not follow the field's
        // content.
        this.headerView.setRightText("完成").setTextColor(IMUIHelper.getColor(activity, R.color.position_color));
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the field holds, an empty string included.
                MessageInfoManager.getInstant()
                        .operationFriendShip(1, fromType, userInfo, applyInfoEditText.getText().toString());
            }
        });

        LayoutInflater.from(activity).inflate(R.layout.activity_edit_apply_info, contentLayout);
        applyInfoEditText = (EmojiconEditText) findViewById(R.id.apply_info);

        UserDetailInfo loginUserInfo=UserCache.getInstance().getLoginUserInfo();
        // Without a cached login user the field stays as inflated and the cursor is not moved.
        if (loginUserInfo != null) {
            applyInfoEditText.setText("我是" + loginUserInfo.user_info.nickname);
            applyInfoEditText.setSelection(applyInfoEditText.getText().length()); // 将光标移至最后
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.operation.friendship")) {
            // A missing result_code reads as -1 and is reported as a timeout.
            int result = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result == 0) {
                IMUIHelper.showToast(activity, "好友验证消息已发送，等待对方验证");
                finish();
            } else if (result < 0) {
                IMUIHelper.showToast(this, "验证消息发送超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }

    @Override
    protected String getBarTitle() {
        return "好友验证";
    }
}
