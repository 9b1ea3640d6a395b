package com.melvenex.iFOX.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.audio.AudioPlayer;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.ServiceHelper;
import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.core.task.TaskCallback;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.MessageHolderBase;
import com.melvenex.iFOX.ui.main.view.MessageOperatePopup;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.log.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter for the chat list. messageList mixes MessagesInfo entries with plain marker strings, so
 * every lookup checks instanceof before casting, and list indexes are adapter positions.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MessageOperatePopup currentPopupView;
    private ActivityService imService;
    private ServiceHelper imServiceHelper;
    private BaseActivity context = null;
    private LayoutInflater inflater = null;
    /**
     * Holds MessagesInfo rows plus the "history_divider_tag" string added by addHistoryDivideTag.
     */
    private ArrayList<Object> messageList = new ArrayList<>();
    private ArrayList<MessagesInfo> picMessages = new ArrayList<>();
    /**
     * Static, so all adapter instances share it. Both "" and null mean nothing is playing, as far
     * as isAudioPlaying is concerned.
     */
    private static String playingPath = "";

    private boolean mIsBurnTouch = false;

    public class MineVisitingCardHolder extends VisitingCardHolder {

        public MineVisitingCardHolder(View convertView) {
            super(convertView);

            // The item layout is inflated with no parent, so its size comes from lp1 rather than
            // the layout's root. It is attached before fillVisitingCardMessageHolder, because that
            // method looks the ids up through convertView.
            View contentView1 = inflater.inflate(R.layout.tt_mine_visiting_card_message_item, null);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(contentView1, lp1);

            fillVisitingCardMessageHolder(this, convertView);
        }
    }

    public class OtherVisitingCardHolder extends VisitingCardHolder {

        public OtherVisitingCardHolder(View convertView) {
            super(convertView);
            View contentView1 = inflater.inflate(R.layout.tt_other_visiting_card_message_item, null);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(contentView1, lp1);

            fillVisitingCardMessageHolder(this, convertView);
        }
    }

    public static class VisitingCardHolder extends MessageHolderBase {
        public TextView mCardType;
        public ImageView mUserIcon;
        public TextView mUserName;

        public VisitingCardHolder(View view) {
            super(view);
        }
    }

    public class MyTransferHolder extends TransferHolder {

        public MyTransferHolder(View convertView) {
            super(convertView);

            // Attached before fillTransferMessageHolder so that the transfer ids are in the view
            // tree when they are looked up.
            View contentView = inflater.inflate(R.layout.tt_mine_transfer_message_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(contentView, lp);

            fillTransferMessageHolder(this, convertView);
        }
    }

    public class OtherTransferHolder extends TransferHolder {

        public OtherTransferHolder(View convertView) {
            super(convertView);

            View contentView = inflater.inflate(R.layout.tt_other_transfer_message_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(contentView, lp);

            fillTransferMessageHolder(this, convertView);
        }
    }

    public static class TransferHolder extends MessageHolderBase {
        public TextView mTransferAmount;
        public LinearLayout mTransferContent;
        public TextView mTransferNotice;
        public ImageView mTransferStatus;

        public TransferHolder(View view) {
            super(view);
        }
    }

    public class OtherEnvelopeHolder extends EnvelopeHolder {

        public OtherEnvelopeHolder(View convertView) {
            super(convertView);
            View contentView = inflater.inflate(R.layout.tt_other_envelope_message_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(contentView, lp);
            fillEnvelopeMessageHolder(this, convertView);
        }
    }

    public static class EnvelopeHolder extends MessageHolderBase {
        public LinearLayout envelope_content;
        public ImageView envelope_icon;
        public TextView envelope_notice;
        public TextView envelope_status;
        public TextView envelope_title;

        public EnvelopeHolder(View view) {
            super(view);
        }
    }

    public class MyPositionHolder extends PositionHolder {

        public MyPositionHolder(View convertView) {
            super(convertView);

            // Attached before fillPositionMessageHolder so that the position ids can be found.
            View contentView = inflater.inflate(R.layout.mine_position_message_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(contentView, lp);

            fillPositionMessageHolder(this, this.convertView);
        }
    }

    public class OtherPositionHolder extends PositionHolder {

        public OtherPositionHolder(View convertView) {
            super(convertView);

            View contentView = inflater.inflate(R.layout.other_position_message_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(contentView, lp);

            fillPositionMessageHolder(this, this.convertView);
        }
    }

    static class PositionHolder extends MessageHolderBase {
        public LinearLayout mMessageContent;
        public TextView mPositionDes;
        public ImageView mPositionImage;
        public TextView mPositionName;

        public PositionHolder(View view) {
            super(view);
        }
    }

    public static class AudioMessageHolder extends MessageHolderBase {

        public View message_layout;
        public View audio_unread_notify;
        public TextView audio_duration;
        public View audio_antt_view;

        public AudioMessageHolder(View view) {
            super(view);
        }
    }

    public static class InviteGroupMessageHolder extends MessageHolderBase{

        public RelativeLayout message_layout;
        public TextView mInviteTitle;
        public TextView mInviteContent;
        public ImageView mGroupIcon;

        public InviteGroupMessageHolder(View view) {
            super(view);
        }
    }

    private void stopAudioAnimation(AudioMessageHolder vh, boolean isMine) {
        if (isMine) {
            vh.audio_antt_view.setBackgroundResource(R.drawable.tt_voice_node_mine);
        } else {
            vh.audio_antt_view.setBackgroundResource(R.drawable.tt_voice_node_other);
        }
    }

    private ArrayList<MessagesInfo> mPlayAudioMessage = new ArrayList<>();
    /**
     * Plays the head of mPlayAudioMessage. The completion callback calls this method again, so
     * queued voice messages play one after another. An empty queue resets the player's play mode.
     */
    private void playAudioMessage() {
        if (mPlayAudioMessage == null || mPlayAudioMessage.isEmpty()) {
            AudioPlayer.getInstant(context).resetPlayMode();
            return;
        }
        try{
            // The message is taken off the queue before any other work. If anything later throws,
            // it is not retried.
            MessagesInfo message = mPlayAudioMessage.remove(0);
            final int position = getMessagePosition(message.getSeqNo());
            final String voicePath = IMUIHelper.getVoiceFilePath(context, message.getMsgContentInfo().voice_msg.voice_url);
            if (AudioPlayer.getInstant(context).isPlaying()) {
                // Stops the current clip first. The handler gets the same 2001 message that
                // stopCallback sends.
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
            // 101 is the status that getUnreadAudioMessage treats as played. Marking it here keeps
            // this message from being queued again.
            updateAudioReadState(message, 101);

            Log.i("audio play start position " + position);
            notifyItemChanged(position);

            // Set before playback starts, so getPlayingPosition and isAudioPlaying report this
            // message while it plays.
            playingPath = voicePath;
            final MessagesInfo tmpMessage = message;
            new Thread() {
                public void run() {
                    try {
                        // The handler is given to the player before startPlayer, so the player can
                        // post to it from the start.
                        AudioPlayer.getInstant(context).setHandler(mHandler);
                        AudioPlayer.getInstant(context).startPlayer(voicePath, new TaskCallback() {
                            @Override
                            public void callback(Object result) {
                                if (mHandler != null) {
                                    // The end-of-clip work runs through mHandler. Without a
                                    // handler, the row is not refreshed and the queue stops after
                                    // this message.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The position is looked up again, because rows may
                                            // have been added or removed while the clip played.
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
            }.run();
        } catch (Exception e) {
            // Any failure, for example a message without voice content, ends the chain quietly.
            // The rest of the queue stays where it is.
            return;
        }
    }

    // Queues the following voice messages that are downloaded and not yet played,
    // stopping at the first one that is played or missing.
    private void getUnreadAudioMessage(int position) {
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
     * Matches by msgId. A message that is not found gives 0, the same result as the first picture.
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
     * Binds the transfer views once, when the holder is created.
     */
    public void fillTransferMessageHolder(TransferHolder holder, View view) {
        fillBaseMessageHolder(holder, view);

        holder.mTransferContent = (LinearLayout) view.findViewById(R.id.message_layout);
        holder.mTransferAmount = (TextView) view.findViewById(R.id.transfer_amount);
        holder.mTransferNotice = (TextView) view.findViewById(R.id.transfer_notice);
        holder.mTransferStatus = (ImageView) view.findViewById(R.id.transfer_status);
    }

    public void fillVisitingCardMessageHolder(VisitingCardHolder holder, View view) {
        fillBaseMessageHolder(holder, view);

        holder.mUserIcon = (ImageView) view.findViewById(R.id.user_icon);
        holder.mUserName = (TextView) view.findViewById(R.id.user_name);
        holder.mCardType = (TextView) view.findViewById(R.id.card_type);
    }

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
     * isSend is true only when the sender is the logged-in user. The popup is kept in
     * currentPopupView until the next menu replaces it.
     */
    private void showMenu(Context context, int position, View imageView,
                          MessagesInfo entity, View onAnchorView) {
        final MessagePopupListener listener = new MessagePopupListener(position);
        final boolean isSend = entity.getFromId() == UserCache.getInstance().getLoginUserId();

        listener.setMessages(entity);
        MessageOperatePopup messageOperatePopup = new MessageOperatePopup(this.context, imageView);
        messageOperatePopup.setOnItemClickListener(listener);
        currentPopupView = messageOperatePopup;
        messageOperatePopup.show(onAnchorView, position, entity.getStatus() == 5, isSend);
    }

    /**
     * Saves the new status and redraws the whole list.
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
     * Saves the new status without redrawing. The caller refreshes the single row itself.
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
     * Adds the divider at index 0 at most once per adapter. Every existing position shifts down by
     * one.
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
    private Handler mHandler;

    private boolean mHistoryFirstAdd = true;

    public static String getPlayingPath() {
        return playingPath;
    }

    public static void clearPlayingPath() {
        playingPath = null;
    }

    public boolean isAudioPlaying() {
        return !TextUtils.isEmpty(playingPath) ? true : false;
    }

    /**
     * Swaps in the cache's copy at the same index. No notify is sent here. If the cache returns
     * null or the seq number is not in the list, nothing changes.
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
     * Returns the list index of the message with this seq number, or -1. The marker string rows
     * are never matched.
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
     * Redraws every row sent by userId, for example after that user's name or avatar changed.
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
     * Counts ACTION_DOWN events, and every second press resets the counters. It returns false so
     * that the view's own click and long-click handling still runs.
     */
    static class DoubleClickTouchListener implements View.OnTouchListener {

        int clickCount = 0;
        int firstClickTime = 0;
        int secondClickTime = 0;
        String content = null;

        private DoubleClickTouchListener(String content) {
            this.content = content;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                clickCount++;

                if (clickCount == 1) {
                    // The millisecond clock is cut to an int. Subtracting two cut values still
                    // gives the right gap as long as the gap is under 2^31 ms, so a 1000 ms window
                    // compares correctly.
                    firstClickTime = (int) System.currentTimeMillis();
                } else if (clickCount == 2) {
                    secondClickTime = (int) System.currentTimeMillis();
                    // a double tap on the message content currently triggers nothing
                    if (secondClickTime - firstClickTime < 1000 && view.getId() == R.id.message_content) {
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
     * Carries the message the popup was opened for. Each action works on that message.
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

        @SuppressLint("NewApi")
        @Override
        public void onCopyClick() {
            try {
                IMUIHelper.copyContentToClipborad(context, messages.getMsgContentInfo().string_content);
            } catch (Exception e) {
                Log.e("MessageAdapter#onCopyClick#" + e.getMessage());
            }
        }

        @Override
        public void onResendClick() {
            try {
                // For 1, 2 and 3, the status is set to 102 and the row is updated before the
                // resend. Any other value resends with the status unchanged.
                if (viewType == 1 || viewType == 3) {
                    messages.setStatus(102);
                    updateItemState(messages.getMsgId(), 102);
                } else if (viewType == 2) {
                    Log.d("pic#resend");
                    messages.setStatus(102);
                    updateItemState(messages.getMsgId(), 102);
                }

                // The message is looked up again by id, so the resend uses the stored copy rather
                // than the popup's reference.
                sendMessageById(messages.getMsgId());
            } catch (Exception e) {
                Log.e("chat#exception:" + e.toString());
            }
        }

        private void sendMessageById(String id){

            MessagesInfo messagesInfo = getMsgInfo(id);

            if (messagesInfo == null) {
                Log.e("chat#resend#getMsgInfo failed.id:" + id);
                return;
            }

            // The service is fetched again for every resend. If it is not bound yet, the resend is
            // dropped without a log.
            imService = imServiceHelper.getService();
            if(imService == null)
                return;

            // content types 2 and 3 carry a file and are sent through the file upload path
            if (messagesInfo.getMsgContentInfo().msg_content_type.intValue() == 2 ||
                    messagesInfo.getMsgContentInfo().msg_content_type.intValue() == 3) {
                imService.getMessageInfoManager().sendFileImage(messagesInfo);
            } else {
                imService.getMessageInfoManager().sendMessage(messagesInfo);
            }
        }

        @Override
        public void onSpeakerClick() {
            // Mode 0 switches to the earpiece. Any other mode switches to the speaker.
            if (AudioPlayer.getInstant(context).getCurrentMode() == 0) {
                AudioPlayer.getInstant(context).changeToEarpieceMode();
            } else {
                AudioPlayer.getInstant(context).changeToSpeakerMode();
            }

        }

        @Override
        public void onReGetClick() {
            // Set to 103 and the row is updated before the download starts.
            messages.setStatus(103);
            updateItemState(messages.getMsgId(),
                    103);
            MessageInfoManager.getInstant().httpGetFile(messages);

        }
    }

    /**
     * Removes every row with the same msgId and notifies each removal. picMessages is left
     * unchanged here.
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
                    }
                }

            }
        } catch (Exception e){
            Log.e("removeMessageItem error :" + e.toString());
        }


    }

    public void removeMessageItem(long msgSeqNo) {

        try {
            for (int i = 0; i < messageList.size(); i++) {

                Object object = messageList.get(i);
                if (object instanceof MessagesInfo) {
                    MessagesInfo messagesInfo = (MessagesInfo) object;
                    if (messagesInfo.getSeqNo() == msgSeqNo) {
                        messageList.remove(i);
                        notifyItemRemoved(i);
                    }
                }

            }

            // Also drops the picture entry, so getPicMessageIndex no longer finds a removed
            // message.
            for (int i = 0; i < picMessages.size(); i++) {
                if (picMessages.get(i).getSeqNo() == msgSeqNo) {
                    picMessages.remove(i);
                }
            }
        } catch (Exception e) {
            Log.e("removeMessageItem error :" + e.toString());
        }


    }

    /**
     * Only the state change matters. Any start, settle or stop of scrolling clears mIsBurnTouch.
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
     * Returns the list index for the seq number, or -1 when it is not in the list.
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
     * Compares the local voice file path of each row of type 13 or 3 with playingPath. Returns -1
     * when no row matches.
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
     * Returns the first non-zero seq number from the top of the list. Returns 0 when the list is
     * empty or holds no numbered message.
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
     * Same as getFirstMsgId, but searches from the bottom of the list.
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
}
