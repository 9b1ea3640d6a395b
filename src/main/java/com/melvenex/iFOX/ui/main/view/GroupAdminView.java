/*
 * Shows one group member as an icon and a display name, with a delete icon that appears only
 * outside show mode. Callers first set the mode and the member, then call initData, which reads
 * both. The setters alone change nothing on screen.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

/**
 * 群成员布局
 */
public class GroupAdminView extends LinearLayout {
    public static final int GROUP_TYPE_SHOW = 1;    //显示群
    public static final int GROUP_TYPE_EDIT = 2;    //编辑群
    /**
     * Defaults to show mode. Any value other than GROUP_TYPE_SHOW, not only GROUP_TYPE_EDIT, makes
     * initData show the delete icon.
     */
    private int type = GROUP_TYPE_SHOW;
    private Context context;
    private ImageView memberIconView;
    private EmojiconTextView memberNameView;
    private ImageView deleteIconView;

    private GroupMemberUserInfo groupMemberUserInfo;

    /**
     * The other two constructors delegate here, so inflation and view lookup happen once per
     * instance.
     */
    public GroupAdminView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public GroupAdminView(Context context) {
        this(context, null);
    }

    public GroupAdminView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_group_admin, this);
        memberIconView = (ImageView)findViewById(R.id.group_member_icon);
        memberNameView = (EmojiconTextView)findViewById(R.id.group_member_name);
        deleteIconView = (ImageView)findViewById(R.id.group_admin_delete);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGroupMemberUserInfo(GroupMemberUserInfo groupMemberUserInfo) {
        this.groupMemberUserInfo = groupMemberUserInfo;
    }

    /**
     * Does nothing while no member is set. The avatar is loaded only when UserCache knows the
     * member_uid, with placeholder resource 0; otherwise the icon keeps its previous image.
     * Calling initData again after setType refreshes the delete icon's visibility.
     */
    public void initData() {
        if (groupMemberUserInfo != null) {
            memberNameView.setText(IMUIHelper.getGroupMemberShowName(groupMemberUserInfo));
            UserInfo userInfo = UserCache.getInstance().getUserInfo(groupMemberUserInfo.member_uid);
            if (userInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(context, memberIconView, userInfo.icon, 0, false);
            }

            if (type == GROUP_TYPE_SHOW) {
                deleteIconView.setVisibility(View.GONE);
            } else {
                deleteIconView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The delete icon is found at construction, so this can be called before or after initData.
     */
    public void setGroupAdminDeleteClickListener(View.OnClickListener onClickListener) {
        deleteIconView.setOnClickListener(onClickListener);
    }
}
