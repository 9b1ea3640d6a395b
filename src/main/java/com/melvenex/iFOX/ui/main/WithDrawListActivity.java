/*
 * Shows a paged list of withdrawal records that supports pull-to-refresh and load-more. Each
 * request goes through MessageInfoManager.getWithDrawList with a flow-id cursor, where 0 asks for
 * the first page. The reply arrives later as an action handled in onAction. The isRefreshing flag,
 * set by whichever callback sent the request, decides whether the reply replaces the list or is
 * appended to it. lastFlowId keeps the smallest flow id received so far, so the next load-more
 * continues below it.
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
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.melvenex.iFOX.ui.main.adapter.WithDrawAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WithDrawListActivity extends BaseActivity implements OnLoadmoreListener,
        OnRefreshListener {
    /**
     * True while the pending request is a first-page load. addWithDrawItems reads it to clear the
     * adapter and reset the cursor before adding the new items.
     */
    private boolean isRefreshing = false;
    // smallest flow id loaded so far, passed as the cursor when loading more
    private int lastFlowId = 0;
    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private WithDrawAdapter withDrawAdapter;
    @Override
    protected String getBarTitle() {
        return "提现记录";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The layout is inflated into contentLayout from BaseActivity, and the refresh layout and
        // list are taken from the wrapper view so both listeners can be attached to this activity.
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout =  refreshRecyclerView.getSmartRefreshLayout();
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        withDrawAdapter = new WithDrawAdapter(recyclerView,this);
        refreshRecyclerView.setAdapter(withDrawAdapter);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onIMServiceConnected() {
        // The first load counts as a refresh, so when the reply arrives the cursor is recomputed
        // from Integer.MAX_VALUE instead of from 0.
        isRefreshing = true;
        MessageInfoManager.getInstant().getWithDrawList(0);
    }

    @Override
    public void onAction(final String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.get.with.draw.list.info")) {
            // A missing result code defaults to -1 and is handled like a timeout. Other negative
            // codes also show the timeout toast, and positive codes show the message text sent
            // with the result.
            final int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                List<WithDrawInfo> withDrawInfos = (List<WithDrawInfo>) intent
                        .getSerializableExtra("with_draw_info");
                addWithDrawItems(withDrawInfos);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(WithDrawListActivity.this, "操作超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
            // Both finish calls run on every outcome, including failures, so whichever indicator
            // was started stops.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }

    }

    /**
     * A null list changes nothing, so the items and the cursor stay as they were. On a refresh the
     * cursor is reset to Integer.MAX_VALUE, so the minimum is taken over the new page only.
     * Example: a page with flow ids 40, 37 and 35 leaves lastFlowId at 35, and the next load-more
     * requests from 35. If a refresh returns an empty list, the cursor stays at Integer.MAX_VALUE.
     */
    private void addWithDrawItems(List<WithDrawInfo> withDrawInfos) {
        if (withDrawInfos != null) {
            if(isRefreshing){
                lastFlowId=Integer.MAX_VALUE;
                withDrawAdapter.clearItem();
            }
            for(WithDrawInfo expensesInfo:withDrawInfos){
                if(expensesInfo.flow_id<lastFlowId){
                    lastFlowId = expensesInfo.flow_id;
                }
            }
            withDrawAdapter.addItems(withDrawInfos);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Switches to append mode and passes the current cursor, so the reply is added below the
        // existing rows.
        isRefreshing = false;
        MessageInfoManager.getInstant().getWithDrawList(lastFlowId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefreshing = true;
        MessageInfoManager.getInstant().getWithDrawList(0);
    }

}
