/*
 * Shows nearby groups as rows with an avatar, name and distance; tapping a row opens that group's
 * info screen through IMUIHelper. Items come from adapterItems kept by the parent adapter.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.entity.NearbyGroup;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NearByGroupAdapter extends ScrollNotDownloadImageRecycleViewAdapter<NearbyGroup> {

    public NearByGroupAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NearbyGroupHolder(LayoutInflater.from(mContext).inflate(R.layout.item_nearby_group, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        NearbyGroupHolder itemholder = (NearbyGroupHolder) holder;
        final NearbyGroup nearbyGroup = adapterItems.get(i);
        // tt_default_user is the placeholder resource passed for the avatar, and the corner radius
        // of 5dp is converted to pixels for the current screen density.
        ImageLoadManager.getInstant().displayHeadImageView(mContext, itemholder.mGroupIcon, nearbyGroup.getGroup_icon(), R.drawable.tt_default_user,
                new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, mContext), 0));
        itemholder.mGroupName.setText(nearbyGroup.getGroup_name());
        itemholder.mDistance.setText(nearbyGroup.getDistance());
        // A new listener is set on each bind so a recycled row opens the group of the item it now
        // shows, not the one it showed before.
        itemholder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMUIHelper.jumpToGroupInfo(mContext, nearbyGroup.getGroup_id(), 1);
            }
        });

    }

    /**
     * Caches the icon, name and distance views looked up once when the row is inflated.
     */
    static class NearbyGroupHolder extends BaseRecyclerViewHolder {
        ImageView mGroupIcon;
        TextView mGroupName, mDistance;

        NearbyGroupHolder(View itemView) {
            super(itemView);
            mGroupIcon = (ImageView) itemView.findViewById(R.id.group_icon);
            mGroupName = (TextView) itemView.findViewById(R.id.group_name);
            mDistance = (TextView) itemView.findViewById(R.id.distance);
        }
    }
}
