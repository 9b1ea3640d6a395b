/*
 * Holder for a row that shows a time heading, found through the base holder's convertView field.
 */
package com.melvenex.iFOX.ui.main.adapter.messageHolder;

import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;

public class TimeTitleMessageHolder extends BaseRecyclerViewHolder{
	public TextView time_title;
	
	public TimeTitleMessageHolder(View convertView) {
		super(convertView);
		time_title=(TextView) this.convertView.findViewById(R.id.time_title);		
		
	}

}
