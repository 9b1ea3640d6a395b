/*
 * Binds a list of RechargeDetailInfo records to rows of the item_with_draw_info layout, inside a
 * base adapter that also handles a header view. initItemViewHolder inflates one RechargeHolder per
 * row. bindItemViewHolder fills that holder's four text views from the record: a fixed title, the
 * formatted amount, the formatted time, and a status label chosen from the record's state code.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.RechargeDetailInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.utils.TextUtils;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class RechargeAdapter extends WithHeaderViewRecyclerViewAdapter<RechargeDetailInfo> {

    public RechargeAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int viewType) {
        return new RechargeHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_info, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, int realPosition) {
        // The item is looked up by position, not realPosition; the base class supplies both
        // values.
        final RechargeDetailInfo info = adapterItems.get(position);
        final RechargeHolder rechargeHolder = (RechargeHolder) holder;

        // Every branch of the state chain below also writes this view, so this text is always
        // replaced before the row is shown.
        rechargeHolder.mWithDrawType.setText("零钱");
        rechargeHolder.mWithDrawAmount.setText(TextUtils.getFloatPrice(info.recharge_amount));
        rechargeHolder.mWithDrawTime.setText(DateUtil.getTime4Evaluation(info.recharge_time));
        rechargeHolder.mWithDrawTitle.setText("转入");

        // State codes 1 to 4 each map to one fixed status label. Any other value, for example 0 or
        // 5, clears the label, which also removes text left over from a recycled row.
        if (CommonUtil.equal(info.state, 1)) {
            rechargeHolder.mWithDrawType.setText("待支付");
        } else if (CommonUtil.equal(info.state, 2)) {
            rechargeHolder.mWithDrawType.setText("已入账");
        } else if (CommonUtil.equal(info.state, 3)) {
            rechargeHolder.mWithDrawType.setText("已支付");
        } else if (CommonUtil.equal(info.state, 4)) {
            rechargeHolder.mWithDrawType.setText("入账失败");
        } else {
            rechargeHolder.mWithDrawType.setText("");
        }

    }

    @Override
    public int getItemType(int position) {
        // Every item gets this one constant type, matching the single kind of holder created
        // above.
        return 1001;
    }

    /**
     * Looks up a row's four text views once, when the holder is built, so binding does not search
     * the view tree each time.
     */
    static class RechargeHolder extends BaseRecyclerViewHolder {
        EmojiconTextView mWithDrawTitle;
        EmojiconTextView mWithDrawType;
        TextView mWithDrawAmount;
        TextView mWithDrawTime;

        RechargeHolder(View convertView) {
            super(convertView);
            mWithDrawTitle = (EmojiconTextView) convertView.findViewById(R.id.with_draw_title);
            mWithDrawType = (EmojiconTextView) convertView.findViewById(R.id.with_draw_type);
            mWithDrawAmount = (TextView) convertView.findViewById(R.id.with_draw_amount);
            mWithDrawTime = (TextView) convertView.findViewById(R.id.with_draw_time);
        }
    }
}
