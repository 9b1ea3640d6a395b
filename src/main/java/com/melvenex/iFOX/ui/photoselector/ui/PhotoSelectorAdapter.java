/*
 * Feeds the photo grid. Every cell is a square PhotoItem sized from the given width, except a
 * first item with an empty original path, which becomes a camera TextView wired to the click
 * listener. setData clears every checkmark and then sets it again on items whose original path
 * matches an entry in the selection, before redrawing.
 */
package com.melvenex.iFOX.ui.photoselector.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.ui.photoselector.util.CommonUtils;

import java.util.ArrayList;

public class PhotoSelectorAdapter extends MBaseAdapter<PhotoModel> {
	private AbsListView.LayoutParams itemLayoutParams;
	/**
	 * Used only to divide the available width between columns.
	 */
	private int columnCount = 3;
	private int itemWidth;
	private PhotoItem.onItemClickListener itemClickListener;
	private PhotoItem.onPhotoItemCheckedListener checkedListener;
	private View.OnClickListener cameraClickListener;

	/**
	 * Base constructor that is called only through the public one.
	 */
	private PhotoSelectorAdapter(Context context, ArrayList<PhotoModel> items) {
		super(context,items);
	}

	public PhotoSelectorAdapter(Context context, ArrayList<PhotoModel> photos,int width, PhotoItem.onPhotoItemCheckedListener checkedListener, PhotoItem.onItemClickListener itemClickListener, View.OnClickListener clickListener) {
		this(context,photos);
		this.setItemWidth(width);
		this.checkedListener = checkedListener;
		this.itemClickListener = itemClickListener;
		cameraClickListener = clickListener;
	}

	public void setItemWidth(int width) {
		// Subtracts the gaps between columns and splits the rest evenly; with width 1080, a 6px
		// spacing and 3 columns, each cell is (1080 - 12) / 3 = 356px square.
		this.itemWidth = (width - context.getResources().getDimensionPixelSize(R.dimen.sticky_item_horizontalSpacing) * (columnCount - 1))
				/ columnCount;
		itemLayoutParams = new AbsListView.LayoutParams(itemWidth, itemWidth);
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0
				&& CommonUtils.isNull(items.get(position).getOriginalPath())) {
			// The camera cell reuses convertView only when it is already a TextView, so a recycled
			// PhotoItem is never shown as the camera.
			if (convertView == null || !(convertView instanceof TextView)) {
				TextView cameraTV = (TextView) LayoutInflater.from(context)
						.inflate(R.layout.view_camera, null);
				cameraTV.setHeight(itemWidth);
				cameraTV.setWidth(itemWidth);
				convertView = cameraTV;
			}
			// The listener is bound again on every call, including when a view is reused.
			convertView.setOnClickListener(cameraClickListener);

		} else {
			PhotoItem photoItem;
			// A recycled camera TextView is replaced with a fresh PhotoItem for the same reason.
			if (convertView == null || !(convertView instanceof PhotoItem)) {
				photoItem = new PhotoItem(context, checkedListener);
				photoItem.setLayoutParams(itemLayoutParams);
				convertView = photoItem;
			} else
				photoItem = (PhotoItem) convertView;

			photoItem.setImageDrawable(items.get(position));
			// The check state comes from the model, which setData keeps in step with the
			// selection.
			photoItem.setSelected(items.get(position).isChecked());
			photoItem.setOnClickListener(itemClickListener, position);
		}

		return convertView;
	}

	public void setData(ArrayList<PhotoModel> selects) {
		// Every mark is cleared first so that photos dropped from the selection lose their
		// checkmark. The nested loop then costs items times selects comparisons.
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setChecked(false);
		}
		for (int i = 0; i < items.size(); i++) {
			for (PhotoModel select : selects) {
				if (select.getOriginalPath().equals(
						items.get(i).getOriginalPath())) {
					items.get(i).setChecked(true);
				}
			}
		}
		notifyDataSetChanged();
	}

	public ArrayList<PhotoModel> getData() {
		// Returns the adapter's own list, not a copy.
		return items;
	}
}
