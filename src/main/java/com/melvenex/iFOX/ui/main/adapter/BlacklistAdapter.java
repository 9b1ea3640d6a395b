/*
 * Lists blacklisted users, one user id per row, and draws each avatar and name from UserCache. The
 * remove button calls MessageInfoManager.operationBlacklist with operation 3 for that user.
 * Tapping the row opens the user's profile through IMUIHelper.jumpToUserInfo. No rows are removed
 * here: updateUser only redraws the rows of a user whose cached info has changed.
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
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BlacklistAdapter extends ScrollNotDownloadImageRecycleViewAdapter<Integer> {

    public BlacklistAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlackUserHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_black, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlackUserHolder userHolder = (BlackUserHolder) holder;
        // The Integer is unboxed to int. It is final so that both click listeners capture this
        // row's id.
        final int userId = adapterItems.get(position);
        UserInfo userInfo = UserCache.getInstance().getUserInfo(userId);
        if (userInfo != null) {
            // The avatar is drawn with 5dp rounded corners and no margin. Avatar and name are
            // cleared when the user is not cached.
            ImageLoadManager.getInstant().displayHeadImageView(mContext, userHolder.mIcon,
                    userInfo.icon, 0,
                    new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, mContext), 0));
            userHolder.mNickname.setText(IMUIHelper.getUserShowName(userInfo, ""));
        } else {
            userHolder.mIcon.setImageDrawable(null);
            userHolder.mNickname.setText("");
        }

        // Both listeners are set again on every bind, so a recycled holder acts on the id of the
        // row it now shows.
        userHolder.mRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageInfoManager.getInstant().operationBlacklist(3, userId);
            }
        });

        userHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMUIHelper.jumpToUserInfo(mContext, userId, 1);
            }
        });

    }


    public void updateUser(int userId) {
        // There is no header row here, so adapter position i is list index i. Every row holding
        // the id is redrawn, duplicates included.
        for (int i = 0; i < getItemCount(); i++) {
            if (CommonUtil.equal(adapterItems.get(i), userId)) {
                notifyItemChanged(i);
            }
        }
    }

    static class BlackUserHolder extends BaseRecyclerViewHolder {
        TextView mFirstWord, mRemove;
        ImageView mIcon;
        EmojiconTextView mNickname;

        BlackUserHolder(View itemView) {
            super(itemView);
            mFirstWord = (TextView) itemView.findViewById(R.id.first_word);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mNickname = (EmojiconTextView) itemView.findViewById(R.id.nickname);
            mRemove = (TextView) itemView.findViewById(R.id.remove);
        }
    }
}
