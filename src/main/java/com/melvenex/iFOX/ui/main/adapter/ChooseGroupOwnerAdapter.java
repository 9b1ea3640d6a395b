/*
 * Shows group members as selectable rows, reusing FriendInfoAdapter's holder with the tt_item_user
 * layout. Member uid 0 gets a fixed icon and label. Other members get their avatar from UserCache
 * and their name from IMUIHelper.getGroupMemberShowName. Tapping a row sends message what 1003,
 * with the chosen member as obj, to the handler given to setUiHandler, so that handler must be set
 * before any row is clicked.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

public class ChooseGroupOwnerAdapter extends ScrollNotDownloadImageRecycleViewAdapter<GroupMemberUserInfo> {
    /**
     * Receives the selection message. It is null until setUiHandler is called.
     */
    private Handler uiHandler;

    public ChooseGroupOwnerAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendInfoAdapter.FriendInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FriendInfoAdapter.FriendInfoHolder userHolder = (FriendInfoAdapter.FriendInfoHolder) holder;
        final GroupMemberUserInfo member = adapterItems.get(position);
        // uid 0 stands for "everyone"
        if(CommonUtil.equal(member.member_uid, 0)) {
            userHolder.mIcon.setImageResource(R.drawable.icon_at_all);
            userHolder.mNickname.setText("所有人");
        } else {
            UserInfo userInfo = UserCache.getInstance().getUserInfo(member.member_uid);
            if (userInfo != null) {
                // The avatar needs the cached user, but the name is built from the member record,
                // so it shows even when the user is not cached.
                ImageLoadManager.getInstant().displayHeadImageView(mContext, userHolder.mIcon, userInfo.icon, 0, isScrolling());
            } else {
                userHolder.mIcon.setImageDrawable(null);
            }
            userHolder.mNickname.setText(IMUIHelper.getGroupMemberShowName(member));
        }


        userHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // obtainMessage takes a Message from the handler's pool. Its obj is the member
                // instance bound to this row.
                Message message = uiHandler.obtainMessage();
                message.what = 1003;
                message.obj = member;
                uiHandler.sendMessage(message);
            }
        });

    }

    public void updateUser(int userId) {
        // Every row whose member_uid equals userId is redrawn. The uid 0 row matches only when
        // userId is 0.
        for (int i = 0; i < getItemCount(); i++) {
            if(CommonUtil.equal(adapterItems.get(i).member_uid, userId)) {
                notifyItemChanged(i);
            }
        }
    }

}
