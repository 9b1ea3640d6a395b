/*
 * Base for AbsListView adapters that track whether the list is moving. The constructor makes the
 * adapter the list's scroll listener. Each scroll event is forwarded to an optional extra listener
 * and sets a scrolling flag; when scrolling stops, every row is redrawn.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.widget.AbsListView;

import com.melvenex.iFOX.clicklistener.RecyclerViewItemClickListener;

public abstract class ScrollNotDownloadImageAdapter<T> extends TTBaseAdapter<T> implements AbsListView.OnScrollListener {

    protected AbsListView listView;
    protected RecyclerViewItemClickListener<T> listener;
    private AbsListView.OnScrollListener scrollListener;
    private boolean scrolling;

    public boolean isScrolling() {
        return scrolling;
    }

    public void setListener(RecyclerViewItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setOnAdapterScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ScrollNotDownloadImageAdapter(AbsListView listView, Context ctx) {
        super(ctx);
        this.listView = listView;
        // AbsListView holds a single scroll listener, so other code must use
        // setOnAdapterScrollListener rather than replace this one.
        this.listView.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The extra listener runs before the flag changes, so inside it isScrolling() still
        // returns the previous state.
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            scrolling = false;
            // Redrawing at idle rebinds rows that were bound while the flag was true, now with the
            // flag false.
            notifyDataSetChanged();
        } else {
            scrolling = true;
        }
    }

    public void removeElement(int index) {
        // An index at or past the end is ignored instead of throwing.
        if (adapterItems != null && adapterItems.size() > index) {
            adapterItems.remove(index);
            notifyDataSetChanged();
        }
    }

}
