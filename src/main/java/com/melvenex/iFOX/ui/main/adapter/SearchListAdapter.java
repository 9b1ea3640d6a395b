/*
 * Shows location search results in a ListView and colors the first case-insensitive occurrence of
 * the keyword in each place's name and address. The keyword comes from the four-argument
 * constructor or setKeyword and is read on every getView, so it must be set before the list draws.
 * Items live in the inherited list and are added through addItems. Rows reuse convertView and keep
 * their two text views in a LocationHolder stored as the view's tag.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.entity.SearchLocationInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

import java.util.List;

public class SearchListAdapter extends ScrollNotDownloadImageAdapter<SearchLocationInfo> {

	/**
	 * The two-argument constructor leaves this null, and both highlight methods call toLowerCase
	 * on it.
	 */
	private String keyword;
	public SearchListAdapter(ListView listView,Context context, List<SearchLocationInfo> adapterItems,String keyword){
	    super(listView,context);
	    this.keyword=keyword;
		addItems(adapterItems);
	}

	public SearchListAdapter(ListView listView,Context context){
	    super(listView,context);
	}
	
	/**
	 * Lowercasing both strings makes the search case-insensitive, and the span reuses that index
	 * on the original name. For name "Park Road" and keyword "road", the index is 5 and characters
	 * 5..9 are colored. With no match, the plain name is shown.
	 */
	private void highlightName(TextView mTvName,String name,String keyword){
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
		int keywordStartIndex = name.toLowerCase().indexOf(keyword.toLowerCase());
		if (keywordStartIndex >= 0) {
			ForegroundColorSpan span = new ForegroundColorSpan(IMUIHelper.getColor(context, R.color.position_color));
			spannableString.setSpan(span, keywordStartIndex, keywordStartIndex + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spannableStringBuilder.append(spannableString);
			mTvName.setText(spannableStringBuilder);
		} else {
			mTvName.setText(name);
		}
	}

	/**
	 * Follows the same rule as highlightName, applied to the address.
	 */
	private void highlightAddress(TextView mTvAddr,String address,String keyword){
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		SpannableStringBuilder addressSpannableString = new SpannableStringBuilder(address);
		int keywordStartIndex = address.toLowerCase().indexOf(keyword.toLowerCase());
		if (keywordStartIndex >= 0) {
			ForegroundColorSpan span = new ForegroundColorSpan(IMUIHelper.getColor(context, R.color.position_color));
			addressSpannableString.setSpan(span, keywordStartIndex, keywordStartIndex + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spannableStringBuilder.append(addressSpannableString);
			mTvAddr.setText(spannableStringBuilder);
			mTvAddr.setText(spannableStringBuilder);
		} else {
			mTvAddr.setText(address);
		}
	}
	
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * A row is inflated only when convertView is null; otherwise the view and the holder stored in
	 * its tag are reused.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LocationHolder holder;
		View view;
		if(convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_location_search, parent, false);
			holder = new LocationHolder(view);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (LocationHolder) view.getTag();
		}

		SearchLocationInfo locationInfo = adapterItems.get(position);
		highlightName(holder.nameView,locationInfo.getName(),keyword);
		highlightAddress(holder.addressView,locationInfo.getAddress(),keyword);
		return view;
	}

	class LocationHolder {

		TextView nameView;
		TextView addressView;

		LocationHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.rc_search_name);
			addressView = (TextView) view.findViewById(R.id.rc_search_address);
		}
	}

}
