/*
 * Base adapter that puts a list of header views before the data items. Adapter positions 0 to
 * headerCount-1 are headers, and later positions map into adapterItems by subtracting the header
 * count. Subclasses supply item holders, binding and item view types. This class gives each header
 * position a FrameLayout container holder and moves the header view into it on bind. Once
 * attached, it makes headers span the full width in grid and staggered grid layouts.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class WithHeaderViewRecyclerViewAdapter<T> extends ScrollNotDownloadImageRecycleViewAdapter<T> {

    /**
     * Subclass item types must differ from VIEW_TYPE_HEADER, or getItemViewType and the span logic
     * would treat those items as headers.
     */
    public static final int VIEW_TYPE_HEADER = 1000;
    public static final int VIEW_TYPE_ITEM = 1001;

    public List<View> mHeaderViews;

    public WithHeaderViewRecyclerViewAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView,context);
        mHeaderViews = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The total is the header count plus the item count, and a null item list counts as zero.
        // For example, 1 header and no list gives 1.
        int itemCount = 0;
        if (adapterItems != null) {
            itemCount = itemCount + adapterItems.size();
        }
        if (mHeaderViews != null) {
            itemCount = itemCount + mHeaderViews.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, positions 0 and 1 are headers and position 2 asks getItemType(0).
        int viewType = position < mHeaderViews.size()?
                VIEW_TYPE_HEADER : getItemType(getRealPosition(position));
        return viewType;
    }

    /**
     * Appends the header after any existing ones with full-width, wrap-content params. It notifies
     * a full data change because every item position shifts by one.
     */
    public void addHeaderView(View view) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }
    
    /**
     * Replaces all existing headers with the single given view.
     */
    public void setHeaderViews(View view) {
    	mHeaderViews.clear();
    	ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
    			ViewGroup.LayoutParams.MATCH_PARENT,
    			ViewGroup.LayoutParams.WRAP_CONTENT);
    	view.setLayoutParams(layoutParams);
    	mHeaderViews.add(view);
    	notifyDataSetChanged();
    }
    
    public void clearHeaderView(){
    	mHeaderViews.clear();
    	notifyDataSetChanged();
    }
    
    /**
     * The result is negative for header positions, so call it only for item positions. For
     * example, position 4 with 2 headers gives item 2.
     */
    public int getRealPosition(int position) {
        return position - mHeaderViews.size();
    }

    @Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
								 int position) {
		int realPosition = getRealPosition(position);
		int holderType = getItemViewType(position);

		if (holderType == VIEW_TYPE_HEADER) {
			// place the header view for this position into the holder's container
			ViewGroup container = (ViewGroup) holder.itemView;
			// The same header View object is reused across binds, and a View can have only one
			// parent. If the header already sits in this container, nothing is done.
			View header = mHeaderViews.get(position);
			if (header.getParent() != container) {
				// A recycled container may still hold a different header, so it is emptied first.
				// The header is also detached from any previous container before it is added here.
				container.removeAllViews();
				if (header.getParent() instanceof ViewGroup) {
					((ViewGroup) header.getParent()).removeView(header);
				}
				container.addView(header);
			}
		} else {
			bindItemViewHolder(holder, realPosition, holderType);
		}
	}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // Every header gets a plain container because a holder is created before any position,
            // and so any particular header, is bound to it.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseRecyclerViewHolder(container);
        }
        return initItemViewHolder(parent, viewType);
    }

    public boolean isHeader(int position) {
        return getItemViewType(position) == VIEW_TYPE_HEADER;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
			// Headers take all spans of a row and items take one span each.
			gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

				@Override
				public int getSpanSize(int position) {
					return (getItemViewType(position) == VIEW_TYPE_HEADER) ?
							gridManager.getSpanCount() : 1;
				}
			});
		}
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
	{
		super.onViewAttachedToWindow(holder);
		ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
		// Staggered grids have no span lookup, so full span is set on each holder as it attaches,
		// based on its current layout position.
		if(lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams)
		{
			StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
			p.setFullSpan(getItemViewType(holder.getLayoutPosition())==VIEW_TYPE_HEADER);
		}
	}

	public abstract RecyclerView.ViewHolder initItemViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, int viewType);

    /**
     * Receives an item index that has already been adjusted for the headers.
     */
    public abstract int getItemType(int position);

}
