/*
 * Lays out a white horizontal row, at least 50 dp tall with 15 dp side padding: a title that takes
 * all spare width, then a grey content text and a grey ">" arrow. All three children are built in
 * code, so the row needs no layout file of its own. The title is read once from android:text when
 * the view is inflated, and setItemContent changes the right-hand text afterwards.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

/**
 * 可点击的设置行：左侧标题（布局中的 android:text），右侧内容和箭头
 */
public class ClickRowItemView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;

    public ClickRowItemView(Context context) {
        // Both shorter constructors chain here, so the children exist however the view is created.
        this(context, null);
    }

    public ClickRowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickRowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(CommonUtil.dip2px(50, context));
        int padding = CommonUtil.dip2px(15, context);
        setPadding(padding, 0, padding, 0);
        setBackgroundColor(Color.WHITE);

        titleView = createTextView(IMUIHelper.getColor(context, R.color.gray_c5));
        if (attrs != null) {
            // A one-entry attribute array makes index 0 android:text; the finally recycles the
            // TypedArray even if setText throws.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            try {
                titleView.setText(typedArray.getText(0));
            } finally {
                typedArray.recycle();
            }
        }
        // Zero width with weight 1 lets the title fill the free space, pushing content and arrow
        // to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        contentView = createTextView(0xFF999999);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrowView = createTextView(0xFF999999);
        arrowView.setText(">");
        // Puts 8 dp between the content text and the arrow.
        arrowView.setPadding(CommonUtil.dip2px(8, context), 0, 0, 0);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView createTextView(int color) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(color);
        // Keeps each text on one line, so long content cannot make the row taller.
        textView.setSingleLine();
        return textView;
    }

    public void setItemContent(String content) {
        contentView.setText(content);
    }
}
