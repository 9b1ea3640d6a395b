/*
 * Lists group-join applications from the local database, page by page, with pull-to-refresh and
 * load-more. onRefresh resets the page to 0 and bumps loadGeneration; loadApplyInfos then reads
 * one page on a pool thread and posts it back through handler, where stale results are dropped.
 * onIMServiceConnected asks the server for the list, and a successful list result starts a fresh
 * local reload. Info and operation results update only the matching row in the adapter.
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
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.core.thread.ThreadPoolManager;
import com.melvenex.iFOX.protobuf.NewFriendsApplyNotice;
import com.melvenex.iFOX.ui.main.adapter.ApplyInfoAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ApplyGroupListActivity extends BaseActivity   implements OnLoadmoreListener, OnRefreshListener {
    private WithEmptyViewRefreshRecyclerView recyclerContainer;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private ApplyInfoAdapter adapter;
    private View headerView;

    /**
     * The next page to read; it advances only when a page result is actually applied.
     */
    private int pageIndex = 0;

    /** Incremented by onRefresh so that results of loads started before it are dropped. */
    private int loadGeneration = 0;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        recyclerContainer = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = recyclerContainer.getSmartRefreshLayout();
        recyclerView = recyclerContainer.getRecyclerView();
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        adapter = new ApplyInfoAdapter(recyclerView, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerContainer.setAdapter( adapter);

        // Passing contentLayout with attachToRoot false gives the header proper layout params
        // without attaching it there; the adapter places it instead.
        headerView = LayoutInflater.from(activity).inflate(
                R.layout.layout_apply_group_header, contentLayout, false);
        adapter.addHeaderView(headerView);

        // Shows stored rows at once, before any server reply arrives.
        onRefresh(null);
    }

    private void addItems(List<NewFriendsApplyNotice> users, boolean isFirstLoad) {
        if(isFirstLoad){
            // A refresh replaces all rows, while later pages are appended.
            adapter.clearItem();
        }
        adapter.addItems(users);
    }

    @Override
    public void onClick(View view)
    {
        view.getId();
    }

    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().getApplyList(2);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.aoetech.swapshop.action.get.get.apply.list".equals(action)) {
            int errCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (errCode == 0) {
                onRefresh(null);
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.get.apply.info")) {
            int applyId = intent.getIntExtra("apply_id", 0);
            int errCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (errCode == 0) {
                adapter.updateApplyInfo(applyId);
            }
        } else if (action.equals("com.aoetech.swapshop.action.operation.apply.info")) {
            int applyId = intent.getIntExtra("apply_id", 0);
            int errCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (errCode == 0) {
                adapter.updateApplyInfo(applyId);
            }
        }
    }

    @Override
    protected String getBarTitle() {
        return "群添加消息";
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadApplyInfos(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 0;
        // Any load still in flight now carries an older generation, so its result will be
        // discarded.
        loadGeneration++;
        loadApplyInfos(true);
    }

    private void loadApplyInfos(final boolean isFirstLoad) {
        // Both values are captured when the load starts, so the posted result can be checked
        // against the state at that moment.
        final int page = pageIndex;
        final int generation = loadGeneration;
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                final List<NewFriendsApplyNotice> users = UserDbManager.getInstant().getApplyInfos(2, page);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, a refresh at generation 1 loads page 0 and pageIndex
                        // becomes 1. If two load-mores both read page 1, the first applies and
                        // sets pageIndex to 2, and the second is dropped because 1 != 2, which
                        // avoids duplicate rows. If a refresh lands first, the generation changes
                        // and the page is dropped entirely.
                        if (generation == loadGeneration && (isFirstLoad || page == pageIndex)) {
                            addItems(users, isFirstLoad);
                            pageIndex = page + 1;
                        }
                        // Both indicators are stopped even when the result was dropped, so no
                        // spinner is left running.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                });
            }
        });

    }

}
