/*
 * A compound search bar that inflates layout_search into itself and offers only a way to set the
 * prompt text; the icon is looked up but never changed.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;

public class SearchView extends RelativeLayout {
	private TextView searchContent;
	private ImageView searchIcon; 
	private Context context;
	public SearchView(Context context) {
		this(context, null);
	}

	public SearchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public SearchView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}
	
	private void initView(){
		LayoutInflater.from(context).inflate(R.layout.layout_search, this);
		searchIcon = (ImageView) findViewById(R.id.search_friend_icon);
		searchContent = (TextView) findViewById(R.id.search_friend_content);
	}
	
	/**
	 * Sets the hint, not the text, so the string shows only while the field has no content.
	 */
	public void setSearchFriendContent(final String searchfriendContent){
		searchContent.setHint(searchfriendContent);
	}
}
