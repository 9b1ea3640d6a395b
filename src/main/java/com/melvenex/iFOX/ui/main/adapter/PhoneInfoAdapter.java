/*
 * Lists saved login phone numbers in a ListView, with the middle digits hidden and a delete icon
 * on each row. A tap on the icon reports the position and item to the listener inherited from the
 * base adapter. The holder is stored as the row's tag so recycled rows skip inflation and lookups.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.entity.LoginPhoneInfo;

public class PhoneInfoAdapter extends ScrollNotDownloadImageAdapter<LoginPhoneInfo> {

    public PhoneInfoAdapter(ListView listView, Context context) {
        super(listView, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhoneInfoHolder holder;

        // A null convertView means no row is free for reuse, so one is inflated and its holder
        // attached as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_phone_info, parent, false);
            holder = new PhoneInfoHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PhoneInfoHolder) convertView.getTag();
        }
        final LoginPhoneInfo phoneInfo = adapterItems.get(position);
        // The number is expected to hold at least seven characters. It keeps the first three and
        // everything from index 7, e.g. "13812345678" becomes "138****5678".
        String p = phoneInfo.getPhone();

        // mask the middle digits of the phone number
        String phone = p.substring(0, 3) + "****" + p.substring(7, p.length());

        holder.phoneContent.setText(phone);
        // Rebound on every call because rows are reused. It captures the final position and item,
        // and does nothing while no listener is set.
        holder.phoneDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(v, position, phoneInfo);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's text and delete icon so getView can reuse them.
     */
    static class PhoneInfoHolder {
        TextView phoneContent;

        ImageView phoneDelete;

        PhoneInfoHolder(View view) {
            this.phoneContent = (TextView) view.findViewById(R.id.phone_content);
            this.phoneDelete = (ImageView) view.findViewById(R.id.phone_delete);
        }
    }
}
