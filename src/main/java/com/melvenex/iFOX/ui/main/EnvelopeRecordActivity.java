/*
 * Lists the logged-in user's received (type 1) or sent (type 2) wallet red packets. The first
 * request goes out from onIMServiceConnected for the current recordType, and the header's right
 * image opens a popup whose two choices call switchRecordType. The reply arrives as the
 * get.red.packet.record action; only then does onAction update recordType from its operation_type
 * extra, pass the totals to the adapter and call showRecords, so the title, adapter mode and rows
 * change together.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.AlipayUserInfo;
import com.melvenex.iFOX.protobuf.EnvelopeRecordInfo;
import com.melvenex.iFOX.ui.main.adapter.EnvelopeRecordInfoAdapter;
import com.melvenex.iFOX.ui.main.popwindow.OperationListPopupWindow;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EnvelopeRecordActivity extends BaseActivity {

    private WithEmptyViewRefreshRecyclerView contentRecyclerView; // 红包记录内容
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EnvelopeRecordInfoAdapter adapter;

    /**
     * Changed only when a reply arrives, since switchRecordType leaves it alone, so it follows the
     * last reply rather than the last menu choice.
     */
    private int recordType = 1; // 1: 收到的红包, 2: 发出的红包

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().
                getMyRedPacketRecord(
                        recordType,
                        1);
    }

    /**
     * Sends a request only when the choice differs from the type on screen: with recordType 1,
     * picking 2 requests type 2 and picking 1 does nothing. The title and list stay as they are
     * until the reply reaches onAction.
     */
    private void switchRecordType(int type) {
        if (type != recordType) {
            MessageInfoManager.getInstant().
                    getMyRedPacketRecord(
                            type,
                            1);
        }
    }

    /**
     * Any type other than 1 gets the sent title, and clearItem followed by addItems replaces the
     * rows rather than appending to them.
     */
    private void showRecords(ArrayList<EnvelopeRecordInfo> records) {
        if (recordType == 1) {
            headerView.setTitle("收到的零钱红包");
        } else {
            headerView.setTitle("发出的零钱红包");
        }
        adapter.setRecordType(recordType);
        adapter.clearItem();
        adapter.addItems(records);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.aoetech.swapshop.action.get.red.packet.record".equals(action)) {
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                ArrayList<EnvelopeRecordInfo> records = (ArrayList<EnvelopeRecordInfo>) intent.getSerializableExtra("red_packet_record");
                // Falls back to the current type when the reply carries no operation_type.
                recordType = intent.getIntExtra("operation_type", recordType);
                int red_packet_count = intent.getIntExtra("red_packet_count", 0);
                int red_packet_amount = intent.getIntExtra("red_packet_amount", 0);
                AlipayUserInfo aliAccountInfo = (AlipayUserInfo) intent.getSerializableExtra("ali_account_info");
                // The totals go to the adapter before the rows are replaced, each defaulting to 0
                // when missing.
                adapter.setData(red_packet_count, red_packet_amount);
                showRecords(records);
            } else if (result == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (result == 1102) {
                // 1102 opens AliAuthActivity and, unlike the detail screen, also closes this one.
                startActivity(new Intent(this, AliAuthActivity.class));
                finish();
            } else if (result < 0) {
                IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
            } else {
                String errorString = intent.getStringExtra("result_string");
                if (errorString != null) {
                    IMUIHelper.showToast(this, errorString);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        headerView.setTitle("收到的零钱红包");
        headerView.setRightImage(R.drawable.red_packet_record_more);
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup and its two items are rebuilt on every tap and shown at the bottom of
                // contentLayout.
                List<OperationListPopupWindow.OperationItem> items = new ArrayList<>();
                OperationListPopupWindow.OperationItem item = new OperationListPopupWindow.OperationItem();
                item.mItemName = "收到的零钱红包";
                item.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchRecordType(1);
                    }
                };
                items.add(item);
                OperationListPopupWindow.OperationItem item1 = new OperationListPopupWindow.OperationItem();
                item1.mItemName = "发出的零钱红包";
                item1.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchRecordType(2);
                    }
                };
                items.add(item1);
                OperationListPopupWindow popupWindow = new OperationListPopupWindow(EnvelopeRecordActivity.this, items);
                popupWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
            }
        });
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        contentRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = contentRecyclerView.getSmartRefreshLayout();
        recyclerView = contentRecyclerView.getRecyclerView();
        // Pull gestures are off, so the content changes only through the record type menu or a new
        // service connection.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EnvelopeRecordInfoAdapter(recyclerView, this);
        contentRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getHeaderStyle() {
        return 2;
    }

    @Override
    protected String getBarTitle() {
        // Matches the initial title set in onViewReady, which showRecords later replaces.
        return "收到的零钱红包";
    }
}
