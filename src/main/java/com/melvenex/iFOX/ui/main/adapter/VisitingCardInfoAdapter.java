/*
 * Shows a contact list grouped by the first letter of each contact's pinyin, with a letter header
 * on the first row of each group. The header check compares a row only with the row before it, so
 * items must be sorted by pinyin for each letter to appear once. Each row shows the avatar and
 * display name, and taps go to the listener held by the base class.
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
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.entity.PinyinInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class VisitingCardInfoAdapter extends
		ScrollNotDownloadImageRecycleViewAdapter<PinyinInfo<UserInfo>> {

	public VisitingCardInfoAdapter(RecyclerView recyclerView, Context context) {
		super(recyclerView, context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new FriendInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_user, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		FriendInfoHolder myHolder = (FriendInfoHolder) holder;
		final PinyinInfo<UserInfo> pinyinInfo = adapterItems.get(position);
		UserInfo info = pinyinInfo.getInfo();

		// getPinYin must be non-empty, or charAt(0) throws.
		String key = pinyinInfo.getPinYin().toUpperCase().charAt(0)+"";
		// For pinyin "AN", "AO", "BAI", row 0 shows A, row 1 hides its header because it shares A,
		// and row 2 shows B.
		if(position > 0) {
			String keyTemp = adapterItems.get(position - 1).getPinYin().toUpperCase().charAt(0)+"";
			if(key.toUpperCase().equals(keyTemp.toUpperCase())) {
				myHolder.mFirstWord.setVisibility(View.GONE);
			} else {
				myHolder.mFirstWord.setVisibility(View.VISIBLE);
				myHolder.mFirstWord.setText(key);
			}
		} else {
			myHolder.mFirstWord.setVisibility(View.VISIBLE);
			myHolder.mFirstWord.setText(key);
		}
		
		ImageLoadManager.getInstant().displayHeadImageView(mContext, myHolder.mIcon,
				info.icon, 0, isScrolling());
		myHolder.mNickname.setText(IMUIHelper.getUserShowName(info, ""));
		
		myHolder.convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps do nothing until a listener is set, and the position passed is the one
				// captured at bind time.
				if(mListener != null){
					mListener.onItemClick(v, position, pinyinInfo);
				}
			}
		});
	}

	public static class FriendInfoHolder extends BaseRecyclerViewHolder {

		public TextView mFirstWord;
		public ImageView mIcon;
		public EmojiconTextView mNickname;

		public FriendInfoHolder(View convertView) {
			super(convertView);

			mFirstWord = ((TextView) convertView.findViewById(R.id.first_word));
			mIcon = ((ImageView) convertView.findViewById(R.id.icon));
			mNickname = ((EmojiconTextView) convertView.findViewById(R.id.nickname));
		}

	}
}
