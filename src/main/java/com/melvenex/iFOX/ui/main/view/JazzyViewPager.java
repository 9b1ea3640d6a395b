package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带切换动画的 ViewPager
 */
public class JazzyViewPager extends ViewPager {
    /**
     * Colour OutlineContainer draws its outline with.
     */
    public static int sOutlineColor = Color.WHITE;

    private static final float ZOOM_MIN = 0.5f;

    public enum TransitionEffect {
        ZoomIn
    }

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        if (effect == TransitionEffect.ZoomIn) {
            setPageTransformer(true, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // The current page is full size; a page shrinks towards ZOOM_MIN as it moves
                    // one page away, e.g. half way it is at 0.75.
                    float offset = Math.min(1f, Math.abs(position));
                    float scale = 1f - (1f - ZOOM_MIN) * offset;
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            });
        }
    }
}
