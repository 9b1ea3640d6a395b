/*
 * Builds a title bar with a centered title and two side containers that start empty and hidden.
 * Callers add text or image items to either side; each call appends a new padded child and makes
 * that side visible. Clearing a side removes all its items and hides it again. setTextColor only
 * stores a color, which is read each time a title or text item is set, so it must be called before
 * those calls. Click listeners attach to a whole side container, not to single items.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.util.CommonUtil;

/**
 * 标题头
 */
public class HeaderView extends RelativeLayout {
    private Context context;
    private TextView titleView;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;

    /**
     * This color is read when text is applied and is never pushed to views that already exist.
     * Until setTextColor runs it is 0, which as an ARGB color is fully transparent.
     */
    private int textColor;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The other constructors delegate here, so inflation happens once.
     */
    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.tt_layout_ttitle, this);
        titleView = (TextView)findViewById(R.id.tab_title);
        leftLayout = (LinearLayout)findViewById(R.id.tab_left);
        rightLayout = (LinearLayout)findViewById(R.id.tab_right);

        // Clearing right after inflation removes any children the layout declares and hides both
        // sides. A side then appears only once something is added to it.
        clearLeftView();
        clearRightView();
    }

    public void clearLeftView() {
        leftLayout.removeAllViews();
        leftLayout.setVisibility(GONE);
    }

    public void clearRightView() {
        rightLayout.removeAllViews();
        rightLayout.setVisibility(GONE);
    }

    public void setTitle(String title) {
        if (title != null) {
            // Titles longer than 12 characters keep their first 11 plus an ellipsis, so a
            // 15-character title becomes 11 characters followed by "...", 14 in total. A
            // 12-character title is kept whole.
            if (title.length() > 12) {
                title = title.substring(0, 11) + "...";
            }

            titleView.setTextColor(textColor);
            titleView.setText(title);
        }
    }

    public void addTitle(String title) {
        if (title != null) {
            if (title.length() > 12) {
                title = title.substring(0, 11) + "...";
            }

            titleView.setTextColor(textColor);
            // Unlike setTitle this appends to the current text. Only the added part is shortened,
            // so the combined title can exceed 12 characters.
            titleView.setText(titleView.getText() + title);
        }

    }

    public TextView setLeftText(String text) {
        return setLeftText(text, 0);
    }

    /**
     * A null text adds nothing and returns null. Otherwise a 16sp centered TextView with 15dp side
     * padding is appended and returned so callers can adjust it. margin is in dp and becomes the
     * item's left margin.
     */
    public TextView setLeftText(String text, int margin) {
        TextView textView = null;
        if (text == null) {
        } else {
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(textColor);

            // 文字居中显示
            textView.setGravity(Gravity.CENTER);
            int padding15px = CommonUtil.dip2px(15, context);
            textView.setPadding(padding15px, 0, padding15px, 0);

            // 添加textView到左侧容器中
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = CommonUtil.dip2px(margin, context);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setText(text);

            leftLayout.addView(textView, layoutParams);
            leftLayout.setVisibility(VISIBLE);
        }

        return textView;
    }

    public TextView setRightText(String text) {
        return setRightText(text, 0);
    }

    /**
     * Works like setLeftText but on the right side. The margin is still applied to the item's
     * left, which spaces it from whatever comes before it in the right container.
     */
    public TextView setRightText(String text, int margin) {
        TextView textView = null;
        if (text == null) {
        } else {
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(textColor);

            // 文字居中显示
            textView.setGravity(Gravity.CENTER);
            int padding15px = CommonUtil.dip2px(15, context);
            textView.setPadding(padding15px, 0, padding15px, 0);

            // 添加textView到右侧容器中
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = CommonUtil.dip2px(margin, context);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setText(text);

            rightLayout.addView(textView, layoutParams);
            rightLayout.setVisibility(VISIBLE);
        }

        return textView;
    }

    public ImageView setLeftImage(int res) {
        return setLeftImage(res, 0);
    }

    /**
     * A resource id of 0 counts as none and returns null. Otherwise an ImageView with 15dp side
     * padding is appended, the side is shown and the view is returned.
     */
    public ImageView setLeftImage(int res, int margin) {
        ImageView imageView = null;
        if (res == 0) {
        } else {
            imageView = new ImageView(context);
            imageView.setImageResource(res);
            int padding15px = CommonUtil.dip2px(15, context);
            imageView.setPadding(padding15px, 0, padding15px, 0);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = CommonUtil.dip2px(margin, context);
            layoutParams.gravity = Gravity.CENTER;

            leftLayout.addView(imageView, layoutParams);
            leftLayout.setVisibility(VISIBLE);
        }

        return imageView;
    }

    public ImageView setRightImage(int res) {
        return setRightImage(res, 0);
    }

    /**
     * Mirrors setLeftImage for the right container, with the same 0 check, padding and left
     * margin.
     */
    public ImageView setRightImage(int res, int margin) {
        ImageView imageView = null;
        if (res == 0) {
        } else {
            imageView = new ImageView(context);
            imageView.setImageResource(res);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = CommonUtil.dip2px(margin, context);
            int padding15px = CommonUtil.dip2px(15, context);
            imageView.setPadding(padding15px, 0, padding15px, 0);
            layoutParams.gravity = Gravity.CENTER;

            rightLayout.addView(imageView, layoutParams);
            rightLayout.setVisibility(VISIBLE);
        }

        return imageView;
    }

    /**
     * The listener is set on the left container itself, so one callback serves that whole side,
     * not a particular item.
     */
    public void setLeftClickListener(View.OnClickListener clickListener) {
        leftLayout.setOnClickListener(clickListener);
    }

    public void setRightClickListener(View.OnClickListener clickListener) {
        rightLayout.setOnClickListener(clickListener);
    }

    public LinearLayout getLeftContainer() {
        return leftLayout;
    }

    public LinearLayout getRightContainer() {
        return rightLayout;
    }

    /**
     * Affects only titles and text items set after this call.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
