/*
 * A two-state switch drawn entirely in onDraw as a coloured pill with a white round knob. isOpened
 * is its only state: setState changes it silently from data, while a click flips it, redraws and
 * calls toggleToOn or toggleToOff.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melvenex.iFOX.util.CommonUtil;

/**
 * 开关控件，点击切换状态并通知监听
 */
public class SwitchView extends View {
    private static final int COLOR_ON = 0xFF4AAC6D;
    private static final int COLOR_OFF = 0xFFE5E5E5;

    private boolean isOpened = false;
    private OnStateChangedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable lets a tap reach performClick, where the state flips.
        setClickable(true);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Only redraws; the listener is told about user clicks, not about states set from data.
     */
    public void setState(boolean isOpened) {
        this.isOpened = isOpened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener is called, so the listener sees the new value;
        // super.performClick afterwards still runs any ordinary click listener and returns whether
        // one handled the click.
        isOpened = !isOpened;
        invalidate();
        if (listener != null) {
            if (isOpened) {
                listener.toggleToOn();
            } else {
                listener.toggleToOff();
            }
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时默认 50dp x 30dp
        int width = resolveSize(CommonUtil.dip2px(50, getContext()), widthMeasureSpec);
        // resolveSize takes the parent's size for exact specs and caps the default by at-most
        // specs.
        int height = resolveSize(CommonUtil.dip2px(30, getContext()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The corner radius is half the padded height, which rounds the ends into semicircles.
        float radius = height / 2;
        float left = getPaddingLeft();
        float top = getPaddingTop();

        // 底色
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOpened ? COLOR_ON : COLOR_OFF);
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // 圆形滑块，打开时在右侧
        float knobRadius = radius - CommonUtil.dip2px(2, getContext());
        // For a 100 by 60 px view with no padding the radius is 30, so the knob is centred at x 30
        // when off and x 70 when on, and its radius is 30 less the 2dp gap.
        float cx = isOpened ? left + width - radius : left + radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }
}
