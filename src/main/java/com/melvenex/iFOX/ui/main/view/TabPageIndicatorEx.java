/*
 * A horizontal strip of tabs tied to one ViewPager, keeping each tab's selected state and a line
 * under the selected tab in step with the current page. setViewPager rebuilds the tabs from the
 * pager's adapter, gives each one a click handler that moves the pager, and registers a page
 * change listener that calls setSelectedTab. dispatchDraw paints the line under the tab at
 * selectedIndex after the tabs themselves are drawn.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.adapter.PagerAdapterEx;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

/**
 * ViewPager 的标签栏：每页一个标签（PagerAdapterEx 提供标签 View），
 * 选中的标签处于 selected 状态并在下方画指示线，点击标签切换页面
 */
public class TabPageIndicatorEx extends LinearLayout {
    private ViewPager viewPager;
    /**
     * Stays WRAP_CONTENT unless setItemWidth is called before setViewPager.
     */
    private int itemWidth = LayoutParams.WRAP_CONTENT;
    private int selectedIndex;
    private Paint indicatorPaint = new Paint();
    private int indicatorHeight;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public TabPageIndicatorEx(Context context) {
        this(context, null);
    }

    public TabPageIndicatorEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        indicatorHeight = CommonUtil.dip2px(2, context);
        indicatorPaint.setColor(IMUIHelper.getColor(context, R.color.tab_text_press_color));
    }

    /**
     * Width of each tab in pixels, or a LayoutParams constant. Applies to tabs built afterwards.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setViewPager(ViewPager viewPager, int position) {
        // Unhooks the listener from a previously bound pager, so that pager can no longer move the
        // selection in this strip.
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // Tabs from an earlier binding are dropped, so the strip has one child per page of the
        // current adapter.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            // A PagerAdapterEx supplies its own tab views; any other adapter gets a centred
            // TextView with the page title.
            if (adapter instanceof PagerAdapterEx) {
                tabView = ((PagerAdapterEx) adapter).getTabView(i);
            } else {
                TextView textView = new TextView(getContext());
                textView.setText(adapter.getPageTitle(i));
                textView.setGravity(Gravity.CENTER);
                tabView = textView;
            }
            final int index = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field rather than a captured parameter, so it targets the pager
                    // bound when the click happens.
                    TabPageIndicatorEx.this.viewPager.setCurrentItem(index);
                }
            });
            addView(tabView, new LayoutParams(itemWidth, LayoutParams.MATCH_PARENT));
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedTab(position);
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // onPageSelected may not fire when the pager already shows that position, so the tab is
        // also selected directly.
        viewPager.setCurrentItem(position);
        setSelectedTab(position);
    }

    private void setSelectedTab(int position) {
        selectedIndex = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Exactly one tab, the one at position, ends up selected; a position with no tab
            // leaves all of them unselected.
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 指示线画在标签之上
        super.dispatchDraw(canvas);
        // getChildAt returns null for an index with no tab, such as 0 with an empty adapter, and
        // then no line is drawn.
        View selectedView = getChildAt(selectedIndex);
        if (selectedView != null) {
            canvas.drawRect(selectedView.getLeft(), getHeight() - indicatorHeight,
                    selectedView.getRight(), getHeight(), indicatorPaint);
        }
    }
}
