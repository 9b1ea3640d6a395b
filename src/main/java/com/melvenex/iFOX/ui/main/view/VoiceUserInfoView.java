/*
 * Shows who is on a voice call as a centred column: a 90dp avatar, the name at 20sp 15dp below it,
 * and a notice at 14sp 10dp below that. initUser fills the avatar and name from a UserInfo.
 * setVoiceNotice changes only the notice, so the notice can be updated during the call without
 * reloading the avatar. Creation in code and from XML go through the same three-argument
 * constructor.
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
 * 语音通话时居中显示对方头像、昵称和通话提示
 */
public class VoiceUserInfoView extends LinearLayout {
    private ImageView iconView;
    private TextView nameView;
    private TextView noticeView;

    public VoiceUserInfoView(Context context) {
        this(context, null);
    }

    public VoiceUserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        iconView = new ImageView(context);
        int iconSize = CommonUtil.dip2px(90, context);
        // A fixed size keeps the avatar's space the same before and after its image loads.
        addView(iconView, new LayoutParams(iconSize, iconSize));

        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = CommonUtil.dip2px(15, context);
        addView(nameView, nameParams);

        noticeView = new TextView(context);
        noticeView.setTextColor(Color.WHITE);
        noticeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams noticeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        noticeParams.topMargin = CommonUtil.dip2px(10, context);
        addView(noticeView, noticeParams);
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
