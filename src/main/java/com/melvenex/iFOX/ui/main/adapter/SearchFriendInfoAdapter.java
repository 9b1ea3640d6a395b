/*
 * Binds friend search results to rows and colors the part of a friend's remark or nickname that
 * matches the current query. setSearchContent must run before rows are bound, because it stores
 * the uppercased query and a regex made from it, and onBindViewHolder reads both. For each row,
 * SortUserInfo.isContain reports which field matched. That code picks the text shown and the field
 * the regex runs over, and pinyin matches are mapped back onto the characters they came from.
 * Tapping a row opens that user's profile.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.entity.SortUserInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchFriendInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<SortUserInfo> {

	/**
	 * Uppercased query. While it is null or empty, rows show the plain display name and nothing is
	 * highlighted.
	 */
	private String mSearchContent;
	/**
	 * Only read when mSearchContent is non-empty, which means setSearchContent has also built this
	 * pattern.
	 */
	private Pattern mPattern;
	
	public void setSearchContent(String searchContent) {
		// searchContent must not be null, since toUpperCase is called on it. Pattern matching is
		// case-sensitive here, so plain-text fields only get a highlight where their text matches
		// this uppercase form.
		mSearchContent = searchContent.toUpperCase();
		mPattern = Pattern.compile(IMUIHelper.escapeExprSpecialWord(mSearchContent));
	}

	public SearchFriendInfoAdapter(RecyclerView recyclerView, Context context) {
		super(recyclerView, context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SearchFriendHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_friend, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final SearchFriendHolder myHolder = (SearchFriendHolder) holder;
		final SortUserInfo info = adapterItems.get(position);
		// Avatar corners are rounded to 5 dp, converted to pixels for the current screen.
		ImageLoadManager.getInstant().displayHeadImageView(mContext, 
				myHolder.mIcon, info.mUserInfo.icon, 0,
				new RoundedCornersTransformation(CommonUtil.dip2px(5f, mContext), 0));
		
		// Holders are recycled, so the second line is hidden first and shown again only by the
		// branches that fill it.
		myHolder.mRemark.setVisibility(View.GONE);
		if(TextUtils.isEmpty(mSearchContent)) {
			myHolder.mNickname.setText(IMUIHelper.getUserShowName(info.mUserInfo, ""));
		} else {
			// The branches below handle codes 1 through 6, and any other value falls back to the
			// plain display name.
			int pos= info.isContain(mSearchContent);
			if(pos == 2) {//备注姓名
				SpannableString spannableString = new SpannableString(info.mRemark);
				// Only the first match is colored. If the remark does not contain the query in its
				// uppercase form, the remark is still shown, uncolored.
				Matcher matcher = mPattern.matcher(info.mRemark);
				if(matcher.find()) {
					int start = matcher.start();
					int end = matcher.end();
					spannableString.setSpan(new ForegroundColorSpan(
							IMUIHelper.getColor(mContext, R.color.tab_text_press_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				myHolder.mNickname.setText(spannableString);
			} else if (pos == 5){
				SpannableString spannableString = new SpannableString(info.mRemark);
				// Offsets found in the remark's short spelling are used directly as character
				// offsets into the remark, which holds when that spelling has one letter per
				// remark character.
				Matcher matcher = mPattern.matcher(info.mRemarkSimpleSpell);
				if(matcher.find()) {
					int start = matcher.start();
					int end = matcher.end();
					spannableString.setSpan(new ForegroundColorSpan(
							IMUIHelper.getColor(mContext, R.color.tab_text_press_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				myHolder.mNickname.setText(spannableString);
			} else if (pos == 6){
				SpannableString spannableString = new SpannableString(info.mRemark);
				Matcher matcher = mPattern.matcher(info.mRemarkWholeSpell);
				if(matcher.find()) {
					int start = matcher.start();
					int end = matcher.end();
					// The match lies in the joined full spelling, and mRemarkWhole holds one
					// spelling piece per remark character. The two loops turn the match's start
					// and end offsets into the indexes of the first and last characters it
					// touches. For pieces {"ZHANG","SAN"} and a match "GSA" at 4..7, start 4 falls
					// in piece 0 and end 7 in piece 1, so characters 0 through 1 are colored.
					int lenght = 0;
					int starttemp = 0;
					// lenght holds the offset where piece i begins, and the loop stops at the
					// piece that contains start.
					for(int i = 0; i<info.mRemarkWhole.length; i++) {
						if(start < lenght) {
							break;
						}
						
						if(start>=lenght && start < lenght + info.mRemarkWhole[i].length()) {
							starttemp = i;
							break;
						} else {
							lenght = lenght + info.mRemarkWhole[i].length();
						}
					}
					int endtemp = 0;
					// Scanning resumes at the start piece with lenght already at that piece's
					// offset. end may equal a piece's last offset because the match end is
					// exclusive.
					for(int j = starttemp; j<info.mRemarkWhole.length; j++) {
						if(end < lenght) {
							break;
						}
						
						if(end>=lenght && end <= lenght + info.mRemarkWhole[j].length()) {
							endtemp = j;
							break;
						} else {
							lenght = lenght + info.mRemarkWhole[j].length();
						}
					}
					// endtemp + 1 because the span end is exclusive over remark characters.
					spannableString.setSpan(new ForegroundColorSpan(
							IMUIHelper.getColor(mContext, R.color.tab_text_press_color)), starttemp, endtemp + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				myHolder.mNickname.setText(spannableString);
			} else if (pos == 1) {// 包含昵称
				// With no remark, the nickname is the main line and is highlighted there.
				if(TextUtils.isEmpty(info.mRemark)) {
					SpannableString spannableString = new SpannableString(info.mName);
					Matcher matcher = mPattern.matcher(info.mName);
					if(matcher.find()) {
						int start = matcher.start();
						int end = matcher.end();
						spannableString.setSpan(new ForegroundColorSpan(
								IMUIHelper.getColor(mContext, R.color.tab_text_press_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					myHolder.mNickname.setText(spannableString);
				} else {
					// With a remark, the remark stays the main line and the second line shows a
					// label followed by the highlighted nickname.
					myHolder.mRemark.setVisibility(View.VISIBLE);
					myHolder.mNickname.setText(info.mRemark);
					
					// Spans are set on the nickname alone and then appended after the label; the
					// builder shifts them so they still cover the matched characters.
					SpannableStringBuilder builder = new SpannableStringBuilder();
					builder.append("昵称:");
					SpannableString spannableString = new SpannableString(info.mName);
					Matcher matcher = mPattern.matcher(info.mName);
					if(matcher.find()) {
						int start = matcher.start();
						int end = matcher.end();
						spannableString.setSpan(new ForegroundColorSpan(
								IMUIHelper.getColor(mContext, R.color.tab_text_press_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					builder.append(spannableString);
					myHolder.mRemark.setText(builder);
				}
			} else if (pos == 3) {//包含昵称简拼
				if(TextUtils.isEmpty(info.mRemark)) {
					SpannableString spannableString = new SpannableString(info.mName);
					// As with the remark's short spelling, offsets from mNameSimpleSpell are
					// applied to mName one character per letter.
					Matcher matcher = mPattern.matcher(info.mNameSimpleSpell);
					if(matcher.find()) {
						int start = matcher.start();
						int end = matcher.end();
						spannableString.setSpan(new ForegroundColorSpan(
								IMUIHelper.getColor(mContext, R.color.tab_text_press_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					myHolder.mNickname.setText(spannableString);
				} else {
					myHolder.mRemark.setVisibility(View.VISIBLE);
					myHolder.mNickname.setText(info.mRemark);
					
					SpannableStringBuilder builder = new SpannableStringBuilder();
					builder.append("昵称:");
					SpannableString spannableString = new SpannableString(info.mName);
					Matcher matcher = mPattern.matcher(info.mNameSimpleSpell);
					if(matcher.find()) {
						int start = matcher.start();
						int end = matcher.end();
						spannableString.setSpan(new ForegroundColorSpan(
								IMUIHelper.getColor(mContext, R.color.tab_text_press_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					
					builder.append(spannableString);
					myHolder.mRemark.setText(builder);
				}
			} else if (pos == 4) {//包含昵称全拼
				if(TextUtils.isEmpty(info.mRemark)) {
					SpannableString spannableString = new SpannableString(info.mName);
					// Uses the same start and end mapping as the remark's full spelling, here over
					// the nickname's pieces in mNameWhole.
					Matcher matcher = mPattern.matcher(info.mNameWholeSpell);
					if(matcher.find()) {
						int start = matcher.start();
						int end = matcher.end();
						int lenght = 0;
						int starttemp = 0;
						for(int i = 0; i<info.mNameWhole.length; i++) {
							if(start < lenght) {
								break;
							}
							
							if(start>=lenght && start < lenght + info.mNameWhole[i].length()) {
								starttemp = i;
								break;
							} else {
								lenght = lenght + info.mNameWhole[i].length();
							}
						}
						int endtemp = 0;
						for(int j = starttemp; j<info.mNameWhole.length; j++) {
							if(end < lenght) {
								break;
							}
							
							if(end>=lenght && end <= lenght + info.mNameWhole[j].length()) {
								endtemp = j;
								break;
							} else {
								lenght = lenght + info.mNameWhole[j].length();
							}
						}
						spannableString.setSpan(new ForegroundColorSpan(
								IMUIHelper.getColor(mContext, R.color.tab_text_press_color)), starttemp, endtemp + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					myHolder.mNickname.setText(spannableString);
				} else {
					myHolder.mRemark.setVisibility(View.VISIBLE);
					myHolder.mNickname.setText(info.mRemark);
					
					SpannableStringBuilder builder = new SpannableStringBuilder();
					builder.append("昵称:");
					SpannableString spannableString = new SpannableString(info.mName);
					// Repeats the full-spelling mapping for the nickname shown on the second line.
					Matcher matcher = mPattern.matcher(info.mNameWholeSpell);
					if(matcher.find()) {
						int start = matcher.start();
						int end = matcher.end();
						int lenght = 0;
						int starttemp = 0;
						for(int i = 0; i<info.mNameWhole.length; i++) {
							if(start < lenght) {
								break;
							}
							
							if(start>=lenght && start < lenght + info.mNameWhole[i].length()) {
								starttemp = i;
								break;
							} else {
								lenght = lenght + info.mNameWhole[i].length();
							}
						}
						int endtemp = 0;
						for(int j = starttemp; j<info.mNameWhole.length; j++) {
							if(end < lenght) {
								break;
							}
							
							if(end>=lenght && end <= lenght + info.mNameWhole[j].length()) {
								endtemp = j;
								break;
							} else {
								lenght = lenght + info.mNameWhole[j].length();
							}
						}
						spannableString.setSpan(new ForegroundColorSpan(
								IMUIHelper.getColor(mContext, R.color.tab_text_press_color)), starttemp, endtemp + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					builder.append(spannableString);
					myHolder.mRemark.setText(builder);
				}
			} else {
				myHolder.mNickname.setText(IMUIHelper.getUserShowName(info.mUserInfo, ""));
			}
		}
		
		// A listener is set on every bind and captures the info bound now, so a recycled row opens
		// the user it currently shows.
		myHolder.convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				IMUIHelper.jumpToUserInfo(mContext, info.mUserInfo.uid, 1);
			}
		});
	}

	/**
	 * Holds the avatar, main line and second line views, looked up once per inflated row.
	 */
	static class SearchFriendHolder extends BaseRecyclerViewHolder {
		ImageView mIcon;
		EmojiconTextView mNickname;
		EmojiconTextView mRemark;
		SearchFriendHolder(View convertView) {
			super(convertView);

			mIcon = ((ImageView) convertView.findViewById(R.id.icon));
			mNickname = ((EmojiconTextView) convertView.findViewById(R.id.nickname));
			mRemark = ((EmojiconTextView) convertView.findViewById(R.id.remark));
		}
	}

}
