/*
 * Runs the customer-service chat screen. It checks the target user from the launch intent, builds
 * the message list, input bar, emoji panel and attachment panel, and fills a MessageAdapter from
 * MessageCache, using UserDbManager pages as backing. Each outgoing text, poke, image or voice
 * message is written to the database and cache, appended to the adapter, then handed to
 * MessageInfoManager or the bound ActivityService. Results come back as broadcast actions in
 * onAction and as numbered messages on three Handlers: uiHandler for the adapter and image task,
 * handler for recording and list updates, and sensorHandler for switching audio output by
 * proximity. initViews must run before onViewReady, because every later step reads the
 * recentContact it creates. onDestroy unregisters the sensors before clearFieldReferences nulls
 * the sensor manager.
 */
package com.melvenex.iFOX.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.melvenex.iFOX.entity.ImageInfo;
import com.melvenex.iFOX.entity.MessageOperationInfo;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.ImageMsgInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.PokeAndPoke;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.protobuf.VoiceMsgInfo;
import com.melvenex.iFOX.ui.main.adapter.MessageAdapter;
import com.melvenex.iFOX.ui.main.adapter.MessageOperationAdapter;
import com.melvenex.iFOX.ui.main.popwindow.BurnAfterReadMessagePopupWindow;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own sensor listener, text watcher, click and touch listener, emoji callback target
 * and pull-to-refresh listener. The overridden callbacks below are therefore routed by view id or
 * sensor type rather than by separate listener objects.
 */
public class CustomerMessageActivity extends BaseActivity implements SensorEventListener, TextWatcher, View.OnClickListener, View.OnTouchListener, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener, OnRefreshListener {
    /**
     * Rows per database page. collectMessages adds unreadCount to it, so a session with 5 unread
     * rows asks for 25 on first load.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Starts at -1. It becomes 0 on a top reload and the create time of the first cached row
     * whenever getCachedCustomerMessages finds rows. onRefresh treats a value below zero as no
     * load done yet.
     */
    private int lastMsgTime = -1;
    /**
     * Receives sensor toggles, processed images from DealPicTask, burn-after-read popups and
     * @-mention inserts from the adapter.
     */
    private Handler uiHandler = null;
    /**
     * Receives only the sensor codes 1000, 1001 and 1002 posted from onSensorChanged.
     */
    private Handler sensorHandler = null;

    private RecyclerView messageList = null;

    private WithAtEmojiconEditText inputEditText = null;
    private Button recordVoiceButton = null;
    private ImageView showKeyboardButton = null;

    private ImageView sendButton = null;
    private ImageView soundVolumeImage = null;
    private ImageView voiceBtnImage;
    private ImageView addPhotoBtn;
    private View bottomLayout = null;
    private LinearLayout soundVolumeBackground = null;

    private MessageAdapter messageAdapter = null;
    /**
     * Set in setupViews and used by the keyboard show and hide helpers. It is nulled in
     * clearFieldReferences.
     */
    private InputMethodManager inputMethodManager2 = null;

    /**
     * Shows the live level image while recording. The short-recording tip reuses the same dialog.
     */
    private Dialog voiceDialog = null;

    /**
     * Set to false on every record press and to true only when a release should keep the clip.
     * While it is true, updateVolumeImage stops changing the level image.
     */
    private boolean sendVoiceFlag = false;

    private Dialog pokeDialog;
    private int pendingCount = 0;
    /**
     * Static, so these sensor references are shared by every instance of the screen.
     * clearFieldReferences resets them to null on destroy.
     */
    private static SensorManager sensorManager = null;
    private static Sensor proximitySensor = null;
    private static Sensor accelerometer = null;
    /**
     * Holds the path handed to the camera intent. The camera result is read back from this path,
     * not from the returned intent.
     */
    private String cameraImagePath = "";

    /**
     * True between onResume and onPause. Red-packet popups are shown and sensor events handled
     * only while it holds.
     */
    private boolean isResumed = false;
    private boolean isForeground = false;
    /**
     * Set by accelerometer movement. When no accelerometer exists, initSensors sets it to true so
     * that proximity alone can switch to the earpiece.
     */
    private boolean motionDetected = false;
    private boolean isNearSensor = false;
    /**
     * Latch for dismissVoiceDialogs. Nothing in this class clears it after the first call.
     */
    private boolean isStopping = false;
    /**
     * 1 means the text field is visible and 2 means the hold-to-record button is visible. The
     * voice and keyboard buttons toggle it.
     */
    private int inputMode = 1;
    private boolean emojiPanelShown = false;
    protected float currentY = 0.0F;

    /**
     * Integer-truncated accelerometer values from the previous event. Movement is measured against
     * them.
     */
    private int lastAccelX;
    private int lastAccelY;
    private int lastAccelZ;

    /**
     * The conversation partner, either taken from MessageCache or built from the intent. Almost
     * every method reads its id and type.
     */
    private RecentContact recentContact;

    private ImageView emojiButton = null;
    private FragmentManager fragmentManager = null;
    private EmojiconsViewPagerFragment emojiFragment = null;
    private View emojiContainer = null;
    private View addViewContainer = null;

    /**
     * False means the emoji panel is the one shown, so the emoji button then reopens the keyboard.
     * True means the next emoji tap opens the emoji panel.
     */
    private boolean isKeyboardShowing = true;
    /**
     * Sequence number to jump to, taken from the intent. 0 means open at the newest message.
     */
    private long startSeqNum;
    /**
     * Users picked with @ for the current draft. It is shared with the edit text through
     * setNameList and cleared after each send.
     */
    private List<UserInfo> atUserList;

    private AudioRecordManager audioRecordManager;
    /**
     * Despite its name, this counts elapsed recording seconds: 0.1 is added every 100 ms tick, up
     * to 60. It is passed as the clip length when recording finishes.
     */
    private float recordVolume;
    private boolean isRecording;
    /**
     * Current burn-after-read popup. Any touch-up on the list or on the activity calls burnMessage
     * on it while it is showing.
     */
    private BurnAfterReadMessagePopupWindow burnPopup;

    private View addFriendLayout;
    private Button addFriendButton;

    /**
     * Placeholder dialog with no content view. It is shown on record press and replaced by
     * voiceDialog once the recorder reports it is prepared.
     */
    private Dialog recordingDialog;
    private RecyclerView messageOperationList;
    private MessageOperationAdapter messageOperationAdapter;
    /**
     * How many unread messages the cache held when the session was opened. It drives the banner
     * and enlarges the first page.
     */
    private int unreadCount;
    private TextView scrollToOldView;
    private ContentObserver internalMediaObserver;
    private ContentObserver externalMediaObserver;

    /**
     * multiOperationView is the delete and forward bar used in multi-select mode. Each exit from
     * that mode hides it again.
     */
    private View multiOperationView, deleteMsgView, forwardMsgView;
    private LinearLayoutManager linearLayoutManager;
    private SmartRefreshLayout refreshLayout;
    protected float downX;
    protected float downY;
    protected float moveX;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    // Polls the recorder every 100 ms, reports the level and stops at 60 seconds
    private Runnable voiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on a plain Thread started by handler code 41 and exits as soon as the recorder
            // is no longer prepared. 600 ticks add up to about 60.0, which caps the value and
            // posts code 31 to stop recording. An interrupt is only logged, and the loop goes on.
            while (audioRecordManager.isPrepared()) {
                try {
                    Thread.sleep(100L);
                    Message msg = handler.obtainMessage();
                    msg.what = 30;
                    msg.obj = audioRecordManager.getVoiceLevel(1650);
                    recordVolume = recordVolume + 0.1F;
                    handler.sendMessage(msg);
                    if (recordVolume >= 60.0F) {
                        recordVolume = 60.0F;
                        handler.sendEmptyMessage(31);
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().getTencentVideoSign();
    }

    /**
     * The unread banner and unread rows are refreshed on every call. Only when callApi is true, as
     * in onViewReady (onResume passes false), is the list rebuilt from cache and database.
     */
    private void loadSessionMessages(boolean callApi) {
        int contactType = this.recentContact.getRecentContactType();
        int contactId = this.recentContact.getContactId();
        showUnreadBanner(contactId, contactType);
        if (callApi) {
            // A start sequence of 0 gives a plain newest-first reload. Any other value reloads and
            // then positions the list on that message.
            if (startSeqNum == 0) {
                reloadMessages(contactId, true);
            } else {
                reloadMessagesAroundStartSeq();
            }
        }
    }

    /**
     * Rebuilds the list from loadMessagesForSession and then tries to show the row whose sequence
     * equals startSeqNum.
     */
    private void reloadMessagesAroundStartSeq() {


        if (this.messageAdapter == null) {
            Log.e("message adapter is null");
            return;
        }

        this.messageAdapter.clearItem();
        this.messageAdapter.clearMsgIndexMap();
        // Resets the paging marker to 0, so onRefresh does not treat the list as never loaded.
        this.lastMsgTime = 0;

        List<MessagesInfo> mml = loadMessagesForSession();
        int msgIndex = -1;
        if (mml != null) {
            if (mml.isEmpty()) {
            } else {
                CommonUtil.sortMessages(mml);
                this.messageAdapter.addItem(true, mml);
                this.messageAdapter.notifyDataSetChanged();
                // Returns -1 when the target sequence is not among the loaded rows. The branch
                // below then stays at the bottom.
                msgIndex = this.messageAdapter.getMessagePosition(startSeqNum);
            }
        }

        // Posted with no delay, so when the target row exists the 100 ms scrollToMessage post runs
        // after it and wins.
        scrollToBottom(0);

        if (msgIndex != -1) {
            this.scrollToMessage(msgIndex);
        } else {
            this.scrollToBottom(0);
        }
    }

    /**
     * Posts the jump 100 ms later on handler, after any bottom scroll posted with a shorter delay
     * has run.
     */
    private void scrollToMessage(int index) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An offset of 0 puts the chosen row at the very top of the viewport.
                linearLayoutManager.scrollToPositionWithOffset(index, 0);
            }
        }, 100);
    }

    /**
     * Clears the @ flag and unread count for the session, shows the banner when there is a large
     * backlog, and appends the cached unread rows. Type 0 clears the user flag, type 1 clears the
     * group flag, and any other type clears neither.
     */
    private void showUnreadBanner(int sessionId, final int sessionType) {

        /**
         * set unread message count
         */
        if (sessionType == 0) {
            UserCache.getInstance().setUserAtNotify(sessionId, 0);
        } else if (sessionType == 1) {
            UserCache.getInstance().setGroupAtNotify(sessionId, 0);
        }

        // clearUnreadCnt returns the count it cleared. That value becomes unreadCount, which later
        // sizes the first page and marks where the unread block starts.
        unreadCount = MessageCache.getInstant().clearUnreadCnt(sessionId);
        scrollToOldView.setText("<<" + unreadCount + "条消息");



        // The banner appears only for more than 15 unread rows. The text is still set below that.
        if (unreadCount > 15) {
            /**
             * banner up
             */
            scrollToOldView.setVisibility(View.VISIBLE);

            messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Takes the first visible row, whatever the variable name says. With 100
                        // rows and 20 unread the boundary is 80, and once the top row is above 80
                        // the banner is hidden.
                        int lastVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();

                        if (lastVisiblePosition < linearLayoutManager.getItemCount() - unreadCount){
                            scrollToOldView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        /**
         * view old message
         */
        scrollToOldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemCount minus unreadCount is the index of the first unread row, counted at
                // click time. For example, 100 rows with 20 unread scrolls row 80 to the top.
                scrollToMessage(messageAdapter.getItemCount() - unreadCount);
                scrollToOldView.setVisibility(View.GONE);
            }
        });



        /**
         * get all unread msg from cache and add list
         */
        List<MessagesInfo> mList = MessageCache.getInstant().getUnreadMessage(sessionId);
        // A null or empty list leaves the adapter untouched and sends no recent-contact event.
        if (mList != null && !mList.isEmpty()) {
            for (MessagesInfo messagesInfo : mList) {
                messageAdapter.addItem(messagesInfo);
            }
            // Tells other screens that this contact's recent entry changed now that its unread
            // rows are consumed.
            IMUIHelper.sendEvent(new Intent("com.aoetech.swapshop.action.recentcontact.change"), this);
            messageAdapter.notifyDataSetChanged();
            scrollToBottom(0);
        }
    }

    /**
     * Handles a server ack. -2 sends the user to login, and any other non-zero code shows its
     * result_string as a toast. The ack is then always passed to MessageHelper and the row marked
     * with state 101.
     */
    private void handleMsgAck(Intent data) {
        int res = data.getIntExtra("result_code", -1);
        if (res == -2) {
            IMUIHelper.jumpToLogin(this);
        } else if (res != 0) {
            String message = data.getStringExtra("result_string");
            IMUIHelper.showToast(this, message);
        }
        MessageHelper.onReceiveMsgACK2(data);
        updateMessageState(data.getStringExtra("message_id"), 101);
        messageAdapter.notifyDataSetChanged();//update message state
    }

    /**
     * Only session_id is compared, not the contact type. The rows appended are the cache's whole
     * customer-unread list, not a per-session lookup.
     */
    private void handleMsgReceived(Intent intent) {
        int sessionId = intent.getIntExtra("session_id", 0);
        this.onSessionNoop();
        if (sessionId != this.recentContact.getContactId()) {
            Log.d("messageactivity#not this session msg -> id:" + sessionId);
            return;
        }

        // Taken before the unread count is cleared below, so the rows fetched are the ones that
        // clear consumes.
        List<MessagesInfo> mList = MessageCache.getInstant().getCustomerUnreadMessages();
        UserCache.getInstance().setUserAtNotify(sessionId, 0);
        MessageCache.getInstant().clearUnreadCnt(sessionId);

        if (mList == null) {
            Log.e("messageactivity#no any unread MessageInfo list");
            return;
        } else {
            for (MessagesInfo messagesInfo : mList) {
                this.messageAdapter.addItem(messagesInfo);
            }
            this.notifyAdapterChanged();
            // Follows new messages only when the user is already near the end. With 50 rows, a
            // last visible index of 46 is above 45 and scrolls, while 45 does not.
            if (linearLayoutManager != null
                    && linearLayoutManager.findLastVisibleItemPosition() > linearLayoutManager.getItemCount() - 5) {
                this.scrollToBottom(0);
            }
            this.onSessionNoop();
        }


        // Not reached when the unread list was null, because of the early return above.
        IMUIHelper.sendEvent(new Intent("com.aoetech.swapshop.action.recentcontact.change"), this);
    }

    /**
     * Refreshes the one row whose download finished. msg_seq_num is read as an int with -1 as
     * default and passed on as the row key.
     */
    private void handleDownloadComplete(Intent intent) {
        int sessionId = intent.getIntExtra("session_id", 0);
        if (sessionId != this.recentContact.getContactId()) {
            Log.d("messageactivity#not this session msg -> id:" + sessionId);
            return;
        }

        int pos = intent.getIntExtra("msg_seq_num", -1);
        this.messageAdapter.updateMessage(pos, this.recentContact.getRecentContactType(), sessionId);
        this.notifyAdapterChanged();
        this.scrollToBottom(0);
    }


    /**
     * Routes each broadcast action to its handler. Actions for other sessions are filtered by
     * contact id and, where given, contact type.
     */
    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.msg.ack")) {
            handleMsgAck(intent);
        } else if (action.equals("com.aoetech.swapshop.action.msg.unack_timeout")) {
            handleUnackTimeout(intent);
        } else if (action.equals("com.aoetech.swapshop.action.msg.recv")) {
            handleMsgReceived(intent);
        } else if (action.equals("com.aoetech.swapshop.action.msg.resent")) {
            handleMsgResent(intent);
        } else if (action.equals("com.aoetech.swapshop.action.msg.status")) {
            handleMsgStatus(intent);
        } else if (action.equals("com.aoetech.swapshop.action.relogin.result")) {
            // Only positive result codes show a toast. 0 and negative codes pass silently.
            int relogin_rel = intent.getIntExtra("result_code", -1);
            if (relogin_rel != 0 && relogin_rel >= 0) {
                String msg = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, msg, 0);
            }
        } else if (action.equals("com.aoetech.swapshop.action.msg.download.complete")) {
            handleDownloadComplete(intent);
        } else if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
            // User info and group info replies share the same path, but the id is read from
            // user_id for users and from operation_id for groups.
            int code = intent.getIntExtra("result_code", -1);
            if (code != 0) {
                return;
            }
            int userId = intent.getIntExtra("user_id", 0);
            if (userId == this.recentContact.getContactId()) {
                setupHeaderRightButton();
                if (this.messageAdapter != null) this.messageAdapter.setSession(recentContact);
                this.onSessionLoaded();
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.group.info")) {
            int code = intent.getIntExtra("result_code", -1);
            if (code != 0) {
                return;
            }
            int groupId = intent.getIntExtra("operation_id", 0);
            if (groupId == this.recentContact.getContactId()) {

                setupHeaderRightButton();
                if (this.messageAdapter != null) this.messageAdapter.setSession(recentContact);
                this.onSessionLoaded();
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.red.packet.detail")) {
            // Runs before the isResumed check, so the progress dialog and panels are cleared even
            // when the screen is in the background.
            dismissDialog();
            hideEmojiPanels();
            int result = intent.getIntExtra("result_code", -1);
            // Popups and toasts need a foreground window. pay_type 0 and 1 choose between two
            // popup classes, and other values show nothing.
            if (isResumed) {
                if (result == 0) {
                    AliEnvelopeDetailInfo aliRedPacketDetailInfo = (AliEnvelopeDetailInfo)intent.getSerializableExtra("red_packet_info");
                    if (CommonUtil.equal(aliRedPacketDetailInfo.envelope_info.pay_type, 0)) {
                        OpenAliRedPacketPopupWindow openRedPacketPopupWindow = new OpenAliRedPacketPopupWindow(this, aliRedPacketDetailInfo);
                        openRedPacketPopupWindow.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
                    } else if (CommonUtil.equal(aliRedPacketDetailInfo.envelope_info.pay_type, 1)){
                        OpenEnvelopePopupWindow openEnvelopePopupWindow = new OpenEnvelopePopupWindow(this, aliRedPacketDetailInfo);
                        openEnvelopePopupWindow.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
                    }
                } else if (result == -2) {
                    IMUIHelper.jumpToLogin(this);
                    finish();
                } else if (result == 1102) {
                    startActivity(new Intent(CustomerMessageActivity.this, AliAuthActivity.class));
                } else if (result >= 0) {
                    String resultString = intent.getStringExtra("result_string");
                    if (resultString != null) {
                        IMUIHelper.showToast(this, resultString);
                    } else {
                        IMUIHelper.showToast(this, "未知错误");
                    }
                } else {
                    IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
                }
            }
            // The row state update does not depend on isResumed. It applies when envelope_state is
            // not 1, or when it is 1 and IMUIHelper finds this user's own claim record.
            if (result == 0) {
                AliEnvelopeDetailInfo aliRedPacketDetailInfo = (AliEnvelopeDetailInfo)intent.getSerializableExtra("red_packet_info");
                if (aliRedPacketDetailInfo != null) {
                    if (aliRedPacketDetailInfo.envelope_state != 1) {
                        this.messageAdapter.updateRedPacketState(aliRedPacketDetailInfo.envelope_info.envelope_id, 101);
                    } else if (IMUIHelper.getMyGetRedPacketInfo(aliRedPacketDetailInfo) != null) {
                        this.messageAdapter.updateRedPacketState(aliRedPacketDetailInfo.envelope_info.envelope_id, 101);
                    }
                }
            }
        } else if (action.equals("com.aoetech.swapshop.action.open.red.packet")) {
            // Result of opening a packet. Success starts a detail activity chosen by pay_type and
            // passes the envelope id as red_packet_id.
            dismissDialog();
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                AliEnvelopeDetailInfo aliRedPacketDetailInfo = (AliEnvelopeDetailInfo)intent.getSerializableExtra("red_packet_info");
                if (CommonUtil.equal(aliRedPacketDetailInfo.envelope_info.pay_type, 0)) {
                    Intent aliRedPacketDetailIntent = new Intent(CustomerMessageActivity.this, AliRedPacketDetailActivity.class);
                    aliRedPacketDetailIntent.putExtra("red_packet_id", aliRedPacketDetailInfo.envelope_info.envelope_id);
                    startActivity(aliRedPacketDetailIntent);
                } else if (CommonUtil.equal(aliRedPacketDetailInfo.envelope_info.pay_type, 1)) {
                    Intent aliRedPacketDetailIntent = new Intent(CustomerMessageActivity.this, EnvelopeDetailActivity.class);
                    aliRedPacketDetailIntent.putExtra("red_packet_id", aliRedPacketDetailInfo.envelope_info.envelope_id);
                    startActivity(aliRedPacketDetailIntent);
                }

            } else if (result == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (result == 1102) {
                startActivity(new Intent(CustomerMessageActivity.this, AliAuthActivity.class));
            } else if (result >= 0) {
                String resultString = intent.getStringExtra("result_string");
                if (resultString != null) {
                    IMUIHelper.showToast(this, resultString);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            } else {
                IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
            }
        } else if ("com.aoetech.swapshop.action.delete.message".equals(action)) {
            // A delete for this exact contact, matched by both type and id, empties the visible
            // list. Cache and database are not touched here.
            RecentContact recentContact = (RecentContact)intent.getSerializableExtra("recent_contact");
            if (recentContact.getRecentContactType() == this.recentContact.getRecentContactType()
                    && recentContact.getContactId() == this.recentContact.getContactId()) {
                this.messageAdapter.clearItem();
            }
        } else if ("com.aoetech.swapshop.action.delete.recent.contact".equals(action)) {
            RecentContact recentContact = (RecentContact)intent.getSerializableExtra("recent_contact");
            if (recentContact.getRecentContactType() == this.recentContact.getRecentContactType()
                    && recentContact.getContactId() == this.recentContact.getContactId()) {
                finish();
            }
        } else if ("com.aoetech.swapshop.action.open.new.message".equals(action)) {
            // Opening a new message elsewhere closes this screen unconditionally.
            finish();
        } else if ("com.aoetech.swapshop.action.revoke.msg".equals(action)) {
            dismissDialog();
            int result = intent.getIntExtra("result_code", -1);
            // A successful revoke needs no action here. The row is removed when the matching
            // receive.msg.revoke broadcast arrives.
            if (result == 0) {
            } else if (result == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (result >= 0) {
                String resultString = intent.getStringExtra("result_string");
                if (resultString != null) {
                    IMUIHelper.showToast(this, resultString);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            } else {
                IMUIHelper.showToast(this, "撤回消息" + getString(R.string.time_out));
            }
        } else if (action.equals("com.aoetech.swapshop.action.receive.msg.revoke")) {
            // Removes a revoked message by sequence number, but only when both session id and
            // contact type match this screen.
            int sessionId = intent.getIntExtra("session_id", 0);
            this.onSessionNoop();
            if (sessionId != this.recentContact.getContactId()) {
                Log.d("messageactivity#not this session msg -> id:" + sessionId);
                return;
            }

            int contactType = intent.getIntExtra("contact_type", -1);
            if (contactType != this.recentContact.getRecentContactType()) {
                return;
            }

            long msgSeq = intent.getLongExtra("msg_seq_num", 0);
            this.messageAdapter.removeMessageItem(msgSeq);

        } else if (action.equals("com.aoetech.swapshop.action.operation.friendship")) {
            // A successful friend request re-evaluates whether the add-friend bar should still
            // show.
            int result = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result == 0) {
                updateAddFriendLayout();
            } else if (result >= 0) {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            } else {
                IMUIHelper.showToast(this, "添加超时" + getString(R.string.time_out));
            }
        } else if ("com.aoetech.swapshop.action.send.msg.info".equals(action)) {
            // Messages sent from other screens into this same conversation are appended here.
            // Others are ignored by comparing group flag and session id.
            MessagesInfo messagesInfo = intent.getParcelableExtra("message_info");
            if (messagesInfo.getIsGroup() !=  this.recentContact.getRecentContactType()
                    || messagesInfo.getSessionId() !=  this.recentContact.getContactId()) {
                return;
            }
            if (messagesInfo != null) {
                this.messageAdapter.addItem(messagesInfo);
            }
            scrollToBottom(10);
        } else if ("com.aoetech.swapshop.action.update_transfer_detail_info".equals(action)) {
            int transferId = intent.getIntExtra("transfer_id", 0);
            this.messageAdapter.updateTransferInfo(transferId);
        }
    }

    /**
     * The add-friend bar is shown only for one-to-one contacts (type 0) who are not yet friends.
     * Group chats always hide it.
     */
    private void updateAddFriendLayout() {

        //判断是否是朋友
        if ((recentContact.getRecentContactType() == 0 && !IMUIHelper.isFriend(recentContact.getContactId()))) {
            addFriendLayout.setVisibility(View.VISIBLE);
            return;
        }
        addFriendLayout.setVisibility(View.GONE);
    }


    private void handleMsgStatus(Intent intent) {
        if (intent != null) {
            this.messageAdapter.notifyDataSetChanged();
        }
    }

    private void handleMsgResent(Intent intent) {

    }

    /**
     * An unacked timeout marks the row with state 5, the same state used for failures on the
     * handler paths.
     */
    private void handleUnackTimeout(Intent intent) {
        updateMessageState(intent.getStringExtra("message_id"), 5);
    }

    /**
     * Rejects a missing user id (0) and the logged-in user's own id. It finishes early with
     * headerHidden set, so later setup never sees an invalid contact.
     */
    @Override
    protected void initViews() {
        super.initViews();
        int contactType = getIntent().getIntExtra("contact_type", 0);
        int userId = getIntent().getIntExtra("user_id", 0);
        if (userId == 0) {
            IMUIHelper.showToast(this, "错误的聊天对象");
            this.finish();
            this.headerHidden = true;
            return;
        }
        if (userId == UserCache.getInstance().getLoginUserId()) {
            IMUIHelper.showToast(this, "您不能和自己聊天");
            this.finish();
            this.headerHidden = true;
            return;
        }

        this.startSeqNum = getIntent().getLongExtra("msg_seq_num", 0);

        // Marks this user as the open session in UserCache. onDestroy sets it back to 0.
        UserCache.getInstance().setSessionId(userId);
        this.loadRecentContact(userId, contactType);
    }

    /**
     * Setup order matters. Views and adapter come before loading messages, and the recorder
     * listener is attached last.
     */
    @Override
    protected void onViewReady(Bundle savedInstanceState) {

        this.updateLeftButton();
        this.setupHeaderRightButton();

        // A negative height change hides the attachment grid so it does not stay open behind the
        // keyboard.
        SoftKeyInputHidWidget.assistActivity(this, new SoftKeyInputHidWidget.OnLayoutHeightChangeListener() {
            @Override
            public void onLayoutChange(int heightDifference) {
                if (heightDifference < 0)
                    messageOperationList.setVisibility(View.GONE);

            }
        });


        this.setupViews();
        this.initSensors();

        IMUIHelper.sendEvent(new Intent("com.aoetech.swapshop.action.ui.refresh"), this);
        this.onSessionLoaded();

        this.loadSessionMessages(true);
        this.updateAddFriendLayout();
        cancelNotification();

        // Watches the internal and external image tables of MediaStore, with updates passed to the
        // MediaContentObserver instances through handler.
        this.registerScreenshotObservers();

        audioRecordManager = AudioRecordManager.getInstance(FileUtil.getPttFilePath(this));

        // The recorder reports back on background callbacks, so both events are forwarded to
        // handler. Prepared posts code 41 and finish posts code 24 with the elapsed seconds.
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
                msg.obj = recordVolume;
                handler.sendMessage(msg);

            }
        });
    }

    /**
     * Both observers are created with handler and unregistered in onDestroy. The false argument
     * limits each to its exact table URI.
     */
    private void registerScreenshotObservers() {
        internalMediaObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler, this);
        externalMediaObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler, this);

        getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalMediaObserver);
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalMediaObserver);
    }

    /**
     * Falls back to a fresh RecentContact carrying only the id and type from the intent when the
     * cache has no entry.
     */
    private void loadRecentContact(int sessionId, int contactType) {
        this.recentContact = MessageCache.getInstant().getRecentContact(sessionId);
        if (this.recentContact == null) {
            this.recentContact = new RecentContact();
            this.recentContact.setContactId(sessionId);
            this.recentContact.setRecentContactType(contactType);
        }
    }

    private void setupHeaderRightButton() {
    }

    /**
     * Cancels system notification id 0 only when a contact id is set.
     */
    private void cancelNotification() {
        if (recentContact.getContactId() == 0) {
            Log.e("chat#notification#sessionId is still empty");
            return;
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(0);
    }

    /**
     * Only the banner and unread rows are refreshed here, and only once the service is bound. A
     * full reload happens just in onViewReady.
     */
    @Override
    protected void onResume() {
        this.isResumed = true;
        this.emojiPanelShown = false;
        super.onResume();
        this.isForeground = true;
        if (mServiceHelper.getService() != null) {
            cancelNotification();
            this.loadSessionMessages(false);
        }

        // Resets the app's own NotificationManager singleton, not the system NotificationManager.
        com.melvenex.iFOX.core.local.manager.NotificationManager.getInstant().reset();
    }

    /**
     * Results are handled only with RESULT_OK. 3023 is the camera, 2007 the photo picker and 2005
     * the @ member chooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 3023:
                    handleCameraResult(data);
                    break;
                case 2007:
                    if (data != null && data.getExtras() != null) { // 相册选择
                        // The picker returns a serializable list under photos. A missing or empty
                        // list sends nothing.
                        List<PhotoModel> list = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                        if (list != null && !list.isEmpty()) {
                            this.dealPhotos(list);
                        }
                    }
                    break;
                case 2005:
                    GroupMemberUserInfo groupMemberUserInfo = (GroupMemberUserInfo) data.getSerializableExtra("select_group_member");
                    UserInfo userInfo = null;
                    // A member_uid of 0 builds a pseudo user with uid 0 and nickname 所有人, meaning
                    // everyone, for an @all mention.
                    if (!CommonUtil.equal(groupMemberUserInfo.member_uid, 0)) {
                        userInfo = UserCache.getInstance().getUserInfo(groupMemberUserInfo.member_uid);
                    } else {
                        userInfo = new UserInfo.Builder().uid(0).nickname("所有人").build();
                    }
                    if (userInfo != null) {
                        inputEditText.resolveAtResult(userInfo);
                    }
                    break;
            }
        }
    }

    @Override
    protected String getBarTitle() {
        return "客服";
    }

    /**
     * Shows a cancelable progress dialog and hands the list to DealPicTask with uiHandler. The
     * finished images come back as uiHandler code 2002, which sends them and closes this dialog.
     */
    private void dealPhotos(List<PhotoModel> list) {
        progressDialog = ProgressDialog.show(this, "", "图片处理中");
        progressDialog.setCancelable(true);
        new DealPicTask(1, activity).execute(list, this, uiHandler);
    }

    /**
     * Builds an outgoing image message for the current contact from a processed image. The stored
     * URL is the app picture directory plus the image's relative path.
     */
    private MessagesInfo buildImageMessage(ImageInfo imageInfo, int source) {
        MessagesInfo messagesInfo = new MessagesInfo();
        messagesInfo = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), messagesInfo, 0);
        String newImage = FileUtil.getPicFilePath(this) + imageInfo.path;

        // preSeqNo is computed from the base info before the MsgInfo is built. loadMessagesFromDb
        // later falls back to it while a row's sequence number is still 0.
        messagesInfo.preSeqNo = CommonUtil.getPreSeqNo(messagesInfo);

        ImageMsgInfo imageMsgInfo = new ImageMsgInfo.Builder().image_url(newImage).image_width(imageInfo.width).image_height(imageInfo.height).build();
        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder().image_msg(imageMsgInfo).msg_content_type(2).build();
        MsgInfo msgInfo = new MsgInfo.Builder().from_id(UserCache.getInstance().getLoginUserId()).msg_content(msgContentInfo).msg_id(0L).msg_time(messagesInfo.getCreateTime())
                .msg_show_type(5).is_group_msg(messagesInfo.getIsGroup())
                .to_id(messagesInfo.getToId()).client_msg_uuid(messagesInfo.getMsgId()).msg_show_type(1).build();
        messagesInfo.setIsGroup(recentContact.getRecentContactType());
        messagesInfo.setMsgInfo(msgInfo);
        return messagesInfo;

    }


    /**
     * Creates all three handlers. They must exist before any recorder, adapter or sensor callback
     * posts to them.
     */
    @SuppressLint("HandlerLeak")
    @Override
    protected void initHandler() {
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 2000) {
                    // 2000 and 2001 switch the sensor listeners on and off.
                    registerSensors();
                } else if (msg.what == 2001) {
                    unregisterSensors();
                } else if (msg.what == 2002) {
                    List<ImageInfo> imageInfoList = (List<ImageInfo>) msg.obj;
                    sendImageMessages(imageInfoList);
                } else if (msg.what == 2003) {
                    // arg1 is used as a child index among the rows currently attached to the
                    // RecyclerView. If that row is not laid out, getChildAt returns null and only
                    // a log is written.
                    int position = msg.arg1;
                    View view = messageList.getChildAt(position);
                    if (view == null) {
                        Log.e("play next audio view is null:" + position);
                    } else {
                        view = view.findViewById(R.id.message_layout);
                        if (view == null) {
                            Log.e("play next audio content view is null:" + position);
                        } else {
                            boolean res = view.performClick();
                            Log.i("perform click :" + position + ";perform:" + res);
                        }
                    }
                } else if (msg.what == 45) {
                    // Keyboard and panels are closed before the burn-after-read popup is placed
                    // over the content layout.
                    hideEmojiPanels();
                    hideSoftKeyboard();
                    MessagesInfo messagesInfo = (MessagesInfo)msg.obj;
                    burnPopup = new BurnAfterReadMessagePopupWindow(activity, messagesInfo, uiHandler);
                    burnPopup.getContentView().setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            Log.i(event.toString());
                            return false;
                        }
                    });
                    burnPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
                } else if (msg.what == 46) {
                    MessagesInfo messagesInfo = (MessagesInfo)msg.obj;
                    // Removes a burned message from both the cache and the adapter.
                    MessageCache.getInstant().removeMessageInfo(messagesInfo);
                    messageAdapter.removeMessageItem(messagesInfo);
                } else if (msg.what == 47) {
                    if (burnPopup != null && burnPopup.isShowing()) {
                        burnPopup.burnMessage();
                    }
                } else if (msg.what == 1008) {
                    // Inserts an @ and a backspace marker at the caret and then resolves the user
                    // into a mention. For "hi" with the caret at 2, the text becomes "hi@\b" and
                    // the caret moves to 4.
                    int userId = (Integer)msg.obj;
                    UserInfo userInfo = UserCache.getInstance().getUserInfo(userId);
                    if (userInfo != null) {
                        int insertPosition = inputEditText.getSelectionStart();
                        SpannableStringBuilder builder = new SpannableStringBuilder(inputEditText.getText());
                        builder.insert(insertPosition, "@");
                        builder.insert(insertPosition + "@".length(), "\b");
                        inputEditText.setText(builder);
                        inputEditText.setSelection(insertPosition + "@".length() + 1);
                        inputEditText.resolveAtResult(userInfo);
                        showSoftKeyboard();
                    }
                }
            }
        };


        // Codes 9 and 110 both mark a row with state 5. The recording codes 24 and 29 to 41 drive
        // the voice UI, and 431 restores position after a history page.
        handler = new Handler() {
            @SuppressLint("NewApi")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    case 9:
                        messageAdapter.updateMessageState((MessagesInfo) msg.obj, 5);
                        break;

                    case 10: {
                        messageAdapter.stopVoicePlayAnim((String) msg.obj, true);
                        break;
                    }
                    case 21: {
                        Log.d("pic#upload image ok");
                        messageAdapter.notifyDataSetChanged();
                        break;
                    }
                    case 22: {
                        updateBurnState(msg.obj);
                        break;
                    }
                    case 24: {
                        onRecordVoiceEnd((Float) msg.obj);
                        break;
                    }
                    case 29: {
                        setInputEnabled(true);
                        break;
                    }
                    case 30: { // about voice of record
                        int volume = (Integer) msg.obj;
                        updateVolumeImage(volume);
                        break;
                    }
                    case 31: {
                        stopVoiceRecording();
                        break;
                    }
                    case 32: {
                        disableInput();
                        break;
                    }
                    case 34: {
                        dismissVoiceDialogs();
                        break;
                    }
                    case 35: {
                        showShortVoiceTip();
                        break;
                    }
                    case 41: {
                        showVoiceDialog();
                        recordVolume = 0;
                        new Thread(voiceLevelRunnable).start();
                        break;
                    }
                    case 110: {
                        messageAdapter.updateMessageState((MessagesInfo) msg.obj, 5);
                        break;
                    }
                    // arg1 is the size of the page just prepended. Scrolling that index to the top
                    // keeps the row that was on top before. With 20 loaded rows the list lands on
                    // row 20.
                    case 431: {
                        messageAdapter.notifyDataSetChanged();
                        int lastVisibleItem = msg.arg1;
                        linearLayoutManager.scrollToPositionWithOffset(lastVisibleItem, 0);
                        break;
                    }
                }
            }
        };

        // Routes audio between speaker and earpiece from proximity and motion events.
        sensorHandler = new Handler() {

            @SuppressLint("Wakelock")
            @Override
            public void handleMessage(Message msg) {
                // With a headset connected, or with the player in mode 1, events change nothing,
                // not even the near and motion flags.
                if (AudioPlayer.getInstant(activity).isHeadset()) {
                    return;
                }
                if (AudioPlayer.getInstant(activity).getCurrentMode() == 1) {
                    return;
                }
                super.handleMessage(msg);

                switch (msg.what) {
                    case 1001: {
                        isNearSensor = true;
                        break;
                    }
                    case 1000: {
                        isNearSensor = false;
                        break;
                    }
                    case 1002: {
                        motionDetected = true;
                        break;
                    }
                }
                // The earpiece needs both a near reading and motion. While audio plays, the
                // proximity wake lock is acquired and playback restarts on the earpiece; otherwise
                // only the play mode is reset.
                if (isNearSensor && motionDetected) {
                    if (AudioPlayer.getInstant(activity).isPlaying()) {
                        Log.i("切换听筒模式");
                        if (null != wakeLock && !wakeLock.isHeld()) {
                            Log.i("mWakeLock acquire");
                            wakeLock.acquire();
                        }
                        AudioPlayer.getInstant(activity).changeToEarpieceMode();
                        AudioPlayer.getInstant(activity).reStartPlaying();
                    } else {
                        AudioPlayer.getInstant(activity).resetPlayMode();
                    }
                } else {
                    // Otherwise, playback in mode 2 moves back to the speaker and restarts, and
                    // any held wake lock is released.
                    if (AudioPlayer.getInstant(activity).getCurrentMode() == 2) {
                        AudioPlayer.getInstant(activity).changeToSpeakerMode();
                        AudioPlayer.getInstant(activity).reStartPlaying();
                        Log.i("切换外放模式");
                    }
                    if (null != wakeLock && wakeLock.isHeld()) {
                        Log.i("mWakeLock release");
                        wakeLock.release();
                    }
                }
            }
        };
    }

    /**
     * In multi-select mode (1) the left header button becomes 取消 (cancel) and leaves that mode. In
     * any other mode it is the back icon that closes the screen.
     */
    private void updateLeftButton() {
        headerView.clearLeftView();
        if (this.messageAdapter != null && this.messageAdapter.getMessageMode() == 1) {
            headerView.setLeftText("取消");
            headerView.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageAdapter.setMessageMode(0);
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
     * Closes the processing dialog, then saves, shows and sends each image in order. Without a
     * bound service, images are neither saved nor sent.
     */
    private void sendImageMessages(List<ImageInfo> imageInfoList) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        List<MessagesInfo> messagesInfoList = new ArrayList<MessagesInfo>();
        MessagesInfo messagesInfo;
        for (ImageInfo imageInfo: imageInfoList) {
            messagesInfo = buildImageMessage(imageInfo, 2);
            messagesInfoList.add(messagesInfo);
            ActivityService serviceProxy = mServiceHelper.getService();
            if (serviceProxy != null) {
                this.saveAndShowMessage(messagesInfo);
                serviceProxy.getMessageInfoManager().sendFileImage(messagesInfo);
            }
        }

        scrollToBottom(100);
    }

    private void disableInput() {
        setInputEnabled(false);
    }

    /**
     * Send button and text field are always enabled or disabled together.
     */
    private void setInputEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
        inputEditText.setEnabled(enabled);
    }

    /**
     * Replaces the placeholder recording dialog with the level dialog and resets it to the lowest
     * level on the default background.
     */
    private void showVoiceDialog() {
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }
        soundVolumeImage.setImageResource(R.drawable.tt_sound_volume_01);
        soundVolumeImage.setVisibility(View.VISIBLE);
        soundVolumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_default_bk);
        voiceDialog.show();
    }


    private void setRecordingState(boolean recordingState) {

    }

    private void onRecordPaused() {

    }

    private void onCleanupBeforeDestroy() {

    }

    /**
     * Looks up the default proximity and accelerometer sensors. Listeners are attached only when
     * uiHandler gets code 2000.
     */
    private void initSensors() {
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null)
            motionDetected = true;
    }

    /**
     * Registers both listeners and creates a proximity screen-off wake lock. The lock is only
     * acquired later, by sensorHandler.
     */
    @SuppressLint("InlinedApi")
    private void registerSensors() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        Log.i("init mWake lock");
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getClass().getName());
    }

    /**
     * Clears both flags, detaches the listeners, and releases and drops the wake lock. The null
     * checks let it run even when registerSensors never ran.
     */
    private void unregisterSensors() {
        motionDetected = false;
        isNearSensor = false;

        if (sensorManager != null) {
            sensorManager.unregisterListener(this, accelerometer);
            sensorManager.unregisterListener(this, proximitySensor);
        }
        if (wakeLock != null) {
            Log.i("unRegisterSensor release mWakeLock");
            if (wakeLock.isHeld()) {
                Log.i("unRegisterSensor release mWakeLock ok");
                wakeLock.release();
            }
            wakeLock = null;
        }
    }

    /**
     * Inflates the chat layout into contentLayout and wires the list, the adapter, the input bar,
     * the emoji fragment and the attachment grid. It ends by choosing text or voice layout from
     * inputMode.
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    protected void setupViews() {

        atUserList = new ArrayList<>();
        LayoutInflater.from(this).inflate(R.layout.activity_message, contentLayout);

        this.scrollToOldView = (TextView) findViewById(R.id.scroll_to_old);

        this.inputMethodManager2 = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.messageList = (RecyclerView) this.findViewById(R.id.message_list);

        refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.message_list_refresh);
        // Only pull-down refresh (older history) is used. Load-more is turned off.
        refreshLayout.setEnableLoadmore(false);
        this.recordVoiceButton = (Button) this.findViewById(R.id.record_voice_btn);

        this.messageList.setOnTouchListener(this);
        this.addFriendButton = (Button) this.findViewById(R.id.message_add_friend);
        this.addFriendLayout = this.findViewById(R.id.message_add_friend_layout);
        this.addFriendButton.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        messageList.setLayoutManager(linearLayoutManager);
        // The adapter receives the session, uiHandler and the service helper. Message type 5
        // matches the type passed to obtainTextMessage for plain sends.
        messageAdapter = new MessageAdapter(this, handler);
        messageAdapter.setRecyclerView(messageList);
        messageAdapter.setSession(recentContact);
        messageAdapter.setHandler(uiHandler);
        messageAdapter.setMessageType(5);
        messageAdapter.setIMServiceHelper(this.mServiceHelper);
        // Long press closes the panels and opens an action list. Only text content (type 1) gets
        // the copy action.
        messageAdapter.setMessagesInfoRecyclerViewLongClickListener(new RecyclerViewLongClickListener<MessagesInfo>() {
            @Override
            public void onLongClickListener(MessagesInfo messagesInfo, int position) {
                hideEmojiPanels();
                hideSoftKeyboard();
                List<OperationListPopupWindow.OperationItem> operationItemList = new ArrayList<>();
                if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 1)) {
                    OperationListPopupWindow.OperationItem operationItem = new OperationListPopupWindow.OperationItem();
                    operationItem.mItemName = "复制";
                    operationItem.mOnClickListener = new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            IMUIHelper.copyContentToClipborad(activity, messagesInfo.getMsgContentInfo().string_content);
                        }
                    };
                    operationItemList.add(operationItem);
                }

                OperationListPopupWindow operationListPopupWindow = new OperationListPopupWindow(activity, operationItemList);
                operationListPopupWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
            }
        });
        messageList.setAdapter(this.messageAdapter);
        refreshLayout.setOnRefreshListener(this);

        multiOperationView = findViewById(R.id.msg_multi_operation);
        multiOperationView.setVisibility(View.GONE);
        deleteMsgView = findViewById(R.id.delete_msg);
        deleteMsgView.setOnClickListener(this);
        forwardMsgView = findViewById(R.id.forward_msg);
        forwardMsgView.setOnClickListener(this);

        /*-----------------------bottom widget------------------------------*/
        this.sendButton = (ImageView) findViewById(R.id.send_message_btn);
        inputEditText = (WithAtEmojiconEditText) findViewById(R.id.message_text);
        inputEditText.setNameList(atUserList);
        // Typing @ opens the member chooser only in group chats (type 1). Its result returns
        // through onActivityResult code 2005.
        inputEditText.setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {

            @Override
            public void notifyAt() {
                if (recentContact.getRecentContactType() == 1) {
                    GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(CustomerMessageActivity.this.recentContact.getContactId());
                    if (groupInfo != null) {
                        Intent intent = new Intent(activity, ChangeGroupOwnerActivity.class);
                        intent.putExtra("group_info", groupInfo);
                        intent.putExtra("operation_type", 1);
                        startActivityForResult(intent, 2005);
                    }
                }
            }
        });

        emojiButton = (ImageView) findViewById(R.id.show_add_emoji_btn);
        emojiButton.setOnClickListener(this);

        messageOperationList = (RecyclerView) findViewById(R.id.message_operation);
        this.messageOperationAdapter = new MessageOperationAdapter(messageOperationList, this);
        messageOperationList.setLayoutManager(new GridLayoutManager(this, 4));
        messageOperationList.setAdapter(messageOperationAdapter);
        this.voiceBtnImage = (ImageView) findViewById(R.id.voice_btn);
        this.showKeyboardButton = (ImageView) findViewById(R.id.show_keyboard_btn);

        this.addPhotoBtn = (ImageView) findViewById(R.id.show_add_photo_btn);
        addPhotoBtn.setOnClickListener(this);

        bottomLayout = this.findViewById(R.id.tt_layout_bottom);
        bottomLayout.setOnClickListener(this);

        // Focusing the field scrolls to the newest message and closes the attachment grid.
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollToBottom(0);
                    if (messageOperationList.getVisibility() == View.VISIBLE) {
                        messageOperationList.setVisibility(View.GONE);
                    }
                }
            }
        });
        inputEditText.setOnTouchListener(this);
        initVoiceDialog();
        initCancelDialog();

        fragmentManager = getSupportFragmentManager();
        emojiFragment = (EmojiconsViewPagerFragment) fragmentManager.findFragmentById(R.id.tt_emoji_fragment);
        fragmentManager.beginTransaction().show(emojiFragment).commit();
        emojiContainer = findViewById(R.id.tt_emoji_fragment_container);
        addViewContainer = findViewById(R.id.tt_activity_add_view_container);
        // One LayoutParams object, 276 dp high and full width, is set on both the emoji container
        // and the attachment grid, so the two panels share a height.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageOperationList.getLayoutParams();
        params.height = CommonUtil.dip2px(276.0F, this);
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        emojiContainer.setLayoutParams(params);
        messageOperationList.setLayoutParams(params);
        /*---------------------end of bottom widget----------------------------*/

        this.inputEditText.addTextChangedListener(this);
        this.sendButton.setOnClickListener(this);
        this.initHandler();
        this.inputEditText.addTextChangedListener(this);

        this.showKeyboardButton.setOnClickListener(this);
        this.voiceBtnImage.setOnClickListener(this);
        this.recordVoiceButton.setOnTouchListener(this);
        this.sendButton.setOnClickListener(this);

        // inputMode starts at 1, so the text layout is used unless the mode was changed before
        // this runs.
        if (this.inputMode == 2) {
            this.hideSoftKeyboard();
            this.inputEditText.setVisibility(View.GONE);
            this.voiceBtnImage.setVisibility(View.GONE);
            this.recordVoiceButton.setVisibility(View.VISIBLE);
            this.showKeyboardButton.setVisibility(View.VISIBLE);
            this.messageOperationList.setVisibility(View.GONE);
            this.inputEditText.setText("");
            this.inputEditText.setVisibility(View.INVISIBLE);
        } else {
            this.recordVoiceButton.setVisibility(View.GONE);
            this.inputEditText.setVisibility(View.VISIBLE);
            this.showKeyboardButton.setVisibility(View.GONE);
            this.inputEditText.setVisibility(View.VISIBLE);
            this.voiceBtnImage.setVisibility(View.VISIBLE);
        }
        this.initOperationItems();
    }

    private void onSessionLoaded() {
    }

    /**
     * An empty path removes the list background. Any other path is loaded by Glide and applied
     * when ready.
     */
    private void setBackgroundImage(String res) {
        if (TextUtils.isEmpty(res)) {
            refreshLayout.setBackgroundResource(0);
        } else {
            Glide.with(this).load(res).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    refreshLayout.setBackground(resource);
                }
            });
        }
    }


    /**
     * Fills the attachment grid with two entries: pick photos (up to 6, result 2007) and take a
     * photo (result 3023).
     */
    private void initOperationItems() {
        ArrayList<MessageOperationInfo> messageOperationInfoList = new ArrayList<MessageOperationInfo>();
        MessageOperationInfo messageOperationInfo = new MessageOperationInfo();
        messageOperationInfo.setOperationImage(R.drawable.tt_message_pic_picture);
        messageOperationInfo.setOperationTitle("照片");
        messageOperationInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PhotoSelectorActivity.class);
                intent.putExtra("photo_cnt", 6);
                activity.overridePendingTransition(R.anim.tt_album_enter, R.anim.tt_stay);
                startActivityForResult(intent, 2007);
                messageOperationList.setVisibility(View.GONE);
                scrollToBottom(0);
                messageOperationList.setVisibility(View.GONE);
            }
        });
        messageOperationInfoList.add(messageOperationInfo);

        messageOperationInfo = new MessageOperationInfo();
        messageOperationInfo.setOperationImage(R.drawable.tt_message_pic_photo);
        messageOperationInfo.setOperationTitle("拍照");
        messageOperationInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh millisecond-stamped file name in the cache directory for each shot. The
                // path is kept in cameraImagePath for the result.
                cameraImagePath = FileUtil.getCachePath(getApplicationContext()) + String.valueOf(System.currentTimeMillis()) + ".jpg";
                IMUIHelper.takeCamera(activity, 3023, cameraImagePath);
                messageOperationList.setVisibility(View.GONE);
                scrollToBottom(0);
                messageOperationList.setVisibility(View.GONE);
            }
        });
        messageOperationInfoList.add(messageOperationInfo);
        messageOperationAdapter.clearItem();
        messageOperationAdapter.addItems(messageOperationInfoList);
    }

    /**
     * Builds a centered dialog with a text box. Confirm closes it and sends a poke with the typed
     * text.
     */
    private void showPokeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_poke_message, null);

        final EditText pokeInput = (EditText) view.findViewById(R.id.poke_input);
        TextView confirmBtn = (TextView) view.findViewById(R.id.confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pokeDialog.dismiss();
                sendPoke(pokeInput.getText().toString());
            }
        });
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pokeDialog.dismiss();
            }
        });

        pokeDialog = new Dialog(this, R.style.DialogTheme);
        pokeDialog.setContentView(view);
        Window dialogWindow = pokeDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        pokeDialog.show();
    }

    private void sendPoke(String input) {
        // An empty input gives the default prompt. Otherwise the input follows the 戳一戳 prefix.
        String str_tip = TextUtils.isEmpty(input) ? "戳一戳,快来聊天啦!" : "戳一戳, " + input;

        MessagesInfo messagesInfo = new MessagesInfo();
        messagesInfo = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), messagesInfo, 0);

        PokeAndPoke pokeAndPoke = new PokeAndPoke.Builder().str_tip(str_tip).build();
        MsgContentInfo msgContentInfo  = new MsgContentInfo.Builder().msg_content_type(16).poke_and_poke(pokeAndPoke).build();
        // The sequence is forced to 0 before preSeqNo is derived, so this row is ordered by
        // preSeqNo until the server assigns one.
        messagesInfo.setSeqNo(0L);
        messagesInfo.setSessionId(recentContact.getContactId());

        messagesInfo.preSeqNo = CommonUtil.getPreSeqNo(messagesInfo);
        MsgInfo msgInfo = new MsgInfo.Builder().msg_show_type(5).from_id(UserCache.getInstance().getLoginUserId()).msg_content(msgContentInfo).msg_id(0L).msg_time(messagesInfo.getCreateTime())
                .is_group_msg(messagesInfo.getIsGroup()).to_id(messagesInfo.getToId())
                .client_msg_uuid(messagesInfo.getMsgId()).msg_show_type(1).build();
        messagesInfo.setIsGroup(recentContact.getRecentContactType());
        messagesInfo.setMsgInfo(msgInfo);

        // Without a bound service the poke is neither saved nor sent, but the keyboard still hides
        // and the list still scrolls.
        ActivityService serviceProxy = mServiceHelper.getService();
        if (serviceProxy != null) {
            this.saveAndShowMessage(messagesInfo);
            serviceProxy.getMessageInfoManager().sendMessage(messagesInfo);
        }
        this.hideSoftKeyboard();
        this.scrollToBottom(100);
    }

    /**
     * Closes the grid, emoji panel and keyboard. The assignments after hideSoftKeyboard override
     * its flag and icon, so the next emoji tap opens the emoji panel again.
     */
    private void hideEmojiPanels() {
        if (this.messageOperationList != null && messageOperationList.getVisibility() == View.VISIBLE) {
            this.messageOperationList.setVisibility(View.GONE);
        }

        if (this.emojiContainer != null && emojiContainer.getVisibility() == View.VISIBLE) {
            this.emojiContainer.setVisibility(View.GONE);
        }

        this.hideSoftKeyboard();


        if (emojiButton != null) {
            emojiButton.setImageResource(R.drawable.tt_message_emoji_add);
        }

        isKeyboardShowing = true;
        // The container under the input bar is hidden 10 ms later rather than at once.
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
     * Sets the emoji button to the keyboard icon and marks the keyboard hidden, so the next emoji
     * tap reopens the keyboard.
     */
    private void hideSoftKeyboard() {
        this.isKeyboardShowing = false;
        if (this.inputEditText != null) {
            inputMethodManager2.hideSoftInputFromWindow(this.inputEditText.getWindowToken(), 0);
        }
        if (emojiButton != null) {
            emojiButton.setImageResource(R.drawable.tt_switch_to_keyboard_btn);
        }
    }

    /**
     * Shows the keyboard with SHOW_FORCED, closes both panels and scrolls to the newest message
     * after about 200 ms: a 100 ms post plus scrollToBottom's own 100 ms.
     */
    private void showSoftKeyboard() {
        emojiButton.setImageResource(R.drawable.tt_message_emoji_add);
        isKeyboardShowing = true;
        addViewContainer.setVisibility(View.VISIBLE);
        inputMethodManager2.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom(100);
                }
            }, 100);
        }
        inputEditText.requestFocus();
        if (messageOperationList.getVisibility() == View.VISIBLE) {
            messageOperationList.setVisibility(View.GONE);
        }
        if (emojiContainer.getVisibility() == View.VISIBLE) {
            emojiContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Full-screen, title-less level dialog. The level image and background views used during
     * recording are captured from it.
     */
    private void initVoiceDialog() {
        this.voiceDialog = new Dialog(this, R.style.SoundVolumeStyle);
        this.voiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.voiceDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.voiceDialog.setContentView(R.layout.tt_sound_volume_dialog);
        this.voiceDialog.setCanceledOnTouchOutside(true);
        this.soundVolumeImage = (ImageView) this.voiceDialog.findViewById(R.id.sound_volume_img);
        this.soundVolumeBackground = (LinearLayout) this.voiceDialog.findViewById(R.id.sound_volume_bk);
    }

    /**
     * Same window style as the level dialog but without content. It only covers the gap until the
     * recorder is ready.
     */
    private void initCancelDialog() {
        recordingDialog = new Dialog(this, R.style.SoundVolumeStyle);
        recordingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        recordingDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        recordingDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Copies the cache's customer rows into a new list and records the first row's create time in
     * lastMsgTime. It returns null, not an empty list, when the cache has nothing.
     */
    private List<MessagesInfo> getCachedCustomerMessages(int sessionId) {
        List<MessagesInfo> list = MessageCache.getInstant().getCustomerMessages();
        List<MessagesInfo> mmlTmp = null;
        if (list != null && !list.isEmpty()) {
            this.lastMsgTime = list.get(0).getCreateTime();
            mmlTmp = new ArrayList<>();
            for (int index = 0; index < list.size(); ++index) {
                mmlTmp.add(list.get(index));
            }
        }

        return mmlTmp;
    }

    /**
     * Empties the adapter and rebuilds it from collectMessages. The list ends scrolled to the
     * bottom whether or not rows were found.
     */
    private void reloadMessages(int sessionId, boolean scrollTop) {



        if (this.messageAdapter == null) {
            Log.e("message adapter is null");
            return;
        }

        this.messageAdapter.clearItem();
        this.messageAdapter.clearMsgIndexMap();


        // Only a top reload resets the paging marker.
        if (scrollTop) {
            this.lastMsgTime = 0;
        }


        List<MessagesInfo> mml = this.collectMessages(0, scrollTop);
        if (mml != null){
            if (mml.isEmpty()) {


            } else {

                CommonUtil.sortMessages(mml);

                this.messageAdapter.addItem(true, mml);
                this.messageAdapter.notifyDataSetChanged();

            }
        }

        scrollToBottom(0);

    }

    private void onSessionNoop() {

    }

    /**
     * Does nothing before the adapter exists. Rows are matched by message id string.
     */
    public void updateMessageState(String messageId, int status) {
        if (this.messageAdapter != null)
            this.messageAdapter.updateItemState(messageId, status);
    }

    /**
     * The database, cache and adapter are updated only while the adapter exists. A sender id of 0
     * is logged but the message is still stored.
     */
    private void saveAndShowMessage(MessagesInfo messagesInfo) {
        if (messagesInfo.getFromId() == 0) Log.e("talkerid#empty talkerid");
        if (messageAdapter != null) {
            UserDbManager.getInstant().addMessage(messagesInfo);
            MessageCache.getInstant().addMessage(messagesInfo, true, true, true);
            messageAdapter.addItem(messagesInfo);
            notifyAdapterChanged();
        }
    }

    /**
     * Posts the refresh to handler so it runs after the current main-thread work. Without a
     * handler, no refresh happens.
     */
    private void notifyAdapterChanged() {
        if (this.handler != null)
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    messageAdapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * Stops an active recording, closes the level dialog, lets background audio resume and resets
     * the button. Any exception is swallowed.
     */
    private void stopVoiceRecording() {
        try {
            if (audioRecordManager.isPrepared()) {
                audioRecordManager.release();
            }

            if (this.voiceDialog != null && this.voiceDialog.isShowing()) {
                this.voiceDialog.dismiss();
            }

            CommonUtil.controlBackgroudVoice(this, false);

            recordVoiceButton.setBackgroundResource(R.drawable.tt_pannel_btn_voiceforward_normal);
        } catch (Exception e) {

        }

    }

    /**
     * Because isStopping stays true after the first call, only the first code 34 closes the
     * dialogs.
     */
    private void dismissVoiceDialogs() {
        if (!isStopping) {
            isStopping = true;

            if (this.voiceDialog != null && this.voiceDialog.isShowing()) {
                this.voiceDialog.dismiss();
            }

            if (this.recordingDialog != null && recordingDialog.isShowing()) {
                recordingDialog.dismiss();
            }
        }
    }

    /**
     * Maps the recorder level to nine images in bands of 50 above 1300, the same 1650 ceiling
     * passed to getVoiceLevel. 1420 shows level 04. A value exactly on a boundary such as 1350
     * matches no branch, so the image stays as it was.
     */
    private void updateVolumeImage(int voice) {
        if (!sendVoiceFlag && this.voiceDialog != null && this.voiceDialog.isShowing()) {
            if (voice < 1300) {
                soundVolumeImage.setImageResource(R.drawable.tt_sound_volume_01);
            } else if (voice > 1300 && voice < 1350) {
                soundVolumeImage.setImageResource(R.drawable.tt_sound_volume_02);
            } else if (voice > 1350 && voice < 1400) {
                soundVolumeImage.setImageResource(R.drawable.tt_sound_volume_03);
            } else if (voice > 1400 && voice < 1450) {
                soundVolumeImage.setImageResource(R.drawable.tt_sound_volume_04);
            } else if (voice > 1450 && voice < 1500) {
                soundVolumeImage.setImageResource(R.drawable.tt_sound_volume_05);
            } else if (voice > 1500 && voice < 1550) {
                soundVolumeImage.setImageResource(R.drawable.tt_sound_volume_06);
            } else if (voice > 1550 && voice < 1600) {
                soundVolumeImage.setImageResource(R.drawable.tt_sound_volume_07);
            } else if (voice > 1600 && voice < 1650) {
                soundVolumeImage.setImageResource(R.drawable.tt_sound_volume_08);
            } else if (voice > 1650) {
                soundVolumeImage.setImageResource(R.drawable.tt_sound_volume_09);
            }
        }
    }

    /**
     * A null object is ignored. Otherwise the row is marked with state 5.
     */
    private void updateBurnState(Object messageInfo) {
        if (messageInfo != null) {
            MessagesInfo messagesInfo = (MessagesInfo) messageInfo;
            this.messageAdapter.updateMessageState(messagesInfo, 5);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }




    /**
     * The returned intent is not used. The photo is read from cameraImagePath and processed like a
     * one-item gallery pick.
     */
    private void handleCameraResult(Intent data) {
        List<PhotoModel> list = new ArrayList<>();
        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath(cameraImagePath);
        list.add(photoModel);
        dealPhotos(list);
    }


    /**
     * Turns a finished recording into a voice message. Zero seconds shows the short-recording tip
     * instead.
     */
    private void onRecordVoiceEnd(float seconds) {

        Log.i("MessageActivity#onRecordVoiceEnd");
        if (seconds == 0) {
            this.handler.sendEmptyMessage(35);
            return;
        }
        MessagesInfo messagesInfo = new MessagesInfo();
        messagesInfo = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), messagesInfo, 0);
        // The length is rounded up to whole seconds, so 3.2 s is stored as 4. The file is the
        // recorder's current path.
        VoiceMsgInfo voiceMsgInfo = new VoiceMsgInfo.Builder().voice_time((int) Math.ceil(seconds)).voice_url(audioRecordManager.getCurrentFilePath()).build();
        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder().msg_content_type(3).voice_msg(voiceMsgInfo).build();
        MsgInfo msgInfo = new MsgInfo.Builder().msg_show_type(5).from_id(UserCache.getInstance().getLoginUserId()).msg_content(msgContentInfo).msg_id(0L).msg_time(messagesInfo.getCreateTime())
                .is_group_msg(messagesInfo.getIsGroup()).to_id(messagesInfo.getToId())
                .client_msg_uuid(messagesInfo.getMsgId()).msg_show_type(1).build();
        messagesInfo.setMsgInfo(msgInfo);
        messagesInfo.setIsGroup(recentContact.getRecentContactType());
        this.saveAndShowMessage(messagesInfo);
        Log.i("MessageActivity#add audio message");
        // Voice files are sent through the same file-upload call that image messages use.
        MessageInfoManager.getInstant().sendFileImage(messagesInfo);
        scrollToBottom(0);


    }

    /**
     * Order matters: unregisterSensors uses sensorManager, so it runs before clearFieldReferences
     * nulls that field. The content observers are detached before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        mServiceHelper.disconn(this);//断开服务
        onCleanupBeforeDestroy();
        if (messageAdapter != null) {
            messageAdapter.clearItem();
        }
        AudioPlayer.getInstant(this).stop();
        UserCache.getInstance().setSessionId(0);
        this.unregisterSensors();
        this.clearFieldReferences();

        this.getContentResolver().unregisterContentObserver(internalMediaObserver);
        this.getContentResolver().unregisterContentObserver(externalMediaObserver);

        super.onDestroy();
    }

    private void clearFieldReferences() {
        this.uiHandler = null;
        this.messageList = null;
        this.inputEditText = null;
        this.sendButton = null;
        this.voiceDialog = null;
        this.soundVolumeImage = null;
        this.soundVolumeBackground = null;
        this.inputMethodManager2 = null;
        this.voiceDialog = null;
        this.messageOperationList = null;
        // These are static, so nulling them here affects any other live instance of the screen.
        proximitySensor = null;
        sensorManager = null;
        this.cameraImagePath = null;
    }

    /**
     * Builds the list for a start-sequence jump. With an empty cache it reads the first database
     * page from sequence 0. Otherwise it keeps the cache and, when startSeqNum is not past the
     * first cached sequence, adds the database page that starts at that sequence.
     */
    private List<MessagesInfo> loadMessagesForSession() {
        List<MessagesInfo> laterRes = new ArrayList<MessagesInfo>();
        List<MessagesInfo> ceil = this.getCachedCustomerMessages(recentContact.getContactId());

        if (ceil == null) {

            ceil = UserDbManager.getInstant().loadCustomerMessageFromDb(PAGE_SIZE, 0, messageAdapter.getMessageUUid());
            // Drops rows already in the cache before adding the page, so the cache holds no
            // duplicates.
            MessageCache.getInstant().removeExitCustomerMessage(ceil);
            MessageCache.getInstant().addMessage(ceil, true, false, false);
            CommonUtil.sortMessages(ceil);

        } else {
            CommonUtil.sortMessages(ceil);
            // The first row after sorting is the anchor for the next database read and for the
            // startSeqNum comparison.
            long cur = ceil.get(0).getSeqNo();
            if (startSeqNum <= cur) {
                laterRes.addAll(ceil);
                List<MessagesInfo> rs = UserDbManager.getInstant().loadCustomerMessageFromDb(PAGE_SIZE, cur, messageAdapter.getMessageUUid());
                laterRes.addAll(rs);
                MessageCache.getInstant().removeExitCustomerMessage(rs);
                MessageCache.getInstant().addMessage(rs, true, false, true);
                CommonUtil.sortMessages(laterRes);
                CommonUtil.sortMessages(laterRes);
                ceil = laterRes;
            }

        }
        return ceil;
    }

    /**
     * Merges the cached rows with enough database rows to fill one page plus the unread backlog.
     * fetched counts rows already shown, and refresh decides what to return when the database
     * can't be read.
     */
    private List<MessagesInfo> collectMessages(int fetched, boolean refresh) {
        List<MessagesInfo> res = new ArrayList<MessagesInfo>();

        List<MessagesInfo> ceil = this.getCachedCustomerMessages(recentContact.getContactId());

        if (ceil == null) {
            // With an empty cache, the unread rows are read along with one page. For example, 5
            // unread gives 25 rows.
            res = UserDbManager.getInstant().loadCustomerMessageFromDb(this.unreadCount + PAGE_SIZE, 0, messageAdapter.getMessageUUid());
            MessageCache.getInstant().removeExitCustomerMessage(res);
            MessageCache.getInstant().addMessage(res, true, false, false);
            CommonUtil.sortMessages(res);
        } else {
            // If the cache alone covers fetched plus a page plus the unread rows, nothing is read
            // from the database.
            if (ceil.size() >= fetched + PAGE_SIZE + this.unreadCount) {
                res.addAll(ceil);
            } else if (ceil.size() >= fetched
                    && ceil.size() >= fetched
                    && ceil.size() <= fetched + PAGE_SIZE + this.unreadCount) {
                // Only the shortfall is read. With fetched 0, 8 cached rows and 2 unread, the 8
                // cached rows count and 20 + 2 - 8 = 14 are loaded.
                int libted = ceil.size() - fetched;
                List<MessagesInfo> mml = this.loadMessagesFromDb(recentContact.getContactId(), PAGE_SIZE + this.unreadCount - libted);

                // null means there is no anchor sequence. A refresh then returns the cache rows as
                // they are, while other callers get an empty list.
                if (mml == null) {
                    if (refresh) {
                        return ceil;
                    }

                    MessageCache.getInstant().removeExitCustomerMessage(res);
                    return res;
                }

                MessageCache.getInstant().removeExitCustomerMessage(mml, recentContact.getContactId());
                MessageCache.getInstant().addMessage(mml, true, false, false);

                res.addAll(mml);

                // Adds back the first cached rows that the adapter does not already show, so
                // duplicates are not added twice.
                for (int i = 0; i < libted; i++) {
                    MessagesInfo existing = ceil.get(i);
                    if (!this.messageAdapter.isMessageExit(existing)) {
                        res.add(ceil.get(i));
                    }
                }
            }

            CommonUtil.sortMessages(res);
        }
        return res;
    }

    /**
     * Reads up to toFetch database rows starting from the first cached customer message. Its
     * sequence is used, or its preSeqNo while the sequence is still 0. It returns null when there
     * is no cache or both values are 0.
     */
    private List<MessagesInfo> loadMessagesFromDb(int sessionId, int toFetch) {
        List<MessagesInfo> messagesList = null;
        long startMsgId = 0;
        if (MessageCache.getInstant().getCustomerMessages() == null || MessageCache.getInstant().getCustomerMessages().size() == 0) {
            startMsgId = 0;
        } else {
            startMsgId = MessageCache.getInstant().getCustomerMessages().get(0).getSeqNo();
            MessageCache.getInstant().getCustomerMessages().get(0).getCreateTime();
            if (startMsgId == 0) {
                startMsgId = MessageCache.getInstant().getCustomerMessages().get(0).preSeqNo;
            }
        }

        if (startMsgId == 0) {

            return null;

        } else {
            messagesList = UserDbManager.getInstant().loadCustomerMessageFromDb(toFetch, startMsgId, messageAdapter.getMessageUUid());
            CommonUtil.sortMessages(messagesList);
            return messagesList;
        }
    }

    /**
     * Dispatches every click registered with this activity by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Log.i("MessageActivity#onClick#id :" + id);
        if (id == R.id.send_message_btn) {

            // The text is cleaned by the library helper before the empty check. Text that is empty
            // after cleaning shows a toast and sends nothing.
            String msgInput = com.melvenex.swapshop.library.utils.TextUtils.remove(this.inputEditText.getText().toString());
            if (TextUtils.isEmpty(msgInput)) {
                IMUIHelper.showToast(activity, this.getResources().getString(R.string.message_null), 1);
                return;
            }

            MessagesInfo messagesInfo = null;
            // Without picked @ users a plain text message of type 5 is built. Otherwise an @
            // message carries the picked list.
            if (this.atUserList.isEmpty()) {
                messagesInfo = MessageHelper.obtainTextMessage(recentContact.getContactId(), msgInput, 0, 5);
            } else {
                messagesInfo = MessageHelper.obtainAtTextMessage(recentContact.getContactId(), msgInput, 0, atUserList);
            }

            messagesInfo.setIsGroup(recentContact.getRecentContactType());

            if (messagesInfo != null) {

                // The row is stored and shown before sending. The draft and @ list are cleared
                // only after sendMessage is called.
                this.saveAndShowMessage(messagesInfo);
                MessageInfoManager.getInstant().sendMessage(messagesInfo);
                this.inputEditText.setText("");
                this.atUserList.clear();
            } else {
                return;
            }

            this.inputEditText.requestFocus();

            this.scrollToBottom(0);
        } else if (id == R.id.message_text) {
            this.messageOperationList.setVisibility(View.GONE);
            this.showSoftKeyboard();
        } else if (id == R.id.tt_layout_bottom) {
            if (this.inputMode == 1) {
                this.messageOperationList.setVisibility(View.GONE);
                this.inputEditText.requestFocus();
            }
        } else if (id == R.id.show_add_photo_btn) {
            // Toggles the attachment grid. When opening it, the keyboard is hidden first and the
            // grid appears 100 ms later, closing the emoji panel if it is shown.
            if (this.messageOperationList.getVisibility() == View.VISIBLE) {
                addViewContainer.setVisibility(View.GONE);
                this.messageOperationList.setVisibility(View.GONE);
            } else if (this.messageOperationList.getVisibility() == View.GONE) {
                addViewContainer.setVisibility(View.VISIBLE);
                this.hideSoftKeyboard();
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            messageOperationList.setVisibility(View.VISIBLE);
                            if (emojiContainer.getVisibility() == View.VISIBLE) {
                                emojiContainer.setVisibility(View.GONE);
                            }
                        }
                    }, 100);
                } else {
                    messageOperationList.setVisibility(View.VISIBLE);
                    if (emojiContainer.getVisibility() == View.VISIBLE) {
                        emojiContainer.setVisibility(View.GONE);
                    }
                }
            }

            scrollToBottom(100);
        } else if (id == R.id.voice_btn) {
            // Switches to voice mode: the text field is hidden and cleared and the hold-to-record
            // button shown. Setting the flag to true makes the next emoji tap open the emoji
            // panel.
            this.hideSoftKeyboard();
            this.inputEditText.setVisibility(View.GONE);
            this.voiceBtnImage.setVisibility(View.GONE);
            this.recordVoiceButton.setVisibility(View.VISIBLE);
            this.inputEditText.setVisibility(View.GONE);
            this.showKeyboardButton.setVisibility(View.VISIBLE);
            this.messageOperationList.setVisibility(View.GONE);
            this.inputEditText.setText("");

            emojiButton.setImageResource(R.drawable.tt_message_emoji_add);
            isKeyboardShowing = true;

            this.inputMode = 2;
        } else if (id == R.id.show_keyboard_btn) {
            this.recordVoiceButton.setVisibility(View.GONE);
            this.inputEditText.setVisibility(View.VISIBLE);
            this.showKeyboardButton.setVisibility(View.GONE);
            this.inputEditText.setVisibility(View.VISIBLE);
            this.voiceBtnImage.setVisibility(View.VISIBLE);
            this.inputMode = 1;
            this.showSoftKeyboard();
        } else if (R.id.delete_msg == id) {
            // getDeleteMsg holds the multi-select choice. Each chosen row is removed from adapter
            // and cache, and multi-select ends only when something was chosen.
            ArrayList<MessagesInfo> deleteMsgList = this.messageAdapter.getDeleteMsg();
            if (!deleteMsgList.isEmpty()) {
                for (MessagesInfo messagesInfo: deleteMsgList) {
                    this.messageAdapter.removeMessageItem(messagesInfo);
                    MessageCache.getInstant().removeMessageInfo(messagesInfo);
                }
                messageAdapter.setMessageMode(0);
                updateLeftButton();
                multiOperationView.setVisibility(View.GONE);
            }

        } else if (R.id.forward_msg == id) {
            // The same selection list is used for forwarding. Nothing happens when it is empty.
            final ArrayList<MessagesInfo> selected = this.messageAdapter.getDeleteMsg();
            if (selected.isEmpty()) {
                return;
            }
            String[] items = {"逐条转发","合并转发"};
            UIActionSheetDialog sheetDialog = new UIActionSheetDialog.ListSheetBuilder(this)
                    .addItems(items).setItemsTextColorResource(R.color.gray_c5)
                    .setCancel(R.string.cancel)
                    .setCancelMarginTop(CommonUtil.dip2px(5,this))
                    .setCancelTextColorResource(R.color.gray_c5)
                    .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                        @Override
                        public void onClick(BasisDialog dialog, View itemView, int which) {
                            int forwardType = 1;
                            // The first sheet item, 逐条转发 (one by one), sends type 1. The second,
                            // 合并转发 (merged), sends type 2.
                            if (which == 1) forwardType = 2;
                            Intent intent = new Intent(CustomerMessageActivity.this.activity, ChooseUserforwardMsgActivity.class);
                            intent.putExtra("forward_message", selected);
                            intent.putExtra("forward_type", forwardType);
                            startActivity(intent);
                            messageAdapter.setMessageMode(0);
                            updateLeftButton();
                            multiOperationView.setVisibility(View.GONE);
                        }
                    }).create();
            sheetDialog.setDimAmount(0.6f);
            sheetDialog.show();

        } else if (R.id.show_add_emoji_btn == id) {
            // Uses isKeyboardShowing as a toggle. False brings the keyboard back; true hides it
            // and, 100 ms later, shows the emoji panel and forces text mode.
            if (!isKeyboardShowing) {
                this.showSoftKeyboard();
            } else {
                addViewContainer.setVisibility(View.VISIBLE);
                this.hideSoftKeyboard();
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emojiContainer.setVisibility(View.VISIBLE);
                            messageOperationList.setVisibility(View.GONE);
                            inputEditText.setVisibility(View.VISIBLE);
                            recordVoiceButton.setVisibility(View.GONE);
                            voiceBtnImage.setVisibility(View.VISIBLE);
                            showKeyboardButton.setVisibility(View.GONE);
                        }
                    }, 100);
                } else {
                    emojiContainer.setVisibility(View.VISIBLE);
                    messageOperationList.setVisibility(View.GONE);
                    inputEditText.setVisibility(View.VISIBLE);
                    recordVoiceButton.setVisibility(View.GONE);
                    voiceBtnImage.setVisibility(View.VISIBLE);
                    showKeyboardButton.setVisibility(View.GONE);
                }
            }

            scrollToBottom(100);
        } else if (R.id.message_add_friend == id && this.recentContact != null
                && this.recentContact.getRecentContactType() == 0) {
            // Sends a friendship operation for this user only in one-to-one chats. The result
            // returns as the operation.friendship action.
            MessageInfoManager.getInstant().operationFriendShip(1, 4,
                    new UserInfo.Builder().uid(recentContact.getContactId()).build());
        }
    }

    /**
     * A finger lifted anywhere the activity sees burns the open burn-after-read popup. Returning
     * false leaves the event unconsumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (burnPopup != null
                    && burnPopup.isShowing()) {
                burnPopup.burnMessage();
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.i("MessageActivity#onTouchEvent#down");
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Log.i("MessageActivity#onTouchEvent#move");
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.i("MessageActivity#onTouchEvent#up");
        }
        return false;
    }

    /**
     * Handles touches on the text field, the record button and the message list. It always returns
     * false, so the views' own handling still runs.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.i("MessageActivity#onTouch#down");
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Log.i("MessageActivity#onTouch#move");
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.i("MessageActivity#onTouch#up");
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            Log.i("MessageActivity#onTouch#cancel");
        } else {
            Log.i("MessageActivity#onTouch#" + event.getAction());
        }

        if (id == R.id.message_text) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.showSoftKeyboard();
            }
        } else if (id == R.id.record_voice_btn) {
            // Runs on every event from the record button, moves included, so the newest message
            // stays in view while recording.
            scrollToBottom(0);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                Log.i("MessageActivity#recordbtn#down");
                // Without the microphone permission the press only starts a permission request.
                // Nothing is recorded until the user presses again after granting it.
                if (!AndPermission.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {

                    AndPermission.with(activity)
                            .runtime()
                            .permission(Permission.Group.MICROPHONE)
                            .onGranted(permissions -> {
                            })
                            .onDenied(permissions -> {
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    IMUIHelper.showSettingDialog(activity, permissions);
                                }
                            })
                            .rationale((context, permissions, executor) -> {
                                executor.execute();

                            })
                            .start();
                } else {

                    isRecording = true;
                    // 录音的时候关闭背景音乐
                    CommonUtil.controlBackgroudVoice(this, true);
                    // 播放录音的时候把播放录音的动画停止掉，同时把声音停掉
                    if (AudioPlayer.getInstant(this).isPlaying()) {
                        AudioPlayer.getInstant(this).stopPlayer(true);
                    }

                    downY = event.getY();
                    this.recordVoiceButton.setBackgroundResource(R.drawable.tt_pannel_btn_voiceforward_pressed);
                    recordVoiceButton.setText(activity.getResources().getString(R.string.release_to_send_voice));
                    // 开始录制语音
                    recordingDialog.show();
                    // The level dialog replaces recordingDialog once prepareAudio leads to the
                    // prepared callback, which posts code 41.
                    this.sendVoiceFlag = false;
                    audioRecordManager.setVocDir(FileUtil.getPttFilePath(this));
                    audioRecordManager.prepareAudio();
                }

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Log.i("MessageActivity#recordbtn#move");
                // Screen y grows downward, so downY minus currentY above 50 means the finger moved
                // up more than 50 pixels.
                currentY = event.getY();
                if (downY - currentY > 50) { // 手指移动超过一定距离,显示取消发送音频的提示界面
                    this.soundVolumeImage.setVisibility(View.GONE);
                    this.soundVolumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_cancel_bk);
                } else { // 重新显示正常录音的界面
                    this.soundVolumeImage.setVisibility(View.VISIBLE);
                    this.soundVolumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_default_bk);
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP || MotionEvent.ACTION_CANCEL == event.getAction()) {
                // Up and cancel end the recording the same way. The dialogs close and the button
                // text and background are reset before deciding whether to keep the clip.
                Log.i("MessageActivity#recordbtn#up");
                isRecording = false;
                CommonUtil.controlBackgroudVoice(this, false);
                if (recordingDialog.isShowing()) {

                    recordingDialog.dismiss();
                }
                currentY = event.getY();
                if (this.voiceDialog.isShowing()) {
                    this.voiceDialog.dismiss();

                }
                recordVoiceButton.setText(activity.getResources().getString(R.string.tip_for_voice_forward));
                recordVoiceButton.setBackgroundResource(R.drawable.tt_pannel_btn_voiceforward_normal);

                // A slide-up cancel discards the clip.
                if (downY - currentY > 50) {
                    if (audioRecordManager.isPrepared()) {
                        Log.i("MessageActivity#stop record");
                        audioRecordManager.cancel();
                    }
                } else {
                    // Under 0.5 s shows the tip and later cancels the clip. At the 60 s cap the
                    // recording was already stopped by code 31. Otherwise sendVoiceFlag is set and
                    // release leads to the finish callback, which sends the voice message.
                    if (recordVolume < 0.5) {
                        showShortVoiceTip();
                    } else if (recordVolume >= 60) {

                    } else {
                        this.sendVoiceFlag = true;
                    }

                    if (audioRecordManager.isPrepared()) {
                        Log.i("MessageActivity#stop record");
                        if (recordVolume < 0.5) {
                            audioRecordManager.cancel();
                        } else {
                            audioRecordManager.release();
                        }
                    }
                }
            }
        } else if (id == R.id.message_list) {
            // A finger lifted on the list clears the adapter's burn-touch flag and burns any open
            // popup. A press on the list closes the panels and the keyboard.
            Log.i("message event :" + event.toString());
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.messageAdapter.setIsBurnTouch(false);
                if (burnPopup != null
                        && burnPopup.isShowing()) {
                    burnPopup.burnMessage();
                }
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.hideEmojiPanels();
            }
        }

        return false;
    }

    /**
     * Shows the short-recording background on the level dialog and closes it 700 ms later if it is
     * still showing.
     */
    private void showShortVoiceTip() {
        soundVolumeImage.setVisibility(View.GONE);
        soundVolumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_short_tip_bk);
        this.voiceDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (voiceDialog.isShowing()) {
                    voiceDialog.dismiss();
                }
            }
        }, 700);
    }

    @Override
    protected void onStop() {
        if (this.messageAdapter != null)
            this.messageAdapter.hidePopup();
        // Clears the adapter's static playing path, so no row stays marked as playing after the
        // screen leaves view.
        MessageAdapter.clearPlayingPath();
        super.onStop();
    }

    @Override
    protected void onStart() {


        super.onStart();

    }

    public void afterTextChanged(Editable str) {

    }

    public void beforeTextChanged(CharSequence str, int start,
                                  int count, int after) {

    }

    /**
     * Shows the send button only while there is text. Otherwise the photo button shows, and the
     * emoji button is re-anchored to the left of whichever of the two is visible.
     */
    public void onTextChanged(CharSequence str, int start, int before,
                              int count) {
        if (str.length() > 0) {
            sendButton.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) emojiButton.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.send_message_btn);
            addPhotoBtn.setVisibility(View.GONE);
        } else {
            addPhotoBtn.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) emojiButton.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.show_add_photo_btn);
            sendButton.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when the list, adapter and handler all exist. The target index is read when the
     * post runs, so rows added during the delay are included.
     */
    private void scrollToBottom(int delayMillis) {
        if (this.messageList != null && this.messageAdapter != null && this.handler != null) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int lastVisibleItem = messageAdapter.getItemCount();
                    messageList.scrollToPosition(lastVisibleItem - 1);
                }
            }, delayMillis);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isResumed = false;
        this.isForeground = false;
        this.hideEmojiPanels();
        IMUIHelper.hideInputMethod(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Ignores events unless resumed. Movement and proximity are reduced to codes 1002, 1000 and
     * 1001 for sensorHandler.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!isResumed) {
            return;
        }
        Sensor sensorReference = event.sensor;
        switch (sensorReference.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Axis values are truncated to ints. Only a change above 2 on the largest axis
                // counts as motion: (0,9,1) to (4,9,1) gives deltas 4, 0, 0 and posts 1002.
                final int GRAVITY_THRESHOLD = 2;
                int x = (int) event.values[0];
                int y = (int) event.values[1];
                int z = (int) event.values[2];
                int deltaX = Math.abs(lastAccelX - x);
                int deltaY = Math.abs(lastAccelY - y);
                int deltaZ = Math.abs(lastAccelZ - z);
                int maxDelta = maxAxisDelta(deltaX, deltaY, deltaZ);
                if (maxDelta > GRAVITY_THRESHOLD) {
                    this.sensorHandler.sendEmptyMessage(1002);
                }
                lastAccelX = x;
                lastAccelY = y;
                lastAccelZ = z;
                break;
            case Sensor.TYPE_PROXIMITY:
                float distance = event.values[0];
                // Only a reading equal to the sensor's maximum range counts as far (1000). Any
                // smaller distance counts as near (1001).
                if (distance == proximitySensor.getMaximumRange()) {
                    this.sensorHandler.sendEmptyMessage(1000);
                } else {
                    this.sensorHandler.sendEmptyMessage(1001);
                }
                break;
        }
    }

    /**
     * Returns the largest of the three deltas. When two of them tie for largest, no branch matches
     * and it returns 0, so (3,3,0) gives 0.
     */
    private int maxAxisDelta(int x, int y, int z) {
        int axis = 0;
        if ((x > y) && (x > z)) {
            axis = x;
        } else if ((y > x) && (y > z)) {
            axis = y;
        } else if ((z > x) && (z > y)) {
            axis = z;
        }
        return axis;
    }

    /**
     * Back first leaves multi-select mode. Only outside that mode does it close the screen.
     */
    @Override
    public void onBackPressed() {
        if (this.messageAdapter.getMessageMode() == 1) {
            messageAdapter.setMessageMode(0);
            updateLeftButton();
            multiOperationView.setVisibility(View.GONE);
        } else {
            activity.finish();
        }
    }

    /**
     * Pull-down loads the next older page from the database, stores it in the cache and prepends
     * it. Code 431 then keeps the previous top row in view.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {

        // A list shown before any load set the paging marker is cleared, so the older page is not
        // mixed into it.
        if (this.lastMsgTime < 0 && this.messageAdapter.getItemCount() > 0) {
            this.messageAdapter.clearItem();
        }

        List<MessagesInfo> mml = loadMessagesFromDb(recentContact.getContactId(), PAGE_SIZE);
        MessageCache.getInstant().removeExitCustomerMessage(mml, recentContact.getContactId());
        MessageCache.getInstant().addMessage(mml, true, false, false);

        if (mml != null && mml.size() > 0) {

            int size = mml.size();
            this.messageAdapter.addItem(true, mml);

            Message msg = handler.obtainMessage();
            msg.what = 431;
            msg.arg1 = size;
            handler.sendMessage(msg);
        }
        // The refresh indicator is closed after 200 ms whether or not any rows were found.
        this.refreshLayout.finishRefresh(200);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Emoji picks and backspace taps are applied straight to the message field through the
        // fragment's static helpers.
        EmojiconsFragment.input(this.inputEditText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(this.inputEditText);
    }
}
