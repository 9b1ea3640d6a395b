/*
 * Shows an image that can be pinch-zoomed, double-tap zoomed, and dragged while zoomed. The matrix
 * maps the drawable to the view. fitImage sets it to fit and centre whenever the drawable or the
 * view size changes. zoom scales it around a focus point, and fixTranslation then pulls it back so
 * no gap shows at the edges. saveScale, times fitWidth and fitHeight, gives the current image size
 * without reading the matrix scale. Every touch goes through both gesture detectors before the
 * drag handling in onTouchEvent.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片控件：双指缩放、双击放大/还原、放大后拖动。
 * 单击和长按仍按普通 View 的点击、长按事件分发
 */
public class TouchImageView extends ImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private Matrix matrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, reused by fixTranslation and
     * canScrollHorizontallyFroyo.
     */
    private float[] values = new float[9];
    /**
     * Zoom relative to the fitted image; 1 means the whole image fits the view.
     */
    private float saveScale = 1f;
    /**
     * Size of the image at zoom 1, set by fitImage; multiplied by saveScale it is the image's
     * current on-screen size.
     */
    private float fitWidth, fitHeight;
    private PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles: any zoom above 1 goes back to the fitted image, otherwise the size
                // doubles around the tapped point.
                if (saveScale > MIN_SCALE) {
                    fitImage();
                } else {
                    zoom(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to fit inside the view and centres it, resetting any zoom.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Nothing can be fitted until the view has been laid out and the drawable has a positive
        // intrinsic size; onSizeChanged calls again once a size exists.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio fits the whole image: a 2000x1000 image in a 1080x1920 view gives
        // min(0.54, 1.92) = 0.54, so 1080x540, moved down by (1920 - 540) / 2 = 690.
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        fitWidth = drawable.getIntrinsicWidth() * scale;
        fitHeight = drawable.getIntrinsicHeight() * scale;
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - fitWidth) / 2, (getHeight() - fitHeight) / 2);
        saveScale = 1f;
        setImageMatrix(matrix);
    }

    private void zoom(float factor, float focusX, float focusY) {
        float origScale = saveScale;
        // Clamps the total zoom to 1..3 and recomputes the step from it, so the matrix never
        // passes the limits: at 2.5 a factor of 1.5 gives 3.75, clamped to 3, so the matrix scales
        // by 3 / 2.5 = 1.2.
        saveScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, saveScale * factor));
        factor = saveScale / origScale;
        matrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
    }

    /**
     * Keeps the image edges at the view edges; an image smaller than the view is centred.
     */
    private void fixTranslation() {
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float fixX = getFixTranslation(transX, getWidth(), fitWidth * saveScale);
        float fixY = getFixTranslation(transY, getHeight(), fitHeight * saveScale);
        matrix.postTranslate(fixX - transX, fixY - transY);
        setImageMatrix(matrix);
    }

    private float getFixTranslation(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2;
        }
        // A larger image keeps its offset between viewSize - contentSize and 0: with view 1000 and
        // content 1500, an offset of 100 becomes 0 and -700 becomes -500.
        return Math.max(viewSize - contentSize, Math.min(0, trans));
    }

    /**
     * Whether the zoomed image can still pan in the given direction; negative means towards its
     * left edge. ExtendedViewPager asks this before turning the page.
     */
    public boolean canScrollHorizontallyFroyo(int direction) {
        matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float imageWidth = fitWidth * saveScale;
        // The 1 pixel slack on both edges treats an image within a pixel of an edge as already
        // there; view 1000, image 2000 and x = -1000 give 1000 + 1000 + 1 >= 2000, so it can't
        // scroll in the positive direction.
        if (imageWidth <= getWidth()) {
            return false;
        } else if (x >= -1 && direction < 0) {
            return false;
        } else if (Math.abs(x) + getWidth() + 1 >= imageWidth && direction > 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // 放大后单指拖动
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && saveScale > MIN_SCALE) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    fixTranslation();
                }
                // Updated on every move, even ignored ones, so a drag that begins after a pinch
                // starts from the current point instead of jumping.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the drag from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(index), event.getY(index));
                break;
        }
        // Consumes every event so the move and up events keep arriving after the down.
        return true;
    }
}
