/*
 * ListView adapter for a list of nearby map places, built on the convertView and tag holder
 * pattern. Each row shows a name, an address except on the first entry, and a check mark with
 * highlighted text when the entry is checked.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.entity.MapNearbyInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

public class NearbyListAdapter extends ScrollNotDownloadImageAdapter<MapNearbyInfo> {

    public NearbyListAdapter(AbsListView absListView, Context context) {
        super(absListView, context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        NearbyItemHolder holder;
        // Inflation and view lookup happen only for a new row; reused rows get their holder back
        // from the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_map_nearby_info,viewGroup,false);
            holder = new NearbyItemHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (NearbyItemHolder) convertView.getTag();
        }
        MapNearbyInfo entity = adapterItems.get(i);
        // The first entry shows only a name, without an address line
        if (i == 0) {
            holder.addressText.setVisibility(View.GONE);
            holder.nameText.setText(entity.getName());
        } else {
            holder.addressText.setVisibility(View.VISIBLE);
            holder.nameText.setText(entity.getName());
            holder.addressText.setText(entity.getAddress());
        }
        // Checked entries show the check icon and colour both texts with position_color; unchecked
        // entries hide the icon and use two different grays for name and address.
        if (entity.getChecked()) {
            holder.checkedIcon.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(IMUIHelper.getColor(context, R.color.position_color));
            holder.addressText.setTextColor(IMUIHelper.getColor(context, R.color.position_color));
        } else {
            holder.checkedIcon.setVisibility(View.GONE);
            holder.nameText.setTextColor(IMUIHelper.getColor(context, R.color.gray_c5));
            holder.addressText.setTextColor(IMUIHelper.getColor(context, R.color.gray_c7));
        }
        return convertView;
    }

    /**
     * Plain holder kept in the row's tag, since this adapter extends a list adapter rather than a
     * RecyclerView one.
     */
    static class NearbyItemHolder{
        TextView nameText;
        TextView addressText;
        ImageView checkedIcon;

        NearbyItemHolder(View convertView) {
            this.nameText = (TextView) convertView.findViewById(R.id.rc_nearby_name);
            this.addressText = (TextView) convertView.findViewById(R.id.rc_nearby_address);
            this.checkedIcon = (ImageView) convertView.findViewById(R.id.rc_nearby_checked);
        }
    }
}
