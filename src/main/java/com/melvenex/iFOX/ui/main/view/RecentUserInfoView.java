/*
 * Shows the settings panel for a one-to-one conversation: it inflates a fixed layout, wires each
 * row to a handler, and later mirrors stored settings onto the switches. Toggling any of the four
 * switches calls MessageInfoManager.userOperationSettingItem with 1, the current uid, a code fixed
 * for that switch, and 1 for on or 0 for off. The file, record and search rows pass the uid to
 * IMUIHelper, and the report row starts ReportActivity. Callers must call setUid before any row is
 * used, and initData to load the switch states; clearing history also needs initData to have
 * stored non-null details.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.UserAttachInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.ui.main.ReportActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.utils.DialogUtil;

public class RecentUserInfoView extends LinearLayout {

	private SwitchView firstStatusSwitch;
	private LinearLayout firstSetLayout,fileLayout,recordLayout,searchLayout;
	private SwitchView muteStatusSwitch ;
	private LinearLayout  muteLayout;
	private SwitchView burnAfterReadingSwitch;
	private RelativeLayout burnAfterReadingLayout;
	private TextView clearMessageView;
	private ItemSwitchViewWithNotice screenShotNoticeView;
	private View reportView;

	/**
	 * Every click and toggle handler reads this when the event fires, not when it is wired, so
	 * setUid may run after initView; until it does, the value is 0.
	 */
	private int uid;

	/**
	 * Only initData sets this, and only to a non-null value; while it is still null, confirming
	 * the clear-history dialog does nothing.
	 */
	private UserDetailInfo userDetailInfo;
	private Context context;

	public RecentUserInfoView(Context context) {
		this(context, null);
	}

	public RecentUserInfoView(Context context,
			@Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RecentUserInfoView(Context context,
			@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	/**
	 * Runs once from the three-argument constructor, which the other two delegate to, so all rows
	 * are bound before any setter can be called.
	 */
	private void initView() {
		LayoutInflater.from(context).inflate(
				R.layout.layout_recent_message_user_info, this);

		firstStatusSwitch = (SwitchView) findViewById(R.id.message_user_info_set_first_status);
		firstSetLayout = (LinearLayout) findViewById(R.id.message_user_info_set_first);
		muteStatusSwitch = (SwitchView) findViewById(R.id.message_user_info_set_mute_status);
		muteLayout = (LinearLayout) findViewById(R.id.message_user_info_set_mute);
		burnAfterReadingSwitch = (SwitchView) findViewById(R.id.message_user_info_burn_after_reading_status);
		burnAfterReadingLayout = (RelativeLayout)findViewById(R.id.message_user_info_burn_after_reading);
		clearMessageView = (TextView) findViewById(R.id.clear_user_message);
		screenShotNoticeView = (ItemSwitchViewWithNotice) findViewById(R.id.message_user_screen_shot_notice);
		fileLayout = (LinearLayout)findViewById(R.id.message_user_info_message_file);
		fileLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The file, record and search rows all pass 0 as the second argument beside the
				// uid, the same 0 the clear-history path stores as the contact type.
				IMUIHelper.getMessageFile(context, 0, uid);
			}
		});
		recordLayout = (LinearLayout)findViewById(R.id.message_user_info_message_record);
		recordLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IMUIHelper.getMessageRecord(context, 0, uid);
			}
		});
		// Each switch sends the same code for on and off and differs only in the last value, so
		// for uid 42 turning this one on sends (1, 42, 1004, 1) and turning it off sends (1, 42,
		// 1004, 0).
		firstStatusSwitch.setOnStateChangedListener(new SwitchView. OnStateChangedListener(){
			@Override
			public void toggleToOn() {
				MessageInfoManager.getInstant().userOperationSettingItem(1, uid, 1004, 1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(1, uid, 1004, 0);
			}
		});

		muteStatusSwitch.setOnStateChangedListener(new SwitchView. OnStateChangedListener(){
			@Override
			public void toggleToOn() {
				MessageInfoManager.getInstant().userOperationSettingItem(1, uid, 1005, 1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(1, uid, 1005, 0);
			}
		});

		burnAfterReadingSwitch.setOnStateChangedListener(new SwitchView. OnStateChangedListener(){
			@Override
			public void toggleToOn() {
				MessageInfoManager.getInstant().userOperationSettingItem(1, uid, 1001, 1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(1, uid, 1001, 0);
			}
		});

		// The screenshot-notice row is a compound view, so its switch listener is attached through
		// the row's own setter rather than on a SwitchView directly.
		screenShotNoticeView.setOnSwitchStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void toggleToOn() {
				MessageInfoManager.getInstant().userOperationSettingItem(1, uid,
							1003, 1);
			}

			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(1, uid,
							1003, 0);
			}
		});

		searchLayout=(LinearLayout)findViewById(R.id.message_user_info_message_search);
		searchLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IMUIHelper.getMessageSearch(context, 0, uid);
			}
		});

		clearMessageView.setOnClickListener( new View.OnClickListener() {
              @Override
              public void onClick(View v) {
				// The dialog has an empty title, a prompt asking the user to confirm clearing this
				// chat, and confirm and cancel labels; cancelling runs nothing.
				DialogUtil.getInstance().showHasTitleAlertDialog(
						context, "",
						"你确定要清空该聊天记录",
						"确定",
						"取消",
						new DialogUtil.ConfirmCallBack() {
							@Override
							public void confirmCallback(Object data) {
								// Builds a RecentContact holding only the key fields (id = uid,
								// type 0) so the cache can find the entry to remove; no message
								// data is needed.
								if(userDetailInfo != null) {
									RecentContact recentContact = new RecentContact();
									recentContact.setContactId(uid);
									recentContact.setRecentContactType(0);
									MessageCache.getInstant().removeMessageInfo(recentContact);
								}
							}
						});
              }
		});

		reportView = findViewById(R.id.message_group_info_report);
		reportView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ReportActivity.class);
				// ReportActivity receives report type 1 and the uid as the id of what is being
				// reported.
				intent.putExtra("report_type", 1);
				intent.putExtra("report_id", uid);
				context.startActivity(intent);
			}
		});
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	/**
	 * A null argument returns early and leaves both the stored details and every switch unchanged,
	 * so the states shown earlier stay visible.
	 */
	public void initData(UserDetailInfo userDetailInfo) {
		if(userDetailInfo == null) {
			return;
		}
		this.userDetailInfo = userDetailInfo;

		UserAttachInfo userAttachInfo = userDetailInfo.user_info.user_attach_info;
		// Burn-after-reading turns on for any non-zero destory_readed, while the msg_top, msg_mute
		// and msg_screen_shot_notify checks below need exactly 1. For example, a value of 2 turns
		// this switch on but would leave the others off. A null attach info turns all four
		// switches off.
		if(userAttachInfo != null && !CommonUtil.equal(userAttachInfo.destory_readed, 0)) {
			burnAfterReadingSwitch.setState(true);
		} else {
			burnAfterReadingSwitch.setState(false);
		}
		if(userAttachInfo !=null &&CommonUtil.equal(userAttachInfo.msg_top,1)){
			firstStatusSwitch.setState(true);
		}else{
			firstStatusSwitch.setState(false);
		}
		if(userAttachInfo !=null &&CommonUtil.equal(userAttachInfo.msg_mute,1)){
			muteStatusSwitch.setState(true);
		}else{
			muteStatusSwitch.setState(false);
		}

		if(userAttachInfo != null && CommonUtil.equal(userAttachInfo.msg_screen_shot_notify, 1)) {
			screenShotNoticeView.setSwitchStatus(true);
		} else {
			screenShotNoticeView.setSwitchStatus(false);
		}
	}
}
