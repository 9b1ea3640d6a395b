/*
 * Draws adapter texts in a vertical column around a centre row holding currentItem, fading rows by
 * distance, and lets a drag change that row. getItemHeight, derived from the adapter's text size,
 * sizes rows for measuring, drawing and touch alike; a drag collects pixels in scrollOffset and
 * releasing snaps it to zero.
 */
package com.melvenex.swapshop.library.widget.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvenex.swapshop.library.widget.spinnerwheel.adapters.ArrayWheelAdapter;

/**
 * 竖直滚轮选择器：中间一行为当前项，上下拖动切换
 */
public class WheelVerticalView extends View {
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private int currentItem;
    /**
     * Drag distance not yet turned into an item change, in pixels.
     */
    private float scrollOffset;
    private float lastY;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
    }

    /**
     * Must not be null; the text size is copied to textPaint only here, and the current index is
     * re-clamped to the new count.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        textPaint.setTextSize(adapter.getTextSize());
        setCurrentItem(currentItem);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Clamped to the adapter's items.
     */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // No items gives min(-1, index), so 0; with 5 items, 9 becomes 4 and -3 becomes 0.
        currentItem = Math.max(0, Math.min(count - 1, index));
        scrollOffset = 0;
        invalidate();
    }

    private int getItemHeight() {
        // E.g. 36 px text gives 90 px rows.
        return (int) (textPaint.getTextSize() * 2.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 90 px rows ask for 450 px plus padding, which resolveSize may cap.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Draws one extra row past each edge for rows sliding in: five visible items give i from
        // -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            // 离中间越远颜色越淡
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (visibleItems / 2f + 0.5f)));
            textPaint.setColor(Color.argb((int) (255 * (1 - distance * 0.7f)), 0x33, 0x33, 0x33));
            // Offsetting by half of ascent plus descent centres the glyphs on y.
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f,
                    y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        int itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The loops let one fast move pass several rows and stop at either end, where the
                // offset keeps growing; with 90 px rows an offset of 50 steps back one item,
                // leaving -40.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by more than half a row moves to the previous item, up to the next.
                while (scrollOffset > itemHeight / 2f && currentItem > 0) {
                    currentItem--;
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2f && currentItem < adapter.getItemsCount() - 1) {
                    currentItem++;
                    scrollOffset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
