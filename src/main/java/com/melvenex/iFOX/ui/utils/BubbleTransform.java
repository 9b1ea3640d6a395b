/*
 * A Glide BitmapTransformation that clips a loaded image to the shape of a mask drawable.
 * transform scales the mask down so it fits inside the source while keeping its aspect ratio, and
 * draws it onto a new bitmap. It then paints the source's centered region over the mask with
 * SRC_ATOP, so image pixels appear only where the mask is opaque. Equality, hashCode and the disk
 * cache key all depend only on resourceId.
 */
package com.melvenex.iFOX.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class BubbleTransform extends BitmapTransformation {

    private Context context;
    private int resourceId;

    /**
     * A fixed id mixed into hashCode and the disk cache key. CHARSET is the charset constant from
     * Glide's Key interface.
     */
    private static final String TRANSFORM_ID = "com.melvenex.iFOX.ui.utils.BitmapTransformation";
    private static final byte[] TRANSFORM_ID_BYTES = TRANSFORM_ID.getBytes(CHARSET);

    public BubbleTransform(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = toTransform;
        if (toTransform != null) {
            // The mask is decoded again on every call. If decoding fails, the source is returned
            // unchanged.
            Bitmap maskImage = BitmapFactory.decodeResource(context.getResources(), resourceId);
            if (maskImage != null) {
                Bitmap tempBitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
                if (tempBitmap == null) {
                    tempBitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
                }
                float transWidth = toTransform.getWidth();
                float transHeight = toTransform.getHeight();
                float maskWidth = maskImage.getWidth();
                float maskHeight = maskImage.getHeight();
                // Each ratio says how many times the mask exceeds the source in that dimension.
                float bitWidth = maskWidth / transWidth;
                float bitHeight = maskHeight / transHeight;
                // Keeps the larger ratio, so dividing by it makes the mask fit in both dimensions.
                // Example: a 200x100 source and a 50x50 mask give 0.25 and 0.5, so 0.5 is used and
                // the output is 100x100.
                if (!(bitHeight > bitWidth)) {
                    bitHeight = bitWidth;
                }
                tempBitmap = Bitmap.createScaledBitmap(toTransform, (int) transWidth, (int) transHeight, true);
                Bitmap.Config config = maskImage.getConfig();
                // getConfig can return null for some bitmaps, so RGB_565 is used as the fallback.
                if (config == null) {
                    config = Bitmap.Config.RGB_565;
                }
                bitmap = Bitmap.createBitmap((int) (maskImage.getWidth() / bitHeight), (int) (maskImage.getHeight() / bitHeight), config);
                Canvas canvas = new Canvas(bitmap);

                Matrix scale = new Matrix();
                scale.postScale(1 / bitHeight, 1 / bitHeight);
                maskImage = Bitmap.createBitmap(maskImage, 0, 0, maskImage.getWidth(), maskImage.getHeight(), scale, true);
                canvas.drawBitmap(maskImage, 0, 0, null);
                Paint xFermodePaint = new Paint();
                // SRC_ATOP keeps the mask's alpha already on the canvas and draws the source's
                // colour only inside it.
                xFermodePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

                // A source dimension larger than the mask is center-cropped to the mask's size. A
                // smaller one is stretched. In the 200x100 example, startX is 50 and endX is 150.
                int startX = 0, startY = 0, endX = tempBitmap.getWidth(), endY = tempBitmap.getHeight();
                if (tempBitmap.getWidth() > maskImage.getWidth()) {
                    startX = (tempBitmap.getWidth() - maskImage.getWidth()) / 2;
                    endX = tempBitmap.getWidth() - startX;
                }
                if (tempBitmap.getHeight() > maskImage.getHeight()) {
                    startY = (tempBitmap.getHeight() - maskImage.getHeight()) / 2;
                    endY = tempBitmap.getHeight() - startY;
                }
                canvas.drawBitmap(tempBitmap, new Rect(startX, startY, endX, endY), new Rect(0, 0, maskImage.getWidth(), maskImage.getHeight()), xFermodePaint);
            }
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Equality, hash and disk cache key ignore context but include resourceId, so Glide treats
        // BubbleTransforms with the same mask as the same transformation.
        return o instanceof BubbleTransform && ((BubbleTransform) o).resourceId == resourceId;
    }

    @Override
    public int hashCode() {
        // Depends only on resourceId, which keeps it consistent with equals.
        return TRANSFORM_ID.hashCode() * 31 + resourceId;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(TRANSFORM_ID_BYTES);
        // resourceId is written as 4 big-endian bytes, so each mask gets its own cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(resourceId).array());
    }

}
