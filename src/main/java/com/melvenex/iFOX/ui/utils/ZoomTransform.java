/*
 * Glide transformation that scales each bitmap uniformly so it fits inside the screen, ignoring
 * Glide's requested outWidth and outHeight. equals, hashCode and updateDiskCacheKey all rest on
 * one fixed cache id, so every instance counts as the same transformation for Glide's caches.
 */
package com.melvenex.iFOX.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.melvenex.iFOX.util.CommonUtil;

import java.security.MessageDigest;

/**
 * 按屏幕宽高等比缩放图片，使其适配屏幕
 */
public class ZoomTransform extends BitmapTransformation {
    private static final String cacheId = "com.melvenex.iFOX.ui.utils.ZoomTransform";
    private static final byte[] cacheIdBytes = cacheId.getBytes(CHARSET);
    private Context context;


    public ZoomTransform(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

        if (toTransform==null) {
            return null;
        }
        // 获取图片宽高
        int imageWidth = toTransform.getWidth();
        int imageHeight = toTransform.getHeight();

        //取宽高缩放比中较小的一个进行等比缩放
        Matrix matrix = new Matrix();
        float scaleWidth = (float)CommonUtil.getScreenWidth(context)/imageWidth;
        float scaleHeight = (float)CommonUtil.getScreenHeight(context)/imageHeight;
        // The smaller ratio is used so both sides fit. Example: a 2160×1080 image on a 1080×1920
        // screen gives 0.5 and about 1.78, so 0.5 yields 1080×540; small images are scaled up.
        float zoomSize = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;
        matrix.postScale(zoomSize, zoomSize);

        // The final true enables filtering for smoother scaled pixels.
        return Bitmap.createBitmap(toTransform, 0, 0, imageWidth, imageHeight, matrix,
                true);
    }

    @Override
    public boolean equals(Object o) {
        // The context is not compared, so instances built with different contexts share cache
        // entries.
        return o instanceof ZoomTransform;
    }

    @Override
    public int hashCode() {
        return cacheId.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheIdBytes);
    }
}
