package com.melvenex.iFOX.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.callback.PicMessageDisplayCallback;
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.ui.main.AliRedPacketDetailActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.MessageHolderBase;
import com.melvenex.iFOX.ui.main.view.MGProgressbar;
import com.melvenex.iFOX.ui.main.view.OtherMessageOperatePopup;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.log.Log;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Binds chat rows for red packets, burn-after-read images and text, images and voice messages.
 * Clicks, long presses and touch holds are reported through mHandler messages and the long-click
 * listener.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Handler mHandler;

    private RecentContact session;

    private int mMessageType;

    private BaseActivity context = null;

    /**
     * One flag for the whole adapter, not one per row; it marks a press-and-hold in progress on a
     * burn-after-read row.
     */
    private boolean mIsBurnTouch = false;

    /**
     * 0 is normal mode and 1 is multi-select mode. In mode 1, taps toggle rows in mSelectMessages,
     * and long presses and portrait clicks do nothing.
     */
    private int mMessageMode = 0;

    /**
     * Static, so one value is shared by every adapter instance. Audio rows compare their file path
     * with it to decide whether to show the playing animation. An empty string matches no path.
     */
    private static String playingPath = "";

    //多选消息的集合
    private ArrayList<MessagesInfo> mSelectMessages = new ArrayList<>();

    /**
     * The holders are static nested classes, so they keep no reference to the adapter.
     */
    public static class BurnAfterReadHolder extends MessageHolderBase {

        public ImageView message_layout;

        public BurnAfterReadHolder(View itemView) {
            super(itemView);
        }
    }

    public static class BurnAfterReadTextHolder extends MessageHolderBase {

        public TextView message_layout;

        public BurnAfterReadTextHolder(View itemView) {
            super(itemView);
        }
    }

    private static class AliRedPacketHolder extends MessageHolderBase {
        public View message_layout;

        public TextView red_packet_title;

        public TextView red_packet_notice;

        public AliRedPacketHolder(View itemView) {
            super(itemView);
        }
    }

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

    static class ImageMessageHolder extends MessageHolderBase {

        ImageView message_image;

        MGProgressbar image_progress;

        /** Content */
        View message_layout;

        public ImageMessageHolder(View itemView) {
            super(itemView);
        }
    }

    private RecyclerViewLongClickListener<MessagesInfo> mMessagesInfoRecyclerViewLongClickListener;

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

        // Status 101 draws the opened red packet, and a normal-mode tap opens its detail screen by
        // envelope id. Any other status draws the unopened one, and a tap shows a dialog, sends
        // message 1009 with the envelope id and asks MessageInfoManager for the packet detail.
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

                        // Redraws every row, so each row's selection mark matches mSelectMessages.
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

        // Long press reaches the listener only in normal mode. It returns false, so the press is
        // not reported as consumed.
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

        // The preview is center-cropped, given 10 dp rounded corners and blurred, so the image is
        // not readable in the list.
        Glide.with(context)
                .load(info.getMsgInfo().msg_content.image_msg.image_url)
                .apply(new RequestOptions()
                        .transform(new MultiTransformation(
                                new CenterCrop(),
                                new RoundedCornersTransformation(CommonUtil.dip2px(10.0F, context), 0),
                                new BlurTransformation())))
                .into(holder.message_layout);

        // A press starts a 500 ms timer and only one timer runs at a time, since mIsBurnTouch is
        // shared by every row. If the flag is still set when the timer fires, message 45 is sent
        // with this message and the flag is cleared. Any other action on this view clears the flag
        // first, so the delayed send is dropped.
        holder.message_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)    {
                    if (!mIsBurnTouch)  {
                        mIsBurnTouch = true;
                        // The handler is captured once so the delayed runnable posts to the same
                        // handler it was scheduled on, even if mHandler is replaced before the 500
                        // ms pass.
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
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });

        // Lifting a finger anywhere on the row clears the pending hold and sends message 47 with
        // this message, even if the hold never reached 500 ms.
        holder.convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)    {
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

        // Same press-and-hold rule as the image variant: message 45 only after 500 ms of
        // uninterrupted press, one timer at a time across all rows.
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
                // Unlike the image variant, ACTION_CANCEL also ends the hold here, so a gesture
                // taken over by a parent view still sends message 47.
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
     * Lets outside code clear or set the shared hold flag. Clearing it while a timer is pending
     * drops that timer's message 45.
     */
    public void setIsBurnTouch(boolean isTouch) {
        mIsBurnTouch = isTouch;
    }

    private void handlePortraitClick(MessageHolderBase holder, final MessagesInfo info) {
        if (holder == null || info == null) {
            return;
        }

        if (holder.portrait == null) {
            return;
        }

        // In a group session (contact type 1) whose group_member_split equals 1, the method
        // returns before setting any portrait listeners. Message type 5 also gets none.
        if (session.getRecentContactType() == 1) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(session.getContactId());
            if (groupInfo != null && groupInfo.group_attach_info != null) {
                if (CommonUtil.equal(groupInfo.group_attach_info.group_member_split, 1)) {
                    return;
                }
            }
        }

        if (5 != mMessageType) {
            holder.portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMessageMode == 1) {
                        return;
                    }

                    // Only someone else's portrait opens their profile; tapping your own does
                    // nothing.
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
                    if (mMessageMode == 1) {
                        return false;
                    }

                    // A long press on another member's portrait in a group sends message 1008 with
                    // that member's id. It returns true, so the press counts as consumed and no
                    // click follows.
                    if (session.getRecentContactType() == 1) {
                        if (info.getFromId() != UserCache.getInstance().getLoginUserId()) {
                            Handler handler = mHandler;
                            Message msg = handler.obtainMessage();
                            msg.what = 1008;
                            msg.obj = info.getFromId();

                            handler.sendMessage(msg);
                        }
                    }

                    return true;
                }
            });
        }
    }

    OtherMessageOperatePopup popup;

    /**
     * Each call builds a new popup and keeps only the latest one in the popup field.
     */
    protected void showReGetMenu(int menuType, MessagesInfo info, View menuAnchorView, View currentV) {
        MessagePopupListener messageListener = new MessagePopupListener(menuType);
        messageListener.setMessages(info);
        popup = new OtherMessageOperatePopup(context, menuAnchorView);
        popup.setOnItemClickListener(messageListener);
        popup.show(currentV);
    }

    private void handleImageMessage(final ImageMessageHolder holder, final MessagesInfo info, int position, boolean isOriginal) {
        setMessageAvator(info, holder, context);
        setName(holder, info);
        setSelectStatus(info, holder);
        final View baseView = getBaseViewForMenu(holder, info);
        // Status 5 shows the failed marker. In normal mode, tapping it calls updateItemState with
        // state 5 and shows a menu only when getMenuType returns a positive type. In multi-select
        // mode the tap toggles selection instead.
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
            holder.message_image.setOnClickListener(new AvatarClickListener(info, isOriginal));

            int sessionId = info.getSessionId();

            // Every status shows the progress bar and loads the picture. The cases differ in what
            // follows: status 5 shows the failed marker again after starting the load, and status
            // 102's callback leaves the progress bar visible.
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

                // Unknown statuses pass the sender id where the other cases pass the session id.
                default: {
                    holder.image_progress.showProgress();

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

    private void handleAudioMessage(final AudioMessageHolder holder, final MessagesInfo info, boolean isOriginal, final int position) {
        try {
            setMessageAvator(info, holder, context);
            setName(holder, info);
            setSelectStatus(info, holder);
            final View baseView = getBaseViewForMenu(holder, info);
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

            holder.message_layout.setOnClickListener(new AudioClickListener(info, holder, isOriginal, position));

            String audioPath = IMUIHelper.getVoiceFilePath(context, info.getMsgContentInfo().voice_msg.voice_url);

            // Clears any animation left on a recycled holder before deciding whether this row is
            // the one playing.
            stopAudioAnimation(holder, isOriginal);

            if (info.getMsgContentInfo().voice_msg != null) {
                // The row whose file path equals playingPath gets the side-specific animated
                // background and starts it. The background must be set first, because the cast
                // expects an AnimationDrawable.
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

                // For a received voice whose file is missing, status 7 shows the failed marker.
                // Any other status shows the loading bar. In both cases the unread dot is hidden,
                // and a zero duration hides the duration text.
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
                    // A received voice with a file present shows the unread dot until its status
                    // is 101. Sent voices never show it.
                    if (info.getStatus() != 101 && !isOriginal) {
                        holder.audio_unread_notify.setVisibility(View.VISIBLE);
                    } else {
                        if (!isOriginal && playingPath != null && !playingPath.equals(audioPath)) {}
                        holder.audio_unread_notify.setVisibility(View.GONE);
                    }

                    holder.audio_duration.setVisibility(View.VISIBLE);
                }

                // This runs after the branches above, so it decides the loading bar's final state:
                // shown only for statuses 102 and 103, hidden otherwise.
                if (info.getStatus() != 102
                        && info.getStatus() != 103) {
                    holder.loadingProgressBar.setVisibility(View.GONE);
                } else {
                    holder.loadingProgressBar.setVisibility(View.VISIBLE);
                }

                // Seconds followed by a double quote, e.g. voice_time 12 shows as 12".
                holder.audio_duration.setText(info.getMsgContentInfo().voice_msg.voice_time + "\"");
            }

            // Long press reaches the listener only in normal mode, and returns false so the press
            // is not reported as consumed.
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
}
