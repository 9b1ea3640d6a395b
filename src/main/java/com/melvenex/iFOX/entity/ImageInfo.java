/*
 * Mutable holder of an image path with its width and height.
 */
package com.melvenex.iFOX.entity;

public class ImageInfo {
	public String path;
	public int width;
	public int height;
	
}
