package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.core.ServiceHelper;
import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.entity.TimeTileMessage;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.MessageHolderBase;
import com.melvenex.iFOX.ui.main.view.MessageOperatePopup;
import com.melvenex.iFOX.ui.main.view.OtherMessageOperatePopup;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.log.Log;
import java.util.ArrayList;
import java.util.List;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Adapter for a chat screen. messageList holds MessagesInfo entries and TimeTileMessage time
 * titles in display order, so positions don't match message indices. picMessages separately tracks
 * picture messages in the same old-to-new order.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context = null;
    private ActivityService imService;
    private LayoutInflater inflater = null;
    private Handler mHandler;
    private RecentContact session;

    /**
     * Mixed element types: every reader checks instanceof before casting to MessagesInfo.
     */
    private ArrayList<Object> messageList = new ArrayList<>();
    private ArrayList<MessagesInfo> picMessages = new ArrayList<>();
    private ArrayList<MessagesInfo> mPlayAudioMessage = new ArrayList<>();

    private MessageOperatePopup currentPopupView;

    private AnimationDrawable currentAnimationDrawable = null;
    /**
     * Static, so the selected position is shared by every MessageAdapter instance, not kept per
     * chat.
     */
    private static int selectedPosition = -1;
    /**
     * Static like selectedPosition; an empty string means no audio path is marked as playing.
     */
    private static String playingPath = "";

    private int mMessageType;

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
    public static final int MESSAGE_TYPE_OTHER_ERROR = 28;

    // 客户端产生的消息
    public static final int MESSAGE_TYPE_HISTORY_DIVIDER = 23;
    public static final int MESSAGE_TYPE_REPLACE_MESSAGE_NOTICE = 24;

    // 好友验证消息
    public static final int MESSAGE_TYPE_APPLY_INFO=46;

    public static final String HISTORY_DIVIDER_TAG = "history_divider_tag";

    private boolean mHistoryFirstAdd = true;

    private boolean mIsBurnTouch = false;//是否阅后即焚点击过

    private RecyclerViewLongClickListener<MessagesInfo> mMessagesInfoRecyclerViewLongClickListener;

    // 长按以后的模式
    public static final int MESSAGE_MODE_SHOW = 0;// 正常模式
    public static final int MESSAGE_MODE_EDIT = 1;// 可选

    private int mMessageMode = MESSAGE_MODE_SHOW;
    private ArrayList<MessagesInfo> mSelectMessages = new ArrayList<>();

    public void setMessagesInfoRecyclerViewLongClickListener(
            RecyclerViewLongClickListener<MessagesInfo> longClickListener) {
        this.mMessagesInfoRecyclerViewLongClickListener = longClickListener;
    }

    /**
     * Leaving or entering edit mode always drops the current selection before the full redraw.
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
     * Returns the live selection list, so later mode changes clear what the caller holds.
     */
    public ArrayList<MessagesInfo> getDeleteMsg() {
        return mSelectMessages;
    }

    private ServiceHelper imServiceHelper;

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
        mHistoryFirstAdd = true;
    }


    OtherMessageOperatePopup popup;

    /**
     * A null path returns before the animation is touched, so no animation is stopped for it.
     */
    public void stopVoicePlayAnim(String plugPath, boolean stop) {
        if (plugPath == null) {
            return;
        }
        if (currentAnimationDrawable != null) {
            currentAnimationDrawable.stop();
            // Rewinds to the first frame so the icon doesn't stay on a mid-animation frame.
            currentAnimationDrawable.selectDrawable(0);
            currentAnimationDrawable = null;
        }
        // The playing path is cleared only when stop is true; otherwise only the animation stops.
        if (stop && plugPath != null) {
            playingPath = "";
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever entries are inserted before it.
        return position;
    }

    @Override
    public int getItemCount() {
        return messageList == null ? 0 : messageList.size();
    }

    /**
     * 清除数据
     */
    public void clearItem() {
        messageList.clear();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        MessageAdapter.selectedPosition = selectedPosition;
    }

    /**
     * head = true puts an older page at the top; false appends at the bottom. A null or empty
     * batch does nothing.
     */
    public void addItem(boolean head, List<MessagesInfo> messageInfoList) {


        if (messageInfoList == null || messageInfoList.isEmpty()) {
            return;
        }
        //分页加载显示逻辑：添加图片到数组，再插入消息，相邻消息需要时插入时间标题

        //添加图片
        int i = 0;
        List<MessagesInfo> messagesInfos = new ArrayList<>();
        for (MessagesInfo message : messageInfoList) {
            // Display types 2 and 102 both count as pictures here, unlike the single-message
            // addItem, which only checks 2.
            if (message.getDisplayType() == 2 || message.getDisplayType() == 102) {
                messagesInfos.add(message);
            }
            i++;
        }

        // Pictures are registered before the messages are inserted, so picMessages is updated even
        // if the insert below throws.
        addPic(messagesInfos, head);

        try {

            int index = head ? 0 : messageList.size();//旧消息有序，新消息插在尾部
            // Any exception from here on is only logged, so messageList may be left partly
            // updated.
            messageList.addAll(index, messageInfoList);
            int count = messageInfoList.size();
            for (int j = 0; j < count; j++) {//显示
                if (messageInfoList.get(j) == null) {
                }
            }
            // Walks positions count-1 down to 0 of messageList. Going backwards means inserting a
            // title at j shifts only entries at j and after, so the lower indices still to be
            // visited keep their place.
            for (int j = count - 1; j >= 0; j--) {
                if (messageList.get(j) instanceof MessagesInfo) {
                    MessagesInfo lastMsg = null;
                    // The time title is decided by the nearest earlier MessagesInfo, skipping any
                    // titles between them.
                    for (int x = j - 1; x >= 0; x--) {
                        if (messageList.get(x) instanceof MessagesInfo) {
                            lastMsg = (MessagesInfo) messageList.get(x);
                            break;
                        }
                    }
                    MessagesInfo currentMsg = (MessagesInfo) messageList.get(j);
                    // With no earlier message, 0 is passed as the previous time.
                    if (DateUtil.needDisplayTime(lastMsg == null ? 0 : lastMsg.getCreateTime(), currentMsg.getCreateTime())) {//分页判断
                        if (!(messageList.get(j) instanceof TimeTileMessage)) {
                            TimeTileMessage time = new TimeTileMessage();
                            time.setTime(currentMsg.getCreateTime());
                            messageList.add(j, time);
                        }

                    }
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("MessageAdapter#addItem#" + "history:" + e.toString());
        }
    }

    /**
     * 单纯的添加数据
     */
    public void addMessageRecord(boolean head, List<MessagesInfo> messageInfoList) {
        try {
            int index = head ? 0 : messageList.size();//旧消息有序，新消息插在尾部
            messageList.addAll(index, messageInfoList);
            notifyItemRangeInserted(head ? 0 : messageList.size(), messageInfoList.size());
        } catch (Exception e) {
            Log.e("MessageAdapter#addItem#history:" + e.toString());
        }
    }

    /**
     * 添加一组图片
     */
    private void addPic(List<MessagesInfo> messagesInfos, boolean head) {
        // Drops batch entries already tracked. i-- keeps the index on the element that slid into
        // the removed slot.
        for (int i = 0; i < messagesInfos.size(); i++) {
            if (isPicMessageExit(messagesInfos.get(i))) {
                messagesInfos.remove(i);
                i--;
            }
        }
        // Keeps picMessages ordered like the chat: an older page goes in front, a newer one at the
        // end.
        picMessages.addAll(head ? 0 : picMessages.size(), messagesInfos);
    }

    //判断是否存在
    private boolean isPicMessageExit(MessagesInfo messagesInfo) {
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
        if (isPicMessageExit(messagesInfo)) {
            return;
        }
        if (top) {//添加到前面
            picMessages.add(0, messagesInfo);
        } else {
            picMessages.add(messagesInfo);
        }
    }

    public void setSession(RecentContact session) {
        this.session = session;
    }

    /**
     * A null message, or one already in the list by equals(), is ignored.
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
            // Starts at size - 2 because the last element is the message just appended.
            for (int i = size - 2; i >= 0; i--) {//最后一个是新加的
                if (messageList.get(i) instanceof MessagesInfo) {
                    lastMessagesInfo = (MessagesInfo) messageList.get(i);
                    break;
                }
            }
            if (DateUtil.needDisplayTime(lastMessagesInfo == null ? 0 : lastMessagesInfo.getCreateTime(), messageInfo.getCreateTime())) {//分页判断
                TimeTileMessage time = new TimeTileMessage();
                time.setTime(messageInfo.getCreateTime());
                // size - 1 is the new message's index, so the title lands directly before it.
                messageList.add(size - 1, time);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("MessageAdapter#addItem#" + e.getMessage());
        }
    }

    /**
     * Returns the first message with this msgId, or null. Time titles are skipped.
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
     * Only content types 4 and 14 carry red_packet_info here. Returns the first match by envelope
     * id, or null.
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
     * Only the in-memory status is changed and the list fully redrawn; nothing is written to the
     * database.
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
     * Every entry with this id is updated, saved through UserDbManager and redrawn by position,
     * not just the first.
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
     * Saves the new status before the full redraw. An unknown envelope id is only logged.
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
     * Matches by msgId, unlike addItem(MessagesInfo), which relies on contains() and equals().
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
     * Only redraws friend-apply notices (content type 12) with this apply id; their data is not
     * changed here.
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
     * Only redraws transfer messages (content type 13) with this transfer id; their data is not
     * changed here.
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

    public void setMessageType(int mMessageType) {
        this.mMessageType = mMessageType;
    }

    /**
     * Collects the msgId of every message in display order; time titles are skipped.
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

    private void setMessageAvator(MessagesInfo messagesInfo, final MessageHolderBase mainHolder, Context ctx) {
        if (mainHolder.portrait != null) {
            handlePortraitClick(mainHolder, messagesInfo);
            UserInfo userInfo = UserCache.getInstance().getUserInfo(messagesInfo.getFromId());
            if (userInfo != null) {
                // The portrait is loaded only when the sender is in UserCache. Both corner values
                // passed are 0.
                ImageLoadManager.getInstant().displayHeadImageView(context, mainHolder.portrait, userInfo.icon, 0, new RoundedCornersTransformation(0, 0));
            }
        }
    }

    private void setName(MessageHolderBase mainHolder, MessagesInfo messageInfo) {
        if (mainHolder.name != null) {
            // Requires setSession to have been called first. Contact type 1 is treated as a group,
            // which shows sender names.
            if (session.getRecentContactType() == 1) {
                mainHolder.name.setVisibility(View.VISIBLE);
                GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(session.getContactId());
                if (groupInfo != null) {
                    GroupMemberUserInfo groupMemberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, messageInfo.getFromId());
                    if (groupMemberUserInfo != null) {
                        // Fallback order for the name: group member name, then cached user name,
                        // then the raw sender id.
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
                UserInfo userInfo = UserCache.getInstance().getUserInfo(messageInfo.getFromId());
                mainHolder.name.setText(IMUIHelper.getUserShowName(userInfo,messageInfo.getFromId()+""));
            }
        }
    }

}
