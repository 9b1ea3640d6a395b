/*
 * Shows a list of withdrawal records after any header views the parent adapter holds. Each row
 * gives the amount, the creation time and a label for the account type. Tapping a row opens
 * WithDrawDetailActivity and passes that row's record in the Intent under the key
 * "with_draw_info".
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
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.melvenex.iFOX.ui.main.WithDrawDetailActivity;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.utils.TextUtils;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class WithDrawAdapter extends WithHeaderViewRecyclerViewAdapter<WithDrawInfo>{
	
	public WithDrawAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }
	
	@Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new WithDrawHolder(LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_info, viewGroup, false));
    }
	
	@Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // The parent's onBindViewHolder has already shifted position past the header rows, so it
        // indexes adapterItems directly.
        final WithDrawInfo info = (WithDrawInfo) adapterItems.get(position);
        WithDrawHolder viewHolder=(WithDrawHolder)holder;
        // Holders are recycled, so the label is cleared first. An account_type other than 1, 2 or
        // 3 then shows empty text instead of the previous row's label.
        viewHolder.mWithDrawType.setText("");
        viewHolder.mWithDrawAmount.setText(TextUtils.getFloatPrice(info.amount));
        viewHolder.mWithDrawTime.setText(info.create_time);
        
        if(CommonUtil.equal(info.account_type,1)){
        	viewHolder.mWithDrawType.setText("支付宝");
        }else if(CommonUtil.equal(info.account_type,3)){
        	viewHolder.mWithDrawType.setText("银行卡");
        }else if(CommonUtil.equal(info.account_type,2)){
        	viewHolder.mWithDrawType.setText("微信");
        }
        
        // The listener captures this row's final info. Each rebind replaces the listener, so a
        // recycled row never opens the record it showed before.
        viewHolder.convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,WithDrawDetailActivity.class);
				intent.putExtra("with_draw_info", info);
				mContext.startActivity(intent);
			}
		});
    }

    @Override
    public int getItemType(int position) {
        // All non-header rows are the same kind, so every item position reports VIEW_TYPE_ITEM.
        return VIEW_TYPE_ITEM;
    }
    
    static class WithDrawHolder extends BaseRecyclerViewHolder {

        EmojiconTextView mWithDrawTitle;
        EmojiconTextView mWithDrawType;
        TextView mWithDrawAmount;
        TextView mWithDrawTime;

        WithDrawHolder(View view) {
            super(view);

            mWithDrawTitle = (EmojiconTextView)view.findViewById(R.id.with_draw_title);
            mWithDrawType = (EmojiconTextView)view.findViewById(R.id.with_draw_type);
            mWithDrawAmount = (TextView)view.findViewById(R.id.with_draw_amount);
            mWithDrawTime = (TextView)view.findViewById(R.id.with_draw_time);
        }
    }

}
