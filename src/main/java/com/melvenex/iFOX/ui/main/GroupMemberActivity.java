/*
 * Shows the members of a group, passed in the serializable "group_info" extra, in a five-column
 * grid with refresh and load-more turned off. initViews reads the extra and closes the screen when
 * it is null. onViewReady builds the grid and fills it through showGroupMembers. That method sets
 * the owner id, decides whether member icons can be clicked, and wires the add tile to
 * CreateGroupActivity. Nothing is fetched, so the grid shows only the snapshot passed in.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.ui.main.adapter.GroupMemberAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class GroupMemberActivity extends BaseActivity{

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GroupInfo groupInfo;
    private WithEmptyViewRefreshRecyclerView memberListView;
    private GroupMemberAdapter memberAdapter;
    
	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
		memberListView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = memberListView.getSmartRefreshLayout();
        recyclerView = memberListView.getRecyclerView();
        // Paints the recycler view's background white.
        recyclerView.setBackgroundColor(IMUIHelper.getColor(this, R.color.white));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        memberAdapter=new GroupMemberAdapter(recyclerView, this);
        // Five members per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,5));
        recyclerView.setAdapter(memberAdapter);
        showGroupMembers();
	}
	
	@Override
	protected String getBarTitle() {
		return "群成员";
	}

	private void showGroupMembers() {
		if(groupInfo!=null){
			// The owner comes from root_uid; if the member lists or root_uid are missing, 0 is
			// passed instead.
			if(groupInfo.group_member_lists!=null&&groupInfo.group_member_lists.root_uid!=null)
				memberAdapter.setGroupOwnerId(groupInfo.group_member_lists.root_uid);
			else
				memberAdapter.setGroupOwnerId(0);
	        // The member list comes from CommonUtil.getGroupUser, and the adapter is cleared first
	        // so a refill does not append duplicates.
	        ArrayList<GroupMemberUserInfo> memberUserInfos=CommonUtil.getGroupUser(groupInfo);
	        memberAdapter.clearItem();
	        memberAdapter.addItems(memberUserInfos);
	        // Icon clicks are turned off only when group_member_split equals 1; missing attach
	        // info leaves them on.
	        if(groupInfo.group_attach_info!=null&&CommonUtil.equal(groupInfo.group_attach_info.group_member_split, 1)){
        		memberAdapter.setIconClick(false);
        	}else{
        		memberAdapter.setIconClick(true);
        	}
	        memberAdapter.setAddClick(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The add tile opens CreateGroupActivity with operation type 4 and this
					// group's snapshot.
					Intent intent = new Intent(GroupMemberActivity.this, CreateGroupActivity.class);
					intent.putExtra("operation_type", 4);
					intent.putExtra("group_info", groupInfo);
					startActivity(intent);
				}
			});
		}
    }
	
	@Override
	protected void initViews() {
		super.initViews();
		// Without a valid group_info extra, the screen closes with a toast, and showGroupMembers
		// skips its work because groupInfo is null.
		groupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
		if(groupInfo==null){
			headerHidden = true;
			finish();
			IMUIHelper.showToast(this, "错误的群信息");
		}
	}

	@Override
	public void onClick(View view) {
		
	}

	@Override
	public void onIMServiceConnected() {
		
	}
}
