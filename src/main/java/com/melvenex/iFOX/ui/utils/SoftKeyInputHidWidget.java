/*
 * Watches an activity's content view for global layout changes, such as the soft keyboard opening
 * or closing, and resizes that view to the visible window area. assistActivity creates an instance
 * that stays reachable only through the listener it registers on the view tree observer. On each
 * layout the visible display frame height is compared with the last value. When it changes, the
 * listener gets the difference, and the view's layout height is either shrunk to the visible area
 * or restored to the height recorded on the first layout.
 */
package com.melvenex.iFOX.ui.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘输入法打开关闭监听<br>
 */
public class SoftKeyInputHidWidget {

    /**
     * The height captured on the first layout pass, used to restore the view when no keyboard is
     * detected.
     */
    private int originalContentHeight;
    private View contentView;
    private boolean isFirstLayout = true;
    private OnLayoutHeightChangeListener listener;
    private FrameLayout.LayoutParams contentLayoutParams;
    /**
     * previousUsableHeight starts at 0, so the first layout always counts as a change and reports
     * the full visible height to the listener.
     */
    private int statusBarHeight, previousUsableHeight;

    private SoftKeyInputHidWidget(Activity activity, OnLayoutHeightChangeListener listener) {
        this.listener = listener;

        statusBarHeight = getStatusBarHeight(activity);
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the activity's own root layout; its params
        // are cast to FrameLayout.LayoutParams because its parent is that FrameLayout.
        contentView = content.getChildAt(0);
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFirstLayout) {
                    originalContentHeight = contentView.getHeight();
                    isFirstLayout = false;
                }
                possiblyResizeChildOfContent();
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 监听Activity的content(根布局)变化，并向外抛出
     *
     * @param activity                       activity
     * @param onLayoutHeightChangeListener 键盘弹起时的监听器，用于外界做出相应处理，比如底部模块重新布局等
     */
    public static void assistActivity(Activity activity, OnLayoutHeightChangeListener onLayoutHeightChangeListener) {
        new SoftKeyInputHidWidget(activity, onLayoutHeightChangeListener);
    }

    private void possiblyResizeChildOfContent() {

        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != previousUsableHeight) {

            if (listener != null) {
                // The difference is positive when the visible area grew and negative when it
                // shrank.
                listener.onLayoutChange(usableHeightNow - previousUsableHeight);
            }

            //布局高度变化（键盘弹起，隐藏，分类面板打开，关闭）
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A hidden part larger than a quarter of the root height counts as a keyboard.
            // Example: root 2000 and visible 1200 give 800 > 500, so on KitKat and later the
            // height becomes 1200 plus the status bar height.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // Keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
                } else {
                    contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                //在相应的逻辑中对contentlayout的高度重置为originHeight
                contentLayoutParams.height = originalContentHeight;
            }
            // requestLayout triggers another layout pass, but there the usable height is
            // unchanged, so this block does not run again.
            contentView.requestLayout();
            previousUsableHeight = usableHeightNow;
        }
    }
    // 布局高度变化时的监听
    public interface OnLayoutHeightChangeListener{
        void onLayoutChange(int changeHight);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The visible frame excludes the area covered by the keyboard, so its height drops while
        // the keyboard is shown.
        return (r.bottom - r.top);
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Activity context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform dimen "status_bar_height" in pixels.
        return context.getResources().getDimensionPixelSize(resourceId);
    }

}
