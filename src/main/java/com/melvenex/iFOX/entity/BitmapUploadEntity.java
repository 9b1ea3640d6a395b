/*
 * Serializable holder pairing a local image path with its upload URL and its pixel width and
 * height.
 */
package com.melvenex.iFOX.entity;

import java.io.Serializable;

public class BitmapUploadEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	public String locationPath;
	public String uploadUrl;
	public int width;
	public int height;
}
