/*
 * Lists provinces in a RecyclerView adapter whose base adds header support. Each row shows the
 * name and, when its code occurs inside mSelectCode, a selected-region label. Row clicks go to
 * mListener with the position and the CityModel.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.entity.CityModel;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;

public class ProvinceAdapter extends WithHeaderViewRecyclerViewAdapter<CityModel> {

    /**
     * Code string searched for each row's code; null or empty marks no row as selected.
     */
    private String mSelectCode;

    public ProvinceAdapter(RecyclerView recyclerView, Context ctx) {
        super(recyclerView, ctx);
    }
    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup viewGroup, int i) {
        return new ProvinceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_province, viewGroup, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position, int itemType) {
        final ProvinceHolder holder = (ProvinceHolder) viewHolder;
        final CityModel city = adapterItems.get(position);
        // Substring match, e.g. a select code "110000,310000" marks the row with code "310000".
        // The else branch clears the label so a recycled row does not keep it.
        if (!TextUtils.isEmpty(mSelectCode) && mSelectCode.contains(city.getCode())) {
            holder.mProvinceSelectStatus.setText("已选地区");
        } else {
            holder.mProvinceSelectStatus.setText("");
        }

        holder.mProvinceName.setText(city.getName());
        // Set on each bind so the captured position and city match the current row.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if (mListener != null) {
                     mListener.onItemClick(v, position, city);
                 }
            }
        });
    }

    /**
     * Only stores the value; rows change on their next bind.
     */
    public void setSelectCode(String selectCode) {
        mSelectCode = selectCode;
    }

    @Override
    public int getItemType(int i) {
        // Every row reports the same single item type to the base adapter.
        return 1001;
    }

    static class ProvinceHolder extends BaseRecyclerViewHolder {
        TextView mProvinceName;
        TextView mProvinceSelectStatus;

        ProvinceHolder(View convertView) {
            super(convertView);
            mProvinceName = (TextView) convertView.findViewById(R.id.province_name);
            mProvinceSelectStatus = (TextView) convertView.findViewById(R.id.province_select_status);
        }
    }
}
