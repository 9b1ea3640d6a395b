/*
 * Lists messages that match a search, reusing the recent-contacts row layout and holder from
 * RecentContactAdapter. setSearchContent must be called before binding, because every bind runs
 * its pattern over the message's preview text and colors each match. The sender's name and avatar
 * come from UserCache, and the time comes from the message's creation time. Tapping a row opens
 * the message record for that message.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.DateUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchMessageAdapter extends
		ScrollNotDownloadImageRecycleViewAdapter<MessagesInfo> {

	/**
	 * Kept exactly as given, with no case change, so matching is case-sensitive.
	 */
	private String mSearchContent;
	private Pattern mPattern;

	public SearchMessageAdapter(RecyclerView recyclerView, Context context) {
		super(recyclerView, context);
	}
	
	public void setSearchContent(String searchContent) {
		mSearchContent = searchContent;
		mPattern = Pattern.compile(IMUIHelper.escapeExprSpecialWord(searchContent));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecentContactAdapter.RecentContactHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_recent_contact, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		RecentContactAdapter.RecentContactHolder myHolder = (RecentContactAdapter.RecentContactHolder) holder;

		final MessagesInfo message = adapterItems.get(position);
		String lastContent = IMUIHelper.getLastContactContent(message, mContext);
		
		SpannableString spannableString = new SpannableString(lastContent);
		Matcher matcher = mPattern.matcher(lastContent);
		// Loops over every match, so the query "ok" in "ok, ok" colors characters 0..2 and 4..6.
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			spannableString.setSpan(new ForegroundColorSpan(
					IMUIHelper.getColor(mContext, R.color.tab_text_press_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		myHolder.mRecentContactContent.setText(spannableString);
		myHolder.mRecentContactTime.setText(DateUtil.getMsgNoticeDisplay(DateUtil.getDate(message.getCreateTime())));
		// The unread count, mute, read-burn and At views of the recent-contact layout are hidden
		// on each bind, since holders are recycled.
		myHolder.mRecentContactNotify.setVisibility(View.GONE);
		myHolder.mRecentContactNotify.setBackgroundResource(R.drawable.tt_count_tips_bg);
		myHolder.mSetMuteStatus.setVisibility(View.GONE);
		myHolder.mReadBurnStatus.setVisibility(View.GONE);
		myHolder.mRecentContactAt.setVisibility(View.GONE);
		
		UserInfo chatUser  = UserCache.getInstance().getUserInfo(message.getFromId());
		// Name and icon are set when the sender is found in UserCache, and cleared otherwise.
		if(chatUser!=null){
			ImageLoadManager.getInstant().displayHeadImageView(mContext, myHolder.mRecentContactIcon, 
					chatUser.icon, 0, isScrolling());
			myHolder.mRecentContactName.setText(IMUIHelper.getUserShowName(chatUser, ""));
		} else {
			myHolder.mRecentContactIcon.setImageDrawable(null);
			myHolder.mRecentContactName.setText("");
		}
		
	    // The background is set on every bind so a recycled holder does not keep an earlier color.
	    myHolder.convertView.setBackgroundColor(IMUIHelper.getColor(mContext, R.color.white));
		myHolder.convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the session id, the group flag and this message's sequence number.
				IMUIHelper.jumpToMessageRecord(mContext, message.getSessionId(), message.getIsGroup(), message.getSeqNo());
			}
		});
	}
}
