/*
 * Holder for a row that shows one server message in the text view with id server_msg.
 */
package com.melvenex.iFOX.ui.main.adapter.messageHolder;

import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;

public class ServerMessageHolder extends BaseRecyclerViewHolder{
	public TextView server_msg;
	
	public ServerMessageHolder(View convertView) {
		super(convertView);
		server_msg=(TextView) convertView.findViewById(R.id.server_msg);
	}

}
