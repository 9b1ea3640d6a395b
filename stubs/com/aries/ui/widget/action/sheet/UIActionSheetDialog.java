// Stand-in for the unserved UIWidget library (com.aries.ui): a bottom sheet listing items above
// a separate cancel row, its views built in code.
package com.aries.ui.widget.action.sheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.widget.BasisDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UIActionSheetDialog.ListSheetBuilder gathers item texts in call order from every addItems call,
 * so the position passed to the listener is the index into that combined list. create stacks the
 * item rows, with one-pixel dividers between them, in a vertical LinearLayout. The cancel row is
 * added only if setCancel was called. A color resource of 0 keeps the TextView's default color.
 * The window gets no title and a transparent background, fills the screen width and sits at the
 * bottom.
 */
public class UIActionSheetDialog extends BasisDialog<UIActionSheetDialog> {

    public UIActionSheetDialog(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onClick(BasisDialog dialog, View itemView, int position);
    }

    public static class ListSheetBuilder {
        private final Context context;
        private final List<String> items = new ArrayList<>();
        private int itemsColorRes;
        private final Map<Integer, Integer> itemColorRes = new HashMap<>();
        private CharSequence cancel;
        private int cancelMarginTop;
        private int cancelColorRes;
        private OnItemClickListener listener;

        public ListSheetBuilder(Context context) {
            this.context = context;
        }

        public ListSheetBuilder addItems(String[] items) {
            return addItems(Arrays.asList(items));
        }

        public ListSheetBuilder addItems(List<String> items) {
            this.items.addAll(items);
            return this;
        }

        public ListSheetBuilder setItemsTextColorResource(int colorRes) {
            itemsColorRes = colorRes;
            return this;
        }

        // Overrides setItemsTextColorResource for the item at index.
        public ListSheetBuilder setItemTextColorResource(int index, int colorRes) {
            itemColorRes.put(index, colorRes);
            return this;
        }

        public ListSheetBuilder setCancel(int textRes) {
            cancel = context.getText(textRes);
            return this;
        }

        public ListSheetBuilder setCancelMarginTop(int marginTop) {
            cancelMarginTop = marginTop;
            return this;
        }

        public ListSheetBuilder setCancelTextColorResource(int colorRes) {
            cancelColorRes = colorRes;
            return this;
        }

        public ListSheetBuilder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public UIActionSheetDialog create() {
            final UIActionSheetDialog dialog = new UIActionSheetDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);

            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    View divider = new View(context);
                    divider.setBackgroundColor(0xffdddddd);
                    list.addView(divider, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 1));
                }
                Integer colorRes = itemColorRes.get(i);
                final TextView item = row(items.get(i), colorRes != null ? colorRes : itemsColorRes);
                final int position = i;
                // The listener runs first, then the sheet closes.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(dialog, item, position);
                        }
                        dialog.dismiss();
                    }
                });
                list.addView(item);
            }
            root.addView(list);

            if (cancel != null) {
                TextView cancelView = row(cancel, cancelColorRes);
                cancelView.setBackgroundColor(Color.WHITE);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = cancelMarginTop;
                root.addView(cancelView, params);
            }

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        private TextView row(CharSequence text, int colorRes) {
            TextView row = new TextView(context);
            row.setText(text);
            row.setTextSize(17);
            row.setGravity(Gravity.CENTER);
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            row.setPadding(0, padding, 0, padding);
            if (colorRes != 0) {
                row.setTextColor(context.getResources().getColor(colorRes));
            }
            return row;
        }
    }
}
