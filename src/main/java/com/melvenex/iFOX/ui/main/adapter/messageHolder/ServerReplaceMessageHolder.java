/*
 * Holder for a row with one server message text view, found by the id server_msg just as in
 * ServerMessageHolder.
 */
package com.melvenex.iFOX.ui.main.adapter.messageHolder;

import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;

public class ServerReplaceMessageHolder extends BaseRecyclerViewHolder{
	public TextView server_msg;
	
	public ServerReplaceMessageHolder(View convertView) {
		super(convertView);
		server_msg=(TextView) convertView.findViewById(R.id.server_msg);
	}

}
