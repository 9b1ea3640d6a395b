/*
 * Builds a button for the call screen in code: a 60dp square CheckBox whose background resource is
 * the icon, with a white 12sp label 8dp below it. Callers set the icon and label together, watch
 * the checked state through one listener, and can set that state themselves.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.util.CommonUtil;

/**
 * 通话界面的操作按钮：上方图标（CheckBox，图标可为选中/未选中两态），下方文字
 */
public class VideoOperationButton extends LinearLayout {
    private CheckBox checkBox;
    private TextView textView;

    public VideoOperationButton(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        checkBox = new CheckBox(context);
        // 只显示背景图标，不要系统的勾选框
        checkBox.setButtonDrawable(null);
        int size = CommonUtil.dip2px(60, context);
        addView(checkBox, new LayoutParams(size, size));

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = CommonUtil.dip2px(8, context);
        addView(textView, textParams);
    }

    public void setButtonBackground(int resId, String text) {
        // The icon changes with the check state only if the resource is a state list drawable.
        checkBox.setBackgroundResource(resId);
        textView.setText(text);
    }

    /**
     * Every tap toggles the check state, so the listener runs on each tap.
     */
    public void addButtonCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setButtonStatus(boolean checked) {
        // Also fires the listener whenever this changes the state, not only on taps.
        checkBox.setChecked(checked);
    }
}
