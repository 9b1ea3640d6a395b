package com.melvenex.swapshop.library.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for text that may hold emoji; the emoji are drawn by the system font.
 */
public class EmojiconTextView extends TextView {

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There are no emoji images to switch to, so the system font is used either way.
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
    }
}
