/*
 * Shows payment methods as a single-choice list whose selection is held in mSelectPayType. Tapping
 * a row stores that item as selected, reports it to mListener, and refreshes every row so only the
 * chosen one shows the selected mark. The host can read or preset the choice through the getter
 * and setter.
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
import com.melvenex.iFOX.entity.PayTypeInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.util.CommonUtil;

public class PayTypeAdapter extends ScrollNotDownloadImageRecycleViewAdapter<PayTypeInfo> {

    /**
     * Null means nothing is selected, so every row shows the normal mark.
     */
    private PayTypeInfo mSelectPayType;

    public PayTypeAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PayTypeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_info, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PayTypeHolder itemHolder = (PayTypeHolder) holder;
        final PayTypeInfo payType = adapterItems.get(position);
        itemHolder.mPayTypeIcon.setImageResource(payType.getPayTypeIcon());
        itemHolder.mPayTypeName.setText(payType.getPayName());

        // Reset to the normal mark first so a recycled row does not keep an earlier selected
        // state.
        itemHolder.mPayTypeStatus.setImageResource(R.drawable.pay_type_normal);
        // Rows are matched by getPayType, not by object identity, so a PayTypeInfo passed to
        // setSelectPayType selects the row with the same type.
        if (mSelectPayType != null && CommonUtil.equal(mSelectPayType.getPayType(), payType.getPayType())) {
            itemHolder.mPayTypeStatus.setImageResource(R.drawable.pay_type_select);
        }


        itemHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before the listener runs, so a listener calling getSelectPayType already
                // sees the new choice.
                mSelectPayType = payType;
                if (mListener != null)
                    mListener.onItemClick(view, position, payType);

                // A full refresh is needed because the previously selected row must also be
                // redrawn with the normal mark.
                notifyDataSetChanged();
            }
        });
    }

    static class PayTypeHolder extends BaseRecyclerViewHolder {
        ImageView mPayTypeIcon;
        TextView mPayTypeName;
        ImageView mPayTypeStatus;

        PayTypeHolder(View itemView) {
            super(itemView);
            mPayTypeIcon = (ImageView) itemView.findViewById(R.id.pay_type_icon);
            mPayTypeName = (TextView) itemView.findViewById(R.id.pay_type_name);
            mPayTypeStatus = (ImageView) itemView.findViewById(R.id.pay_type_status);
        }
    }

    public PayTypeInfo getSelectPayType() {
        return mSelectPayType;
    }

    /**
     * Only stores the value; the list shows it after the host refreshes the adapter.
     */
    public void setSelectPayType(PayTypeInfo mSelectPayType) {
        this.mSelectPayType = mSelectPayType;
    }
}
