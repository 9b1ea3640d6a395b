/*
 * Base for RecyclerView adapters that keep their rows in a public list, track whether the view is
 * scrolling, and switch between the list and an empty view. The constructor adds a scroll listener
 * that sets the flag, refreshes every row once scrolling stops, and forwards events to an optional
 * listener. addItems and needShowEmptyView keep the visibility of the list and the empty view in
 * step with the item count.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.clicklistener.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class ScrollNotDownloadImageRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected BaseActivity mActivity;
    public List<T> adapterItems;

    protected RecyclerViewItemClickListener<T> mListener;
    protected Context mContext;
    private RecyclerView.OnScrollListener onScrollListener;
    private boolean isScrolling;
    private View mRecyclerView;
    private View mEmptyView;

    public void setListener(RecyclerViewItemClickListener<T> listener) {
        this.mListener = listener;
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrollListener(RecyclerView.OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public ScrollNotDownloadImageRecycleViewAdapter(RecyclerView recyclerView, Context ctx) {
        this.mContext = ctx;
        // addOnScrollListener adds a listener rather than replacing one, so other RecyclerView
        // listeners still run. The forwarded listener sees isScrolling already updated for the new
        // state.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    // Rebinding at idle redraws rows that subclasses bound while isScrolling was
                    // true, this time with it false.
                    notifyDataSetChanged();
                } else {
                    isScrolling = true;
                }
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
        adapterItems = new ArrayList<T>();
    }

    @Override
    public int getItemCount() {
        // adapterItems is public and may be reassigned, so a null list counts as zero rows.
        return adapterItems != null ? adapterItems.size() : 0;
    }

    public void addItems(List<T> list) {
        // This runs before the empty check, so a null or empty batch still shows the empty view
        // when nothing is loaded. For example, addItems(null) with zero items hides the list and
        // shows the empty view, then returns.
        needShowEmptyView();
        if (list == null || list.isEmpty()) {
            return;
        }
        this.adapterItems.addAll(list);
        // The count is checked again after appending, so a first batch of, say, three items hides
        // the empty view and shows the list.
        needShowEmptyView();
        notifyDataSetChanged();
    }

    public void clearItem() {
        // The visibility of the empty view is left as it was; it changes only on the next
        // needShowEmptyView call.
        adapterItems.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(View recyclerView, View emptyView) {
        mRecyclerView = recyclerView;
        mEmptyView = emptyView;
    }

    /**
     * This does nothing until setEmptyView supplies a non-null empty view; from then on, the
     * recycler view passed with it must also be non-null.
     */
    public void needShowEmptyView() {
        if (mEmptyView != null) {
            if (getItemCount() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }
}
