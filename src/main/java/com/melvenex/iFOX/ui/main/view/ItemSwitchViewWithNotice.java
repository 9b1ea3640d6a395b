/*
 * A settings row with a title, a notice text and a SwitchView, built the same way as
 * ItemSwitchView. Both texts can come from the ItemSwitchWithNotice XML attributes and be replaced
 * later through the setters. The switch state and its listener go straight to the SwitchView.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;

/**
 * 设置功能Switch 开关
 */
public class ItemSwitchViewWithNotice extends LinearLayout {
    private Context context;
    private TextView titleView;
    private TextView noticeView;
    private SwitchView statusSwitch;
    private String title;
    private String notice;

    public ItemSwitchViewWithNotice(Context context) {
        this(context, null);
    }

    public ItemSwitchViewWithNotice(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSwitchViewWithNotice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Both strings are read before initViews, which copies them into the views. Without attrs
        // both stay null and the views show empty text.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemSwitchWithNotice);
            try {
                // Indexes 0 and 1 are positions in the R.styleable.ItemSwitchWithNotice array.
                // Recycling in finally releases the TypedArray even if a read throws.
                title = typedArray.getString(0);
                notice = typedArray.getString(1);
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_swtich_with_notice, this);
        titleView = (TextView)findViewById(R.id.switch_title);
        noticeView = (TextView)findViewById(R.id.switch_notice);
        statusSwitch = (SwitchView)findViewById(R.id.switch_status);

        titleView.setText(title);
        noticeView.setText(notice);
    }

    public void setSwitchTitle(String title) {
        titleView.setText(title);
    }

    public void setSwitchStatus(boolean open) {
        statusSwitch.setState(open);
    }

    /**
     * Only registers the state-change listener and does not change
     * the state.
     */
    public void setOnSwitchStateChangedListener(SwitchView.OnStateChangedListener listener) {
        statusSwitch.setOnStateChangedListener(listener);
    }

    /**
     * Replaces the notice taken from XML; passing null shows empty text.
     */
    public void setNotice(String notice) {
        noticeView.setText(notice);
    }
}
