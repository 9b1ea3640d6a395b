package com.melvenex.iFOX.ui.photoselector.model;

/**
 * A grid photo with its 1-based place in the selection; 0 means not selected.
 */
public class PhotoSelectModel {
	public PhotoModel photoModel;
	private int index;

	public PhotoSelectModel(PhotoModel photoModel) {
		this.photoModel = photoModel;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
