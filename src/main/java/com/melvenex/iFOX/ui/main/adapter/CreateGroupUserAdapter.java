/*
 * Lists candidate members for a group, each with a select-status image, a rounded icon and a
 * display name. Two lists decide the status, and both are matched by member_uid. mInUserInfo holds
 * members already in the group: they always show as selected and ignore taps. mSelectUser holds
 * members picked here, and a tap toggles them. After each toggle the row is rebound and message
 * 1000 is sent to uiHandler, so setUiHandler has to be called before a tap on a non-member row.
 * getSelectUser returns the live selection list.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.os.Handler;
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

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CreateGroupUserAdapter extends ScrollNotDownloadImageRecycleViewAdapter<GroupMemberUserInfo> {

    /**
     * Members picked in this adapter. getSelectUser returns this same list, so a caller that holds
     * it sees later toggles.
     */
    private ArrayList<GroupMemberUserInfo> mSelectUser = new ArrayList<>();
    /**
     * Members already in the group. They are drawn as selected and cannot be toggled.
     */
    private List<GroupMemberUserInfo> mInUserInfo = new ArrayList<>();
    private Handler uiHandler;

    public CreateGroupUserAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    /**
     * 设置已选用户信息
     */
    public void setSelectUser(ArrayList<GroupMemberUserInfo> selects) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // are not seen. A null argument throws in addAll. No rows are refreshed here.
        this.mSelectUser.clear();
        this.mSelectUser.addAll(selects);
    }

    /**
     * 设置群中的用户信息
     */
    public void setInUserInfo(List<GroupMemberUserInfo> inUserInfo) {
        // Same copy-in behaviour as setSelectUser; rows reflect the new members only when they are
        // next bound.
        this.mInUserInfo.clear();
        this.mInUserInfo.addAll(inUserInfo);
    }

    /**
     * 返回选中的联系人
     */
    public ArrayList<GroupMemberUserInfo> getSelectUser() {
        // Returns the internal list itself, not a copy.
        return mSelectUser;
    }

    /**
     * 设置Handler
     */
    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreateGroupUserHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_create_group_user, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CreateGroupUserHolder userHolder = (CreateGroupUserHolder) holder;
        final GroupMemberUserInfo memberTempInfo = adapterItems.get(position);
        // Both checks run once per bind and are captured by the click listener below.
        final boolean inUserInfo = isInSelect(memberTempInfo);
        final boolean selected = isSelect(memberTempInfo);
        // Group members and picked members use the same selected image; only the click behaviour
        // tells them apart.
        if (inUserInfo) {
            userHolder.mCreateGroupSelectStatus.setImageResource(R.drawable.select_group_selected);
        } else if (selected) {
            userHolder.mCreateGroupSelectStatus.setImageResource(R.drawable.select_group_selected);
        } else {
            userHolder.mCreateGroupSelectStatus.setImageResource(R.drawable.select_group_none);
        }

        UserInfo userInfo = UserCache.getInstance().getUserInfo(memberTempInfo.member_uid);
        if (userInfo != null) {
            // The corner radius is 5dp converted to pixels by CommonUtil.dip2px, with a margin of
            // 0. Unlike the other adapters, no scrolling flag is passed here.
            ImageLoadManager.getInstant().displayHeadImageView(mContext, userHolder.mCreateGroupUserIcon,
                    userInfo.icon, 0, new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, mContext), 0));
        } else {
            userHolder.mCreateGroupUserIcon.setImageDrawable(null);
        }
        userHolder.mCreateGroupUserName.setText(IMUIHelper.getGroupMemberShowName(memberTempInfo));

        userHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle direction comes from the state captured at bind time, which matches
                // what the row shows. notifyItemChanged then rebinds the row with the new state.
                if (!inUserInfo) {
                    if (selected) {
                        mSelectUser.remove(memberTempInfo);
                    } else {
                        mSelectUser.add(memberTempInfo);
                    }
                    notifyItemChanged(position);
                    // Sends message 1000 with no arguments to tell the handler's owner that the
                    // selection changed.
                    uiHandler.sendEmptyMessage(1000);
                }
            }
        });
    }

    /**
     * 是否已经存在该联系人
     */
    private boolean isSelect(GroupMemberUserInfo memberUserInfo) {
        // Linear scan that returns at the first entry with the same member_uid.
        for (GroupMemberUserInfo tempInfo : mSelectUser) {
            if (CommonUtil.equal(tempInfo.member_uid, memberUserInfo.member_uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否在群内
     */
    private boolean isInSelect(GroupMemberUserInfo memberUserInfo) {
        for (GroupMemberUserInfo tempInfo : mInUserInfo) {
            if (CommonUtil.equal(tempInfo.member_uid, memberUserInfo.member_uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新用户
     *
     * @param uid 用户uid
     */
    public void updateUser(int uid) {
        // Rebinds every position holding this uid, for example after its UserInfo arrives in
        // UserCache.
        for (int i = 0; i < getItemCount(); i++) {
            if (CommonUtil.equal(adapterItems.get(i).member_uid, uid)) {
                notifyItemChanged(i);
            }
        }
    }

    static class CreateGroupUserHolder extends BaseRecyclerViewHolder {
        ImageView mCreateGroupSelectStatus;
        ImageView mCreateGroupUserIcon;
        EmojiconTextView mCreateGroupUserName;

        CreateGroupUserHolder(View view) {
            super(view);
            this.mCreateGroupSelectStatus = (ImageView) view.findViewById(R.id.create_group_select_status);
            this.mCreateGroupUserIcon = (ImageView) view.findViewById(R.id.create_group_user_icon);
            this.mCreateGroupUserName = (EmojiconTextView) view.findViewById(R.id.create_group_user_name);
        }
    }


}
