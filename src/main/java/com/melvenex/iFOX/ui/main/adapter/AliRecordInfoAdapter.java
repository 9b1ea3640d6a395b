/*
 * Shows a red-packet record list whose row 0 is a summary header and whose later rows each show
 * one EnvelopeRecordInfo, so adapter position p maps to adapterItems index p - 1. setRecordType
 * picks how item rows look: type 1 shows the sender's name and the amount, and type 2 shows a
 * packet kind label, the total amount and a state line with a claim count. setData stores the
 * header's count and amount. Both setters only store values, so the caller must notify the adapter
 * before the change shows. updateUser rebinds rows whose owner matches a user whose cached info
 * has changed, but only in type 1 mode, where names come from UserCache.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.protobuf.AlipayUserInfo;
import com.melvenex.iFOX.protobuf.EnvelopeRecordInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.AliRedPacketDetailActivity;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.utils.TextUtils;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class AliRecordInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<EnvelopeRecordInfo> {
    /**
     * Header totals, stored by setData and read only when row 0 is bound.
     */
    private int mTotalCount, mTotalAmount;
    /**
     * Item binding handles 1 and 2. Any other value still binds the header, using the sent-packets
     * wording, but leaves an item row's text untouched.
     */
    private int mRecordType;
    private AlipayUserInfo mAlipayUserInfo;
    public static final int RECORD_TYPE_HEADER = 1;
    public static final int RECORD_TYPE_ITEM = 2;

    public AliRecordInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    public void setRecordType(int recordType) {
        mRecordType = recordType;
    }

    public void setData(int totalCount, int totalAmount, AlipayUserInfo alipayUserInfo) {
        mTotalCount = totalCount;
        mTotalAmount = totalAmount;
        mAlipayUserInfo = alipayUserInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the header type for position 0 and the item type for every other
        // position, so the null fallback is reached only for an unknown view type.
        if (viewType == RECORD_TYPE_HEADER) {
            return new AliRedPacketMyInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ali_my_record_header, parent, false));
        } else if(viewType == RECORD_TYPE_ITEM) {
            return new RecordHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ali_red_packet_record, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if(type == RECORD_TYPE_HEADER) {
            AliRedPacketMyInfoHolder myInfoHolder = (AliRedPacketMyInfoHolder) holder;
            // Type 1 uses the received wording and any other value uses the sent wording. The
            // count goes inside a red font tag that Html.fromHtml renders, so mTotalCount 3 shows
            // a red "3".
            if(mRecordType == 1) {
                myInfoHolder.mAliRecordUserPacketCount.setText(Html.fromHtml("最近收到<font color='#f52525'>" + mTotalCount + "</font>个红包"));
            } else {
                myInfoHolder.mAliRecordUserPacketCount.setText(Html.fromHtml("最近发出<font color='#f52525'>" + mTotalCount + "</font>个红包"));
            }
            myInfoHolder.mAliRecordUserCount.setText(TextUtils.getFloatPrice(mTotalAmount));
        } else if(type == RECORD_TYPE_ITEM) {
            RecordHolder recordHolder = (RecordHolder) holder;
            // Row 0 is the header, so position 1 reads item 0, position 2 reads item 1, and so on.
            final EnvelopeRecordInfo record = adapterItems.get(position - 1);
            // Holders are recycled, so the type icon is hidden on every bind. Only the type 1
            // branch shows it again, and only for a specified packet.
            recordHolder.mAliRedPacketType.setVisibility(View.GONE);
            if(mRecordType == 1) {
                recordHolder.mAliRedPacketTotalCount.setVisibility(View.GONE);
                recordHolder.mAliRedPacketStatus.setVisibility(View.GONE);
                recordHolder.mAliRedPacketGetCount.setVisibility(View.VISIBLE);
                // If the owner is not cached, the name stays blank until updateUser rebinds this
                // row. The uid string is the fallback passed to getUserShowName.
                UserInfo userInfo = UserCache.getInstance().getUserInfo(record.envelope_owner_uid);
                if (userInfo != null) {
                    recordHolder.mAliRedPacketName.setText(IMUIHelper.getUserShowName(userInfo, "" + record.envelope_owner_uid));
                } else {
                    recordHolder.mAliRedPacketName.setText("");
                }
                if(CommonUtil.equal(record.envelope_is_specify, 1)) {
                    recordHolder.mAliRedPacketType.setVisibility(View.VISIBLE);
                }
                recordHolder.mAliRedPacketGetCount.setText(TextUtils.getPrice(record.amount));
                recordHolder.mAliRedPacketTime.setText(DateUtil.getTime4Evaluation(record.time));
            } else if(mRecordType == 2) {
                recordHolder.mAliRedPacketTotalCount.setVisibility(View.VISIBLE);
                recordHolder.mAliRedPacketStatus.setVisibility(View.VISIBLE);
                recordHolder.mAliRedPacketGetCount.setVisibility(View.GONE);
                if(CommonUtil.equal(record.envelope_is_specify, 1)) {
                    recordHolder.mAliRedPacketName.setText("专属红包");
                } else {
                    recordHolder.mAliRedPacketName.setText("普通红包");
                }
                recordHolder.mAliRedPacketTotalCount.setText(TextUtils.getPrice(record.amount));
                recordHolder.mAliRedPacketTime.setText(DateUtil.getTime4Evaluation(record.time));
                // The status is a state label, then a space and "claimed/total". For example,
                // state 2 with 5 of 5 claimed gives the label followed by " 5/5个". A state not
                // listed gives only the space and the count.
                String status = "";
                if(CommonUtil.equal(record.envelope_state, 1)) {
                    status += "已领取";
                } else if(CommonUtil.equal(record.envelope_state, 2)) {
                    status += "已领完";
                } else if(CommonUtil.equal(record.envelope_state, 3)) {
                    status += "已过期";
                } else if(CommonUtil.equal(record.envelope_state, 11)) {
                    status += "待支付";
                } else if(CommonUtil.equal(record.envelope_state, 12)) {
                    status += "退款处理中";
                } else if(CommonUtil.equal(record.envelope_state, 13)) {
                    status += "已退款";
                } else if(CommonUtil.equal(record.envelope_state, 14)) {
                    status += "退款失败";
                }
                status += " " + record.envelope_getted_count + "/" + record.envelope_total_count + "个";
                recordHolder.mAliRedPacketStatus.setText(status);
            }

            // The listener is replaced on every bind and captures this row's final record, so a
            // recycled holder opens the detail screen for its current envelope_id, passed as
            // "red_packet_id".
            recordHolder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AliRedPacketDetailActivity.class);
                    intent.putExtra("red_packet_id",record.envelope_id);
                    mContext.startActivity(intent);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // There is always one extra row for the header, so a null or empty list still shows the
        // header alone.
        return adapterItems != null ? adapterItems.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? RECORD_TYPE_HEADER : RECORD_TYPE_ITEM;
    }


    /**
     * The view-type check skips position 0, so i - 1 never goes below zero. Every matching row is
     * redrawn, including several rows from the same owner.
     */
    public void updateUser(int userId) {
        if(mRecordType == 1) {
            for(int i = 0; i < getItemCount(); i++) {
                if(getItemViewType(i) == RECORD_TYPE_ITEM && CommonUtil.equal(adapterItems.get(i - 1).envelope_owner_uid, userId)) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    static class RecordHolder extends BaseRecyclerViewHolder {
        EmojiconTextView mAliRedPacketName, mAliRedPacketTime, mAliRedPacketTotalCount,
                mAliRedPacketGetCount, mAliRedPacketStatus;
        ImageView mAliRedPacketType;

        RecordHolder(View itemView) {
            super(itemView);
            mAliRedPacketName = (EmojiconTextView) itemView.findViewById(R.id.ali_red_packet_name);
            mAliRedPacketTime = (EmojiconTextView) itemView.findViewById(R.id.ali_red_packet_time);
            mAliRedPacketTotalCount = (EmojiconTextView) itemView.findViewById(R.id.ali_red_packet_total_count);
            mAliRedPacketGetCount = (EmojiconTextView) itemView.findViewById(R.id.ali_red_packet_get_count);
            mAliRedPacketStatus = (EmojiconTextView) itemView.findViewById(R.id.ali_red_packet_status);
            mAliRedPacketType = (ImageView) itemView.findViewById(R.id.ali_red_packet_type);
        }
    }

    static class AliRedPacketMyInfoHolder extends BaseRecyclerViewHolder {
        TextView mAliRecordUserCount, mAliRecordUserPacketCount;

        AliRedPacketMyInfoHolder(View itemView) {
            super(itemView);
            mAliRecordUserCount = (TextView) itemView.findViewById(R.id.ali_record_user_count);
            mAliRecordUserPacketCount = (TextView) itemView.findViewById(R.id.ali_record_user_packet_count);
        }
    }

}
