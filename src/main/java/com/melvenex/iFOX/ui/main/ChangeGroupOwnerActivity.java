/*
 * Lets the user pick one member of a group, either to hand over ownership or as the member to
 * remind, depending on the operation_type extra. initViews reads the group and the mode from the
 * intent, and onViewReady then fills the list through showGroupMembers, which needs both set. The
 * adapter reports a tapped member by sending message 1003 to the handler built in initHandler.
 * Owner mode asks for confirmation and sends a group operation, and its result in onAction closes
 * the screen on success. Reminder mode returns the member to the caller at once.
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

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberListInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.ui.main.adapter.ChooseGroupOwnerAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.utils.DialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class ChangeGroupOwnerActivity extends BaseActivity {

  /**
   * Values of the operation_type extra; 0 is used when the extra is missing.
   */
  public static final int OPERATION_TYPE_GROUP_OWNER = 0;
  public static final int OPERATION_TYPE_GROUP_AT = 1;
  private WithEmptyViewRefreshRecyclerView recyclerWrapper;
  private SmartRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private GroupInfo groupInfo;
  private ChooseGroupOwnerAdapter ownerAdapter;
  private int operationType;

  @Override
  protected void onViewReady(Bundle savedInstanceState) {
    // The title depends on operationType set in initViews, and any other value leaves the title
    // empty because getBarTitle returns "".
    if (operationType==OPERATION_TYPE_GROUP_OWNER){
      headerView.setTitle("选择新群主");
    }else if (operationType==OPERATION_TYPE_GROUP_AT){
      headerView.setTitle("选择提醒的人");
    }
    LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview,contentLayout);
    recyclerWrapper = findViewById(R.id.tt_recycler_view);
    refreshLayout = recyclerWrapper.getSmartRefreshLayout();
    recyclerView = recyclerWrapper.getRecyclerView();
    refreshLayout.setEnableLoadmore(false);
    refreshLayout.setEnableRefresh(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    ownerAdapter = new ChooseGroupOwnerAdapter(recyclerView, this);
    // The adapter sends taps to this handler, so the replacement made in initHandler must already
    // be in place.
    ownerAdapter.setUiHandler(handler);
    recyclerView.setAdapter(ownerAdapter);
    showGroupMembers();
  }

  @Override
  protected String getBarTitle() {
    return "";
  }

  private void showGroupMembers() {
    ownerAdapter.clearItem();
    ArrayList<GroupMemberUserInfo> groupMemberUserInfoss = new ArrayList<>();
    if (operationType==OPERATION_TYPE_GROUP_OWNER){
      // Owner mode offers every member except the current root uid.
      Integer rootUid = groupInfo.group_member_lists.root_uid;
      for (GroupMemberUserInfo item:groupInfo.group_member_lists.member_user_infos
          ) {
        if (!CommonUtil.equal(item.member_uid,rootUid)) groupMemberUserInfoss.add(item);
      }
    }else if (operationType==OPERATION_TYPE_GROUP_AT){
      // A root or admin user gets an extra first entry whose only field is member_uid 0, followed
      // by every member except the logged-in user. For example, members 10 (root), 20 and 30 with
      // user 20 as admin give entries 0, 10 and 30.
      if (CommonUtil.equal(groupInfo.group_member_lists.root_uid,UserCache.getInstance().getLoginUserId())
          || IMUIHelper.isInReceive(groupInfo.group_member_lists.admin_uid_list,UserCache.getInstance().getLoginUserId())){
        groupMemberUserInfoss.add(new GroupMemberUserInfo.Builder().member_uid(0).build());
      }
      for (GroupMemberUserInfo item:groupInfo.group_member_lists.member_user_infos
          ) {
        if (!CommonUtil.equal(item.member_uid,UserCache.getInstance().getLoginUserId())) groupMemberUserInfoss.add(item);
      }
    }
    ownerAdapter.addItems(groupMemberUserInfoss);
  }

  @Override
  protected void initHandler() {
    super.initHandler();
    // Replaces the base handler so that message 1003 from the adapter, carrying the chosen
    // GroupMemberUserInfo in obj, is handled here.
    handler = new Handler() {

      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int id = msg.what;
        switch (id) {
          case 1003:
            if (operationType==OPERATION_TYPE_GROUP_OWNER){
              final GroupMemberUserInfo item = (GroupMemberUserInfo) msg.obj;
              DialogUtil.getInstance().showHasTitleAlertDialog(ChangeGroupOwnerActivity.this, "", "确定选择" + IMUIHelper.getGroupMemberShowName(item) + "为新群主\n您将主动放弃群主身份", "确定", "取消", new DialogUtil.ConfirmCallBack() {
                @Override
                public void confirmCallback(Object object) {
                  // The group sent in the request carries a member list holding only the new
                  // root_uid, while the group's other fields are kept. The result is handled in
                  // onAction.
                  groupInfo = groupInfo.newBuilder().group_member_lists(new GroupMemberListInfo.Builder().root_uid(item.member_uid).build()).build();
                  MessageInfoManager.getInstant().operationGroup(7,0,groupInfo);
                }
              });
            }else if (operationType==OPERATION_TYPE_GROUP_AT){
              GroupMemberUserInfo item = (GroupMemberUserInfo) msg.obj;
              // Reminder mode returns the chosen member under select_group_member with RESULT_OK
              // and closes without asking for confirmation.
              setResult(RESULT_OK,new Intent().putExtra("select_group_member",item));
              finish();
            }
            break;
          default:
            break;
        }
      }
    };
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  protected void initViews() {
    super.initViews();
    groupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
    operationType = getIntent().getIntExtra("operation_type",0);
    if (groupInfo==null){
      // With no group there is nothing to list, so the header is hidden and the activity is
      // closed.
      headerHidden = true;
      finish();
    }
  }

  @Override
  public void onIMServiceConnected() {

  }

  @Override
  public void onAction(String action, Intent intent) {
    super.onAction(action, intent);
    if (action.equals("com.aoetech.swapshop.action.operation.group")) {
      dismissDialog();
      int resultCode = intent.getIntExtra("result_code", -1);
      // Success needs no toast; the screen simply closes.
      if (resultCode == 0) {
       finish();
      } else if (resultCode < 0) {//time out
        IMUIHelper.showToast(ChangeGroupOwnerActivity.this, "修改群主" + getString(R.string.time_out));
      } else {//request fail
        IMUIHelper.showToast(ChangeGroupOwnerActivity.this, intent.getStringExtra("result_string"));
      }
    } else if (action.equals("com.aoetech.swapshop.action.get.user.info")){
      if (intent.getIntExtra("result_code",-1)==0){
        int uid = intent.getIntExtra("user_id",0);
        // Refreshes only the row of the uid whose profile has arrived.
        ownerAdapter.updateUser(uid);
      }
    }
  }
}
