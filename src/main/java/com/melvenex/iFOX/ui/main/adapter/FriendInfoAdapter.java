/*
 * Lays out a contacts list as a header row, one row per friend and a trailing count row, so the
 * item count is the number of friends plus two. getItemViewType maps position 0 to the header, 1
 * to size to friends and the last position to the count, and onBindViewHolder reads adapterItems
 * at position minus one. The header links to the add-friend, saved-group, phone-contact and search
 * screens and shows a badge with the pending request count from UserCache. Friend rows show a
 * pinyin initial only where it differs from the previous friend's, so the letters group correctly
 * only when adapterItems is sorted by pinyin.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.entity.PinyinInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.AddFriendActivity;
import com.melvenex.iFOX.ui.main.GroupListActivity;
import com.melvenex.iFOX.ui.main.PhoneContactActivity;
import com.melvenex.iFOX.ui.main.SearchContactActivity;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.main.view.SearchView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 好友信息列表Adapter
 *
 */
public class FriendInfoAdapter extends
        ScrollNotDownloadImageRecycleViewAdapter<PinyinInfo<UserInfo>> {

    public static final int FRIEND_HEADER_ADD = 0; //添加好友 顶部item类型
    public static final int FRIEND_INFO = 1; //好友信息item类型
    public static final int FRIEND_COUNT = 2; //好友数量item类型

    public FriendInfoAdapter(RecyclerView recyclerView,
                             Context mContext) {
        super(recyclerView, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any viewType other than these three leaves the holder null; getItemViewType only ever
        // returns these three.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == FRIEND_INFO) {
            viewHolder = new FriendInfoHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.tt_item_user, viewGroup, false));
        } else if (viewType == FRIEND_HEADER_ADD) {
            viewHolder = new FriendAddHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.tt_item_user_add, viewGroup, false));
        } else if (viewType == FRIEND_COUNT) {
            viewHolder = new FriendCountHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.tt_item_friend_count, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == FRIEND_HEADER_ADD) {
            FriendAddHolder holder = (FriendAddHolder) baseHolder;

            holder.mAddUserIcon.setImageResource(R.drawable.icon_add_friend);
            holder.mAddUserNickname.setText("添加好友/群");
            holder.mAddUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //添加好友
                    Intent intent = new Intent(mContext, AddFriendActivity.class);
                    mContext.startActivity(intent);
                }
            });

            holder.mGroupIcon.setImageResource(R.drawable.icon_group_list);
            holder.mGroupName.setText("已保存的群聊列表");
            holder.mGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //群聊
                    Intent intent = new Intent(mContext, GroupListActivity.class);
                    mContext.startActivity(intent);
                }
            });

            holder.mPhoneContactIcon.setImageResource(R.drawable.icon_phone_contact);
            holder.mPhoneContactName.setText("手机通讯录匹配");
            holder.mPhoneContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //手机通讯录
                    Intent intent = new Intent(mContext, PhoneContactActivity.class);
                    mContext.startActivity(intent);
                }
            });

            holder.mSearchView.setSearchFriendContent("搜索相关联系人");
            holder.mSearchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //搜索联系人
                    Intent intent = new Intent(mContext, SearchContactActivity.class);
                    mContext.startActivity(intent);
                }
            });

            //未处理的好友申请数量
            int unReadSize = UserCache.getInstance().getApplyNotDealCount();
            // Visibility is set in both branches because the header holder can be recycled and
            // must not keep an old badge state.
            if (unReadSize == 0) {
                holder.mAddUserCount.setVisibility(View.GONE);
            } else {
                holder.mAddUserCount.setVisibility(View.VISIBLE);
                // The badge is capped at two digits: 150 pending requests show "99+", and 7 show
                // "7".
                String text = unReadSize > 99 ? "99+" : Integer.toString(unReadSize);
                holder.mAddUserCount.setText(text);
            }
        } else if (position > 0 && position <= adapterItems.size()) {
            FriendInfoHolder holder = (FriendInfoHolder) baseHolder;
            // Position 1 maps to adapterItems[0], position 2 to adapterItems[1], and so on,
            // because position 0 is the header.
            final PinyinInfo<UserInfo> pinyinInfo = adapterItems.get(position - 1);
            final UserInfo userInfo = pinyinInfo.getInfo();

            // charAt(0) needs a non-empty pinyin string; an empty one makes binding throw.
            final String nativePinyin = pinyinInfo.getPinYin().toUpperCase();
            //处理首字母标题的显示隐藏
            String firstCharacter = nativePinyin.charAt(0) + "";
            // position - 2 is the previous friend in adapterItems. For example, if the previous
            // friend is "CHEN" and this one is "CAO", both start with C and the letter is hidden.
            // At position 1 there is no previous friend, so the letter is always shown.
            if (position > 1) {
                String targetStr = (adapterItems.get(position - 2)).getPinYin().
                        toUpperCase();
                String firstWord = targetStr.charAt(0) + "";
                if (firstCharacter.equals(firstWord)) {
                    holder.mFirstWord.setVisibility(View.GONE);
                } else {
                    holder.mFirstWord.setVisibility(View.VISIBLE);
                    holder.mFirstWord.setText(firstCharacter);
                }
            } else {
                holder.mFirstWord.setVisibility(View.VISIBLE);
                holder.mFirstWord.setText(firstCharacter);
            }

            // The head image gets rounded corners with a 4dp radius, converted to pixels for the
            // current screen.
            ImageLoadManager.getInstant().displayHeadImageView(mContext,
                    holder.mIcon, userInfo.icon, 0,
                    new RoundedCornersTransformation(CommonUtil.dip2px(4, mContext), 0));
            holder.mNickname.setText(IMUIHelper.getUserShowName(userInfo, ""));
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMUIHelper.jumpToUserInfo(mContext, userInfo.uid, 1);
                }
            });
        } else {
            FriendCountHolder holder = (FriendCountHolder) baseHolder;
            // adapterItems.size() counts friends only, without the header and count rows.
            holder.mFriendCount.setText(adapterItems.size() + "位联系人");
        }
    }

    @Override
    public int getItemCount() {
        //顶部添加item + 好友列表 + 底部数量item
        return adapterItems != null ? adapterItems.size() + 2 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With three friends, position 0 is the header, positions 1 to 3 are friends and position
        // 4 is the count row, matching getItemCount's size + 2.
        return position == 0 ? FRIEND_HEADER_ADD
                : position > 0 && position <= adapterItems.size() ? FRIEND_INFO : FRIEND_COUNT;
    }

    /**
     * 更新用户信息
     *
     * @param userId
     */
    public void updateUser(int userId) {
        // Only friend rows are checked; the header badge is not refreshed by this method.
        for (int i = 0; i < adapterItems.size(); i++) {
            if (CommonUtil.equal(adapterItems.get(i).getInfo().uid, userId)) {
                //列表项位置需跳过顶部item
                notifyItemChanged(i + 1);
            }
        }
    }

    /**
     * Public and static so that GroupInfoAdapter can build its group rows with this holder and the
     * tt_item_user layout.
     */
    public static class FriendInfoHolder extends BaseRecyclerViewHolder {

        public TextView mFirstWord;
        public ImageView mIcon;
        public EmojiconTextView mNickname;

        public FriendInfoHolder(View view) {
            super(view);
            mFirstWord = (TextView) view.findViewById(R.id.first_word);
            mIcon = (ImageView) view.findViewById(R.id.icon);
            mNickname = (EmojiconTextView) view.findViewById(R.id.nickname);
        }
    }

    /**
     * Package-private but static, so GroupInfoAdapter in the same package also uses it for its
     * trailing count row.
     */
    static class FriendCountHolder extends BaseRecyclerViewHolder {

        TextView mFriendCount;

        FriendCountHolder(View view) {
            super(view);
            mFriendCount = (TextView) view.findViewById(R.id.friend_count);
        }
    }

    static class FriendAddHolder extends BaseRecyclerViewHolder {

        View mAddUser, mGroup, mPhoneContact;
        ImageView mAddUserIcon, mGroupIcon, mPhoneContactIcon;
        EmojiconTextView mAddUserNickname, mGroupName, mPhoneContactName;
        TextView mAddUserCount;

        SearchView mSearchView;

        /**
         * The three shortcut entries share the icon and nickname ids, so each lookup searches
         * inside its own entry container. Searching from the root view would return the first
         * match for all three.
         */
        FriendAddHolder(View view) {
            super(view);
            //添加好友
            mAddUser = view.findViewById(R.id.item_add_user);
            mAddUserIcon = (ImageView) mAddUser.findViewById(R.id.icon);
            mAddUserNickname = (EmojiconTextView) mAddUser.findViewById(R.id.nickname);
            mAddUserCount = (TextView) mAddUser.findViewById(R.id.unread_notify);

            //群聊
            mGroup = view.findViewById(R.id.item_group);
            mGroupIcon = (ImageView) mGroup.findViewById(R.id.icon);
            mGroupName = (EmojiconTextView) mGroup.findViewById(R.id.nickname);

            //手机通信录匹配
            mPhoneContact = view.findViewById(R.id.item_phone_contact);
            mPhoneContactIcon = (ImageView) mPhoneContact.findViewById(R.id.icon);
            mPhoneContactName = (EmojiconTextView) mPhoneContact.findViewById(R.id.nickname);

            mSearchView = (SearchView) view.findViewById(R.id.search_friend);
        }
    }
}
