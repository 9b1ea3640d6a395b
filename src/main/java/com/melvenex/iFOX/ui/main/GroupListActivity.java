/*
 * Lists the groups held in UserCache in a vertical RecyclerView, with a placeholder view shown
 * when the list is empty. onViewReady builds the list and fills it once from the cache. When the
 * IM service connects, it asks for the friend list, and each friend-list result broadcast refills
 * the list from the cache again. showGroups clears the adapter before adding, so each refill
 * replaces the rows.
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
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.ui.main.adapter.GroupInfoAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route({"aoelailiao://platformapi/groupList", "aoelailiao://groupList"})
public class GroupListActivity extends BaseActivity{

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WithEmptyViewRefreshRecyclerView groupListView;
    private GroupInfoAdapter groupAdapter;
    
	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
		groupListView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = groupListView.getSmartRefreshLayout();
        recyclerView = groupListView.getRecyclerView();
        // Pull-to-refresh and load-more are both off, so the list changes only through
        // showGroups.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        // Inflated with attachToRoot false, so it is not added to contentLayout and serves only as
        // the list's empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_group_empty, contentLayout, false);
		groupListView.setEmptyView(emptyView );
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter=new GroupInfoAdapter(recyclerView, this);
        groupListView.setAdapter(groupAdapter);
        showGroups();
	}
	
	@Override
	protected String getBarTitle() {
		return "已保存的群聊";
	}


	@Override
	public void onClick(View view) {
		
	}
    
	private void showGroups() {
        List<GroupInfo> groupInfos=UserCache.getInstance().getGroups();
        // Clearing first stops each refill from appending a second copy of the groups.
        groupAdapter.clearItem();
        groupAdapter.addItems(groupInfos);
    }
	
	@Override
	public void onIMServiceConnected() {
		// No group request is made here; the list refreshes when the friend-list result arrives in
		// onAction.
		MessageInfoManager.getInstant().getFriendList();
	}


	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		if (action.equals("com.aoetech.swapshop.action.get.friend.list")) {
			showGroups();
		}
	}
}
