/*
 * Shows nearby users as rows with an avatar, nickname, sex icon, distance and an optional profile
 * line; tapping a row opens that user's info through IMUIHelper. Every view is reset on each bind,
 * since rows are recycled between users.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.entity.NearbyUser;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NearByUserAdapter extends ScrollNotDownloadImageRecycleViewAdapter<NearbyUser> {

    public NearByUserAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NearbyUserHolder(LayoutInflater.from(mContext).inflate(R.layout.item_nearby_user, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        NearbyUserHolder itemholder = (NearbyUserHolder) holder;
        final NearbyUser nearbyUser = adapterItems.get(i);
        ImageLoadManager.getInstant().displayHeadImageView(mContext, itemholder.mRecentContactIcon, nearbyUser.getIcon(), R.drawable.tt_default_user,
                new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, mContext), 0));
        itemholder.mNickname.setText(nearbyUser.getNickname());
        // Hidden first so a recycled row never keeps the previous user's icon; sex 2 shows the
        // female icon, 1 the male icon, and any other value leaves it hidden.
        itemholder.mUserSex.setVisibility(View.GONE);
        if (CommonUtil.equal(nearbyUser.getSex(), 2)) {
            itemholder.mUserSex.setVisibility(View.VISIBLE);
            itemholder.mUserSex.setImageResource(R.drawable.icon_female);
        } else if (CommonUtil.equal(nearbyUser.getSex(),1)){
            itemholder.mUserSex.setVisibility(View.VISIBLE);
            itemholder.mUserSex.setImageResource(R.drawable.icon_male);
        }

        itemholder.mDistance.setText(nearbyUser.getDistance());
        // A null or empty profile hides the description view entirely instead of leaving a blank
        // bubble; otherwise it is shown and filled.
        if (TextUtils.isEmpty(nearbyUser.getProfile())) {
            itemholder.mUserDes.setVisibility(View.GONE);
        } else {
            itemholder.mUserDes.setVisibility(View.VISIBLE);
            itemholder.mUserDes.setText(nearbyUser.getProfile());
        }
        // Captures this row's user, so a recycled view opens the user it currently displays.
        itemholder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMUIHelper.jumpToUserInfo(mContext, nearbyUser.getUid(), 1);
            }
        });
    }

    /**
     * Holds the avatar, sex, nickname, distance and description views found once per inflated row.
     */
    static class NearbyUserHolder extends BaseRecyclerViewHolder {
        ImageView mRecentContactIcon, mUserSex;
        TextView mNickname, mDistance;
        RadiusTextView mUserDes;

        NearbyUserHolder(View itemView) {
            super(itemView);
            mRecentContactIcon = (ImageView) itemView.findViewById(R.id.recent_contact_icon);
            mNickname = (TextView) itemView.findViewById(R.id.nickname);
            mUserSex = (ImageView) itemView.findViewById(R.id.user_sex);
            mDistance = (TextView) itemView.findViewById(R.id.distance);
            mUserDes = (RadiusTextView) itemView.findViewById(R.id.user_des);

        }
    }
}
