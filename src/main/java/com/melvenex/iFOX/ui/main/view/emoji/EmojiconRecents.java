/*
 * Lets callers add an emoji to the recent list for a given context.
 */
package com.melvenex.iFOX.ui.main.view.emoji;

import android.content.Context;

import com.melvenex.swapshop.library.widget.emoji.util.Emojicon;

public interface EmojiconRecents {
    void addRecentEmoji(Context context, Emojicon emojicon);
}
