/*
 * Lists the file messages of one conversation in pages, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. Each request goes through MessageInfoManager.getFileMsg, and its result
 * arrives later as an action in onAction, which passes the list to onMessagesLoaded. minMsgId is
 * the paging cursor shared by these steps: a refresh requests with 0 and resets it, a load-more
 * requests with it, and each loaded page can only lower it. onAction also handles delete results,
 * user-info updates and revoked messages for this conversation.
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
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.adapter.FileMessageAdapter;
import com.melvenex.iFOX.ui.main.popwindow.OperationListPopupWindow;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.log.Log;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FileMessageActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

    private FileMessageAdapter messageAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WithEmptyViewRefreshRecyclerView recyclerContainer;

    /**
     * sessionId and contactType identify the conversation. Both come from intent extras defaulting
     * to 0, and both are reused to filter revoke events.
     */
    private int sessionId;
    private int contactType;
    /**
     * The smallest msg_id loaded so far; load-more passes it to getFileMsg.
     */
    private long minMsgId;
    /**
     * Tells onMessagesLoaded whether the next result replaces the list (true) or is appended to it
     * (false); it is set just before each request.
     */
    private boolean isRefreshing;

    @Override
    protected void initViews() {
        super.initViews();

        sessionId = getIntent().getIntExtra("session_id", 0);
        contactType = getIntent().getIntExtra("contact_type", 0);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);

        recyclerContainer = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = recyclerContainer.getSmartRefreshLayout();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

        recyclerView = recyclerContainer.getRecyclerView();
        LinearLayoutManager _LinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(_LinearLayoutManager);

        messageAdapter = new FileMessageAdapter(recyclerView, this);

        // A long-press offers one delete entry in a popup at the bottom of the content. The delete
        // result comes back later as the delete_file.msg action.
        messageAdapter.setRecyclerViewLongClickListener(new RecyclerViewLongClickListener<MsgInfo>() {
            @Override
            public void onLongClickListener(MsgInfo messagesInfo, int type) {
                List<OperationListPopupWindow.OperationItem> operationItems = new ArrayList<OperationListPopupWindow.OperationItem>();
                OperationListPopupWindow.OperationItem deleteItem = new OperationListPopupWindow.OperationItem();
                deleteItem.mItemName = "删除该文件";
                deleteItem.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageInfoManager.getInstant().deleteFileMessage(messagesInfo.msg_id);
                    }
                };
                operationItems.add(deleteItem);

                OperationListPopupWindow operationListPopupWindow = new OperationListPopupWindow(activity, operationItems);
                operationListPopupWindow.showAtLocation(contentLayout , Gravity.BOTTOM, 0, 0);
            }
        });
        recyclerContainer.setAdapter(messageAdapter);

        // The first load counts as a refresh, so its result clears the adapter and resets
        // minMsgId.
        isRefreshing = true;
        MessageInfoManager.getInstant().getFileMsg(sessionId, contactType, 0);

    }

    @Override
    protected String getBarTitle() {
        return "文件云";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onIMServiceConnected() {

        MessageInfoManager.getInstant().operationBlacklist(1,0);
    }


    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        if (action.equals("com.aoetech.swapshop.action.get.file.message")) {
            int resultCode = intent.getIntExtra("result_code", -1);

            dismissDialog();

            // Both indicators are finished whatever the result code, so the spinner stops even on
            // failure.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();

            // A missing result_code reads as -1 and, like any negative code, is shown as a
            // timeout. Positive codes show the server's result_string.
            if (resultCode == 0) {
                ArrayList<MsgInfo> msgInfos = (ArrayList<MsgInfo>) intent.getSerializableExtra("more_message");
                onMessagesLoaded(msgInfos);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "操作超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }

        } else if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
            int resultCode = intent.getIntExtra("result_code", -1);

            if (resultCode == 0) {
                int userId = intent.getIntExtra("user_id", 0);

                messageAdapter.updateUser(userId);

            }

        }else if ("com.aoetech.swapshop.action.delete_file.msg".equals(action)) {

            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);

            // Success needs no UI work here. -2 sends the user to login and closes this screen.
            // Other negative codes are timeouts, and positive codes show result_string, or a
            // generic message when it is absent.
            if (resultCode == 0) {
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "删除文件" + getString(R.string.time_out));
            } else {
                String resultString = intent.getStringExtra("result_string");
                if (resultString != null) {
                    IMUIHelper.showToast(this, resultString);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }

            }


        } else if (action.equals("com.aoetech.swapshop.action.receive.msg.revoke")) {

            // A revoke is applied only when both the session id and the contact type match this
            // screen. The local contactType shadows the field, which is why the check uses
            // this.contactType.
            int fromId = intent.getIntExtra("session_id", 0);
            if (fromId != sessionId) {
                Log.d("messageactivity#not this session msg -> id:" + fromId);
            } else {
                int contactType = intent.getIntExtra("contact_type", -1);
                if (contactType != this.contactType) {
                } else {

                    long msgId = intent.getLongExtra("msg_seq_num", 0);
                    messageAdapter.removeMessageItem(msgId);
                }
            }
        }
    }


    /**
     * A null list changes nothing, not even the cursor. Example: a refresh returns ids 105, 102
     * and 110, so minMsgId drops from Long.MAX_VALUE to 102 and the next load-more calls
     * getFileMsg(..., 102). An empty page leaves minMsgId unchanged.
     */
    private void onMessagesLoaded(ArrayList<MsgInfo> mgsList) {

        if (mgsList != null) {
            if (isRefreshing) {
                // 第一次更新清最大值
                minMsgId = Long.MAX_VALUE;
                messageAdapter.clearItem();
            }
            for (MsgInfo msgInfo : mgsList) {
                if (msgInfo.msg_id < minMsgId) {
                    minMsgId = msgInfo.msg_id;
                }
            }
            messageAdapter.addItems(mgsList);
        }


    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more sends the current cursor and marks the result to be appended.
        isRefreshing = false;
        MessageInfoManager.getInstant().getFileMsg(sessionId, contactType, minMsgId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {


        // Refresh always asks with 0 and marks the result to replace the list.
        isRefreshing = true;
        MessageInfoManager.getInstant().getFileMsg(sessionId, contactType, 0);

    }
}
