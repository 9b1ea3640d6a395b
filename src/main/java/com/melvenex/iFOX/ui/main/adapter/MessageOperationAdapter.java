/*
 * Shows a list of message actions, each row drawn from one MessageOperationInfo: its image
 * resource, its title and its own click listener.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.entity.MessageOperationInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;

public class MessageOperationAdapter extends ScrollNotDownloadImageRecycleViewAdapter<MessageOperationInfo> {

    public MessageOperationAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MessageOperationHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_operation, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MessageOperationInfo operationInfo = adapterItems.get(i);
        MessageOperationHolder itemHolder = (MessageOperationHolder) holder;
        itemHolder.mMessageOperationImage.setImageResource(operationInfo.getOperationImage());
        itemHolder.mMessageOperationTitle.setText(operationInfo.getOperationTitle());
        // The click behaviour comes from the item itself, so the adapter keeps no click state and
        // each rebind swaps in the listener of the item now at this position.
        itemHolder.itemView.setOnClickListener(operationInfo.getOnClickListener());
    }

    /**
     * Caches the image and title views found once at inflation.
     */
    static class MessageOperationHolder extends BaseRecyclerViewHolder {

        ImageView mMessageOperationImage;
        TextView mMessageOperationTitle;

        MessageOperationHolder(View itemView) {
            super(itemView);
            mMessageOperationImage = (ImageView) itemView.findViewById(R.id.message_operation_image);
            mMessageOperationTitle = (TextView) itemView.findViewById(R.id.message_operation_title);
        }
    }
}
