/*
 * Shows a small dark, rounded bar of text buttons in a PopupWindow next to a chat message and
 * turns a tap on a button into a call on OnItemClickListener. The copy, resend and speaker buttons
 * are built once in the constructor and reused. Each show call clears the bar, adds the buttons
 * that fit the message, measures the bar and places it centred over the anchor, above or below
 * depending on where the anchor is now compared with where it was at construction. A button click
 * first dismisses the popup and then calls the listener method for that button.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvenex.iFOX.audio.AudioPlayer;
import com.melvenex.iFOX.util.CommonUtil;

/**
 * 消息长按/失败标记的操作菜单：复制、重发、切换听筒/扬声器
 */
public class MessageOperatePopup implements View.OnClickListener {
    /**
     * Menu types as MessageAdapter.getMenuType gives them.
     */
    private static final int MENU_TYPE_TEXT = 1;
    private static final int MENU_TYPE_AUDIO = 3;

    private Context context;
    private PopupWindow popupWindow;
    private LinearLayout popupLayout;
    private TextView copyButton;
    private TextView resendButton;
    private TextView speakerButton;
    /**
     * Screen Y of the anchor at construction time; show compares the anchor's current Y with it to
     * choose between above and below.
     */
    private int anchorY;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onCopyClick();

        void onResendClick();

        void onSpeakerClick();

        void onReGetClick();
    }

    public MessageOperatePopup(Context context, View anchor) {
        this.context = context;
        popupLayout = new LinearLayout(context);
        popupLayout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE0333333);
        background.setCornerRadius(CommonUtil.dip2px(5, context));
        popupLayout.setBackgroundDrawable(background);

        copyButton = createButton("复制");
        resendButton = createButton("重发");
        // The speaker button's label is filled in by show from the current audio mode.
        speakerButton = createButton("");

        // 与 OtherMessageOperatePopup 相同，以构造时 anchor 的屏幕 Y 坐标作为参照
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        anchorY = location[1];

        popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches together with a transparent background drawable let a tap outside the
        // bar close the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView createButton(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        int padding = CommonUtil.dip2px(12, context);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        // All buttons share this object as click listener, and onClick tells them apart by
        // identity.
        button.setOnClickListener(this);
        return button;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Copy is offered for text, the earpiece/speaker switch for audio, and resend for a failed
     * message the user sent. With none of them the popup is not shown.
     */
    public void show(View anchor, int type, boolean isFailed, boolean isSend) {
        // A call while the popup is open is ignored, so the buttons on screen stay as they are.
        if (popupWindow.isShowing()) {
            return;
        }
        // The buttons are reused between shows, and a view that still has a parent cannot be added
        // again, so the bar is emptied first.
        popupLayout.removeAllViews();
        if (type == MENU_TYPE_TEXT) {
            popupLayout.addView(copyButton);
        }
        if (isFailed && isSend) {
            popupLayout.addView(resendButton);
        }
        if (type == MENU_TYPE_AUDIO) {
            // 显示将要切换到的模式
            if (AudioPlayer.getInstant(context).getCurrentMode() == AudioPlayer.MODE_SPEAKER) {
                speakerButton.setText("听筒播放");
            } else {
                speakerButton.setText("扬声器播放");
            }
            popupLayout.addView(speakerButton);
        }
        // A type other than 1 or 3 that is not a failed sent message gets no button, and then no
        // popup appears.
        if (popupLayout.getChildCount() == 0) {
            return;
        }

        // The popup is not laid out yet, so the bar is measured at its natural size to get the
        // width and height used for placing it.
        popupLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupLayout.getMeasuredWidth();
        int popupHeight = popupLayout.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centres the bar horizontally on the anchor: an anchor at x 100 that is 400 wide and a
        // bar 200 wide give x 200.
        int x = location[0] + anchor.getWidth() / 2 - popupWidth / 2;
        // Above the anchor when it lies below the reference position, otherwise below its top.
        if (location[1] - anchorY > 0) {
            // With anchorY 300, an anchor now at 500 and a bar 80 high, the bar is drawn at y 420,
            // ending just above the anchor's top.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] - popupHeight);
        } else {
            // An anchor at or above the reference, say at 200 with the same bar, gets y 240, half
            // the bar's height below its top.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] + popupHeight / 2);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The popup closes on any button click, even when no listener is set.
        dismiss();
        if (itemClickListener == null) {
            return;
        }
        if (v == copyButton) {
            itemClickListener.onCopyClick();
        } else if (v == resendButton) {
            itemClickListener.onResendClick();
        } else if (v == speakerButton) {
            itemClickListener.onSpeakerClick();
        }
    }
}
