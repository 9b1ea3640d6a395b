/*
 * Shows the wallet transaction list with pull-to-refresh and load-more. A first load or a refresh
 * requests with 0 and sets isRefreshing; load-more requests with nextFlowId, the smallest flow_id
 * seen so far. Every reply arrives as the get.wallet.info action, and onAction hands a successful
 * list to showExchangeList, which replaces or appends rows depending on isRefreshing.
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
import com.melvenex.iFOX.protobuf.WalletBalanceExchangeInfo;
import com.melvenex.iFOX.ui.main.adapter.ExchangeInfoAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ExchangeListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

    private WithEmptyViewRefreshRecyclerView contentRecyclerView; // 交易明细内容
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private ExchangeInfoAdapter adapter;

    /**
     * Set just before each request and read when the reply arrives: true makes the reply replace
     * the rows, false appends them.
     */
    private boolean isRefreshing = false; // 是否下拉刷新
    /**
     * For example, rows with flow_id 120, 118 and 115 leave 115, which the next load-more sends.
     */
    private int nextFlowId = 0; // 已加载记录中最小的流水ID，用于加载下一页

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onIMServiceConnected() {
        isRefreshing = true;
        MessageInfoManager.getInstant().getWalletExchangeList(0);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.get.wallet.info")) {
            int result = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result == 0) {
                List<WalletBalanceExchangeInfo> exchangeInfoList =
                        (List<WalletBalanceExchangeInfo>) intent.getSerializableExtra("wallet_exchange_info");
                showExchangeList(exchangeInfoList);
            } else if (result < 0) {
                IMUIHelper.showToast(this, "操作超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
            // Both indicators are stopped after every reply, error or not, whichever gesture
            // started the request.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        contentRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = contentRecyclerView.getSmartRefreshLayout();
        recyclerView = contentRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExchangeInfoAdapter(recyclerView, this);
        contentRecyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected String getBarTitle() {
        return "交易明细";
    }

    private void showExchangeList(List<WalletBalanceExchangeInfo> exchangeInfoList) {
        // A null list changes nothing: on a refresh the old rows and nextFlowId are kept.
        if (exchangeInfoList != null) {
            if (isRefreshing) {
                // Reset to MAX_VALUE so the minimum scan starts over; an empty refresh reply
                // clears the rows and leaves it at MAX_VALUE.
                nextFlowId = Integer.MAX_VALUE;
                adapter.clearItem();
            }
            for (WalletBalanceExchangeInfo info : exchangeInfoList) {
                if (info.flow_id < nextFlowId) {
                    nextFlowId = info.flow_id;
                }
            }
            adapter.addItems(exchangeInfoList);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Marks the coming reply as a page to append before sending the cursor.
        isRefreshing = false;
        MessageInfoManager.getInstant().getWalletExchangeList(nextFlowId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefreshing = true;
        MessageInfoManager.getInstant().getWalletExchangeList(0);
    }
}
