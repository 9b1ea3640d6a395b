package com.melvenex.iFOX.ui.main.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.TimeTileMessage;
import com.melvenex.iFOX.protobuf.GpsMsgInfo;
import com.melvenex.iFOX.ui.main.PreviewLocationActivity;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.MessageHolderBase;
import com.melvenex.iFOX.ui.main.view.MGProgressbar;
import com.melvenex.iFOX.ui.main.view.MessageOperatePopup;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;
import java.util.ArrayList;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Backs a chat list. One flat list mixes time tiles, a history-divider marker and messages, and
 * getItemViewType turns each entry into the view type its holder is built for.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context = null;
    private RecyclerViewLongClickListener<MessagesInfo> mMessagesInfoRecyclerViewLongClickListener;
    /**
     * Holds TimeTileMessage objects, the "history_divider_tag" String and MessagesInfo.
     * getItemViewType relies on only these three kinds being present.
     */
    private ArrayList<Object> messageList = new ArrayList<Object>(); //消息列表（包括时间tile）
    private MessageOperatePopup currentPopupView;
    /**
     * 0 is the normal mode. Long-press and resend react only when this is 0.
     */
    private int mMessageMode = 0;

    @Override
    public int getItemViewType(int i) {
        try {
            Object o = null;
            if (i >= messageList.size()) {
                // Positions past the end of the list get -1 rather than throwing.
                return -1;
            }
            else {
                o = messageList.get(i);
            }
            if (o instanceof TimeTileMessage) {//如果是时间tile
                return 0;
            }
            else if (o instanceof String && o.equals("history_divider_tag")) {
                return 23;
            }

            // Entries that are neither a time tile nor the divider tag are cast to MessagesInfo. A
            // different String or other object throws here and ends up in the catch, which returns
            // 11.
            MessagesInfo message = (MessagesInfo) o;
            // Display type 101 is settled before the sender check, so it maps to 21 whichever side
            // sent it.
            if (message.getDisplayType() == 101) {
                return 21;
            }
            // The sender decides the side. Messages from the logged-in user get the "own" codes
            // (1-8, 25, 27, 29 and up, odd where paired); everyone else gets the 11-18 and paired
            // "other" codes. Types 21, 22, 24, 31 and 46 are shared by both sides.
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
                    // Content type 10 splits again by share_type. Share type 3 uses its own layout
                    // (37 here, 36 for others), and every other share type uses 35/34.
                    // share_user_custom_info must be present or the catch returns 11.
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
                    // Any message no branch recognises falls back to an "unknown" layout, 27 for
                    // own and 28 for others, rather than failing.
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
            // Any exception while classifying is logged and the row is shown with view type 11,
            // the other-sender text layout. A holder for 11 must therefore always be creatable.
            Log.e("MessageAdapter#getItemViewType#" + e.getMessage());
            return 11;
        }
    }

    /**
     * Maps a message to a popup menu kind: 1 for display types 1/101, 2 for 2/102, 3 for 3/103.
     * Anything else gives -1, which callers treat as "no menu".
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
     * Picks the view a popup menu anchors to. The holder is cast by display type, so it must be
     * the holder class that matches that type or the cast throws. Other display types return null.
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
     * Safe to call with no popup open. It only dismisses the last one stored.
     */
    public void hidePopup() {
        if (currentPopupView != null) {
            currentPopupView.dismiss();
        }
    }

    /**
     * Binds the views every message row shares. findViewById returns null when a layout lacks an
     * id, so a row without a name or state icon gets null fields here.
     */
    private void fillBaseMessageHolder(MessageHolderBase messageHolderBase, View parent) {
        messageHolderBase.portrait = (ImageView) parent.findViewById(R.id.user_portrait);
        messageHolderBase.messageFailed = (ImageView) parent.findViewById(R.id.message_state_failed);
        messageHolderBase.loadingProgressBar = (ProgressBar) parent.findViewById(R.id.progressBar1);
        messageHolderBase.name = (TextView)parent.findViewById(R.id.name);
    }

    private void fillForwardMessageHolder(ForwardMessageHolder forwardMessageHolder, View parent) {
        fillBaseMessageHolder(forwardMessageHolder, parent);
        forwardMessageHolder.mForwardMessageTitle = (TextView) parent.findViewById(R.id.forward_message_title);
        forwardMessageHolder.mForwardMessageContent = (TextView) parent.findViewById(R.id.forward_message_content);
        forwardMessageHolder.mContentLayout = (LinearLayout) parent.findViewById(R.id.message_layout);

    }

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

    private void fillImageMessageHolder(ImageMessageHolder imageMessageHolder, View parent) {
        fillBaseMessageHolder(imageMessageHolder, parent);
        imageMessageHolder.message_layout = parent.findViewById(R.id.message_layout);
        imageMessageHolder.message_image = (ImageView)parent.findViewById(R.id.message_image);
        imageMessageHolder.image_progress = (MGProgressbar) parent.findViewById(R.id.tt_image_progress);
        // Dereferenced right after the lookup, so every layout given to this holder must contain
        // tt_image_progress.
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

    private void fillBurnAfterReadMessageHolder(BurnAfterReadHolder burnAfterReadHolder, View parent) {
        fillBaseMessageHolder(burnAfterReadHolder, parent);
        // In the burn-after-read layout the message_layout id is an ImageView, not a container.
        burnAfterReadHolder.message_layout = (ImageView) parent.findViewById(R.id.message_layout);
    }

    private void fillBurnAfterReadTextMessageHolder(BurnAfterReadTextHolder burnafterReadTextMessageHolder, View parent) {
        fillBaseMessageHolder(burnafterReadTextMessageHolder, parent);
        // The text variant stores the message_content TextView in a field named message_layout.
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
        // Same requirement as for image rows: the layout must contain tt_image_progress.
        shareImageMessageHolder.image_progress.setShowText(false);
        shareImageMessageHolder.mAppIcon = (ImageView) parent.findViewById(R.id.app_icon);
        shareImageMessageHolder.mAppName = (TextView) parent.findViewById(R.id.app_name);
    }

    private void fillEnvelopeMessageHolder(EnvelopeHolder envelopeHolder, View parent) {
        fillBaseMessageHolder(envelopeHolder, parent);
        // The envelope container is looked up by the shared message_layout id.
        envelopeHolder.envelope_content = (LinearLayout)parent.findViewById(R.id.message_layout);
        envelopeHolder.envelope_icon = (ImageView)parent.findViewById(R.id.envelope_icon);
        envelopeHolder.envelope_notice = (TextView)parent.findViewById(R.id.envelope_notice);
        envelopeHolder.envelope_status = (TextView)parent.findViewById(R.id.envelope_status);
        envelopeHolder.envelope_title = (TextView)parent.findViewById(R.id.envelope_title);
    }

    /**
     * Binds a location message. Avatar, name and selection are set first, then the map preview and
     * the tap, long-press and state handlers. pos is captured as it was at bind time.
     */
    private void handlePositionMessage(final PositionHolder positionHolder, final MessagesInfo messagesInfo,
                                       final int pos) {
        // A missing holder or message leaves the row as it was bound before.
        if (positionHolder == null || messagesInfo == null) {
            return;
        }

        setMessageAvator(messagesInfo, positionHolder, context);
        setName(positionHolder, messagesInfo);
        setSelectStatus(messagesInfo, positionHolder);

        // gps_msg_info is read without a null check, so position messages must carry it.
        final GpsMsgInfo gpsInfo = messagesInfo.getMsgContentInfo().gps_msg_info;
        positionHolder.mPositionDes.setText(gpsInfo.position_detail);
        positionHolder.mPositionName.setText(gpsInfo.position_name);

        // The map image is rounded only on its bottom corners, with a 10dp radius converted to
        // pixels for the device.
        ImageLoadManager.getInstant().loadBitmap(context,
                gpsInfo.map_url, 0, positionHolder.mPositionImage,
                new RoundedCornersTransformation(CommonUtil.dip2px(10.0F, context), 0,
                        RoundedCornersTransformation.CornerType.BOTTOM));

        positionHolder.mMessageContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到预览界面
                Intent intent = new Intent(context, PreviewLocationActivity.class);
                // The preview screen reads the location back from the "gps_msg_info" extra.
                intent.putExtra("gps_msg_info", gpsInfo);
                context.startActivity(intent);
            }
        });

        positionHolder.mMessageContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-press goes to the list listener only in mode 0. Returning false leaves the
                // event unconsumed.
                if (mMessageMode == 0) {
                    mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, pos);
                }
                return false;
            }
        });

        getBaseViewForMenu(positionHolder, messagesInfo);

        // Status 5 is a failed send: the spinner is hidden and the failure icon becomes the resend
        // button.
        if (messagesInfo.getStatus() == 5) {
            positionHolder.loadingProgressBar.setVisibility(View.GONE);
            positionHolder.messageFailed.setVisibility(View.VISIBLE);
            // The resend listener is attached only in this branch. In the other states the icon is
            // hidden, so a listener left on a recycled holder is not visible.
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
            // Every other status counts as settled, so both indicators are hidden.
            positionHolder.loadingProgressBar.setVisibility(View.GONE);
            positionHolder.messageFailed.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for location rows. The fields are filled by the caller before handlePositionMessage
     * runs.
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

    static class TextMessageHolder extends MessageHolderBase {
        public TextMessageHolder(View v) {
            super(v);
        }

        EmojiconTextView message_content;
    }

    static class VideoCallMessageHolder extends MessageHolderBase {
        public VideoCallMessageHolder(View v) {
            super(v);
        }

        LinearLayout message_layout;
        EmojiconTextView message_content;
        ImageView videoType;
    }

    static class FileInfoHolder extends MessageHolderBase {
        public FileInfoHolder(View v) {
            super(v);
        }

        public ImageView mFileIcon;
        public TextView mFileName;
        public TextView mFileType;
        public TextView mFileSize;
        public LinearLayout message_layout;
    }

    /**
     * Unlike the other holders this one is an inner class, so each instance keeps a reference to
     * the adapter.
     */
    public class ForwardMessageHolder extends MessageHolderBase {
        public ForwardMessageHolder(View v) {
            super(v);
        }

        public TextView mForwardMessageTitle;
        public TextView mForwardMessageContent;
        public LinearLayout mContentLayout;
    }

    static class ImageMessageHolder extends MessageHolderBase {
        public ImageMessageHolder(View v) {
            super(v);
        }

        View message_layout;
        ImageView message_image;
        MGProgressbar image_progress;
    }

    public static class AudioMessageHolder extends MessageHolderBase {
        public AudioMessageHolder(View v) {
            super(v);
        }

        public View message_layout;
        public View audio_antt_view;
        public TextView audio_duration;
        public View audio_unread_notify;
    }

    private static class AliRedPacketHolder extends MessageHolderBase {
        public AliRedPacketHolder(View v) {
            super(v);
        }

        public TextView red_packet_title;
        public TextView red_packet_notice;
        public View message_layout;
    }

    public static class BurnAfterReadHolder extends MessageHolderBase {
        public BurnAfterReadHolder(View v) {
            super(v);
        }

        public ImageView message_layout;
    }

    public static class BurnAfterReadTextHolder extends MessageHolderBase {
        public BurnAfterReadTextHolder(View v) {
            super(v);
        }

        public TextView message_layout;
    }

    public static class EnvelopeHolder extends MessageHolderBase {
        public EnvelopeHolder(View v) {
            super(v);
        }

        public ImageView envelope_icon;
        public TextView envelope_title;
        public LinearLayout envelope_content;
        public TextView envelope_notice;
        public TextView envelope_status;
    }

    static class ShareImageMessageHolder extends MessageHolderBase {
        public ShareImageMessageHolder(View v) {
            super(v);
        }

        View message_layout;
        ImageView message_image;
        MGProgressbar image_progress;
        ImageView mAppIcon;
        TextView mAppName;
    }

    public static class ShareMessageHolder extends MessageHolderBase {
        public ShareMessageHolder(View v) {
            super(v);
        }

        public TextView mShareTitle;
        public ImageView mShareIcon;
        public TextView mShareContent;
        public ImageView mAppIcon;
        public TextView mAppName;
        public LinearLayout mMsgLayout;
    }
}
