/*
 * One page of the picture viewer, built in code as a TouchImageView filling the page with a
 * hidden, centred ProgressBar above it. setImageView shows a local picture straight away, or first
 * downloads a remote one to a file through Glide and then displays that file, keeping the spinner
 * visible in between.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.entity.BitmapUploadEntity;

import java.io.File;

/**
 * 大图浏览的一页：可缩放的图片加加载进度。图片先下载到本地，
 * mBitmapPath 保存本地文件路径，供保存图片使用
 */
public class PictureShowView extends FrameLayout {
    public TouchImageView mImageView;
    /**
     * Stays null until a path is known, and is not changed when a download fails.
     */
    public String mBitmapPath;
    private ProgressBar progressBar;

    public PictureShowView(Context context) {
        super(context);
        mImageView = new TouchImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * A remote uploadUrl is downloaded through Glide's cache; otherwise locationPath is shown as
     * it is.
     */
    public void setImageView(BitmapUploadEntity bean) {
        // The local path is loaded directly and also becomes mBitmapPath; no spinner is shown.
        if (TextUtils.isEmpty(bean.uploadUrl)) {
            mBitmapPath = bean.locationPath;
            Glide.with(getContext()).load(bean.locationPath).into(mImageView);
            return;
        }
        progressBar.setVisibility(VISIBLE);
        Glide.with(getContext()).asFile().load(bean.uploadUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                progressBar.setVisibility(GONE);
                // Glide hands over the downloaded file, so its path becomes mBitmapPath before the
                // file is displayed.
                mBitmapPath = resource.getAbsolutePath();
                Glide.with(getContext()).load(resource).into(mImageView);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                progressBar.setVisibility(GONE);
                // On failure the fixed load-failed picture replaces the image.
                mImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_picture_loadfailed));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
