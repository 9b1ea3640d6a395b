/*
 * Shows a strip of member icons, one per GroupMemberUserInfo, looking up each member's UserInfo in
 * UserCache by member_uid. A member who is not yet cached shows no icon. Once that user is known,
 * updateUser rebinds the member's rows so the icon can load. isScrolling() from the base adapter
 * is passed on to the image loader at bind time.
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
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.util.CommonUtil;

/**
 * 创建群常用联系人
 **/
public class CreateGroupSelectUserAdapter extends ScrollNotDownloadImageRecycleViewAdapter<GroupMemberUserInfo> {

    public CreateGroupSelectUserAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreateGroupSelectUserHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_create_group_user_select, parent, false));
    }


    /**
     * The icon is loaded only when UserCache already holds this member. Otherwise the icon is
     * cleared.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CreateGroupSelectUserHolder userHolder = (CreateGroupSelectUserHolder) holder;
        GroupMemberUserInfo memberUserInfo = adapterItems.get(position);
        UserInfo userInfo = UserCache.getInstance().getUserInfo(memberUserInfo.member_uid);

        if (userInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(mContext, userHolder.mIvIcon, userInfo.icon, 0, isScrolling());
        } else {
            // The icon is cleared explicitly because a recycled holder would otherwise keep the
            // previous member's image.
            userHolder.mIvIcon.setImageDrawable(null);
        }
    }

    /**
     * Scans every position up to getItemCount() rather than stopping at the first hit, so each
     * entry with this uid is rebound through onBindViewHolder.
     */
    public void updateUser(int uid) {
        for (int i = 0; i < getItemCount(); i++) {
            if (CommonUtil.equal(adapterItems.get(i).member_uid, uid)) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Holds only the icon view; this row shows no name or status.
     */
    public static final class CreateGroupSelectUserHolder extends BaseRecyclerViewHolder {
        public ImageView mIvIcon;

        public CreateGroupSelectUserHolder(View itemView) {
            super(itemView);
            mIvIcon = (ImageView) itemView.findViewById(R.id.create_group_select_user_icon);
        }
    }


}
