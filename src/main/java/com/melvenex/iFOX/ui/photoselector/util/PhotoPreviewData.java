/*
 * A lazily created shared holder for the photos to be previewed. setPreviewData replaces its
 * contents, and getPreviewData returns that same live list to every caller.
 */
package com.melvenex.iFOX.ui.photoselector.util;

import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewData {
	private static PhotoPreviewData instance = null;

	private List<PhotoModel> previewData = new ArrayList<>();

	public static PhotoPreviewData getInstance() {
		if (instance == null) {
			instance = new PhotoPreviewData();
		}
		return instance;
	}

	public List<PhotoModel> getPreviewData() {
		return previewData;
	}

	public void setPreviewData(List<PhotoModel> data) {
		clearPreviewData();
		for (int i = 0; i < data.size(); i++) {
			// Each entry becomes a new PhotoModel built from the given one, so later adds or
			// removals on the caller's list leave this list unchanged.
			PhotoModel model = new PhotoModel(data.get(i));
			this.previewData.add(model);
		}
	}

	private void clearPreviewData(){
		previewData.clear();
	}
}
