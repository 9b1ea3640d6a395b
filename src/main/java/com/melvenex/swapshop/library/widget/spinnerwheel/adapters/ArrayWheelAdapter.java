/*
 * Wraps an array for WheelVerticalView, giving its length, each element's String.valueOf text and
 * a text size converted from sp to pixels.
 */
package com.melvenex.swapshop.library.widget.spinnerwheel.adapters;

import android.content.Context;
import android.util.TypedValue;

/**
 * 滚轮的数据：一个数组，每项显示 toString()
 */
public class ArrayWheelAdapter<T> {
    private Context context;
    private T[] items;
    private int textSize = 18;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    /**
     * @param textSize sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * The text size in pixels.
     */
    public float getTextSize() {
        // Converted with the display's scaledDensity: 18 sp at 2.0 gives 36 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                context.getResources().getDisplayMetrics());
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        // A null element shows as "null".
        return String.valueOf(items[index]);
    }
}
