/*
 * Stacks two centred white lines for a call screen: a 14sp notice above a 16sp duration. Each
 * setter replaces only its own line's text, so callers pass the duration already formatted. The
 * shorter constructors chain to the three-argument one, so inflation from XML and creation in code
 * build the same children.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通话中的提示文字和通话时长
 */
public class VideoTipsView extends LinearLayout {
    private TextView noticeView;
    private TextView timeView;

    public VideoTipsView(Context context) {
        this(context, null);
    }

    public VideoTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        noticeView = new TextView(context);
        noticeView.setTextColor(Color.WHITE);
        noticeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // WRAP_CONTENT on both lines lets the parent's CENTER_HORIZONTAL gravity centre each one
        // separately.
        addView(noticeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setVideoNotice(String notice) {
        noticeView.setText(notice);
    }

    public void setVideoTime(String time) {
        timeView.setText(time);
    }
}
