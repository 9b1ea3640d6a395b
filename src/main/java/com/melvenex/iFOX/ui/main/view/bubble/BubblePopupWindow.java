/*
 * Shows a caller-supplied view inside a BubbleRelativeLayout as a transparent, focusable popup
 * placed against an anchor view. setBubbleView must run before any show or measure call, since
 * those use the bubble layout and the content view it sets. Each show call is a toggle: an open
 * popup is dismissed, otherwise the gravity picks the opposite side for the bubble leg, the leg is
 * configured, and the window is placed on the gravity's side of the anchor using the anchor's
 * screen position and the measured content size.
 */
package com.melvenex.iFOX.ui.main.view.bubble;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melvenex.iFOX.ui.main.view.bubble.BubbleRelativeLayout.BubbleLegOrientation;

public class BubblePopupWindow extends PopupWindow {
    private Context context;
    private BubbleRelativeLayout bubbleLayout;

    public BubblePopupWindow(Context context) {
        this.context = context;
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // With clipping off the window may extend past the screen edges.
        setClippingEnabled(false);

        // A zero colour is fully transparent, so only the bubble content is visible.
        setBackgroundDrawable(new ColorDrawable(0x00));
    }

    public void setBubbleView(View v) {
        bubbleLayout = new BubbleRelativeLayout(context);
        bubbleLayout.setBackgroundColor(0x00000000);
        bubbleLayout.addView(v);
        setContentView(bubbleLayout);
    }

    public void setParam(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void show(View anchor) {
        // The leg value defaults to half the measured content width, for example 100 for content
        // 200 wide.
        show(anchor, Gravity.TOP, getMeasuredWidth() / 2);
    }

    public void show(View anchor, int gravity) {
        show(anchor, gravity, getMeasuredWidth() / 2);
    }

    public void show(View anchor, int gravity, float y) {
        // If gravity is none of the four sides, LEFT is kept for the leg, and the placement switch
        // below matches no case, so the popup is not shown.
        BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;

        // A second call while showing closes the popup instead of moving it.
        if (isShowing()) {
            dismiss();
        } else {
            //利用气泡的方向表示弹出窗的方向
            switch (gravity) {
                case Gravity.TOP:
                    orientation = BubbleLegOrientation.BOTTOM;
                    break;
                case Gravity.BOTTOM:
                    orientation = BubbleLegOrientation.TOP;
                    break;
                case Gravity.LEFT:
                    orientation = BubbleLegOrientation.RIGHT;
                    break;
                case Gravity.RIGHT:
                    orientation = BubbleLegOrientation.LEFT;
                    break;
            }

            // Leg parameters are set before placement, so the bubble draws with the new leg once
            // shown.
            bubbleLayout.setBubbleParams(orientation, y);
            int windowPos[] = new int[2];
            anchor.getLocationOnScreen(windowPos);
            switch (gravity) {
                case Gravity.TOP:
                    // The window's top sits one content height above the anchor's top, left edges
                    // aligned; an anchor at y 500 with content 120 tall gives y 380.
                    showAtLocation(anchor, 0, windowPos[0], windowPos[1] - getMeasureHeight());
                    break;
                case Gravity.BOTTOM:
                    // BOTTOM uses the framework drop-down placement under the anchor, not computed
                    // coordinates.
                    showAsDropDown(anchor);
                    break;
                case Gravity.LEFT:
                    // The window is moved left by the content width, and its y is the anchor top
                    // minus half the anchor height.
                    showAtLocation(anchor, 0, windowPos[0] - getMeasuredWidth(), windowPos[1] - anchor.getHeight() / 2);
                    break;
                case Gravity.RIGHT:
                    showAtLocation(anchor, 0, windowPos[0] + anchor.getWidth(), windowPos[1] - anchor.getHeight() / 2);
                    break;
            }
        }
    }

    /**
     * Same as the three-argument show, but xOffset and yOffset are added in every case, and BOTTOM
     * passes them to showAsDropDown.
     */
    public void show(View anchor, int gravity, float y, int xOffset, int yOffset) {
        BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;

        if (isShowing()) {
            dismiss();
        } else {
            //利用气泡的方向表示弹出窗的方向
            switch (gravity) {
                case Gravity.TOP:
                    orientation = BubbleLegOrientation.BOTTOM;
                    break;
                case Gravity.BOTTOM:
                    orientation = BubbleLegOrientation.TOP;
                    break;
                case Gravity.LEFT:
                    orientation = BubbleLegOrientation.RIGHT;
                    break;
                case Gravity.RIGHT:
                    orientation = BubbleLegOrientation.LEFT;
                    break;
            }

            bubbleLayout.setBubbleParams(orientation, y);
            int windowPos[] = new int[2];
            anchor.getLocationOnScreen(windowPos);
            switch (gravity) {
                case Gravity.TOP:
                    showAtLocation(anchor, 0, windowPos[0] + xOffset, windowPos[1] - getMeasureHeight() + yOffset);
                    break;
                case Gravity.BOTTOM:
                    showAsDropDown(anchor, xOffset, yOffset);
                    break;
                case Gravity.LEFT:
                    showAtLocation(anchor, 0, windowPos[0] - getMeasuredWidth() + xOffset, windowPos[1] - anchor.getHeight() / 2 + yOffset);
                    break;
                case Gravity.RIGHT:
                    showAtLocation(anchor, 0, windowPos[0] + anchor.getWidth() + xOffset, windowPos[1] - anchor.getHeight() / 2 + yOffset);
                    break;
            }
        }
    }


    /**
     * Each call measures the content again with unspecified specs, so the result is the content's
     * preferred height with no parent limit.
     */
    public int getMeasureHeight() {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredHeight();
    }

    /**
     * Re-measures the same way as getMeasureHeight and returns the content's preferred width.
     */
    public int getMeasuredWidth() {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredWidth();
    }
}
