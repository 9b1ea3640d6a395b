/*
 * Recharge history with pull-to-refresh and load-more paging. A refresh asks for id 0 and replaces
 * the list. Load-more passes the smallest recharge_id loaded so far as a cursor and appends the
 * reply. The refreshing flag records which kind of request is pending, so loadRecords knows
 * whether to clear first. Every reply stops both refresh indicators.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.RechargeDetailInfo;
import com.melvenex.iFOX.ui.main.adapter.RechargeAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RechargeListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {
    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView contentRecyclerView;
    private RechargeAdapter rechargeAdapter;

    /**
     * Paging cursor: the smallest recharge_id loaded so far, sent with each load-more request.
     */
    private int lastRechargeId = 0;
    /**
     * True while a first-page request is pending, and false for load-more.
     */
    private boolean refreshing = false;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        contentRecyclerView = refreshRecyclerView.getRecyclerView();
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rechargeAdapter = new RechargeAdapter(contentRecyclerView, this);
        refreshRecyclerView.setAdapter(rechargeAdapter);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onIMServiceConnected() {
        // The first load is handled as a refresh, so the list is cleared and the cursor is reset
        // when it arrives.
        refreshing = true;
        MessageInfoManager.getInstant().getRechargeList(0);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.get.recharge.list.info")) {
            int result_code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result_code == 0) {
                List<RechargeDetailInfo> rechargeDetailInfos = (List<RechargeDetailInfo>) intent.getSerializableExtra("recharge_info");
                loadRecords(rechargeDetailInfos);
            } else if (result_code < 0) {
                IMUIHelper.showToast(RechargeListActivity.this, "操作超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(RechargeListActivity.this, intent.getStringExtra("result_string"));
            }
            // Both indicators are stopped on every reply, whether it succeeded or failed and
            // whichever request was pending.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected String getBarTitle() {
        return "充值记录";
    }

    private void loadRecords(List<RechargeDetailInfo> rechargeDetailInfos) {
        // A null list changes nothing, and the cursor keeps its value.
        if (rechargeDetailInfos != null) {
            if (refreshing) {
                // Reset to MAX_VALUE so that the minimum scan starts over. For example, ids 50, 42
                // and 47 leave 42, so load-more asks for 42, and a next page of 35 and 30 moves
                // the cursor to 30.
                lastRechargeId = Integer.MAX_VALUE;
                rechargeAdapter.clearItem();
            }
            for (RechargeDetailInfo detailInfo : rechargeDetailInfos) {
                if (detailInfo.recharge_id < lastRechargeId) {
                    lastRechargeId = detailInfo.recharge_id;
                }
            }
            // After a refresh these items fill the cleared list; otherwise they are appended after
            // the existing ones.
            rechargeAdapter.addItems(rechargeDetailInfos);
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshing = false;
        // Asks for the records that follow the smallest id already shown.
        MessageInfoManager.getInstant().getRechargeList(lastRechargeId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshing = true;
        // Asks for the first page again; loadRecords clears the list and resets the cursor when it
        // arrives.
        MessageInfoManager.getInstant().getRechargeList(0);
    }
}
