/*
 * Lists the users who claimed a red packet, one EnvelopeUserGetInfo per row, on top of
 * WithHeaderViewRecyclerViewAdapter, which calls initItemViewHolder and bindItemViewHolder for
 * item rows. Each row shows the claimer's avatar and name from UserCache, the claim time, and the
 * amount with a 元 suffix. updateUser asks for the rows of one user to be redrawn once that user's
 * info is available.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.EnvelopeUserGetInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.utils.TextUtils;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class AliRedPacketGetInfoAdapter extends WithHeaderViewRecyclerViewAdapter<EnvelopeUserGetInfo> {
    /**
     * getItemType returns this for every row, so the type check in bindItemViewHolder passes for
     * each item row.
     */
    public static final int GET_TYPE_USER = 2;

    public AliRedPacketGetInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int viewType) {
        return new GetRedPacketUserHolder(LayoutInflater.from(mContext).inflate(R.layout.item_get_red_packet_user_info,parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        if(type == GET_TYPE_USER) {
            // The position received here is used directly as the index into adapterItems.
            EnvelopeUserGetInfo getInfo = adapterItems.get(position);
            GetRedPacketUserHolder userHolder = (GetRedPacketUserHolder) holder;
            UserInfo userInfo = UserCache.getInstance().getUserInfo(getInfo.user_id);
            if(userInfo != null) {
                // Avatar and name are set only when the user is cached. Otherwise they are cleared
                // until updateUser rebinds the row. isScrolling() is passed through to the image
                // loader.
                ImageLoadManager.getInstant().displayHeadImageView(mContext, userHolder.mGetUserIcon, userInfo.icon, 0, isScrolling());
                userHolder.mGetUserName.setText(IMUIHelper.getUserShowName(userInfo, ""));
            } else {
                userHolder.mGetUserIcon.setImageDrawable(null);
                userHolder.mGetUserName.setText("");
            }

            userHolder.mGetUserTime.setText(DateUtil.getTime4Evaluation(getInfo.time));
            // The amount is formatted by getFloatPrice, and the unit suffix is appended after it.
            userHolder.mUserGetRedPacketMoney.setText(TextUtils.getFloatPrice(getInfo.amount) + "元");
            // This label is hidden on every bind and is never shown by this adapter.
            userHolder.mGetMoneyMost.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemType(int position) {
        return GET_TYPE_USER;
    }

    public void updateUser(int userId) {
        // getItemViewType from the base class decides which positions are item rows. For each of
        // them, the entry at i - 1 is compared with userId and position i is redrawn on a match.
        for(int i = 0; i < getItemCount(); i++) {
            if(getItemViewType(i) == GET_TYPE_USER && CommonUtil.equal(adapterItems.get(i - 1).user_id, userId)) {
                notifyItemChanged(i);
            }
        }
    }

    static class GetRedPacketUserHolder extends BaseRecyclerViewHolder {
        ImageView mGetUserIcon;
        EmojiconTextView mGetUserName, mGetUserTime, mUserGetRedPacketMoney, mGetMoneyMost;

        GetRedPacketUserHolder(View itemView) {
            super(itemView);
            mGetUserIcon = (ImageView) itemView.findViewById(R.id.get_user_icon);
            mGetUserName = (EmojiconTextView) itemView.findViewById(R.id.get_user_name);
            mGetUserTime = (EmojiconTextView) itemView.findViewById(R.id.get_user_time);
            mUserGetRedPacketMoney = (EmojiconTextView) itemView.findViewById(R.id.user_get_red_packet_money);
            mGetMoneyMost = (EmojiconTextView) itemView.findViewById(R.id.get_money_most);
        }
    }

}
