/*
 * Shows a full-screen preview of photos by filling the inherited photos, selectedPhotos and
 * current fields from the launching intent, then letting the base class render them. It accepts
 * two launch forms: an explicit photo list in the extras, or an album name whose photos come from
 * the PhotoPreviewData singleton. It also acts as a photo-loaded listener that swaps in a new list
 * and redraws.
 */
package com.melvenex.iFOX.ui.photoselector.ui;

import android.os.Bundle;

import com.melvenex.iFOX.ui.photoselector.domain.PhotoSelectorDomain;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.ui.photoselector.util.CommonUtils;
import com.melvenex.iFOX.ui.photoselector.util.PhotoPreviewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览界面
 */
public class PhotoPreviewActivity extends BasePhotoPreviewActivity implements
		PhotoSelectorActivity.OnLocalReccentListener {

	private PhotoSelectorDomain domain;
	private PhotoPreviewData previewData = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		domain = new PhotoSelectorDomain(getApplicationContext());
		previewData = PhotoPreviewData.getInstance();
		Bundle bundle = getIntent().getExtras();
		// Extras are read before initPreview so the inherited fields are already set when the
		// preview is built.
		loadPreviewData(bundle);
		initPreview();
	}

	/**
	 * 加载预览数据
	 * 
	 * @param bundle
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void loadPreviewData(Bundle bundle) {
		if (bundle != null) {
			if (bundle.containsKey("photos")) {
				photos = (List<PhotoModel>) bundle.getSerializable("photos");
				selectedPhotos = (ArrayList<PhotoModel>) bundle.getSerializable("selects");
				current = bundle.getInt("position", 0);
				showPhotos();
				updateIndex();
			} else if (bundle.containsKey("album")) {
				// 初始化图片列表
				selectedPhotos = (ArrayList<PhotoModel>) bundle.getSerializable("selects");
				String album = bundle.getString("album");
				current = bundle.getInt("position");
				photos = previewData.getPreviewData();
				if (!CommonUtils.isNull(album)) {
					// For the recent-photos album, the first entry of the list from
					// PhotoPreviewData is removed before display, and only when the list is not
					// empty.
					if (album.equals("最近照片") && !photos.isEmpty()) {
						photos.remove(0);
					}
				}
				showPhotos();
				updateIndex();
			}
		}
	}

	@Override
	public void onPhotoLoaded(String album, List<PhotoModel> data) {
		// 更新图片列表
		photos = data;
		adapter.notifyDataSetChanged();
		showPhotos();
		updateIndex();
	}

}
