/*
 * A FrameLayout that draws a stroked outline rectangle over its children and can fade it out as an
 * Animatable. start records the start time and posts a runnable. The runnable recomputes the
 * outline alpha from elapsed time about every 16 ms, redrawing each time, and after 500 ms sets
 * alpha to 0 and stops. The outline colour is read at each draw from the static
 * JazzyViewPager.sOutlineColor, so all containers follow that shared value.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

public class OutlineContainer extends FrameLayout implements Animatable {

    /**
     * Integer division gives 16 ms per frame.
     */
    private static final long FRAME_DELAY_MS = 1000 / 60; // 60 fps
    private static final long ANIMATION_DURATION_MS = 500;
    private long startTimeMillis;
    private boolean running = false;

    private Paint outlinePaint;
    private float outlineAlpha = 1.0f;

    private final Interpolator interpolator = new Interpolator() {
        @Override
        public float getInterpolation(final float input) {
            // A cubic ease-out: 0 maps to 0, 1 to 1, and 0.5 to 0.875.
            final float f = input - 1.0f;
            return f * f * f + 1;
        }
    };

    public OutlineContainer(Context context) {
        super(context);
        initPaint();
    }

    public OutlineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public OutlineContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(CommonUtil.dpToPx(getResources(), 2));
        outlinePaint.setColor(IMUIHelper.getColor(getContext(), R.color.holo_blue));
        outlinePaint.setStyle(Paint.Style.STROKE);

        // Pads the children 10 dp on every side, keeping them inside the 5 dp inset outline.
        int padding = CommonUtil.dpToPx(getResources(), 10);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The outline is drawn after the children so it appears on top of them.
        super.dispatchDraw(canvas);

        int lineWidth = CommonUtil.dpToPx(getResources(), 5);

        // setColor also resets the paint's alpha, which is why the alpha is applied afterwards on
        // every draw.
        if (outlinePaint.getColor() != JazzyViewPager.sOutlineColor)
            outlinePaint.setColor(JazzyViewPager.sOutlineColor);

        // Scales 0 to 1 onto 0 to 255; for example, 0.5 gives 127.
        outlinePaint.setAlpha((int) (255 * outlineAlpha));
        canvas.drawRect(new Rect(lineWidth, lineWidth, getMeasuredWidth() - lineWidth, getMeasuredHeight() - lineWidth), outlinePaint);
    }

    public void setOutlineAlpha(float alpha) {
        this.outlineAlpha = alpha;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        // A second start while running is ignored and does not reset the start time.
        if (running) {
            return;
        }
        running = true;
        startTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        post(frameUpdater);
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
    }

    private final Runnable frameUpdater = new Runnable() {
        public void run() {
            final long elapsedTime = AnimationUtils.currentAnimationTimeMillis()
                    - startTimeMillis;
            // The final frame forces alpha to exactly 0 instead of relying on the curve.
            if (elapsedTime >= ANIMATION_DURATION_MS) {
                outlineAlpha = 0.0f;
                invalidate();
                stop();
                return;
            }
            // Feeds reversed time into the ease-out, so the outline fades slowly and then faster.
            // At 0 ms alpha is 1, at 250 ms it is 0.875, and at 400 ms it is about 0.488.
            outlineAlpha = interpolator
                    .getInterpolation(1.0f - elapsedTime
                            / (float) ANIMATION_DURATION_MS);
            invalidate();
            postDelayed(this, FRAME_DELAY_MS);
        }
    };
}
