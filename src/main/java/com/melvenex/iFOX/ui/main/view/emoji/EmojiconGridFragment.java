package com.melvenex.iFOX.ui.main.view.emoji;

import android.support.v4.app.Fragment;

import com.melvenex.swapshop.library.widget.emoji.util.Emojicon;

/**
 * Holds the click callback of the emoji grids; EmojiconsViewPagerFragment builds the grids and
 * reports each tapped emoji through it.
 */
public class EmojiconGridFragment extends Fragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
