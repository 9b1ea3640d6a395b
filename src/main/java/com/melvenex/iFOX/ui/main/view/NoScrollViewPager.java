/*
 * A ViewPager whose swipe paging can be switched off with setNoScroll. When switched off, touch
 * events are neither intercepted nor consumed, so child views still receive them and pages change
 * only through setCurrentItem. setScrollTime swaps the pager's internal scroller to change how
 * long programmatic page scrolls take.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melvenex.swapshop.library.widget.convenientbanner.ViewPagerScroller;

import java.lang.reflect.Field;

public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * Returns the flag itself, so true means swiping is disabled.
     */
    public boolean canScroll() {
        return noScroll;
    }

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(arg0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Returning false leaves the gesture to the child views instead of starting a page drag.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(arg0);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {  
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    /**
     * 设置viewpager滑动时长
     * @param scrollTime ms
     */
    public void setScrollTime(int scrollTime){
        try {
            // Reaches the ViewPager private field "mScroller" by reflection. If the lookup or
            // assignment throws, the stack trace is printed and the default scroller stays in
            // place. The new duration applies to later animated changes such as
            // setCurrentItem(item, true).
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);

            ViewPagerScroller scroller = new ViewPagerScroller(getContext());
            scroller.setScrollDuration(scrollTime);
            mField.set(this, scroller);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
