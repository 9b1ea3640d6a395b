package com.melvenex.iFOX.ui.photoselector.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over an ArrayList; subclasses supply getView.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
	protected Context context;
	protected ArrayList<T> items;

	public MBaseAdapter(Context context, ArrayList<T> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Replaces the items with a copy of the given list.
	 */
	public void update(List<T> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
