/*
 * A LinkMovementMethod that fires a ClickableSpan only when a touch-down on the span is followed
 * by a touch-up within 500 ms. A slower release consumes the event without clicking. Touches
 * outside any span, and actions other than down and up, go to the default handling. getInstance
 * hands out one shared instance, so every TextView that uses it shares the same lastClickTime.
 */
package com.melvenex.iFOX.ui.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {

    private static final long CLICK_TIMEOUT_MS = 500L;
    private long lastClickTime;
    private static LinkMovementClickMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        ClickableSpan[] spans;
        boolean canClick = false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates into text-layout coordinates by removing padding and
            // adding scroll. The result is then mapped to a line and a character offset.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            // Several spans can cover the offset, but only the first is highlighted and clicked.
            spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (spans.length == 0) {
                Selection.removeSelection(buffer);
                return super.onTouchEvent(widget, buffer, event);
            }
            if (action == MotionEvent.ACTION_UP) {
                // Only a quick tap counts as a click, a long press does not
                long time = System.currentTimeMillis();
                if (time - lastClickTime < CLICK_TIMEOUT_MS) {
                    canClick = true;
                }
            } else {
                // On touch-down, the span is highlighted as a selection and its start time is
                // recorded for the up check.
                Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                lastClickTime = System.currentTimeMillis();
            }
        } else {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Up and down touches on a span return true even when no click fires, so the default
        // handler never sees them.
        if (canClick) {
            spans[0].onClick(widget);
        }
        return true;
    }

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }
        return sInstance;
    }

}
