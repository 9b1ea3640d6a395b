/*
 * Binds CityModel rows, each showing a name and a select-status image that is visible only on the
 * row whose code equals the code given to setSelectCode. The header-capable base class calls
 * initItemViewHolder and bindItemViewHolder for item rows. A tap on a row is passed to mListener
 * along with the row's position and model.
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
import com.melvenex.iFOX.entity.CityModel;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;

/**
 * 省份适配器
 */
public class CityAdapter extends WithHeaderViewRecyclerViewAdapter<CityModel> {

    /**
     * Code of the selected city. It stays null until setSelectCode is called, and then no row
     * matches, because equals is called on the model's code with this value as the argument.
     */
    private String mSelectCode;

    public CityAdapter(RecyclerView recyclerview, Context context) {
        super(recyclerview, context);
    }

    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int viewType) {
        return new ProvinceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position, int viewType) {
        ProvinceHolder provinceHolder = (ProvinceHolder) holder;
        final CityModel cityModel = adapterItems.get(position);
        // Both branches set the visibility because holders are recycled; setting only VISIBLE
        // would leave a stale mark on a reused row.
        if (cityModel.getCode().equals(mSelectCode)) {
            provinceHolder.mProvinceSelectStatus.setVisibility(View.VISIBLE);
        } else {
            provinceHolder.mProvinceSelectStatus.setVisibility(View.GONE);
        }
        provinceHolder.mProvinceName.setText(cityModel.getName());
        // The listener keeps the position and model from the bind that created it, so a click
        // reports the values of this holder's latest bind.
        provinceHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener has been set, the click is ignored.
                if (mListener != null) {
                    mListener.onItemClick(v, position, cityModel);
                }
            }
        });
    }

    @Override
    public int getItemType(int position) {
        // All items report the same type, 1001, so every item row uses one holder layout.
        return 1001;
    }

    /**
     * This only stores the code; rows that are already bound keep their icon until they are bound
     * again.
     */
    public void setSelectCode(String selectCode) {
        this.mSelectCode = selectCode;
    }

    static class ProvinceHolder extends BaseRecyclerViewHolder {

        TextView mProvinceName;
        ImageView mProvinceSelectStatus;

        ProvinceHolder(View view) {
            super(view);
            this.mProvinceName = (TextView) view.findViewById(R.id.city_name);
            this.mProvinceSelectStatus = (ImageView) view.findViewById(R.id.city_select_status);
        }
    }
}
