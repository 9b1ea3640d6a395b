/*
 * Holds two drawables and a selected flag; the drawable matching the flag is the one displayed, so
 * the image setters may be called before or after setSelectedButton.
 */
package com.melvenex.swapshop.library.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Category tab of the emoji panel, showing the selected or the unselected image.
 */
public class EmojiTabView extends ImageView {
    private Drawable selectedImage;
    private Drawable unselectedImage;
    /**
     * Separate from View's own selected state, which this class does not touch.
     */
    private boolean selected = false;

    public EmojiTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedImage(Drawable selectedImage) {
        this.selectedImage = selectedImage;
        // Setting the image for the state not shown only stores it until the state flips.
        if (selected) {
            setImageDrawable(selectedImage);
        }
    }

    public void setUnselectedImage(Drawable unselectedImage) {
        this.unselectedImage = unselectedImage;
        if (!selected) {
            setImageDrawable(unselectedImage);
        }
    }

    public void setSelectedButton(boolean selected) {
        this.selected = selected;
        setImageDrawable(selected ? selectedImage : unselectedImage);
    }
}
