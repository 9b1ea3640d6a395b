/*
 * Lets the user pick members of a group and returns the chosen list to the caller. initViews reads
 * the group, the pre-selected members and an operation type from the intent, and onViewReady
 * depends on those fields. The screen pairs a horizontal strip of selected members with a vertical
 * candidate list whose adapter reports changes through the handler as message 1000. The handler
 * then copies the adapter's selection into selectedMembers and redraws the strip. Confirming
 * returns selectedMembers under "select_group_member" with RESULT_OK, and user-info broadcasts
 * refresh the matching rows in both lists.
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
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.ui.main.adapter.CreateGroupSelectUserAdapter;
import com.melvenex.iFOX.ui.main.adapter.CreateGroupUserAdapter;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupMemberActivity extends BaseActivity{
    private RecyclerView selectMemberList;
    private RecyclerView userInfoList;
    private CreateGroupSelectUserAdapter selectMemberAdapter;
    private CreateGroupUserAdapter userInfoAdapter;
    private TextView rightTextView;

    private GroupInfo groupInfo;

    private ArrayList<GroupMemberUserInfo> selectedMembers;

    /**
     * Set in initViews from operation_type, defaulting to 1. Type 1 lists every member, type 2
     * lists every member except the logged-in user, and any other value leaves the candidate list
     * empty.
     */
    private int operationType = 0;


    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        rightTextView = headerView.setRightText("确定");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("select_group_member",selectedMembers);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        LayoutInflater.from(this).inflate(R.layout.activity_create_group,contentLayout);
        selectMemberList = (RecyclerView) findViewById(R.id.activity_create_group_select_member);
        userInfoList = (RecyclerView) findViewById(R.id.activity_create_group_user_info);
        selectMemberList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        userInfoList.setLayoutManager(new LinearLayoutManager(this));
        selectMemberAdapter = new CreateGroupSelectUserAdapter(selectMemberList,this);
        selectMemberList.setAdapter(selectMemberAdapter);
        selectMemberAdapter.clearItem();
        // Fills the strip with the selection passed in, so earlier choices are shown before the
        // user changes anything.
        selectMemberAdapter.addItems(selectedMembers);

        userInfoAdapter = new CreateGroupUserAdapter(userInfoList,this);
        userInfoAdapter.setSelectUser(selectedMembers);
        if(operationType == 1) {
            headerView.setTitle("谁可以领");
        } else if(operationType == 2){
            headerView.setTitle("添加管理员");
            // Mode 2 also passes the incoming selection to the candidate adapter through
            // setInUserInfo.
            userInfoAdapter.setInUserInfo(selectedMembers);
        }
        userInfoAdapter.setUiHandler(handler);
        userInfoList.setAdapter(userInfoAdapter);
        showGroupMembers();
    }

    @Override
    protected String getBarTitle() {
        return "谁可以领";
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // The candidate adapter receives this handler through setUiHandler in onViewReady, so it
        // must already be created at that point.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // On 1000, selectedMembers is replaced by the adapter's current list, which is the
                // list the confirm button later returns.
                if(msg.what == 1000){
                    selectedMembers = userInfoAdapter.getSelectUser();
                    selectMemberAdapter.clearItem();
                    selectMemberAdapter.addItems(selectedMembers);
                }
            }
        };
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View v) {

    }

    private void showGroupMembers() {
        userInfoAdapter.clearItem();
        userInfoAdapter.setSelectUser(selectedMembers);
        // With no group the candidate list stays empty; initViews has already shown the error
        // toast and hidden the header, but the screen stays open.
        if(groupInfo == null){
            return;
        }
        if(operationType == 1) {
            userInfoAdapter.addItems(groupInfo.group_member_lists.member_user_infos);
        } else if(operationType == 2){
            List<GroupMemberUserInfo> list = new ArrayList<GroupMemberUserInfo>();
            for(GroupMemberUserInfo userInfo : groupInfo.group_member_lists.member_user_infos) {
                // Leaves the logged-in user out of the list of possible administrators.
                if (!CommonUtil.equal(userInfo.member_uid, UserCache.getInstance().getLoginUserId())) {
                    list.add(userInfo);
                }
            }
            userInfoAdapter.addItems(list);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
        selectedMembers = (ArrayList<GroupMemberUserInfo>) getIntent().getSerializableExtra("select_group_member");
        operationType = getIntent().getIntExtra("operation_type",1);
        if(groupInfo == null){
            headerHidden = true;
            IMUIHelper.showToast(this, "错误的群");
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if(action.equals("com.aoetech.swapshop.action.get.user.info")){
            int resultCode = intent.getIntExtra("result_code", -1);
            // On success, the rows for user_id are refreshed in both the selected strip and the
            // candidate list.
            if (resultCode == 0) {
                int user_id  = intent.getIntExtra("user_id",0);
                selectMemberAdapter.updateUser(user_id);
                userInfoAdapter.updateUser(user_id);
            }
        }
    }
}
