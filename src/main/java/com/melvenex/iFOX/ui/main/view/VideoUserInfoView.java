/*
 * Lays out the other party's card while a video call waits to connect: a 60dp avatar on the left
 * and, beside it, a column with the name at 18sp and a notice at 14sp. initUser fills the avatar
 * and name from a UserInfo. The notice is set on its own and can change without reloading the
 * avatar. All children are created in the three-argument constructor, which the shorter ones chain
 * to.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

/**
 * 视频通话等待接通时显示对方头像、昵称和提示，头像在左，文字在右
 */
public class VideoUserInfoView extends LinearLayout {
    private ImageView iconView;
    private TextView nameView;
    private TextView noticeView;

    public VideoUserInfoView(Context context) {
        this(context, null);
    }

    public VideoUserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        iconView = new ImageView(context);
        int iconSize = CommonUtil.dip2px(60, context);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        // Width 0 with weight 1 gives the text column whatever width the avatar and the 10dp
        // margin leave, so long names stay inside that width.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textParams.leftMargin = CommonUtil.dip2px(10, context);
        addView(textLayout, textParams);

        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textLayout.addView(nameView);

        noticeView = new TextView(context);
        noticeView.setTextColor(Color.WHITE);
        noticeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textLayout.addView(noticeView);
    }

    public void initUser(UserInfo userInfo) {
        // userInfo must not be null, since icon is read straight from it; the avatar loads through
        // the shared ImageLoadManager instance.
        ImageLoadManager.getInstant().displayHeadImageView(getContext(), iconView, userInfo.icon, 0, false);
        nameView.setText(IMUIHelper.getUserShowName(userInfo, ""));
    }

    public void setVoiceNotice(String notice) {
        noticeView.setText(notice);
    }
}
