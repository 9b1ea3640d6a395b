/*
 * Shows a list of RecentContact rows in a header-capable RecyclerView adapter, reusing
 * FriendInfoAdapter's row holder and the tt_item_user layout. When a row is bound, its contact
 * type picks a lookup in UserCache: 0 reads a user and 1 reads a group. The icon and display name
 * come from that lookup. Taps are passed to mListener along with the bound position and contact.
 * When cached data changes, callers use updateContact to redraw only the rows that match a type
 * and id.
 */
package com.melvenex.iFOX.ui.request.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.adapter.FriendInfoAdapter;
import com.melvenex.iFOX.ui.main.adapter.WithHeaderViewRecyclerViewAdapter;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

public class ShareContactAdapter extends WithHeaderViewRecyclerViewAdapter<RecentContact> {

    public ShareContactAdapter(RecyclerView view, Context context) {
        super(view, context);
    }

    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int layoutId) {
        // Every row uses the same FriendInfoHolder, so bindItemViewHolder can cast without
        // checking the view type.
        return new FriendInfoAdapter.FriendInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_user, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vh, final int position, int viewType) {
        FriendInfoAdapter.FriendInfoHolder holder = (FriendInfoAdapter.FriendInfoHolder) vh;
        // The holder's mFirstWord view is hidden on every bind, because the shared row layout is
        // also used elsewhere.
        holder.mFirstWord.setVisibility(View.GONE);
        final RecentContact contact = adapterItems.get(position);
        // Only types 0 and 1 set the icon and name. For any other type, or when the cache returns
        // null, a recycled holder keeps the icon and name it last showed.
        if (CommonUtil.equal(contact.getRecentContactType(), 0)) {
            UserInfo userInfo = UserCache.getInstance().getUserInfo(contact.getContactId());
            if (userInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mIcon, userInfo.icon,
                        0, isScrolling());
                holder.mNickname.setText(IMUIHelper.getUserShowName(userInfo, ""));
            }
        } else if (contact.getRecentContactType() == 1) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(contact.getContactId());
            if (groupInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mIcon, groupInfo.group_icon,
                        0, isScrolling());
                holder.mNickname.setText(IMUIHelper.getGroupShowName(groupInfo, ""));
            }
        }
        // A new listener is set on each bind and captures that bind's position and contact. A row
        // that moves without rebinding reports the old values.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, position, contact);
                }
            }
        });
    }

    @Override
    public int getItemType(int position) {
        // Returns one view type for every position, which matches the single holder class.
        return 0;
    }

    /**
     * Each adapter index is mapped through getRealPosition before reading adapterItems.
     * notifyItemChanged gets the unmapped index, so the row on screen rebinds. Every row whose id
     * and type both match is refreshed, not just the first one.
     */
    public void updateContact(int type, int id) {
        for (int index = 0; index < getItemCount(); index++) {
            int position = getRealPosition(index);
            RecentContact recentContact = adapterItems.get(position);
            if (recentContact.getContactId() == id && recentContact.getRecentContactType() == type) {
                notifyItemChanged(index);
            }
        }
    }

}
