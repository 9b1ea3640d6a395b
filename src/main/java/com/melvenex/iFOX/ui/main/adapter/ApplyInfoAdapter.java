/*
 * Shows friend and group-join applications as rows below the header views kept by
 * WithHeaderViewRecyclerViewAdapter. Each row shows the applicant's avatar and nickname, a content
 * line chosen by apply_type, and either a check button or a status label chosen by apply_state and
 * end_time. Tapping a row opens UserInfoActivity for apply_type 1 or ApplyGroupInfoActivity for
 * apply_type 2, each with apply_id. updateApplyInfo redraws one application's rows after its state
 * changes, mapping adapter positions through the base class's getRealPosition.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.NewFriendsApplyNotice;
import com.melvenex.iFOX.ui.main.ApplyGroupInfoActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class ApplyInfoAdapter extends WithHeaderViewRecyclerViewAdapter<NewFriendsApplyNotice> {

    public ApplyInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int viewType) {
        return new ApplyInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_apply_info, parent,false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        ApplyInfoHolder appleHolder = (ApplyInfoHolder) holder;
        final NewFriendsApplyNotice apply = adapterItems.get(position);
        // The last argument is fixed at false here, where the other list adapters pass
        // isScrolling().
        ImageLoadManager.getInstant().displayHeadImageView(mContext, appleHolder.mUserIcon, apply.icon, 0, false);
        appleHolder.mUserName.setText(apply.nick_name);

        // Type 1 shows the applicant's own message. Any other type shows the nickname followed by
        // the fixed group-join text.
        if(CommonUtil.equal(apply.apply_type, 1)) {
            appleHolder.mApplyContent.setText(apply.apply_desc);
        } else {
            appleHolder.mApplyContent.setText(apply.nick_name + "申请加入群聊");
        }

        // Holders are recycled, so both views are hidden first and at most one is shown again. A
        // state other than 1 to 4 leaves both hidden.
        appleHolder.mApplyStatus.setVisibility(View.GONE);
        appleHolder.mApplyCheck.setVisibility(View.GONE);
        if(CommonUtil.equal(apply.apply_state, 1)) {
            // For state 1, the check button shows only while DateUtil.isActivity(end_time) holds.
            // Otherwise the row gets the same expired label as state 4.
            if(DateUtil.isActivity(apply.end_time)) {
                appleHolder.mApplyCheck.setVisibility(View.VISIBLE);
            } else {
                appleHolder.mApplyStatus.setVisibility(View.VISIBLE);
                appleHolder.mApplyStatus.setText("已过期");
            }
        } else if(CommonUtil.equal(apply.apply_state, 2)) {
            appleHolder.mApplyStatus.setVisibility(View.VISIBLE);
            appleHolder.mApplyStatus.setText("已添加");
        } else if(CommonUtil.equal(apply.apply_state, 3)) {
            appleHolder.mApplyStatus.setVisibility(View.VISIBLE);
            appleHolder.mApplyStatus.setText("申请被拒绝");
        } else if(CommonUtil.equal(apply.apply_state, 4)) {
            appleHolder.mApplyStatus.setVisibility(View.VISIBLE);
            appleHolder.mApplyStatus.setText("已过期");
        }

        appleHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a row with any other apply_type does nothing.
                if(CommonUtil.equal(apply.apply_type, 1)) {
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("user_id", apply.uid);
                    intent.putExtra("apply_id",apply.apply_id);
                    mContext.startActivity(intent);
                } else if(CommonUtil.equal(apply.apply_type, 2)) {
                    Intent intent = new Intent(mContext, ApplyGroupInfoActivity.class);
                    intent.putExtra("apply_id",apply.apply_id);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    public void updateApplyInfo(int applyId) {
        // The loop starts after the header views so that only item rows are checked.
        // getRealPosition turns each adapter position into an adapterItems index, and every match
        // is redrawn at its adapter position.
        for(int i = mHeaderViews.size(); i < getItemCount(); i++) {
            int position = getRealPosition(i);
            if(CommonUtil.equal(adapterItems.get(position).apply_id, applyId)) {
                notifyItemChanged(i);
            }
        }
    }


    @Override
    public int getItemType(int position) {
        // Every row reports the same type, and initItemViewHolder and bindItemViewHolder do not
        // branch on it.
        return 1001;
    }

    static class ApplyInfoHolder extends BaseRecyclerViewHolder {
        ImageView mUserIcon;
        EmojiconTextView mUserName, mApplyContent;
        TextView mApplyStatus, mApplyCheck;
        LinearLayout mApplyOperation;

        ApplyInfoHolder(View itemView) {
            super(itemView);
            mUserIcon = (ImageView) itemView.findViewById(R.id.user_icon);
            mUserName = (EmojiconTextView) itemView.findViewById(R.id.user_name);
            mApplyContent = (EmojiconTextView) itemView.findViewById(R.id.apply_content);
            mApplyStatus = (TextView) itemView.findViewById(R.id.apply_status);
            mApplyCheck = (TextView) itemView.findViewById(R.id.apply_check);
            mApplyOperation = (LinearLayout) itemView.findViewById(R.id.apply_operation);
        }
    }

}
