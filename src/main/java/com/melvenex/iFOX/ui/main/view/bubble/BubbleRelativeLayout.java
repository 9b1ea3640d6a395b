/*
 * Paints a white speech-bubble background behind a RelativeLayout's children: a rounded rectangle
 * inset by the leg size on all sides, plus a triangle on one side pointing out to the view edge.
 * setBubbleParams picks the side and where the tip sits, then asks for a redraw. onDraw rebuilds
 * the whole path each time from the current size.
 */
package com.melvenex.iFOX.ui.main.view.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.melvenex.iFOX.util.CommonUtil;

/**
 * 气泡背景的 RelativeLayout：圆角矩形加一个指向 anchor 的小三角（气泡腿）
 */
public class BubbleRelativeLayout extends RelativeLayout {

    /**
     * The side the leg sticks out of.
     */
    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM
    }

    private BubbleLegOrientation legOrientation = BubbleLegOrientation.LEFT;
    private float legOffset;
    private int legSize;
    private int cornerRadius;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private RectF rect = new RectF();

    public BubbleRelativeLayout(Context context) {
        super(context);
        // ViewGroups skip onDraw unless this flag is cleared, so without it no bubble would
        // appear.
        setWillNotDraw(false);
        legSize = CommonUtil.dip2px(8, context);
        cornerRadius = CommonUtil.dip2px(5, context);
        // Room for the leg on every side, whichever side it ends up on.
        setPadding(legSize, legSize, legSize, legSize);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * offset is where the leg's tip sits along its side, in pixels from the top or left edge.
     */
    public void setBubbleParams(BubbleLegOrientation orientation, float offset) {
        this.legOrientation = orientation;
        this.legOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Cleared first because the path is reused; otherwise each draw would add to the shapes of
        // the last one.
        path.reset();
        rect.set(legSize, legSize, width - legSize, height - legSize);
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

        // 腿的位置限制在圆角之间
        boolean horizontalSide = legOrientation == BubbleLegOrientation.TOP
                || legOrientation == BubbleLegOrientation.BOTTOM;
        // Where legSize is 8px and cornerRadius 5px, the tip stays between 21 and the side length
        // minus 21: on a 200px side an offset of 10 becomes 21, and 300 becomes 179. On a side too
        // short for both bounds, Math.max wins and the tip sits at the low bound.
        float max = (horizontalSide ? width : height) - legSize * 2 - cornerRadius;
        float tip = Math.max(legSize * 2 + cornerRadius, Math.min(max, legOffset));
        switch (legOrientation) {
            case TOP:
                // Each triangle has its tip on the view edge and a base 2 * legSize wide lying on
                // the rectangle's edge, legSize in from the view edge.
                path.moveTo(tip, 0);
                path.lineTo(tip - legSize, legSize);
                path.lineTo(tip + legSize, legSize);
                break;
            case BOTTOM:
                path.moveTo(tip, height);
                path.lineTo(tip - legSize, height - legSize);
                path.lineTo(tip + legSize, height - legSize);
                break;
            case LEFT:
                path.moveTo(0, tip);
                path.lineTo(legSize, tip - legSize);
                path.lineTo(legSize, tip + legSize);
                break;
            case RIGHT:
                path.moveTo(width, tip);
                path.lineTo(width - legSize, tip - legSize);
                path.lineTo(width - legSize, tip + legSize);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
