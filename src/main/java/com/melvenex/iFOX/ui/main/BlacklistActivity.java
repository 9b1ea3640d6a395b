/*
 * Lists the uids on the blacklist once the IM service connects. onIMServiceConnected sends a
 * blacklist operation request, and its answer arrives in onAction, where the received
 * UserBlackListInfo replaces the adapter's items. Later user-info answers refresh only the
 * matching row, so names can appear after the list is first shown.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.UserBlackListInfo;
import com.melvenex.iFOX.ui.main.adapter.BlacklistAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@Route(value = {"aoelailiao://platformapi/blacklist", "aoelailiao://blacklist"})
public class BlacklistActivity extends BaseActivity {
  private WithEmptyViewRefreshRecyclerView recyclerWrapper;
  private SmartRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private BlacklistAdapter blacklistAdapter;

  @Override
  protected void onViewReady(Bundle savedInstanceState) {
    LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview,contentLayout);
    recyclerWrapper = findViewById(R.id.tt_recycler_view);
    refreshLayout = recyclerWrapper.getSmartRefreshLayout();
    // Pull-to-refresh and load-more are both off, so the list changes only through onAction.
    refreshLayout.setEnableLoadmore(false);
    refreshLayout.setEnableRefresh(false);
    recyclerView = recyclerWrapper.getRecyclerView();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    blacklistAdapter = new BlacklistAdapter(recyclerView,this);
    recyclerWrapper.setAdapter(blacklistAdapter);
  }

  @Override
  protected String getBarTitle() {
    return "黑名单";
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void onIMServiceConnected() {
    // The request goes out only once the IM service is connected, so the list stays empty until
    // the answer arrives.
    MessageInfoManager.getInstant().operationBlacklist(1,0);
  }

  @Override
  public void onAction(String action, Intent intent) {
    super.onAction(action, intent);
    if (action.equals("com.aoetech.swapshop.action.operation.blacklist")){
      int resultCode = intent.getIntExtra("result_code", -1);
      dismissDialog();
      // A missing result_code defaults to -1 and falls into the timeout branch.
      if (resultCode==0){
        UserBlackListInfo blackListInfo = (UserBlackListInfo) intent.getSerializableExtra("operation_blacklist");
        refreshBlacklist(blackListInfo);
      }else if (resultCode < 0) {//time out
        IMUIHelper.showToast(this, "操作超时"+getString(R.string.time_out));
      } else {//request fail
        IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
      }
    }else if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
      if (intent.getIntExtra("result_code",-1)==0){
        int uid = intent.getIntExtra("user_id",0);
        // Only the row for the uid whose info arrived is redrawn.
        blacklistAdapter.updateUser(uid);
      }
    }
  }


  private void refreshBlacklist(UserBlackListInfo blacklist){
    // A null payload leaves the current list untouched; otherwise the items are replaced rather
    // than merged.
    if (blacklist!=null){
      blacklistAdapter.clearItem();
      blacklistAdapter.addItems(blacklist.blacklist_uid_lists);
    }
  }
}
