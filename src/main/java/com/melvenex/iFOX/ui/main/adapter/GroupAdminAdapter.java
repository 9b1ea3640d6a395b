/*
 * Lists a group's administrators by uid and resolves each uid to member info through IMUIHelper
 * and the GroupInfo given to setGroupInfo. setShowType passes one display mode to every row's
 * GroupAdminView and rebinds all rows. A row's delete click builds a GroupInfo whose admin list
 * leaves out that uid, stores it and sends it with operationGroup. Rows are not bound until
 * setGroupInfo has been called.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberListInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.main.view.GroupAdminView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 群管理员信息
 *
 */
public class GroupAdminAdapter extends ScrollNotDownloadImageRecycleViewAdapter<Integer> {

    private int mShowType;
    private GroupInfo mGroupInfo;

    public GroupAdminAdapter(RecyclerView recyclerView, Context mContext) {
        super(recyclerView, mContext);
    }

    /**
     * Unlike setShowType, this does not rebind rows, so it should be called before binding, or the
     * caller must notify the adapter afterwards.
     */
    public void setGroupInfo(GroupInfo groupInfo) {
        mGroupInfo = groupInfo;
    }

    public void setShowType(int showType) {
        mShowType = showType;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupAdminHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_group_admin, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // While mGroupInfo is null, the holder is left as it was, which for a recycled view means
        // its previous content.
        if (mGroupInfo != null) {
            GroupAdminHolder userHolder = (GroupAdminHolder) holder;
            final int uid = adapterItems.get(position);
            GroupMemberUserInfo itemGroupMemberUserInfo = IMUIHelper.getGroupMemberUserInfo(mGroupInfo, uid);
            userHolder.mItemGroupAdmin.setGroupMemberUserInfo(itemGroupMemberUserInfo);
            userHolder.mItemGroupAdmin.setType(mShowType);
            userHolder.mItemGroupAdmin.setGroupAdminDeleteClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the current admin list without the clicked uid; for example, admins
                    // [5, 8, 9] with 8 deleted give [5, 9].
                    List<Integer> adminUidList = new ArrayList<>();
                    for (int adminUid : mGroupInfo.group_member_lists.admin_uid_list) {
                        if (adminUid != uid) {
                            adminUidList.add(adminUid);
                        }
                    }
                    // The new member list is built with only admin_uid_list set. mGroupInfo is
                    // replaced, so later deletes start from the shortened list.
                    mGroupInfo = mGroupInfo.newBuilder().group_member_lists(new GroupMemberListInfo
                            .Builder().admin_uid_list(adminUidList).build()).build();
                    MessageInfoManager.getInstant().operationGroup(6, 0, mGroupInfo);
                }
            });
            // initData runs last, after the member info, show type and delete listener are all set
            // on the view.
            userHolder.mItemGroupAdmin.initData();
        }
    }

    static class GroupAdminHolder extends BaseRecyclerViewHolder {

        GroupAdminView mItemGroupAdmin;

        GroupAdminHolder(View view) {
            super(view);
            mItemGroupAdmin = (GroupAdminView) view.findViewById(R.id.item_group_admin);
        }
    }
}
