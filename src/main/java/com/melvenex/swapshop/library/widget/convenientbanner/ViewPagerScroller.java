/*
 * Every scroll started on this Scroller uses the stored duration in place of the requested one;
 * setScrollDuration affects the next scroll.
 */
package com.melvenex.swapshop.library.widget.convenientbanner;

import android.content.Context;
import android.widget.Scroller;

/**
 * ViewPager 用的 Scroller，翻页动画时长固定为 setScrollDuration 设置的值
 */
public class ViewPagerScroller extends Scroller {
    /**
     * Milliseconds, as Scroller durations are; 800 until setScrollDuration is called.
     */
    private int scrollDuration = 800;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
