/*
 * Shows a group's owner and its admins, lets the user switch the admin list between a normal and
 * an edit display, and opens a member picker to choose the admins. The group is read from
 * UserCache by the id passed in the intent. showGroupAdmins fills the owner row, the adapter and
 * the title or empty text from that snapshot, and applyEditMode keeps the header text and add
 * button in step with editMode. The picker's result becomes the new admin uid list in a rebuilt
 * GroupInfo, which is sent through MessageInfoManager. A later group-info broadcast for the same
 * id re-reads the cache and redraws the screen.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberListInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.ui.main.adapter.GroupAdminAdapter;
import com.melvenex.iFOX.ui.main.view.GroupAdminView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置管理员
 */
public class SetGroupAdminActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Latest group snapshot, either from the cache or rebuilt after a pick; it is null until
     * showGroupAdmins finds the group, and it is null again whenever the cache has no entry.
     */
    private GroupInfo groupInfo;
    private GroupAdminView ownerInfoView;
    private TextView emptyView,titleView,rightTextView;
    private RecyclerView contentList;
    private Button addAdminButton;
    private GroupAdminAdapter adminAdapter;
    /**
     * Taken from the "group_id" extra; -1 means the extra was missing.
     */
    private int groupId;
    /**
     * 1 is the normal display and 2 the edit display; the header text toggles between them, and
     * the value is handed to the adapter as its show type.
     */
    private int editMode = 1;

    /**
     * With no admins, the header text is cleared and the add button shown whatever the mode, but
     * editMode itself is not reset, so the adapter still receives the current mode.
     */
    private void applyEditMode() {
        if (groupInfo.group_member_lists.admin_uid_list == null || groupInfo.group_member_lists.admin_uid_list.isEmpty()){
            rightTextView.setText("");
            addAdminButton.setVisibility(View.VISIBLE);
        }else if (editMode == 1){
            rightTextView.setText("编辑");
            addAdminButton.setVisibility(View.VISIBLE);
        }else if (editMode == 2){
            rightTextView.setText("完成");
            addAdminButton.setVisibility(View.GONE);
        }
        adminAdapter.setShowType(editMode);
    }

    @Override
    protected void onViewReady(Bundle bundle) {
        // Starts empty; applyEditMode gives it a label once the group is loaded.
        rightTextView = headerView.setRightText("");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the admin list is empty, so the edit display can only be
                // entered when there is an admin to edit.
                if (groupInfo.group_member_lists.admin_uid_list != null && !groupInfo.group_member_lists.admin_uid_list.isEmpty()){
                    if (editMode == 1){
                        editMode = 2;
                    }else if (editMode == 2){
                        editMode = 1;
                    }
                    applyEditMode();
                }
            }
        });
        LayoutInflater.from(this).inflate(R.layout.activity_set_group_admin, contentLayout);
        ownerInfoView = (GroupAdminView)findViewById(R.id.group_owner_info);
        emptyView = (TextView)findViewById(R.id.group_admin_empty);
        titleView = (TextView)findViewById(R.id.group_admin_title);
        contentList = (RecyclerView)findViewById(R.id.group_admin_content);
        addAdminButton = (Button)findViewById(R.id.add_group_admin);
        addAdminButton.setOnClickListener(this);
        contentList.setLayoutManager(new LinearLayoutManager(this));
        adminAdapter = new GroupAdminAdapter(contentList, this);
        contentList.setAdapter(adminAdapter);
        // Needs groupId to be set already; for an unknown id, groupInfo stays null and the views
        // keep their layout defaults.
        showGroupAdmins();
    }

    /**
     * Re-reads the cache on every call, so it also serves as the refresh after a group-info
     * broadcast; a cache miss sets groupInfo to null and changes no view.
     */
    private void showGroupAdmins(){
        groupInfo = UserCache.getInstance().getGroupInfo(groupId);
        if (groupInfo != null){
            applyEditMode();
            ownerInfoView.setType(1);
            // The owner row uses type 1 and the member record found by the group's root uid.
            ownerInfoView.setGroupMemberUserInfo(IMUIHelper.getGroupMemberUserInfo(groupInfo, groupInfo.group_member_lists.root_uid));
            ownerInfoView.initData();
            adminAdapter.setGroupInfo(groupInfo);
            // Cleared before adding, so a refresh does not append the same admins a second time.
            adminAdapter.clearItem();
            adminAdapter.addItems(groupInfo.group_member_lists.admin_uid_list);
            // The title shows only when there is at least one admin; otherwise the empty-state
            // text takes its place.
            if (groupInfo.group_member_lists.admin_uid_list == null || groupInfo.group_member_lists.admin_uid_list.isEmpty()){
                titleView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else{
                titleView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        groupId = getIntent().getIntExtra("group_id",-1);
        // Without a group id there is nothing to load, so the screen closes straight away.
        if (groupId == -1){
            headerHidden = true;
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_group_admin && groupInfo != null){
            ArrayList<GroupMemberUserInfo> userInfos = new ArrayList<>();
            // The current admins go to the picker as preselected members; uids without a member
            // record are skipped, so admins [5, 9] where 9 has no record give a one-item list.
            if (groupInfo.group_member_lists.admin_uid_list != null){
                for (int i : groupInfo.group_member_lists.admin_uid_list){
                    GroupMemberUserInfo userInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, i);
                    if (userInfo != null){
                        userInfos.add(userInfo);
                    }
                }
            }
            Intent intent = new Intent(this,SelectGroupMemberActivity.class);
            intent.putExtra("group_info",groupInfo);
            intent.putExtra("select_group_member",userInfos);
            intent.putExtra("operation_type",2);
            // Request code 2003 must match the check in onActivityResult for the picker's answer
            // to be applied.
            startActivityForResult(intent,2003);
        }
    }

    @Override
    public void onIMServiceConnected() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked list becomes the whole new admin list, replacing the old one rather than
        // adding to it.
        if (requestCode == 2003 && data != null && data.getExtras() != null){
            ArrayList<GroupMemberUserInfo> selectedUserInfos = (ArrayList<GroupMemberUserInfo>) data.getSerializableExtra("select_group_member");
            List<Integer> adminUids = new ArrayList<>();
            for (GroupMemberUserInfo info : selectedUserInfos){
                adminUids.add(info.member_uid);
            }
            // Copies the snapshot through its builders with only admin_uid_list replaced; the
            // local copy changes here, while the views change only when showGroupAdmins runs
            // again.
            groupInfo = groupInfo.newBuilder().group_member_lists(groupInfo.group_member_lists.newBuilder().admin_uid_list(adminUids).build()).build();
            // Operation code 6 is the same type that onAction looks for in a successful
            // group-operation reply.
            MessageInfoManager.getInstant().operationGroup(6, 0, groupInfo);
        }
    }

    @Override
    protected String getBarTitle() {
        return "设置管理员";
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.operation.group")){
            dismissDialog();
            int rsCode = intent.getIntExtra("result_code",-1);
            // Reply codes: 0 is success, a negative code is shown as a time-out, and a positive
            // code shows the server's result_string.
            if (rsCode == 0){
                int type = intent.getIntExtra("operation_type",0);
                if (type == 6){

                }
            }else{
                if (rsCode<0){
                    IMUIHelper.showToast(SetGroupAdminActivity.this, "修改" +
                            getString(R.string.time_out));
                }else{
                    IMUIHelper.showToast(SetGroupAdminActivity.this, intent.getStringExtra("result_string"));
                }
            }
        }else if (action.equals("com.aoetech.swapshop.action.get.group.info")){
            int rsCode = intent.getIntExtra("result_code",-1);
            if (rsCode == 0){
                int groupId = intent.getIntExtra("operation_id",0);
                // Broadcasts for other groups are ignored; only a matching id redraws this screen.
                if (groupId == this.groupId){
                    showGroupAdmins();
                }
            }
        }
    }
}
