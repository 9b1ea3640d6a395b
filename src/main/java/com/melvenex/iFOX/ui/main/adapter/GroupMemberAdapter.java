/*
 * Binds a group's member list followed by an "add" slot and, when needShowDelete is on, a "delete"
 * slot after it. Rows below the member count show a member from adapterItems, with an owner or
 * admin badge decided from mGroupOwnerId and mGroupAdmin. The trailing slots take the mAddClick
 * and mDeleteClick listeners supplied by the host. The setters only store state without notifying
 * the adapter, so their effect shows on the next bind.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupMemberAdapter extends ScrollNotDownloadImageRecycleViewAdapter<GroupMemberUserInfo> {

    private boolean needShowDelete = false;
    private int mGroupOwnerId;
    private boolean isIconClick = false;
    private List<Integer> mGroupAdmin;
    private View.OnClickListener mAddClick;
    private View.OnClickListener mDeleteClick;

    public GroupMemberAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GroupMemberHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_group_member, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        try {
            GroupMemberHolder itemHolder = (GroupMemberHolder) holder;
            // && binds tighter than ||, so this picks the add slot: the last position without
            // delete, or the second-to-last with delete. Example: 3 members and no delete gives a
            // count of 4, so position 3 is add; with delete the count is 5, position 3 is add and
            // position 4 is delete.
            if (pos == getItemCount()-1 && !needShowDelete || pos == getItemCount()-2 && needShowDelete) {
                // Holders are recycled, so each branch resets the badge, icon, text, colour and
                // listener that an earlier member row may have set.
                itemHolder.mGroupOwnerStatus.setVisibility(View.GONE);
                itemHolder.mGroupMemberIcon.setImageResource(R.drawable.icon_add_user);
                itemHolder.mGroupMemberName.setText("");
                itemHolder.mGroupMemberName.setTextColor(Color.parseColor("#5f35fb"));
                itemHolder.convertView.setOnClickListener(mAddClick);
            } else if (needShowDelete && pos == getItemCount()-1) {
                itemHolder.mGroupOwnerStatus.setVisibility(View.GONE);
                itemHolder.mGroupMemberIcon.setImageResource(R.drawable.icon_delete_user);
                itemHolder.mGroupMemberName.setText("");
                itemHolder.convertView.setOnClickListener(mDeleteClick);
                itemHolder.mGroupMemberName.setTextColor(Color.parseColor("#ff666666"));
            }
            else {
                itemHolder.mGroupMemberName.setTextColor(Color.parseColor("#ff666666"));
                // Only positions below adapterItems.size() reach here, because the trailing slots
                // are handled above.
                final GroupMemberUserInfo member = adapterItems.get(pos);
                // The owner is checked before the admin list, so an owner who is also listed as
                // admin shows the owner badge.
                if (CommonUtil.equal(member.member_uid, mGroupOwnerId)) {
                    itemHolder.mGroupOwnerStatus.setVisibility(View.VISIBLE);
                    itemHolder.mGroupOwnerStatus.setImageResource(R.drawable.icon_group_owner);
                } else if (isAdmin(member.member_uid)) {
                    itemHolder.mGroupOwnerStatus.setVisibility(View.VISIBLE);
                    itemHolder.mGroupOwnerStatus.setImageResource(R.drawable.icon_group_admin);
                } else {
                    itemHolder.mGroupOwnerStatus.setVisibility(View.GONE);
                }
                UserInfo userInfo = UserCache.getInstance().getUserInfo(member.member_uid);
                // Name and icon are set when the user is in UserCache. Otherwise the name comes
                // from the member record and the icon is cleared.
                if (userInfo != null) {
                    itemHolder.mGroupMemberName.setText(IMUIHelper.getGroupMemberShowName(member));
                    ImageLoadManager.getInstant().displayHeadImageView(mContext, itemHolder.mGroupMemberIcon, userInfo.icon, 0,
                            new RoundedCornersTransformation(CommonUtil.dip2px(4.0F, mContext),0));
                } else {
                    itemHolder.mGroupMemberName.setText(IMUIHelper.getGroupMemberShowName(member));
                    itemHolder.mGroupMemberIcon.setImageDrawable(null);
                }

                // isIconClick is read when the row is tapped, not at bind time, so toggling it
                // takes effect without a rebind.
                itemHolder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isIconClick)
                            IMUIHelper.jumpToUserInfo(mContext, member.member_uid, 1);
                    }
                });

            }
        }
        catch (Exception e) {
            // Any exception during binding is printed and swallowed, leaving the row as far as it
            // got.
            e.printStackTrace();
        }
    }

    /**
     * Linear scan of the admin list; a null list means no one is an admin.
     */
    private boolean isAdmin(Integer uid) {
        if (mGroupAdmin == null) {
            return false;
        }

        for (Integer id : mGroupAdmin) {
            if (CommonUtil.equal(id, uid)) {
                return true;
            }
        }

        return false;
    }

    // Members plus a trailing "add" slot, and a "delete" slot when enabled
    @Override
    public int getItemCount() {
        // With no item list there are no rows at all, not even the add slot.
        if (adapterItems != null) {
            return needShowDelete ? adapterItems.size() + 2 : adapterItems.size() + 1;
        }
        return 0;
    }

    /**
     * Changes the item count by one, so the host must refresh the adapter for the delete slot to
     * appear or vanish.
     */
    public void setNeedShowDelete(boolean needShowDelete) {
        this.needShowDelete = needShowDelete;
    }

    public void setIconClick(boolean iconClick) {
        isIconClick = iconClick;
    }

    public void setGroupOwnerId(int id) {
        mGroupOwnerId = id;
    }

    /**
     * Keeps the caller's list reference; later changes to that list are seen by isAdmin on the
     * next bind.
     */
    public void setGroupAdmin(List<Integer> id) {
        mGroupAdmin = id;
    }

    public void setAddClick(View.OnClickListener addClick) {
        this.mAddClick = addClick;
    }

    public void setDeleteClick(View.OnClickListener deleteClick) {
        this.mDeleteClick = deleteClick;
    }

    static class GroupMemberHolder extends BaseRecyclerViewHolder {
        ImageView mGroupMemberIcon, mGroupOwnerStatus;
        EmojiconTextView mGroupMemberName;
        GroupMemberHolder(View itemView) {
            super(itemView);
            mGroupMemberIcon = (ImageView) itemView.findViewById(R.id.group_member_icon);
            mGroupMemberName = (EmojiconTextView) itemView.findViewById(R.id.group_member_name);
            mGroupOwnerStatus = (ImageView) itemView.findViewById(R.id.group_owner_icon);
        }
    }
}
