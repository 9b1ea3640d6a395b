/*
 * Lets the user pick friends to start a chat: one pick gives a one-to-one recent contact, and
 * several picks create a group with the logged-in user added and made root. In both cases the
 * recent contact goes back to the caller as the "recent_contact" extra with RESULT_OK; this screen
 * does not open the chat. The user adapter posts message 1000 to the handler on each selection
 * change, and the handler copies the adapter's selection into selectedContacts and refreshes the
 * strip. The friend list is requested when the service connects, and showFriends draws it when the
 * broadcast arrives.
 */
package com.melvenex.iFOX.ui.main;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

public class CreateNewContactActivity extends BaseActivity {
    private RecyclerView selectMemberRecycler;
    private RecyclerView userInfoRecycler;
    private CreateGroupSelectUserAdapter selectUserAdapter;
    private CreateGroupUserAdapter userAdapter;

    /**
     * Built only when several contacts are confirmed; it is null until then.
     */
    private GroupInfo groupInfo;
    private TextView rightText;
    /**
     * Starts empty and is replaced by the adapter's list on each selection change, so the confirm
     * click reads the latest selection.
     */
    private ArrayList<GroupMemberUserInfo> selectedContacts = new ArrayList<>();

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        this.rightText = this.headerView.setRightText("确定");
        this.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the confirm tap does nothing.
                if(selectedContacts.isEmpty()){
                    return;
                }
                // A single pick makes a type 0 contact keyed by the friend's uid, timed in
                // seconds, and returns it without any server call.
                if(selectedContacts.size() == 1){
                    RecentContact recentContact = new RecentContact();
                    recentContact.setContactId(selectedContacts.get(0).member_uid);
                    recentContact.setRecentContactType(0);
                    recentContact.setLastMessageTime((int) (System.currentTimeMillis() / 1000));
                    MessageCache.getInstant().addRecentContact(recentContact, true);
                    Bundle bb = new Bundle();
                    bb.putSerializable("recent_contact", recentContact);
                    Intent intent = new Intent();
                    intent.putExtras(bb);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else {
                    List<GroupMemberUserInfo> members = new ArrayList<>(selectedContacts);
                    if (members.size() > 1) {
                        // The logged-in user is appended last and set as root_uid. For example,
                        // picks 7 and 9 send [7, 9, self] with root self.
                        members.add(new GroupMemberUserInfo.Builder().member_uid(UserCache.getInstance().getLoginUserId()).build());
                        GroupMemberListInfo groupMembers = new GroupMemberListInfo.Builder().member_user_infos(members).root_uid(UserCache.getInstance().getLoginUserId()).build();
                        groupInfo = new GroupInfo.Builder().group_member_lists(groupMembers).build();
                    }
                    // Operation 1 asks the server to create the group; the dialog stays up until
                    // the reply is handled in onAction.
                    MessageInfoManager.getInstant().operationGroup(1, 0, groupInfo);
                    showDialog("提示", "加载中", false);
                }
            }
        });
        LayoutInflater.from(this).inflate(R.layout.activity_create_group, this.contentLayout);
        this.selectMemberRecycler = (RecyclerView) this.findViewById(R.id.activity_create_group_select_member);
        this.userInfoRecycler = (RecyclerView) this.findViewById(R.id.activity_create_group_user_info);
        this.selectMemberRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.userInfoRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.selectUserAdapter = new CreateGroupSelectUserAdapter(selectMemberRecycler, this);
        this.selectMemberRecycler.setAdapter(selectUserAdapter);
        // The selection is empty at this point; nothing fills the user list here, because
        // showFriends runs only when the friend-list broadcast arrives.
        this.selectUserAdapter.clearItem();
        this.selectUserAdapter.addItems(selectedContacts);
        this.userAdapter = new CreateGroupUserAdapter(userInfoRecycler, this);
        userAdapter.setSelectUser(selectedContacts);
        // Reads the handler field, so initHandler must already have built it.
        userAdapter.setUiHandler(handler);
        this.userInfoRecycler.setAdapter(userAdapter);
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        this.handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Unlike group editing, the confirm text here shows no count; only the strip is
                // refreshed.
                if(msg.what == 1000){
                    selectedContacts = userAdapter.getSelectUser();
                    selectUserAdapter.clearItem();
                    selectUserAdapter.addItems(selectedContacts);
                }
            }
        };
    }

    @Override
    protected String getBarTitle() {
        return "创建新的聊天";
    }

    @Override
    public void onClick(View v) {

    }

    // Fills the user list with the friend list
    private void showFriends() {
        List<UserInfo> friends = UserCache.getInstance().getFriends();
        userAdapter.clearItem();
        ArrayList<GroupMemberUserInfo> groupMembers = new ArrayList<GroupMemberUserInfo>();
        for (UserInfo friend : friends) {
            groupMembers.add(new GroupMemberUserInfo.Builder().member_uid(friend.uid).build());
        }
        // The current selection is handed to the adapter through setInUserInfo before the friend
        // entries are added.
        userAdapter.setInUserInfo(selectedContacts);
        userAdapter.clearItem();
        userAdapter.addItems(groupMembers);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.get.friend.list")) {
            this.showFriends();
        } else if (action.equals("com.aoetech.swapshop.action.operation.group")) {
            dismissDialog();
            // A missing result_code reads as -1 and ends in the timeout toast.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                int operation_type = intent.getIntExtra("operation_type", 0);
                if (operation_type == 1) {
                    // The created group comes back in the reply and is stored as a recent contact
                    // of type 1. It is then returned to the caller the same way as a single pick.
                    GroupInfo item = (GroupInfo) intent.getSerializableExtra("group_info");
                    RecentContact recentContact = new RecentContact();
                    recentContact.setContactId(item.group_id);
                    recentContact.setRecentContactType(1);
                    recentContact.setLastMessageTime((int) (System.currentTimeMillis() / 1000));
                    MessageCache.getInstant().addRecentContact(recentContact, true);
                    Bundle bb = new Bundle();
                    bb.putSerializable("recent_contact", recentContact);
                    Intent intent_group = new Intent();
                    intent_group.putExtras(bb);
                    setResult(Activity.RESULT_OK, intent_group);
                    this.finish();
                } else if (operation_type == 4) {
                    MessageInfoManager.getInstant().getGroupInfo(groupInfo.group_id.intValue());
                    this.finish();
                } else if (operation_type == 5) {
                    MessageInfoManager.getInstant().getGroupInfo(groupInfo.group_id.intValue());
                    this.finish();
                }
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "创建群聊" + this.getString(R.string.time_out));
            } else {
                // A positive code shows the server's result_string as a toast.
                String resultMessage = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultMessage);
            }
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Requests the friend list once the service is connected; showFriends draws it when the
        // broadcast arrives.
        MessageInfoManager.getInstant().getFriendList();
    }
}
