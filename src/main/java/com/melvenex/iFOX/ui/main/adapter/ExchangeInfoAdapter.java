/*
 * Lists wallet balance changes, one WalletBalanceExchangeInfo per row. Each row is labelled as
 * income or expense by its type, and the amount gets a matching sign and colour. The notes and
 * update_time fields are shown as given. Tapping a row starts ExchangeDetailActivity with the
 * whole record under the extra "wallet_exchange_info".
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.protobuf.WalletBalanceExchangeInfo;
import com.melvenex.iFOX.ui.main.ExchangeDetailActivity;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

/**
 * 钱包提现信息
 **/
public class ExchangeInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<WalletBalanceExchangeInfo> {

    public ExchangeInfoAdapter(RecyclerView recyclerview, Context context) {
        super(recyclerview, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExchangeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WalletBalanceExchangeInfo exchangeInfo = adapterItems.get(position);
        ExchangeHolder exchangeHolder = (ExchangeHolder) holder;
        // Type 1 is income: with amount 50 the title is "收入" and the amount reads "+50" in
        // exchange_count_bg. Type 2 is expense: "支出" and "-50" in gray_c5.
        if (CommonUtil.equal(exchangeInfo.type, 1)) {
            exchangeHolder.mWithDrawTitle.setText("收入");
            exchangeHolder.mWithDrawAmount.setText("+" + exchangeInfo.amount);
            exchangeHolder.mWithDrawAmount.setTextColor(IMUIHelper.getColor(mContext, R.color.exchange_count_bg));
        } else if (CommonUtil.equal(exchangeInfo.type, 2)) {
            exchangeHolder.mWithDrawTitle.setText("支出");
            exchangeHolder.mWithDrawAmount.setText("-" + exchangeInfo.amount);
            exchangeHolder.mWithDrawAmount.setTextColor(IMUIHelper.getColor(mContext, R.color.gray_c5));
        }
        // notes and update_time are passed straight to setText without formatting.
        exchangeHolder.mWithDrawType.setText(exchangeInfo.notes);
        exchangeHolder.mWithDrawTime.setText(exchangeInfo.update_time);

        exchangeHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExchangeDetailActivity.class);
                // The whole record goes into the intent, so its type has to be Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("wallet_exchange_info", exchangeInfo);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Holder for one row: title, type note, signed amount and time.
     */
    static class ExchangeHolder extends BaseRecyclerViewHolder {
        EmojiconTextView mWithDrawTitle;
        EmojiconTextView mWithDrawType;
        TextView mWithDrawAmount;
        TextView mWithDrawTime;

        ExchangeHolder(View itemView) {
            super(itemView);
            mWithDrawTitle = (EmojiconTextView) itemView.findViewById(R.id.with_draw_title);
            mWithDrawType = (EmojiconTextView) itemView.findViewById(R.id.with_draw_type);
            mWithDrawAmount = (TextView) itemView.findViewById(R.id.with_draw_amount);
            mWithDrawTime = (TextView) itemView.findViewById(R.id.with_draw_time);
        }
    }
}
