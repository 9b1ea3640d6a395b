/*
 * Lists saved groups followed by one row that shows how many there are, reusing
 * FriendInfoAdapter's friend and count holders and their layouts. Positions below the list size
 * are group rows and the position after them is the count row. Clicking a group opens its message
 * screen with the group id. For an empty or null list, the count comes from the base class and no
 * count row is added here.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 已保存群信息列表Adapter
 *
 */
public class GroupInfoAdapter extends
        ScrollNotDownloadImageRecycleViewAdapter<GroupInfo> {

    public static final int FRIEND_INFO = 1; //群卡片
    public static final int FRIEND_COUNT = 2; //群数量 最后一个item

    public GroupInfoAdapter(RecyclerView recyclerView,
                            Context mContext) {
        super(recyclerView, mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // With three groups, positions 0 to 2 are group rows and position 3 is the count row.
        return position < adapterItems.size() ? FRIEND_INFO : FRIEND_COUNT;
    }

    @Override
    public int getItemCount() {
        // A non-empty list gets one extra row for the count; three groups give four items.
        return adapterItems == null || adapterItems.isEmpty() ? super.getItemCount() :
                adapterItems.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == FRIEND_INFO) {
            viewHolder = new FriendInfoAdapter.FriendInfoHolder(LayoutInflater.from(
                    mContext).inflate(R.layout.tt_item_user, viewGroup, false));
        } else if (viewType == FRIEND_COUNT) {
            viewHolder = new FriendInfoAdapter.FriendCountHolder(LayoutInflater.from(
                    mContext).inflate(R.layout.tt_item_friend_count, viewGroup, false));
        } else {
            viewHolder = new FriendInfoAdapter.FriendCountHolder(LayoutInflater.from(
                    mContext).inflate(R.layout.tt_item_friend_count, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        // This matches getItemViewType: a position equal to the list size is the count row.
        if (position < adapterItems.size()) {
            FriendInfoAdapter.FriendInfoHolder holder = (FriendInfoAdapter.FriendInfoHolder) baseHolder;
            final GroupInfo groupInfo = adapterItems.get(position);

            ImageLoadManager.getInstant().displayHeadImageView(mContext,
                    holder.mIcon, groupInfo.group_icon, 0,
                    new RoundedCornersTransformation(CommonUtil.dip2px(4, mContext), 0));
            holder.mNickname.setText(IMUIHelper.getGroupShowName(groupInfo, ""));
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // group_id is a boxed number and is turned into an int before the message
                    // screen is opened.
                    IMUIHelper.jumpToMessage(mContext, groupInfo.group_id.intValue(), 1);
                }
            });
        } else {
            FriendInfoAdapter.FriendCountHolder holder = (FriendInfoAdapter.FriendCountHolder) baseHolder;
            holder.mFriendCount.setText(adapterItems.size() + "个群聊");
        }
    }
}
