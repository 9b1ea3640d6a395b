/*
 * Base for list adapters backed by a public item list, providing the count, a bounds-checked
 * lookup and bulk adding.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TTBaseAdapter<T> extends BaseAdapter {

	protected Context context;
	public List<T> adapterItems;

	public TTBaseAdapter(Context context) {
		this.context = context;
		adapterItems = new ArrayList<>();
	}

	@Override
	public int getCount() {
		return adapterItems != null ? adapterItems.size() : 0;
	}

	@Override
	public T getItem(int position) {
		// Out-of-range positions return null instead of throwing.
		return adapterItems != null && position > -1
				&& position < adapterItems.size() ? adapterItems.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A null or empty list is ignored and triggers no refresh.
	 */
	public void addItems(List<T> enetitys) {
		if (enetitys != null && !enetitys.isEmpty()) {
			adapterItems.addAll(enetitys);
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Does not notify; the list updates on the next notifyDataSetChanged, for example from
	 * addItems with a non-empty list.
	 */
	public void clearItem() {
		adapterItems.clear();
	}
}
