/*
 * Shows recharge options as tiles and keeps one of them as the current selection. onBindViewHolder
 * draws every tile in its normal style, then highlights the one whose item_id matches mSelectInfo.
 * A tap stores the tapped item, reports it to the listener from the base class, and rebinds all
 * rows so the highlight moves. setSelectInfo and getSelectInfo let the owner preset or read the
 * selection.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.RechargeItemInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

public class RechargeInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<RechargeItemInfo> {
    /**
     * Holds the selected option, or null when none is selected. It is compared by item_id, so a
     * new object with the same id still shows as selected.
     */
    private RechargeItemInfo mSelectInfo;

    public RechargeInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeInfoHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_recharge_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RechargeInfoHolder rechargeInfoHolder = (RechargeInfoHolder) holder;
        final int realPosition = position;
        final RechargeItemInfo item = adapterItems.get(realPosition);
        rechargeInfoHolder.mRechargeDes.setText(item.show_item_price);
        // The tile is reset to the unselected look first, because a recycled holder may still
        // carry the highlight from another row.
        rechargeInfoHolder.mRechargeLayout.setBackgroundResource(R.drawable.recharge_normal_bg);
        rechargeInfoHolder.mRechargeDes.setTextColor(IMUIHelper.getColor(mContext, R.color.gray_c5));

        if (mSelectInfo != null && CommonUtil.equal(mSelectInfo.item_id, item.item_id)) {
            rechargeInfoHolder.mRechargeLayout.setBackgroundResource(R.drawable.recharge_select_bg);
            rechargeInfoHolder.mRechargeDes.setTextColor(IMUIHelper.getColor(mContext, R.color.recharge_color));
        }

        rechargeInfoHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the listener runs, so getSelectInfo already
                // returns the tapped item inside the callback.
                mSelectInfo = item;
                if (mListener != null) {
                    mListener.onItemClick(v, realPosition, item);
                }
                // A full refresh removes the highlight from the old tile and adds it to the new
                // one.
                notifyDataSetChanged();
            }
        });
    }

    public void setSelectInfo(RechargeItemInfo info) {
        // This does not refresh the list; the highlight appears on the next bind.
        this.mSelectInfo = info;
    }

    public RechargeItemInfo getSelectInfo() {
        return mSelectInfo;
    }

    static class RechargeInfoHolder extends BaseRecyclerViewHolder {
        TextView mRechargeDes;
        LinearLayout mRechargeLayout;

        RechargeInfoHolder(View convertView) {
            super(convertView);
            mRechargeDes = (TextView) convertView.findViewById(R.id.recharge_des);
            mRechargeLayout = (LinearLayout) convertView.findViewById(R.id.recharge_layout);
        }
    }
}
