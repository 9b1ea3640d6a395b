package com.melvenex.iFOX.ui.photoselector.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;

/**
 * One grid cell: the photo, and a check box for selecting it. A tap on the photo opens it large.
 */
public class PhotoItem extends FrameLayout implements CompoundButton.OnCheckedChangeListener,
		View.OnClickListener {
	private ImageView photoImage;
	private CheckBox photoCheck;
	private onPhotoItemCheckedListener checkedListener;
	private onItemClickListener itemClickListener;
	private PhotoModel photo;
	private int position;
	/**
	 * True while the check box is changed from code, so the change is not reported.
	 */
	private boolean settingCheck = false;

	public PhotoItem(Context context, onPhotoItemCheckedListener checkedListener) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_photo_item, this, true);
		this.checkedListener = checkedListener;
		photoImage = (ImageView) findViewById(R.id.iv_photo_lpsi);
		photoCheck = (CheckBox) findViewById(R.id.cb_photo_lpsi);
		photoImage.setOnClickListener(this);
		photoCheck.setOnCheckedChangeListener(this);
	}

	/**
	 * A check the listener refuses (it returns false) is undone.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (settingCheck) {
			return;
		}
		if (checkedListener.onCheckedChanged(photo, buttonView, isChecked)) {
			photo.setChecked(isChecked);
		} else {
			settingCheck = true;
			buttonView.setChecked(!isChecked);
			settingCheck = false;
		}
	}

	public void setImageDrawable(PhotoModel photo) {
		this.photo = photo;
		Glide.with(getContext()).load(photo.getOriginalPath()).into(photoImage);
	}

	/**
	 * Sets the check box without reporting it. The view's own selected state is left alone, so
	 * the grid never resets the check box while laying out its cells.
	 */
	@Override
	public void setSelected(boolean selected) {
		settingCheck = true;
		photoCheck.setChecked(selected);
		settingCheck = false;
	}

	public void setOnClickListener(onItemClickListener itemClickListener, int position) {
		this.itemClickListener = itemClickListener;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		itemClickListener.onItemClick(position);
	}

	public interface onPhotoItemCheckedListener {
		boolean onCheckedChanged(PhotoModel photoModel, CompoundButton buttonView, boolean isChecked);
	}

	public interface onItemClickListener {
		boolean onItemClick(int position);
	}
}
