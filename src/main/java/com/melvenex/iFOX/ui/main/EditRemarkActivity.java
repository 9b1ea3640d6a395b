/*
 * Edits one text value, chosen by the remark_type extra, for the user or group whose id comes in
 * remark_id. Type 0 is the login user's nickname, 1 a friend's remark, 2 the login user's own
 * remark inside a group, 3 a group's name and 4 a group's remark. showCurrentRemark sets the title
 * and fills the field from UserCache. A tap on the header's done button builds an updated copy of
 * the cached record and passes it to MessageInfoManager. onAction handles the result broadcasts,
 * finishing on success and otherwise showing a toast.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.GroupAttachInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberListInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.ItemSettingInfo;
import com.melvenex.iFOX.protobuf.UserAttachInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.widget.emoji.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 备注
 */

public class EditRemarkActivity extends BaseActivity {

	/**
	 * Both default to 0 when the extras are absent, which selects nickname editing for id 0.
	 */
	private int remarkType, remarkId;

	@Override
	protected void initViews() {
		super.initViews();
		remarkType = getIntent().getIntExtra("remark_type", 0);
		remarkId = getIntent().getIntExtra("remark_id", 0);
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {

		// The done button keeps one fixed colour and stays active even when the field is empty, so
		// an empty value is sent as it is.
		headerView.setRightText("完成").setTextColor(IMUIHelper.getColor(this, R.color.index_bar_bg));
		headerView.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In every type, the value is read from remarkEdit at the moment of the tap. For
				// types 1 to 4, a user or group missing from the cache turns the tap into a no-op.
				if (remarkType == 1) {
					UserInfo userInfo = UserCache.getInstance().getUserInfo(remarkId);
					if (userInfo == null) {
						return;
					}
					UserAttachInfo userAttachInfo = userInfo.user_attach_info;
					// A user with no attach info gets an empty one so that the remark can still be
					// set; any other attach fields come across from the cached copy.
					if(userAttachInfo == null){
						userAttachInfo = new UserAttachInfo.Builder().build();
					}
					UserAttachInfo attachInfo = userAttachInfo.newBuilder().remark_name(remarkEdit.getText().toString()).build();
					userInfo = userInfo.newBuilder().user_attach_info(attachInfo).build();
					MessageInfoManager.getInstant().operationFriendShip(11, 0, userInfo);
				} else if (remarkType == 2) {
					GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(remarkId);
					if(groupInfo != null){
						// Only the login user's own member entry is looked up; when it is absent,
						// the screen reports failure and closes instead of sending.
						GroupMemberUserInfo groupMemberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, UserCache.getInstance().getLoginUserId());
						if (groupMemberUserInfo != null) {
							GroupMemberUserInfo memberUserInfo = groupMemberUserInfo.newBuilder().remark_name(remarkEdit.getText().toString()).build();
							// The request carries a member list that holds only this one edited
							// entry, not the group's full member list.
							List<GroupMemberUserInfo> memberUserInfos = new ArrayList<>();
							memberUserInfos.add(memberUserInfo);
							GroupMemberListInfo memberListInfo = new GroupMemberListInfo.Builder().member_user_infos(memberUserInfos).build();
							GroupInfo memberListGroupInfo = groupInfo.newBuilder().group_member_lists(memberListInfo).build();
							MessageInfoManager.getInstant().operationGroup(14, 0, memberListGroupInfo);
						} else {
							IMUIHelper.showToast(activity, "设置失败");
							finish();
						}
					}
				} else if (remarkType == 3) {
					GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(remarkId);
					if(groupInfo != null){
						GroupInfo modifyInfo = groupInfo.newBuilder().group_name(remarkEdit.getText().toString()).build();
						MessageInfoManager.getInstant().operationGroup(11, 0, modifyInfo);
					}
				} else if (remarkType == 0) {
					// The nickname is sent as a generic setting item numbered 2 rather than as an
					// updated user record.
					ItemSettingInfo itemSettingInfo = new ItemSettingInfo.Builder()
							.item_no(2)
							.item_value(remarkEdit.getText().toString())
							.build();
					MessageInfoManager.getInstant().uploadUserInfoChange(itemSettingInfo);
				}else if (remarkType == 4) {
					GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(remarkId);
					if(groupInfo != null) {
						// The group's existing attach info is copied, with only the remark name
						// replaced; a group cached without one starts from an empty one.
						GroupInfo modifyInfo = groupInfo.newBuilder()
								.group_attach_info((groupInfo.group_attach_info != null ? groupInfo.group_attach_info.newBuilder() : new GroupAttachInfo.Builder())
										.group_remark_name(remarkEdit.getText().toString()).build()).build();
						MessageInfoManager.getInstant().operationGroup(15, 0, modifyInfo);
					}
				}
			}
		});
		LayoutInflater.from(this).inflate(R.layout.activity_edit_remark, contentLayout);

		titleView = (TextView) findViewById(R.id.edit_remark_title);
		remarkEdit = (EmojiconEditText) findViewById(R.id.remark_content);
		clearButton = (ImageView) findViewById(R.id.remark_clear);
		clearButton.setOnClickListener(this);
		showCurrentRemark();
	}

	@Override
	protected String getBarTitle() {
		return "备注";
	}

	/**
	 * Sets the header title and prefills the field from the cache for the
	 * current remarkType. Any unsaved edit is overwritten.
	 */
	private void showCurrentRemark() {
		if (remarkType == 1) {
			headerView.setTitle("设置用户备注");
			UserInfo userInfo = UserCache.getInstance().getUserInfo(remarkId);
			remarkEdit.setText(IMUIHelper.getUserShowName(userInfo, remarkId + ""));
		} else if (remarkType == 2) {
			headerView.setTitle("设置我的群备注");
			GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(remarkId);
			if(groupInfo != null){
				GroupMemberUserInfo groupMemberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, UserCache.getInstance().getLoginUserId());
				remarkEdit.setText(IMUIHelper.getGroupMemberShowName(groupMemberUserInfo));
			}
		} else if (remarkType == 3) {
			headerView.setTitle("设置群名称");
			GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(remarkId);
			if(groupInfo != null){
				remarkEdit.setText(groupInfo.group_name);
			}
		} else if (remarkType == 4) {
			headerView.setTitle("设置群备注");
			GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(remarkId);
			if(groupInfo != null){
				remarkEdit.setText(IMUIHelper.getGroupShowName(groupInfo, ""));
			}
		} else if (remarkType == 0) {
			headerView.setTitle("设置昵称");
			if(UserCache.getInstance().getLoginUserInfo() != null) {
				remarkEdit.setText(UserCache.getInstance().getLoginUserInfo().user_info.nickname);
			}
		}
		// Puts the cursor after the prefilled text; when nothing was prefilled, the length is 0
		// and the cursor sits at the start.
		remarkEdit.setSelection(remarkEdit.getText().toString().length());
	}


	private TextView titleView;
	private EmojiconEditText remarkEdit;
	private ImageView clearButton;

	@Override
	public void onClick(View v) {
		// The activity itself is the clear button's listener, as set in onViewReady; after
		// clearing, the done button can still submit the empty value.
		if(v.getId() == R.id.remark_clear){
			remarkEdit.setText("");
		}
	}

	@Override
	public void onIMServiceConnected() {

	}

	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		// Each branch answers one submit path: friendship for type 1, group operation for types 2
		// to 4, and user-info change for type 0.
		if(action.equals("com.aoetech.swapshop.action.operation.friendship")) {
			int resultCode = intent.getIntExtra("result_code", -1);
			dismissDialog();
			if(resultCode == 0){
				// On success the user's details are requested again so the cache gets the new
				// remark; that reply arrives as the get-user-info broadcast handled below.
				MessageInfoManager.getInstant().getUserDetailByProto(remarkId);
				finish();
			} else if (resultCode < 0) {
				IMUIHelper.showToast(this, "修改超时" + getString(R.string.time_out));
			} else {
				IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
			}
		} else if (action.equals("com.aoetech.swapshop.action.operation.group")) {
			dismissDialog();
			int resultCode = intent.getIntExtra("result_code", -1);
			if(resultCode == 0){
				finish();
			} else if (resultCode < 0) {
				IMUIHelper.showToast(this, "修改超时" + getString(R.string.time_out));
			} else {
				IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
			}
		} else if (action.equals("com.aoetech.swapshop.action.change.user.info")) {
			dismissDialog();
			int resultCode = intent.getIntExtra("result_code", -1);
			if(resultCode == 0){
				finish();
			} else if (resultCode == -2) {
				IMUIHelper.jumpToLogin(this);
				finish();
			} else if(resultCode < 0){
				IMUIHelper.showToast(this, "修改昵称" + getString(R.string.time_out));
			} else {
				String errorString = intent.getStringExtra("result_string");
				// A positive code without result_string falls back to a generic unknown-error
				// toast.
				if (errorString != null) {
					IMUIHelper.showToast(this, errorString);
				} else {
					IMUIHelper.showToast(this, "未知错误");
				}
			}
		} else if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
			int resultCode = intent.getIntExtra("result_code", -1);
			// Only a successful fetch refills the field; this broadcast neither dismisses the
			// dialog nor closes the screen.
			if (resultCode == 0) {
				showCurrentRemark();
			}
		}
	}
}
