/*
 * Runs the chat screen for one conversation, either one-to-one or group as given by the contact
 * type of recentContact. initViews resolves the contact from the intent, then onViewReady builds
 * the views and handlers and loads messages from the in-memory MessageCache or, failing that, from
 * the UserDbManager database. Outgoing text, image, voice, file and location messages are built as
 * MessagesInfo, stored through saveMessage into the database, cache and adapter, then handed to
 * MessageInfoManager. Service broadcasts arrive in onAction and update the adapter. Three handlers
 * split the work: messageHandler for adapter and task events, handler for UI, recording and
 * paging, and sensorHandler for switching audio output from the proximity and motion sensors.
 */
package com.melvenex.iFOX.ui.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.bumptech.glide.Glide;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.audio.AudioPlayer;
import com.melvenex.iFOX.audio.AudioRecordManager;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.CloseListener;
import com.melvenex.iFOX.clicklistener.OnEditTextUtilJumpListener;
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.core.task.DealPicTask;
import com.melvenex.iFOX.core.thread.ThreadPoolManager;
import com.melvenex.iFOX.entity.ImageInfo;
import com.melvenex.iFOX.entity.MessageOperationInfo;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.FileInfo;
import com.melvenex.iFOX.protobuf.GpsMsgInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.ImageMsgInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.protobuf.VoiceMsgInfo;
import com.melvenex.iFOX.ui.main.adapter.MessageAdapter;
import com.melvenex.iFOX.ui.main.adapter.MessageOperationAdapter;
import com.melvenex.iFOX.ui.main.popwindow.BurnAfterReadMessagePopupWindow;
import com.melvenex.iFOX.ui.main.popwindow.CallTypePopupWindow;
import com.melvenex.iFOX.ui.main.popwindow.OpenAliRedPacketPopupWindow;
import com.melvenex.iFOX.ui.main.popwindow.OpenEnvelopePopupWindow;
import com.melvenex.iFOX.ui.main.popwindow.OperationListPopupWindow;
import com.melvenex.iFOX.ui.main.view.WithAtEmojiconEditText;
import com.melvenex.iFOX.ui.main.view.emoji.EmojiconGridFragment;
import com.melvenex.iFOX.ui.main.view.emoji.EmojiconsFragment;
import com.melvenex.iFOX.ui.main.view.emoji.EmojiconsViewPagerFragment;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.ui.photoselector.ui.PhotoSelectorActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.ui.utils.MediaContentObserver;
import com.melvenex.iFOX.ui.utils.MessageHelper;
import com.melvenex.iFOX.ui.utils.SoftKeyInputHidWidget;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.widget.emoji.util.Emojicon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for nearly everything on the screen (sensors, clicks, touches, emoji grid,
 * pull-to-refresh, text changes), so onClick and onTouch branch on the view id to tell the sources
 * apart.
 */
public class MessageActivity extends BaseActivity implements SensorEventListener, View.OnClickListener, View.OnTouchListener,
		EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener, OnRefreshListener, TextWatcher {

	/**
	 * Page size for history loading. The first load asks for PAGE_SIZE + unreadCount messages, so
	 * with 7 unread it requests 27; each pull-to-refresh asks for PAGE_SIZE older messages.
	 */
	private static final int PAGE_SIZE = 20;

	/**
	 * messageHandler is given to MessageAdapter, DealPicTask and the burn-after-read popup, so
	 * they report back through its what codes; sensorHandler receives only the sensor codes 1000
	 * to 1002 sent from onSensorChanged.
	 */
	private Handler  messageHandler = null, sensorHandler = null;
	private RecyclerView mMessageRecycler = null;
	private SmartRefreshLayout mRefreshLayout = null;
	private WithAtEmojiconEditText inputEdit = null;
	private Button recordVoiceBtn = null;
	private ImageView showKeyboardBtn = null;
	private ImageView sendBtn = null;
	private ImageView volumeImage = null;
	private View bottomLayout = null;
	private LinearLayout volumeBackground = null;
	private MessageAdapter mMessageAdapter = null;
	private InputMethodManager inputMethodManager4 = null;
	private Dialog alertDialog = null;
	/**
	 * These sensor fields are static, so every instance of this activity shares them and each call
	 * to initSensors overwrites them.
	 */
	private static SensorManager sensorManager = null;
	private static Sensor proximitySensor = null;
	private static Sensor accelerometerSensor = null;

	/**
	 * Sequence number taken from the msg_seq_num extra. 0 opens the conversation at its latest
	 * messages; any other value makes reloadSession load around that message and scroll to it.
	 */
	private long startSeqNo;

	private RecentContact recentContact;

	protected float touchStartX;
	/**
	 * touchDownY is recorded on press and touchCurrentY on move and release; their difference
	 * decides whether a swipe up cancels the recording.
	 */
	protected float touchDownY;
	protected float touchMoveY;
	protected float touchCurrentY = 0;
	private boolean isRecording;
	/**
	 * Cleared on each press of the record button and set on a release that keeps the recording;
	 * while it is true, updateVolumeIcon ignores further level updates.
	 */
	private boolean isVoiceSendPending = false;
	/**
	 * Target file for the camera shot, chosen before the camera starts and read back when request
	 * code 3023 returns.
	 */
	private String cameraImagePath = "";

	private View multiOperationView;
	private View deleteMsgView,forwardMsgView;

	// @ 选择人
	private List<UserInfo> atUserList;

	/**
	 * lastAccelX/Y/Z hold the previous accelerometer reading, truncated to int, for the motion
	 * delta. unreadCount holds the last non-zero count cleared from the cache, used for the unread
	 * tip and for sizing the first history page.
	 */
	private int lastAccelX, lastAccelY, lastAccelZ, unreadCount;

	private View addFriendLayout;

	private Button addFriendBtn;

	/**
	 * Envelope id recorded from messageHandler code 1009. A red packet detail broadcast opens a
	 * popup only when its envelope id matches this value, and a match resets it to 0.
	 */
	private int pendingRedPacketId;

	private OpenAliRedPacketPopupWindow aliRedPacketPopup;
	private OpenEnvelopePopupWindow envelopePopup;

	private ImageView voiceBtn,addPhotoBtn;
	/**
	 * -1 until a load has happened; onRefresh clears the adapter while it is still negative.
	 * Reloads set it to 0, and loadLocalMessages sets it to the create time of the first cached
	 * message.
	 */
	private int firstCreateTime = -1;
	/**
	 * isResumed gates sensor handling and the red packet popups, so a broadcast that arrives while
	 * the screen is paused updates adapter state but opens nothing.
	 */
	private boolean isResumed = false;
	private boolean isForeground = false;
	/**
	 * Recording length in seconds, raised by 0.1 every 100 ms on the level thread and capped at
	 * 60. It is boxed into message 24 when the recorder reports it has finished.
	 */
	private float recordSeconds;
	/**
	 * sensorHandler switches to the earpiece only when both flags are true. isMotionDetected stays
	 * true once set until unregisterSensors clears it, and initSensors sets it up front when there
	 * is no accelerometer.
	 */
	private boolean isMotionDetected = false, isNear = false;
	private int loadedMsgCount = 0;
	/**
	 * Makes dismissVoiceDialogs act only once per activity instance; later 34 messages do nothing.
	 */
	private boolean isDialogsDismissed = false;

	// 1：文字输入 2：语音输入
	private int inputMode = 1;
	/**
	 * Shown when the record button is pressed and replaced by the volume dialog once the recorder
	 * reports it is prepared.
	 */
	private Dialog voiceWaitDialog;
	private LinearLayoutManager layoutManager;
	/**
	 * Proximity screen-off wake lock. registerSensors creates it, sensorHandler acquires it while
	 * audio plays near the ear, and unregisterSensors releases and drops it.
	 */
	private PowerManager.WakeLock mWakeLock;
	private PowerManager powerManager;
	private boolean isStopped = false;

	private RecyclerView operationRecycler;
	private MessageOperationAdapter operationAdapter;
	private ImageView showEmojiBtn;
	private FragmentManager fragmentManager = null;
	private EmojiconsViewPagerFragment emojiconsFragment = null;
	private View emojiContainer;
	private View addViewContainer;
	/**
	 * Decides what the emoji button does: false means the keyboard was hidden and the next tap
	 * brings it back; true means the next tap hides the keyboard and opens the emoji grid.
	 */
	private boolean isKeyboardVisible = true;
	private AudioRecordManager audioRecordManager;
	/**
	 * The open burn-after-read popup. Any ACTION_UP on the activity or the message list, or
	 * messageHandler code 47, calls burnMessage on it while it is showing.
	 */
	private BurnAfterReadMessagePopupWindow burnAfterReadPopup;
	/**
	 * Watchers on the internal and external image stores, registered in onViewReady and
	 * unregistered in onDestroy.
	 */
	private ContentObserver internalImageObserver;
	private ContentObserver externalImageObserver;
	private TextView unreadTipView;
	@Override
	public void onIMServiceConnected() {

	}

	/**
	 * First clears unread and @-notify state and appends the unread messages. Only when reloadDb
	 * is true (onViewReady) does it also reload the whole list: asynchronously through
	 * reloadMessages when no start message was given, or synchronously around startSeqNo
	 * otherwise. Either reload clears the adapter first, so the unread items just appended are
	 * replaced. onResume passes false and gets only the unread refresh.
	 */
	private void reloadSession(boolean reloadDb) {
		int sessionType = recentContact.getRecentContactType();
		int sessionId = recentContact.getContactId();
		initSessionUnread(sessionId, sessionType);
		if (reloadDb) {
			if (startSeqNo == 0) {
				reloadMessages(sessionId, true);
			} else {
				reloadMessagesAroundStartSeq();
			}
		}
	}

	/**
	 * Runs on the main thread. It clears the adapter and its index map, loads through
	 * loadInitialMessages, then looks up the adapter position of startSeqNo; -1 means that message
	 * is not in the list.
	 */
	private void reloadMessagesAroundStartSeq() {
		if (mMessageAdapter == null) {
			Log.e("message adapter is null");
			return;
		}
		mMessageAdapter.clearItem();
		mMessageAdapter.clearMsgIndexMap();
		firstCreateTime = 0;

		List<MessagesInfo> loadedMsgList = loadInitialMessages();
		int index = -1;
		if (loadedMsgList != null) {
			if (!loadedMsgList.isEmpty()) {
				CommonUtil.sortMessages(loadedMsgList);
				mMessageAdapter.addItem(true, loadedMsgList);
				mMessageAdapter.notifyDataSetChanged();
				index = mMessageAdapter.getMessagePosition(startSeqNo);
			}
		}
		// This scroll is posted with no delay and runs first. When the target is found, the 100 ms
		// scroll below lands later and overrides it, so the target message ends up at the top.
		scrollToBottom(0);
		if (index != -1) {
			this.scrollToPosition(index);
		} else {
			scrollToBottom(0);
		}
	}

	/**
	 * Posted with a 100 ms delay so the adapter can lay out its new items first; offset 0 puts the
	 * item at the top edge of the list.
	 */
	private void scrollToPosition(final int position) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				layoutManager.scrollToPositionWithOffset(position, 0);
			}
		}, 100);
	}

	/**
	 * Contact type 0 clears the per-user @-notify flag and type 1 the per-group one; other types
	 * clear neither.
	 */
	private void initSessionUnread(int sessionId, int sessionType) {
		if (sessionType == 0) {
			UserCache.getInstance().setUserAtNotify(sessionId, 0);
		} else if (sessionType == 1) {
			UserCache.getInstance().setGroupAtNotify(sessionId, 0);
		}
		// clearUnreadCnt returns the count it clears. unreadCount keeps the last non-zero count for
		// the tip and for sizing the first history page.
		int clearedCount = MessageCache.getInstant().clearUnreadCnt(sessionId);
		if (clearedCount > 0) {
			unreadCount = clearedCount;
		}
		unreadTipView.setText(unreadCount + "条消息");
		// The tip is shown only when more than 15 unread messages were just cleared. Its label is
		// set even when it stays hidden.
		if (clearedCount > 15) {
			unreadTipView.setVisibility(View.VISIBLE);
			// Hides the tip once scrolling settles with the first visible row above the unread
			// block. With 100 items and 20 unread, that is any first visible position below 80.
			mMessageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
				}

				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						if (layoutManager.findFirstVisibleItemPosition() < (layoutManager.getItemCount() - unreadCount)) {
							unreadTipView.setVisibility(View.GONE);
						}
					}
				}
			});
		}
		// Tapping the tip scrolls the oldest unread message to the top: with 120 items and 30
		// unread it scrolls to position 90.
		unreadTipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scrollToPosition(mMessageAdapter.getItemCount() - unreadCount);
				unreadTipView.setVisibility(View.GONE);
			}
		});

		// Unread messages still held in the cache are appended one by one and the list jumps to
		// the bottom.
		List<MessagesInfo> unreadMsgList = MessageCache.getInstant().getUnreadMessage(sessionId);
		if (unreadMsgList != null && !unreadMsgList.isEmpty()) {
			for (MessagesInfo messageInfo : unreadMsgList) {
				mMessageAdapter.addItem(messageInfo);
			}
			mMessageAdapter.notifyDataSetChanged();
			scrollToBottom(0);
		}

	}

	/**
	 * A result of -2 sends the user to login; any other non-zero result shows the server text. In
	 * every case the ack is passed to MessageHelper and the message named by message_id is set to
	 * state 101.
	 */
	private void onMsgAck(Intent intent) {
		int result = intent.getIntExtra("result_code", -1);
		if (result == -2) {
			IMUIHelper.jumpToLogin(this);
		} else if (result != 0) {
			IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
		}
		MessageHelper.onReceiveMsgACK2(intent);
		updateMessageState(intent.getStringExtra("message_id"), 101);
		mMessageAdapter.notifyDataSetChanged();
	}

	/**
	 * Checks only the session id against the contact id, not the contact type. Matching messages
	 * are taken from the cache's unread list, the unread and @-notify state are cleared, and the
	 * messages are appended.
	 */
	private void onMsgReceived(Intent intent) {
		// 判断这个消息是不是当前会话的消息
		int sessionId = intent.getIntExtra("session_id", 0);
		clearSessionState();
		if (sessionId != recentContact.getContactId()) {
			Log.d("messageactivity#not this session msg -> id:" + sessionId);
			// 又不是this SESSION
			return;
		}
		List<MessagesInfo> messageList = MessageCache.getInstant().getUnreadMessage(sessionId);
		if (recentContact.getRecentContactType() == 0) {
			UserCache.getInstance().setUserAtNotify(sessionId, 0);
		} else if (recentContact.getRecentContactType() == 1) {
			UserCache.getInstance().setGroupAtNotify(sessionId, 0);
		}

		MessageCache.getInstant().clearUnreadCnt(sessionId);

		if (messageList == null) {
			Log.e("messageactivity#no any unread MessageInfo list");
			return;
		}

		for (MessagesInfo msg : messageList) {
			mMessageAdapter.addItem(msg);
		}

		refreshAdapter();

		// Scrolls only when the user is already near the end. With 50 items after the append, a
		// last visible position of 46 is past 45 and scrolls; 44 keeps the reader's place.
		if (layoutManager != null && layoutManager.findLastVisibleItemPosition() > (layoutManager.getItemCount() - 5)) {
			scrollToBottom(0);
		}
		clearSessionState();
	}

	/**
	 * A missing msg_seq_num arrives as -1 and is passed through to updateMessage unchanged; the
	 * list then redraws and scrolls to the bottom.
	 */
	private void onDownloadComplete(Intent intent) {
		int sessionId = intent.getIntExtra("session_id", 0);
		if (sessionId != recentContact.getContactId()) {
			// 又不是this SESSION
			Log.d("messageactivity#not this session msg -> id:" + sessionId);
			return;
		}
		long msgSeqNum = intent.getLongExtra("msg_seq_num", -1);

		mMessageAdapter.updateMessage(msgSeqNum, recentContact.getRecentContactType(), sessionId);

		refreshAdapter();
		scrollToBottom(0);
	}

	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		if (action.equals("com.aoetech.swapshop.action.msg.ack")) {
			onMsgAck(intent);
		} else if (action.equals("com.aoetech.swapshop.action.msg.unack_timeout")) {
			onMsgUnackTimeout(intent);
		} else if (action.equals("com.aoetech.swapshop.action.msg.recv")) {
			onMsgReceived(intent);
		} else if (action.equals("com.aoetech.swapshop.action.msg.resent")) {
			onMsgResent(intent);
		} else if (action.equals("com.aoetech.swapshop.action.msg.status")) {
			onMsgStatus(intent);
		} else if (action.equals("com.aoetech.swapshop.action.relogin.result")) {
			int result = intent.getIntExtra("result_code", -1);
			// Only positive result codes show a toast; 0 is success and negative codes are silent
			// here.
			if (result != 0 && result >= 0) {
				IMUIHelper.showToast(this, intent.getStringExtra("result_string"), Toast.LENGTH_SHORT);
			}
		} else if (action.equals("com.aoetech.swapshop.action.msg.download.complete")) {
			onDownloadComplete(intent);
		} else if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
			// Any user's refreshed info is pushed into the adapter. The header, session and title
			// are redone only when that user is this conversation's contact.
			int result = intent.getIntExtra("result_code", -1);
			if (result == 0) {
				int userId = intent.getIntExtra("user_id", 0);
				if (mMessageAdapter != null) {
					mMessageAdapter.updateUserInfo(userId);
				}
				if (userId == recentContact.getContactId()) {
					setupHeaderRightButton();
					if (mMessageAdapter != null) {
						mMessageAdapter.setSession(recentContact);
					}
					updateTitle();
				}
			}
		} else if (action.equals("com.aoetech.swapshop.action.get.group.info")) {
			// Group info reports the group id in operation_id, not user_id.
			int result = intent.getIntExtra("result_code", -1);
			if (result == 0) {
				int groupId = intent.getIntExtra("operation_id", 0);
				if (groupId == recentContact.getContactId()) {
					setupHeaderRightButton();
					if (mMessageAdapter != null) {
						mMessageAdapter.setSession(recentContact);
					}
					updateTitle();
				}
			}
		} else if (action.equals("com.aoetech.swapshop.action.get.red.packet.detail")) {
			// Any pending dialog and the extra panels are cleared first. While resumed, a success
			// whose envelope id matches pendingRedPacketId opens one popup: pay_type 0 the Ali
			// popup and 1 the envelope popup. Both existing popups are dismissed first, so at most
			// one stays open. Failures: -2 goes to login and finishes, 1102 opens AliAuthActivity,
			// other negatives show a timeout toast, and positives show the server text or a
			// fallback.
			dismissDialog();
			hideExtraPanels();
			int resultCode = intent.getIntExtra("result_code", -1);
			if (isResumed) {
				if (resultCode == 0) {
					AliEnvelopeDetailInfo aliRedPacketDetailInfo = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
					if (CommonUtil.equal(aliRedPacketDetailInfo.envelope_info.envelope_id, pendingRedPacketId)) {
						pendingRedPacketId = 0;

						if (CommonUtil.equal(aliRedPacketDetailInfo.envelope_info.pay_type, 0)) {
							if (aliRedPacketPopup != null) {
								aliRedPacketPopup.dismiss();
								aliRedPacketPopup = null;
							}
							if (envelopePopup != null) {
								envelopePopup.dismiss();
								envelopePopup = null;
							}
							aliRedPacketPopup = new OpenAliRedPacketPopupWindow(this, aliRedPacketDetailInfo);
							aliRedPacketPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
						} else if (CommonUtil.equal(aliRedPacketDetailInfo.envelope_info.pay_type, 1)) {
							if (aliRedPacketPopup != null) {
								aliRedPacketPopup.dismiss();
								aliRedPacketPopup = null;
							}
							if (envelopePopup != null) {
								envelopePopup.dismiss();
								envelopePopup = null;
							}
							envelopePopup = new OpenEnvelopePopupWindow(this, aliRedPacketDetailInfo);
							envelopePopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
						}
					}
				} else if (resultCode == -2) {
					IMUIHelper.jumpToLogin(this);
					finish();
				} else if (resultCode == 1102) {
					Intent intent1 = new Intent(this, AliAuthActivity.class);
					startActivity(intent1);
				} else if (resultCode < 0) {
					IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
				} else {
					String errorCause = intent.getStringExtra("result_string");
					if (errorCause != null) {
						IMUIHelper.showToast(this, errorCause);
					} else {
						IMUIHelper.showToast(this, "未知错误");
					}

				}
			}

			// Runs whether or not the screen is resumed. The adapter marks the envelope with state
			// 101 when envelope_state is not 1, or when IMUIHelper finds the current user's own
			// entry in the detail.
			if (resultCode == 0) {
				AliEnvelopeDetailInfo aliRedPacketDetailInfo = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
				if (aliRedPacketDetailInfo != null) {
					if (aliRedPacketDetailInfo.envelope_state.intValue() != 1) {
						mMessageAdapter.updateRedPacketState(aliRedPacketDetailInfo.envelope_info.envelope_id, 101);
					} else if (IMUIHelper.getMyGetRedPacketInfo(aliRedPacketDetailInfo) != null) {
						mMessageAdapter.updateRedPacketState(aliRedPacketDetailInfo.envelope_info.envelope_id, 101);
					}
				}
			}

		} else if (action.equals("com.aoetech.swapshop.action.open.red.packet")) {
			// On success, and only while resumed, opens the detail screen that matches pay_type 0
			// or 1. The error codes are handled as for the detail broadcast above.
			dismissDialog();
			int resultCode = intent.getIntExtra("result_code", -1);
			if (resultCode == 0) {
				if (isResumed) {
					AliEnvelopeDetailInfo aliRedPacketDetailInfo = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
					if (CommonUtil.equal(aliRedPacketDetailInfo.envelope_info.pay_type, 0)) {
						Intent intent1 = new Intent(this, AliRedPacketDetailActivity.class);
						intent1.putExtra("red_packet_id", aliRedPacketDetailInfo.envelope_info.envelope_id);
						startActivity(intent1);
					} else if (CommonUtil.equal(aliRedPacketDetailInfo.envelope_info.pay_type, 1)) {
						Intent intent1 = new Intent(this, EnvelopeDetailActivity.class);
						intent1.putExtra("red_packet_id", aliRedPacketDetailInfo.envelope_info.envelope_id);
						startActivity(intent1);
					}
				}
			} else if (resultCode == -2) {
				IMUIHelper.jumpToLogin(this);
				finish();
			} else if (resultCode == 1102) {
				Intent intent1 = new Intent(this, AliAuthActivity.class);
				startActivity(intent1);
			} else if (resultCode < 0) {
				IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
			} else {
				String errorCause = intent.getStringExtra("result_string");
				if (errorCause != null) {
					IMUIHelper.showToast(this, errorCause);
				} else {
					IMUIHelper.showToast(this, "未知错误");
				}
			}
		} else if ("com.aoetech.swapshop.action.delete.message".equals(action)) {
			// Clears the list only when both the contact type and the id match this conversation.
			RecentContact contact = (RecentContact) intent.getSerializableExtra("recent_contact");
			if (contact.getRecentContactType() == recentContact.getRecentContactType() && contact.getContactId() == recentContact.getContactId()) {
				mMessageAdapter.clearItem();
			}
		} else if ("com.aoetech.swapshop.action.delete.recent.contact".equals(action)) {
			// The same type-and-id match closes the screen when the conversation itself is
			// deleted.
			RecentContact contact = (RecentContact) intent.getSerializableExtra("recent_contact");
			if (contact.getRecentContactType() == recentContact.getRecentContactType() && contact.getContactId() == recentContact.getContactId()) {
				finish();
			}
		} else if ("com.aoetech.swapshop.action.open.new.message".equals(action)) {
			// Closes this screen for any open.new.message broadcast, without checking its contact.
			finish();
		} else if ("com.aoetech.swapshop.action.revoke.msg".equals(action)) {
			// Reports only failures of a revoke this user asked for; a success needs no action in
			// this branch.
			dismissDialog();
			int result = intent.getIntExtra("result_code", -1);
			if (result != 0) {
				if (result == -2) {
					IMUIHelper.jumpToLogin(this);
					finish();
				} else if (result < 0) {
					IMUIHelper.showToast(this, "撤回消息" + getString(R.string.time_out));
				} else {
					String errorCause = intent.getStringExtra("result_string");
					if (errorCause != null) {
						IMUIHelper.showToast(this, errorCause);
					} else {
						IMUIHelper.showToast(this, "未知错误");
					}
				}
			}
		} else if (action.equals("com.aoetech.swapshop.action.receive.msg.revoke")) {
			// 判断这个消息是不是当前会话的消息
			int sessionId = intent.getIntExtra("session_id", 0);
			clearSessionState();
			if (sessionId != recentContact.getContactId()) {
				Log.d("messageactivity#not this session msg -> id:" + sessionId);
				// 又不是this SESSION
				return;
			}
			// Unlike the session check above, also requires the contact type to match before the
			// item is removed.
			int contactType = intent.getIntExtra("contact_type", -1);
			if (contactType == recentContact.getRecentContactType()) {
				// Holds the msg_seq_num extra, the sequence number
				// of the revoked message.
				long msgSeqNum = intent.getLongExtra("msg_seq_num", 0);
				mMessageAdapter.removeMessageItem(msgSeqNum);
			}
		} else if (action.equals("com.aoetech.swapshop.action.operation.friendship")) {
			// A success re-evaluates whether the add-friend bar should still be shown.
			int result = intent.getIntExtra("result_code", -1);
			dismissDialog();
			if (result == 0) {
				updateAddFriendLayout();
			} else if (result < 0) {
				IMUIHelper.showToast(this, "添加超时" + getString(R.string.time_out));
			} else {
				IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
			}
		} else if (action.equals("com.aoetech.swapshop.action.get.get.apply.info")) {
			// Both apply-info actions reload the apply entry in the adapter, but only when the
			// result is 0.
			int applyId = intent.getIntExtra("apply_id", 0);
			int result = intent.getIntExtra("result_code", -1);
			dismissDialog();
			if (result == 0) {
				mMessageAdapter.updateApplyInfo(applyId);
			}
		} else if (action.equals("com.aoetech.swapshop.action.operation.apply.info")) {
			int applyId = intent.getIntExtra("apply_id", 0);
			int result = intent.getIntExtra("result_code", -1);
			dismissDialog();
			if (result == 0) {
				mMessageAdapter.updateApplyInfo(applyId);
			}
		} else if ("com.aoetech.swapshop.action.update_transfer_detail_info".equals(action)) {
			// A missing transfer_id arrives as 0 and is still passed to the adapter.
			int transferId = intent.getIntExtra("transfer_id", 0);
			mMessageAdapter.updateTransferInfo(transferId);
		} else if("com.aoetech.swapshop.action.send.msg.info".equals(action)){
			// Appends a message that was built outside this screen when its contact matches by id
			// and type, then scrolls after 50 ms.
			RecentContact contact = (RecentContact) intent.getSerializableExtra("recent_contact");
			MessagesInfo messagesInfo = intent.getParcelableExtra("message_info");
			if(contact.getContactId() == recentContact.getContactId() && contact.getRecentContactType() == recentContact
					.getRecentContactType()){
				mMessageAdapter.addItem(messagesInfo);
				scrollToBottom(50);
			}
		}
	}

	/**
	 * The bar shows only in one-to-one chats (type 0) with someone who is not a friend; group
	 * chats always hide it.
	 */
	private void updateAddFriendLayout() {
		if (recentContact.getRecentContactType() == 0
				&& (!IMUIHelper.isFriend(recentContact.getContactId()))) {
			addFriendLayout.setVisibility(View.VISIBLE);
		} else {
			addFriendLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Status broadcasts carry nothing used here; a non-null intent only redraws the list.
	 */
	private void onMsgStatus(Intent intent) {
		if (intent != null) {
			mMessageAdapter.notifyDataSetChanged();
		}
	}

	private void onMsgResent(Intent intent) {
	}

	/**
	 * Marks the message named by message_id with state 5 when its ack does not arrive in time.
	 */
	private void onMsgUnackTimeout(Intent intent) {
		String messageId = intent.getStringExtra("message_id");
		updateMessageState(messageId, 5);
	}

	@Override
	protected void initViews() {
		super.initViews();
		int sessionType = getIntent().getIntExtra("contact_type", 0);
		int sessionId = getIntent().getIntExtra("user_id", 0);
		if (sessionId == 0) {
			IMUIHelper.showToast(this, "错误的聊天对象");
			finish();
			headerHidden = true;
			return;
		}

		if (sessionId == UserCache.getInstance().getLoginUserId()) {
			IMUIHelper.showToast(this, "您不能和自己聊天");
			finish();
			headerHidden = true;
			return;
		}

		// The session id stored in UserCache here is reset to 0 in onDestroy.
		startSeqNo = getIntent().getLongExtra("msg_seq_num", 0);
		UserCache.getInstance().setSessionId(sessionId);

		loadRecentContact(sessionId, sessionType);
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		updateLeftButton();
		headerView.setTitle("个人信息");
		setupHeaderRightButton();
		SoftKeyInputHidWidget.assistActivity(MessageActivity.this, new SoftKeyInputHidWidget.OnLayoutHeightChangeListener() {
			@Override
			public void onLayoutChange(int changedHeight) {
				if (changedHeight < 0 && operationRecycler != null) {
					operationRecycler.setVisibility(View.GONE);
				}
			}
		});
		setupViews();
		initSensors();
		// 通知界面刷新
		IMUIHelper.sendEvent(new Intent("com.aoetech.swapshop.action.ui.refresh"), this);
		updateTitle();
		reloadSession(true);
		updateAddFriendLayout();
		cancelNotifications();
		registerScreenshotObservers();
		audioRecordManager = AudioRecordManager.getInstance(FileUtil.getPttFilePath(MessageActivity.this));
		/** 设置录音回调：准备完成、录音结束 */
		audioRecordManager.setOnAudioStageListener(new AudioRecordManager.AudioStageListener() {
			@Override
			public void wellPrepared() {
				Message msg = handler.obtainMessage();
				msg.what = 41;
				handler.sendMessage(msg);
			}

			@Override
			public void recordFinish() {
				Message msg = handler.obtainMessage();
				msg.what = 24;
				// recordSeconds is boxed as a Float at the moment of this callback; case 24 casts
				// it back and passes it to sendVoiceMessage.
				msg.obj = recordSeconds;
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * Watches both the internal and external image stores, without descendant URIs, and passes
	 * handler to each observer; handler case 1004 uploads a screenshot notice for this
	 * conversation.
	 */
	private void registerScreenshotObservers() {
		// 截屏事件监听
		internalImageObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler, this);
		externalImageObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler, this);
		getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalImageObserver);
		getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalImageObserver);
	}

	/**
	 * A cached contact is used as it is, so its type wins over the contact_type from the intent;
	 * only an unknown id gets a new contact built from the two arguments.
	 */
	private void loadRecentContact(int contactId, int contactType) {
		recentContact = MessageCache.getInstant().getRecentContact(contactId);
		if (recentContact == null) {
			recentContact = new RecentContact();
			recentContact.setContactId(contactId);
			recentContact.setRecentContactType(contactType);
		}
	}

	/**
	 * Both branches open the same info screen and differ only in the icon; other contact types
	 * leave the right header view as it was.
	 */
	private void setupHeaderRightButton() {
		int contactType = recentContact.getRecentContactType();
		if (contactType == 0) { // 单聊
			headerView.clearRightView();
			headerView.setRightImage(R.drawable.message_icon_user);
			headerView.setRightClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IMUIHelper.jumpToRecentMessageInfo(MessageActivity.this, recentContact);
				}
			});
		} else if (contactType == 1) { // 群聊
			headerView.clearRightView();
			headerView.setRightImage(R.drawable.message_icon_group);
			headerView.setRightClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IMUIHelper.jumpToRecentMessageInfo(MessageActivity.this, recentContact);
				}
			});
		}
	}

	/**
	 * 如果session_Id不为空 则将通知栏消息去掉
	 */
	private void cancelNotifications() {
		if (recentContact.getContactId() == 0) {
			Log.e("chat#notification#sessionId is still empty");
			return;
		}
		// cancel(0) is followed by cancelAll, which clears every notification this app has posted,
		// not only this conversation's. ACTION_CLOSE_SYSTEM_DIALOGS then closes open system
		// dialogs such as the notification shade. Failures are printed and ignored.
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (mNotificationManager != null) {
			try {
				mNotificationManager.cancel(0);
				mNotificationManager.cancelAll();
				sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		isResumed = true;
		isStopped = false;
		super.onResume();
		isForeground = true;
		if (mServiceHelper.getService() != null) {
			cancelNotifications();
			reloadSession(false);
		}
		com.melvenex.iFOX.core.local.manager.NotificationManager.getInstant().reset();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (RESULT_OK == resultCode) {
			if (requestCode == 3023) {
				sendCameraPhoto(data);
			} else if (requestCode == 2007) {
				if (data != null && data.getExtras() != null) {
					List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
					if (photos != null && !photos.isEmpty()) {
						sendPhotos(photos);
					}
				}
			} else if (requestCode == 2005) {
				GroupMemberUserInfo mUserInformation = (GroupMemberUserInfo) data
						.getSerializableExtra("select_group_member");
				UserInfo userInfo;
				// A member_uid of 0 builds a placeholder user with uid 0 for the whole group;
				// otherwise the user comes from UserCache and nothing is inserted when it is not
				// cached.
				if (!CommonUtil.equal(mUserInformation.member_uid, 0)) {
					userInfo = UserCache.getInstance().getUserInfo(mUserInformation.member_uid);
				} else {
					UserInfo.Builder builder = new UserInfo.Builder();
					userInfo = builder.uid(0).nickname("所有人").build();
				}
				if (userInfo != null) {
					inputEdit.resolveAtResult(userInfo);
				}
			} else if (requestCode == 2011) {
				String thumb = data.getStringExtra("thumb");
				String lat = data.getStringExtra("lat");
				String lng = data.getStringExtra("lng");
				String poi = data.getStringExtra("poi");
				String detail = data.getStringExtra("detail");
				GpsMsgInfo gpsMsgInfo = new GpsMsgInfo.Builder().latitude(lat).longitude(lng).map_url(thumb).position_detail(detail).position_name(poi).build();
				// Content type 11 carries the GPS payload. The location message is saved and then
				// sent through sendMessage, while images, files and voice go through
				// sendFileImage.
				MsgContentInfo msgContentInfo = new MsgContentInfo.Builder().gps_msg_info(gpsMsgInfo).msg_content_type(11).build();
				MessagesInfo messagesInfo = new MessagesInfo();
				messagesInfo = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), messagesInfo, recentContact.getRecentContactType());
				messagesInfo.setSessionId(recentContact.getContactId());
				MsgInfo msgInfo = new MsgInfo.Builder().from_id(UserCache.getInstance().getLoginUserId()).msg_id(0L).msg_time(messagesInfo.getCreateTime()).msg_content(msgContentInfo)
						.is_group_msg(messagesInfo.getIsGroup()).to_id(messagesInfo.getToId()).client_msg_uuid(messagesInfo.getMsgId()).build();
				messagesInfo.setMsgInfo(msgInfo);
				saveMessage(messagesInfo);
				MessageInfoManager.getInstant().sendMessage(messagesInfo);
				scrollToBottom(0);
			} else if (requestCode == 2013) {
				Uri uri = data.getData();
				String realPath = FileUtil.getPath(activity, uri);
				if (TextUtils.isEmpty(realPath)) {
					IMUIHelper.showToast(activity, "获取文件失败");
				} else {
					dealFileChoose(realPath);
					Log.i("choose file : path :" + realPath + " ;uri : " + uri);
				}
			}
		}
	}

	@Override
	protected String getBarTitle() {
		return "";
	}

	private void sendPhotos(List<PhotoModel> photos) {
		// The progress dialog can be cancelled. DealPicTask is given messageHandler, whose case
		// 2002 takes the processed ImageInfo list, and sendImageMessages dismisses this dialog.
		progressDialog = ProgressDialog.show(this, "", "图片处理中");
		progressDialog.setCancelable(true);
		DealPicTask task = new DealPicTask(1, this);
		task.execute(photos, this, messageHandler);
	}

	/**
	 * The image path is the app picture directory joined with the relative ImageInfo path.
	 * preSeqNo is computed from the built message once its MsgInfo is attached.
	 */
	private MessagesInfo buildImageMessage(ImageInfo info, int type) {
		MessagesInfo messagesInfo = new MessagesInfo();
		messagesInfo = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), messagesInfo, recentContact.getRecentContactType());
		String path = FileUtil.getPicFilePath(this) + info.path;
		ImageMsgInfo imageMsgInfo = new ImageMsgInfo.Builder().image_url(path).image_width(info.width).image_height(info.height).build();
		MsgContentInfo msgContentInfo = new MsgContentInfo.Builder().image_msg(imageMsgInfo).msg_content_type(2).build();
		MsgInfo msgInfo = new MsgInfo.Builder().from_id(UserCache.getInstance().getLoginUserId()).msg_content(msgContentInfo).msg_id(0L)
				.msg_time(messagesInfo.getCreateTime()).is_group_msg(messagesInfo.getIsGroup()).to_id(messagesInfo.getToId())
				.client_msg_uuid(messagesInfo.getMsgId()).build();
		messagesInfo.setMsgInfo(msgInfo);
		messagesInfo.preSeqNo = CommonUtil.getPreSeqNo(messagesInfo);
		return messagesInfo;
	}

	/**
	 * Content type 19 carries the file name, path and size; File.length gives 0 for a path that
	 * does not exist. The message is saved and sent only when the service is connected, but the
	 * list scrolls either way.
	 */
	public void dealFileChoose(String realPath) {
		MessagesInfo messagesInfo = new MessagesInfo();
		messagesInfo = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), messagesInfo, recentContact.getRecentContactType());
		File file = new File(realPath);
		FileInfo fileInfo = new FileInfo.Builder()
				.file_url(realPath)
				.file_size(file.length())
				.file_name(file.getName()).build();
		MsgContentInfo msgContentInfo = new MsgContentInfo.Builder()
				.file_info(fileInfo)
				.msg_content_type(19).build();
		MsgInfo msgInfo = new MsgInfo.Builder().from_id(UserCache.getInstance().getLoginUserId()).msg_content(msgContentInfo).msg_id(0L)
				.msg_time(messagesInfo.getCreateTime()).is_group_msg(messagesInfo.getIsGroup()).to_id(messagesInfo.getToId())
				.client_msg_uuid(messagesInfo.getMsgId()).build();
		messagesInfo.setMsgInfo(msgInfo);
		messagesInfo.preSeqNo = CommonUtil.getPreSeqNo(messagesInfo);
		ActivityService service = mServiceHelper.getService();
		if (service != null) {
			saveMessage(messagesInfo);
			service.getMessageInfoManager().sendFileImage(messagesInfo);
		}
		scrollToBottom(0);
	}

	@Override
	@SuppressLint("HandlerLeak")
	protected void initHandler() {
		messageHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// 2000 and 2001 register and unregister the sensors, 2002 sends processed images,
				// 2003 plays the next voice message, 45 to 47 drive the burn-after-read popup,
				// 1008 inserts an @ mention and 1009 stores the envelope being opened.
				if (msg.what == 2000) {
					registerSensors();
				} else if (msg.what == 2001) {
					unregisterSensors();
				} else if (msg.what == 2002) {
					// 图片处理完成，发送图片消息
					List<ImageInfo> items = (List<ImageInfo>) msg.obj;
					sendImageMessages(items);
				} else if (msg.what == 2003) {
					// 播放下一条语音
					int nextOffset = msg.arg1;
					// arg1 is used as a child index among the views now laid out, not as an
					// adapter position, so a message scrolled off screen has no view and nothing
					// plays.
					View view = mMessageRecycler.getChildAt(nextOffset);
					if (view == null) {
						Log.e("play next audio view is null:" + nextOffset);
						return;
					}

					View clickView = view.findViewById(R.id.message_layout);
					if (clickView == null) {
						Log.e("play next audio content view is null:" + nextOffset);
						return;
					}
					Log.i("perform click :" + nextOffset + ";perform:" + clickView.performClick());
				} else if (msg.what == 45) {
					// 显示阅后即焚消息
					hideExtraPanels();
					hideKeyboard();
					MessagesInfo messagesInfo = (MessagesInfo) msg.obj;
					burnAfterReadPopup = new BurnAfterReadMessagePopupWindow(MessageActivity.this, messagesInfo, messageHandler);
					burnAfterReadPopup.getContentView().setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View view, MotionEvent motionEvent) {
							Log.i(motionEvent.toString());
							return false;
						}
					});
					burnAfterReadPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
				} else if (msg.what == 46) {
					MessagesInfo messagesInfo = (MessagesInfo) msg.obj;
					MessageCache.getInstant().removeMessageInfo(messagesInfo);
					mMessageAdapter.removeMessageItem(messagesInfo);
				} else if (msg.what == 47) {
					if (burnAfterReadPopup != null) {
						if (burnAfterReadPopup.isShowing()) {
							burnAfterReadPopup.burnMessage();
						}
					}
				} else if (msg.what == 1008) {
					// @某个用户
					final int userId = (Integer) msg.obj;
					UserInfo userInfo = UserCache.getInstance().getUserInfo(userId);
					if (userInfo != null) {
						int i = inputEdit.getSelectionStart();
						SpannableStringBuilder ssb = new SpannableStringBuilder(inputEdit.getText());
						ssb.insert(i, "@");
						i = i + "@".length();
						char ch = '\b';
						ssb.insert(i, ch + "");
						inputEdit.setText(ssb);
						inputEdit.setSelection(i + "".length() + 1);
						inputEdit.resolveAtResult(userInfo);
						showEmojiPanel();
					}
				} else if (msg.what == 1009) {
					pendingRedPacketId = (Integer) msg.obj;
				}
			}
		};
		handler = new Handler() {
			@SuppressLint("NewApi")
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				MessagesInfo msgInfo = null;
				// Codes 9, 22 and 110 set a message to state 5; 29 and 32 enable and disable
				// input; 34, 35, 41, 30, 31 and 24 follow the recording steps; 431 restores the
				// scroll place after a history page.
				switch (msg.what) {
					case 9:
						msgInfo = (MessagesInfo) msg.obj;
						mMessageAdapter.updateMessageState(msgInfo, 5);
						break;
					case 22:
						updateSendingState(msg.obj);
						break;
					case 10:
						// 停止语音播放动画
						String path = (String) msg.obj;
						mMessageAdapter.stopVoicePlayAnim(path, true);
						break;
					case 29:
						setInputEnabled(true);
						break;
					case 34:
						dismissVoiceDialogs();
						break;
					case 35:
						playShortVoiceTip();
						break;
					case 31:
						// 录音达到最长时间
						stopVoiceAndRelease();
						break;
					case 32:
						disableInput();
						break;
					case 21:
						Log.d("pic#upload image ok");
						mMessageAdapter.notifyDataSetChanged();
						break;
					case 41:
						// 录音准备完成
						showVoiceDialog();
						recordSeconds = 0f;
						new Thread(voiceLevelRunnable).start();
						break;
					case 30:
						// 录音音量
						Integer voiceLevel = (Integer) msg.obj;
						updateVolumeIcon(voiceLevel);
						break;
					case 24:
						// 录音结束
						sendVoiceMessage((Float) msg.obj);
						break;
					case 110:
						mMessageAdapter.updateMessageState((MessagesInfo) msg.obj, 5);
						break;
					case 1004:
						MessageInfoManager.getInstant().uploadScreenShot(recentContact.getRecentContactType(),
								recentContact.getContactId());
						break;
					case 431:
						mMessageAdapter.notifyDataSetChanged();
						// arg1 is the number of messages just placed ahead of the list, so
						// scrolling to that position keeps the message that was on top before the
						// refresh at the top. With 15 loaded it scrolls to position 15.
						layoutManager.scrollToPositionWithOffset(msg.arg1, 0);
						break;
					default:
						break;
				}
			}

		};

		sensorHandler = new Handler() {
			@SuppressLint("Wakelock")
			@Override
			public void handleMessage(Message msg) {
				// 判断是否有耳机插入
				if (AudioPlayer.getInstant(MessageActivity.this).isHeadset() || (AudioPlayer.getInstant(MessageActivity.this).getCurrentMode() == 1)
						|| (burnAfterReadPopup != null && burnAfterReadPopup.isShowing())) {
					return;
				}

				super.handleMessage(msg);
				switch (msg.what) {
					case 1000:
						isNear = false;
						break;
					case 1001:
						isNear = true;
						break;
					case 1002:
						isMotionDetected = true;
						break;
				}
				// Near and moving while audio plays takes the wake lock, moves playback to the
				// earpiece and restarts it; near and moving with nothing playing resets the play
				// mode. Any other state moves mode 2 back to the speaker and releases a held wake
				// lock.
				if (isNear && isMotionDetected) {
					if (AudioPlayer.getInstant(MessageActivity.this).isPlaying()) {
						// 如果手机贴近耳朵，并且是运动状态
						Log.i("切换听筒模式");
						if (mWakeLock != null) {
							if (!mWakeLock.isHeld()) {
								mWakeLock.acquire();
							}
						}
						AudioPlayer.getInstant(MessageActivity.this).changeToEarpieceMode();
						AudioPlayer.getInstant(MessageActivity.this).reStartPlaying();
					} else {
						AudioPlayer.getInstant(MessageActivity.this).resetPlayMode();
					}
				} else {
					if (AudioPlayer.getInstant(MessageActivity.this).getCurrentMode() == 2) {
						AudioPlayer.getInstant(MessageActivity.this).changeToSpeakerMode();
						AudioPlayer.getInstant(MessageActivity.this).reStartPlaying();
						Log.i("切换外放模式");
					}
					if (mWakeLock != null) {
						if (mWakeLock.isHeld()) {
							mWakeLock.release();
						}
					}
				}
			}
		};
	}

	/**
	 * In adapter mode 1, entered from the long-press "more" item, the left button becomes a text
	 * button that returns to mode 0 and hides the multi-operation bar; in any other mode it is the
	 * back arrow.
	 */
	private void updateLeftButton() {
		headerView.clearLeftView();
		if (mMessageAdapter != null && mMessageAdapter.getMessageMode() == 1) {
			headerView.setLeftText("取消");
			headerView.setLeftClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mMessageAdapter.setMessageMode(0);
					updateLeftButton();
					multiOperationView.setVisibility(View.GONE);
				}
			});
		} else {
			headerView.setLeftImage(R.drawable.icon_back);
			headerView.setLeftClickListener(new CloseListener(this));
		}
	}

	/**
	 * Each processed image becomes its own message and is saved and sent only when the service is
	 * connected; the scroll waits 100 ms for the new rows.
	 */
	private void sendImageMessages(List<ImageInfo> items) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		List<MessagesInfo> messages = new ArrayList<MessagesInfo>();
		for (ImageInfo image : items) {
			MessagesInfo msg = buildImageMessage(image, 2);
			messages.add(msg);
			ActivityService service = mServiceHelper.getService();
			if (service != null) {
				saveMessage(msg);
				service.getMessageInfoManager().sendFileImage(msg);
			}
		}
		scrollToBottom(100);
	}

	private void disableInput() {
		setInputEnabled(false);
	}

	private void setInputEnabled(boolean isEnable) {
		sendBtn.setEnabled(isEnable);
		inputEdit.setEnabled(isEnable);
	}

	/**
	 * Replaces the wait dialog with the volume dialog and resets it to the lowest level icon and
	 * the normal background.
	 */
	private void showVoiceDialog() {
		if (voiceWaitDialog != null && voiceWaitDialog.isShowing()) {
			voiceWaitDialog.dismiss();
		}
		volumeImage.setImageResource(R.drawable.tt_sound_volume_01);
		volumeImage.setVisibility(View.VISIBLE);
		volumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_default_bk);
		alertDialog.show();
	}

	/**
	 * Runs on its own thread while the recorder is prepared. Every 100 ms it posts the level (code
	 * 30) and adds 0.1 s, so about 600 ticks reach the 60 s cap; it then pins the value at 60,
	 * posts 31 and exits. An interrupt is printed and the loop goes on.
	 */
	private Runnable voiceLevelRunnable = new Runnable() {
		@Override
		public void run() {
			while (audioRecordManager.isPrepared()) {
				try {
					Thread.sleep(100);
					Message msg = handler.obtainMessage();
					msg.what = 30;
					msg.obj = audioRecordManager.getVoiceLevel(1650);
					recordSeconds += 0.1f;
					handler.sendMessage(msg);
					if (recordSeconds >= 60.0f) { //超过最大语音录制时间
						recordSeconds = 60.0f;
						handler.sendEmptyMessage(31);
						break;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};

	private void resetVoiceState(boolean isDisable) {
	}

	private void releaseVoiceState() {
	}

	private void clearVoiceState() {
	}

	/**
	 * Without an accelerometer, motion counts as detected from the start, so the proximity reading
	 * alone decides the earpiece switch.
	 */
	private void initSensors() {
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometerSensor == null) {
			isMotionDetected = true;
		}
	}

	@SuppressLint("InlinedApi")
	private void registerSensors() {
		try {
			if (sensorManager != null) {
				sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
				sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
			}
			powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			Log.i("init mWake lock");
			mWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getClass().getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets both sensor flags so a later registration starts from far and still, and releases a
	 * held wake lock before dropping it.
	 */
	private void unregisterSensors() {
		isMotionDetected = false;
		isNear = false;
		if (sensorManager != null) {
			sensorManager.unregisterListener(this, accelerometerSensor);
			sensorManager.unregisterListener(this, proximitySensor);
		}
		if (mWakeLock != null) {
			if (mWakeLock.isHeld()) {
				Log.i("unRegisterSensor release mWakeLock ok");
				mWakeLock.release();
			}
			mWakeLock = null;
		}
	}

	@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
	protected void setupViews() {
		initHandler();
		atUserList = new ArrayList<>();

		LayoutInflater.from(this).inflate(R.layout.activity_message, contentLayout);
		unreadTipView = (TextView) findViewById(R.id.scroll_to_old);
		this.inputMethodManager4 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		addFriendBtn = (Button) findViewById(R.id.message_add_friend);
		addFriendLayout = findViewById(R.id.message_add_friend_layout);
		addFriendBtn.setOnClickListener(this);

		mMessageRecycler = (RecyclerView) findViewById(R.id.message_list);
		mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.message_list_refresh);
		mRefreshLayout.setEnableLoadmore(false);

		recordVoiceBtn = (Button) findViewById(R.id.record_voice_btn);

		mMessageRecycler.setOnTouchListener(this);
		layoutManager = new LinearLayoutManager(this);
		mMessageRecycler.setLayoutManager(layoutManager);
		mMessageAdapter = new MessageAdapter(this, messageHandler);
		mMessageAdapter.setRecyclerView(mMessageRecycler);
		mMessageAdapter.setSession(recentContact);
		mMessageAdapter.setIMServiceHelper(mServiceHelper);
		mMessageAdapter.setMessagesInfoRecyclerViewLongClickListener(new RecyclerViewLongClickListener<MessagesInfo>() {
			@Override
			public void onLongClickListener(final MessagesInfo info, int position) {
				hideExtraPanels();
				hideKeyboard();
				List<OperationListPopupWindow.OperationItem> operationItems = new ArrayList<>();
				// Copy is offered only for content type 1, and forward only when MessageHelper
				// allows it for this message.
				if (CommonUtil.equal(info.getMsgContentInfo().msg_content_type, 1)) {
					OperationListPopupWindow.OperationItem operationItem = new OperationListPopupWindow.OperationItem();
					operationItem.mItemName = "复制";
					operationItem.mOnClickListener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							IMUIHelper.copyContentToClipborad(MessageActivity.this, info.getMsgContentInfo().string_content);
						}
					};
					operationItems.add(operationItem);
				}
				if (MessageHelper.isMessageCanReward(info)) {
					OperationListPopupWindow.OperationItem operationItem = new OperationListPopupWindow.OperationItem();
					operationItem.mItemName = "转发";
					operationItem.mOnClickListener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(activity, ChooseUserforwardMsgActivity.class);
							ArrayList<MessagesInfo> forwardMsgInfoList = new ArrayList<>();
							forwardMsgInfoList.add(info);
							intent.putExtra("forward_message", forwardMsgInfoList);
							intent.putExtra("forward_type", 1);//1.逐条转发 2：合并转发
							startActivity(intent);
						}
					};
					operationItems.add(operationItem);
				}
				// The revoke window is two minutes: at a current time of 1,000,000 s the threshold
				// is 999,880, so the user's own message created at 999,900 can be revoked. In a
				// group, a role of 1 or 2 allows revoking any message.
				int time = (int) (System.currentTimeMillis() / 1000) - 120;
				boolean isRevoke = false;
				if (info.getFromId() == UserCache.getInstance().getLoginUserId() && info.getCreateTime() > time) {
					isRevoke = true;
				}
				if (recentContact.getRecentContactType() == 1) {
					GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
					int adminFlag = IMUIHelper.getGroupRole(groupInfo);
					if (adminFlag == 1 || adminFlag == 2) {
						isRevoke = true;
					}
				}
				if (isRevoke) {
					OperationListPopupWindow.OperationItem operationItem = new OperationListPopupWindow.OperationItem();
					operationItem.mItemName = "撤回";
					operationItem.mOnClickListener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MessageInfoManager.getInstant().revokeMessage(info.getSeqNo());
							// The revoke request only starts a wait dialog here; the revoke.msg
							// broadcast dismisses it and reports failures.
							showDialog("", "", false);
						}
					};
					operationItems.add(operationItem);
				}
				OperationListPopupWindow.OperationItem operationItem = new OperationListPopupWindow.OperationItem();
				operationItem.mItemName = "删除";
				operationItem.mOnClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Delete takes the message out of the adapter and the message cache.
						mMessageAdapter.removeMessageItem(info);
						MessageCache.getInstant().removeMessageInfo(info);
					}
				};
				operationItems.add(operationItem);
				operationItem = new OperationListPopupWindow.OperationItem();
				operationItem.mItemName = "更多";
				operationItem.mOnClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						hideExtraPanels();
						multiOperationView.setVisibility(View.VISIBLE);
						mMessageAdapter.setMessageMode(1);
						updateLeftButton();
					}
				};
				operationItems.add(operationItem);
				OperationListPopupWindow operationListPopupWindow = new OperationListPopupWindow(MessageActivity.this, operationItems);
				operationListPopupWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
			}
		});
		mMessageRecycler.setAdapter(mMessageAdapter);
		mRefreshLayout.setOnRefreshListener(this);

		multiOperationView = findViewById(R.id.msg_multi_operation);
		multiOperationView.setVisibility(View.GONE);
		multiOperationView.setOnClickListener(this);
		deleteMsgView = findViewById(R.id.delete_msg);
		deleteMsgView.setOnClickListener(this);
		forwardMsgView = findViewById(R.id.forward_msg);
		forwardMsgView.setOnClickListener(this);

		sendBtn = (ImageView) findViewById(R.id.send_message_btn);
		inputEdit = (WithAtEmojiconEditText) findViewById(R.id.message_text);
		inputEdit.setNameList(atUserList);
		inputEdit.setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
			@Override
			public void notifyAt() {
				// 群聊中@时跳转选择群成员
				if (recentContact.getRecentContactType() == 1) {
					GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
					if (groupInfo != null) {
						Intent intent = new Intent(MessageActivity.this, ChangeGroupOwnerActivity.class);
						intent.putExtra("group_info", groupInfo);
						intent.putExtra("operation_type", 1);
						startActivityForResult(intent, 2005);
					}
				}
			}
		});

		operationRecycler = (RecyclerView) findViewById(R.id.message_operation);
		operationAdapter = new MessageOperationAdapter(operationRecycler, this);
		operationRecycler.setLayoutManager(new GridLayoutManager(this, 4));
		operationRecycler.setAdapter(operationAdapter);
		showEmojiBtn = (ImageView) findViewById(R.id.show_add_emoji_btn);
		showEmojiBtn.setOnClickListener(this);

		voiceBtn = (ImageView) findViewById(R.id.voice_btn);
		showKeyboardBtn = (ImageView) findViewById(R.id.show_keyboard_btn);
		addPhotoBtn = (ImageView) findViewById(R.id.show_add_photo_btn);
		addPhotoBtn.setOnClickListener(this);
		bottomLayout = findViewById(R.id.tt_layout_bottom);
		bottomLayout.setOnClickListener(this);
		inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus scrolls to the latest message and hides the operation grid.
				if (hasFocus) {
					scrollToBottom(0);
					if (operationRecycler.getVisibility() == View.VISIBLE) {
						operationRecycler.setVisibility(View.GONE);
					}
				}
			}
		});
		inputEdit.setOnTouchListener(this);
		initVolumeDialog();
		initWaitDialog();
		fragmentManager = getSupportFragmentManager();
		emojiconsFragment = (EmojiconsViewPagerFragment) fragmentManager.findFragmentById(R.id.tt_emoji_fragment);
		fragmentManager.beginTransaction().show(emojiconsFragment).commit();
		emojiContainer = findViewById(R.id.tt_emoji_fragment_container);
		addViewContainer = findViewById(R.id.tt_activity_add_view_container);
		// The same layout params object, resized to 276 dp and full width, is given to both the
		// emoji container and the operation grid, so the two panels share one height.
		RelativeLayout.LayoutParams addViewLayoutParams = (RelativeLayout.LayoutParams) operationRecycler.getLayoutParams();
		addViewLayoutParams.height = CommonUtil.dip2px(276, this);
		addViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		emojiContainer.setLayoutParams(addViewLayoutParams);
		operationRecycler.setLayoutParams(addViewLayoutParams);
		inputEdit.addTextChangedListener(this);
		sendBtn.setOnClickListener(this);
		inputEdit.addTextChangedListener(this);
		showKeyboardBtn.setOnClickListener(this);
		//音频输入
		voiceBtn.setOnClickListener(this);
		findViewById(R.id.video).setOnClickListener(this);
		recordVoiceBtn.setOnTouchListener(this);

		sendBtn.setOnClickListener(this);
		// inputMode selects the starting row: 2 shows the hold-to-record button in place of the
		// text field, and any other value shows the text field with the voice button.
		if (inputMode == 2) {
			hideKeyboard();
			inputEdit.setVisibility(View.GONE);
			voiceBtn.setVisibility(View.GONE);
			recordVoiceBtn.setVisibility(View.VISIBLE);
			showKeyboardBtn.setVisibility(View.VISIBLE);
			operationRecycler.setVisibility(View.GONE);
			inputEdit.setText("");
			inputEdit.setVisibility(View.INVISIBLE);
		} else {
			recordVoiceBtn.setVisibility(View.GONE);
			inputEdit.setVisibility(View.VISIBLE);
			showKeyboardBtn.setVisibility(View.GONE);
			inputEdit.setVisibility(View.VISIBLE);
			voiceBtn.setVisibility(View.VISIBLE);
			operationRecycler.setVisibility(View.GONE);
		}
		initOperationList();
	}

	/**
	 * Builds the grid of extra actions in display order, four per row. Transfer is added only for
	 * one-to-one chats, so a single chat shows eight items and a group seven.
	 */
	private void initOperationList() {
		ArrayList<MessageOperationInfo> operationInfoArrayList = new ArrayList<>();
		MessageOperationInfo operationInfo = new MessageOperationInfo();
		operationInfo.setOperationImage(R.drawable.tt_message_pic_picture);
		operationInfo.setOperationTitle("照片");
		operationInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MessageActivity.this, PhotoSelectorActivity.class);
				// The photo picker is limited to 6 photos and returns them under request code
				// 2007.
				intent.putExtra("photo_cnt", 6);
				overridePendingTransition(R.anim.tt_album_enter, R.anim.tt_stay);
				startActivityForResult(intent, 2007);
				operationRecycler.setVisibility(View.GONE);
				scrollToBottom(0);
				operationRecycler.setVisibility(View.GONE);
			}
		});
		operationInfoArrayList.add(operationInfo);
		operationInfo = new MessageOperationInfo();
		operationInfo.setOperationImage(R.drawable.tt_message_pic_photo);
		operationInfo.setOperationTitle("拍照");
		operationInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera file name is the current time in milliseconds under the cache path,
				// kept in cameraImagePath for when result 3023 arrives.
				cameraImagePath = FileUtil.getCachePath(getApplicationContext()) + String.valueOf(System.currentTimeMillis()) + ".jpg";
				IMUIHelper.takeCamera(MessageActivity.this, 3023, cameraImagePath);
				operationRecycler.setVisibility(View.GONE);
				scrollToBottom(0);
				operationRecycler.setVisibility(View.GONE);
			}
		});
		operationInfoArrayList.add(operationInfo);
		operationInfo = new MessageOperationInfo();
		operationInfo.setOperationImage(R.drawable.message_position);
		operationInfo.setOperationTitle("发送位置");
		operationInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, LocationActivity.class);
				startActivityForResult(intent, 2011);
			}
		});
		operationInfoArrayList.add(operationInfo);
		operationInfo = new MessageOperationInfo();
		operationInfo.setOperationImage(R.drawable.message_file);
		operationInfo.setOperationTitle("文件");
		operationInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IMUIHelper.openChooseFile(activity, 2013);
			}
		});
		operationInfoArrayList.add(operationInfo);
		operationInfo = new MessageOperationInfo();
		operationInfo.setOperationImage(R.drawable.message_icon_envelope);
		operationInfo.setOperationTitle("红包");
		operationInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(activity, SendEnvelopeActivity.class).putExtra("recent_contact", recentContact));
			}
		});
		operationInfoArrayList.add(operationInfo);
		operationInfo = new MessageOperationInfo();
		operationInfo.setOperationImage(R.drawable.message_ali_red_packet_me);
		operationInfo.setOperationTitle("支付宝红包");
		operationInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(activity, SendAliRedPacketActivity.class).putExtra("recent_contact", recentContact));
			}
		});
		operationInfoArrayList.add(operationInfo);
		if (recentContact.getRecentContactType() == 0) {
			operationInfo = new MessageOperationInfo();
			operationInfo.setOperationImage(R.drawable.icon_message_transfer);
			operationInfo.setOperationTitle("转账");
			operationInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(activity, TransferActivity.class).putExtra("user_id", recentContact.getContactId()));
				}
			});
			operationInfoArrayList.add(operationInfo);
		}
		operationInfo = new MessageOperationInfo();
		operationInfo.setOperationImage(R.drawable.message_visiting_card);
		operationInfo.setOperationTitle("名片");
		operationInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ChooseUserVisitingCardActivity.class);
				intent.putExtra("session_id", recentContact.getContactId());
				intent.putExtra("contact_type", recentContact.getRecentContactType());
				startActivity(intent);
			}
		});
		operationInfoArrayList.add(operationInfo);
		operationAdapter.clearItem();
		operationAdapter.addItems(operationInfoArrayList);
	}

	/**
	 * Hides the operation grid, the emoji grid and the keyboard. hideKeyboard switches the emoji
	 * icon and clears isKeyboardVisible, so both are set back afterwards; the container is hidden
	 * 10 ms later on handler.
	 */
	private void hideExtraPanels() {
		if (operationRecycler != null && operationRecycler.getVisibility() == View.VISIBLE) {
			operationRecycler.setVisibility(View.GONE);
		}
		if (emojiContainer != null && emojiContainer.getVisibility() == View.VISIBLE) {
			emojiContainer.setVisibility(View.GONE);
		}
		this.hideKeyboard();
		if (showEmojiBtn != null) {
			showEmojiBtn.setImageResource(R.drawable.tt_message_emoji_add);
		}
		isKeyboardVisible = true;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (addViewContainer != null) {
					addViewContainer.setVisibility(View.GONE);
				}
			}
		}, 10);
	}

	/**
	 * Clears isKeyboardVisible and shows the keyboard icon on the emoji button, so the next emoji
	 * tap reopens the keyboard.
	 */
	private void hideKeyboard() {
		isKeyboardVisible = false;
		if (inputEdit != null) {
			inputMethodManager4.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);

		}
		if (showEmojiBtn != null) {
			showEmojiBtn.setImageResource(R.drawable.tt_switch_to_keyboard_btn);
		}
	}

	/**
	 * Opens the container, toggles the soft input, focuses the text field and hides both the
	 * operation and emoji grids, leaving the keyboard as the only panel. The scroll runs about 150
	 * ms later: 50 ms for the post plus 100 ms inside scrollToBottom.
	 */
	private void showEmojiPanel() {
		showEmojiBtn.setImageResource(R.drawable.tt_message_emoji_add);
		isKeyboardVisible = true;
		addViewContainer.setVisibility(View.VISIBLE);
		inputMethodManager4.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		if (handler != null) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					scrollToBottom(100);
				}
			}, 50);
		}
		inputEdit.requestFocus();
		if (operationRecycler.getVisibility() == View.VISIBLE) {
			operationRecycler.setVisibility(View.GONE);
		}
		if (emojiContainer.getVisibility() == View.VISIBLE) {
			emojiContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Full-screen dialog without a title, shown between pressing the record button and the
	 * recorder becoming ready; no content view is set here.
	 */
	private void initWaitDialog() {
		voiceWaitDialog = new Dialog(this, R.style.SoundVolumeStyle);
		voiceWaitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		voiceWaitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		voiceWaitDialog.setCanceledOnTouchOutside(true);
	}

	/**
	 * The volume dialog also shows the short-recording tip and the swipe-to-cancel state by
	 * changing volumeImage and volumeBackground.
	 */
	private void initVolumeDialog() {
		alertDialog = new Dialog(this, R.style.SoundVolumeStyle);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		alertDialog.setContentView(R.layout.tt_sound_volume_dialog);
		alertDialog.setCanceledOnTouchOutside(true);
		volumeImage = (ImageView) alertDialog.findViewById(R.id.sound_volume_img);
		volumeBackground = (LinearLayout) alertDialog.findViewById(R.id.sound_volume_bk);
	}

	/**
	 * 从内存缓存中取出会话的消息，并记录第一条消息的时间
	 *
	 * @param sessionId
	 * @return 缓存中没有消息时返回null
	 */
	private List<MessagesInfo> loadLocalMessages(int sessionId) {
		List<MessagesInfo> messageList = MessageCache.getInstant().getMessages(sessionId);
		List<MessagesInfo> result = null;
		if (messageList == null || messageList.isEmpty()) {
			return null;
		} else {
			// Takes the create time of the first message in the cache's own order and copies the
			// list, so sorting the result does not reorder the cache's list.
			firstCreateTime = messageList.get(0).getCreateTime();
			result = new ArrayList<MessagesInfo>();
			for (int i = 0; i < messageList.size(); i++) {
				result.add(messageList.get(i));
			}
		}
		return result;
	}

	/**
	 * Clears the adapter, shows the wait dialog and loads the first page on a thread pool thread,
	 * then sorts, adds and scrolls back on handler. resetFirstCreateTime also tells
	 * loadHistoryMessages this is a first load.
	 */
	private void reloadMessages(final int sessionId, final boolean resetFirstCreateTime) {
		if (mMessageAdapter == null) {
			Log.e("message adapter is null");
			return;
		}
		mMessageAdapter.clearItem();
		mMessageAdapter.clearMsgIndexMap();
		if (resetFirstCreateTime) {
			firstCreateTime = 0;
		}
		showDialog();
		ThreadPoolManager.getInstance().executeThread(new Runnable() {
			@Override
			public void run() {
				final List<MessagesInfo> loadedMsgList = loadHistoryMessages(0, resetFirstCreateTime);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (loadedMsgList != null && !loadedMsgList.isEmpty()) {
							CommonUtil.sortMessages(loadedMsgList);
							mMessageAdapter.addItem(true, loadedMsgList);
							mMessageAdapter.notifyDataSetChanged();
						}
						dismissDialog();
						scrollToBottom(50);
					}
				});
			}
		});

	}

	private void updateTitle() {
		// Types 0 and 5 use the user's display name with the id as fallback. Type 1 uses the group
		// name followed by the member count, such as "(12)", or just the id when the group is not
		// cached.
		int type = recentContact.getRecentContactType();
		if (type == 0 || type == 5) {
			UserInfo userInfo = UserCache.getInstance().getUserInfo(recentContact.getContactId());
			headerView.setTitle(IMUIHelper.getUserShowName(userInfo, "" + recentContact.getContactId()));
		} else if (type == 1) {
			GroupInfo mGroupEntity = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
			if (mGroupEntity == null) {
				headerView.setTitle("" + recentContact.getContactId());
			} else {
				headerView.setTitle(IMUIHelper.getGroupShowName(mGroupEntity, ""));
				headerView.addTitle(
						"(" + mGroupEntity.group_member_lists.member_user_infos.size() + ")");
			}
		}
	}

	public void updateMessageState(final String messageId, final int state) {
		if (mMessageAdapter != null) {
			mMessageAdapter.updateItemState(messageId, state);
		}
	}

	private void saveMessage(MessagesInfo info) {
		// A sender id of 0 is only logged. Without an adapter nothing is stored; otherwise the
		// message goes into the database, the memory cache and the adapter, and a redraw is
		// posted.
		if (info.getFromId() == 0) {
			Log.e("talkerid#empty talkerid");
		}
		if (mMessageAdapter != null) {
			UserDbManager.getInstant().addMessage(info);
			MessageCache.getInstant().addMessage(info, true, true, true);
			mMessageAdapter.addItem(info);
			refreshAdapter();
		}
	}

	/**
	 * 在主线程刷新消息列表
	 */
	private void refreshAdapter() {
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					mMessageAdapter.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Handles message 31, the 60 s limit: releases a prepared recorder, closes the volume dialog,
	 * hands audio focus back to background audio and resets the button. Any exception is
	 * swallowed.
	 */
	private void stopVoiceAndRelease() {
		try {
			if (audioRecordManager.isPrepared()) {
				audioRecordManager.release();
			}
			if (alertDialog != null && alertDialog.isShowing()) {
				alertDialog.dismiss();
			}
			CommonUtil.controlBackgroudVoice(this, false);
			recordVoiceBtn.setBackgroundResource(R.drawable.btn_voiceforward_normal);
		} catch (Exception e) {
		}
	}

	private void dismissVoiceDialogs() {
		if (!isDialogsDismissed) {
			isDialogsDismissed = true;
			if (alertDialog != null && alertDialog.isShowing()) {
				alertDialog.dismiss();
			}
			if (voiceWaitDialog != null && voiceWaitDialog.isShowing()) {
				voiceWaitDialog.dismiss();
			}
		}
	}

	/**
	 * Each 50-unit band from 1300 to 1650 maps to one of nine icons: 1420 falls between 1400 and
	 * 1450 and shows icon 04, and anything over 1650 shows icon 09.
	 */
	private void updateVolumeIcon(int db) {
		if (isVoiceSendPending) {
			return;
		}
		if (alertDialog != null && alertDialog.isShowing()) {
			if (db < 1300) {
				volumeImage.setImageResource(R.drawable.tt_sound_volume_01);
			} else if (db > 1300 && db < 1350) {
				volumeImage.setImageResource(R.drawable.tt_sound_volume_02);
			} else if (db > 1350 && db < 1400) {
				volumeImage.setImageResource(R.drawable.tt_sound_volume_03);
			} else if (db > 1400 && db < 1450) {
				volumeImage.setImageResource(R.drawable.tt_sound_volume_04);
			} else if (db > 1450 && db < 1500) {
				volumeImage.setImageResource(R.drawable.tt_sound_volume_05);
			} else if (db > 1500 && db < 1550) {
				volumeImage.setImageResource(R.drawable.tt_sound_volume_06);
			} else if (db > 1550 && db < 1600) {
				volumeImage.setImageResource(R.drawable.tt_sound_volume_07);
			} else if (db > 1600 && db < 1650) {
				volumeImage.setImageResource(R.drawable.tt_sound_volume_08);
			} else if (db > 1650) {
				volumeImage.setImageResource(R.drawable.tt_sound_volume_09);
			}
		}
	}

	/**
	 * A null object is ignored; otherwise the message gets state 5.
	 */
	private void updateSendingState(Object obj) {
		if (obj != null) {
			MessagesInfo msgInfo = (MessagesInfo) obj;
			mMessageAdapter.updateMessageState(msgInfo, 5);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * The returned intent is not read; the photo is taken from cameraImagePath and goes through
	 * the same processing task as picked photos.
	 */
	private void sendCameraPhoto(Intent data) {
		List<PhotoModel> photos = new ArrayList<PhotoModel>();
		PhotoModel pm = new PhotoModel();
		pm.setOriginalPath(cameraImagePath);
		photos.add(pm);
		sendPhotos(photos);
	}

	private void sendVoiceMessage(float time) {
		//录音时长为0时提示录音太短
		if (time == 0) {
			handler.sendEmptyMessage(35);
		} else {
			MessagesInfo messagesInfo = new MessagesInfo();
			messagesInfo = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), messagesInfo, recentContact.getRecentContactType());
			VoiceMsgInfo voiceInfo = new VoiceMsgInfo.Builder().voice_time((int) Math.ceil(time))
					.voice_url(audioRecordManager.getCurrentFilePath()).build();
			MsgContentInfo msgContentInfo = new MsgContentInfo.Builder().msg_content_type(3).voice_msg(voiceInfo).build();
			MsgInfo msgInfo = new MsgInfo.Builder().from_id(UserCache.getInstance().getLoginUserId()).msg_content(msgContentInfo).msg_id(0L)
					.msg_time(messagesInfo.getCreateTime()).is_group_msg(messagesInfo.getIsGroup()).to_id(messagesInfo.getToId())
					.client_msg_uuid(messagesInfo.getMsgId()).build();
			messagesInfo.setMsgInfo(msgInfo);
			messagesInfo.preSeqNo = CommonUtil.getPreSeqNo(messagesInfo);
			saveMessage(messagesInfo);
			Log.i("MessageActivity#add audio message");
			MessageInfoManager.getInstant().sendFileImage(messagesInfo);
			scrollToBottom(0);
		}
	}

	@Override
	protected void onDestroy() {
		try {
			releaseVoiceState();
			if (mMessageAdapter != null) {
				mMessageAdapter.clearItem();
			}
			AudioPlayer.getInstant(this).stop();
			UserCache.getInstance().setSessionId(0);
			clearReferences();

			if (internalImageObserver != null) {
				getContentResolver().unregisterContentObserver(internalImageObserver);
			}
			if (externalImageObserver != null) {
				getContentResolver().unregisterContentObserver(externalImageObserver);
			}
			super.onDestroy();
			Glide.get(this).clearMemory();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清除引用，方便GC回收
	 */
	private void clearReferences() {
		messageHandler = null;
		mMessageRecycler = null;
		inputEdit = null;
		sendBtn = null;
		alertDialog = null;
		volumeImage = null;
		volumeBackground = null;
		inputMethodManager4 = null;
		alertDialog = null;
		operationRecycler = null;
		// sensorManager and proximitySensor are static and shared by every instance of this
		// activity, so they are kept; only this instance's listeners and wake lock are released.
		// handler is not cleared here, so runnables already posted to it can still run.
		unregisterSensors();
		// Clearing the camera path ends the use of this instance's fields; the listeners and wake
		// lock were released just above.
		cameraImagePath = null;
	}

	/**
	 * With nothing in memory, loads from the database by sequence from 0 to startSeqNo and caches
	 * the result. When memory is not empty and startSeqNo is past the first cached sequence (510
	 * against a first of 500), memory already holds the target and is returned. Otherwise the
	 * cached messages are joined with a database load between the first cached sequence and
	 * startSeqNo that skips the adapter's ids, and the union is cached and sorted.
	 */
	private List<MessagesInfo> loadInitialMessages() {
		List<MessagesInfo> result = new ArrayList<MessagesInfo>();
		List<MessagesInfo> loadedMsg = null;
		List<MessagesInfo> memoryMsg = loadLocalMessages(recentContact.getContactId());
		if (memoryMsg == null) {
			loadedMsg = UserDbManager.getInstant().loadMessageByMsgSeqFromDb(recentContact.getContactId(), 0, startSeqNo, recentContact.getRecentContactType(),
					new ArrayList<String>());
			MessageCache.getInstant().removeExitMessage(loadedMsg, recentContact.getContactId());
			MessageCache.getInstant().addMessage(loadedMsg, true, false, false);
			CommonUtil.sortMessages(loadedMsg);
			memoryMsg = loadedMsg;
		} else {
			CommonUtil.sortMessages(memoryMsg);
			long firstMsgSeqNum = memoryMsg.get(0).getSeqNo();
			if (startSeqNo > firstMsgSeqNum) {
				return memoryMsg;
			} else {
				result.addAll(memoryMsg);
				loadedMsg = UserDbManager.getInstant().loadMessageByMsgSeqFromDb(recentContact.getContactId(), firstMsgSeqNum, startSeqNo, recentContact
								.getRecentContactType(), mMessageAdapter.getMessageUUid());
				result.addAll(loadedMsg);
				MessageCache.getInstant().removeExitMessage(loadedMsg, recentContact.getContactId());
				MessageCache.getInstant().addMessage(loadedMsg, true, false, true);
				CommonUtil.sortMessages(result);
				CommonUtil.sortMessages(result);
				loadedMsgCount += result.size();
				memoryMsg = result;
			}
		}
		return memoryMsg;
	}

	/**
	 * Called with count 0 from reloadMessages. With an empty memory cache, it loads PAGE_SIZE +
	 * unreadCount messages from the database. With PAGE_SIZE 20 and 5 unread, a cache of 30
	 * already covers the 25 needed and is returned whole, while a cache of 12 makes the database
	 * cover the 13 still missing.
	 */
	private List<MessagesInfo> loadHistoryMessages(int count, boolean isFirstLoading) {
		List<MessagesInfo> result = new ArrayList<MessagesInfo>();
		List<MessagesInfo> loadedMsgList;
		List<MessagesInfo> memoryMsgList = loadLocalMessages(recentContact.getContactId());
		if (memoryMsgList == null) {
			loadedMsgList = UserDbManager.getInstant().loadMessageFromDb(recentContact.getContactId(), 0, (PAGE_SIZE + unreadCount), 0, recentContact
							.getRecentContactType(),
					mMessageAdapter.getMessageUUid());
			result.addAll(loadedMsgList);
			MessageCache.getInstant().removeExitMessage(result, recentContact.getContactId());
			MessageCache.getInstant().addMessage(result, true, false, false);
			CommonUtil.sortMessages(result);
		} else {
			if (memoryMsgList.size() >= count + PAGE_SIZE + unreadCount) { // 如果snapshot中消息数足够，直接从snapshot中取
				result.addAll(memoryMsgList);
			} else if (memoryMsgList.size() >= count && memoryMsgList.size() >= count && memoryMsgList.size() <= count + PAGE_SIZE + unreadCount) {
				int maxCount = memoryMsgList.size() - count;

				// maxCount is how many cached messages fall within the page; the database is asked
				// only for the difference, counted back from the oldest cached message.
				List<MessagesInfo> listMsgs = loadMessagesFromDb(recentContact.getContactId(), PAGE_SIZE +unreadCount - maxCount);
				if (listMsgs == null) {
					// With no database result, a first load returns the cached messages, and a
					// later load returns the empty result list.
					if (isFirstLoading) { // 如果是第一次加载，直接返回内存中的消息
						return memoryMsgList;
					} else {
						MessageCache.getInstant().removeExitMessage(result, recentContact.getContactId());
						return result;
					}
				} else {
					MessageCache.getInstant().removeExitMessage(listMsgs, recentContact.getContactId());
					MessageCache.getInstant().addMessage(listMsgs, true, false, false);
					result.addAll(listMsgs);

					// Only cached messages the adapter does not already show are added beside the
					// database page.
					for (int i = 0; i < maxCount; i++) {
						if (!mMessageAdapter.isMessageExit(memoryMsgList.get(i))) {
							result.add(memoryMsgList.get(i));
						}
					}
				}

			}
			CommonUtil.sortMessages(result);
		}

		return result;
	}

	/**
	 * Pages backwards from the first message in the cache's order, using its sequence number, or
	 * its preSeqNo when the sequence is 0, together with its create time. With no anchor (empty
	 * cache or both values 0) it returns null, so callers get no page.
	 */
	private List<MessagesInfo> loadMessagesFromDb(int sessionId, int count) {
		int lastCreateTime = 0;
		long lastId = 0;
		if (MessageCache.getInstant().getMessages(sessionId) != null && MessageCache.getInstant().getMessages(sessionId).size() != 0) {
			lastId = MessageCache.getInstant().getMessages(sessionId).get(0).getSeqNo();
			lastCreateTime = MessageCache.getInstant().getMessages(sessionId).get(0).getCreateTime();
			if (lastId == 0) {
				lastId = MessageCache.getInstant().getMessages(sessionId).get(0).preSeqNo;
			}
		}
		List<MessagesInfo> result = null;
		if (lastId == 0) {
			return result;
		} else {
			result = UserDbManager.getInstant().loadMessageFromDb(sessionId, lastId, count, lastCreateTime, recentContact.getRecentContactType(), mMessageAdapter
					.getMessageUUid());
			CommonUtil.sortMessages(result);
			return result;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Calls are offered only in one-to-one chats; the popup is lifted by the height of the
		// on-screen navigation buttons.
		if (id == R.id.video) {
			if (recentContact.getRecentContactType() == 0) { // 单聊
				CallTypePopupWindow callPopupWindow = new CallTypePopupWindow(MessageActivity.this, recentContact.getContactId(), 0);
				int height = IMUIHelper.getVirtualBtnHeight(this);
				callPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
			}
		} else if (id == R.id.send_message_btn) {
			// The text is passed through the library's TextUtils.remove first; an empty result
			// shows a toast and sends nothing.
			String content = com.melvenex.swapshop.library.utils.TextUtils.remove(inputEdit.getText().toString());
			if (TextUtils.isEmpty(content)) {
				IMUIHelper.showToast(this, getResources().getString(R.string.message_null), Toast.LENGTH_LONG);
			} else {
				sendTextMessage(content);
				inputEdit.setText("");
				atUserList.clear();
				inputEdit.requestFocus();
				scrollToBottom(0);
			}
		} else if (id == R.id.message_text) {
			operationRecycler.setVisibility(View.GONE);
			showEmojiPanel();
		} else if (id == R.id.tt_layout_bottom) {
			if (inputMode == 1) {
				operationRecycler.setVisibility(View.GONE);
				inputEdit.requestFocus();
			}
		} else if (id == R.id.show_add_photo_btn) {
			// Toggles the operation grid. Opening it hides the keyboard first and shows the grid
			// 100 ms later, when handler exists, so the two do not overlap; the emoji grid is
			// closed at the same time.
			if (operationRecycler.getVisibility() == View.VISIBLE) {
				addViewContainer.setVisibility(View.GONE);
				operationRecycler.setVisibility(View.GONE);
			} else if (operationRecycler.getVisibility() == View.GONE) {
				addViewContainer.setVisibility(View.VISIBLE);
				this.hideKeyboard();
				if (handler != null) {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							operationRecycler.setVisibility(View.VISIBLE);
							if (emojiContainer.getVisibility() == View.VISIBLE) {
								emojiContainer.setVisibility(View.GONE);
							}
						}
					}, 100);
				} else {
					operationRecycler.setVisibility(View.VISIBLE);
					if (emojiContainer.getVisibility() == View.VISIBLE) {
						emojiContainer.setVisibility(View.GONE);
					}
				}
			}
			scrollToBottom(100);
		} else if (id == R.id.voice_btn) {
			// Switches to voice input: hides the keyboard and text field, shows the hold-to-record
			// button and resets the emoji button so its next tap opens the emoji grid.
			hideKeyboard();
			inputEdit.setVisibility(View.GONE);
			voiceBtn.setVisibility(View.GONE);
			recordVoiceBtn.setVisibility(View.VISIBLE);
			inputEdit.setVisibility(View.GONE);
			showKeyboardBtn.setVisibility(View.VISIBLE);
			operationRecycler.setVisibility(View.GONE);
			inputEdit.setText("");
			showEmojiBtn.setImageResource(R.drawable.tt_message_emoji_add);
			isKeyboardVisible = true;
			inputMode = 2;
		} else if (id == R.id.show_keyboard_btn) {
			// Returns to text input and reopens the keyboard through showEmojiPanel.
			recordVoiceBtn.setVisibility(View.GONE);
			inputEdit.setVisibility(View.VISIBLE);
			showKeyboardBtn.setVisibility(View.GONE);
			inputEdit.setVisibility(View.VISIBLE);
			voiceBtn.setVisibility(View.VISIBLE);
			inputMode = 1;
			showEmojiPanel();
		} else if (R.id.delete_msg == id) {
			// Removes every selected message from the adapter and the cache. Multi-select mode
			// ends only when something was selected.
			List<MessagesInfo> deleteItems = mMessageAdapter.getDeleteMsg();
			if (!deleteItems.isEmpty()) {
				for (MessagesInfo messagesInfo : deleteItems) {
					mMessageAdapter.removeMessageItem(messagesInfo);
					MessageCache.getInstant().removeMessageInfo(messagesInfo);
				}
				mMessageAdapter.setMessageMode(0);
				updateLeftButton();
				multiOperationView.setVisibility(View.GONE);
			}
		} else if (R.id.forward_msg == id) {
			final ArrayList<MessagesInfo> forwardEntityList = mMessageAdapter.getDeleteMsg();
			if (!forwardEntityList.isEmpty()) {
				// One message with sequence 0 or show type 3 is enough to ask for confirmation
				// once and return; "continue" forwards through forwardMessages, which drops those
				// messages.
				for(MessagesInfo info : forwardEntityList){
					if(info.getSeqNo() == 0 || CommonUtil.equal(info.getMsgInfo().msg_show_type, 3)){
						UIAlertDialog dialog = new UIAlertDialog.DividerIOSBuilder(activity)
								.setMessage("选择的转发消息包含未发送成功的消息或者阅后即焚消息，转发将会剔除这些消息，是否继续？")
								.setMessageTextColorResource(R.color.gray_c5)
								.setNegativeButton("取消", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
									}
								})
								.setNegativeButtonTextColorResource(R.color.gray_c7)
								.setPositiveButton("继续", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										forwardMessages(forwardEntityList);
									}
								})
								.setPositiveButtonTextColorResource(R.color.gray_c5)
								.create()
								.setDimAmount(0.6f);
						dialog.show();
						return;
					}
				}
				forwardMessages(forwardEntityList);
			}
		}else if(id == R.id.show_add_emoji_btn){
			// With isKeyboardVisible false the tap reopens the keyboard. Otherwise it hides the
			// keyboard and, 100 ms later, shows the emoji grid and forces the text-input row back.
			if (!isKeyboardVisible) {
				showEmojiPanel();
			} else {
				addViewContainer.setVisibility(View.VISIBLE);
				hideKeyboard();
				if (handler != null) {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							emojiContainer.setVisibility(View.VISIBLE);
							operationRecycler.setVisibility(View.GONE);
							inputEdit.setVisibility(View.VISIBLE);
							recordVoiceBtn.setVisibility(View.GONE);
							voiceBtn.setVisibility(View.VISIBLE);
							showKeyboardBtn.setVisibility(View.GONE);
						}
					}, 100);
				} else {
					emojiContainer.setVisibility(View.VISIBLE);
					operationRecycler.setVisibility(View.GONE);
					inputEdit.setVisibility(View.VISIBLE);
					recordVoiceBtn.setVisibility(View.GONE);
					voiceBtn.setVisibility(View.VISIBLE);
					showKeyboardBtn.setVisibility(View.GONE);
				}
			}
			scrollToBottom(100);
		}else if (R.id.message_add_friend == id) {
			// Adding a friend applies only to one-to-one chats and passes just the contact's uid
			// with the source value 4.
			if (recentContact != null && recentContact.getRecentContactType() == 0) {
				IMUIHelper.jumpToAddUser(activity, 4,new UserInfo.Builder().uid(recentContact.getContactId()).build());
			}
		}
	}

	/**
	 * Keeps only messages with a non-zero sequence and a show type other than 3. With none left it
	 * shows a toast; otherwise a sheet offers one-by-one (type 1) or merged (type 2) forwarding,
	 * and choosing either also ends multi-select mode.
	 */
	private void forwardMessages(final ArrayList<MessagesInfo> forwardMsgInfoList){
		final ArrayList<MessagesInfo> forwardableList = new ArrayList<>();
		for(MessagesInfo info : forwardMsgInfoList){
			if(info.getSeqNo() != 0 && !CommonUtil.equal(info.getMsgInfo().msg_show_type, 3)){
				forwardableList.add(info);
			}
		}
		if(forwardableList.isEmpty()){
			IMUIHelper.showToast(activity,"没有可转发的消息");
		} else {
			String[] itemList = {"逐条转发", "合并转发"};
			UIActionSheetDialog dialog = new UIActionSheetDialog.ListSheetBuilder(this)
					.addItems(itemList)
					.setItemsTextColorResource(R.color.gray_c5)
					.setCancel(R.string.cancel)
					.setCancelMarginTop(CommonUtil.dip2px(5,this))
					.setCancelTextColorResource(R.color.gray_c5)
					.setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener(){
						@Override
						public void onClick(BasisDialog dialog, View itemView, int position)
						{
							// Sheet position 1 is the second item, merged forwarding (type 2); any
							// other position sends type 1.
							int type = position == 1 ? 2 : 1 ;
							Intent intent = new Intent(activity, ChooseUserforwardMsgActivity.class);
							intent.putExtra("forward_message", forwardableList);
							intent.putExtra("forward_type", type);//1.逐条转发 2：合并转发
							startActivity(intent);
							mMessageAdapter.setMessageMode(0);
							updateLeftButton();
							multiOperationView.setVisibility(View.GONE);
						}
					})
					.create()
					.setDimAmount(0.6f);
			dialog.show();
		}
	}
	/**
	 * An empty atUserList builds a plain text message; otherwise a message with @ mentions. A null
	 * result leaves the input untouched and sends nothing.
	 */
	private void sendTextMessage(String text) {
		MessagesInfo messagesInfo = null;
		if (atUserList.isEmpty()) {
			messagesInfo = MessageHelper.obtainTextMessage(recentContact.getContactId(), text, recentContact.getRecentContactType());
		} else {
			messagesInfo = MessageHelper.obtainAtTextMessage(recentContact.getContactId(), text, recentContact.getRecentContactType(), atUserList);
		}

		if (messagesInfo != null) {
			saveMessage(messagesInfo);
			MessageInfoManager.getInstant().sendMessage(messagesInfo);
			inputEdit.setText("");
			atUserList.clear();
			inputEdit.requestFocus();
			scrollToBottom(0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if(action == MotionEvent.ACTION_UP){
			if (burnAfterReadPopup != null) {
				if (burnAfterReadPopup.isShowing()) {
					burnAfterReadPopup.burnMessage();
				}
			}
		}
		return false;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int id = v.getId();
		if (id == R.id.message_text) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Releasing on the text field opens the keyboard through showEmojiPanel.
				showEmojiPanel();
			}
		} else if (id == R.id.record_voice_btn) {
			scrollToBottom(0);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Without the microphone permission a press only asks for it; recording does not
				// start on that press even if the permission is granted, and a permanent denial
				// opens the settings dialog.
				if(!AndPermission.hasPermissions(this, new String[]{"android.permission.RECORD_AUDIO"})){
					AndPermission.with(activity)
							.runtime()
							.permission(Permission.Group.MICROPHONE)
							.onGranted(data -> {
							})
							.onDenied(data -> {
								if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
									// Go to permission settings page.
									IMUIHelper.showSettingDialog(activity, data);
								}
							})
							.rationale((context, data, executor) -> {
								// Continue the request directly.
								executor.execute();
							})
							.start();
				}else{
					// Mutes background audio, stops any playing voice message, records the press
					// height and prepares the recorder; when ready, the recorder's wellPrepared
					// sends code 41.
					isRecording = true;
					CommonUtil.controlBackgroudVoice(this, true);
					if (AudioPlayer.getInstant(this).isPlaying()) {
						AudioPlayer.getInstant(this).stopPlayer(true);
					}

					touchDownY = event.getY();
					recordVoiceBtn.setBackgroundResource(R.drawable.btn_voiceforward_pressed);
					recordVoiceBtn.setText(getResources().getString(R.string.release_to_send_voice));
					voiceWaitDialog.show();
					isVoiceSendPending = false;
					audioRecordManager.setVocDir(FileUtil.getPttFilePath(this));
					audioRecordManager.prepareAudio();
				}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				touchCurrentY = event.getY();

				// Moving more than 50 px up shows the cancel background: pressed at y 400 and now
				// at y 340 gives 60 and switches; moving back within 50 px restores the volume
				// view.
				if (touchDownY - touchCurrentY > 50) {
					volumeImage.setVisibility(View.GONE);
					volumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_cancel_bk);
				} else {
					volumeImage.setVisibility(View.VISIBLE);
					volumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_default_bk);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP || MotionEvent.ACTION_CANCEL == event.getAction()) {
				isRecording = false;
				CommonUtil.controlBackgroudVoice(this, false);
				if (voiceWaitDialog.isShowing()) {
					voiceWaitDialog.dismiss();
				}
				touchCurrentY = event.getY();

				if (alertDialog.isShowing()) {
					alertDialog.dismiss();
				}
				recordVoiceBtn.setBackgroundResource(R.drawable.btn_voiceforward_normal);
				recordVoiceBtn.setText(getResources().getString(R.string.tip_for_voice_forward));

				// Releasing within 50 px of the press point keeps the recording. Under 0.5 s shows
				// the short-recording tip and drops the recording instead; at 60 s message 31 has
				// already stopped the recording.
				if (touchDownY - touchCurrentY <= 50) {
					if (recordSeconds >= 0.5) {
						if (recordSeconds < 60.0f) {
                            isVoiceSendPending = true;
                        }
					} else {
						this.playShortVoiceTip();
						audioRecordManager.cancel();
					}
					if (audioRecordManager.isPrepared()) {
						audioRecordManager.release();
					}
				} else { //上滑取消录音
                    // A swipe up discards the recording instead of keeping it.
                    if (audioRecordManager.isPrepared()) {
						audioRecordManager.cancel();
					}
				}
			}
		} else if (id == R.id.message_list) {
			// Releasing on the list clears the adapter's burn-touch flag and burns the open popup;
			// pressing on it closes the extra panels and keyboard.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				mMessageAdapter.setIsBurnTouch(false);
				if (burnAfterReadPopup != null) {
					if (burnAfterReadPopup.isShowing()) {
						burnAfterReadPopup.burnMessage();
					}
				}
			}else if(event.getAction() == MotionEvent.ACTION_DOWN){
				hideExtraPanels();
			}
		}
		return false;
	}

	/**
	 * Reuses the volume dialog with the short-recording background and closes it after 700 ms.
	 */
	private void playShortVoiceTip() {
		volumeImage.setVisibility(View.GONE);
		volumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_short_tip_bk);
		alertDialog.show();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (alertDialog.isShowing()) {
					alertDialog.dismiss();
				}
			}
		},700);
	}

	@Override
	protected void onStop() {
		if (mMessageAdapter != null) {
			mMessageAdapter.hidePopup();
		}
		MessageAdapter.clearPlayingPath();
		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			sendBtn.setVisibility(View.VISIBLE);
			((RelativeLayout.LayoutParams)showEmojiBtn.getLayoutParams()).addRule(RelativeLayout.LEFT_OF,R.id.send_message_btn);
			addPhotoBtn.setVisibility(View.GONE);
		} else {
			addPhotoBtn.setVisibility(View.VISIBLE);
			((RelativeLayout.LayoutParams)showEmojiBtn.getLayoutParams()).addRule(RelativeLayout.LEFT_OF,R.id.show_add_photo_btn);
			sendBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * The last index is read when the delayed runnable runs, so rows added during the delay are
	 * included; with no items it is -1.
	 */
	private void scrollToBottom(int delayed) {
		// 有加载成功的layout和adapter时，才滚到底
		if (mMessageRecycler != null && mMessageAdapter != null && handler != null) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					int lastIndex = mMessageAdapter.getItemCount() - 1;
					mMessageRecycler.scrollToPosition(lastIndex);
					onScrollSettled();
				}
			}, delayed);
		}
	}

	private void onScrollSettled() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
		isForeground = false;
		hideExtraPanels();
		IMUIHelper.hideInputMethod(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (!isResumed) {
			return;
		}
		if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
			float distanceValue = event.values[0];
			if (distanceValue == proximitySensor.getMaximumRange()) {
				sensorHandler.sendEmptyMessage(1000);
			} else {
				sensorHandler.sendEmptyMessage(1001);
			}
		} else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			int x = (int) event.values[0];
			int y = (int) event.values[1];
			int z = (int) event.values[2];
			int deltaX = x - lastAccelX;
			int deltaY = y - lastAccelY;
			int deltaZ = z - lastAccelZ;
			deltaX = Math.abs(deltaX);
			deltaY = Math.abs(deltaY);
			deltaZ = Math.abs(deltaZ);
			int delta = maxAxisDelta(deltaX, deltaY, deltaZ);
			if (delta > 2) {
				sensorHandler.sendEmptyMessage(1002);
			}
			// The current reading becomes the baseline for the next event; the first event is
			// compared with 0 on every axis.
			lastAccelX = x;
			lastAccelY = y;
			lastAccelZ = z;
		}
	}

	/**
	 * Uses strict comparisons, so a largest value shared by two axes returns 0: (3,3,1) gives 0
	 * while (3,2,1) gives 3.
	 */
	private int maxAxisDelta(int x, int y, int z) {
		if (x > y && x > z) {
			return x;
		} else if (y > x && y > z) {
			return y;
		} else if (z > x && z > y) {
			return z;
		} else {
			return 0;
		}
	}

	private void clearSessionState() {
	}

	@Override
	public void onBackPressed() {
		if(mMessageAdapter.getMessageMode() == 1){
			mMessageAdapter.setMessageMode(0);
			updateLeftButton();
			multiOperationView.setVisibility(View.GONE);
		}else {
			finish();
		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		if (firstCreateTime < 0) {
			if (mMessageAdapter.getItemCount() > 0) {
				mMessageAdapter.clearItem();
			}
		}
		ThreadPoolManager.getInstance().executeThread(new Runnable() {
			@Override
			public void run() {
				final List<MessagesInfo> loadedMsgList = loadMessagesFromDb(recentContact.getContactId(), PAGE_SIZE);
				MessageCache.getInstant().removeExitMessage(loadedMsgList, recentContact.getContactId());
				MessageCache.getInstant().addMessage(loadedMsgList, true, false, false);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (loadedMsgList != null && loadedMsgList.size() > 0) {
							int count = loadedMsgList.size();
							mMessageAdapter.addItem(true, loadedMsgList);
							Message message = handler.obtainMessage();
							message.what = 431;
							message.arg1 = count;
							handler.sendMessage(message);
						}
						mRefreshLayout.finishRefresh(200);
					}
				});
			}
		});
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(inputEdit, emojicon);
	}

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(inputEdit);
	}
}
