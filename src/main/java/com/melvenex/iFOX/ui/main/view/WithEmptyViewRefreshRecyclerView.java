/*
 * Wraps a RecyclerView in a SmartRefreshLayout next to a container for an empty-state view, all
 * inflated from one layout into this LinearLayout. Callers reach the refresh layout and the list
 * through getters. setAdapter hands both the list and the empty container to the adapter, and
 * setEmptyView swaps what that container holds.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.adapter.ScrollNotDownloadImageRecycleViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithEmptyViewRefreshRecyclerView extends LinearLayout {
	private SmartRefreshLayout smartRefreshLayout;
	private RelativeLayout emptyLayout;
	private RecyclerView recyclerView;
	
	private Context context;
	
	public WithEmptyViewRefreshRecyclerView(Context context) {
		this(context,null);
	}
	
	public WithEmptyViewRefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}
	
	public WithEmptyViewRefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}
	
	/**
	 * The layout is inflated with this view as root, so the three children can be found right
	 * after inflation.
	 */
	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.tt_layout_with_empty_view_recyclerview, this);

		smartRefreshLayout = findViewById(R.id.tt_layout_with_empty_view_recycler_view_refresh_layout);
		emptyLayout = findViewById(R.id.tt_layout_with_empty_view_empty_layout);
		recyclerView = findViewById(R.id.tt_layout_with_empty_view_recycler_view);
	}

	public void setEmptyView(View emptyView) {
		// Clearing first means the container holds only the latest empty view.
		emptyLayout.removeAllViews();
		emptyLayout.addView(emptyView);
	}

	public SmartRefreshLayout getSmartRefreshLayout() {
		return smartRefreshLayout;
	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	public View getEmptyLayout() {
		return emptyLayout;
	}

	/**
	 * The adapter gets the container itself, so a later setEmptyView still changes what the
	 * adapter shows.
	 */
	public void setAdapter(ScrollNotDownloadImageRecycleViewAdapter adapter) {
		recyclerView.setAdapter(adapter);
		adapter.setEmptyView(recyclerView,emptyLayout);
	}
}
