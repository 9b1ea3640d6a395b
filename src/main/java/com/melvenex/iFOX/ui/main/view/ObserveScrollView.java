/*
 * A ScrollView that reports every scroll position change to one optional listener. It passes the
 * new and old horizontal and vertical offsets, so the caller can work out the scroll direction and
 * distance.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObserveScrollView  extends ScrollView{


    private ScrollListener scrollListener;
    public ObserveScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObserveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserveScrollView(Context context) {
        super(context);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener, only the normal ScrollView handling runs.
        if(scrollListener!=null){
            scrollListener.scrollOritention(l,t,oldl,oldt);
        }
    }

    /**
     * Holds a single listener; a new call replaces the old one and null stops the reports.
     */
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public static interface ScrollListener{
        void scrollOritention(int l, int t, int oldl, int oldt);
    }
}
