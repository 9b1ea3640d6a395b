/*
 * Builds a group chat settings panel from an inflated layout, holding switches, text rows and
 * action rows for one group. initData copies a GroupInfo into the views, turning each flag in its
 * attach info into a switch state. Switch listeners and click handlers use the groupId field,
 * which only setGroupId assigns; initData does not touch it. Each toggle sends a per-switch
 * setting code to MessageInfoManager, and row clicks open other activities or confirm dialogs.
 * Clicks do nothing until initData has stored a non-null GroupInfo.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.GroupAttachInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.ui.main.BarCodeActivity;
import com.melvenex.iFOX.ui.main.EditGroupNoticeActivity;
import com.melvenex.iFOX.ui.main.EditRemarkActivity;
import com.melvenex.iFOX.ui.main.GroupManagerActivity;
import com.melvenex.iFOX.ui.main.GroupNoticeActivity;
import com.melvenex.iFOX.ui.main.ReportActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.utils.DialogUtil;

/**
 * Settings view for one group; the host must call setGroupId and initData, since neither
 * constructor receives the group.
 */
public class RecentGroupInfoView extends RelativeLayout implements View.OnClickListener {

	/**
	 * Kept from the constructor and used to inflate the layout, start activities and show dialogs,
	 * so it must be able to start activities.
	 */
	private Context context;
	private TextView groupIdText, remarkText, groupNameText, myNameText, noticeText, noticeShowText,clearMessageText, clearAndExitText;
	private LinearLayout groupNameLayout, myInfoLayout, qrCodeLayout, noticeLayout, managerLayout,
			noticeShowLayout, messageFileLayout, reportLayout, messageRecordLayout, remarkLayout,messageSearchLayout;
	/** 消息免打扰 */
	private SwitchView muteSwitch;
	private SwitchView topSwitch;
	private SwitchView contactSwitch;
	private SwitchView screenshotNoticeSwitch;
	private SwitchView burnAfterReadingSwitch;
	private RelativeLayout burnAfterReadingLayout, screenshotNoticeLayout;
	private LinearLayout muteLayout,topLayout, contactLayout;
	private ItemSwitchViewWithNotice memberSplitSwitch;
	private ItemSwitchView gagSwitch, nicknameEditSwitch;
	/**
	 * Group id sent with every setting change and intent. It stays 0 until setGroupId is called,
	 * and it is not read from groupInfo.group_id.
	 */
	private int groupId;
	/**
	 * Last value passed to initData. When it is null, onClick ignores every tap.
	 */
	private GroupInfo groupInfo;
	/**
	 * The one- and two-argument constructors pass null attributes and style 0 down to the
	 * three-argument constructor, so initView runs exactly once whichever one inflation uses.
	 */
	public RecentGroupInfoView(Context context) {
		this(context, null);
	}

	public RecentGroupInfoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RecentGroupInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// initView needs the context field, so it is stored first.
		initView();
	}

	/**
	 * Inflates the layout into this view, looks up every child by id, and attaches this view as
	 * the click listener for each action row. Each switch gets a listener that reports its new
	 * state as 1 (on) or 0 (off).
	 */
	private void initView() {
		// Passing this as the root attaches the inflated children directly, so the findViewById
		// calls below search them.
		LayoutInflater.from(context).inflate(
				R.layout.layout_recent_message_group_info, this);
		groupNameText = (TextView) findViewById(R.id.message_group_info_name_content);
		groupNameLayout = (LinearLayout) findViewById(R.id.message_group_info_name);
		myNameText = (TextView) findViewById(R.id.message_group_info_my_info_content);
		myInfoLayout = (LinearLayout) findViewById(R.id.message_group_info_my_info);
		qrCodeLayout = (LinearLayout) findViewById(R.id.message_group_info_qr_code);
		noticeText = (TextView) findViewById(R.id.message_group_info_group_notice_content);
		noticeLayout = (LinearLayout) findViewById(R.id.message_group_info_group_notice);
		managerLayout = (LinearLayout) findViewById(R.id.message_group_info_manager);
		messageFileLayout = (LinearLayout) findViewById(R.id.message_group_info_message_file);
		topSwitch = (SwitchView) findViewById(R.id.message_group_info_set_first_status);
		topLayout = (LinearLayout) findViewById(R.id.message_group_info_set_first);

		muteSwitch = (SwitchView) findViewById(R.id.message_group_info_set_mute_status);
		muteLayout = (LinearLayout) findViewById(R.id.message_group_info_set_mute);

		contactSwitch = (SwitchView) findViewById(R.id.message_group_info_set_contact_status);
		contactLayout = (LinearLayout) findViewById(R.id.message_group_info_set_contact);
		
		burnAfterReadingSwitch = (SwitchView) findViewById(R.id.message_group_info_burn_after_reading_status);
		burnAfterReadingLayout = (RelativeLayout) findViewById(R.id.message_group_info_burn_after_reading);
		
		screenshotNoticeSwitch = (SwitchView) findViewById(R.id.message_group_info_screenshot_notice_status);
		screenshotNoticeLayout = (RelativeLayout) findViewById(R.id.message_group_info_screenshot_notice);
		
		reportLayout = (LinearLayout)findViewById(R.id.message_group_info_report);
		clearMessageText = (TextView)findViewById(R.id.clear_user_message);
		clearAndExitText = (TextView)findViewById(R.id.clear_and_exit);
		messageRecordLayout = (LinearLayout)findViewById(R.id.message_group_info_message_record);
		remarkLayout = (LinearLayout) findViewById(R.id.message_group_info_remark);
		remarkText = (TextView)findViewById(R.id.message_group_info_remark_content);
		// This row's listener is attached here, separately from the block of setOnClickListener
		// calls below. It still ends up in onClick like the others.
		messageRecordLayout.setOnClickListener(this);
		groupIdText = (TextView)findViewById(R.id.message_group_info_id_content);
		memberSplitSwitch = (ItemSwitchViewWithNotice)findViewById(R.id.message_group_info_split);
		gagSwitch = (ItemSwitchView)findViewById(R.id.message_group_info_gag);
		nicknameEditSwitch = (ItemSwitchView)findViewById(R.id.message_group_info_can_edit_nickname);
		noticeShowLayout = (LinearLayout)findViewById(R.id.message_group_info_group_notice_show);
		noticeShowText = (TextView)findViewById(R.id.message_group_info_group_notice_content_show);
		messageSearchLayout = (LinearLayout)findViewById(R.id.message_group_info_message_search);
		groupNameLayout.setOnClickListener(this);
		myInfoLayout.setOnClickListener(this);
		qrCodeLayout.setOnClickListener(this);
		noticeLayout.setOnClickListener(this);
		noticeShowLayout.setOnClickListener(this);
		managerLayout.setOnClickListener(this);
		messageFileLayout.setOnClickListener(this);
		reportLayout.setOnClickListener(this);
		clearMessageText.setOnClickListener(this);
		clearAndExitText.setOnClickListener(this);
		messageSearchLayout.setOnClickListener(this);
		remarkLayout.setOnClickListener(this);
		// Every listener calls userOperationSettingItem with first argument 2 and the groupId read
		// at toggle time. A toggle made before setGroupId therefore carries id 0.
		topSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void toggleToOn() {
				// Code 1004 pairs with group_top, which initData reads to set this switch.
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId,1004,1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId,1004,0);
			}
		});

		muteSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

			@Override
			public void toggleToOn() {
				// Code 1005 pairs with group_msg_mute in initData.
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId,1005,1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId,1005,0);
			}
		});
		contactSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

			@Override
			public void toggleToOn() {
				// Code 1006 pairs with group_save_in_grouplist in initData.
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId,1006,1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId,1006,0);
			}
		});
		burnAfterReadingSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

			@Override
			public void toggleToOn() {
				// Code 1001 pairs with group_destory_readed in initData.
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId,1001,1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId,1001,0);
			}
		});
		screenshotNoticeSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

			@Override
			public void toggleToOn() {
				// Code 1003 pairs with group_screen_shot_notify in initData.
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId,1003,1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId,1003,0);
			}
		});
		// These three item views expose setOnSwitchStateChangedListener instead of
		// setOnStateChangedListener, but they take the same listener interface.
		memberSplitSwitch.setOnSwitchStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void toggleToOn() {
				// Code 1007 pairs with group_member_split in initData.
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId, 1007,1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId, 1007,0);
			}
		});
		gagSwitch.setOnSwitchStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void toggleToOn() {
				// Code 1008 pairs with group_msg_gag in initData.
				MessageInfoManager.getInstant().userOperationSettingItem(2,
						groupId, 1008, 1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId, 1008,0);
			}
		});
		nicknameEditSwitch.setOnSwitchStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void toggleToOn() {
				// Code 1009 pairs with group_unable_edit_nickname. Turning it on also makes the
				// my-info row show a toast instead of the editor, once initData runs again with
				// the updated flag.
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId, 1009,1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(2,groupId, 1009,0);
			}
		});
	}

	/**
	 * Stores groupInfo and refreshes every displayed value from it. A null argument leaves the
	 * views as they were but still clears the stored group, which disables onClick. Any exception
	 * is caught and printed, so a failure partway through leaves the earlier views updated and the
	 * later ones stale.
	 */
	public void initData(GroupInfo groupInfo) {
		try {
			this.groupInfo = groupInfo;
			if (this.groupInfo != null) {
				// Empty string is passed as the second argument to getGroupShowName.
				groupNameText.setText(IMUIHelper.getGroupShowName(this.groupInfo, ""));
				groupIdText.setText(groupInfo.group_id
						+ "");
				// Finds the logged-in user's own member entry to fill the "my name" row.
				GroupMemberUserInfo groupMemberUserInfo = IMUIHelper.getGroupMemberUserInfo(
						groupInfo,
						UserCache.getInstance().getLoginUserId());
				if (groupMemberUserInfo != null && !TextUtils.isEmpty(groupMemberUserInfo.remark_name)) {
					// Provisional value; it is overwritten a few steps later when the member entry
					// is found again.
					myNameText.setText(groupMemberUserInfo.remark_name);
				} else {
					myNameText.setText("");
				}
				// A non-empty notice shows the read-only notice row and hides the empty-notice
				// row. An empty or missing notice does the reverse.
				if(groupInfo.group_notice_info != null && !TextUtils.isEmpty(groupInfo.group_notice_info.group_notice_content)){
					noticeShowText.setText(groupInfo.group_notice_info.group_notice_content);
					noticeShowLayout.setVisibility(VISIBLE);
					noticeLayout.setVisibility(GONE);
				}else{
					noticeText.setText("");
					noticeShowLayout.setVisibility(GONE);
					noticeLayout.setVisibility(VISIBLE);
				}
				// Each flag below counts as on only when CommonUtil.equal reports it equal to 1.
				// Any other value, or missing attach info, turns the switch off, so the switches
				// are always reset and never keep old state.
				GroupAttachInfo group_attach_info = groupInfo.group_attach_info;
				if(group_attach_info != null && CommonUtil.equal(group_attach_info.group_destory_readed, 1)){
					burnAfterReadingSwitch.setState(true);
				}else{
					burnAfterReadingSwitch.setState(false);
				}
				// Repeats the same lookup. When a member is found, its display name replaces the
				// remark name set above. When none is found, the row keeps the empty text from the
				// first block.
				GroupMemberUserInfo groupMemberUserInfo2 = IMUIHelper
						.getGroupMemberUserInfo(groupInfo,
								UserCache.getInstance().getLoginUserId());
				if (groupMemberUserInfo2 != null) {
					myNameText.setText(IMUIHelper
							.getGroupMemberShowName(groupMemberUserInfo2));
				}
				if (group_attach_info != null && CommonUtil.equal(group_attach_info.group_top, 1)) {
					topSwitch.setState(true);
				} else {
					topSwitch.setState(false);
				}
				if (group_attach_info != null && CommonUtil.equal(group_attach_info.group_msg_mute, 1)) {
					muteSwitch.setState(true);
				} else {
					muteSwitch.setState(false);
				}
				if (group_attach_info != null && CommonUtil.equal(group_attach_info.group_save_in_grouplist, 1)) {
					contactSwitch.setState(true);
				} else {
					contactSwitch.setState(false);
				}
				if (group_attach_info != null && CommonUtil.equal(group_attach_info.group_screen_shot_notify, 1)) {
					screenshotNoticeSwitch.setState(true);
				} else {
					screenshotNoticeSwitch.setState(false);
				}
				if (group_attach_info != null && CommonUtil.equal(group_attach_info.group_member_split, 1)) {
					memberSplitSwitch.setSwitchStatus(true);
				} else {
					memberSplitSwitch.setSwitchStatus(false);
				}
				if (group_attach_info != null && CommonUtil.equal(group_attach_info.group_msg_gag, 1)) {
					gagSwitch.setSwitchStatus(true);
				} else {
					gagSwitch.setSwitchStatus(false);
				}
				if (group_attach_info != null && CommonUtil.equal(group_attach_info.group_unable_edit_nickname, 1)) {
					nicknameEditSwitch.setSwitchStatus(true);
				} else {
					nicknameEditSwitch.setSwitchStatus(false);
				}
				// The manager row is visible only when root_uid equals the logged-in user id.
				if(this.groupInfo.group_member_lists != null && CommonUtil.equal(this.groupInfo.group_member_lists.root_uid, UserCache.getInstance().getLoginUserId())){
					managerLayout.setVisibility(VISIBLE);
				}else{
					managerLayout.setVisibility(GONE);
				}
				// The group remark text comes from attach info and is cleared when missing or
				// empty.
				if(this.groupInfo.group_attach_info != null && !TextUtils.isEmpty(this.groupInfo.group_attach_info.group_remark_name)){
					remarkText.setText(this.groupInfo.group_attach_info.group_remark_name);
				}else{
					remarkText.setText("");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chooses an action by the id of the tapped view. Intents carry groupId (the field), while the
	 * notice screens and exit receive the whole groupInfo.
	 */
	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (groupInfo != null) {
			// remark_type tells EditRemarkActivity which text to edit: 3 for the group name row, 2
			// for the user's own name, 4 for the group remark.
			if (i == R.id.message_group_info_name) {
				Intent intent = new Intent(context, EditRemarkActivity.class);
				intent.putExtra("remark_type", 3);
				intent.putExtra("remark_id", groupId);
				context.startActivity(intent);
			} else if (R.id.message_group_info_my_info == i) {
				// When group_unable_edit_nickname is 1, a toast is shown and the editor is not
				// opened.
				if(groupInfo != null && groupInfo.group_attach_info != null && CommonUtil.equal(groupInfo.group_attach_info.group_unable_edit_nickname, 1)){
					IMUIHelper.showToast(context, "该群禁止修改昵称");
				}else{
					Intent intent = new Intent(context, EditRemarkActivity.class);
					intent.putExtra("remark_type", 2);
					intent.putExtra("remark_id", groupId);
					context.startActivity(intent);
				}
			} 
			else if (R.id.message_group_info_remark == i) {
				Intent intent = new Intent(context, EditRemarkActivity.class);
				intent.putExtra("remark_type", 4);
				intent.putExtra("remark_id", groupId);
				context.startActivity(intent);
			}  else if (R.id.message_group_info_qr_code == i) {
				// contact_type 1 is sent together with the group id as session_id.
				Intent intent = new Intent(context, BarCodeActivity.class);
				intent.putExtra("contact_type", 1);
				intent.putExtra("session_id", groupId);
				context.startActivity(intent);
			} else if (R.id.message_group_info_group_notice == i
					|| R.id.message_group_info_group_notice_show == i) {
				// Both notice rows share one handler. An existing notice opens the viewer for any
				// role. With no notice, only roles 1 and 2 open the editor; any other role sees an
				// alert dialog.
				int group_role = IMUIHelper.getGroupRole(groupInfo);
					if(groupInfo.group_notice_info != null && !TextUtils.isEmpty(groupInfo.group_notice_info.group_notice_content)){
						Intent intent = new Intent(context, GroupNoticeActivity.class);
						intent.putExtra("group_info", groupInfo);
						context.startActivity(intent);
					}else{
						if(group_role == 1 || group_role == 2){
							Intent intent = new Intent(context, EditGroupNoticeActivity.class);
							intent.putExtra("group_info", groupInfo);
							context.startActivity(intent);
						}else{
							DialogUtil.getInstance().showOnChooseAlertDialog(context, "只有群主能够修改群公告", "确定", null);
						}
					}
			} else if (R.id.message_group_info_manager == i) {
				Intent intent = new Intent(context, GroupManagerActivity.class);
				intent.putExtra("group_id", groupId);
				context.startActivity(intent);
			} else if (R.id.message_group_info_message_file == i) {
				// IMUIHelper.getMessageFile gets type 1 with the group id. The search and record
				// rows below pass the same pair.
				IMUIHelper.getMessageFile(context, 1, groupId);
			} else if(R.id.message_group_info_report == i){
				Intent intent = new Intent(context, ReportActivity.class);
				// report_type 2 with report_id carrying the group id.
				intent.putExtra("report_type", 2);
				intent.putExtra("report_id", groupId);
				context.startActivity(intent);
			} else if(R.id.clear_user_message == i){
				// After the user confirms, message history is removed through a RecentContact
				// built from groupId with contact type 1.
				DialogUtil.getInstance().showHasTitleAlertDialog(context, "", "你确定要清空该聊天记录", "确定", "取消", new DialogUtil.ConfirmCallBack() {
					@Override
					public void confirmCallback(Object obj) {
						RecentContact recentContact = new RecentContact();
						recentContact.setContactId(groupId);
						recentContact.setRecentContactType(1);
						MessageCache.getInstant().removeMessageInfo(recentContact);
					}
				});
			} else if(R.id.clear_and_exit == i){
				// After the user confirms, the recent-contact entry is removed first, then
				// operationGroup is called with operation type 3 and the stored groupInfo.
				DialogUtil.getInstance().showHasTitleAlertDialog(context, "", "你确定要退出该聊天", "确定", "取消", new DialogUtil.ConfirmCallBack() {
					@Override
					public void confirmCallback(Object obj) {
						RecentContact recentContact = new RecentContact();
						recentContact.setContactId(groupId);
						recentContact.setRecentContactType(1);
						MessageCache.getInstant().removeRecentContact(recentContact);
						int operation_type = 3;
						MessageInfoManager.getInstant().operationGroup(operation_type,0, groupInfo);
					}
				});
			} else if(R.id.message_group_info_message_search == i){
				IMUIHelper.getMessageSearch(context, 1, groupId);
			} else if(R.id.message_group_info_message_record == i){
				IMUIHelper.getMessageRecord(context, 1, groupId);
			}
		}
	}

	/**
	 * Must be called before the user interacts, because every listener and intent reads this field
	 * at the moment it fires.
	 */
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

}
