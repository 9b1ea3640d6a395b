/*
 * Built by the preview pager's adapter for each page; the adapter then calls loadImage with that
 * page's photo and adds this view to the pager.
 */
package com.melvenex.iFOX.ui.photoselector.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.view.TouchImageView;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;

/**
 * One page of the photo preview: the photo in a zoomable image view.
 */
public class PhotoPreview extends FrameLayout {
	public TouchImageView ivContent;

	public PhotoPreview(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_photopreview, this, true);
		ivContent = (TouchImageView) findViewById(R.id.iv_content_vpp);
	}

	/**
	 * Glide loads the photo from its original path into the zoomable view, so the page can appear
	 * before the image arrives.
	 */
	public void loadImage(PhotoModel photo) {
		Glide.with(getContext()).load(photo.getOriginalPath()).into(ivContent);
	}
}
