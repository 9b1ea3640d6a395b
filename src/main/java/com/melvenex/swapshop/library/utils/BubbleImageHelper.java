/*
 * Shapes a bitmap into a bubble by using a drawable resource as an alpha mask. The mask is resized
 * so it fits inside the source, and the source is center-cropped to that size. SRC_ATOP then
 * paints the source only where the mask is opaque. A single lazily created instance serves all
 * callers, and the method keeps no state between calls.
 */
package com.melvenex.swapshop.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class BubbleImageHelper {

	private static BubbleImageHelper instance = null;

	public synchronized static BubbleImageHelper getInstance() {
		if (instance == null) {
			instance = new BubbleImageHelper();
		}
		return instance;
	}

	private BubbleImageHelper() {

	}

	/**
	 * Returns null for a null source and the source itself when the resource cannot be decoded;
	 * otherwise it returns a new bitmap the size of the resized mask.
	 */
	public Bitmap getBubbleImageBitmap(Context context, Bitmap src, int id_) {
		Bitmap mask = null;
		if (src == null) {
			return mask;
		}
		mask = BitmapFactory.decodeResource(context.getResources(), id_);
		if (mask == null) {
			// without a mask the source is returned unchanged
			return src;
		}
		float srcWidth = src.getWidth();
		float srcHeight = src.getHeight();
		float maskWidth = mask.getWidth();
		float maskHeight = mask.getHeight();
		// Taking the larger ratio makes mask/scale no wider and no taller than the source; e.g. a
		// 200x100 source and a 100x100 mask give scale max(0.5, 1.0) = 1.0 and a 100x100 result.
		float scale = maskWidth / srcWidth;
		float scaleY = maskHeight / srcHeight;
		if (scaleY > scale) {
			scale = scaleY;
		}
		Bitmap target = Bitmap.createScaledBitmap(src, (int) srcWidth, (int) srcHeight, true);
		Bitmap.Config config = mask.getConfig();
		if (config == null) {
			config = Bitmap.Config.ARGB_8888;
		}
		Bitmap result = Bitmap.createBitmap((int) (mask.getWidth() / scale), (int) (mask.getHeight() / scale), config);
		Canvas canvas = new Canvas(result);
		Matrix matrix = new Matrix();
		matrix.postScale(1.0f / scale, 1.0f / scale);
		Bitmap scaledMask = Bitmap.createBitmap(mask, 0, 0, mask.getWidth(), mask.getHeight(), matrix, true);
		canvas.drawBitmap(scaledMask, 0, 0, null);
		Paint paint = new Paint();
		// SRC_ATOP keeps the mask's alpha and replaces its colour with source pixels, so
		// transparent mask areas stay transparent in the result.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		int left = 0;
		int top = 0;
		int right = target.getWidth();
		int bottom = target.getHeight();
		// Continuing the 200x100 example against a 100-wide mask: left = 50 and right = 150, so
		// the middle 100 columns are used; the heights match, so top stays 0.
		if (target.getWidth() > scaledMask.getWidth()) {
			left = (target.getWidth() - scaledMask.getWidth()) / 2;
			right = target.getWidth() - left;
		}
		if (target.getHeight() > scaledMask.getHeight()) {
			top = (target.getHeight() - scaledMask.getHeight()) / 2;
			bottom = target.getHeight() - top;
		}
		canvas.drawBitmap(target, new Rect(left, top, right, bottom),
				new Rect(0, 0, scaledMask.getWidth(), scaledMask.getHeight()), paint);
		return result;
	}

}
