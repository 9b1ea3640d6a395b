/*
 * Builds the header of a red packet detail list entirely in code as a white, centred vertical
 * column, then fills it from one AliEnvelopeDetailInfo. The constructor adds a red strip, the
 * owner's icon, four stacked text views and a full-width summary line; the order of the addView
 * calls fixes their top-to-bottom position. initData looks the owner up in UserCache and scans the
 * takers once to find the login user's share and the totals. It then shows or hides the amount
 * rows depending on whether the login user took anything.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.EnvelopeUserGetInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.utils.TextUtils;

/**
 * 零钱红包详情的列表头：发送者、祝福语、自己领到的金额和领取进度
 */
public class EnvelopeHeader extends LinearLayout {
    private ImageView ownerIcon;
    private TextView ownerName;
    private TextView descView;
    private TextView amountView;
    private TextView saveNoticeView;
    private TextView summaryView;

    public EnvelopeHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);

        // 顶部色块接上标题栏的红包颜色
        View topView = new View(context);
        topView.setBackgroundColor(IMUIHelper.getColor(context, R.color.ali_red_packet_header_color));
        addView(topView, new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtil.dip2px(40, context)));

        ownerIcon = new ImageView(context);
        int iconSize = CommonUtil.dip2px(60, context);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.topMargin = CommonUtil.dip2px(15, context);
        addView(ownerIcon, iconParams);

        ownerName = addText(16, IMUIHelper.getColor(context, R.color.gray_c5), 10);
        descView = addText(14, 0xFF999999, 5);
        amountView = addText(36, IMUIHelper.getColor(context, R.color.gray_c5), 15);
        saveNoticeView = addText(12, 0xFF999999, 5);

        summaryView = addText(14, 0xFF999999, 20);
        summaryView.setGravity(Gravity.LEFT);
        int padding = CommonUtil.dip2px(15, context);
        summaryView.setPadding(padding, 0, padding, CommonUtil.dip2px(8, context));
        // addText gave the summary wrap-content width; widening the params object it stored lets
        // the left gravity and side padding span the whole header. This runs before the first
        // layout, so the change is picked up without a new layout request.
        summaryView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
    }

    /**
     * Adds a wrap-content text view below the views added before it, with the text size in sp and
     * the top gap in dp, and returns it so the caller can adjust it further.
     */
    private TextView addText(int sp, int color, int topMarginDp) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = CommonUtil.dip2px(topMarginDp, getContext());
        addView(textView, params);
        return textView;
    }

    /**
     * Shown under the amount the login user took.
     */
    protected String getSaveNotice() {
        return "已存入零钱";
    }

    public void initData(AliEnvelopeDetailInfo info) {
        // Without envelope info nothing is changed, so the views keep whatever an earlier call
        // showed.
        if (info == null || info.envelope_info == null) {
            return;
        }
        UserInfo owner = UserCache.getInstance().getUserInfo(info.envelope_info.envelope_owner_uid);
        // An owner missing from the cache leaves the icon and name as they were.
        if (owner != null) {
            ImageLoadManager.getInstant().displayHeadImageView(getContext(), ownerIcon, owner.icon, 0, false);
            ownerName.setText(IMUIHelper.getUserShowName(owner, "") + "的红包");
        }
        descView.setText(info.envelope_info.envelope_desc);

        // 自己领取的金额，以及总的领取个数和金额
        Integer myAmount = null;
        // Every taker entry counts and a null amount adds 0: for entries A 100, login user 200 and
        // B null, getCount is 3, getAmount is 300 and myAmount is 200.
        int getCount = 0;
        int getAmount = 0;
        if (info.envelope_user_get_infos != null) {
            for (EnvelopeUserGetInfo getInfo : info.envelope_user_get_infos) {
                getCount++;
                getAmount += getInfo.amount == null ? 0 : getInfo.amount;
                // If the login user appears more than once, the last entry wins; a matching entry
                // with a null amount sets myAmount to null and hides the amount rows.
                if (CommonUtil.equal(getInfo.user_id, UserCache.getInstance().getLoginUserId())) {
                    myAmount = getInfo.amount;
                }
            }
        }
        // Both branches set visibility, so calling initData again for a packet the login user did
        // not take hides the amount shown before.
        if (myAmount != null) {
            amountView.setText(TextUtils.getFloatPrice(myAmount) + "元");
            amountView.setVisibility(VISIBLE);
            saveNoticeView.setText(getSaveNotice());
            saveNoticeView.setVisibility(VISIBLE);
        } else {
            amountView.setVisibility(GONE);
            saveNoticeView.setVisibility(GONE);
        }

        // For example 2 of 5 taken, 3.00 of 10.00 yuan: "已领取2/5个，共3.00/10.00元".
        int count = info.envelope_count == null ? 0 : info.envelope_count;
        // The taken count comes from the entries actually listed, while the total count falls back
        // to 0 when envelope_count is null.
        summaryView.setText("已领取" + getCount + "/" + count + "个，共"
                + TextUtils.getFloatPrice(getAmount) + "/" + TextUtils.getFloatPrice(info.envelope_total_amount) + "元");
    }
}
