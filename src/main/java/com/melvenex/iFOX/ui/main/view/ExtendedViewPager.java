/*
 * Lets a ViewPager hold zoomable images without taking over their horizontal drags. For a
 * TouchImageView, or the ivContent of a PhotoPreview, the image decides whether it can scroll;
 * every other view gets the default ViewPager check.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.melvenex.iFOX.ui.photoselector.ui.PhotoPreview;

/**
 * 扩展ViewPager
 * 滑动冲突
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * 可缩放的图片控件自行判断能否横向滑动，其余交给父类处理
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

        // dx is the finger movement, so it is negated to get the scroll direction. For these two
        // types the image alone decides, and checkV and any children are ignored.
        if (v instanceof TouchImageView) {
            return ((TouchImageView) v).canScrollHorizontallyFroyo(-dx);
        } else if (v instanceof PhotoPreview) {
            return ((PhotoPreview) v).ivContent.canScrollHorizontallyFroyo(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
