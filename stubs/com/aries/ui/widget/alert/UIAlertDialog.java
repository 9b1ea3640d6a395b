// Stand-in for the unserved UIWidget library (com.aries.ui): an iOS-style alert with a message
// and up to two buttons split by divider lines, its views built in code.
package com.aries.ui.widget.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.widget.BasisDialog;

/**
 * UIAlertDialog.DividerIOSBuilder's create puts a centered message, padded 16 dp on each side and
 * held to the set minimum height, above a one-pixel divider and a button row. The divider and row
 * appear only if at least one button text was set. The negative button comes before the positive
 * one, each takes an equal share of the width, and a vertical divider separates them. A listener
 * receives the dialog and DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE. A color resource of
 * 0 keeps the default text color, and dp converts by screen density.
 */
public class UIAlertDialog extends BasisDialog<UIAlertDialog> {

    public UIAlertDialog(Context context) {
        super(context);
    }

    public static class DividerIOSBuilder {
        private final Context context;
        private CharSequence message;
        private int messageColorRes;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private int negativeColorRes;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private int positiveColorRes;
        private int minHeight;

        public DividerIOSBuilder(Context context) {
            this.context = context;
        }

        public DividerIOSBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public DividerIOSBuilder setMessageTextColorResource(int colorRes) {
            messageColorRes = colorRes;
            return this;
        }

        public DividerIOSBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public DividerIOSBuilder setNegativeButtonTextColorResource(int colorRes) {
            negativeColorRes = colorRes;
            return this;
        }

        public DividerIOSBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public DividerIOSBuilder setPositiveButtonTextColorResource(int colorRes) {
            positiveColorRes = colorRes;
            return this;
        }

        public DividerIOSBuilder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public UIAlertDialog create() {
            UIAlertDialog dialog = new UIAlertDialog(context);
            int padding = dp(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(16);
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(padding, padding, padding, padding);
            messageView.setMinHeight(minHeight);
            if (messageColorRes != 0) {
                messageView.setTextColor(context.getResources().getColor(messageColorRes));
            }
            root.addView(messageView);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            addButton(dialog, buttons, negativeText, negativeColorRes, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, positiveText, positiveColorRes, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            if (buttons.getChildCount() > 0) {
                root.addView(divider(), new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1));
                root.addView(buttons);
            }

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            return dialog;
        }

        // A button that is not set is left out. The clicked button's listener runs, then the
        // dialog closes.
        private void addButton(final UIAlertDialog dialog, LinearLayout buttons, CharSequence text,
                               int colorRes, final DialogInterface.OnClickListener listener,
                               final int which) {
            if (text == null) {
                return;
            }
            if (buttons.getChildCount() > 0) {
                buttons.addView(divider(), new LinearLayout.LayoutParams(
                        1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextSize(17);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, dp(12), 0, dp(12));
            if (colorRes != 0) {
                button.setTextColor(context.getResources().getColor(colorRes));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        private View divider() {
            View divider = new View(context);
            divider.setBackgroundColor(0xffdddddd);
            return divider;
        }

        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }
    }
}
