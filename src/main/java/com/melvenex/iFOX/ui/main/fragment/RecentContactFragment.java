/*
 * Lists recent chats with pinned ones first, each group ordered newest message first, and lets a
 * long press delete a chat. initLayout builds the list with pull-refresh and load-more turned off,
 * adds an empty view and the long-press popup, then fills the list once. After that, tryLoad
 * rebuilds the whole list for the recent-contact, notice-list and delete actions. User and group
 * info actions only patch a single row in the adapter. loadData is empty, so becoming visible
 * reloads nothing.
 */
package com.melvenex.iFOX.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.ui.main.adapter.RecentContactAdapter;
import com.melvenex.iFOX.ui.main.popwindow.OperationListPopupWindow;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.utils.DialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecentContactFragment extends ScrollNotLoadFragment {
    private WithEmptyViewRefreshRecyclerView emptyViewRecyclerView;
    private RecyclerView       recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RecentContactAdapter recentContactAdapter;

    @Override
    protected void loadData() {

    }

    @Override
    public void scrollToTop(){
        // Scrolls to the adapter's first unread row rather than to position 0.
        recyclerView.smoothScrollToPosition(recentContactAdapter.getFirstUnreadIndex());
    }

    @Override
    public void onAction(String action, Intent intent) {
        // The first two actions and the delete action rebuild the whole list from MessageCache.
        // For the notice, user and group actions, a missing result_code reads as -1 and counts as
        // failure, so only code 0 acts.
        if (action.equals("com.aoetech.swapshop.action.get.recent_contact")) {
            tryLoad();
        }
        else if (action.equals("com.aoetech.swapshop.action.recentcontact.change")){
            tryLoad();
        }
        else if (action.equals("com.aoetech.swapshop.action.get.notice.msg.list")){        // 系统通知更新
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                tryLoad();
            }
        }
        else if (action.equals("com.aoetech.swapshop.action.get.user.info")){       // 用户信息更新
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                int userId = intent.getIntExtra("user_id", 0);
                // Type 0 refreshes the private-chat row for user_id; type 1 below refreshes the
                // group row for operation_id. A missing id reads as 0.
                recentContactAdapter.updateRecentContact(0, userId);
            }
        }
        else if (action.equals("com.aoetech.swapshop.action.get.group.info")){       // 群组信息更新
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                int groupId = intent.getIntExtra("operation_id", 0);
                recentContactAdapter.updateRecentContact(1, groupId);
            }
        }else if ("com.aoetech.swapshop.action.delete.recent.contact".equals(action)){
            tryLoad();
        }

    }

    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.tt_layout_receyclerview, container, false);
        mRootView.setBackgroundColor(IMUIHelper.getColor(mContext, R.color.white));
        emptyViewRecyclerView = (WithEmptyViewRefreshRecyclerView) mRootView.findViewById(R.id.tt_recycler_view);
        refreshLayout = emptyViewRecyclerView.getSmartRefreshLayout();
        recyclerView = emptyViewRecyclerView.getRecyclerView();
        // Both gestures are off, so the list changes only through broadcasts and cache reloads.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        recentContactAdapter = new RecentContactAdapter(recyclerView, mContext);
        View emptyView = inflater.inflate(R.layout.recent_cantact_empty_view, container, false);
        emptyViewRecyclerView.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        emptyViewRecyclerView.setAdapter(recentContactAdapter);

        recentContactAdapter.setRecyclerViewLongClickListener(new RecyclerViewLongClickListener<RecentContact>() {
            @Override
            public void onLongClickListener(final RecentContact contact, final int position) {
                // The popup holds a single item, delete this chat, and is built anew on each long
                // press.
                List<OperationListPopupWindow.OperationItem> optionList = new ArrayList<>();
                OperationListPopupWindow.OperationItem operationItem = new OperationListPopupWindow.OperationItem();

                operationItem.mItemName = "删除该聊天";
                operationItem.mOnClickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The warning text depends on the contact type: 0 or 5 gets the chat
                        // wording and 1 gets the group wording. Any other type leaves the message
                        // empty, while the dialog still offers delete.
                        String message = "";
                        // 0: 好友, 5: 陌生人, 1: 群聊
                        if (CommonUtil.equal(contact.getRecentContactType(), 0) ||
                                CommonUtil.equal(contact.getRecentContactType(), 5)){
                            message = "删除后，将清空该聊天的消息记录";
                        }else if (CommonUtil.equal(contact.getRecentContactType(), 1)){
                            message = "删除后，将清空该群聊的消息记录";
                        }
                        DialogUtil.getInstance().showHasTitleAlertDialog(mContext, "", message, "删除" ,
                                "取消", new DialogUtil.ConfirmCallBack() {
                                    @Override
                                    public void confirmCallback(Object data) {
                                        // Removes the contact from MessageCache first, then
                                        // tryLoad rebuilds the list from the cache, so the row
                                        // disappears without a separate adapter removal.
                                        MessageCache.getInstant().removeRecentContact(contact);
                                        tryLoad();
                                    }
                                });
                    }
                };

                optionList.add(operationItem);
                OperationListPopupWindow operationListPopupWindow = new OperationListPopupWindow(getActivity(), optionList);
                operationListPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
            }
        });

        tryLoad();
    }

    /**
     * Sorts newest first and splits the result into pinned and ordinary lists, keeping that order.
     * It then clears the adapter and adds pinned rows before ordinary ones. An empty cache leaves
     * the adapter with no rows.
     */
    private void tryLoad() {
        List<RecentContact> recentContactList = MessageCache.getInstant().getContacts();
        if (!recentContactList.isEmpty())
            Collections.sort(recentContactList,new Comparator<RecentContact>(){

            @Override
            public int compare(RecentContact lhs,RecentContact rhs){
                // Returns 0 when either side is null or both share a contactId; otherwise rhs
                // minus lhs gives a descending order. For example, lhs time 100 and rhs time 200
                // gives 100 > 0, so lhs goes after rhs and the newer chat comes first.
                int a = 0;
                if (null == lhs || rhs == null)
                    return a;
                if (rhs == lhs || rhs.getContactId() == lhs.getContactId()) {
                    return a;
                }
                int lhsLastMsgTime = lhs.getLastMessageTime();
                int rhsLastMsgTime = rhs.getLastMessageTime();
                return rhsLastMsgTime - lhsLastMsgTime;
            }
        });

        List<RecentContact> setTopRecentContactList = new ArrayList<>();
        List<RecentContact> recentContacts = new ArrayList<>();
        // A single pass keeps the sorted order inside each list, so pinned chats are also newest
        // first.
        for(RecentContact re : recentContactList){
            if(re.isSetTop()){
                setTopRecentContactList.add(re);
            }
            else {
                recentContacts.add(re);
            }
        }

        // Clearing first means repeated calls replace the rows instead of appending duplicates.
        recentContactAdapter.clearItem();
        recentContactAdapter.setSetTopRecent(setTopRecentContactList);          // 添加置顶消息
        recentContactAdapter.addItems(recentContacts);                     // 添加普通的消息
    }

}
