/*
 * A settings row that pairs a title with a SwitchView. The title can come from the ItemSwitch XML
 * attribute or from setSwitchTitle. The switch state and its listener are passed straight to the
 * SwitchView.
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
public class ItemSwitchView extends LinearLayout {
    private Context context;
    private TextView titleView;
    private SwitchView statusSwitch;
    private String title;

    public ItemSwitchView(Context context) {
        this(context, null);
    }

    public ItemSwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML title is read before initViews because initViews writes it into the title view. With
     * no attrs the title stays null, which TextView shows as empty text.
     */
    public ItemSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemSwitch);
            try {
                // Index 0 is the first entry of the R.styleable.ItemSwitch array. The TypedArray
                // is recycled in finally, so it is released even if reading fails.
                title = typedArray.getString(0);
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_switch, this);
        titleView = (TextView)findViewById(R.id.switch_title);
        statusSwitch = (SwitchView)findViewById(R.id.switch_status);
        titleView.setText(title);
    }

    public void setSwitchTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Forwards straight to SwitchView.setState.
     */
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
}
