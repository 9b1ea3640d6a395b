/*
 * Shows a red packet record list. Position 0 is a header with the logged-in user's icon, a record
 * count and a total amount. Each later position shows one EnvelopeRecordInfo from adapterItems,
 * shifted by one. mRecordType chooses the row layout: 1 shows received records (owner name and
 * amount received), and 2 shows sent records (kind, total amount, state and claimed/total count).
 * setRecordType and setData only store values, which appear when rows are next bound. Tapping a
 * record opens EnvelopeDetailActivity with its envelope_id.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.EnvelopeRecordInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.EnvelopeDetailActivity;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.utils.TextUtils;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

/**
 * 交易详情
 */
public class EnvelopeRecordInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<EnvelopeRecordInfo> {

    /**
     * Record type: 1 means received and 2 means sent. For any other value, a record row only hides
     * its type icon and sets its click listener; its other views are left untouched.
     */
    private int mRecordType;
    /**
     * Header values from setData. The amount is formatted with TextUtils.getFloatPrice.
     */
    private int mTotalCount;
    private int mTotalAmount;

    /**
     * View types. getItemViewType returns the header type only for position 0.
     */
    public static final int RECORD_TYPE_HEADER = 0x01;
    public static final int RECORD_TYPE_ITEM = 0x02;

    public EnvelopeRecordInfoAdapter(RecyclerView recyclerview, Context context) {
        super(recyclerview, context);
    }

    public void setRecordType(int recordType) {
        this.mRecordType = recordType;
    }

    public void setData(int totalCount, int totalAmount) {
        this.mTotalCount = totalCount;
        this.mTotalAmount = totalAmount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RECORD_TYPE_HEADER) {
            return new EnvelopeMyInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_envelope_record_header, parent, false));
        } else if (viewType == RECORD_TYPE_ITEM) {
            return new RecordHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ali_red_packet_record, parent, false));
        } else {
            // getItemViewType returns only the two types above, so this class never reaches the
            // error layout.
            return new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_error, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == RECORD_TYPE_HEADER) {
            EnvelopeMyInfoHolder envelopeMyInfoHolder = (EnvelopeMyInfoHolder) holder;
            // getLoginUserInfo() is dereferenced without a check, so binding the header requires a
            // logged-in user.
            UserInfo userInfo = UserCache.getInstance().getLoginUserInfo().user_info;
            ImageLoadManager.getInstant().displayHeadImageView(mContext, envelopeMyInfoHolder.mAliRecordUserIcon,
                    userInfo.icon, 0, isScrolling());
            // With type 1 and mTotalCount 3, the header reads "最近收到3个红包"; any other type uses the
            // sent wording with the same count.
            if (mRecordType == 1) {
                envelopeMyInfoHolder.mAliRecordUserPacketCount.setText("最近收到" + mTotalCount + "个红包");
            } else {
                envelopeMyInfoHolder.mAliRecordUserPacketCount.setText("最近发出" + mTotalCount + "个红包");
            }
            envelopeMyInfoHolder.mAliRecordUserCount.setText(TextUtils.getFloatPrice(mTotalAmount));
        } else if (viewType == RECORD_TYPE_ITEM) {
            RecordHolder recordHolder = (RecordHolder) holder;
            // Subtract one because the header takes position 0; position 1 maps to adapterItems
            // index 0.
            final EnvelopeRecordInfo record = adapterItems.get(position - 1);

            // The type icon is hidden first and shown again only for specify == 1 in the received
            // branch, so a recycled holder does not keep it. Sent rows always leave it hidden.
            recordHolder.mAliRedPacketType.setVisibility(View.GONE);
            // Received rows show the single received amount and hide the total and status views;
            // sent rows do the reverse.
            if (mRecordType == 1) {
                recordHolder.mAliRedPacketTotalCount.setVisibility(View.GONE);
                recordHolder.mAliRedPacketStatus.setVisibility(View.GONE);
                recordHolder.mAliRedPacketGetCount.setVisibility(View.VISIBLE);

                UserInfo userInfo = UserCache.getInstance().getUserInfo(record.envelope_owner_uid);
                if (userInfo != null) {
                    // The uid is passed as text for IMUIHelper.getUserShowName. When the owner is
                    // not cached, the uid text is shown.
                    recordHolder.mAliRedPacketName.setText(IMUIHelper.getUserShowName(userInfo, record.envelope_owner_uid + ""));
                } else {
                    recordHolder.mAliRedPacketName.setText(record.envelope_owner_uid + "");
                }


                if (CommonUtil.equal(record.envelope_is_specify, 1)) {
                    recordHolder.mAliRedPacketType.setVisibility(View.VISIBLE);
                }

                recordHolder.mAliRedPacketGetCount.setText(TextUtils.getPrice(record.amount));
                recordHolder.mAliRedPacketTime.setText(DateUtil.getTime4Evaluation(record.time));

            } else if (mRecordType == 2) {
                recordHolder.mAliRedPacketTotalCount.setVisibility(View.VISIBLE);
                recordHolder.mAliRedPacketStatus.setVisibility(View.VISIBLE);
                recordHolder.mAliRedPacketGetCount.setVisibility(View.GONE);

                // In sent rows the name slot shows the packet kind instead of a person.
                if (CommonUtil.equal(record.envelope_is_specify, 1)) {
                    recordHolder.mAliRedPacketName.setText("专属红包");
                } else {
                    recordHolder.mAliRedPacketName.setText("普通红包");
                }

                recordHolder.mAliRedPacketTotalCount.setText(TextUtils.getPrice(record.amount));
                recordHolder.mAliRedPacketTime.setText(DateUtil.getTime4Evaluation(record.time));
                // The status starts empty, so an unknown state shows only the counts. For example,
                // state 2 with 5 of 10 claimed gives "已领完 5/10个", while state 0 gives " 5/10个"
                // with a leading space.
                String redPacketStats = "";
                if (CommonUtil.equal(record.envelope_state, 1)) {
                    redPacketStats = "已领取";
                } else if (CommonUtil.equal(record.envelope_state, 2)) {
                    redPacketStats = "已领完";
                } else if (CommonUtil.equal(record.envelope_state, 3)) {
                    redPacketStats = "已过期";
                }

                redPacketStats += " " + record.envelope_getted_count + "/" + record.envelope_total_count + "个";

                recordHolder.mAliRedPacketStatus.setText(redPacketStats);
            }

            // The listener captures this row's record, so a tap opens the details of the envelope
            // it shows.
            recordHolder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EnvelopeDetailActivity.class);
                    intent.putExtra("red_packet_id", record.envelope_id);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. When adapterItems is null the list still shows the header
        // alone.
        return adapterItems != null ? adapterItems.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? RECORD_TYPE_HEADER : RECORD_TYPE_ITEM;
    }

    /**
     * Holder for one record row. Which of its views are visible depends on mRecordType.
     */
    static class RecordHolder extends BaseRecyclerViewHolder {

        EmojiconTextView mAliRedPacketName;
        EmojiconTextView mAliRedPacketTime;
        EmojiconTextView mAliRedPacketTotalCount;
        EmojiconTextView mAliRedPacketGetCount;
        EmojiconTextView mAliRedPacketStatus;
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

    static class EnvelopeMyInfoHolder extends BaseRecyclerViewHolder {

        ImageView mAliRecordUserIcon;
        TextView mAliRecordUserCount;
        TextView mAliRecordUserPacketCount;
        TextView mEnvelopeRecordNotice;

        EnvelopeMyInfoHolder(View itemView) {
            super(itemView);
            this.mAliRecordUserIcon = (ImageView) itemView.findViewById(R.id.envelope_record_user_icon);
            this.mAliRecordUserCount = (TextView) itemView.findViewById(R.id.envelope_record_user_count);
            this.mAliRecordUserPacketCount = (TextView) itemView.findViewById(R.id.envelope_record_user_packet_count);
            this.mEnvelopeRecordNotice = (TextView) itemView.findViewById(R.id.envelope_record_notice);
        }
    }
}
