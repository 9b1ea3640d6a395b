/*
 * Builds a paged emoji keyboard. Five category arrays are cut into grid pages of at most 36
 * emojicons, all held in one ViewPager, with one tab per category and a row of dots for the
 * position inside the current category. Parallel lists tie pages to categories: pageCategoryIndex
 * gives each page's category, pagesPerCategory gives each category's page count, and getPreCnt
 * sums them to find a category's first page. A tapped cell is forwarded to a click listener found
 * on the host activity or parent fragment, and holding backspace repeats deletion through
 * RepeatListener. The last category shown is saved in the recents manager and restored when the
 * view is created.
 */
package com.melvenex.iFOX.ui.main.view.emoji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiTabView;
import com.melvenex.swapshop.library.widget.emoji.ViewPagerAdapter;
import com.melvenex.swapshop.library.widget.emoji.util.Emojicon;
import com.melvenex.swapshop.library.widget.emoji.util.Nature;
import com.melvenex.swapshop.library.widget.emoji.util.Objects;
import com.melvenex.swapshop.library.widget.emoji.util.People;
import com.melvenex.swapshop.library.widget.emoji.util.Places;
import com.melvenex.swapshop.library.widget.emoji.util.Symbols;

import java.util.ArrayList;
import java.util.List;

public class EmojiconsViewPagerFragment extends Fragment implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        EmojiconRecents {
    /**
     * Both listeners are resolved in onAttach from the activity or the parent fragment.
     */
    private EmojiconGridFragment.OnEmojiconClickedListener emojiconClickListener;
    private EmojiconsFragment.OnEmojiconBackspaceClickedListener backspaceListener;
    private PagerAdapter pagerAdapter;
    private EmojiconRecentsManager recentsManager;
    /**
     * Written by setupViewPager and by the pager listener it installs.
     */
    private int currentPage = -1;

    private final static String ARG_USE_SYSTEM_DEFAULTS = "useSystemDefaults";

    private boolean useSystemDefaults = false;

    private LinearLayout indexView;
    private ViewPager viewPager = null;
    private ArrayList<View> gridViews;
    private ArrayList<ImageView> indexDots;
    /**
     * One entry per grid page, in the same order as gridViews, holding that page's category index.
     */
    private List<Integer> pageCategoryIndex = new ArrayList<Integer>();

    private List<Emojicon[]> categoryEmojis = new ArrayList<Emojicon[]>();

    /**
     * Indexed by category; filled by addCategoryPages in category order.
     */
    private List<Integer> pagesPerCategory = new ArrayList<Integer>();

    private EmojiTabView[] tabs;
    /**
     * Category whose dots are currently shown in indexView; onPageSelected rebuilds the dots only
     * when this changes.
     */
    private int currentCategory = 0;

    public static EmojiconsViewPagerFragment newInstance(boolean useSystemDefaults) {

        EmojiconsViewPagerFragment emojiFragment = new EmojiconsViewPagerFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_USE_SYSTEM_DEFAULTS, useSystemDefaults);

        emojiFragment.setArguments(args);
        return emojiFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.tt_emojicons_viewpager,
                container, false);
        viewPager = (ViewPager) layout.findViewById(R.id.emoji_viewpager);
        indexView = (LinearLayout) layout.findViewById(R.id.emoji_index_view);

        // The view can be created again for the same fragment instance, so the lists are reset;
        // otherwise pages and counts would be appended twice and the indexes would shift.
        categoryEmojis.clear();
        pageCategoryIndex.clear();
        pagesPerCategory.clear();
        currentCategory = 0;
        // The order added here fixes the category indexes 0 to 4, which must match the order of
        // the tabs array below.
        categoryEmojis.add(People.DATA);
        categoryEmojis.add(Nature.DATA);
        categoryEmojis.add(Objects.DATA);
        categoryEmojis.add(Places.DATA);
        categoryEmojis.add(Symbols.DATA);

        // Must run after the categories are filled and before any getPreCnt call, because it fills
        // pagesPerCategory.
        initPager();

        // Replaces the listener set in setupViewPager, so page changes arrive at this fragment's
        // onPageSelected.
        viewPager.setOnPageChangeListener(this);

        tabs = new EmojiTabView[5];
        tabs[0] = (EmojiTabView) layout.findViewById(R.id.emojis_tab_1_people);
        tabs[0].setUnselectedImage(getResources().getDrawable(R.drawable.ic_emoji_people_light_normal));
        tabs[0].setSelectedImage(getResources().getDrawable(R.drawable.ic_emoji_people_light_activated));

        tabs[1] = (EmojiTabView) layout.findViewById(R.id.emojis_tab_2_nature);
        tabs[1].setUnselectedImage(getResources().getDrawable(R.drawable.ic_emoji_nature_light_normal));
        tabs[1].setSelectedImage(getResources().getDrawable(R.drawable.ic_emoji_nature_light_activated));

        tabs[2] = (EmojiTabView) layout.findViewById(R.id.emojis_tab_3_objects);
        tabs[2].setUnselectedImage(getResources().getDrawable(R.drawable.ic_emoji_objects_light_normal));
        tabs[2].setSelectedImage(getResources().getDrawable(R.drawable.ic_emoji_objects_light_activated));

        tabs[3] = (EmojiTabView) layout.findViewById(R.id.emojis_tab_4_cars);
        tabs[3].setUnselectedImage(getResources().getDrawable(R.drawable.ic_emoji_places_light_normal));
        tabs[3].setSelectedImage(getResources().getDrawable(R.drawable.ic_emoji_places_light_activated));

        tabs[4] = (EmojiTabView) layout.findViewById(R.id.emojis_tab_5_punctuation);
        tabs[4].setUnselectedImage(getResources().getDrawable(R.drawable.ic_emoji_symbols_light_normal));
        tabs[4].setSelectedImage(getResources().getDrawable(R.drawable.ic_emoji_symbols_light_activated));

        for (int i = 0; i < tabs.length; i++) {
            // A final copy is needed so each click handler captures its own tab index.
            final int j = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Jumps to the category's first page; with People at 3 pages and Nature at 2,
                    // tab 2 goes to page 5.
                    viewPager.setCurrentItem(getPreCnt(j));
                    selectTab(j);
                }
            });
        }


        View backSpace = layout.findViewById(R.id.emojis_backspace);
        // The first delete fires at once on touch down, then again after 1000 ms and every 50 ms
        // while the key stays pressed.
        backSpace.setOnTouchListener(new RepeatListener(1000, 50, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backspaceListener != null) {
                    backspaceListener.onEmojiconBackspaceClicked(view);
                }
            }
        }));

        recentsManager = EmojiconRecentsManager.getInstance(layout.getContext());
        // The stored value is a category index, not a page index.
        int page = recentsManager.getRecentPage();
        //currently recent page is at default, check if recent is empty
        if (page == 0 && recentsManager.size() == 0) {
            page = 1;
        }
        //if not refresh the page, to display the recent emojis
        if (page == 0) {
            // Page 0 is already current after setupViewPager, so setting it again would not
            // trigger a page change; calling onPageSelected directly selects the tab and builds
            // the dots.
            onPageSelected(page);
        } else {
            // Without smooth scrolling, so the pager lands directly on the saved category's first
            // page.
            viewPager.setCurrentItem(getPreCnt(page), false);
        }
        return layout;
    }

    /**
     * Exactly one tab ends up selected; an index outside 0 to 4 leaves all of them unselected.
     */
    private void selectTab(int tab) {
        for (int i = 0; i < tabs.length; i++) {
            if (i == tab) {
                tabs[i].setSelectedButton(true);
            } else {
                tabs[i].setSelectedButton(false);
            }
        }
    }

    /**
     * Pages are built first because buildIndexDots reads pagesPerCategory; dots start with
     * category 0.
     */
    private void initPager() {

        buildGridPages();
        buildIndexDots(0);
        setupViewPager();

    }

    private void setupViewPager() {
        //set adapter
        viewPager.setAdapter(new ViewPagerAdapter(gridViews));
        viewPager.setCurrentItem(0);
        currentPage = 0;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                currentPage = arg0;
                draw_Point(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * The argument is a category index; one dot is made per page of that category, and the first
     * dot starts highlighted.
     */
    private void buildIndexDots(int pageIndex) {
        indexDots = new ArrayList<ImageView>();
        indexView.removeAllViews();
        for (int j = 0; j < pagesPerCategory.get(pageIndex); j++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setBackgroundResource(R.drawable.icon_jw_face_index_nor);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // Dots are 7 dip square, converted to pixels for this screen, while the margins are
            // raw pixels.
            layoutParams.width =CommonUtil.dip2px(7, getActivity());
            layoutParams.height =CommonUtil.dip2px(7, getActivity());
            indexView.addView(imageView, layoutParams);
            if (j == 0) {
                imageView.setBackgroundResource(R.drawable.icon_jw_face_index_prs);
            }
            indexDots.add(imageView);
        }
    }

    private void buildGridPages() {
        gridViews = new ArrayList<View>();


        for (int i = 0; i < categoryEmojis.size(); i++) {
            addCategoryPages(categoryEmojis.get(i), i);
        }
    }


    @SuppressLint("InflateParams")
    private void addCategoryPages(Emojicon[] categoryData, int categoryIndex) {
        // Rounds up so a partial last page is kept; 80 emojicons give 3 pages of 36, 36 and 8. An
        // empty array gives 0 pages but still records 0 in pagesPerCategory.
        int numPages = (int) Math.ceil(categoryData.length / 36.0);

        for (int i = 0; i < numPages; i++) {


            GridView view = (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.emojicon_grid, null);
            Emojicon[] page;

            // Every page but the last is full.
            if (i != numPages - 1) {
                page = new Emojicon[36];

                //copy full pages
                for (int x = 0; x < page.length; x++) {
                    page[x] = categoryData[i * 36 + x];
                }

            } else {
                // The last page holds the remainder; with 80 emojicons and i = 2 that is 80 - 72 =
                // 8.
                page = new Emojicon[categoryData.length - i * 36];

                for (int x = 0; x < categoryData.length - i * 36; x++)
                    page[x] = categoryData[i * 36 + x];

            }


            view.setAdapter(new EmojiconGridAdapter(view.getContext(), page, useSystemDefaults));
            // All grids share this fragment as their item click handler.
            view.setOnItemClickListener(this);
            gridViews.add(view);

            // Added once per page so this list stays index-aligned with gridViews.
            pageCategoryIndex.add(categoryIndex);

        }
        // Recorded after the loop, one entry per category, so getPreCnt can sum the counts in
        // category order.
        pagesPerCategory.add(numPages);

    }

    /**
     * The index is relative to the current category's first page; an index past the last dot
     * leaves every dot in the normal state.
     */
    public void draw_Point(int index) {
        for (int i = 0; i < indexDots.size(); i++) {
            if (index == i) {
                indexDots.get(i).setBackgroundResource(R.drawable.icon_jw_face_index_prs);
            } else {
                indexDots.get(i).setBackgroundResource(R.drawable.icon_jw_face_index_nor);
            }

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        //use parent activity listeners or parent fragment
        if (getActivity() instanceof EmojiconsFragment.OnEmojiconBackspaceClickedListener) {
            backspaceListener = (EmojiconsFragment.OnEmojiconBackspaceClickedListener) getActivity();
        } else if (getParentFragment() instanceof EmojiconsFragment.OnEmojiconBackspaceClickedListener) {
            backspaceListener = (EmojiconsFragment.OnEmojiconBackspaceClickedListener) getParentFragment();
        } else {
            throw new IllegalArgumentException(activity
                    + " must implement interface "
                    + EmojiconsFragment.OnEmojiconBackspaceClickedListener.class.getSimpleName());
        }

        // Same lookup as for backspace, again failing when no host provides the listener.
        if (activity instanceof EmojiconGridFragment.OnEmojiconClickedListener) {
            emojiconClickListener = (EmojiconGridFragment.OnEmojiconClickedListener) activity;
        } else if (getParentFragment() instanceof EmojiconGridFragment.OnEmojiconClickedListener) {
            emojiconClickListener = (EmojiconGridFragment.OnEmojiconClickedListener) getParentFragment();
        } else {
            throw new IllegalArgumentException(activity
                    + " must implement interface "
                    + EmojiconGridFragment.OnEmojiconClickedListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        // Only the backspace listener is cleared here; the emojicon click listener is kept.
        backspaceListener = null;
        super.onDetach();
    }

    /**
     * Inserts the specified emojicon in the text editor
     */
    public static void input(EditText editor, Emojicon emojicon) {
        if (editor == null || emojicon == null) {
            return;
        }

        int start = editor.getSelectionStart();
        int end = editor.getSelectionEnd();
        // A negative selection start means the editor has no cursor, so the emoji is appended at
        // the end.
        if (start < 0) {
            editor.append(emojicon.getEmoji());
        } else {
            // Min and max handle a selection made backwards; with no selection, start equals end
            // and the emoji is inserted at the cursor.
            editor.getText().replace(Math.min(start, end),
                    Math.max(start, end), emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
    }

    /**
     * Removes a single character before the cursor
     */
    public static void backspace(EditText editor) {
        // A single key-down DEL event flagged as coming from the soft keyboard, which the editor
        // handles as deleting the character before the cursor.
        KeyEvent event = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editor.dispatchKeyEvent(event);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example with People at 3 pages and Nature at 2: position 4 gives category 1, preCount 3,
        // and dot 4 - 3 = 1.
        int cateId = pageCategoryIndex.get(position);
        int preCount = getPreCnt(cateId);
        if (cateId == currentCategory) {
            draw_Point(position - preCount);
        } else {
            // Entering a new category rebuilds the dots for that category's page count before
            // highlighting one.
            buildIndexDots(cateId);
            draw_Point(position - preCount);
            currentCategory = cateId;
        }

        selectTab(cateId);
        // Saved so the next onCreateView can reopen this category.
        recentsManager.setRecentPage(cateId);
    }

    /**
     * Number of pages in all categories before cateId, which is also the pager index of cateId's
     * first page; category 0 gives 0.
     */
    public int getPreCnt(int cateId) {
        int cnt = 0;
        for (int m = 0; m < cateId; m++) {
            cnt += pagesPerCategory.get(m);
        }
        return cnt;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the flag is set before onCreateView builds the grid adapters.
        if (getArguments() != null) {
            this.useSystemDefaults = getArguments().getBoolean(ARG_USE_SYSTEM_DEFAULTS);
        } else {
            useSystemDefaults = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (emojiconClickListener != null) {
            // The grid's adapter holds Emojicon items, so the cell at position casts directly.
            emojiconClickListener.onEmojiconClicked((Emojicon) parent
                    .getItemAtPosition(position));
        }
        if (this != null) {
            addRecentEmoji(view.getContext(), (Emojicon) parent
                    .getItemAtPosition(position));
        }
    }

    @Override
    public void addRecentEmoji(Context context, Emojicon emojicon) {
    }

    /**
     * Turns a held touch into repeated clicks: one on press, one after the initial delay, then one
     * per interval until the touch ends. The delete key uses 1000 and 50 ms, which gives clicks at
     * 0, 1000, 1050, 1100 ms and so on.
     */
    public static class RepeatListener implements View.OnTouchListener {
        /**
         * Posts go to the looper of the thread that created the listener.
         */
        private Handler handler = new Handler();
        private int initialDelay;
        private final int repeatInterval;

        private final View.OnClickListener clickListener;

        /**
         * The pressed view, also used as the token for posted callbacks so they can be cancelled
         * together; null means no press is active.
         */
        private View target;


        private Runnable repeatRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposts itself before calling the listener, so the next repeat is queued even if
                // the callback takes time.
                if (target != null) {
                    //cancel current states of handler
                    handler.removeCallbacksAndMessages(target);
                    //repost this runnable
                    handler.postAtTime(this, target, SystemClock.uptimeMillis() + repeatInterval);
                    //notify callback
                    clickListener.onClick(target);
                }
            }
        };

        public RepeatListener(int initialDelay, int repeatIntervel, View.OnClickListener clickListener) {
            if (clickListener == null) {
                throw new IllegalArgumentException("null runnable");
            }
            // Zero delays are accepted, which makes repeats fire on the next loop pass.
            if (initialDelay < 0 || repeatIntervel < 0) {
                throw new IllegalArgumentException("negative interval");
            }
            this.initialDelay = initialDelay;
            this.repeatInterval = repeatIntervel;
            this.clickListener = clickListener;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean ret = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //set the initial target
                    target = v;

                    //cancel current handler states
                    handler.removeCallbacks(repeatRunnable);
                    //register this runnable
                    handler.postAtTime(repeatRunnable, target, SystemClock.uptimeMillis() + initialDelay);

                    clickListener.onClick(v);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // Drops the pending repeat by its token, and clearing target makes any run
                    // that still slips through do nothing.
                    handler.removeCallbacksAndMessages(target);
                    target = null;
                    break;
                default:
                    // Other actions, such as moves, are not consumed and report false.
                    ret = false;
                    break;
            }
            return ret;
        }
    }
}
