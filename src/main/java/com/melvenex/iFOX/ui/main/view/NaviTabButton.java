/*
 * A bottom-navigation tab that inflates its own layout and shows an icon, a title and an unread
 * badge. A click on its container is sent to the hosting MainActivity: if the tab is already
 * selected it calls setFragmentToTop, otherwise setFragmentIndicator, both with this tab's index.
 * Callers must set the index and both image resources before calling setSelectedButton.
 * setSelectedButton then swaps the icon and title colour and records the selection that later
 * clicks rely on.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

public class NaviTabButton extends FrameLayout {
    /**
     * Kept so the click handler can cast it to MainActivity, which means the view only works when
     * inflated inside that activity.
     */
    private Context context = null;
    private int index;
    private boolean selected;

    /**
     * Drawable resource ids that setSelectedButton applies; they stay 0 until the setters are
     * called.
     */
    private int selectDefaultImg;
    private int unselectDefaultImg;

    private int normalTextColor;
    private int pressTextColor;

    private ImageView defaultImage;
    private TextView titleView;
    private TextView unreadNotifyView;

    public NaviTabButton(Context context) {
        this(context, null);
    }

    public NaviTabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NaviTabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the current tab asks the activity to return that tab to its top
                // rather than to switch tabs.
                if (selected) {
                    ((MainActivity) NaviTabButton.this.context).setFragmentToTop(index);
                } else {
                    ((MainActivity) NaviTabButton.this.context).setFragmentIndicator(index);
                }
            }
        };

        normalTextColor = IMUIHelper.getColor(context, R.color.normal_text_color);
        pressTextColor = IMUIHelper.getColor(context, R.color.press_text_color);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view with attachToRoot true makes the inflated views children of the
        // button, so the findViewById calls below can find them.
        li.inflate(R.layout.tt_navi_tab_button, this, true);

        RelativeLayout buttonLayout = (RelativeLayout) findViewById(R.id.tab_btn_container);
        defaultImage = (ImageView) findViewById(R.id.tab_btn_default);

        titleView = (TextView) findViewById(R.id.tab_btn_title);
        unreadNotifyView = (TextView) findViewById(R.id.tab_unread_notify);

        // Only the inner container listens, so clicks on the button's own padding outside it do
        // nothing.
        buttonLayout.setOnClickListener(clickListener);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelectDefaultImg(int selectDefaultImg) {
        this.selectDefaultImg = selectDefaultImg;
    }

    public void setUnselectDefaultImg(int unselectDefaultImg) {
        this.unselectDefaultImg = unselectDefaultImg;
    }



    private void setSelectedColor(Boolean isSelect) {
        if (isSelect) {
            titleView.setTextColor(pressTextColor);
        } else {
            titleView.setTextColor(normalTextColor);
        }
    }

    public void setSelectedButton(Boolean isSelect) {
        this.selected = isSelect;

        setSelectedColor(isSelect);
        if (isSelect) {
            defaultImage.setImageResource(selectDefaultImg);
            // The start logic runs only when the selected resource is a frame animation; for plain
            // images it is skipped. The isRunning check keeps a repeated selection from restarting
            // a running animation, and setOneShot plays it once and leaves it on the last frame.
            if (defaultImage.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable frameAnim = (AnimationDrawable) defaultImage.getDrawable();
                if (frameAnim != null) {
                    if (!frameAnim.isRunning()) {
                        frameAnim.setOneShot(true);
                        frameAnim.start();
                    }
                }
            }

        } else {
            defaultImage.setImageResource(unselectDefaultImg);
        }

    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setUnreadNotify(int unreadCount1) {
        String unreadCount;
        // Zero hides the badge with INVISIBLE, so it keeps its layout space. Counts above 99 show
        // as "99+" (150 gives "99+", 7 gives "7"). Negative values are shown as their digits.
        if (unreadCount1 == 0) {
            unreadNotifyView.setVisibility(View.INVISIBLE);
        } else {
            if (unreadCount1 > 99) {
                unreadCount = "99+";
            } else {
                unreadCount = Integer.toString(unreadCount1);
            }
            unreadNotifyView.setText(unreadCount);
            unreadNotifyView.setVisibility(View.VISIBLE);
        }
    }
}
