/*
 * Adapter for the conversation list. An optional pinned list (mSetTopRecent) comes first, followed
 * by adapterItems. Positions after the pinned part map to adapterItems by subtracting the pinned
 * count; getItemCount, getItemViewType, updateRecentContact and onBindViewHolder all share this
 * mapping. Each row shows the last message, its time and an unread badge. Name, icon, mention,
 * mute and read-burn indicators come from UserCache, chosen by contact type. A tap opens the
 * message screen, and a long press is passed to the registered long-click listener together with
 * the row position.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecentContactAdapter extends ScrollNotDownloadImageRecycleViewAdapter<RecentContact> {

    /**
     * View type ids that onCreateViewHolder and onBindViewHolder switch on.
     */
    public static final int RECENT_CONTACT_TYPE_SET_TOP_TITLE = 1;
    public static final int RECENT_CONTACT_TYPE_SET_TOP_END = 2;
    public static final int RECENT_CONTACT_TYPE_SET_TOP_ITEM = 3;
    public static final int RECENT_CONTACT_TYPE_ITEM = 4;
    private RecyclerViewLongClickListener<RecentContact> mRecyclerViewLongClickListener;
    /**
     * Pinned conversations drawn ahead of adapterItems; null or empty means there is no pinned
     * section and positions map straight onto adapterItems.
     */
    private List<RecentContact> mSetTopRecent;

    public RecentContactAdapter(RecyclerView recyclerView, Context ctx) {
        super(recyclerView, ctx);
    }

    public void setRecyclerViewLongClickListener(RecyclerViewLongClickListener<RecentContact> recyclerViewLongClickListener) {
        mRecyclerViewLongClickListener = recyclerViewLongClickListener;
    }

    public void setSetTopRecent(List<RecentContact> recentContacts) {
        mSetTopRecent = recentContacts;
    }

    @Override
    public int getItemCount() {
        // With 2 pinned and 5 regular items this gives 7. With no pinned items it defers to the
        // base count, and with pinned items but null adapterItems it is just the pinned count.
        return mSetTopRecent == null || mSetTopRecent.isEmpty() ?
                super.getItemCount() : adapterItems != null ? mSetTopRecent.size() + adapterItems.size() : mSetTopRecent.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = RECENT_CONTACT_TYPE_ITEM;
        // Positions below the pinned count are pinned rows, e.g. with 2 pinned, positions 0 and 1
        // are pinned and position 2 onward are regular.
        if (mSetTopRecent != null && !mSetTopRecent.isEmpty() && position < mSetTopRecent.size()) {
            viewType = RECENT_CONTACT_TYPE_SET_TOP_ITEM;
        }
        return viewType;
    }

    /**
     * Scans every position for the first row whose contact id and type both match, refreshes only
     * that row and stops; it does nothing when no row matches.
     */
    public void updateRecentContact(int recentType, int contactId) {
        for (int position = 0; position < getItemCount(); position++) {
            int viewType = getItemViewType(position);
            if (viewType == RECENT_CONTACT_TYPE_SET_TOP_ITEM) {
                RecentContact recent = mSetTopRecent.get(position);
                if (recent.getContactId() == contactId &&
                        recent.getRecentContactType() == recentType) {
                    notifyItemChanged(position);
                    return;
                }
            } else if (viewType == RECENT_CONTACT_TYPE_ITEM) {
                RecentContact recent = null;
                if (mSetTopRecent != null && !mSetTopRecent.isEmpty()) {
                    // Regular rows are shifted by the pinned count, e.g. with 2 pinned, position 4
                    // reads adapterItems[2].
                    recent = adapterItems.get(position - mSetTopRecent.size());
                } else {
                    recent = adapterItems.get(position);
                }
                if (recent.getContactId() == contactId &&
                        recent.getRecentContactType() == recentType) {
                    notifyItemChanged(position);
                    return;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both conversation types share one layout and holder class. Title and end rows use a
        // plain holder, and an unknown type returns null.
        RecyclerView.ViewHolder holder = null;
        if (i == RECENT_CONTACT_TYPE_ITEM) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.tt_item_recent_contact, viewGroup, false);
            holder = new RecentContactHolder(v);
        } else if (i == RECENT_CONTACT_TYPE_SET_TOP_ITEM) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.tt_item_recent_contact, viewGroup, false);
            holder = new RecentContactHolder(v);
        } else if (i == RECENT_CONTACT_TYPE_SET_TOP_TITLE) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_recent_contact_set_top_title, viewGroup, false);
            holder = new BaseRecyclerViewHolder(v);
        } else if (i == RECENT_CONTACT_TYPE_SET_TOP_END) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_recent_contact_set_top_end, viewGroup, false);
            holder = new BaseRecyclerViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int viewType = getItemViewType(i);
        if (viewType == RECENT_CONTACT_TYPE_SET_TOP_TITLE) {
            return;
        } else if (viewType == RECENT_CONTACT_TYPE_SET_TOP_END) {
            return;
        } else if (viewType == RECENT_CONTACT_TYPE_SET_TOP_ITEM) {
            final RecentContactHolder holder = (RecentContactHolder) viewHolder;
            // Pinned rows index mSetTopRecent directly, because they occupy positions 0 to pinned
            // count minus 1.
            final RecentContact recentContact = mSetTopRecent.get(i);
            initRecentContactHolder(recentContact, holder, i);
            // Pinned rows get a flat color while regular rows get a pressable drawable, which sets
            // the two sections apart.
            holder.convertView.setBackgroundColor(IMUIHelper.getColor(mContext, R.color.white_c11));
        } else if (viewType == RECENT_CONTACT_TYPE_ITEM) {
            final RecentContactHolder holder = (RecentContactHolder) viewHolder;
            final RecentContact recentContact = mSetTopRecent != null && !mSetTopRecent.isEmpty() ?
                    adapterItems.get(i - mSetTopRecent.size()) : adapterItems.get(i);
            initRecentContactHolder(recentContact, holder, i);
            holder.convertView.setBackgroundResource(R.drawable.tt_white_press_bg);
        }
    }

    private void initRecentContactHolder(final RecentContact recentContact, final RecentContactHolder holder, final int position) {
        holder.mRecentContactContent.setText(recentContact.getLastMessageContent());
        holder.mRecentContactTime.setText(DateUtil.getMsgNoticeDisplay(DateUtil.getDate(recentContact.getLastMessageTime())));

        // The badge hides at 0 and caps its text above 99, e.g. 42 shows "42" and 150 shows "99+".
        if (recentContact.getUnreadCnt() == 0) {
            holder.mRecentContactNotify.setVisibility(View.GONE);
        } else {
            holder.mRecentContactNotify.setVisibility(View.VISIBLE);
            int unreadCnt = recentContact.getUnreadCnt();
            String unreadStr = unreadCnt > 99 ? "99+" : Integer.toString(unreadCnt);
            holder.mRecentContactNotify.setText(unreadStr);
        }
        // Resets the badge drawable and hides all three indicators before the type-specific
        // branches. Those branches only turn things on, so without this a recycled holder would
        // keep the previous row's icons.
        holder.mRecentContactNotify.setBackgroundResource(R.drawable.tt_count_tips_bg);
        holder.mSetMuteStatus.setVisibility(View.GONE);
        holder.mReadBurnStatus.setVisibility(View.GONE);
        holder.mRecentContactAt.setVisibility(View.GONE);
        // contact type 0 is a user, 1 a group, 5 another user-based contact
        if (recentContact.getRecentContactType() == 0) {
            holder.mRecentContactNotify.setBackgroundResource(R.drawable.recent_user_unread_bg);
            UserInfo userInfo = UserCache.getInstance().getUserInfo(recentContact.getContactId());
            // A non-zero mention id shows the mention label and blanks the preview text that was
            // set above.
            int atNotifyId = UserCache.getInstance().getUserAtNotify(recentContact.getContactId());
            if (atNotifyId != 0) {
                holder.mRecentContactAt.setVisibility(View.VISIBLE);
                holder.mRecentContactAt.setText("@[有提到你的消息]");
                holder.mRecentContactContent.setText("");
            }
            // When the user is not cached, the name is blanked and the default user icon is shown,
            // so no stale value from a recycled row remains.
            if (userInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mRecentContactIcon, userInfo.icon, R.drawable.tt_default_user,
                        new RoundedCornersTransformation(CommonUtil.dip2px(5, mContext), 0));
                holder.mRecentContactName.setText(IMUIHelper.getUserShowName(userInfo, ""));
                // A flag value of 1 turns on the indicator. The mute flag also replaces the user
                // badge background with the muted style.
                if (userInfo.user_attach_info != null && CommonUtil.equal(userInfo.user_attach_info.destory_readed, 1)) {
                    holder.mReadBurnStatus.setVisibility(View.VISIBLE);
                }

                if (userInfo.user_attach_info != null && CommonUtil.equal(userInfo.user_attach_info.msg_mute, 1)) {
                    holder.mSetMuteStatus.setVisibility(View.VISIBLE);
                    holder.mRecentContactNotify.setBackgroundResource(R.drawable.tt_mute_count_tips_bg);
                }
            } else {
                holder.mRecentContactName.setText("");
                holder.mRecentContactIcon.setImageResource(R.drawable.tt_default_user);
            }
        } else if (recentContact.getRecentContactType() == 1) {
            // Groups follow the same steps as users, using the group badge background, group
            // mention id, group flags and default group icon.
            holder.mRecentContactNotify.setBackgroundResource(R.drawable.recent_group_unread_bg);
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            int atNotifyId = UserCache.getInstance().getGroupAtNotify(recentContact.getContactId());
            if (atNotifyId != 0) {
                holder.mRecentContactAt.setVisibility(View.VISIBLE);
                holder.mRecentContactAt.setText("@[有提到你的消息]");
                holder.mRecentContactContent.setText("");
            }
            if (groupInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mRecentContactIcon, groupInfo.group_icon, R.drawable.tt_default_group,
                        new RoundedCornersTransformation(CommonUtil.dip2px(5, mContext), 0));
                holder.mRecentContactName.setText(IMUIHelper.getGroupShowName(groupInfo, ""));
                if (groupInfo.group_attach_info != null && CommonUtil.equal(groupInfo.group_attach_info.group_destory_readed, 1)) {
                    holder.mReadBurnStatus.setVisibility(View.VISIBLE);
                }
                if (groupInfo.group_attach_info != null && CommonUtil.equal(groupInfo.group_attach_info.group_msg_mute, 1)) {
                    holder.mSetMuteStatus.setVisibility(View.VISIBLE);
                    holder.mRecentContactNotify.setBackgroundResource(R.drawable.tt_mute_count_tips_bg);
                }
            } else {
                holder.mRecentContactName.setText("");
                holder.mRecentContactIcon.setImageResource(R.drawable.tt_default_group);
            }
        } else if (recentContact.getRecentContactType() == 5) {
            // Type 5 sets no type-specific badge background and does no mention check. Its icon
            // loads with placeholder 0 and the isScrolling() flag instead of a rounded-corner
            // transformation.
            UserInfo userInfo = UserCache.getInstance().getUserInfo(recentContact.getContactId());
            if (userInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mRecentContactIcon, userInfo.icon, 0, isScrolling());
                holder.mRecentContactName.setText(IMUIHelper.getUserShowName(userInfo, ""));
                if (userInfo.user_attach_info != null && CommonUtil.equal(userInfo.user_attach_info.destory_readed, 1)) {
                    holder.mReadBurnStatus.setVisibility(View.VISIBLE);
                }
                if (userInfo.user_attach_info != null && CommonUtil.equal(userInfo.user_attach_info.msg_mute, 1)) {
                    holder.mSetMuteStatus.setVisibility(View.VISIBLE);
                    holder.mRecentContactNotify.setBackgroundResource(R.drawable.tt_mute_count_tips_bg);
                }
            } else {
                holder.mRecentContactName.setText("");
                holder.mRecentContactIcon.setImageResource(R.drawable.tt_default_user);
            }
        }

        // Opens the message screen for this contact's id and type.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMUIHelper.jumpToMessage(mContext, recentContact.getContactId(), recentContact.getRecentContactType());
            }
        });

        holder.convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mRecyclerViewLongClickListener.onLongClickListener(recentContact, position);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }


    /**
     * Returns the adapterItems index of the first item with unread messages. It also returns 0
     * when no item has any or the list is empty, so 0 alone does not show that an unread item
     * exists.
     */
    public int getFirstUnreadIndex() {
        for(int i = 0; i < adapterItems.size(); i++) {
            if (adapterItems.get(i).getUnreadCnt() > 0) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Public holder shared by both conversation row types; fields are looked up once in the
     * constructor.
     */
    public final static class RecentContactHolder extends BaseRecyclerViewHolder {
        public ImageView mRecentContactIcon;
        public EmojiconTextView mRecentContactName;
        public EmojiconTextView mRecentContactContent;
        public EmojiconTextView mRecentContactTime;
        public EmojiconTextView mRecentContactNotify;
        public ImageView mReadBurnStatus;
        public ImageView mSetMuteStatus;
        public TextView mRecentContactAt;

        public RecentContactHolder(View view) {
            super(view);
            mRecentContactIcon = (ImageView) view.findViewById(R.id.recent_contact_icon);
            mRecentContactName = (EmojiconTextView) view.findViewById(R.id.recent_contact_name);
            mRecentContactContent = (EmojiconTextView) view.findViewById(R.id.recent_contact_content);
            mRecentContactTime = (EmojiconTextView) view.findViewById(R.id.recent_contact_time);
            mRecentContactNotify = (EmojiconTextView) view.findViewById(R.id.recent_contact_notify);
            mReadBurnStatus = (ImageView) view.findViewById(R.id.recent_contact_read_burn);
            mSetMuteStatus = (ImageView) view.findViewById(R.id.recent_contact_set_mute);
            mRecentContactAt = (TextView)view.findViewById(R.id.recent_contact_at);
        }
    }
}
