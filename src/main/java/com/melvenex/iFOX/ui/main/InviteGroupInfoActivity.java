/*
 * Shows a group invitation and lets the user ask to join that group. The invite arrives as an
 * intent extra, and the class opts into parameter injection. Once the IM service connects, it
 * requests the group's info. When the matching broadcast returns, showGroupInfo reads the group
 * from UserCache. If the login user is already a member, it jumps straight to the group chat and
 * closes; otherwise it reveals the join button and the group's details. Pressing join sends a join
 * operation and shows a blocking dialog, and the operation-group broadcast closes that dialog and
 * reports the outcome.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberListInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.GroupUserInviteMsgInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

@Route({"aoelailiao://platformapi/inviteGroupInfo",
        "aoelailiao://inviteGroupInfo"})
public class InviteGroupInfoActivity extends BaseActivity implements View.OnClickListener{
    public GroupUserInviteMsgInfo mInviteMsgInfo;
    private ImageView groupIconView;
    private EmojiconTextView groupNameView;
    private TextView memberCountView;
    private Button addGroupButton;
    private TextView inviteInfoView;
    private GroupInfo currentGroupInfo;
    // Stays 0 throughout this class. The same value goes into the member entry and into the
    // operationGroup call.
    private int joinType = 0;



    @Override
    protected boolean shouldInjectParams() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mInviteMsgInfo = (GroupUserInviteMsgInfo) getIntent().getSerializableExtra("invite_group_info");
        if (mInviteMsgInfo == null) {
            headerHidden = true;
            finish();
        }
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_invite_group_info, contentLayout);

        groupIconView = (ImageView) findViewById(R.id.group_info_icon);
        groupNameView = (EmojiconTextView) findViewById(R.id.group_info_name);
        memberCountView = (TextView) findViewById(R.id.group_info_member_count);
        addGroupButton = (Button) findViewById(R.id.add_group);
        inviteInfoView = (TextView) findViewById(R.id.invite_info);
        inviteInfoView.setText(mInviteMsgInfo.invite_desc);
        // Hidden until showGroupInfo confirms that the group is cached and the user is not a
        // member. This keeps clicks from arriving before currentGroupInfo is set.
        addGroupButton.setVisibility(View.GONE);
        addGroupButton.setOnClickListener(this);
    }

    @Override
    protected String getBarTitle() {
        return "邀请信息";
    }


    private void showGroupInfo() {
        GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(mInviteMsgInfo.invite_group_id);
        if (groupInfo != null) {
            currentGroupInfo = groupInfo;
            // 刷新内容
            GroupMemberUserInfo userInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo,
                    UserCache.getInstance().getLoginUserId());
            // A non-null entry means the login user already belongs to the group, so the invite is
            // skipped and the chat opens directly.
            if (userInfo != null) {
                IMUIHelper.jumpToMessage(this, groupInfo.group_id, 1);
                finish();
            }else {
                addGroupButton.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstant().displayHeadImageView(this, groupIconView,
                        groupInfo.group_icon, R.drawable.tt_default_user, false);
                groupNameView.setText(IMUIHelper.getGroupShowName(groupInfo, ""));
                // The count is the number of entries in member_user_infos. For example, 12 entries
                // display as "12人".
                memberCountView.setText(groupInfo.group_member_lists.member_user_infos.size()+"人");
            }

        }
    }

    @Override
    public void onIMServiceConnected() {
        // Only sends the request. Rendering waits for the matching get.group.info broadcast in
        // onAction.
        MessageInfoManager.getInstant().getGroupInfo(mInviteMsgInfo.invite_group_id);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.get.group.info")) {
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                int groupId = intent.getIntExtra("operation_id", 0);
                if (groupId == mInviteMsgInfo.invite_group_id) {
                    showGroupInfo();
                }
            }
        }else if (action.equals("com.aoetech.swapshop.action.operation.group")) {
            // Dismissed before result_code is inspected, so the dialog closes on success, timeout
            // and server error alike.
            dismissDialog();
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                int opertaionType = intent.getIntExtra("operation_type",0);
                if (opertaionType == 2) {
                    IMUIHelper.showToast(this, "申请加群消息已发送");
                }
            }else if (result < 0) {
                IMUIHelper.showToast(this, "加入群"+getString(R.string.time_out));
            }else {
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultString);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(R.id.add_group == v.getId()){
            List<GroupMemberUserInfo> list = new ArrayList<>();
            GroupMemberUserInfo userInfo = new GroupMemberUserInfo.Builder().join_type(joinType)
                    .member_uid(UserCache.getInstance().getLoginUserId())
                    .build();
            list.add(userInfo);

            // The copy sent to the server carries a member list holding only the login user with
            // joinType, not the group's full membership.
            GroupMemberListInfo groupMemberListInfo  = currentGroupInfo.group_member_lists.newBuilder()
                    .member_user_infos(list)
                    .build();
            currentGroupInfo = currentGroupInfo.newBuilder().group_member_lists(groupMemberListInfo).build();
            // Operation type 2 is the same code onAction checks before showing the "request sent"
            // toast.
            MessageInfoManager.getInstant().operationGroup(2,joinType,currentGroupInfo);
            showDialog("提示", "正在加入群聊",false);
        }
    }
}
