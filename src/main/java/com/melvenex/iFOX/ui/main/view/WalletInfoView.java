/*
 * Displays the wallet balance in a centred column with 20dp padding: a fixed 14sp title above a
 * 30sp balance, both in the gray_c5 colour. The title is set once in the constructor. Afterwards
 * only the balance changes, through setWalletInfo, which leaves the formatting to
 * TextUtils.getPrice.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.utils.TextUtils;

/**
 * 零钱余额展示
 */
public class WalletInfoView extends LinearLayout {
    private TextView balanceView;

    public WalletInfoView(Context context) {
        this(context, null);
    }

    public WalletInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // CENTER places the two lines in the middle of the padded area both ways.
        setGravity(Gravity.CENTER);
        int padding = CommonUtil.dip2px(20, context);
        setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText("我的零钱");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(IMUIHelper.getColor(context, R.color.gray_c5));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        balanceView = new TextView(context);
        balanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        balanceView.setTextColor(IMUIHelper.getColor(context, R.color.gray_c5));
        addView(balanceView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The balance is in cents, e.g. 1234 shows as ￥12.34.
     */
    public void setWalletInfo(Integer balance) {
        // Until this is called the balance line is empty, so only the title shows.
        balanceView.setText(TextUtils.getPrice(balance));
    }
}
