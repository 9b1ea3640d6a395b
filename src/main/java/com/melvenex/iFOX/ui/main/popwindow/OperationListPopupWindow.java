/*
 * Builds its whole view in the constructor: a full-screen shade that holds, pinned to the bottom,
 * a vertical list with one row per OperationItem in list order and then a cancel row. The popup is
 * sized MATCH_PARENT both ways, so the shade covers the screen and a tap outside the list closes
 * it. Each row's listener is looked up only when the row is tapped.
 */
package com.melvenex.iFOX.ui.main.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import java.util.List;

/**
 * 底部弹出的操作列表，每项点击后先关闭弹窗再执行该项的点击事件，最下方为取消
 */
public class OperationListPopupWindow extends PopupWindow {

    /**
     * One row. A row with enable false is shown greyed out and does not react to clicks.
     */
    public static class OperationItem {
        public String mItemName;
        public View.OnClickListener mOnClickListener;
        /**
         * Read only while the constructor builds the rows, so changing it later neither greys nor
         * re-enables a row.
         */
        public boolean enable = true;
    }

    /**
     * Kept so createItemView, called from the constructor, has a context for new views and
     * colours.
     */
    private Activity activity;

    public OperationListPopupWindow(Activity activity, List<OperationItem> operationItems) {
        super(activity);
        this.activity = activity;

        // 半透明遮罩铺满屏幕，点击遮罩关闭
        FrameLayout shadeLayout = new FrameLayout(activity);
        // Alpha 0x80 (128 of 255) over black dims the screen behind the list to about half.
        shadeLayout.setBackgroundColor(0x80000000);
        shadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        // This grey shows through the 1 px bottom margin under each white row as a divider, and
        // through the 5 dp gap above cancel.
        listLayout.setBackgroundColor(0xFFF2F2F2);
        // Consumes clicks between the rows so they do not reach the shade.
        listLayout.setClickable(true);
        for (final OperationItem item : operationItems) {
            TextView itemView = createItemView(item.mItemName);
            if (item.enable) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // A row with no listener still closes the popup.
                        if (item.mOnClickListener != null) {
                            item.mOnClickListener.onClick(v);
                        }
                    }
                });
            } else {
                // A disabled row gets no listener and is not clickable, so a tap on it falls
                // through to the clickable list and neither runs anything nor closes the popup.
                itemView.setTextColor(0xFFBBBBBB);
                itemView.setEnabled(false);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(50, activity));
            params.bottomMargin = 1;
            listLayout.addView(itemView, params);
        }

        TextView cancelView = createItemView("取消");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(50, activity));
        cancelParams.topMargin = CommonUtil.dip2px(5, activity);
        listLayout.addView(cancelView, cancelParams);

        shadeLayout.addView(listLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setContentView(shadeLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, together with the non-null background below, lets the back key close the
        // popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView createItemView(String name) {
        TextView textView = new TextView(activity);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(IMUIHelper.getColor(activity, R.color.gray_c5));
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }
}
