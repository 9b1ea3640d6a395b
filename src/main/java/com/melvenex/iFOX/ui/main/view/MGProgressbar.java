/*
 * Stacks a default spinner above a small white loading text, both centred, in a vertical layout
 * that the caller shows and hides as a whole.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 图片消息上的加载进度：转圈加可选的提示文字
 */
public class MGProgressbar extends LinearLayout {
    private TextView loadingText;

    public MGProgressbar(Context context) {
        this(context, null);
    }

    public MGProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass through to this one, so views built in code and views inflated
     * from XML get the same two children.
     */
    public MGProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        loadingText = new TextView(context);
        loadingText.setText("加载中...");
        loadingText.setTextColor(Color.WHITE);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(loadingText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Hides only the text, with GONE, leaving the spinner centred alone; the text is visible until
     * this is called with false.
     */
    public void setShowText(boolean showText) {
        loadingText.setVisibility(showText ? VISIBLE : GONE);
    }

    public void showProgress() {
        setVisibility(VISIBLE);
    }

    public void hideProgress() {
        setVisibility(GONE);
    }
}
