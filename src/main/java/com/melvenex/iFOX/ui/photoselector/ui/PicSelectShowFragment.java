/*
 * Fragment that shows one PhotoModel as a downsampled bitmap in a fixed-size box: a wide box for
 * landscape images and a tall box for portrait ones. The model and the owning activity arrive
 * through the constructor. The image loads each time the view is created, and setShowModel swaps
 * the photo only while the fragment is added.
 */
package com.melvenex.iFOX.ui.photoselector.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.util.CommonUtil;

import java.io.File;

public class PicSelectShowFragment extends Fragment {
    private ImageView imageView;
    private PhotoModel photoModel;
    private View rootView;
    private PhotoSelectAndShowActivity selectActivity;

    /**
     * Box sizes in dp, converted with dip2px against selectActivity. loadImage uses MAX_HEIGHT as
     * the long side of the box and NEXT_WIDTH as the short side.
     */
    public static final int MAX_WIDTH = 260;
    public static final int MAX_HEIGHT = 230;
    public static final int NEXT_WIDTH = 150;

    public PicSelectShowFragment(PhotoModel photoModel, PhotoSelectAndShowActivity selectActivity) {
        this.photoModel = photoModel;
        this.selectActivity = selectActivity;
    }

    /**
     * With this constructor photoModel stays null, so loadImage draws nothing.
     */
    public PicSelectShowFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(com.melvenex.iFOX.R.layout.tt_fragment_pic_select_show, container, false);
        imageView = (ImageView) rootView.findViewById(com.melvenex.iFOX.R.id.tt_fragment_pic_select_show_image);
        loadImage();
        return rootView;
    }

    private void loadImage() {
        if (photoModel != null) {
            File imageFile = new File(photoModel.getOriginalPath());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores no alpha and uses two bytes per pixel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // The sample size is picked from the file size: under 1 MiB gives 2, under 2 MiB gives
            // 4, and anything larger gives 6. A 1.5 MiB photo decodes with 4.
            if (imageFile.length() < 1024 * 1024) {
                options.inSampleSize = 2;
            } else if (imageFile.length() < 2 * 1024 * 1024) {
                options.inSampleSize = 4;
            } else {
                options.inSampleSize = 6;
            }
            // The file is decoded on the calling thread before Glide receives the bitmap.
            Bitmap sampledBitmap = BitmapFactory.decodeFile(photoModel.getOriginalPath(), options);
            Glide.with(this).asBitmap().load(sampledBitmap).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

                    // Square images count as landscape; a 400x300 bitmap gets a box 230dp wide and
                    // 150dp high, and a portrait one gets 150dp by 230dp.
                    if (width >= height) {
                        layoutParams.height = CommonUtil.dip2px(NEXT_WIDTH, selectActivity);
                        layoutParams.width = CommonUtil.dip2px(MAX_HEIGHT, selectActivity);
                    } else {
                        layoutParams.height = CommonUtil.dip2px(MAX_HEIGHT, selectActivity);
                        layoutParams.width = CommonUtil.dip2px(NEXT_WIDTH, selectActivity);
                    }

                    imageView.setLayoutParams(layoutParams);

                    imageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // If loading fails, a fixed failure drawable is shown instead.
                    imageView.setImageDrawable(getResources().getDrawable(com.melvenex.iFOX.R.drawable.ic_picture_loadfailed));
                }
            });
        }
    }

    public void setShowModel(PhotoModel photoModel) {
        // Calls made while the fragment is not added are ignored, and it keeps its previous model.
        if (this.isAdded()) {
            this.photoModel = photoModel;
            loadImage();
        }
    }
}
