/*
 * Shows one group's notice: its text, the name and avatar of whoever is credited with it, the last
 * update time, and either an edit button or a tips image depending on the viewer's role. initViews
 * takes the GroupInfo from the launching intent, and onViewReady builds the views and renders
 * whatever noticeGroupInfo holds at that point. showGroupNotice is the single rendering routine.
 * onAction calls it again when a group-info or user-info request succeeds, so cached data that
 * arrives later replaces the first render.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupNoticeActivity extends BaseActivity {
	/**
	 * Replaced by the UserCache copy whenever a matching group-info broadcast succeeds; the edit
	 * button passes the current value on to the editor.
	 */
	private GroupInfo noticeGroupInfo;
	private ImageView userIconView;
	private EmojiconTextView userNameView;
	private TextView timeView;
	private TextView contentView;
	private TextView editButton;

	private ImageView tipsView;
	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		// The edit button sits in the header's right slot. showGroupNotice later decides whether
		// it is visible.
		editButton = headerView.setRightText("编辑");
		editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GroupNoticeActivity.this, EditGroupNoticeActivity.class);
				// Hands over the same GroupInfo object this screen is showing, so the editor
				// starts from the currently displayed notice.
				intent.putExtra("group_info", noticeGroupInfo);
				startActivity(intent);
			}
		});
		LayoutInflater.from(this).inflate(R.layout.activity_group_notice, contentLayout);
		userIconView = (ImageView) findViewById(R.id.group_notice_user_icon);
		userNameView = (EmojiconTextView) findViewById(R.id.group_notice_user_name);
		timeView = (TextView) findViewById(R.id.group_notice_time);
		contentView = (TextView) findViewById(R.id.group_notice_content);
		tipsView = (ImageView) findViewById(R.id.group_notice_tips);
		// Must run after every findViewById above, because showGroupNotice writes into all of
		// these views.
		showGroupNotice();
	}

	@Override
	protected String getBarTitle() {
		return "群公告";
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Without the extra the activity finishes with its header hidden, and showGroupNotice
		// does nothing because it checks for null.
		noticeGroupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
		if (noticeGroupInfo == null) {
			headerHidden = true;
			finish();
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onIMServiceConnected() {

	}
	
	private void showGroupNotice() {
		if (noticeGroupInfo != null) {
			// root_uid falls back to 0 when the member list or its root_uid is absent. It serves
			// as the credited author when no editor is recorded, and as the id compared with the
			// login user for edit rights.
			int userId = (noticeGroupInfo.group_member_lists != null && noticeGroupInfo.group_member_lists.root_uid != null)
					? noticeGroupInfo.group_member_lists.root_uid : 0;
			if (noticeGroupInfo.group_notice_info != null && !TextUtils.isEmpty(noticeGroupInfo.group_notice_info.group_notice_content)) {
				contentView.setText(noticeGroupInfo.group_notice_info.group_notice_content);
				// editor_uid 0 means no recorded editor, so the notice is credited to root_uid.
				// For example, with editor_uid 0 and root_uid 42, the name and avatar come from
				// member 42; with editor_uid 7, they come from member 7.
				if (CommonUtil.equal(noticeGroupInfo.group_notice_info.editor_uid, 0)) {
					GroupMemberUserInfo groupMemberUserInfo = IMUIHelper.getGroupMemberUserInfo(noticeGroupInfo,
							userId);
					// The name and avatar are each set only when the member lookup or the cache
					// hit succeeds. On a miss the views keep their previous content until a later
					// broadcast triggers a redraw.
					if (groupMemberUserInfo != null) {
						userNameView.setText(IMUIHelper.getGroupMemberShowName(groupMemberUserInfo));
					}
					UserInfo userInfo = UserCache.getInstance().getUserInfo(userId);
					if (userInfo != null) {
						ImageLoadManager.getInstant().displayHeadImageView(activity, userIconView,
								userInfo.icon, 0,
								new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, this), 0));
					}
				} else {
					GroupMemberUserInfo groupMemberUserInfo = IMUIHelper
							.getGroupMemberUserInfo(noticeGroupInfo,
									noticeGroupInfo.group_notice_info.editor_uid);
					if (groupMemberUserInfo != null) {
						userNameView.setText(IMUIHelper.getGroupMemberShowName(groupMemberUserInfo));
					}
					UserInfo userInfo = UserCache.getInstance().getUserInfo(
							noticeGroupInfo.group_notice_info.editor_uid);
					if (userInfo != null) {
						ImageLoadManager.getInstant().displayHeadImageView(activity, userIconView,
								userInfo.icon, 0,
								new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, this), 0));
					}
				}
			} else {
				// With no notice text the screen still credits root_uid, and it blanks the content
				// so an earlier render's text does not linger.
				GroupMemberUserInfo groupMemberUserInfo = IMUIHelper.getGroupMemberUserInfo(noticeGroupInfo,
						userId);
				if (groupMemberUserInfo != null) {
					userNameView.setText(IMUIHelper.getGroupMemberShowName(groupMemberUserInfo));
				}
				UserInfo userInfo = UserCache.getInstance().getUserInfo(userId);
				if (userInfo != null) {
					ImageLoadManager.getInstant().displayHeadImageView(activity, userIconView,
							userInfo.icon, 0,
							new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, this), 0));
				}
				contentView.setText("");
			}
			
			// An update_time of 0 is treated as "never set", and timeView is left untouched in
			// that case.
			if (noticeGroupInfo.group_notice_info != null && !CommonUtil.equal(noticeGroupInfo.group_notice_info.update_time, 0)){
				timeView.setText(DateUtil.getTime4Evaluation(noticeGroupInfo.group_notice_info.update_time));
			}
			
			// Editing is offered to the root_uid user or to any uid that isInReceive finds in
			// admin_uid_list. Everyone else sees the tips image instead of the edit button.
			if (userId == UserCache.getInstance().getLoginUserId() || (noticeGroupInfo.group_member_lists != null && IMUIHelper.isInReceive(noticeGroupInfo.group_member_lists.admin_uid_list, UserCache.getInstance().getLoginUserId()))) {
				editButton.setVisibility(View.VISIBLE);
				tipsView.setVisibility(View.GONE);
			}else {
				editButton.setVisibility(View.GONE);
				tipsView.setVisibility(View.VISIBLE);
			}

		}
	}
	
	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		if (action.equals("com.aoetech.swapshop.action.get.group.info")) {
			int result = intent.getIntExtra("result_code", -1);
			if (result == 0) {
				int groupId = intent.getIntExtra("operation_id", 0);
				// Broadcasts for other groups are ignored. On a match, the cached copy replaces
				// the extra so edits saved elsewhere appear here.
				if (groupId == noticeGroupInfo.group_id) {
					noticeGroupInfo = UserCache.getInstance().getGroupInfo(noticeGroupInfo.group_id);
					showGroupNotice();
				}
			}
		} else if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
			int result = intent.getIntExtra("result_code", -1);
			if (result == 0) {
				intent.getIntExtra("user_id", 0);
				// Any successful user-info fetch redraws the screen, because the avatar and name
				// come from UserCache and may only now be available.
				showGroupNotice();
			}
		}
	}

}
