/*
 * Supplies a pager with fragments and their titles from a list that can be replaced, and builds a
 * tab view showing each page's title.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.R;

import java.util.ArrayList;

public class ViewPagerFragmentAdapter extends PagerAdapterEx {

	public static class ViewpageFragment {
		public Fragment fragment;
		public String title;
	}

	/**
	 * Starts empty, so getCount is 0 until setFragment is called.
	 */
	private ArrayList<ViewpageFragment> fragments = new ArrayList<>();
	private Context context;
	
	public ViewPagerFragmentAdapter(FragmentManager fm,Context context) {
		super(fm);
		this.context=context;
	}


    @Override
    public View getTabView(int position) {
        // A new tab view is inflated on each call, with no parent.
        View view = LayoutInflater.from(context).inflate(R.layout.tt_item_tab_item, null);
		TextView mItemTitleTextView=(TextView) view.findViewById(R.id.tt_item_goods_order_tab_item_title);
		mItemTitleTextView.setText(getPageTitle(position));

        return view;
    }


	/**
	 * Stores the caller's list itself and refreshes the pager. The list must not be null, since
	 * getCount calls size on it.
	 */
	public void setFragment(ArrayList<ViewpageFragment> fragments) {
		this.fragments = fragments;
		notifyDataSetChanged();
	}
	
	@Override
	public Fragment getItem(int position) {
		// position must be below getCount, because there is no bounds check.
		return fragments.get(position).fragment;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return fragments.get(position).title;
	}
 	
	@Override
	public int getCount() {
		return fragments.size();
	}

}
