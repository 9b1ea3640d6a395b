/*
 * Shows mixed search results, users and groups, in one list. Items are held as Object, and
 * onBindViewHolder branches on each item's runtime type. A UserDetailInfo row shows the user's
 * head image and display name and opens the user's profile on tap. A GroupInfo row shows the group
 * icon and name and opens the group's page. Both kinds share one holder and layout, and both pass
 * the base class's scrolling flag to the image loader.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class SearchFriendAdapter extends ScrollNotDownloadImageRecycleViewAdapter<Object> {

    public SearchFriendAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchFriendHolder(
                LayoutInflater.from(mContext).inflate(R.layout.tt_item_search_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchFriendHolder searchFriendHolder = (SearchFriendHolder) holder;
        // Only UserDetailInfo and GroupInfo are bound; an object of any other type leaves the
        // holder's views unchanged.
        Object obj = adapterItems.get(position);
        if (obj instanceof UserDetailInfo) {
            final UserDetailInfo userDetailInfo = (UserDetailInfo) obj;
            // Only the row at position 0 shows the split view and every other row hides it; both
            // cases are set because holders are reused across positions.
            if (position == 0) {
                searchFriendHolder.mSplit.setVisibility(View.VISIBLE);
            } else {
                searchFriendHolder.mSplit.setVisibility(View.GONE);
            }
            final UserInfo userInfo = userDetailInfo.user_info;
            // The base class's isScrolling() goes to the loader on every bind, and the base class
            // rebinds all rows when scrolling stops, so this call runs again with the flag false.
            ImageLoadManager.getInstant().displayHeadImageView(mContext, searchFriendHolder.mIcon, userInfo.icon, 0, isScrolling());
            searchFriendHolder.mNickname.setText(IMUIHelper.getUserShowName(userInfo, ""));

            searchFriendHolder.mAddFriend.setVisibility(View.GONE);
            if (CommonUtil.equal(userDetailInfo.is_friend, 0)) {
                searchFriendHolder.mAddFriend.setVisibility(View.VISIBLE);
                searchFriendHolder.mAddFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageInfoManager.getInstant().operationFriendShip(1, 1, userInfo);
                    }
                });
            }

            // 非好友,不显示加好友图标
            searchFriendHolder.mAddFriend.setVisibility(View.GONE);

            // The click listener is set on every bind, so a recycled row always opens the profile
            // of the user it currently shows.
            searchFriendHolder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMUIHelper.jumpToUserInfo(mContext, userInfo.uid, 1);
                }
            });
        } else if (obj instanceof GroupInfo) {
            final GroupInfo groupInfo = (GroupInfo) obj;
            if (position == 0) {
                searchFriendHolder.mSplit.setVisibility(View.VISIBLE);
            } else {
                searchFriendHolder.mSplit.setVisibility(View.GONE);
            }
            ImageLoadManager.getInstant().displayHeadImageView(mContext, searchFriendHolder.mIcon, groupInfo.group_icon, 0, isScrolling());
            searchFriendHolder.mNickname.setText(IMUIHelper.getGroupShowName(groupInfo, ""));
            searchFriendHolder.mAddFriend.setVisibility(View.GONE);
            searchFriendHolder.mAddFriend.setVisibility(View.GONE);
            // The group branch uses the same per-bind listener, keyed by group_id.
            searchFriendHolder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMUIHelper.jumpToGroupInfo(mContext, groupInfo.group_id, 1);
                }
            });
        }
    }

    /**
     * Holds the split line, icon, name text and add-friend image for one result row; user rows and
     * group rows both use it.
     */
    static class SearchFriendHolder extends BaseRecyclerViewHolder {
        View mSplit;
        ImageView mIcon;
        EmojiconTextView mNickname;
        ImageView mAddFriend;

        SearchFriendHolder(View convertView) {
            super(convertView);
            mSplit = convertView.findViewById(R.id.split);
            mIcon = (ImageView) convertView.findViewById(R.id.icon);
            mNickname = (EmojiconTextView) convertView.findViewById(R.id.nickname);
            mAddFriend = (ImageView) convertView.findViewById(R.id.add_friend);
        }
    }
}
