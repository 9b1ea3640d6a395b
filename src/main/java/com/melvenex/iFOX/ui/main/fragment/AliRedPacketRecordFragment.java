/*
 * Shows red packet records of one record type in a list with pull refresh and load-more turned
 * off. loadData sends the request, and the answer arrives later through onAction as a broadcast
 * action. The adapter is filled only when the reply's operation type matches this fragment's
 * record type and its result code is 0. A user info action refreshes that user in the adapter.
 * setRecordType must be called before data loads, because both the request and the match use it.
 */
package com.melvenex.iFOX.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.AlipayUserInfo;
import com.melvenex.iFOX.protobuf.EnvelopeRecordInfo;
import com.melvenex.iFOX.ui.main.adapter.AliRecordInfoAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class AliRedPacketRecordFragment extends ScrollNotLoadFragment {

	private SmartRefreshLayout smartRefreshLayout;
	private RecyclerView recyclerView;
	private AliRecordInfoAdapter recordAdapter;
	private WithEmptyViewRefreshRecyclerView refreshRecyclerView;

	private int recordType;
	
	/**
	 * Returns this so it can be chained after construction. Until it is called, recordType is 0.
	 */
	public AliRedPacketRecordFragment setRecordType(int recordType) {
		this.recordType = recordType;
		return this;
	}

	@Override
	protected void loadData() {
		MessageInfoManager.getInstant().getMyRedPacketRecord(recordType);
	}
	
	private void fillRecords(ArrayList<EnvelopeRecordInfo> dataList) {
		// The record type is handed over before the items are replaced, so new rows bind with it.
		// clearItem followed by addItems leaves only the latest reply's records.
		recordAdapter.setRecordType(recordType);
		recordAdapter.clearItem();
		recordAdapter.addItems(dataList);
	}
	
	@Override
	public void scrollToTop() {

	}

	@Override
	public void onAction(String action, Intent data) {
		if ("com.aoetech.swapshop.action.get.red.packet.record".equals(action)) {
			int resultCode=data.getIntExtra("result_code", -1);
			// Fragments with other record types receive the same action, so replies for another
			// type are ignored. A missing result_code reads as -1 and counts as a failure.
			if(data.getIntExtra("operation_type",0)==recordType&&resultCode==0){
				ArrayList<EnvelopeRecordInfo> dataList=(ArrayList<EnvelopeRecordInfo>) data.getSerializableExtra("red_packet_record");
				int count=data.getIntExtra("red_packet_count", 0);
				int amount=data.getIntExtra("red_packet_amount", 0);
				AlipayUserInfo alipayUserInfo=(AlipayUserInfo) data.getSerializableExtra("ali_account_info");
				// Totals and account info go to the adapter before the rows are filled.
				recordAdapter.setData(count, amount,alipayUserInfo);
				fillRecords(dataList);
			}
		} else if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
			if (data.getIntExtra("result_code", -1) == 0) {
				int user_id = data.getIntExtra("user_id", 0);
				recordAdapter.updateUser(user_id);
			}
		}
		

	}

	@Override
	public void initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		mRootView = LayoutInflater.from(mContext).inflate(R.layout.tt_layout_receyclerview, container, false);
		refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) mRootView
				.findViewById(R.id.tt_recycler_view);
		smartRefreshLayout = refreshRecyclerView.getSmartRefreshLayout();
		recyclerView = refreshRecyclerView.getRecyclerView();
		smartRefreshLayout.setEnableRefresh(false);
		smartRefreshLayout.setEnableLoadmore(false);

		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

		recordAdapter = new AliRecordInfoAdapter(recyclerView,mContext);

		refreshRecyclerView.setAdapter(recordAdapter);
	}

}
