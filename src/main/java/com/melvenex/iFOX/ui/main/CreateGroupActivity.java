/*
 * Lets the user choose members to create a group (operation 1), add members (4) or remove members
 * (5), then sends the request through MessageInfoManager.operationGroup. initViews reads the group
 * and operation type from the intent, and showUserList builds the candidate list either from the
 * cached friends or from the group's own members. The user adapter signals selection changes by
 * posting message 1000 to the handler, which copies the adapter's selection into selectedMembers,
 * refreshes the member strip and puts the count in the confirm text. The server's reply arrives in
 * onAction, which opens the new group chat or requests fresh group info and closes, or shows an
 * error toast.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberListInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.adapter.CreateGroupSelectUserAdapter;
import com.melvenex.iFOX.ui.main.adapter.CreateGroupUserAdapter;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupActivity extends BaseActivity {
    private RecyclerView selectMemberRecycler;
    private RecyclerView userInfoRecycler;
    private CreateGroupSelectUserAdapter selectUserAdapter;
    private CreateGroupUserAdapter userAdapter;
    //已经选择的用户
    private ArrayList<GroupMemberUserInfo> selectedMembers;
    //1，创建群 4，添加群成员5，删除群成员
    private int operationType;
    /**
     * Group being edited, from the "group_info" extra; for operation 1 its existing member list
     * seeds the selection.
     */
    private GroupInfo groupInfo;
    private TextView rightText;

    @Override
    protected void initViews() {
        super.initViews();
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
        // Defaults to 0 when the extra is missing, which matches none of the branches in
        // showUserList or in the confirm handler.
        operationType = getIntent().getIntExtra("operation_type", 0);
        // With no group the header is hidden and a toast is shown; selectedMembers is never
        // created and stays null.
        if(groupInfo == null){
            this.headerHidden = true;
            IMUIHelper.showToast(this,"错误的群");
        }else {
            selectedMembers = new ArrayList<GroupMemberUserInfo>();
            // Only group creation starts with the passed members already selected; for adding and
            // removing the selection starts empty.
            if (operationType == 1 && groupInfo.group_member_lists.member_user_infos != null) {
                selectedMembers.addAll(groupInfo.group_member_lists.member_user_infos);
            }
        }

    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        this.rightText = this.headerView.setRightText("确定");
        this.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationType == 1) {
                    GroupMemberUserInfo memberUserInfo = new GroupMemberUserInfo.Builder().member_uid(UserCache.getInstance().getLoginUserId()).build();
                    // Copies the selection and inserts the logged-in user at index 0, so
                    // selectedMembers itself is not changed. For example, picking users 7 and 9
                    // sends the list [self, 7, 9].
                    ArrayList<GroupMemberUserInfo> members = new ArrayList<GroupMemberUserInfo>(selectedMembers);
                    members.add(0, memberUserInfo);
                    GroupMemberListInfo groupMembers = groupInfo.group_member_lists.newBuilder().member_user_infos(members).build();
                    groupInfo = groupInfo.newBuilder().group_member_lists(groupMembers).build();
                } else if (operationType == 4) {
                    // For adding, the list sent holds only the chosen users, replacing the group's
                    // full member list in the request.
                    GroupMemberListInfo groupMembers = groupInfo.group_member_lists.newBuilder().member_user_infos(selectedMembers).build();
                    groupInfo = groupInfo.newBuilder().group_member_lists(groupMembers).build();
                } else if (operationType == 5) {
                    // Removal works the same way: the list sent holds only the members chosen for
                    // removal.
                    GroupMemberListInfo groupMembers = groupInfo.group_member_lists.newBuilder().member_user_infos(selectedMembers).build();
                    groupInfo = groupInfo.newBuilder().group_member_lists(groupMembers).build();
                }
                // The loading dialog stays up until onAction dismisses it when the operation reply
                // arrives.
                MessageInfoManager.getInstant().operationGroup(operationType, 0, groupInfo);
                showDialog("提示","加载中",false);
            }
        });
        LayoutInflater.from(this).inflate(R.layout.activity_create_group, this.contentLayout);
        this.selectMemberRecycler = (RecyclerView) this.findViewById(R.id.activity_create_group_select_member);
        this.userInfoRecycler = (RecyclerView) this.findViewById(R.id.activity_create_group_user_info);
        // Horizontal strip of chosen members; it is hidden right after setup but is still kept in
        // step with the selection.
        this.selectMemberRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.userInfoRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.selectUserAdapter = new CreateGroupSelectUserAdapter(selectMemberRecycler, this);
        this.selectMemberRecycler.setAdapter(selectUserAdapter);
        this.selectMemberRecycler.setVisibility(View.GONE);
        this.selectUserAdapter.clearItem();
        // Both adapters start from the same selectedMembers list, so the pre-selected members of a
        // new group appear as chosen.
        this.selectUserAdapter.addItems(selectedMembers);
        this.userAdapter = new CreateGroupUserAdapter(userInfoRecycler, this);
        userAdapter.setSelectUser(selectedMembers);
        // Reads the handler field, so initHandler must already have built it; the adapter posts
        // message 1000 to it on each selection change.
        userAdapter.setUiHandler(handler);
        this.userInfoRecycler.setAdapter(userAdapter);

        // The first fill uses whatever friends are cached now; the friend list requested in
        // onIMServiceConnected fills it again when it arrives.
        this.showUserList();
    }

    @Override
    protected String getBarTitle() {
        return "发起群聊";
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        this.handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 1000 is the adapter's selection-changed signal. For example, after two
                // picks the right text reads "确定(2)", and it goes back to "确定" when the selection
                // is empty.
                if(msg.what == 1000){
                    selectedMembers = userAdapter.getSelectUser();
                    selectUserAdapter.clearItem();
                    selectUserAdapter.addItems(selectedMembers);
                    if(selectedMembers.isEmpty()){
                        rightText.setText("确定");
                    }else {
                        rightText.setText("确定(" + selectedMembers.size() + ")");
                    }
                }
            }
        };
    }

    @Override
    public void onClick(View v) {

    }

    // Fills the user list according to the operation type
    private void showUserList() {
        if(this.operationType == 1) {//创建群
            List<UserInfo> friends = UserCache.getInstance().getFriends();
            userAdapter.clearItem();
            ArrayList<GroupMemberUserInfo> groupMembers = new ArrayList<GroupMemberUserInfo>();
            // Friends become member entries that carry only the uid.
            for (UserInfo friend : friends) {
                groupMembers.add(new GroupMemberUserInfo.Builder().member_uid(friend.uid).build());
            }
            // For creation the pre-selected members are handed to the adapter through
            // setInUserInfo; for adding, the group's current members are handed over instead.
            userAdapter.setInUserInfo(selectedMembers);
            userAdapter.clearItem();
            userAdapter.addItems(groupMembers);
        }else if(this.operationType == 4){//添加群成员
            List<UserInfo> friends = UserCache.getInstance().getFriends();
            userAdapter.clearItem();
            ArrayList<GroupMemberUserInfo> groupMembers = new ArrayList<GroupMemberUserInfo>();
            for (UserInfo friend : friends) {
                groupMembers.add(new GroupMemberUserInfo.Builder().member_uid(friend.uid).build());
            }
            userAdapter.setInUserInfo(groupInfo.group_member_lists.member_user_infos);
            userAdapter.clearItem();
            userAdapter.addItems(groupMembers);
        }else if(this.operationType == 5){//删除群成员

            this.headerView.setTitle("删除成员");
            ArrayList<GroupMemberUserInfo> groupMembers = new ArrayList<GroupMemberUserInfo>();
            for (GroupMemberUserInfo member : groupInfo.group_member_lists.member_user_infos) {
                // The logged-in user is left out of the removal candidates; the ids are compared
                // with CommonUtil.equal.
                if(!CommonUtil.equal(member.member_uid,UserCache.getInstance().getLoginUserId())){
                    groupMembers.add(member);
                }
            }
            userAdapter.clearItem();
            userAdapter.addItems(groupMembers);
        }

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // A friend-list broadcast rebuilds the candidate list from the refreshed cache.
        if (action.equals("com.aoetech.swapshop.action.get.friend.list")) {
            this.showUserList();
        } else if (action.equals("com.aoetech.swapshop.action.operation.group")) {
            dismissDialog();
            // A missing result_code reads as -1 and falls into the timeout toast.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                // The branch follows the operation type carried in the reply, not the one held in
                // the field.
                int operation_type = intent.getIntExtra("operation_type", 0);
                if (operation_type == 1) {
                    GroupInfo item = (GroupInfo) intent.getSerializableExtra("group_info");
                    RecentContact recentContact = new RecentContact();
                    recentContact.setContactId(item.group_id);
                    recentContact.setRecentContactType(1);
                    // Seconds since the epoch, narrowed to int.
                    recentContact.setLastMessageTime((int) (System.currentTimeMillis() / 1000));
                    // The new group is stored as a recent contact of type 1 before the chat opens
                    // and this screen closes.
                    MessageCache.getInstant().addRecentContact(recentContact, true);
                    IMUIHelper.jumpToMessage(this, recentContact.getContactId(), recentContact.getRecentContactType());
                    this.finish();
                } else if (operation_type == 4) {
                    // After adding or removing, fresh group info is requested and the screen
                    // closes without waiting for it.
                    MessageInfoManager.getInstant().getGroupInfo(groupInfo.group_id.intValue());
                    this.finish();
                } else if (operation_type == 5) {
                    MessageInfoManager.getInstant().getGroupInfo(groupInfo.group_id.intValue());
                    this.finish();
                }
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "操作群聊" + this.getString(R.string.time_out));
            } else {
                String resultMessage = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultMessage);
            }

        } else if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                // When a user's info arrives, both adapters refresh the rows for that uid.
                int uid = intent.getIntExtra("user_id", 0);
                this.selectUserAdapter.updateUser(uid);
                this.userAdapter.updateUser(uid);
            }
        }
    }

    @Override
    public void onIMServiceConnected() {
        // The friend list is requested once the service is connected; the reply is drawn through
        // onAction.
        MessageInfoManager.getInstant().getFriendList();
    }
}
