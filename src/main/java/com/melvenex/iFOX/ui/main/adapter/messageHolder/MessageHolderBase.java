/*
 * Common holder for chat message rows. The constructor finds only the message content layout and
 * the selection image, so the other public fields start out null or false for other code to set.
 */
package com.melvenex.iFOX.ui.main.adapter.messageHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;

public class MessageHolderBase extends BaseRecyclerViewHolder{

	public LinearLayout mMessageLayout;
	public ImageView messageFailed;
	public ProgressBar loadingProgressBar;
	public TextView name;
	public ImageView portrait;
	public boolean isMine;
	public ImageView mIvSelect;
	
	public MessageHolderBase(View convertView) {
		super(convertView);
		mMessageLayout = (LinearLayout) convertView.findViewById(R.id.messageContent);
		mIvSelect=(ImageView) convertView.findViewById(R.id.message_select);
	}
}
