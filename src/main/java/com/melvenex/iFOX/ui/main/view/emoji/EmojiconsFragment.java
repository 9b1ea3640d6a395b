package com.melvenex.iFOX.ui.main.view.emoji;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.melvenex.swapshop.library.widget.emoji.util.Emojicon;

/**
 * Holds the backspace callback of the emoji panel and the editing helpers, which are those of
 * EmojiconsViewPagerFragment.
 */
public class EmojiconsFragment extends Fragment {

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public static void input(EditText editor, Emojicon emojicon) {
        EmojiconsViewPagerFragment.input(editor, emojicon);
    }

    public static void backspace(EditText editor) {
        EmojiconsViewPagerFragment.backspace(editor);
    }
}
