/*
 * Feeds a chat RecyclerView from one ordered list, messageList, which holds message objects,
 * time-title entries inserted between messages whose creation times call for one, and a
 * history-divider string. For each position, getItemViewType derives a numeric code from the
 * sender and the display or content type. onCreateViewHolder builds the holder for that code, and
 * each holder inflates its own bubble layout and looks up its views. onBindViewHolder casts the
 * holder and passes it to a per-kind handle method. Those methods share mMessageMode and
 * mSelectMessages for multi-select, and report long presses through the long-click listener and
 * other events as Handler messages. picMessages mirrors the image messages for the gallery, while
 * mPlayAudioMessage and the static playingPath drive voice playback one clip after another.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.audio.AudioPlayer;
import com.melvenex.iFOX.cache.LocalCache;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.callback.PicMessageDisplayCallback;
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.core.ServiceHelper;
import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.core.task.TaskCallback;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.entity.TimeTileMessage;
import com.melvenex.iFOX.protobuf.AppInfoInOpenPlatform;
import com.melvenex.iFOX.protobuf.FileInfo;
import com.melvenex.iFOX.protobuf.ForwardMsgInfo;
import com.melvenex.iFOX.protobuf.GpsMsgInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.GroupUserInviteMsgInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.NewFriendsApplyNotice;
import com.melvenex.iFOX.protobuf.ReplaceMsgInfo;
import com.melvenex.iFOX.protobuf.ShareUserCustomInfo;
import com.melvenex.iFOX.protobuf.TransferAccountsDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.protobuf.UserOperateEventDescInfo;
import com.melvenex.iFOX.protobuf.VideoCallMsgInfo;
import com.melvenex.iFOX.protobuf.VisitingCard;
import com.melvenex.iFOX.ui.main.AliRedPacketDetailActivity;
import com.melvenex.iFOX.ui.main.EnvelopeDetailActivity;
import com.melvenex.iFOX.ui.main.FileInfoActivity;
import com.melvenex.iFOX.ui.main.PicListShowActivity;
import com.melvenex.iFOX.ui.main.PreviewLocationActivity;
import com.melvenex.iFOX.ui.main.ShareMessageDetailActivity;
import com.melvenex.iFOX.ui.main.TransferDetailActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;
import com.melvenex.iFOX.ui.main.VideoCallActivity;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.MessageHolderBase;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.ServerMessageHolder;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.ServerReplaceMessageHolder;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.TimeTitleMessageHolder;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.main.view.MGProgressbar;
import com.melvenex.iFOX.ui.main.view.MessageOperatePopup;
import com.melvenex.iFOX.ui.main.view.OtherMessageOperatePopup;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.ui.utils.LinkMovementClickMethod;
import com.melvenex.iFOX.ui.utils.MessageClickableSpan;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.iFOX.util.ProtobufUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Adapter for a chat screen. messageList holds MessagesInfo entries and TimeTileMessage time
 * titles in display order, so positions don't match message indices. picMessages separately tracks
 * picture messages in the same old-to-new order.
 *
 * Holder classes for position, visiting card, transfer, envelope and shared image messages,
 * and the view type dispatch that creates the matching holder for each message type.
 *
 * Binds a mixed list: a type 0 entry is a TimeTileMessage and every other type is a MessagesInfo.
 * Each type code must map to the same holder class here and wherever holders are created, because
 * binding casts without checking.
 *
 * Backs a chat list. One flat list mixes time tiles, a history-divider marker and messages, and
 * getItemViewType turns each entry into the view type its holder is built for.
 *
 * Binds chat rows for red packets, burn-after-read images and text, images and voice messages.
 * Clicks, long presses and touch holds are reported through mHandler messages and the long-click
 * listener.
 *
 * Adapter for the chat list. messageList mixes MessagesInfo entries with plain marker strings, so
 * every lookup checks instanceof before casting, and list indexes are adapter positions.
 *
 * Adapter for chat rows. Each message kind has a base holder with its view fields, plus a "mine"
 * and an "other" subclass. Each subclass inflates its own layout into the row's mMessageLayout and
 * then hands the row to the matching fill method.
 *
 * @Description: 消息adapter
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A non-null activity is required in practice. The inflater is taken from it, every holder
     * constructor inflates through that inflater, and every detail screen and dialog is started
     * from it.
     */
    private BaseActivity context = null;
    /**
     * Fetched from imServiceHelper only when a resend from the popup menu runs.
     */
    private ActivityService imService;
    private LayoutInflater inflater = null;
    /**
     * Receives the events this adapter reports by message code: 1008 from a portrait long press,
     * 1009 from opening an unclaimed packet, 45 and 47 from burn-after-read holds, and 2001 from
     * playback stops. setHandler can replace it, and the playback thread reads it when playback
     * starts.
     */
    private Handler mHandler;
    /**
     * Has to be set through setSession before any row is bound, because setName and
     * handlePortraitClick read its contact type and contact id directly.
     */
    private RecentContact session;

    /**
     * Any list index here is also the adapter position. Listeners capture the position at bind
     * time, so after entries are inserted or removed before a row, that row's captured position
     * refers to the list as it was when the row was bound. The divider entry is a plain String,
     * which getItemViewType recognises with equals.
     */
    private ArrayList<Object> messageList = new ArrayList<>();
    /**
     * Lookups here never scan messageList. isPicMessageExit treats an entry as a duplicate when
     * its seq number, preSeqNo and message id all match. removeMessageItem(long) removes entries
     * by seq number, and the other removal overload leaves this list alone.
     */
    private ArrayList<MessagesInfo> picMessages = new ArrayList<>();
    /**
     * playAudioMessage takes clips from the front of this queue. One tap in AudioClickListener
     * fills it with either just the tapped clip or the run of unplayed, downloaded incoming clips
     * from that position on.
     */
    private ArrayList<MessagesInfo> mPlayAudioMessage = new ArrayList<>();

    /**
     * Holds the last menu opened by showMenu so that hidePopup can dismiss it. showReGetMenu
     * stores its own popup in the popup field instead.
     */
    private MessageOperatePopup currentPopupView;

    /**
     * When set, stopVoicePlayAnim stops this animation, rewinds it to frame 0 and drops the
     * reference.
     */
    private AnimationDrawable currentAnimationDrawable = null;
    /**
     * Static, so the value given to setSelectedPosition is shared by every adapter instance.
     */
    private static int selectedPosition = -1;
    /**
     * Holds the local file path of the clip now playing, or an empty string when nothing plays.
     * Because it is static, it outlives any one adapter and can be read or cleared through
     * getPlayingPath and clearPlayingPath. handleAudioMessage compares each row's path with it to
     * decide whether that row animates.
     */
    private static String playingPath = "";

    /**
     * Set from outside through setMessageType. When it equals 5, handlePortraitClick attaches no
     * portrait listeners at all.
     */
    private int mMessageType;

    /**
     * The codes below are the values getItemViewType returns. onCreateViewHolder and
     * onBindViewHolder compare against the same numbers written as literals, not through these
     * names, so changing a code means editing all three methods.
     */
    public static final int MESSAGE_TYPE_TIME_TITLE = 0;

    // 自己
    public static final int MESSAGE_TYPE_MINE_TEXT = 1;// 自己文本信息
    public static final int MESSAGE_TYPE_MINE_IMAGE = 2;// 自己图片信息
    public static final int MESSAGE_TYPE_MINE_AUDIO = 3;// 自己语音信息
    public static final int MESSAGE_TYPE_MINE_ALI_RED_PACKET = 4;// 自己的红包
    public static final int MESSAGE_TYPE_MINE_ACTION = 5;// 自己执行动作

    public static final int MESSAGE_TYPE_MINE_TEXT_BURN_AFTER_READ = 6;// 自己文本信息阅后即焚
    public static final int MESSAGE_TYPE_MINE_IMAGE_BURN_AFTER_READ = 7;// 自己图片信息阅后即焚
    public static final int MESSAGE_TYPE_MINE_AUDIO_BURN_AFTER_READ = 8;// 自己语音信息阅后即焚

    public static final int MESSAGE_TYPE_MINE_VIDEO_CALL = 33;// 自己视频通话

    public static final int MESSAGE_TYPE_MINE_SHARE = 35;//分享发给人
    public static final int MESSAGE_TYPE_MINE_SHARE_IMAGE = 37;//分享发给人图片

    /**
     * Display type 6 from the logged-in user maps here. It reuses the own text holder and is bound
     * by handleReplaceMessage.
     */
    public static final int MESSAGE_TYPE_MINE_REPLACE = 25;// 自己收到的替换消息
    public static final int MESSAGE_TYPE_MINE_POSITION = 38;// 位置

    public static final int MESSAGE_TYPE_MINE_VISITING_CARD = 41;//自己名片
    public static final int MESSAGE_TYPE_MINE_TRANSFER = 43;//自己给别人转账
    public static final int MESSAGE_TYPE_MINE_ENVELOPE = 45;//自己给别人发送钱包红包

    public static final int MESSAGE_TYPE_MINE_FORWARD = 48;//转发消息
    public static final int MESSAGE_TYPE_MINE_AT = 29;//@消息
    public static final int MESSAGE_TYPE_MINE_FILE = 51;//文件消息

    public static final int MESSAGE_TYPE_MINE_INVITE = 50;//群邀请消息

    // 别人
    public static final int MESSAGE_TYPE_OTHER_TEXT = 11;// 别人文本消息
    public static final int MESSAGE_TYPE_OTHER_IMAGE = 12;// 别人图片消息
    public static final int MESSAGE_TYPE_OTHER_AUDIO = 13;// 别人语音消息
    public static final int MESSAGE_TYPE_OTHER_ALI_RED_PACKET = 14;// 别人的红包
    public static final int MESSAGE_TYPE_OTHER_ACTION = 15;// 别人执行动作

    public static final int MESSAGE_TYPE_OTHER_TEXT_BURN_AFTER_READ = 16;// 别人文本信息阅后即焚
    public static final int MESSAGE_TYPE_OTHER_IMAGE_BURN_AFTER_READ = 17;// 别人图片信息阅后即焚
    public static final int MESSAGE_TYPE_OTHER_AUDIO_BURN_AFTER_READ = 18;// 别人语音信息阅后即焚

    public static final int MESSAGE_TYPE_OTHER_VIDEO_CALL = 32;// 别人视频通话

    public static final int MESSAGE_TYPE_OTHER_SHARE = 34;//别人给我发分享
    public static final int MESSAGE_TYPE_OTHER_SHARE_IMAGE = 36;//别人给我发分享图片

    public static final int MESSAGE_TYPE_OTHER_REPLACE = 26;// 别人收到的替换消息
    public static final int MESSAGE_TYPE_OTHER_POSITION = 39;// 位置


    public static final int MESSAGE_TYPE_OTHER_VISITING_CARD = 40;//别人名片
    public static final int MESSAGE_TYPE_OTHER_TRANSFER = 42;//别人给我转账
    public static final int MESSAGE_TYPE_OTHER_ENVELOPE = 44;//别人给我发送钱包红包

    public static final int MESSAGE_TYPE_OTHER_FORWARD = 47;//转发消息
    public static final int MESSAGE_TYPE_OTHER_AT = 30;//@消息
    public static final int MESSAGE_TYPE_OTHER_FILE = 52;//文件消息

    public static final int MESSAGE_TYPE_OTHER_INVITE = 49;//群邀请消息

    // 服务器消息
    public static final int MESSAGE_TYPE_SERVER_TEXT = 21;// 服务器文本信息
    public static final int MESSAGE_TYPE_SERVER_ACTION = 22;// 服务器执行动作

    // 撤回
    public static final int MESSAGE_TYPE_REVOKE = 31;//撤回消息

    // 错误
    public static final int MESSAGE_TYPE_MINE_ERROR = 27;
    /**
     * Codes 27 and 28 are the fallbacks for own and incoming messages that match no display-type
     * or content-type rule. Both bind a fixed placeholder text in a plain text bubble, and their
     * selection state is still applied.
     */
    public static final int MESSAGE_TYPE_OTHER_ERROR = 28;

    // 客户端产生的消息
    public static final int MESSAGE_TYPE_HISTORY_DIVIDER = 23;
    /**
     * Display type 106 from either side maps to code 24 and uses the centered replace-notice
     * layout. Code 23 goes to the divider string and is bound with nothing.
     */
    public static final int MESSAGE_TYPE_REPLACE_MESSAGE_NOTICE = 24;

    // 好友验证消息
    public static final int MESSAGE_TYPE_APPLY_INFO=46;

    /**
     * getItemViewType and addHistoryDivideTag each use the same literal text rather than this
     * constant, so the three have to stay identical.
     */
    public static final String HISTORY_DIVIDER_TAG = "history_divider_tag";

    /**
     * Allows addHistoryDivideTag to insert the divider only once. clearMsgIndexMap sets it back to
     * true so that the next call inserts again.
     */
    private boolean mHistoryFirstAdd = true;

    /**
     * Shared by every burn-after-read row. It is set on a finger down and cleared on any other
     * touch event on the bubble, on a release anywhere on the row, on a scroll-state change,
     * through setIsBurnTouch, or once the 500 ms hold has been reported. The delayed check reports
     * a hold only while this flag is still true.
     */
    private boolean mIsBurnTouch = false;//是否阅后即焚点击过

    /**
     * Called on long presses only in show mode (mode 0). Every handler calls it without a null
     * check, so it must be set before any row can be long-pressed.
     */
    private RecyclerViewLongClickListener<MessagesInfo> mMessagesInfoRecyclerViewLongClickListener;

    // 长按以后的模式
    public static final int MESSAGE_MODE_SHOW = 0;// 正常模式
    public static final int MESSAGE_MODE_EDIT = 1;// 可选

    /**
     * Holds 0 (show) or 1 (edit). Nearly every click handler branches on it. In mode 1, taps
     * toggle selection instead of opening screens, and long presses are not forwarded to the
     * listener.
     */
    private int mMessageMode = MESSAGE_MODE_SHOW;
    /**
     * Holds the rows chosen in edit mode. isMessageSelect tests membership by message id, while
     * the toggles remove entries with List.remove, which matches by MessagesInfo.equals.
     */
    private ArrayList<MessagesInfo> mSelectMessages = new ArrayList<>();

    /**
     * Has to be called before rows can be long-pressed, because the handlers dereference this
     * listener without checking it.
     */
    public void setMessagesInfoRecyclerViewLongClickListener(
            RecyclerViewLongClickListener<MessagesInfo> longClickListener) {
        this.mMessagesInfoRecyclerViewLongClickListener = longClickListener;
    }

    /**
     * Clears the selection on every mode switch, then rebinds all rows so that each
     * setSelectStatus call shows or hides the check marks for the new mode.
     */
    public void setMessageMode(int mode) {
        mSelectMessages.clear();
        mMessageMode = mode;
        notifyDataSetChanged();
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public int getMessageMode() {
        return mMessageMode;
    }

    /**
     * Returns the live selection list itself. It changes as rows are toggled and empties on the
     * next setMessageMode call.
     */
    public ArrayList<MessagesInfo> getDeleteMsg() {
        return mSelectMessages;
    }

    private ServiceHelper imServiceHelper;

    /**
     * Only the handler and the activity are taken here. The service helper, session, message type
     * and long-click listener come later through their setters and must be in place before rows
     * bind.
     */
    public MessageAdapter(BaseActivity context, Handler mHandler) {
        this.mHandler = mHandler;
        this.context = context;
        if (this.context != null) {
            inflater = this.context.getLayoutInflater();
        }
    }

    public void setIMServiceHelper(ServiceHelper imServiceHelper) {
        this.imServiceHelper = imServiceHelper;
    }

    // 再次进入时清除索引
    public void clearMsgIndexMap() {
        // Only the divider flag is reset. messageList keeps whatever entries it holds, including a
        // divider already inserted.
        mHistoryFirstAdd = true;
    }


    /**
     * Holds the popup from showReGetMenu, and each call replaces it.
     */
    OtherMessageOperatePopup popup;

    /**
     * A null path returns before the animation is touched. When stop is true, playingPath is also
     * emptied, so every audio row binds with its idle icon the next time it is bound.
     */
    public void stopVoicePlayAnim(String plugPath, boolean stop) {
        if (plugPath == null) {
            return;
        }
        if (currentAnimationDrawable != null) {
            currentAnimationDrawable.stop();
            currentAnimationDrawable.selectDrawable(0);
            currentAnimationDrawable = null;
        }
        if (stop && plugPath != null) {
            playingPath = "";
        }
    }

    /**
     * Uses the position as the id, so an entry's id changes whenever entries are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Counts every entry, including time titles and the divider string, not only messages.
     */
    @Override
    public int getItemCount() {
        return messageList == null ? 0 : messageList.size();
    }

    /**
     * 清除数据
     */
    public void clearItem() {
        // Only messageList is emptied. picMessages, the play queue and the selection keep their
        // entries.
        messageList.clear();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        MessageAdapter.selectedPosition = selectedPosition;
    }

    /**
     * Bulk insert used for paging. With head true the page goes in front of everything as older
     * history; with head false it is appended. Image messages join picMessages first, then the
     * page is inserted and time titles are added where needed, all before a single
     * notifyDataSetChanged. A null or empty list returns without any change.
     */
    public void addItem(boolean head, List<MessagesInfo> messageInfoList) {


        if (messageInfoList == null || messageInfoList.isEmpty()) {
            return;
        }
        //分页加载显示逻辑：添加图片到数组，再插入消息，相邻消息需要时插入时间标题

        //添加图片
        int i = 0;
        List<MessagesInfo> messagesInfos = new ArrayList<>();
        // Collects display types 2 and 102, the two types that getItemViewType maps to image rows,
        // so they can join the gallery list.
        for (MessagesInfo message : messageInfoList) {
            if (message.getDisplayType() == 2 || message.getDisplayType() == 102) {
                messagesInfos.add(message);
            }
            i++;
        }

        // Receives head as well, so that older pages land at the front of picMessages and the
        // gallery keeps the same order as the chat.
        addPic(messagesInfos, head);

        try {

            int index = head ? 0 : messageList.size();//旧消息有序，新消息插在尾部
            messageList.addAll(index, messageInfoList);
            int count = messageInfoList.size();
            for (int j = 0; j < count; j++) {//显示
                if (messageInfoList.get(j) == null) {
                }
            }
            // Walks the inserted positions index+count-1 down to index of messageList. Going
            // backwards means inserting a title at j shifts only entries at j and after, so the
            // lower indices still to be visited keep their place.
            for (int j = index + count - 1; j >= index; j--) {
                // Only message entries get a title check. A title already placed by this loop sits
                // at an index that has already been visited, so it is never checked again.
                if (messageList.get(j) instanceof MessagesInfo) {
                    MessagesInfo lastMsg = null;
                    // Looks back from j for the nearest earlier message anywhere in the list,
                    // skipping titles and the divider, even when that message lies before the
                    // inserted block.
                    for (int x = j - 1; x >= 0; x--) {
                        if (messageList.get(x) instanceof MessagesInfo) {
                            lastMsg = (MessagesInfo) messageList.get(x);
                            break;
                        }
                    }
                    MessagesInfo currentMsg = (MessagesInfo) messageList.get(j);
                    // With no earlier message, 0 is passed as the previous time and DateUtil
                    // decides from the current message's time alone. Example: a page [a, b]
                    // inserted at 0 into [m5] gives [a, b, m5]. At j=1, b is compared with a; if a
                    // title is needed the list becomes [a, T, b, m5]. At j=0, a is compared with
                    // 0.
                    if (DateUtil.needDisplayTime(lastMsg == null ? 0 : lastMsg.getCreateTime(), currentMsg.getCreateTime())) {//分页判断
                        if (!(messageList.get(j) instanceof TimeTileMessage)) {
                            TimeTileMessage time = new TimeTileMessage();
                            time.setTime(currentMsg.getCreateTime());
                            // Inserting at j puts the title directly before the message and pushes
                            // that message and everything after it up by one.
                            messageList.add(j, time);
                        }

                    }
                }
            }
            // A single full rebind covers both the inserted page and every title added for it.
            notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure is only logged. Entries inserted before the failure stay in the list.
            Log.e("MessageAdapter#addItem#" + "history:" + e.toString());
        }
    }

    /**
     * 单纯的添加数据
     */
    public void addMessageRecord(boolean head, List<MessagesInfo> messageInfoList) {
        // Inserts the block exactly as given: no time titles, no picMessages entries and no
        // duplicate check. notifyItemRangeInserted lays out only the new range. A null list throws
        // inside the try and is only logged.
        try {
            int index = head ? 0 : messageList.size();//旧消息有序，新消息插在尾部
            messageList.addAll(index, messageInfoList);
            notifyItemRangeInserted(index, messageInfoList.size());
        } catch (Exception e) {
            Log.e("MessageAdapter#addItem#history:" + e.toString());
        }
    }

    /**
     * 添加一组图片
     */
    private void addPic(List<MessagesInfo> messagesInfos, boolean head) {
        // Drops entries that are already in the gallery. After each removal, i-- re-examines the
        // element that shifted into slot i. The list modified here is the temporary one built by
        // addItem, not the caller's page.
        for (int i = 0; i < messagesInfos.size(); i++) {
            if (isPicMessageExit(messagesInfos.get(i))) {
                messagesInfos.remove(i);
                i--;
            }
        }
        // A single addAll at index 0 keeps the page in its own order at the front. Inserting one
        // by one at 0 would reverse it.
        picMessages.addAll(head ? 0 : picMessages.size(), messagesInfos);
    }

    //判断是否存在
    private boolean isPicMessageExit(MessagesInfo messagesInfo) {
        // A match needs equal seq numbers, equal preSeqNo fields and equal message ids.
        // TextUtils.equals treats two null ids as equal.
        boolean exit = false;

        for (MessagesInfo picMessagesInfo : picMessages) {
            if (picMessagesInfo.getSeqNo() == messagesInfo.getSeqNo() && picMessagesInfo.preSeqNo == messagesInfo.preSeqNo && TextUtils.equals(messagesInfo.getMsgId(), picMessagesInfo.getMsgId())) {
                return true;
            }
        }
        return exit;
    }

    //添加图片
    private void addPicMessage(MessagesInfo messagesInfo, boolean top) {
        // With top true the entry is prepended, otherwise appended. An entry already in the
        // gallery is skipped.
        if (isPicMessageExit(messagesInfo)) {
            return;
        }
        if (top) {//添加到前面
            picMessages.add(0, messagesInfo);
        } else {
            picMessages.add(messagesInfo);
        }
    }

    /**
     * Must come before the first bind: setName and handlePortraitClick read the contact type and
     * contact id from this object.
     */
    public void setSession(RecentContact session) {
        this.session = session;
    }

    /**
     * Appends one live message at the end. A null message, or one already in the list by equals,
     * returns at once. Only display type 2 joins the gallery here, whereas the bulk path also
     * takes 102.
     */
    public void addItem(MessagesInfo messageInfo) {
        try {
            if ((messageInfo == null) || messageList.contains(messageInfo)) {
                return;
            }
            if (messageInfo.getDisplayType() == 2) {
                addPicMessage(messageInfo, false);
            }
            messageList.add(messageInfo);
            int size = messageList.size();
            MessagesInfo lastMessagesInfo = null;
            // The new message sits at size-1, so the search for the previous message starts at
            // size-2 and skips titles and the divider.
            for (int i = size - 2; i >= 0; i--) {//最后一个是新加的
                if (messageList.get(i) instanceof MessagesInfo) {
                    lastMessagesInfo = (MessagesInfo) messageList.get(i);
                    break;
                }
            }
            // When a title is needed it is inserted at size-1, just before the new message, which
            // moves to index size. Example: [T, m1] plus m2 gives size 3. The title goes to index
            // 2 and m2 moves to index 3.
            if (DateUtil.needDisplayTime(lastMessagesInfo == null ? 0 : lastMessagesInfo.getCreateTime(), messageInfo.getCreateTime())) {//分页判断
                TimeTileMessage time = new TimeTileMessage();
                time.setTime(messageInfo.getCreateTime());
                messageList.add(size - 1, time);
            }
            // Rebinds the whole list rather than notifying only the one or two rows that were
            // added.
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("MessageAdapter#addItem#" + e.getMessage());
        }
    }

    /**
     * Scans the list in order and returns the first message with this id, or null. Titles and the
     * divider are skipped.
     */
    private MessagesInfo getMsgInfo(String uuid) {
        MessagesInfo messagesInfo = null;
        for (Object o : messageList) {
            if (!(o instanceof MessagesInfo)) {
                continue;
            }
            MessagesInfo message = (MessagesInfo) o;
            if (message.getMsgId().equals(uuid)) {
                messagesInfo = message;
                break;
            }
        }
        return messagesInfo;
    }

    /**
     * Only content types 4 and 14 are compared by envelope id, and the first match wins. Messages
     * of any other content type are passed over without reading red_packet_info.
     */
    private MessagesInfo getRedPacketInfo(int envelopeId) {
        MessagesInfo messagesInfo = null;
        for (Object o : messageList) {
            if (!(o instanceof MessagesInfo)) {
                continue;
            }
            MessagesInfo message = (MessagesInfo) o;
            if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, 4)) {//自己的
                if (message.getMsgContentInfo().red_packet_info.envelope_id == envelopeId) {
                    messagesInfo = message;
                    break;
                }
            } else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, 14)) {//他人的
                if (message.getMsgContentInfo().red_packet_info.envelope_id == envelopeId) {
                    messagesInfo = message;
                    break;
                }
            }

        }
        return messagesInfo;
    }

    /**
     * Looks up the list's own entry by id and sets the status there, so the object on screen
     * changes even when the argument is a separate copy. Nothing is saved to the database, unlike
     * updateItemState.
     */
    public void updateMessageState(MessagesInfo messageInfo, int status) {
        try {
            if ((messageInfo == null) || (context == null)) {
                return;
            }
            String uuid = messageInfo.getMsgId();
            MessagesInfo message = getMsgInfo(uuid);
            if (message == null) {
                Log.e("chat#error can't find msgInfo:" + uuid);
            } else {
                message.setStatus(status);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("MessageAdapter#" + "updateMessageState#" + e.getMessage());
        }
    }


    /**
     * Every row carrying this id gets the status, is saved through UserDbManager and is rebound on
     * its own with notifyItemChanged, so the rest of the list is not rebound.
     */
    public void updateItemState(String uuid, int status) {
        try {
            for (int i = 0; i < messageList.size(); i++) {
                Object o = messageList.get(i);
                if (o instanceof MessagesInfo) {
                    MessagesInfo message = (MessagesInfo) o;
                    if (message.getMsgId().equals(uuid)) {
                        message.setStatus(status);
                        UserDbManager.getInstant().updateMessageStatus(message);
                        notifyItemChanged(i);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("MessageAdapter#updateItemState#" + e.getMessage());
        }
    }

    /**
     * The first red-packet or envelope message (content type 4 or 14) with this envelope id gets
     * the status and is saved. The packet and envelope rows draw their opened look when the status
     * is 101.
     */
    public void updateRedPacketState(int envelope_id, int status) {//待领取 已领取
        try {
            MessagesInfo messagesInfo = getRedPacketInfo(envelope_id);
            if (messagesInfo == null) {
                Log.e("chat#" + "error can't find RedPacket:" + envelope_id);
            } else {
                messagesInfo.setStatus(status);
                UserDbManager.getInstant().updateMessageStatus(messagesInfo);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("MessageAdapter#updateRedPacketState#" + e.getMessage());
        }

    }


    /**
     * Matches by message id only, unlike the equals-based contains check in addItem. A null
     * argument throws NullPointerException.
     */
    public boolean isMessageExit(MessagesInfo messageInfo) {
        boolean exit = false;
        for (int i = 0; i < messageList.size(); i++) {
            Object o = messageList.get(i);
            if (o instanceof MessagesInfo) {
                MessagesInfo msg = (MessagesInfo) o;
                if (msg.getMsgId().equals(messageInfo.getMsgId())) {
                    exit = true;
                    break;
                }
            }
        }
        return exit;
    }

    /**
     * Only content-type-12 rows with this apply id are rebound. handleApplyMessage then reads the
     * current apply record again from UserDbManager.
     */
    public void updateApplyInfo(int apply_id) {
        // 更新界面
        for (int i = 0; i < messageList.size(); i++) {
            Object o = messageList.get(i);
            if (o instanceof MessagesInfo) {
                MessagesInfo msg = (MessagesInfo) o;
                if (CommonUtil.equal(msg.getMsgContentInfo().msg_content_type, 12)) {
                    if (CommonUtil.equal(msg.getMsgContentInfo().new_friends_apply_notice.apply_id, apply_id)) {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Only content-type-13 rows with this transfer id are rebound. handleTransferMessage then
     * prefers the transfer details cached in LocalCache.
     */
    public void updateTransferInfo(int transfer_id) {
        // 更新界面
        for (int i = 0; i < messageList.size(); i++) {
            Object o = messageList.get(i);
            if (o instanceof MessagesInfo) {
                MessagesInfo msg = (MessagesInfo) o;
                if (CommonUtil.equal(msg.getMsgContentInfo().msg_content_type, 13)) {
                    if (CommonUtil.equal(msg.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info.transfer_id, transfer_id)) {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * 5 is the one value the code checks: with it, handlePortraitClick adds no portrait listeners.
     */
    public void setMessageType(int mMessageType) {
        this.mMessageType = mMessageType;
    }

    /**
     * Returns the message ids in display order. Titles and the divider contribute nothing.
     */
    public List<String> getMessageUUid() {
        List<String> uuids = new ArrayList<>();
        for (Object object : messageList) {
            if (object instanceof MessagesInfo) {
                MessagesInfo message = (MessagesInfo) object;
                uuids.add(message.getMsgId());
            }
        }
        return uuids;
    }

    /**
     * Also wires the portrait listeners through handlePortraitClick. The picture comes only from
     * UserCache, and when the sender is not cached the image is cleared so that a recycled row
     * does not keep the previous sender's picture.
     */
    private void setMessageAvator(MessagesInfo messagesInfo, final MessageHolderBase mainHolder, Context ctx) {
        if (mainHolder.portrait != null) {
            handlePortraitClick(mainHolder, messagesInfo);
            UserInfo userInfo = UserCache.getInstance().getUserInfo(messagesInfo.getFromId());
            if (userInfo != null) {
                // The portrait is loaded only when the sender is in UserCache, and cleared
                // otherwise. Both corner values passed are 0.
                ImageLoadManager.getInstant().displayHeadImageView(context, mainHolder.portrait, userInfo.icon, 0, new RoundedCornersTransformation(0, 0));
            } else {
                mainHolder.portrait.setImageDrawable(null);
            }
        }
    }

    /**
     * In a group session (contact type 1) the name is shown, preferring the member's name from the
     * cached group, then the cached user's name, then the raw sender id. In any other session the
     * name view is hidden but still given text. Rows without a name view are skipped.
     */
    private void setName(MessageHolderBase mainHolder, MessagesInfo messageInfo) {
        if (mainHolder.name != null) {
            if (session.getRecentContactType() == 1) {
                mainHolder.name.setVisibility(View.VISIBLE);
                GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(session.getContactId());
                if (groupInfo != null) {
                    GroupMemberUserInfo groupMemberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, messageInfo.getFromId());
                    if (groupMemberUserInfo != null) {
                        mainHolder.name.setText(IMUIHelper.getGroupMemberShowName(groupMemberUserInfo));
                    } else {
                        UserInfo userInfo = UserCache.getInstance().getUserInfo(messageInfo.getFromId());
                        if (userInfo != null) {
                            mainHolder.name.setText(IMUIHelper.getUserShowName(userInfo,""));
                        } else {
                            mainHolder.name.setText(messageInfo.getFromId() + "");
                        }
                    }
                } else {
                    mainHolder.name.setText(messageInfo.getFromId() + "");
                }
            } else {
                // 个人
                mainHolder.name.setVisibility(View.GONE);
                // The sender id is passed as the fallback, so a sender missing from UserCache is
                // named by its id.
                UserInfo userInfo = UserCache.getInstance().getUserInfo(messageInfo.getFromId());
                mainHolder.name.setText(IMUIHelper.getUserShowName(userInfo,messageInfo.getFromId()+""));
            }
        }
    }

    /**
     * Each code is tied to a layout and a holder. Most bubble holders share item_message_content
     * and add their own inner layout in their constructors. Several codes share a holder: 6 and 8,
     * or 16 and 18, use the burn text holders; 25, 27 and 29 use the own text holder; 26, 28 and
     * 30 use the incoming one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Code 0 is the time title, whose layout holds only the time text.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.tt_message_title_time, parent, false);
            holder = new TimeTitleMessageHolder(v);

        } else if (viewType == 21) {
            View v = inflater.inflate(R.layout.tt_message_server, parent, false);
            holder = new ServerMessageHolder(v);
        } else if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyTextMessageHolder(v);
        } else if (viewType == 11) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTextMessageHolder(v);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyImageMessageHolder(v);
        } else if (viewType == 12) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherImageMessageHolder(v);
        } else if (viewType == 13) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherAudioMessageHolder(v);
        } else if (viewType == 3) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyAudioMessageHolder(v);
        } else if (viewType == 23) {
            // The divider holder has no fields of its own, and onBindViewHolder binds nothing for
            // code 23.
            View v = inflater.inflate(R.layout.tt_history_divider_item, parent, false);
            holder = new BaseRecyclerViewHolder(v);
        } else if (viewType == 4) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyAliRedPacketHolder(v);
        } else if (viewType == 14) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherAliRedPacketHolder(v);
        } else if (viewType == 22) {
            View v = inflater.inflate(R.layout.tt_message_server, parent, false);
            holder = new ServerMessageHolder(v);
        } else if (viewType == 16 || viewType == 18) {
            // Burn-after-read text and voice share one holder per side, and both are bound by
            // handleBurnAfterReadTextMessage.
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherBurnAfterReadTextHolder(v);
        } else if (viewType == 17) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherBurnAfterReadHolder(v);
        } else if (viewType == 6 || viewType == 8) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineBurnAfterReadTextHolder(v);
        } else if (viewType == 7) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineBurnAfterReadHolder(v);
        } else if (viewType == 24) {
            View v = inflater.inflate(R.layout.tt_message_replace_server, parent, false);
            holder = new ServerReplaceMessageHolder(v);
        } else if (viewType == 25) {
            // Replace messages reuse the text holder, so handleReplaceMessage finds
            // message_content in place.
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyTextMessageHolder(v);
        } else if (viewType == 26) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTextMessageHolder(v);
        } else if (viewType == 28) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTextMessageHolder(v);
        } else if (viewType == 27) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyTextMessageHolder(v);
        } else if (viewType == 29) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyTextMessageHolder(v);
        } else if (viewType == 30) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTextMessageHolder(v);
        } else if (viewType == 31) {
            View v = inflater.inflate(R.layout.tt_message_server, parent, false);
            holder = new ServerMessageHolder(v);
        } else if (viewType == 33) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyVideoCallHolder(v);
        } else if (viewType == 32) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherVideoCallHolder(v);
        } else if (viewType == 35) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineShareMessageHolder(v);
        } else if (viewType == 34) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherShareMessageHolder(v);
        } else if (viewType == 37) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineShareImageMessageHolder(v);
        } else if (viewType == 36) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherShareImageMessageHolder(v);
        } else if (viewType == 39) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherPositionHolder(v);
        } else if (viewType == 38) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyPositionHolder(v);
        } else if (viewType == 40) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherVisitingCardHolder(v);
        } else if (viewType == 41) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineVisitingCardHolder(v);
        } else if (viewType == 42) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTransferHolder(v);
        } else if (viewType == 43) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyTransferHolder(v);
        } else if (viewType == 44) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherEnvelopeHolder(v);
        } else if (viewType == 45) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineEnvelopeHolder(v);
        } else if (viewType == 31) {
            View v = inflater.inflate(R.layout.tt_message_server, parent, false);
            holder = new ServerMessageHolder(v);
        } else if (viewType == 46) {
            View v = inflater.inflate(R.layout.tt_message_server, parent, false);
            holder = new ServerMessageHolder(v);
        } else if (viewType == 47) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherForwardMessageHolder(v);
        } else if (viewType == 48) { // 转发多条
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineForwardMessageHolder(v);
        } else if (viewType == 49) { // 被邀请加入群聊
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherInviteGroupMessageHolder(v);
        } else if (viewType == 50) { // 别人邀请你加入群聊
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyInviteGroupMessageHolder(v);
        } else if (viewType == 51) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyFileInfoHolder(v);
        } else if (viewType == 52) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherFileInfoHolder(v);
        } else {
            // Any code not listed above, including -1 for an out-of-range position, gets a plain
            // incoming text holder. onBindViewHolder's final branch casts to this class.
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTextMessageHolder(v);
        }

        return holder;
    }

    /**
     * Every bubble holder follows the same steps. The base constructor wraps the row view, the
     * kind's layout is inflated and appended to mMessageLayout, then the fill method looks up the
     * child views. Fill has to run after addView, because the lookups search the row view, which
     * contains the bubble's views only once they are attached.
     */
    public class MyPositionHolder extends PositionHolder {


        public MyPositionHolder(View v) {
            super(v);
            // Inflating with a null parent discards the layout root's own layout parameters, so
            // explicit full-width, wrap-height parameters are supplied when the view is added.
            View itemView = inflater.inflate(R.layout.mine_position_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillPositionMessageHolder(this, convertView);
        }

    }

    /**
     * Incoming counterpart using the other-side layout. handlePositionMessage binds both the same
     * way.
     */
    public class OtherPositionHolder extends PositionHolder {

        public OtherPositionHolder(View itemView) {
            super(itemView);
            View other_position_item_view = inflater.inflate(R.layout.other_position_message_item, null);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(other_position_item_view, mParams);
            fillPositionMessageHolder(this, convertView);
        }
    }

    /**
     * Outgoing card bubble. handleVisitingCardMessage binds both sides with the same code, and the
     * side flag it receives is not read.
     */
    public class MineVisitingCardHolder extends VisitingCardHolder {

        public MineVisitingCardHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_mine_visiting_card_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillVisitingCardMessageHolder(this, v);
        }
    }

    public class OtherVisitingCardHolder extends VisitingCardHolder {
        public OtherVisitingCardHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_other_visiting_card_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillVisitingCardMessageHolder(this, v);
        }
    }

    /**
     * Outgoing transfer bubble. The side flag passed at bind time picks the outgoing backgrounds.
     */
    public class MyTransferHolder extends TransferHolder {

        public MyTransferHolder(View convertView) {
            super(convertView);

            View contentView = inflater.inflate(R.layout.tt_mine_transfer_message_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(contentView, lp);

            fillTransferMessageHolder(this, convertView);
        }
    }

    public class OtherTransferHolder extends TransferHolder {
        public OtherTransferHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_other_transfer_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillTransferMessageHolder(this, v);
        }
    }

    /**
     * Outgoing envelope bubble. handleEnvelopeMessage uses the side flag only to pick the
     * background.
     */
    public class MineEnvelopeHolder extends EnvelopeHolder {

        public MineEnvelopeHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_mine_envelope_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillEnvelopeMessageHolder(this, v);
        }
    }

    public class OtherEnvelopeHolder extends EnvelopeHolder {
        public OtherEnvelopeHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_other_envelope_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillEnvelopeMessageHolder(this, v);
        }
    }

    /**
     * Incoming shared-image bubble, filled through the same lookup as the outgoing one.
     */
    public class OtherShareImageMessageHolder extends ShareImageMessageHolder {
        public OtherShareImageMessageHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_other_share_image_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillShareImageMessageHolder(this, v);
        }
    }

    /**
     * Recomputes the code from the position and casts the holder to the class onCreateViewHolder
     * made for that code. Any exception while binding, including a ClassCastException, is logged
     * by the outer catch, and the row keeps what it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            int type = getItemViewType(position);
            if (type == 0) {
                final TimeTitleMessageHolder viewHolder = (TimeTitleMessageHolder) holder;
                final TimeTileMessage message = (TimeTileMessage) messageList.get(position);
                // getTimeDiffDesc formats the stored time at bind time, so the text stays as it is
                // until the row is rebound.
                viewHolder.time_title.setText(DateUtil.getTimeDiffDesc(message.getTime()));
            } else if (type == 21) {
                ServerMessageHolder viewHolder = (ServerMessageHolder) holder;
                // Code 21 shows the raw string content, and no listeners are set on server rows.
                String serviceString = ((MessagesInfo) messageList.get(position)).getMsgContentInfo().string_content;
                viewHolder.server_msg.setText(serviceString);
            } else if (type == 1) {
                handleTextMessage((MyTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (type == 11) {
                handleTextMessage((OtherTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (type == 2) {
                handleImageMessage((MyImageMessageHolder) holder, (MessagesInfo) messageList.get(position), position, true);
            } else if (type == 12) {
                handleImageMessage((OtherImageMessageHolder) holder, (MessagesInfo) messageList.get(position), position, false);
            } else if (type == 3) {
                handleAudioMessage((MyAudioMessageHolder) holder, (MessagesInfo) messageList.get(position), true, position);
            } else if (type == 13) {
                handleAudioMessage((OtherAudioMessageHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (type == 4) {
                handleRedPacketMessage((MyAliRedPacketHolder) holder, (MessagesInfo) messageList.get(position), true, position);
            } else if (type == 14) {
                handleRedPacketMessage((OtherAliRedPacketHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (type == 22) {
                ServerMessageHolder viewHolder = (ServerMessageHolder) holder;
                MessagesInfo applyInfo = (MessagesInfo) messageList.get(position);
                UserOperateEventDescInfo desc = applyInfo.getMsgContentInfo().user_operate_event_desc_info;
                // Only operate type 1 produces text. Any other operate type sets an empty string,
                // and a null description leaves the text a recycled row already had.
                if (null != desc) {
                    String reason = "";
                    if (CommonUtil.equal(desc.operate_type, Integer.valueOf(1))) {
                        reason = reason + "请求添加";
                    }
                    viewHolder.server_msg.setText(reason);
                }
            } else if (type == 16 || type == 18) {
                handleBurnAfterReadTextMessage((OtherBurnAfterReadTextHolder) holder, (MessagesInfo) messageList.get(position), false);
            } else if (type == 17) {
                handleBurnAfterReadMessage((OtherBurnAfterReadHolder) holder, (MessagesInfo) messageList.get(position), false);
            } else if (type == 6 || type == 8) {
                handleBurnAfterReadTextMessage((MineBurnAfterReadTextHolder) holder, (MessagesInfo) messageList.get(position), true);
            } else if (type == 7) {
                handleBurnAfterReadMessage((MineBurnAfterReadHolder) holder, (MessagesInfo) messageList.get(position), true);
            } else if (type == 24) {
                final ServerReplaceMessageHolder viewholder = (ServerReplaceMessageHolder) holder;
                final MessagesInfo replaceMsgInfo = (MessagesInfo) messageList.get(position);
                // The text comes from the replace info that IMUIHelper selects from
                // system_notify_info.
                ReplaceMsgInfo replace_info = IMUIHelper.getShowReplaceInfo(replaceMsgInfo.getMsgContentInfo().system_notify_info);
                viewholder.server_msg.setText(IMUIHelper.getReplaceMsgContent(replace_info, context));
                // The movement method makes the notice's spans respond to taps, and highlight
                // color 0 hides the flash on a tapped span.
                viewholder.server_msg.setMovementMethod(LinkMovementMethod.getInstance());
                viewholder.server_msg.setHighlightColor(0);
                // Clears the compound drawables first, so a recycled row does not show an earlier
                // notice's icon while the new one loads.
                viewholder.server_msg.setCompoundDrawables(null, null, null, null);
                // An icon is loaded only when the direction is non-zero and a URL is present.
                if (!(CommonUtil.equal(replaceMsgInfo.getMsgContentInfo().system_notify_info.drawable_direction, 0))
                        && !(TextUtils.isEmpty(replaceMsgInfo.getMsgContentInfo().system_notify_info.drawable_url))) {
                    Glide.with(context)
                            .asBitmap()
                            .load(replaceMsgInfo.getMsgContentInfo().system_notify_info.drawable_url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    viewholder.server_msg.setCompoundDrawablePadding(CommonUtil.dip2px(5.0F, context));
                                    Drawable drawable = new BitmapDrawable(context.getResources(), resource);
                                    // Bounds are required because setCompoundDrawables, unlike its
                                    // WithIntrinsicBounds variant, does not size the drawable
                                    // itself.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    // Directions 1 to 4 place the icon on top, left, bottom or
                                    // right. Any other non-zero value loads the bitmap but places
                                    // nothing.
                                    if (CommonUtil.equal(replaceMsgInfo.getMsgContentInfo().system_notify_info.drawable_direction, 1))
                                        viewholder.server_msg.setCompoundDrawables(null, drawable, null, null);
                                    else if (CommonUtil.equal(replaceMsgInfo.getMsgContentInfo().system_notify_info.drawable_direction, 2))
                                        viewholder.server_msg.setCompoundDrawables(drawable, null, null, null);
                                    else if (CommonUtil.equal(replaceMsgInfo.getMsgContentInfo().system_notify_info.drawable_direction, 3))
                                        viewholder.server_msg.setCompoundDrawables(null, null, null, drawable);
                                    else if (CommonUtil.equal(replaceMsgInfo.getMsgContentInfo().system_notify_info.drawable_direction, 4))
                                        viewholder.server_msg.setCompoundDrawables(null, null, drawable, null);
                                }
                            });
                }
            } else if (type == 26) {
                handleReplaceMessage((OtherTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (type == 25) {
                handleReplaceMessage((MyTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (type == 30) {
                handleAtMessage((OtherTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (type == 29) {
                handleAtMessage((MyTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (type == 28) {
                // Unknown incoming kinds get the fixed placeholder text, while avatar, name and
                // selection state are still bound.
                OtherTextMessageHolder otherholder = (OtherTextMessageHolder) holder;
                final MessagesInfo msgInfo = (MessagesInfo) messageList.get(position);
                setMessageAvator(msgInfo, otherholder, context);
                setName(otherholder, msgInfo);
                setSelectStatus(msgInfo, otherholder);
                otherholder.message_content.setText("新消息类型暂不支持查看");
            } else if (type == 27) {
                MyTextMessageHolder myholder = (MyTextMessageHolder) holder;
                final MessagesInfo msgInfo = (MessagesInfo) messageList.get(position);
                setMessageAvator(msgInfo, myholder, context);
                setName(myholder, msgInfo);
                setSelectStatus(msgInfo, myholder);
                myholder.message_content.setText("新消息类型暂不支持查看");
            } else if (31 == type) {
                ServerMessageHolder viewHolder = (ServerMessageHolder) holder;
                // Code 31 reads its text from revoke_info instead of string_content.
                String revokeString = ((MessagesInfo) messageList.get(position)).getMsgContentInfo().revoke_info.string_content;
                viewHolder.server_msg.setText(revokeString);
            } else if (type == 33) {
                handleVideoCallMessage((MyVideoCallHolder) holder, (MessagesInfo) messageList.get(position), true, position);
            } else if (type == 32) {
                handleVideoCallMessage((OtherVideoCallHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 35) {
                // Both share calls pass false for the side flag, and handleShareMessage does not
                // read that flag.
                handleShareMessage((MineShareMessageHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 34) {
                handleShareMessage((OtherShareMessageHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 37) {
                handleShareImageMessage((MineShareImageMessageHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 36) {
                handleShareImageMessage((OtherShareImageMessageHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 39) {
                handlePositionMessage((OtherPositionHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (type == 38) {
                handlePositionMessage((MyPositionHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (type == 40) {
                handleVisitingCardMessage((OtherVisitingCardHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 41) {
                handleVisitingCardMessage((MineVisitingCardHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 42) {
                handleTransferMessage((OtherTransferHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 43) {
                // The flag selects the outgoing or incoming backgrounds inside
                // handleTransferMessage.
                handleTransferMessage((MyTransferHolder) holder, (MessagesInfo) messageList.get(position), true,position);
            } else if (type == 44) {
                handleEnvelopeMessage((OtherEnvelopeHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 45) {
                handleEnvelopeMessage((MineEnvelopeHolder) holder, (MessagesInfo) messageList.get(position), true,position);
            } else if (31 == type) {
                ServerMessageHolder viewHolder = (ServerMessageHolder) holder;
                String revokeString = ((MessagesInfo) messageList.get(position)).getMsgContentInfo().revoke_info.string_content;
                viewHolder.server_msg.setText(revokeString);
            } else if (type == 46) {
                // The apply notice uses the server row holder, so it is drawn centered like system
                // text.
                handleApplyMessage((ServerMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (type == 48) {
                handleForwardMessage((MineForwardMessageHolder) holder, (MessagesInfo) messageList.get(position), true,position);
            } else if (type == 47) {
                handleForwardMessage((OtherForwardMessageHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 50) {
                handleInviteGroupMessage((MyInviteGroupMessageHolder) holder, (MessagesInfo) messageList.get(position), true,position);
            } else if (type == 49) {
                handleInviteGroupMessage((OtherInviteGroupMessageHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 51) {
                handleFileMessage((MyFileInfoHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 52) {
                handleFileMessage((OtherFileInfoHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else {
                // Reached for codes bound nowhere above, including -1. The holder for those codes
                // was built as OtherTextMessageHolder by onCreateViewHolder's fallback.
                OtherTextMessageHolder otherholder = (OtherTextMessageHolder) holder;
                final MessagesInfo msgInfo = (MessagesInfo) messageList.get(position);
                setMessageAvator(msgInfo, otherholder, context);
                setName(otherholder, msgInfo);
                setSelectStatus(msgInfo, otherholder);
                otherholder.message_content.setText("新消息类型暂不支持查看");
            }
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * The order of the checks decides the code. Titles and the divider come first, then display
     * type 101 for both sides, then the sender test, then display types before content types.
     * Example: an own message with display type 6 returns 25 even if its content type is 7; only
     * when no display-type rule matches does content type 7 give 29.
     */
    @Override
    public int getItemViewType(int i) {
        try {
            Object o = null;
            // Returns -1 for an out-of-range position, which onCreateViewHolder turns into a plain
            // incoming text row.
            if (i >= messageList.size()) {
                return -1;
            }
            else {
                o = messageList.get(i);
            }
            // Title entries go to code 0, whose binder expects a TimeTileMessage.
            if (o instanceof TimeTileMessage) {//如果是时间tile
                return 0;
            }
            else if (o instanceof String && o.equals("history_divider_tag")) {
                return 23;
            }

            // Any other kind of object fails this cast, and the catch then returns 11.
            MessagesInfo message = (MessagesInfo) o;
            if (message.getDisplayType() == 101) {
                return 21;
            }
            // A sender equal to the logged-in user takes the own-side codes. Every other sender,
            // including ones with unknown ids, takes the incoming branch.
            if (message.getFromId() == UserCache.getInstance().getLoginUserId()) {
                //自己发送的消息
                if (message.getDisplayType() == 1) {
                    return 1;
                }
                else if (message.getDisplayType() == 2 || message.getDisplayType() == 102) {
                    return 2;
                }
                else if (message.getDisplayType() == 3 || message.getDisplayType() == 103) {
                    return 3;
                }
                else if (message.getDisplayType() == 4 || message.getDisplayType() == 104) {
                    return 4;
                }
                else if (message.getDisplayType() == 101) {
                    return 21;
                }
                else if (message.getDisplayType() == 105 || message.getDisplayType() == 5) {
                    return 22;
                }
                else if (message.getDisplayType() == 201) {
                    return 6;
                }
                else if (message.getDisplayType() == 202) {
                    return 7;
                }
                else if (message.getDisplayType() == 203) {
                    return 8;
                }
                else if (message.getDisplayType() == 106) {
                    return 24;
                }
                else if (message.getDisplayType() == 6) {
                    // Display type 6 is checked before any content-type rule, so replace messages
                    // never fall into the content-type cases below.
                    return 25;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(7))) {
                    return 29;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(8))) {
                    return 31;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(9))) {
                    return 33;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(10))) {
                    // Content type 10 splits on share_type: 3 selects the image variant (37 here,
                    // 36 on the incoming side), and any other value selects the card variant.
                    if(CommonUtil.equal(message.getMsgContentInfo().share_user_custom_info.share_type, Integer.valueOf(3))) {
                        return 37;
                    }else {
                        return 35;
                    }
                }
                else if (message.getDisplayType() == 11) {
                    return 38;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(15))) {
                    return 41;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(13))) {
                    return 43;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(14))) {
                    return 45;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(8))) {
                    return 31;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(12))) {
                    return 46;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(18))) {
                    return 48;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(17))) {
                    return 50;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(19))) {
                    return 51;
                }
                else {
                    // An own message that matches no rule shows as the own placeholder row.
                    return 27;//未知类型
                }
            }
            else {
                //别人发送的消息
                if (message.getDisplayType() == 1) {
                    return 11;
                }
                else if (message.getDisplayType() == 2 || message.getDisplayType() == 102) {
                    return 12;
                }
                else if (message.getDisplayType() == 3 || message.getDisplayType() == 103) {
                    return 13;
                }
                else if (message.getDisplayType() == 4 || message.getDisplayType() == 104) {
                    return 14;
                }
                else if (message.getDisplayType() == 101) {
                    return 21;
                }
                else if (message.getDisplayType() == 105 || message.getDisplayType() == 5) {
                    return 22;
                }
                else if (message.getDisplayType() == 201) {
                    return 16;
                }
                else if (message.getDisplayType() == 202) {
                    return 17;
                }
                else if (message.getDisplayType() == 203) {
                    return 18;
                }
                else if (message.getDisplayType() == 106) {
                    return 24;
                }
                else if (message.getDisplayType() == 6) {
                    return 26;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(7))) {
                    return 30;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(8))) {
                    return 31;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(9))) {
                    return 32;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(10))) {
                    if(CommonUtil.equal(message.getMsgContentInfo().share_user_custom_info.share_type, Integer.valueOf(3))) {
                        return 36;
                    }else {
                        return 34;
                    }
                }
                else if (message.getDisplayType() == 11) {
                    return 39;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(15))) {
                    return 40;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(13))) {
                    return 42;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(14))) {
                    return 44;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(8))) {
                    return 31;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(12))) {
                    return 46;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(18))) {
                    return 47;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(17))) {
                    return 49;
                }
                else if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, Integer.valueOf(19))) {
                    return 52;
                }
                else {
                    return 28;//未知类型
                }
            }
        }
        catch (Exception e) {
            // A null content info, or any other failure, is logged and falls back to 11, an
            // incoming text row.
            Log.e("MessageAdapter#getItemViewType#" + e.getMessage());
            return 11;
        }
    }

    /**
     * Returns 1 for text (display 1 or 101), 2 for images (2 or 102), 3 for audio (3 or 103) and
     * -1 otherwise. Callers open the menu only for values above 0, and the value also becomes the
     * popup listener's viewType.
     */
    private int getMenuType(MessagesInfo item) {
        int menuType = -1;
        if (item.getDisplayType() == 101 || item.getDisplayType() == 1) {
            menuType = 1;
        }
        else if (item.getDisplayType() == 2
                || item.getDisplayType() == 102) {
            menuType = 2;
        }
        else if (item.getDisplayType() == 3
                || item.getDisplayType() == 103) {
            menuType = 3;
        }
        return menuType;
    }

    /**
     * Returns the view the message menu is anchored to for the same three kinds, and null
     * otherwise. The holder is cast only after the display type has matched, so other holders pass
     * through without a cast.
     */
    private View getBaseViewForMenu(MessageHolderBase baseHolder, MessagesInfo item) {
        View menuBaseView = null;
        if (item.getDisplayType() == 101 || item.getDisplayType() == 1) {
            menuBaseView = ((TextMessageHolder)baseHolder).message_content;
        }
        else if (item.getDisplayType() == 2
                || item.getDisplayType() == 102) {
            menuBaseView = ((ImageMessageHolder)baseHolder).message_layout;
        }
        else if (item.getDisplayType() == 3
                || item.getDisplayType() == 103) {
            menuBaseView = ((AudioMessageHolder)baseHolder).message_layout;
        }
        return menuBaseView;
    }

    /**
     * Dismisses only the menu opened by showMenu and keeps the reference.
     */
    public void hidePopup() {
        if (currentPopupView != null) {
            currentPopupView.dismiss();
        }
    }

    /**
     * Looks up the views shared by every bubble layout. An id missing from a layout leaves its
     * field null. setMessageAvator and setName accept a null portrait or name, while the handlers
     * expect the failed icon and progress bar to exist.
     */
    private void fillBaseMessageHolder(MessageHolderBase messageHolderBase, View parent) {
        messageHolderBase.portrait = (ImageView) parent.findViewById(R.id.user_portrait);
        messageHolderBase.messageFailed = (ImageView) parent.findViewById(R.id.message_state_failed);
        messageHolderBase.loadingProgressBar = (ProgressBar) parent.findViewById(R.id.progressBar1);
        messageHolderBase.name = (TextView)parent.findViewById(R.id.name);
    }

    /**
     * The forward bubble's message_layout is the target for both its tap and its long press.
     */
    private void fillForwardMessageHolder(ForwardMessageHolder forwardMessageHolder, View parent) {
        fillBaseMessageHolder(forwardMessageHolder, parent);
        forwardMessageHolder.mForwardMessageTitle = (TextView) parent.findViewById(R.id.forward_message_title);
        forwardMessageHolder.mForwardMessageContent = (TextView) parent.findViewById(R.id.forward_message_content);
        forwardMessageHolder.mContentLayout = (LinearLayout) parent.findViewById(R.id.message_layout);

    }

    /**
     * message_layout is the tap target that opens the call screen, and videoType shows the voice
     * or video icon.
     */
    private void fillVideoCallMessageHolder(VideoCallMessageHolder videoCallHolder, View parent) {
        fillBaseMessageHolder(videoCallHolder, parent);
        videoCallHolder.message_content = (EmojiconTextView) parent.findViewById(R.id.message_content);
        videoCallHolder.videoType = (ImageView) parent.findViewById(R.id.video_msg_type);
        videoCallHolder.message_layout = (LinearLayout)parent.findViewById(R.id.message_layout);
    }

    private void fillTextMessageHolder(TextMessageHolder textMessageHolder, View parent) {
        fillBaseMessageHolder(textMessageHolder, parent);
        textMessageHolder.message_content = (EmojiconTextView) parent.findViewById(R.id.message_content);
    }

    private void fillFileMessageHolder(FileInfoHolder fileMessageHolder, View parent) {
        fillBaseMessageHolder(fileMessageHolder, parent);
        fileMessageHolder.mFileIcon = (ImageView) parent.findViewById(R.id.file_icon);
        fileMessageHolder.mFileName = (TextView) parent.findViewById(R.id.file_name);
        fileMessageHolder.mFileSize = (TextView) parent.findViewById(R.id.file_size);
        fileMessageHolder.mFileType = (TextView) parent.findViewById(R.id.file_type);
        fileMessageHolder.message_layout = (LinearLayout)parent.findViewById(R.id.message_layout);
    }

    /**
     * Turning the text off leaves only the ring; the image handlers call only showProgress and
     * hideProgress on it.
     */
    private void fillImageMessageHolder(ImageMessageHolder imageMessageHolder, View parent) {
        fillBaseMessageHolder(imageMessageHolder, parent);
        imageMessageHolder.message_layout = parent.findViewById(R.id.message_layout);
        imageMessageHolder.message_image = (ImageView)parent.findViewById(R.id.message_image);
        imageMessageHolder.image_progress = (MGProgressbar) parent.findViewById(R.id.tt_image_progress);
        imageMessageHolder.image_progress.setShowText(false);
    }

    private void fillAudioMessageHolder(AudioMessageHolder audioMessageHolder, View parent) {
        fillBaseMessageHolder(audioMessageHolder, parent);
        audioMessageHolder.message_layout = parent.findViewById(R.id.message_layout);
        audioMessageHolder.audio_antt_view = parent.findViewById(R.id.audio_antt_view);
        audioMessageHolder.audio_duration = (TextView) parent.findViewById(R.id.audio_duration);
        audioMessageHolder.audio_unread_notify = parent.findViewById(R.id.audio_unread_notify);
    }

    private void fillAliRedPacketMessageHolder(AliRedPacketHolder aliRedPacketHolder, View parent) {
        fillBaseMessageHolder(aliRedPacketHolder, parent);
        aliRedPacketHolder.message_layout = parent.findViewById(R.id.message_layout);
        aliRedPacketHolder.red_packet_title = (TextView) parent.findViewById(R.id.ali_red_packet_title);
        aliRedPacketHolder.red_packet_notice = (TextView) parent.findViewById(R.id.ali_red_packet_notice);
    }

    /**
     * In the burn image layout the message_layout id belongs to an ImageView, which receives the
     * blurred picture directly.
     */
    private void fillBurnAfterReadMessageHolder(BurnAfterReadHolder burnAfterReadHolder, View parent) {
        fillBaseMessageHolder(burnAfterReadHolder, parent);
        burnAfterReadHolder.message_layout = (ImageView) parent.findViewById(R.id.message_layout);
    }

    /**
     * For burn text rows the touch target is the message_content text view, stored in the
     * message_layout field.
     */
    private void fillBurnAfterReadTextMessageHolder(BurnAfterReadTextHolder burnafterReadTextMessageHolder, View parent) {
        fillBaseMessageHolder(burnafterReadTextMessageHolder, parent);
        burnafterReadTextMessageHolder.message_layout = (TextView)parent.findViewById(R.id.message_content);
    }

    private void fillShareMessageHolder(ShareMessageHolder shareMessageHolder, View parent) {
        fillBaseMessageHolder(shareMessageHolder, parent);
        shareMessageHolder.mShareTitle = (TextView) parent.findViewById(R.id.share_title);
        shareMessageHolder.mShareIcon = (ImageView) parent.findViewById(R.id.share_icon);
        shareMessageHolder.mShareContent = (TextView) parent.findViewById(R.id.share_content);
        shareMessageHolder.mAppIcon = (ImageView) parent.findViewById(R.id.app_icon);
        shareMessageHolder.mAppName = (TextView) parent.findViewById(R.id.app_name);
        shareMessageHolder.mMsgLayout = (LinearLayout) parent.findViewById(R.id.message_layout);
    }

    private void fillShareImageMessageHolder(ShareImageMessageHolder shareImageMessageHolder, View parent) {
        fillBaseMessageHolder(shareImageMessageHolder, parent);
        shareImageMessageHolder.message_layout = parent.findViewById(R.id.message_layout);
        shareImageMessageHolder.message_image = (ImageView)parent.findViewById(R.id.message_image);
        shareImageMessageHolder.image_progress = (MGProgressbar) parent.findViewById(R.id.tt_image_progress);
        shareImageMessageHolder.image_progress.setShowText(false);
        shareImageMessageHolder.mAppIcon = (ImageView) parent.findViewById(R.id.app_icon);
        shareImageMessageHolder.mAppName = (TextView) parent.findViewById(R.id.app_name);
    }

    /**
     * envelope_content is the bubble that carries the background, the click and the long press.
     */
    private void fillEnvelopeMessageHolder(EnvelopeHolder envelopeHolder, View parent) {
        fillBaseMessageHolder(envelopeHolder, parent);
        envelopeHolder.envelope_content = (LinearLayout)parent.findViewById(R.id.message_layout);
        envelopeHolder.envelope_icon = (ImageView)parent.findViewById(R.id.envelope_icon);
        envelopeHolder.envelope_notice = (TextView)parent.findViewById(R.id.envelope_notice);
        envelopeHolder.envelope_status = (TextView)parent.findViewById(R.id.envelope_status);
        envelopeHolder.envelope_title = (TextView)parent.findViewById(R.id.envelope_title);
    }

    /**
     * Binds a location bubble: sender info, the place name and detail, and the map image with 10
     * dp rounded bottom corners. Tapping opens the location preview with the GPS info in either
     * mode. Long presses are forwarded only in show mode.
     */
    private void handlePositionMessage(final PositionHolder positionHolder, final MessagesInfo messagesInfo,
                                       final int pos) {
        if (positionHolder == null || messagesInfo == null) {
            return;
        }

        setMessageAvator(messagesInfo, positionHolder, context);
        setName(positionHolder, messagesInfo);
        setSelectStatus(messagesInfo, positionHolder);

        final GpsMsgInfo gpsInfo = messagesInfo.getMsgContentInfo().gps_msg_info;
        positionHolder.mPositionDes.setText(gpsInfo.position_detail);
        positionHolder.mPositionName.setText(gpsInfo.position_name);

        // The map image comes from the map_url carried in the message.
        ImageLoadManager.getInstant().loadBitmap(context,
                gpsInfo.map_url, 0, positionHolder.mPositionImage,
                new RoundedCornersTransformation(CommonUtil.dip2px(10.0F, context), 0,
                        RoundedCornersTransformation.CornerType.BOTTOM));

        positionHolder.mMessageContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到预览界面
                Intent intent = new Intent(context, PreviewLocationActivity.class);
                intent.putExtra("gps_msg_info", gpsInfo);
                context.startActivity(intent);
            }
        });

        positionHolder.mMessageContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMessageMode == 0) {
                    mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, pos);
                }
                return false;
            }
        });

        getBaseViewForMenu(positionHolder, messagesInfo);

        // Status 5 shows the retry icon and hides the spinner, status 102 shows the spinner alone,
        // and any other status hides both.
        if (messagesInfo.getStatus() == 5) {
            positionHolder.loadingProgressBar.setVisibility(View.GONE);
            positionHolder.messageFailed.setVisibility(View.VISIBLE);
            // Retrying in show mode first marks the row 102 through updateItemState, which saves
            // the status and shows the spinner, then sends the message again.
            positionHolder.messageFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMessageMode == 0) {
                        // 重新发送
                        updateItemState(messagesInfo.getMsgId(), 102);
                        MessageInfoManager.getInstant().sendMessage(messagesInfo);

                        int menuType = getMenuType(messagesInfo);
                        if (menuType > 0) {
                        }
                    }
                }
            });
        }
        else if (messagesInfo.getStatus() == 102) {
            positionHolder.loadingProgressBar.setVisibility(View.VISIBLE);
            positionHolder.messageFailed.setVisibility(View.GONE);
        }
        else {
            positionHolder.loadingProgressBar.setVisibility(View.GONE);
            positionHolder.messageFailed.setVisibility(View.GONE);
        }
    }

    /**
     * The static holders hold only view references. The side-specific subclasses are inner classes
     * because their constructors use the adapter's inflater and fill methods.
     */
    static class PositionHolder extends MessageHolderBase {
        public PositionHolder(View v) {
            super(v);
        }

        public LinearLayout mMessageContent;
        public ImageView mPositionImage;
        public TextView mPositionName;
        public TextView mPositionDes;
    }

    /**
     * Shared by plain, @, replace and placeholder rows. fillTextMessageHolder supplies
     * message_content.
     */
    static class TextMessageHolder extends MessageHolderBase {
        EmojiconTextView message_content;

        public TextMessageHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the call bubble's text, its type icon and the layout that opens the call screen.
     */
    static class VideoCallMessageHolder extends MessageHolderBase {

        EmojiconTextView message_content;

        ImageView videoType;

        LinearLayout message_layout;

        public VideoCallMessageHolder(View itemView) {
            super(itemView);
        }
    }

	
	/**
	 * The file rows' views; fillFileMessageHolder looks them up by id.
	 */
	static class FileInfoHolder extends MessageHolderBase {
		/** 文件图标 */
		public ImageView mFileIcon;
		/** 文件名称 */
		public TextView mFileName;
		/** 文件大小 */
		public TextView mFileSize;
		/** 文件类型 */
		public TextView mFileType;
		/** 布局  */
		public LinearLayout message_layout;

		public FileInfoHolder(View convertView) {
			super(convertView);
		}
	}

    /**
     * Declared as a non-static inner class, unlike the holders around it, so each instance keeps a
     * reference to the adapter.
     */
    public class ForwardMessageHolder extends MessageHolderBase {
        public ForwardMessageHolder(View v) {
            super(v);
        }

        public TextView mForwardMessageTitle;
        public TextView mForwardMessageContent;
        public LinearLayout mContentLayout;
    }

    /**
     * message_layout is both the menu anchor and the bubble; message_image is the tap target that
     * opens the gallery.
     */
    static class ImageMessageHolder extends MessageHolderBase {

        ImageView message_image;

        MGProgressbar image_progress;

        /** Content */
        View message_layout;

        public ImageMessageHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * audio_antt_view carries the frame animation as its background, and audio_unread_notify is
     * the dot shown on unplayed incoming clips.
     */
    public static class AudioMessageHolder extends MessageHolderBase {
        /** audio */
        public View message_layout;
        public View audio_unread_notify;
        public View audio_antt_view;
        public TextView audio_duration;
        public AudioMessageHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * message_layout is the whole bubble, whose background switches between the opened and closed
     * packet drawables.
     */
    private static class AliRedPacketHolder extends MessageHolderBase {
        public AliRedPacketHolder(View v) {
            super(v);
        }

        public TextView red_packet_title;
        public TextView red_packet_notice;
        public View message_layout;
    }

    /**
     * The blurred image view that also receives the hold gesture.
     */
    public static class BurnAfterReadHolder extends MessageHolderBase {

        public ImageView message_layout;

        public BurnAfterReadHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The text view that receives the hold gesture; handleBurnAfterReadTextMessage sets no text on
     * it.
     */
    public static class BurnAfterReadTextHolder extends MessageHolderBase {
        public BurnAfterReadTextHolder(View v) {
            super(v);
        }

        public TextView message_layout;
    }

	
	/**
	 * The envelope rows' views; fillEnvelopeMessageHolder looks them up by id.
	 */
	public static class EnvelopeHolder extends MessageHolderBase {
		/** 布局 */
		public LinearLayout envelope_content;
		public ImageView envelope_icon;
		public TextView envelope_status;
		public TextView envelope_title;
		public TextView envelope_notice;
		
		public EnvelopeHolder(View convertView) {
			super(convertView);
		}
	}


    /**
     * Same image fields as ImageMessageHolder, plus the sharing app's icon and name.
     */
    static class ShareImageMessageHolder extends MessageHolderBase {

        ImageView message_image;

        MGProgressbar image_progress;

        View message_layout;

        ImageView mAppIcon;

        TextView mAppName;

        public ShareImageMessageHolder(View itemView) {
            super(itemView);
        }
    }

	
	/**
	 * The share card rows' views; fillShareMessageHolder looks them up by id.
	 */
	public static class ShareMessageHolder extends MessageHolderBase {
		/** ShareTitle */
		public TextView mShareTitle;
		/** ShareContent */
		public TextView mShareContent;
		/** 分享图标 */
		public ImageView mShareIcon;
		/** AppName */
		public TextView mAppName;
		/** 应用图标 */
		public ImageView mAppIcon;
		/** 布局 */
		public LinearLayout mMsgLayout;

		public ShareMessageHolder(View convertView) {
			super(convertView);
		}
	}

    /**
     * Card rows show the card's icon, name and show_content text.
     */
    public static class VisitingCardHolder extends MessageHolderBase {

        public ImageView mUserIcon;

        public TextView mUserName;

        public TextView mCardType;

        public VisitingCardHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * mTransferContent's background and mTransferStatus's icon both change with the transfer
     * state.
     */
    public static class TransferHolder extends MessageHolderBase {

        public ImageView mTransferStatus;

        public TextView mTransferAmount;

        public TextView mTransferNotice;

        public LinearLayout mTransferContent;

        public TransferHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows group_at_info's text, lets IMUIHelper set up its links, and forwards long presses in
     * show mode. No status spinner or retry handling is bound for these rows.
     */
    private void handleAtMessage(final TextMessageHolder textMessageHolder,final MessagesInfo messagesInfo,final int position){
        if (textMessageHolder == null || messagesInfo == null) {
            return;
        }
        setMessageAvator(messagesInfo,textMessageHolder,context);
        setName(textMessageHolder, messagesInfo);
        setSelectStatus(messagesInfo, textMessageHolder);
        textMessageHolder.message_content.setText(messagesInfo.getMsgContentInfo().group_at_info.string_content);
        // A transparent highlight hides the flash when a link inside the text is tapped.
        IMUIHelper.textHtmlClick(context,textMessageHolder.message_content);
        textMessageHolder.message_content.setHighlightColor(Color.TRANSPARENT);

        textMessageHolder.message_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMessageMode == 0) {
                    mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
                }
                return false;
            }
        });
    }

    /**
     * Shows the replace notice text built from system_notify_info inside a normal bubble, with
     * tappable spans.
     */
    private void handleReplaceMessage(final TextMessageHolder textMessageHolder,final MessagesInfo messagesInfo,final int position){
        if (textMessageHolder == null || messagesInfo == null) {
            return;
        }
        setMessageAvator(messagesInfo,textMessageHolder,context);
        setName(textMessageHolder, messagesInfo);
        setSelectStatus(messagesInfo, textMessageHolder);

        // IMUIHelper selects which replace info from the notice is shown.
        ReplaceMsgInfo replaceMsgInfo = IMUIHelper.getShowReplaceInfo(messagesInfo.getMsgContentInfo().system_notify_info);

        textMessageHolder.message_content.setText(IMUIHelper.getReplaceMsgContent(replaceMsgInfo,context));
        textMessageHolder.message_content.setMovementMethod(LinkMovementMethod.getInstance());
        textMessageHolder.message_content.setHighlightColor(Color.TRANSPARENT);

        textMessageHolder.message_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMessageMode == 0) {
                    mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
                }
                return false;
            }
        });

    }

    /**
     * Status 5 shows a retry that, in show mode, marks the row 102 and resends. Status 102 alone
     * shows the spinner, and any other status hides both.
     */
    private void handleVisitingCardMessage(final VisitingCardHolder visitingCardHolder, final MessagesInfo messagesInfo, final boolean isSend,final int position) {
        if (visitingCardHolder == null || messagesInfo == null) {
            return;
        }

        setMessageAvator(messagesInfo,visitingCardHolder,context);
        setName(visitingCardHolder, messagesInfo);
        setSelectStatus(messagesInfo, visitingCardHolder);
        if (messagesInfo.getStatus() == 5) {//消息发送失败
            visitingCardHolder.loadingProgressBar.setVisibility(View.GONE);
            visitingCardHolder.messageFailed.setVisibility(View.VISIBLE);
            visitingCardHolder.messageFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMessageMode == 0) {
                        //修正本地消息发送状态的最终状态
                        updateItemState(messagesInfo.getMsgId(), 102);
                        MessageInfoManager.getInstant().sendMessage(messagesInfo);
                    }
                }
            });
        } else if (messagesInfo.getStatus() == 102) {
            visitingCardHolder.loadingProgressBar.setVisibility(View.VISIBLE);
            visitingCardHolder.messageFailed.setVisibility(View.GONE);
        } else {
            visitingCardHolder.loadingProgressBar.setVisibility(View.GONE);
            visitingCardHolder.messageFailed.setVisibility(View.GONE);
        }

        final VisitingCard visitingCard = messagesInfo.getMsgContentInfo().visiting_card;
        // Without card data, the icon, name and type text keep whatever a recycled row showed.
        if (visitingCard != null){
            Glide.with(context)
                    .load(visitingCard.icon)
                    .into(visitingCardHolder.mUserIcon);

            visitingCardHolder.mUserName.setText(visitingCard.name);
            visitingCardHolder.mCardType.setText(visitingCard.show_content);
            // In multi-select mode the row keeps the selection toggle that setSelectStatus set.
            if (mMessageMode == 0) {
                // The row-level click set here replaces the null listener that setSelectStatus set
                // in show mode.
                visitingCardHolder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       // Only card type 0 opens a user profile; taps on other card types do
                       // nothing.
                       if (CommonUtil.equal(visitingCard.type,0)){
                           IMUIHelper.jumpToUserInfo(context,visitingCard.uid, 3);
                       }
                    }
                });
            }
        }
    }

    /**
     * Shows the amount, a state-dependent background and icon, and a notice text. Retry handling
     * for status 5 and 102 matches the other bubbles. Tapping the bubble opens the transfer detail
     * screen by transfer id, in either mode.
     */
    private void handleTransferMessage(final TransferHolder transferHolder, final MessagesInfo messagesInfo, final boolean isSend,final int position){
        if (transferHolder == null || messagesInfo == null) {
            return;
        }

        setMessageAvator(messagesInfo,transferHolder,context);
        setName(transferHolder, messagesInfo);
        setSelectStatus(messagesInfo, transferHolder);
        if (messagesInfo.getStatus() == 5) {//消息发送失败
            transferHolder.loadingProgressBar.setVisibility(View.GONE);
            transferHolder.messageFailed.setVisibility(View.VISIBLE);
            transferHolder.messageFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMessageMode == 0) {
                        //修正本地消息发送状态的最终状态
                        updateItemState(messagesInfo.getMsgId(), 102);
                        MessageInfoManager.getInstant().sendMessage(messagesInfo);
                    }
                }
            });
        } else if (messagesInfo.getStatus() == 102) {
            transferHolder.loadingProgressBar.setVisibility(View.VISIBLE);
            transferHolder.messageFailed.setVisibility(View.GONE);
        } else {
            transferHolder.loadingProgressBar.setVisibility(View.GONE);
            transferHolder.messageFailed.setVisibility(View.GONE);
        }

        if (messagesInfo.getMsgContentInfo().user_wallet_transfer_accounts != null &&
                messagesInfo.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info != null){
            // The transfer details cached in LocalCache by transfer id are preferred, and the copy
            // carried in the message is used when the cache has none.
            TransferAccountsDetailInfo transferAccountsDetailInfo = LocalCache.getInstance()
                    .getTransferAccountsDetailInfo(messagesInfo.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info.transfer_id);
            if (transferAccountsDetailInfo == null){
                transferAccountsDetailInfo = messagesInfo.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info;
            }
            transferHolder.mTransferAmount.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(transferAccountsDetailInfo.transfer_amount));
            // State 1 uses the plain bubble, and every other state, including 2 and 3, uses the
            // opened bubble.
            if (CommonUtil.equal(transferAccountsDetailInfo.transfer_state, 1)){
                if (isSend){
                    transferHolder.mTransferContent.setBackgroundResource(R.drawable.my_transfer_bg);
                }else{
                    transferHolder.mTransferContent.setBackgroundResource(R.drawable.other_transfer_bg);
                }
            }else{
                if (isSend){
                    transferHolder.mTransferContent.setBackgroundResource(R.drawable.my_transfer_open_bg);
                }else{
                    transferHolder.mTransferContent.setBackgroundResource(R.drawable.other_transfer_open_bg);
                }
            }
            // For state 1 with no description, the incoming side shows a received-transfer text
            // and the outgoing side names the recipient by to_uid_nickname.
            if (CommonUtil.equal(transferAccountsDetailInfo.transfer_state,1)){//转账
                if (TextUtils.isEmpty(transferAccountsDetailInfo.transfer_desc)){
                    if (!isSend){
                        transferHolder.mTransferNotice.setText("转账给你");
                    }else{
                        transferHolder.mTransferNotice.setText("转账给"+transferAccountsDetailInfo.to_uid_nickname);
                    }
                }else{
                    transferHolder.mTransferNotice.setText(transferAccountsDetailInfo.transfer_desc);
                }
                transferHolder.mTransferStatus.setImageResource(R.drawable.icon_message_transfer);
            }else if (CommonUtil.equal(transferAccountsDetailInfo.transfer_state,2)){//收款
                // For state 2 the wording depends on whether this message came from the payer:
                // then it reads as taken, otherwise as money received. A description, if present,
                // is appended after a dash.
                if (CommonUtil.equal(transferAccountsDetailInfo.transfer_from_uid, messagesInfo.getFromId())){
                    if (TextUtils.isEmpty(transferAccountsDetailInfo.transfer_desc)){
                        transferHolder.mTransferNotice.setText("已被领取");
                    }else{
                        transferHolder.mTransferNotice.setText("已被领取-"+transferAccountsDetailInfo.transfer_desc);
                    }
                }else{
                    if (TextUtils.isEmpty(transferAccountsDetailInfo.transfer_desc)){
                        transferHolder.mTransferNotice.setText("已收钱");
                    }else{
                        transferHolder.mTransferNotice.setText("已收钱-"+transferAccountsDetailInfo.transfer_desc);
                    }
                }
                transferHolder.mTransferStatus.setImageResource(R.drawable.icon_message_transfer_ok);
            }else if(CommonUtil.equal(transferAccountsDetailInfo.transfer_state,3)){//退还
                if (TextUtils.isEmpty(transferAccountsDetailInfo.transfer_desc)){
                    transferHolder.mTransferNotice.setText("已退还");
                }else{
                    transferHolder.mTransferNotice.setText("已退还-"+transferAccountsDetailInfo.transfer_desc);
                }
                // States other than 1, 2 and 3 leave the notice and icon from an earlier bind
                // unchanged.
                transferHolder.mTransferStatus.setImageResource(R.drawable.icon_message_transfer_back);
            }
            // The listener sits on the bubble, so in edit mode a tap on the bubble still opens the
            // detail screen, while taps elsewhere on the row toggle selection.
            transferHolder.mTransferContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,TransferDetailActivity.class);
                    intent.putExtra("transfer_id",messagesInfo.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info.transfer_id);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * 处理语音会话消息
     */
    private void handleVideoCallMessage(final VideoCallMessageHolder videoCallMessageHolder,final MessagesInfo messagesInfo,final boolean isSend,final int position){
        // The text comes from send_show_msg. When need_show_time is 0 and a call time exists,
        // DateUtil's duration text is appended.
        if (videoCallMessageHolder == null || messagesInfo == null) {
            return;
        }

        setMessageAvator(messagesInfo,videoCallMessageHolder,context);
        setName(videoCallMessageHolder, messagesInfo);
        setSelectStatus(messagesInfo, videoCallMessageHolder);

        final VideoCallMsgInfo videoCallMsgInfo = messagesInfo.getMsgContentInfo().video_call_info;

        String showTextInfo = IMUIHelper.getShowTextInfo(videoCallMsgInfo.send_show_msg);
        if (CommonUtil.equal(videoCallMsgInfo.need_show_time,0) && videoCallMsgInfo.call_time != null){
             showTextInfo +=DateUtil.getLastTime(videoCallMsgInfo.call_time);
        }
        videoCallMessageHolder.message_content.setText(showTextInfo);

        videoCallMessageHolder.message_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMessageMode == 0) {
                    mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
                }
                return false;
            }
        });

        // A tap opens the call screen with the session id, the call's video type and receive type
        // 1, in either mode.
        videoCallMessageHolder.message_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,VideoCallActivity.class);
                intent.putExtra("session_id",messagesInfo.getSessionId());
                intent.putExtra("call_type", messagesInfo.getMsgContentInfo().video_call_info.video_type);
                intent.putExtra("call_receive_type",1);
                context.startActivity(intent);
            }
        });

        // Video types 1 and 2 pick the voice or video icon for each side, and any other value
        // keeps the icon already shown.
        if (isSend){
            if (CommonUtil.equal(videoCallMsgInfo.video_type,1)){
                videoCallMessageHolder.videoType.setImageResource(R.drawable.mine_voice);
            }else if(CommonUtil.equal(videoCallMsgInfo.video_type,2)){
                videoCallMessageHolder.videoType.setImageResource(R.drawable.mine_video);
            }
        }else{
            if (CommonUtil.equal(videoCallMsgInfo.video_type,1)){
                videoCallMessageHolder.videoType.setImageResource(R.drawable.other_voice);
            }else if(CommonUtil.equal(videoCallMsgInfo.video_type,2)){
                videoCallMessageHolder.videoType.setImageResource(R.drawable.other_video);
            }
        }

    }

    /**
     * 处理申请消息
     */
    private void handleApplyMessage(ServerMessageHolder serverMessageHolder,
                                    MessagesInfo notifyMessage, int position) {
        // Returns early for a missing holder, message or apply notice, so a recycled server row
        // keeps its earlier text in those cases.
        if (serverMessageHolder == null || notifyMessage == null) {
            return;
        }

        NewFriendsApplyNotice tmpNewFriendsApplyNotice = notifyMessage.getMsgContentInfo().new_friends_apply_notice;
        if (tmpNewFriendsApplyNotice == null){
            return;
        }

        // The stored apply record, looked up by apply id and type, is preferred so that state
        // changes show after updateApplyInfo. The message's own copy is used when none is stored.
        NewFriendsApplyNotice newFriendsApplyNotice = UserDbManager.getInstant().getApplyInfo(tmpNewFriendsApplyNotice.apply_id,tmpNewFriendsApplyNotice.apply_type);
        if (newFriendsApplyNotice == null){
            newFriendsApplyNotice =tmpNewFriendsApplyNotice;
        }

        // The apply icon is bounded to its minimum size and placed to the left of the text.
        Drawable drawable = IMUIHelper.getDrawable(context, R.drawable.message_icon_group_apply);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        serverMessageHolder.server_msg.setCompoundDrawables(drawable, null, null, null);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // The quoted nickname is always taken from the message's copy and becomes a clickable span
        // carrying a link with the applicant's uid.
        SpannableString serverPre = new SpannableString("\"" + tmpNewFriendsApplyNotice.nick_name + "\"");
        serverPre.setSpan(new MessageClickableSpan("aoelailiao://platformapi/userInfo?uid=" + tmpNewFriendsApplyNotice.uid,
                IMUIHelper.getColor(context, R.color.apply_message_color), context), 0, serverPre.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(serverPre);

        // Only apply type 2 gets a status phrase. Any other type shows just the nickname.
        if (CommonUtil.equal(newFriendsApplyNotice.apply_type,2)){//加群审核消息
            if (CommonUtil.equal(newFriendsApplyNotice.apply_state, 1)){//申请中
                // A pending request shows a confirm link while DateUtil.isActivity accepts its end
                // time, and an expired note after that. States 2, 3 and 4 show agreed, refused and
                // expired.
                if (DateUtil.isActivity(newFriendsApplyNotice.end_time)){
                    spannableStringBuilder.append("申请加入群聊");
                    SpannableString agreePart = new SpannableString("去确认");
                    agreePart.setSpan(new MessageClickableSpan(
                                    "aoelailiao://platformapi/applyGroupInfo?applyId=" + tmpNewFriendsApplyNotice.apply_id,
                                    IMUIHelper.getColor(context, R.color.apply_message_color), context), 0,
                            agreePart.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(agreePart);
                }else{
                    spannableStringBuilder.append("申请已过期");
                }
            } else if (CommonUtil.equal(newFriendsApplyNotice.apply_state,2)){//同意
                spannableStringBuilder.append("申请已同意");
            }else if(CommonUtil.equal(newFriendsApplyNotice.apply_state,3)){//拒绝
                spannableStringBuilder.append("申请已拒绝");
            }else if(CommonUtil.equal(newFriendsApplyNotice.apply_state,4)){//过期
                spannableStringBuilder.append("申请已过期");
            }
        }

        serverMessageHolder.server_msg.setText(spannableStringBuilder);
        // LinkMovementMethod lets the spans respond to taps, and the transparent highlight hides
        // the tap flash.
        serverMessageHolder.server_msg.setMovementMethod(LinkMovementMethod.getInstance());
        serverMessageHolder.server_msg.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Loads the shared image and the app icon with 5 dp corners and hides the progress ring
     * straight away. A tap on the image opens the picture viewer with this one image at index 0.
     * Retry handling for status 5 and 102 matches the other bubbles.
     */
    private void handleShareImageMessage(final ShareImageMessageHolder shareImageMessageHolder,
                                  final MessagesInfo messagesInfo,final boolean isSend,final int position) {
        if (shareImageMessageHolder == null || messagesInfo == null) {
            return;
        }

        setMessageAvator(messagesInfo,shareImageMessageHolder,context);
        setName(shareImageMessageHolder, messagesInfo);
        setSelectStatus(messagesInfo, shareImageMessageHolder);
        if (messagesInfo.getStatus() == 5) {//消息发送失败
            shareImageMessageHolder.loadingProgressBar.setVisibility(View.GONE);
            shareImageMessageHolder.messageFailed.setVisibility(View.VISIBLE);
            shareImageMessageHolder.messageFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMessageMode == 0){
                        //修正本地消息发送状态的最终状态
                        updateItemState(messagesInfo.getMsgId(), 102);
                        MessageInfoManager.getInstant().sendMessage(messagesInfo);
                    }
                }
            });
        } else if (messagesInfo.getStatus() == 102) {
            shareImageMessageHolder.loadingProgressBar.setVisibility(View.VISIBLE);
            shareImageMessageHolder.messageFailed.setVisibility(View.GONE);
        } else {
            shareImageMessageHolder.loadingProgressBar.setVisibility(View.GONE);
            shareImageMessageHolder.messageFailed.setVisibility(View.GONE);
        }

        ShareUserCustomInfo shareUserCustomInfo = messagesInfo.getMsgContentInfo().share_user_custom_info;
        ImageLoadManager.getInstant().loadBitmap(context,shareUserCustomInfo.share_image,0,shareImageMessageHolder.message_image,new RoundedCornersTransformation(CommonUtil.dip2px(5,context),0));
        AppInfoInOpenPlatform appInfo = shareUserCustomInfo.share_app_info;
        // Without app info, the icon and name keep what a recycled row showed.
        if (appInfo != null){
            ImageLoadManager.getInstant().loadBitmap(context,appInfo.app_icon,0,shareImageMessageHolder.mAppIcon,new RoundedCornersTransformation(CommonUtil.dip2px(5,context),0));
            shareImageMessageHolder.mAppName.setText(appInfo.app_name);
        }
        shareImageMessageHolder.image_progress.setVisibility(View.GONE);

        shareImageMessageHolder.message_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> imageUrls = new ArrayList<String>();

                imageUrls.add(messagesInfo.getMsgContentInfo().share_user_custom_info.share_image);

                Intent i = new Intent(context, PicListShowActivity.class);

                i.putStringArrayListExtra("pic_md5", imageUrls);
                i.putExtra("position", 0);
                context.startActivity(i);
                context.overridePendingTransition(R.anim.zoom_enter, 0);
            }
        });
    }

	/**
	 * Counts finger-down events and, on every second one, compares the two times with a 1000 ms
	 * window before resetting all three fields. It always returns false, so the view's own click
	 * and long-press handling still run.
	 */
	static class DoubleClickTouchListener implements View.OnTouchListener {
		int clickCount = 0;
		int firstClickTime = 0;
		int secondClickTime = 0;

		String content = null;

		private DoubleClickTouchListener(String content) {
			this.content = content;
		}

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Only ACTION_DOWN is counted; moves and releases are ignored.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				clickCount++;
				if (clickCount == 1) {
					firstClickTime = (int) System.currentTimeMillis();
				} else if (clickCount == 2) {
					secondClickTime = (int) System.currentTimeMillis();
					if (secondClickTime - firstClickTime < 1000
							&& v.getId() == R.id.message_content) {
						// 双击消息内容，暂无处理
					}
					clickCount = 0;
					firstClickTime = 0;
					secondClickTime = 0;
				}
			}
			return false;
		}
	}

	
	/**
	 * The invite rows' views; fillInviteGroupMessageHolder looks them up by id.
	 */
	public static class InviteGroupMessageHolder extends MessageHolderBase {
		/** 标题 */
		public TextView mInviteTitle;
		/** 内容 */
		public TextView mInviteContent;
		/** 群图标 */
		public ImageView mGroupIcon;
		/** 布局 */
		public RelativeLayout message_layout;

		public InviteGroupMessageHolder(View convertView) {
			super(convertView);
		}
	}

	
	
	// 根据消息的类型配置cell的内容，消息内容太多了，所以拆分每个消息类型的填充
	@SuppressLint("ClickableViewAccessibility")
	private void handleTextMessage(TextMessageHolder holder,
			final MessagesInfo messagesInfo, final int position) {

		// Binding order: avatar and name, selection state, status icons, text, then the listeners.
		if (holder == null || messagesInfo == null) {
			return;
		}
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		// The anchor view is taken now because the failure click needs it later to position the
		// menu.
		final View baseView = getBaseViewForMenu(holder, messagesInfo);
		// On status 5 the retry icon, in show mode, writes status 5 again through updateItemState
		// and opens the message menu next to the bubble. It does not resend by itself; the menu's
		// resend action does that.
		if (messagesInfo.getStatus() == 5) {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.VISIBLE);
			holder.messageFailed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 0) {
						updateItemState(messagesInfo.getMsgId(), 5);
						int menuType = getMenuType(messagesInfo);
						if (menuType > 0) {
							showMenu(context, menuType, (View) holder.convertView.getParent(),
									messagesInfo, baseView);
						}
					}
				}
			});
		}else if (messagesInfo.getStatus() == 102) {
			holder.loadingProgressBar.setVisibility(View.VISIBLE);
			holder.messageFailed.setVisibility(View.GONE);
		} else {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.GONE);
		}
		// When the text has at least two characters and its second-to-last one is a carriage
		// return, the last two characters are dropped. Example: "hi\r\n" has length 4 with '\r' at
		// index 2, so it shows as "hi". A one-character text is shown unchanged.
		if(messagesInfo.getMsgContentInfo().string_content.length()>1){
			if(messagesInfo.getMsgContentInfo().string_content.charAt(messagesInfo.getMsgContentInfo().string_content.length()-2)=='\r'){
				holder.message_content.setText(messagesInfo.getMsgContentInfo().string_content.substring(0,messagesInfo.getMsgContentInfo().string_content.length()-2));
			}else{
				holder.message_content.setText(messagesInfo.getMsgContentInfo().string_content);
			}
		}else{
			holder.message_content.setText(messagesInfo.getMsgContentInfo().string_content);
		}
		
		
		// LinkMovementClickMethod handles taps on links inside the text, and
		// IMUIHelper.textHtmlClick is then applied to this view again on each bind.
		holder.message_content.setMovementMethod(LinkMovementClickMethod.getInstance());
		IMUIHelper.textHtmlClick(context , holder.message_content);
		// 消息长按事件
		holder.message_content.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (mMessageMode == 0) {
					// 触发长按事件
					mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
				}
				return false;
			}
		});
		// 消息点击事件
		holder.message_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In edit mode a tap on the text only rebinds all rows; the toggle itself is the
				// row-level listener set by setSelectStatus.
				if (mMessageMode == 1) {
					notifyDataSetChanged();
				}

			}

		});
		// The touch listener returns false, so taps still reach the click and long-click listeners
		// above.
		holder.message_content
				.setOnTouchListener(new DoubleClickTouchListener(messagesInfo
						.getMsgContentInfo().string_content));
		handlePortraitClick(holder, messagesInfo);
	}

	
	// 根据消息的类型配置cell的内容，消息内容太多了，所以拆分每个消息类型的填充
	private void handleFileMessage(FileInfoHolder holder,
			final MessagesInfo messagesInfo,boolean isMyMessage, final int position) {

		// Retry on status 5 resends directly, unlike plain text, which opens the menu instead.
		if (holder == null || messagesInfo == null) {
			return;
		}
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		if (messagesInfo.getStatus() == 5) {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.VISIBLE);
			holder.messageFailed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 0) {
						updateItemState(messagesInfo.getMsgId(), 102);
						MessageInfoManager.getInstant().sendMessage(messagesInfo);
					}
				}
			});
		}else if (messagesInfo.getStatus() == 102) {
			holder.loadingProgressBar.setVisibility(View.VISIBLE);
			holder.messageFailed.setVisibility(View.GONE);
		} else {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.GONE);
		}
		// The icon is always the generic file icon, and the type label is fixed text; only the
		// name and size come from file_info.
		holder.mFileIcon.setImageResource(R.drawable.icon_file_message);
		final FileInfo fileInfo = messagesInfo.getMsgContentInfo().file_info;
		holder.mFileName.setText(fileInfo.file_name);
		holder.mFileSize.setText(FileUtil.FormetFileSize(fileInfo.file_size.longValue()));
		holder.mFileType.setText("文件");
		// 消息长按事件
		holder.message_layout.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (mMessageMode == 0) {
					// 触发长按事件
					mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
				}
				return false;
			}
		});
		// 消息点击事件
		holder.message_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap opens the file screen with both the file info and the whole message, in
				// either mode.
				Intent intent = new Intent(context,FileInfoActivity.class);
				intent.putExtra("file_info", fileInfo);
				intent.putExtra("message_info", messagesInfo);
				context.startActivity(intent);
			}

		});
	}

	
	// 根据消息的类型配置cell的内容，消息内容太多了，所以拆分每个消息类型的填充
	private void handleForwardMessage(ForwardMessageHolder holder,
			final MessagesInfo messagesInfo, boolean isMine, final int position) {

		// Retry handling matches the file bubble: in show mode a failed row is marked 102 and sent
		// again.
		if (holder == null || messagesInfo == null) {
			return;
		}
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		if (messagesInfo.getStatus() == 5) {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.VISIBLE);
			holder.messageFailed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 0) {
						updateItemState(messagesInfo.getMsgId(), 102);
						MessageInfoManager.getInstant().sendMessage(messagesInfo);
					}
				}
			});
		}else if (messagesInfo.getStatus() == 102) {
			holder.loadingProgressBar.setVisibility(View.VISIBLE);
			holder.messageFailed.setVisibility(View.GONE);
		} else {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.GONE);
		}
		// Builds one line per forwarded message in the form sender:summary, joined by newlines.
		// The sender is the cached nickname or the raw id. The summary comes from converting the
		// protobuf message and asking IMUIHelper for its recent-contact text. Example: items from
		// a cached user A and an unknown id 42 give "A:…" then "42:…" on the next line.
		final ForwardMsgInfo forwardMsgInfo = messagesInfo.getMsgContentInfo().forward_msg;
		holder.mForwardMessageTitle.setText(forwardMsgInfo.forward_msg_title);
		StringBuilder contentForward = new StringBuilder();
		for(int i=0;i<forwardMsgInfo.forward_msg_infos.size();i++){
			if(i!=0){
				contentForward.append("\n");
			}
			MsgInfo msgInfo = forwardMsgInfo.forward_msg_infos.get(i);
			UserInfo user = UserCache.getInstance().getUserInfo(msgInfo.from_id);
			if(user!=null){
				contentForward.append(user.nickname);
			}else{
				contentForward.append(msgInfo.from_id);
			}
			contentForward.append(":");
			contentForward.append(IMUIHelper.getLastContactContent(ProtobufUtil.getMessagesFromProtoBuf(msgInfo), context));
		}
		holder.mForwardMessageContent.setText(contentForward);
		// 消息长按事件
		holder.mContentLayout.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (mMessageMode == 0) {
					// 触发长按事件
					mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
				}
				return false;
			}
		});
		// 消息点击事件
		holder.mContentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap opens the forwarded list in either mode.
				IMUIHelper.jumpToForwardMessage(messagesInfo,context);
			}

		});
	}

	
	// 根据消息的类型配置cell的内容，消息内容太多了，所以拆分每个消息类型的填充
	private void handleInviteGroupMessage(InviteGroupMessageHolder holder,
			final MessagesInfo messagesInfo, boolean isMine, final int position) {

		// Title, description and group icon come from group_user_invite_info, and a tap hands the
		// message to IMUIHelper in either mode.
		if (holder == null || messagesInfo == null) {
			return;
		}
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		if (messagesInfo.getStatus() == 5) {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.VISIBLE);
			holder.messageFailed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 0) {
						updateItemState(messagesInfo.getMsgId(), 102);
						MessageInfoManager.getInstant().sendMessage(messagesInfo);
					}
				}
			});
		}else if (messagesInfo.getStatus() == 102) {
			holder.loadingProgressBar.setVisibility(View.VISIBLE);
			holder.messageFailed.setVisibility(View.GONE);
		} else {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.GONE);
		}
		final GroupUserInviteMsgInfo groupUserInviteInfo = messagesInfo.getMsgContentInfo().group_user_invite_info;
		holder.mInviteTitle.setText(groupUserInviteInfo.invite_title);
		holder.mInviteContent.setText(groupUserInviteInfo.invite_desc);
		ImageLoadManager.getInstant().loadBitmap(context, groupUserInviteInfo.invite_group_icon_url, 0, holder.mGroupIcon);
		// 消息长按事件
		holder.message_layout.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (mMessageMode == 0) {
					// 触发长按事件
					mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
				}
				return false;
			}
		});
		// 消息点击事件
		holder.message_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IMUIHelper.jumpToInviteGroupMessage(messagesInfo,context);
			}

		});
	}

	/**
	 * Mode 0 hides the check mark and removes the row click listener, so a row recycled from edit
	 * mode stops toggling. Mode 1 shows the mark for the current selection and makes a row tap
	 * toggle it. Handlers run this early, so a row-level listener they set later replaces this
	 * one.
	 */
	private void setSelectStatus(final MessagesInfo messagesInfo, MessageHolderBase baseHolder) {
		if (mMessageMode == 0) {
			baseHolder.mIvSelect.setVisibility(View.GONE);
			baseHolder.convertView.setOnClickListener(null);
		} else if (mMessageMode == 1) {
			// 多选模式，点击item切换选中状态
			baseHolder.mIvSelect.setVisibility(View.VISIBLE);
			if (isMessageSelect(messagesInfo)) {
				baseHolder.mIvSelect.setImageResource(R.drawable.select_status_selected);
			} else {
				baseHolder.mIvSelect.setImageResource(R.drawable.select_status_none);
			}
			// 消息点击事件
			baseHolder.convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Mode is checked again at click time, because the row may have been bound
					// before the mode changed.
					if (mMessageMode == 1) {
						if (isMessageSelect(messagesInfo)) {
							mSelectMessages.remove(messagesInfo);
						} else {
							mSelectMessages.add(messagesInfo);
						}
						// Rebinds every row so that all the marks reflect the new selection.
						notifyDataSetChanged();
					} 
				}
			});
		}
	}

	
	/**
	 * Compares by message id, so a different object with the same id counts as selected.
	 */
	private boolean isMessageSelect(MessagesInfo messagesInfo) {
		for(MessagesInfo message : mSelectMessages){
			if(message.getMsgId().equals(messagesInfo.getMsgId())){
				return true;
			}
		}
		return false;
	}

	
	// 根据消息的类型配置cell的内容，消息内容太多了，所以拆分每个消息类型的填充
	private void handleShareMessage(ShareMessageHolder holder, final MessagesInfo messagesInfo,
			boolean isMine, final int position) {

		// Retry handling matches the other bubbles. Title, content and the share and app icons
		// come from share_user_custom_info.
		if (holder == null || messagesInfo == null) {
			return;
		}
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		if (messagesInfo.getStatus() == 5) {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.VISIBLE);
			holder.messageFailed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 0) {
						updateItemState(messagesInfo.getMsgId(), 102);
						MessageInfoManager.getInstant().sendMessage(messagesInfo);
					}
				}
			});
		} else if (messagesInfo.getStatus() == 102) {
			holder.loadingProgressBar.setVisibility(View.VISIBLE);
			holder.messageFailed.setVisibility(View.GONE);
		} else {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.GONE);
		}
		final ShareUserCustomInfo share_user_custom_info = messagesInfo.getMsgContentInfo().share_user_custom_info;
		holder.mShareContent.setText(share_user_custom_info.share_content);
		holder.mShareTitle.setText(share_user_custom_info.share_title);
		ImageLoadManager.getInstant().loadBitmap(context, share_user_custom_info.share_image, 0, holder.mShareIcon,
				new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, context), 0));
		AppInfoInOpenPlatform app_info = share_user_custom_info.share_app_info;
		if (app_info != null) {
			ImageLoadManager.getInstant().loadBitmap(context, app_info.app_icon, 0, holder.mAppIcon,
					new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, context), 0));
			holder.mAppName.setText(app_info.app_name);
		}
		// 消息点击事件
		holder.mMsgLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/*
				 * 1-URL链接, 2-分享详情
				 */
				if (CommonUtil.equal(share_user_custom_info.share_type, 1)) {
					// Share type 1 opens share_http_url in a web view and type 2 opens the share
					// detail screen. Other types do nothing, and this runs in either mode.
					IMUIHelper.jumpToWebview(context, share_user_custom_info.share_http_url);
				} else if (CommonUtil.equal(share_user_custom_info.share_type, 2)) {
					Intent intent = new Intent(context, ShareMessageDetailActivity.class);
					intent.putExtra("share_message_info", share_user_custom_info);
					context.startActivity(intent);
				}
			}
		});
	}



	/**
	 *
	 * @Description  红包消息的填充
	 */
	private void handleEnvelopeMessage(final EnvelopeHolder holder, final MessagesInfo messagesInfo,
			boolean isMine, final int position) {
		// Failed icon and spinner are always hidden here, whatever the status.
		if (holder == null || messagesInfo == null) {
			return;
		}
		holder.messageFailed.setVisibility(View.GONE);
		holder.loadingProgressBar.setVisibility(View.GONE);
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		// Status 101 draws the opened envelope, and a tap opens the envelope details. Any other
		// status draws the closed one, and a tap asks for the packet's details instead. In edit
		// mode both branches toggle selection.
		if (messagesInfo.getStatus() == 101) {
			if(isMine){
				holder.envelope_content.setBackgroundResource(R.drawable.my_transfer_open_bg);
			} else {
				holder.envelope_content.setBackgroundResource(R.drawable.other_transfer_open_bg);
			}
			holder.envelope_icon.setImageResource(R.drawable.icon_envelope_open);
			holder.envelope_status.setText("红包已领取");
			// 消息点击事件
			holder.envelope_content.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 1) {
						if (isMessageSelect(messagesInfo)) {
							mSelectMessages.remove(messagesInfo);
						} else {
							mSelectMessages.add(messagesInfo);
						}
						notifyDataSetChanged();
					} else {
						Intent intent = new Intent(context,EnvelopeDetailActivity.class);
						intent.putExtra("red_packet_id", messagesInfo.getMsgContentInfo().red_packet_info.envelope_id);
						context.startActivity(intent);
					}
				}
			});
		} else {
			if(isMine){
				holder.envelope_content.setBackgroundResource(R.drawable.my_transfer_bg);
			} else {
				holder.envelope_content.setBackgroundResource(R.drawable.other_transfer_bg);
			}
			holder.envelope_icon.setImageResource(R.drawable.icon_envelope_open_normal);
			holder.envelope_status.setText("领取红包");
			// 消息点击事件
			holder.envelope_content.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 1) {
						if (isMessageSelect(messagesInfo)) {
							mSelectMessages.remove(messagesInfo);
						} else {
							mSelectMessages.add(messagesInfo);
						}
						notifyDataSetChanged();
					} else {
						// The dialog is shown first. Then message 1009 carries the envelope id to
						// the handler, if one is set. The detail request is sent either way.
						context.showDialog("", "", false);
						if (mHandler != null) {
							Message message = mHandler.obtainMessage();
							message.what = 1009;
							message.obj = messagesInfo.getMsgContentInfo().red_packet_info.envelope_id;
							mHandler.sendMessage(message);
						}
						MessageInfoManager.getInstant().getRedPacketDetail(messagesInfo.getMsgContentInfo().red_packet_info.envelope_id);
					}
				}
			});
		}
		// The title text and envelope icon are fixed. Bounds are set because setCompoundDrawables
		// draws nothing without them.
		holder.envelope_notice.setText(messagesInfo.getMsgContentInfo().red_packet_info.envelope_desc);
		holder.envelope_title.setText("零钱红包");
		Drawable drawable = IMUIHelper.getDrawable(context , R.drawable.message_icon_envelope);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
		holder.envelope_title.setCompoundDrawables(drawable, null,null,null);
		holder.envelope_title.setCompoundDrawablePadding(CommonUtil.dip2px(5.0F, context));
		// 消息长按事件
		holder.envelope_content.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (mMessageMode == 0) {
					// 触发长按事件
					mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
				}
				return false;
			}
		});
		handlePortraitClick(holder, messagesInfo);
	}

    /**
     * Follows the same flow as handleEnvelopeMessage, but uses its own bubble drawables, shows
     * envelope_desc as the title and opens AliRedPacketDetailActivity for a claimed packet.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleRedPacketMessage(AliRedPacketHolder holder, final MessagesInfo info, final boolean isOriginal, final int position) {
        if (holder == null || info == null) {
            return;
        }

        holder.messageFailed.setVisibility(View.GONE);
        holder.loadingProgressBar.setVisibility(View.GONE);

        setMessageAvator(info, holder, context);

        setName(holder, info);

        setSelectStatus(info, holder);

        // The side flag only selects which opened or closed background is used.
        if (info.getStatus() == 101) {
            if (isOriginal) {
                holder.message_layout.setBackgroundResource(R.drawable.message_ali_red_packet_me_open);
            } else {
                holder.message_layout.setBackgroundResource(R.drawable.message_ali_red_packet_other_open);
            }

            holder.red_packet_notice.setText("红包已领取");
            holder.message_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMessageMode == 1) {

                        if (isMessageSelect(info)) {
                            mSelectMessages.remove(info);
                        } else {
                            mSelectMessages.add(info);
                        }

                        notifyDataSetChanged();
                    } else {
                        Intent intent = new Intent(context, AliRedPacketDetailActivity.class);
                        intent.putExtra("red_packet_id", info.getMsgContentInfo().red_packet_info.envelope_id);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            if (isOriginal) {
                holder.message_layout.setBackgroundResource(R.drawable.message_ali_red_packet_me);
            } else {
                holder.message_layout.setBackgroundResource(R.drawable.message_ali_red_packet_other);
            }

            holder.red_packet_notice.setText("领取红包");
            holder.message_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMessageMode == 1) {

                        if (isMessageSelect(info)) {
                            mSelectMessages.remove(info);
                        } else {
                            mSelectMessages.add(info);
                        }

                        notifyDataSetChanged();
                    } else {
                        // An unclaimed packet shows the dialog, sends 1009 with the envelope id
                        // when a handler is set, and always requests the packet details.
                        context.showDialog("", "", false);

                        if (mHandler != null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1009;
                            msg.obj = info.getMsgContentInfo().red_packet_info.envelope_id;

                            mHandler.sendMessage(msg);
                        }

                        MessageInfoManager.getInstant().getRedPacketDetail(info.getMsgContentInfo().red_packet_info.envelope_id);
                    }
                }
            });
        }

        holder.red_packet_title.setText(info.getMsgContentInfo().red_packet_info.envelope_desc);

        holder.message_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (mMessageMode == 0) {
                    mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(info, position);
                }
                return false;
            }
        });

        handlePortraitClick(holder, info);
    }

    /**
     * Binds a burn-after-read image. No retry state is shown. The picture is loaded blurred, and
     * holds on it and releases on the row are reported to the handler.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleBurnAfterReadMessage(final BurnAfterReadHolder holder, final MessagesInfo info, final boolean isOriginal) {
        if (holder == null || info == null) {
            return;
        }

        holder.messageFailed.setVisibility(View.GONE);
        holder.loadingProgressBar.setVisibility(View.GONE);

        setMessageAvator(info, holder, context);

        setName(holder, info);

        setSelectStatus(info, holder);

        info.getMsgContentInfo().msg_content_type.intValue();

        // Transformations are applied in order, center crop, 10 dp rounding, then blur, so the row
        // shows only a blurred preview of the image URL.
        Glide.with(context)
                .load(info.getMsgInfo().msg_content.image_msg.image_url)
                .apply(new RequestOptions()
                        .transform(new MultiTransformation(
                                new CenterCrop(),
                                new RoundedCornersTransformation(CommonUtil.dip2px(10.0F, context), 0),
                                new BlurTransformation())))
                .into(holder.message_layout);

        // A finger down arms mIsBurnTouch and posts a check for 500 ms later. If the flag is still
        // set then, message 45 carries this message and the flag clears. Any other event on the
        // image, a move included, clears the flag first, so the check sends nothing. Example: down
        // at 0 ms and up at 300 ms sends no 45; holding past 500 ms sends it.
        holder.message_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)    {
                    if (!mIsBurnTouch)  {
                        mIsBurnTouch = true;
                        // The handler is captured at the moment of the press, so a later
                        // setHandler does not redirect the pending check.
                        final Handler handler = mHandler;
                        if (handler != null) {
                            // No check is posted without a handler, though the flag stays armed
                            // until the next event clears it.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mIsBurnTouch) {
                                        Message msg = handler.obtainMessage();
                                        msg.what = 45;
                                        msg.obj = info;

                                        handler.sendMessage(msg);

                                        mIsBurnTouch = false;
                                    }
                                }
                            }, 500);
                        }
                    }
                }   else    {
                    mIsBurnTouch = false;
                }
                return false;
            }
        });

        // Lifting a finger anywhere on the row clears the pending hold and, when a handler is set,
        // sends message 47 with this message, even if the hold never reached 500 ms.
        holder.convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)    {
                    mIsBurnTouch = false;

                    Handler handler = mHandler;
                    if (handler != null) {
                        Message msg = handler.obtainMessage();
                        msg.what = 47;
                        msg.obj = info;

                        handler.sendMessage(msg);
                    }
                }
                return false;
            }
        });

        handlePortraitClick(holder, info);
    }

    /**
     * Binds a burn-after-read text or voice row. No text is set here; the row only carries the
     * hold and release handlers, which report this message through messages 45 and 47.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleBurnAfterReadTextMessage(final BurnAfterReadTextHolder holder, final MessagesInfo info, final boolean isOriginal) {
        if (holder == null || info == null) {
            return;
        }

        holder.messageFailed.setVisibility(View.GONE);
        holder.loadingProgressBar.setVisibility(View.GONE);

        setMessageAvator(info, holder, context);

        setName(holder, info);

        setSelectStatus(info, holder);

        // Same 500 ms hold logic as the image row, armed by a finger down on the text view.
        holder.message_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)    {
                    if (!mIsBurnTouch)  {
                        mIsBurnTouch = true;
                        final Handler handler = mHandler;
                        if (handler != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mIsBurnTouch) {
                                        Message msg = handler.obtainMessage();
                                        msg.what = 45;
                                        msg.obj = info;

                                        handler.sendMessage(msg);

                                        mIsBurnTouch = false;
                                    }
                                }
                            }, 500);
                        }
                    }
                }   else    {
                    mIsBurnTouch = false;
                }
                return false;
            }
        });

        holder.convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Unlike the image row, a cancelled gesture also counts as a release here, and
                // both send message 47 with this message.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)    {
                    mIsBurnTouch = false;

                    Handler handler = mHandler;
                    Message msg = handler.obtainMessage();
                    msg.what = 47;
                    msg.obj = info;

                    handler.sendMessage(msg);
                }
                return false;
            }
        });

        handlePortraitClick(holder, info);
    }

    /**
     * Lets the owner cancel a pending hold, since the delayed check reports only while this flag
     * is true.
     */
    public void setIsBurnTouch(boolean isTouch) {
        mIsBurnTouch = isTouch;
    }

    /**
     * Returns early for rows without a portrait, and in a group whose attach info has
     * group_member_split equal to 1. In both cases no new listeners are set.
     */
    private void handlePortraitClick(MessageHolderBase holder, final MessagesInfo info) {
        if (holder == null || info == null) {
            return;
        }

        if (holder.portrait == null) {
            return;
        }

        if (session.getRecentContactType() == 1) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(session.getContactId());
            if (groupInfo != null && groupInfo.group_attach_info != null) {
                if (CommonUtil.equal(groupInfo.group_attach_info.group_member_split, 1)) {
                    return;
                }
            }
        }

        // With message type 5 no portrait listeners are attached either.
        if (5 != mMessageType) {
            holder.portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMessageMode == 1) {
                        return;
                    }

                    // Taps on the user's own portrait do nothing, and all taps are ignored in edit
                    // mode.
                    if (info.getFromId() != UserCache.getInstance().getLoginUserId()) {
                        Intent intent = new Intent(context, UserInfoActivity.class);
                        intent.putExtra("user_id", info.getFromId());
                        context.startActivity(intent);
                    }

                }
            });
            holder.portrait.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // In edit mode false is returned, so the press is not consumed here.
                    if (mMessageMode == 1) {
                        return false;
                    }

                    // A long press on another member's portrait in a group sends message 1008 with
                    // that member's id when a handler is set. It returns true, so the press counts
                    // as consumed and no click follows.
                    if (session.getRecentContactType() == 1) {
                        if (info.getFromId() != UserCache.getInstance().getLoginUserId()) {
                            Handler handler = mHandler;
                            if (handler != null) {
                                Message msg = handler.obtainMessage();
                                msg.what = 1008;
                                msg.obj = info.getFromId();

                                handler.sendMessage(msg);
                            }
                        }
                    }

                    return true;
                }
            });
        }
    }

    /**
     * Builds the alternate popup with a listener for the given menu type, anchors it to
     * menuAnchorView, shows it at currentV and keeps it in popup.
     */
    protected void showReGetMenu(int menuType, MessagesInfo info, View menuAnchorView, View currentV) {
        MessagePopupListener messageListener = new MessagePopupListener(menuType);
        messageListener.setMessages(info);
        popup = new OtherMessageOperatePopup(context, menuAnchorView);
        popup.setOnItemClickListener(messageListener);
        popup.show(currentV);
    }

    /**
     * Binds an image bubble. Failure state and portrait listeners are set first, then the gallery
     * tap, the image load for the current status and the long press.
     */
    private void handleImageMessage(final ImageMessageHolder holder, final MessagesInfo info, int position, boolean isOriginal) {
        setMessageAvator(info, holder, context);
        setName(holder, info);
        setSelectStatus(info, holder);
        final View baseView = getBaseViewForMenu(holder, info);
        // On status 5 the failed icon toggles selection in edit mode. In show mode it writes
        // status 5 again and opens the message menu next to the bubble.
        if (info.getStatus() == 5) {
            holder.messageFailed.setVisibility(View.VISIBLE);
            holder.messageFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMessageMode == 1) {

                        if (isMessageSelect(info)) {
                            mSelectMessages.remove(info);
                        } else {
                            mSelectMessages.add(info);
                        }

                        notifyDataSetChanged();
                    } else {
                        updateItemState(info.getMsgId(), 5);
                        int menuType = getMenuType(info);
                        if (menuType > 0) {
                            showMenu(context, menuType, (View) holder.convertView.getParent(), info, baseView);
                        }
                    }                }
            });
        } else {
            holder.messageFailed.setVisibility(View.GONE);
        }

        handlePortraitClick(holder, info);

        if (holder == null || info == null) {
            return;
        }

        try {
            // The image tap opens the gallery of every picture in picMessages, starting at this
            // message's index.
            holder.message_image.setOnClickListener(new AvatarClickListener(info, isOriginal));

            int sessionId = info.getSessionId();

            // Every status loads the image through ImageLoadManager with the same placeholder and
            // shows the progress ring until the load callback hides it. Status 5 also forces the
            // failed icon on, and status 102's callback leaves the ring showing. The default case
            // passes the sender id where the others pass the session id.
            switch (info.getStatus()) {
                case 5: {
                    holder.image_progress.showProgress();

                    ImageLoadManager.getInstant().displayPictureMessageImageView(
                            context,
                            holder.message_image,
                            info.getMsgContentInfo().image_msg,
                            R.drawable.tt_load_false_mine,
                            info.getIsGroup(),
                            sessionId,
                            0,
                            0,
                            new PicMessageDisplayCallback() {
                                @Override
                                public void onDisplayComplete(Bitmap bitmap) {
                                    holder.image_progress.hideProgress();
                                }
                            });

                    holder.messageFailed.setVisibility(View.VISIBLE);

                    break;
                }

                case 7: {
                    holder.image_progress.showProgress();

                    ImageLoadManager.getInstant().displayPictureMessageImageView(
                            context,
                            holder.message_image,
                            info.getMsgContentInfo().image_msg,
                            R.drawable.tt_load_false_mine,
                            info.getIsGroup(),
                            sessionId,
                            0,
                            0,
                            new PicMessageDisplayCallback() {
                                @Override
                                public void onDisplayComplete(Bitmap bitmap) {
                                    holder.image_progress.hideProgress();
                                }
                            });

                    break;
                }

                case 100: {
                    holder.image_progress.showProgress();

                    ImageLoadManager.getInstant().displayPictureMessageImageView(
                            context,
                            holder.message_image,
                            info.getMsgContentInfo().image_msg,
                            R.drawable.tt_load_false_mine,
                            info.getIsGroup(),
                            sessionId,
                            0,
                            0,
                            new PicMessageDisplayCallback() {
                                @Override
                                public void onDisplayComplete(Bitmap bitmap) {
                                    holder.image_progress.hideProgress();
                                }
                            });

                    break;
                }

                case 101: {
                    holder.image_progress.showProgress();

                    ImageLoadManager.getInstant().displayPictureMessageImageView(
                            context,
                            holder.message_image,
                            info.getMsgContentInfo().image_msg,
                            R.drawable.tt_load_false_mine,
                            info.getIsGroup(),
                            sessionId,
                            0,
                            0,
                            new PicMessageDisplayCallback() {
                                @Override
                                public void onDisplayComplete(Bitmap bitmap) {
                                    holder.image_progress.hideProgress();
                                }
                            });

                    break;
                }

                // For status 102 the callback is empty, so the ring shown above stays visible
                // after the image appears.
                case 102: {
                    holder.image_progress.showProgress();

                    ImageLoadManager.getInstant().displayPictureMessageImageView(
                            context,
                            holder.message_image,
                            info.getMsgContentInfo().image_msg,
                            R.drawable.tt_load_false_mine,
                            info.getIsGroup(),
                            sessionId,
                            0,
                            0,
                            new PicMessageDisplayCallback() {
                                @Override
                                public void onDisplayComplete(Bitmap bitmap) {

                                }
                            });

                    break;
                }

                case 103: {
                    holder.image_progress.showProgress();

                    ImageLoadManager.getInstant().displayPictureMessageImageView(
                            context,
                            holder.message_image,
                            info.getMsgContentInfo().image_msg,
                            R.drawable.tt_load_false_mine,
                            info.getIsGroup(),
                            sessionId,
                            0,
                            0,
                            new PicMessageDisplayCallback() {
                                @Override
                                public void onDisplayComplete(Bitmap bitmap) {
                                    holder.image_progress.hideProgress();
                                }
                            });

                    break;
                }

                default: {
                    holder.image_progress.showProgress();

                    // The sender id goes in the slot where the listed statuses pass the session
                    // id.
                    ImageLoadManager.getInstant().displayPictureMessageImageView(
                            context,
                            holder.message_image,
                            info.getMsgContentInfo().image_msg,
                            R.drawable.tt_load_false_mine,
                            info.getIsGroup(),
                            info.getFromId(),
                            0,
                            0,
                            new PicMessageDisplayCallback() {
                                @Override
                                public void onDisplayComplete(Bitmap bitmap) {
                                    holder.image_progress.hideProgress();
                                }
                            });

                    break;
                }
            }

            // Long presses on the image are forwarded only in show mode.
            holder.message_image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mMessageMode == 0) {
                        mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(info, position);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Log.e("MessageAdapter#handleImageMessage#" + e.getMessage());
        }
    }

    /**
     * Everything runs in one try, so a failure part way through is logged and leaves the rest of
     * the row as a recycled bind had it.
     */
    private void handleAudioMessage(final AudioMessageHolder holder, final MessagesInfo info, boolean isOriginal, final int position) {
        try {
            setMessageAvator(info, holder, context);
            setName(holder, info);
            setSelectStatus(info, holder);
            final View baseView = getBaseViewForMenu(holder, info);
            // On status 5 the failed icon writes status 5 again and opens the message menu, in
            // either mode.
            if (info.getStatus() == 5) {
                holder.messageFailed.setVisibility(View.VISIBLE);
                holder.messageFailed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateItemState(info.getMsgId(), 5);
                        int menuType = getMenuType(info);
                        if (menuType > 0) {
                            showMenu(context, menuType, (View) holder.convertView.getParent(), info, baseView);
                        }
                    }
                });
            } else {
                holder.messageFailed.setVisibility(View.GONE);
            }

            handlePortraitClick(holder, info);

            // A tap on the bubble plays, stops, downloads or toggles selection through
            // AudioClickListener.
            holder.message_layout.setOnClickListener(new AudioClickListener(info, holder, isOriginal, position));

            // The voice URL is mapped to a local path. That path is both the key compared with
            // playingPath and the file whose presence decides the download state below.
            String audioPath = IMUIHelper.getVoiceFilePath(context, info.getMsgContentInfo().voice_msg.voice_url);

            // The idle icon is set first, so a recycled row never keeps a running animation.
            stopAudioAnimation(holder, isOriginal);

            if (info.getMsgContentInfo().voice_msg != null) {
                // Only the row whose path equals playingPath gets the animated background, which
                // is started here.
                if (playingPath != null && playingPath.equals(audioPath)) {
                    if (isOriginal) {
                        holder.audio_antt_view.setBackgroundResource(R.drawable.tt_voice_play_mine);
                    } else {
                        holder.audio_antt_view.setBackgroundResource(R.drawable.tt_voice_play_other);
                    }
                    AnimationDrawable anim = (AnimationDrawable) holder.audio_antt_view.getBackground();
                    anim.start();
                } else {
                    stopAudioAnimation(holder, isOriginal);
                    Log.i("audio play holder Animation end position " + position);
                }

                // For an incoming clip that is missing on disk, status 7 shows the failed icon and
                // any other status shows the spinner; a zero duration hides the length label in
                // both cases. When the file exists, or for own clips, the unread dot shows only
                // for incoming clips whose status is not 101.
                if (!new File(audioPath).exists() && !isOriginal && info.getStatus() == 7) {//语音资源不存在
                    holder.audio_unread_notify.setVisibility(View.GONE);
                    holder.messageFailed.setVisibility(View.VISIBLE);

                    if (info.getMsgContentInfo().voice_msg.voice_time == 0) {
                        holder.audio_duration.setVisibility(View.GONE);
                    }
                } else if (!new File(audioPath).exists() && !isOriginal && info.getStatus() != 7) {//语音资源不存在，显示加载中
                    holder.audio_unread_notify.setVisibility(View.GONE);
                    holder.messageFailed.setVisibility(View.GONE);

                    if (info.getMsgContentInfo().voice_msg.voice_time == 0) {
                        holder.audio_duration.setVisibility(View.GONE);
                    }
                    holder.loadingProgressBar.setVisibility(View.VISIBLE);
                } else {//语音资源存在或为自己发送
                    if (info.getStatus() != 101 && !isOriginal) {
                        holder.audio_unread_notify.setVisibility(View.VISIBLE);
                    } else {
                        if (!isOriginal && playingPath != null && !playingPath.equals(audioPath)) {}
                        holder.audio_unread_notify.setVisibility(View.GONE);
                    }

                    holder.audio_duration.setVisibility(View.VISIBLE);
                }

                // Statuses 102 and 103 force the spinner on and any other status turns it off.
                // This overrides the spinner set in the missing-file branch above.
                if (info.getStatus() != 102
                        && info.getStatus() != 103) {
                    holder.loadingProgressBar.setVisibility(View.GONE);
                } else {
                    holder.loadingProgressBar.setVisibility(View.VISIBLE);
                }

                // The label is the seconds value followed by a double quote, so 12 shows as 12".
                holder.audio_duration.setText(info.getMsgContentInfo().voice_msg.voice_time + "\"");
            }

            holder.message_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mMessageMode == 0) {
                        mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(info, position);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Log.e("MessageAdapter#handleAudioMessage#" + e.getMessage());
        }
    }

    /**
     * Sets the static first-frame icon for the given side, which replaces any running animated
     * background.
     */
    private void stopAudioAnimation(AudioMessageHolder vh, boolean isMine) {
        if (isMine) {
            vh.audio_antt_view.setBackgroundResource(R.drawable.tt_voice_node_mine);
        } else {
            vh.audio_antt_view.setBackgroundResource(R.drawable.tt_voice_node_other);
        }
    }

    /**
     * Plays the queue one clip at a time. An empty queue resets the player mode and stops.
     * Otherwise the first clip is taken; if something is playing it is stopped and 2001 is sent,
     * and a tap on that same clip ends there. The clip is then marked 101 and saved, its row is
     * rebound, playingPath is set and the player starts on a new thread.
     */
    private void playAudioMessage() {
        if (mPlayAudioMessage == null || mPlayAudioMessage.isEmpty()) {
            AudioPlayer.getInstant(context).resetPlayMode();
            return;
        }
        try{
            MessagesInfo message = mPlayAudioMessage.remove(0);
            // The row is found by seq number now, since positions may have shifted since the tap.
            final int position = getMessagePosition(message.getSeqNo());
            final String voicePath = IMUIHelper.getVoiceFilePath(context, message.getMsgContentInfo().voice_msg.voice_url);
            if (AudioPlayer.getInstant(context).isPlaying()) {
                AudioPlayer.getInstant(context).stopPlayer(true);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(2001);
                }
                // tapping the message that is already playing only stops it
                if (playingPath.equals(voicePath)) {
                    playingPath = "";
                    return;
                }
            }
            // updateAudioReadState saves status 101 without notifying; the notifyItemChanged below
            // rebinds the row and drops its unread dot.
            updateAudioReadState(message, 101);

            Log.i("audio play start position " + position);
            notifyItemChanged(position);

            // Set right after the notify. The rebind happens on a later layout pass, so it already
            // sees this path and starts the animation.
            playingPath = voicePath;
            final MessagesInfo tmpMessage = message;
            // startPlayer runs off the calling thread. The completion callback goes back through
            // mHandler.post before touching the adapter, and does nothing if no handler is set.
            new Thread() {
                public void run() {
                    try {
                        AudioPlayer.getInstant(context).setHandler(mHandler);
                        AudioPlayer.getInstant(context).startPlayer(voicePath, new TaskCallback() {
                            @Override
                            public void callback(Object result) {
                                if (mHandler != null) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // When playback completes, the position is looked up
                                            // again, playingPath is cleared, the row rebinds idle,
                                            // the player stops, and this method recurses to play
                                            // the next queued clip.
                                            int position = getMessagePosition(tmpMessage.getSeqNo());
                                            playingPath = "";
                                            notifyItemChanged(position);
                                            Log.i("audio play end position " + position);
                                            AudioPlayer.getInstant(context).stopPlayer(false);
                                            // continue with the next queued voice message
                                            playAudioMessage();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void startCallback(Object result) {

                            }

                            // On a stop, the animation reference is dropped without clearing
                            // playingPath, the player is stopped and 2001 goes to the handler.
                            @Override
                            public void stopCallback(Object result) {
                                stopVoicePlayAnim(voicePath, false);
                                AudioPlayer.getInstant(context).stopPlayer(false);
                                if (null == mHandler) {
                                    Log.e("can not get message activity msgHandler");
                                    return;
                                }
                                mHandler.sendEmptyMessage(2001);
                            }

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("MessageAdapter#playAudio#" + e.toString());
                    }

                }
            }.start();
        } catch (Exception e) {
            // Failures before the thread starts return without logging.
            return;
        }
    }

    // Queues the following voice messages that are downloaded and not yet played,
    // stopping at the first one that is played or missing.
    private void getUnreadAudioMessage(int position) {
        // Only incoming voice rows (code 13) are considered, and rows of other kinds in between do
        // not end the run. Example: from tapped position 4, unplayed downloaded clips at 4 and 7
        // with a text at 5 are both queued, and a played clip at 9 stops the scan.
        for (int i = position; i < messageList.size(); i++) {
            if (getItemViewType(i) == 13){
                MessagesInfo message = (MessagesInfo) messageList.get(i);
                String msg_audioPath = IMUIHelper.getVoiceFilePath(
                        context, message.getMsgContentInfo().voice_msg.voice_url);
                if (message.getStatus() != 101 && new File(msg_audioPath).exists()) {
                    mPlayAudioMessage.add(message);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Finds the gallery index by message id. An id not in picMessages gives 0, so the viewer opens
     * at the first picture.
     */
    public int getPicMessageIndex(MessagesInfo messagesInfo) {

        int index = 0;
        for (int i = 0; i < picMessages.size(); i++) {
            MessagesInfo message = picMessages.get(i);
            if (message.getMsgId().equals(messagesInfo.getMsgId())) {
                index = i;
                return index;
            }
        }

        return index;
    }

    /**
     * The invite layout's message_layout is a RelativeLayout, unlike the LinearLayout bubbles of
     * the other kinds.
     */
    private void fillInviteGroupMessageHolder(final InviteGroupMessageHolder holder, View convertView) {

        fillBaseMessageHolder(holder, convertView);
        holder.message_layout = (RelativeLayout) convertView
                .findViewById(R.id.message_layout);
        holder.mInviteTitle = (TextView) convertView
                .findViewById(R.id.invite_title);
        holder.mInviteContent = (TextView) convertView
                .findViewById(R.id.invite_info);
        holder.mGroupIcon = (ImageView) convertView
                .findViewById(R.id.group_icon);


    }

    /**
     * Public so callers outside can fill a TransferHolder. The transfer bubble is the
     * message_layout LinearLayout.
     */
    public void fillTransferMessageHolder(TransferHolder holder, View view) {
        fillBaseMessageHolder(holder, view);

        holder.mTransferContent = (LinearLayout) view.findViewById(R.id.message_layout);
        holder.mTransferAmount = (TextView) view.findViewById(R.id.transfer_amount);
        holder.mTransferNotice = (TextView) view.findViewById(R.id.transfer_notice);
        holder.mTransferStatus = (ImageView) view.findViewById(R.id.transfer_status);
    }

    /**
     * Public like fillTransferMessageHolder. It looks up the card's icon, name and type text.
     */
    public void fillVisitingCardMessageHolder(VisitingCardHolder holder, View view) {
        fillBaseMessageHolder(holder, view);

        holder.mUserIcon = (ImageView) view.findViewById(R.id.user_icon);
        holder.mUserName = (TextView) view.findViewById(R.id.user_name);
        holder.mCardType = (TextView) view.findViewById(R.id.card_type);
    }

    /**
     * The location bubble is the message_layout LinearLayout that carries the tap and long press.
     */
    private void fillPositionMessageHolder(PositionHolder holder, View convertView) {

        fillBaseMessageHolder(holder, convertView);
        holder.mPositionName = (TextView) convertView
                .findViewById(R.id.position_name);
        holder.mPositionDes = (TextView) convertView
                .findViewById(R.id.position_des);
        holder.mPositionImage = (ImageView) convertView
                .findViewById(R.id.position_image);
        holder.mMessageContent = (LinearLayout) convertView
                .findViewById(R.id.message_layout);
    }

    /**
     * The int passed as position is the menu type from getMenuType; it configures both the
     * listener and the popup. The popup is also told whether the message failed (status 5) and
     * whether the logged-in user sent it.
     */
    private void showMenu(Context context, int position, View imageView,
                          MessagesInfo entity, View onAnchorView) {
        final MessagePopupListener listener = new MessagePopupListener(position);
        final boolean isSend = entity.getFromId() == UserCache.getInstance().getLoginUserId();

        listener.setMessages(entity);
        // Built with the adapter's activity field rather than the context parameter, and stored so
        // hidePopup can dismiss it.
        MessageOperatePopup messageOperatePopup = new MessageOperatePopup(this.context, imageView);
        messageOperatePopup.setOnItemClickListener(listener);
        currentPopupView = messageOperatePopup;
        messageOperatePopup.show(onAnchorView, position, entity.getStatus() == 5, isSend);
    }

    /**
     * Sets and saves the status on the object given and rebinds everything, rather than finding
     * the row by id as updateItemState does.
     */
    public void updateItemReadState(MessagesInfo entity, int readState) {

        try {
            if (null != entity) {
                entity.setStatus(readState);
                UserDbManager.getInstant().updateMessageStatus(entity);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("MessageAdapter#updateItemReadState#" + e.getMessage());
        }

    }

    /**
     * Same as updateItemReadState without any notify; playAudioMessage rebinds the single row
     * itself.
     */
    public void updateAudioReadState(MessagesInfo entity, int readState) {

        try {
            if (null != entity) {
                entity.setStatus(readState);
                UserDbManager.getInstant().updateMessageStatus(entity);
            }
        } catch (Exception e) {
            Log.e("MessageAdapter#updateItemReadState#" + e.getMessage());
        }

    }

    /**
     * Inserts the divider string at position 0, at most once until clearMsgIndexMap resets the
     * flag. No notify is sent here, so the divider appears after the next refresh of the list.
     */
    public void addHistoryDivideTag() {

        try {

            if (mHistoryFirstAdd) {
                mHistoryFirstAdd = false;
                messageList.add(0, "history_divider_tag");
            }
        } catch (Exception e) {
            Log.e("MessageAdapter#addHistoryDivideTag#" + e.getMessage());
        }
    }

    /**
     * Static, so callers can read the playing path without an adapter instance.
     */
    public static String getPlayingPath() {
        return playingPath;
    }

    /**
     * Clears the path only; the player and any row animation are left running.
     */
    public static void clearPlayingPath() {
        playingPath = "";
    }

    /**
     * Returns true while playingPath is non-empty. It reports this class's shared path, not the
     * player's own state.
     */
    public boolean isAudioPlaying() {
        return !TextUtils.isEmpty(playingPath) ? true : false;
    }

    /**
     * Asks MessageCache for the changed message by seq number, event and state, and swaps it in at
     * the same index. No notify is sent, so the new object shows at the row's next bind.
     */
    public void updateMessage(long msgSeqNo, int state, int event) {

        MessagesInfo message = MessageCache.getInstant().getChangeMessage(
                msgSeqNo, event, state);

        if (null != message) {
            int seq = getMsgSeq(msgSeqNo);
            if (-1 != seq) {
                messageList.remove(seq);
                messageList.add(seq, message);
            }
        }
    }

    /**
     * Returns the list index of the first message with this seq number, not a sequence number, or
     * -1 when none matches.
     */
    private int getMsgSeq(long msgSeqNo) {

        for (int i = 0; i < messageList.size(); i++) {

            Object object = messageList.get(i);
            if (object instanceof MessagesInfo) {
                MessagesInfo message = (MessagesInfo) object;
                if (message.getSeqNo() == msgSeqNo) {
                    return i;
                }
            }

        }

        return -1;
    }

    /**
     * Rebinds every row sent by this user, so names and portraits read UserCache again.
     */
    public void updateUserInfo(int userId) {

        for (int i = 0; i < messageList.size(); i++) {

            Object object = messageList.get(i);
            if (object instanceof MessagesInfo) {
                MessagesInfo message = (MessagesInfo) object;
                if (message.getFromId() == userId) {
                    notifyItemChanged(i);
                }
            }

        }

    }

    /**
     * Carries the menu type as viewType and the message given to setMessages, which has to be set
     * before the popup can fire.
     */
    private class MessagePopupListener implements MessageOperatePopup.OnItemClickListener {
        private MessagesInfo messages;
        private int viewType;

        public MessagePopupListener(int viewType) {
            super();
            this.viewType = viewType;
        }


        public void setMessages(MessagesInfo messages) {
            this.messages = messages;
        }

        /**
         * Copies the message's string_content to the clipboard through IMUIHelper; errors are
         * logged.
         */
        @SuppressLint("NewApi")
        @Override
        public void onCopyClick() {
            try {
                IMUIHelper.copyContentToClipborad(context, messages.getMsgContentInfo().string_content);
            } catch (Exception e) {
                Log.e("MessageAdapter#onCopyClick#" + e.getMessage());
            }
        }

        /**
         * For menu types 1 to 3 the status 102 is set on the object and through updateItemState,
         * which saves it and rebinds the row. Then the message is resent by id.
         */
        @Override
        public void onResendClick() {
            try {
                if (viewType == 1 || viewType == 3) {
                    messages.setStatus(102);
                    updateItemState(messages.getMsgId(), 102);
                } else if (viewType == 2) {
                    Log.d("pic#resend");
                    messages.setStatus(102);
                    updateItemState(messages.getMsgId(), 102);
                }

                sendMessageById(messages.getMsgId());
            } catch (Exception e) {
                Log.e("chat#exception:" + e.toString());
            }
        }

        /**
         * Resolves the list's copy by id and the service through imServiceHelper, and returns
         * without sending when either is missing.
         */
        private void sendMessageById(String id){

            MessagesInfo messagesInfo = getMsgInfo(id);

            if (messagesInfo == null) {
                Log.e("chat#resend#getMsgInfo failed.id:" + id);
                return;
            }

            imService = imServiceHelper.getService();
            if(imService == null)
                return;

            // content types 2 and 3 carry a file and are sent through the file upload path
            if (messagesInfo.getMsgContentInfo().msg_content_type.intValue() == 2 ||
                    messagesInfo.getMsgContentInfo().msg_content_type.intValue() == 3) {
                // Content types 2 and 3 go out through sendFileImage, and every other type through
                // sendMessage.
                imService.getMessageInfoManager().sendFileImage(messagesInfo);
            } else {
                imService.getMessageInfoManager().sendMessage(messagesInfo);
            }
        }

        /**
         * Mode 0 switches output to the earpiece, and any other mode switches back to the speaker.
         */
        @Override
        public void onSpeakerClick() {
            if (AudioPlayer.getInstant(context).getCurrentMode() == 0) {
                AudioPlayer.getInstant(context).changeToEarpieceMode();
            } else {
                AudioPlayer.getInstant(context).changeToSpeakerMode();
            }

        }

        /**
         * Status 103 is set, which handleAudioMessage shows with the spinner, and the file is
         * requested again.
         */
        @Override
        public void onReGetClick() {
            messages.setStatus(103);
            updateItemState(messages.getMsgId(),
                    103);
            MessageInfoManager.getInstant().httpGetFile(messages);

        }
    }

    /**
     * Removes every row with this message id and notifies each removal, and i-- rechecks the slot
     * that moved down. Time titles and picMessages are left as they are, unlike the seq-number
     * overload.
     */
    public void removeMessageItem(MessagesInfo message) {

        try {
            for (int i = 0; i < messageList.size(); i++) {

                Object object = messageList.get(i);
                if (object instanceof MessagesInfo) {
                    MessagesInfo messagesInfo = (MessagesInfo) object;
                    if (messagesInfo.getMsgId().equals(message.getMsgId())) {
                        messageList.remove(i);
                        notifyItemRemoved(i);
                        i--;
                    }
                }

            }
        } catch (Exception e){
            Log.e("removeMessageItem error :" + e.toString());
        }


    }

    /**
     * Removes rows by seq number with per-row notifies, then drops gallery entries with the same
     * seq number. Time titles stay in place.
     */
    public void removeMessageItem(long msgSeqNo) {

        try {
            for (int i = 0; i < messageList.size(); i++) {

                Object object = messageList.get(i);
                if (object instanceof MessagesInfo) {
                    MessagesInfo messagesInfo = (MessagesInfo) object;
                    if (messagesInfo.getSeqNo() == msgSeqNo) {
                        messageList.remove(i);
                        notifyItemRemoved(i);
                        i--;
                    }
                }

            }

            for (int i = 0; i < picMessages.size(); i++) {
                if (picMessages.get(i).getSeqNo() == msgSeqNo) {
                    picMessages.remove(i);
                    i--;
                }
            }
        } catch (Exception e) {
            Log.e("removeMessageItem error :" + e.toString());
        }


    }

    /**
     * Any scroll-state change clears mIsBurnTouch, so scrolling cancels a pending burn hold before
     * its 500 ms check runs.
     */
    public void setRecyclerView(RecyclerView recyclerView) {

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                 mIsBurnTouch = false;
            }
        };
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Returns the index of the first message with this seq number, or -1.
     */
    public int getMessagePosition(long msgSeqNo) {
        for (int i = 0; i < messageList.size(); i++) {
            Object object = messageList.get(i);
            if (object instanceof MessagesInfo
                    && ((MessagesInfo) object).getSeqNo() == msgSeqNo) {
                return i;

            }
        }
         return -1;
    }

    /**
     * Scans voice rows of either side for the one whose local path equals playingPath, and returns
     * -1 when none does.
     */
    public int getPlayingPosition() {
        int position = -1;
        for (int i = 0; i < messageList.size(); i++) {

                if (getItemViewType(i) == 13 || getItemViewType(i) == 3) {

                    MessagesInfo messagesInfo = (MessagesInfo) messageList.get(i);
                    String voiceUrl = IMUIHelper.getVoiceFilePath(context,
                            messagesInfo.getMsgContentInfo().voice_msg.voice_url);
                    if (voiceUrl.equals(playingPath)) {
                        return i;
                    }
            }
        }

        return position;
    }

    /**
     * Returns the first non-zero seq number in display order, or 0 when the list is empty or holds
     * none.
     */
    public long getFirstMsgId(){

        if (messageList.isEmpty())
            return 0;

        Object tmpObject;
        MessagesInfo tmpInfo;
        for(int i = 0; i < messageList.size(); i++){
            tmpObject = messageList.get(i);

            if(!(tmpObject instanceof MessagesInfo))
                continue;

            tmpInfo = (MessagesInfo)tmpObject;
            // messages without a sequence number are skipped
            if(tmpInfo.getSeqNo() != 0){
                return tmpInfo.getSeqNo();
            }
        }

        return 0;
    }

    /**
     * Scans backwards and returns the last non-zero seq number, or 0 when none exists.
     */
    public long getLastMsgId(){

        if (messageList.isEmpty())
            return 0;

        Object tmpObject;
        MessagesInfo tmpInfo;
        for(int i = messageList.size()-1; i > -1; i--){
            tmpObject = messageList.get(i);

            if(!(tmpObject instanceof MessagesInfo))
                continue;

            tmpInfo = (MessagesInfo)tmpObject;
            // messages without a sequence number are skipped
            if(tmpInfo.getSeqNo() != 0){
                return tmpInfo.getSeqNo();
            }
        }
        return 0;
    }

    /**
     * In edit mode a tap toggles selection. Otherwise, a missing file is marked 103 and
     * downloaded. A tap on the clip now playing stops it and empties the queue. Any other tap
     * resets the playing row, queues this clip (or, for an unplayed incoming clip, the run of
     * unplayed clips from here) and starts playback.
     */
    class AudioClickListener implements View.OnClickListener {

        private MessagesInfo message = null;
        private boolean isOriginal = false;
        private AudioMessageHolder audioHolder = null;
        private boolean isUnread = false;
        private int position;

        public AudioClickListener(MessagesInfo text, AudioMessageHolder holder, boolean isOriginal, int position) {
            message = text;
            audioHolder = holder;
            this.isOriginal = isOriginal;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            try {
                if (mMessageMode == 1) {
                    if (isMessageSelect(message)) {
                        mSelectMessages.remove(message);
                    } else {
                        mSelectMessages.add(message);
                    }
                    notifyDataSetChanged();
                } else {
                    String filePath = IMUIHelper.getVoiceFilePath(context, message.getMsgContentInfo().voice_msg.voice_url);
                    File file = new File(filePath);
                    // A missing file is not played; the row shows the spinner for status 103 while
                    // httpGetFile fetches it.
                    if (!file.exists()) {
                        message.setStatus(103);
                        MessageAdapter.this.updateItemState(message.getMsgId(), 103);
                        MessageInfoManager.getInstant().httpGetFile(message);
                    } else if (filePath.equals(playingPath)) {
                        // Tapping the playing clip clears the path, resets this row's icon,
                        // empties the queue and stops the player without a 2001 message.
                        playingPath = "";
                        stopAudioAnimation(audioHolder, isOriginal);
                        mPlayAudioMessage.clear();
                        AudioPlayer.getInstant(context).stopPlayer(false);
                    } else {
                        // Clears playingPath before notifying, so the previously playing row
                        // rebinds idle before the new queue starts.
                        if (!TextUtils.isEmpty(playingPath)) {
                            int index = getPlayingPosition();
                            playingPath = "";
                            notifyItemChanged(index);
                        }

                        // An incoming clip not yet marked 101 starts the unplayed run from this
                        // position. Own clips and played clips queue only themselves.
                        if (message.getStatus() != 101 && !isOriginal) {
                            isUnread = true;
                        }
                        mPlayAudioMessage.clear();
                        if (isUnread) {
                            getUnreadAudioMessage(position);
                        } else {
                            mPlayAudioMessage.add(message);
                        }
                        playAudioMessage();
                    }
                }
            } catch (Exception e) {
                Log.e("MessageAdapter#BtnListener#" + e.getMessage());
            }
        }
    }

    /**
     * Builds the URL list from every picture in picMessages and opens the viewer at this message's
     * gallery index with the zoom animation. It does nothing in edit mode or when the adapter has
     * no activity.
     */
    class AvatarClickListener implements View.OnClickListener {

        private MessagesInfo message = null;
        private boolean isOriginal = false;
        private boolean isSelected = false;

        public AvatarClickListener(MessagesInfo text, boolean original) {
            message = text;
            isOriginal = original;
        }

        /**
         * 处理图片点击事件
         */
        @Override
        public void onClick(View v) {
            try {
                if (mMessageMode != 1 && null != MessageAdapter.this.context) {
                    ArrayList<String> photoList = new ArrayList<>();
                    for (MessagesInfo messageInfo : picMessages) {
                        photoList.add(messageInfo.getMsgContentInfo().image_msg.image_url);
                    }
                    Intent intent = new Intent(MessageAdapter.this.context, PicListShowActivity.class);
                    intent.putStringArrayListExtra("pic_md5", photoList);
                    intent.putExtra("position", getPicMessageIndex(message));
                    MessageAdapter.this.context.startActivity(intent);
                    MessageAdapter.this.context.overridePendingTransition(R.anim.zoom_enter, 0);
                }
            } catch (Exception e) {
                Log.e("MessageAdapter#BtnListener#" + e.getMessage());
            }
        }
    }

    /**
     * textHtmlClick is applied once at creation and again by handleTextMessage and handleAtMessage
     * on each bind.
     */
    public class MyTextMessageHolder extends TextMessageHolder {

        public MyTextMessageHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_mine_text_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillTextMessageHolder(this, convertView);
            IMUIHelper.textHtmlClick(context, message_content);
        }
    }


    public class OtherTextMessageHolder extends TextMessageHolder {

        public OtherTextMessageHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_other_text_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillTextMessageHolder(this, convertView);
            IMUIHelper.textHtmlClick(context, message_content);
        }
    }

    public class MyFileInfoHolder extends FileInfoHolder {

        public MyFileInfoHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_mine_file_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillFileMessageHolder(this, convertView);
        }
    }

    public class OtherFileInfoHolder extends FileInfoHolder {

        public OtherFileInfoHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_other_file_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillFileMessageHolder(this, convertView);
        }
    }

    public class MyImageMessageHolder extends ImageMessageHolder {

        public MyImageMessageHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_mine_image_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillImageMessageHolder(this, convertView);
        }
    }

    public class OtherImageMessageHolder extends ImageMessageHolder {

        public OtherImageMessageHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_other_image_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillImageMessageHolder(this, convertView);
        }
    }

    public class MyInviteGroupMessageHolder extends InviteGroupMessageHolder {

        public MyInviteGroupMessageHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_mine_invite_group, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillInviteGroupMessageHolder(this, convertView);
        }
    }

    public class OtherInviteGroupMessageHolder extends InviteGroupMessageHolder {

        public OtherInviteGroupMessageHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_other_invite_group, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillInviteGroupMessageHolder(this, convertView);
        }
    }

    public class MyAudioMessageHolder extends AudioMessageHolder {

        public MyAudioMessageHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_mine_audio_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillAudioMessageHolder(this, convertView);
        }
    }

    public class OtherAudioMessageHolder extends AudioMessageHolder {

        public OtherAudioMessageHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_other_audio_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillAudioMessageHolder(this, convertView);
        }
    }

    private class MyAliRedPacketHolder extends AliRedPacketHolder {
        public MyAliRedPacketHolder(View convertView) {
            super(convertView);
            View contentView = inflater.inflate(R.layout.tt_mine_ali_red_packet_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(contentView, params);
            fillAliRedPacketMessageHolder(this,convertView);
        }
    }

    private class OtherAliRedPacketHolder extends AliRedPacketHolder {
        public OtherAliRedPacketHolder(View convertView) {
            super(convertView);
            View contentView = inflater.inflate(R.layout.tt_other_ali_red_packet_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(contentView, params);
            fillAliRedPacketMessageHolder(this,convertView);
        }
    }

    public class MineBurnAfterReadTextHolder extends BurnAfterReadTextHolder {
        public MineBurnAfterReadTextHolder(View convertView) {
            super(convertView);
            View content = inflater.inflate(R.layout.tt_mine_burn_text_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillBurnAfterReadTextMessageHolder(this, convertView);
        }
    }

    public class OtherBurnAfterReadTextHolder extends BurnAfterReadTextHolder {
        public OtherBurnAfterReadTextHolder(View convertView) {
            super(convertView);
            View content = inflater.inflate(R.layout.tt_other_burn_text_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillBurnAfterReadTextMessageHolder(this,convertView);
        }
    }

    public class MineBurnAfterReadHolder extends BurnAfterReadHolder {
        public MineBurnAfterReadHolder(View convertView) {
            super(convertView);
            View content = inflater.inflate(R.layout.tt_mine_burn_after_read_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillBurnAfterReadMessageHolder(this,convertView);
        }
    }

    public class OtherBurnAfterReadHolder extends BurnAfterReadHolder {
        public OtherBurnAfterReadHolder(View convertView) {
            super(convertView);
            View content = inflater.inflate(R.layout.tt_other_burn_after_read_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillBurnAfterReadMessageHolder(this,convertView);
        }
    }

    public class MineShareMessageHolder extends ShareMessageHolder {
        public MineShareMessageHolder(View convertView) {
            super(convertView);
            View content = inflater.inflate(R.layout.tt_mine_share_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillShareMessageHolder(this,convertView);
        }
    }

    public class OtherShareMessageHolder extends ShareMessageHolder {

        public OtherShareMessageHolder(View convertView) {
            super(convertView);
            View content = inflater.inflate(R.layout.tt_other_share_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillShareMessageHolder(this,convertView);
        }
    }

    public class MineShareImageMessageHolder extends ShareImageMessageHolder {

        public MineShareImageMessageHolder(View convertView) {
            super(convertView);
            View content = inflater.inflate(R.layout.tt_mine_share_image_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillShareImageMessageHolder(this,convertView);
        }
    }

    public class MyVideoCallHolder extends VideoCallMessageHolder {

        public MyVideoCallHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_mine_video_call, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillVideoCallMessageHolder(this, convertView);
        }
    }

    public class OtherVideoCallHolder extends VideoCallMessageHolder {

        public OtherVideoCallHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_other_video_call, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillVideoCallMessageHolder(this, convertView);
        }
    }

    public class MineForwardMessageHolder extends ForwardMessageHolder {

        public MineForwardMessageHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_mine_forward_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillForwardMessageHolder(this, convertView);
        }
    }

    public class OtherForwardMessageHolder extends ForwardMessageHolder {

        public OtherForwardMessageHolder(View view) {
            super(view);
            View content = inflater.inflate(R.layout.tt_other_forward_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillForwardMessageHolder(this, convertView);
        }
    }

}
