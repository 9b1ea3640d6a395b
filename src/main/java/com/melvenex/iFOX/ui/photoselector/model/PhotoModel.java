package com.melvenex.iFOX.ui.photoselector.model;

import android.net.Uri;

import java.io.Serializable;

/**
 * One picture of the gallery: its MediaStore id, file path, thumbnail path and content uri. It
 * travels between screens inside Bundles, so the uri is kept as a string.
 */
public class PhotoModel implements Serializable {
	private long id;
	private String originalPath;
	private String thumbnailPath;
	private String uri;
	private boolean isChecked;

	public PhotoModel() {
	}

	public PhotoModel(String originalPath) {
		this.originalPath = originalPath;
	}

	public PhotoModel(long id, String originalPath, String thumbnailPath, Uri uri) {
		this.id = id;
		this.originalPath = originalPath;
		this.thumbnailPath = thumbnailPath;
		setUri(uri);
	}

	public PhotoModel(PhotoModel model) {
		this.id = model.id;
		this.originalPath = model.originalPath;
		this.thumbnailPath = model.thumbnailPath;
		this.uri = model.uri;
		this.isChecked = model.isChecked;
	}

	public long getId() {
		return id;
	}

	public String getOriginalPath() {
		return originalPath;
	}

	public void setOriginalPath(String originalPath) {
		this.originalPath = originalPath;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri.toString();
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
