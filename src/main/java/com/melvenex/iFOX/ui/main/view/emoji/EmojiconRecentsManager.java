/*
 * Keeps one shared instance that is itself the list of recent emoji and that also stores the emoji
 * page shown last. The page goes into the shared-preference file emojicon under recent_page and
 * reads back as 0 until it is set.
 */
package com.melvenex.iFOX.ui.main.view.emoji;

import android.content.Context;

import com.melvenex.iFOX.util.SharePreferenceUtil;
import com.melvenex.swapshop.library.widget.emoji.util.Emojicon;

import java.util.ArrayList;

/**
 * The recently used emoji, plus the category the panel showed last, which is kept in shared
 * preferences so the panel reopens there.
 */
public class EmojiconRecentsManager extends ArrayList<Emojicon> {
    private static final String PREFERENCE_NAME = "emojicon";
    private static final String PREF_PAGE = "recent_page";

    private static EmojiconRecentsManager instance;

    private Context context;

    private EmojiconRecentsManager(Context context) {
        // Only the application context is kept, so the shared instance holds no reference to an
        // Activity passed in.
        this.context = context.getApplicationContext();
    }

    public static EmojiconRecentsManager getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiconRecentsManager(context);
        }
        return instance;
    }

    public int getRecentPage() {
        return SharePreferenceUtil.getSharedPreferenceInt(false, PREFERENCE_NAME, PREF_PAGE, context, 0);
    }

    public void setRecentPage(int page) {
        SharePreferenceUtil.setSharePreferenceInt(false, PREFERENCE_NAME, PREF_PAGE, context, page);
    }
}
