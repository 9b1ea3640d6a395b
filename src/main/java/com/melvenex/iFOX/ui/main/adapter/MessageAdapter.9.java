package com.melvenex.iFOX.ui.main.adapter;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.audio.AudioPlayer;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.ui.main.PicListShowActivity;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.MessageHolderBase;
import com.melvenex.iFOX.ui.main.view.MGProgressbar;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter for chat rows. Each message kind has a base holder with its view fields, plus a "mine"
 * and an "other" subclass. Each subclass inflates its own layout into the row's mMessageLayout and
 * then hands the row to the matching fill method.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context = null;
    private LayoutInflater inflater = null;
    /**
     * Static, so every adapter instance shares one playing path. An empty string means no voice
     * file is playing. It is compared with the local path built by IMUIHelper.getVoiceFilePath,
     * not with the voice URL.
     */
    private static String playingPath = "";
    private ArrayList<MessagesInfo> picMessages = new ArrayList<>();
    /**
     * The queue handed to playAudioMessage. It is cleared before every new play and on stop, so it
     * never carries entries over from an earlier tap.
     */
    private ArrayList<MessagesInfo> mPlayAudioMessage = new ArrayList<>();

    private int mMessageMode = 0; //0：正常模式； 1：多选模式
    /**
     * Changed only while mMessageMode is 1. A message is added only when isMessageSelect says it
     * is absent, so taps alone do not create duplicates.
     */
    private ArrayList<MessagesInfo> mSelectMessages = new ArrayList<>();

    /**
     * Handles a tap on a voice row. In multi-select mode the tap toggles selection. Otherwise it
     * downloads, stops or starts playback, depending on the local file and playingPath.
     */
    class AudioClickListener implements View.OnClickListener {

        private MessagesInfo message = null;
        private boolean isOriginal = false;
        private AudioMessageHolder audioHolder = null;
        private boolean isUnread = false;
        private int position;

        /**
         * position is the row's adapter position. It is the starting point passed to
         * getUnreadAudioMessage.
         */
        public AudioClickListener(MessagesInfo text, AudioMessageHolder holder, boolean isOriginal, int position) {
            message = text;
            audioHolder = holder;
            this.isOriginal = isOriginal;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            try {
                // In multi-select mode a tap only toggles selection; no audio is touched.
                if (mMessageMode == 1) {
                    if (isMessageSelect(message)) {
                        mSelectMessages.remove(message);
                    } else {
                        mSelectMessages.add(message);
                    }
                    // The whole list is redrawn, not just this row.
                    notifyDataSetChanged();
                } else {
                    // A null content or voice_msg throws here. The catch below logs it and the tap
                    // does nothing else.
                    String filePath = IMUIHelper.getVoiceFilePath(context, message.getMsgContentInfo().voice_msg.voice_url);
                    File file = new File(filePath);
                    // No local file yet. The message and its row are set to status 103 and a
                    // download is requested. This tap does not play anything.
                    if (!file.exists()) {
                        message.setStatus(103);
                        MessageAdapter.this.updateItemState(message.getMsgId(), 103);
                        MessageInfoManager.getInstant().httpGetFile(message);
                    } else if (filePath.equals(playingPath)) {
                        // The path is cleared before the animation stops and the player is told to
                        // stop, so nothing reads the old path during teardown.
                        playingPath = "";
                        stopAudioAnimation(audioHolder, isOriginal);
                        mPlayAudioMessage.clear();
                        AudioPlayer.getInstant(context).stopPlayer(false);
                    } else {
                        // A different file was playing. Its row is found and redrawn before the
                        // new one starts.
                        if (!TextUtils.isEmpty(playingPath)) {
                            // The index is fetched while playingPath still holds the old path, and
                            // only then is the path cleared.
                            int index = getPlayingPosition();
                            playingPath = "";
                            notifyItemChanged(index);
                        }

                        // Status 101 or a mine-side holder (isOriginal) keeps the tap to this one
                        // message. Otherwise the unread queue from this position is used.
                        if (message.getStatus() != 101 && !isOriginal) {
                            isUnread = true;
                        }
                        // The queue is emptied before it is refilled, so only this tap's messages
                        // are played.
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
                // Every failure in this handler is only logged, so a partly applied step (such as
                // a status set to 103) is left as it is.
                Log.e("MessageAdapter#BtnListener#" + e.getMessage());
            }
        }
    }

    /**
     * Despite the name, this opens the picture viewer. It lists all of picMessages and starts at
     * the tapped image.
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
                // Does nothing in multi-select mode or when no activity is attached.
                if (mMessageMode != 1 && null != MessageAdapter.this.context) {
                    ArrayList<String> photoList = new ArrayList<>();
                    // The URL list follows the order of picMessages. The index from
                    // getPicMessageIndex must therefore refer to that same list, or the viewer
                    // opens on the wrong picture.
                    for (MessagesInfo messageInfo : picMessages) {
                        photoList.add(messageInfo.getMsgContentInfo().image_msg.image_url);
                    }
                    Intent intent = new Intent(MessageAdapter.this.context, PicListShowActivity.class);
                    // The extra key "pic_md5" carries image_url values. The viewer reads that key,
                    // so it must not be renamed here alone.
                    intent.putStringArrayListExtra("pic_md5", photoList);
                    intent.putExtra("position", getPicMessageIndex(message));
                    MessageAdapter.this.context.startActivity(intent);
                    // 0 as the exit animation means the outgoing screen gets no animation.
                    MessageAdapter.this.context.overridePendingTransition(R.anim.zoom_enter, 0);
                }
            } catch (Exception e) {
                Log.e("MessageAdapter#BtnListener#" + e.getMessage());
            }
        }
    }

    /**
     * The base holders only declare fields and can be static. The mine/other subclasses need the
     * adapter's inflater and fill methods, so they are inner classes.
     */
    static class TextMessageHolder extends MessageHolderBase {
        EmojiconTextView message_content;

        public TextMessageHolder(View view) {
            super(view);
        }
    }

    /**
     * Inner class: building it uses the adapter's inflater, which must be set before any holder is
     * created, or the constructor fails on a null inflater.
     */
    public class MyTextMessageHolder extends TextMessageHolder {

        public MyTextMessageHolder(View view) {
            super(view);
            // With a null root, inflate drops the layout_width and layout_height of the layout's
            // root. The explicit params on the next line supply full width and wrapped height
            // instead.
            View content = inflater.inflate(R.layout.tt_mine_text_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            // The content is added to mMessageLayout before the fill call, so the row already
            // contains it when convertView is passed on.
            fillTextMessageHolder(this, convertView);
            // Runs after fillTextMessageHolder, so it gets message_content as that call leaves it.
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

    static class FileInfoHolder extends MessageHolderBase {
        public TextView mFileSize;

        public TextView mFileName;

        public ImageView mFileIcon;

        public TextView mFileType;

        public LinearLayout message_layout;

        public FileInfoHolder(View view) {
            super(view);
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

    static class ImageMessageHolder extends MessageHolderBase {

        ImageView message_image;

        View message_layout;

        MGProgressbar image_progress;

        public ImageMessageHolder(View view) {
            super(view);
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

    public static class InviteGroupMessageHolder extends MessageHolderBase {
        public ImageView mGroupIcon;

        public TextView mInviteTitle;

        public TextView mInviteContent;

        public RelativeLayout message_layout;

        public InviteGroupMessageHolder(View view) {
            super(view);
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

    public static class AudioMessageHolder extends MessageHolderBase {
        public View audio_unread_notify;
        public View message_layout;
        public TextView audio_duration;
        public View audio_antt_view;

        public AudioMessageHolder(View view) {
            super(view);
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

    private static class AliRedPacketHolder extends MessageHolderBase {
        public View message_layout;
        public TextView red_packet_title;
        public TextView red_packet_notice;

        public AliRedPacketHolder(View view) {
            super(view);
        }
    }

    private class MyAliRedPacketHolder extends AliRedPacketHolder {
        public MyAliRedPacketHolder(View convertView) {
            super(convertView);
            View contentView = inflater.inflate(R.layout.tt_mine_ali_red_packet_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(contentView, params);
            // Here convertView is the constructor parameter, which shadows any field of the same
            // name. The holders whose parameter is named view pass the field instead.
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

    public static class BurnAfterReadTextHolder extends MessageHolderBase {
        public TextView message_layout;

        public BurnAfterReadTextHolder(View view) {
            super(view);
        }
    }

    public class MineBurnAfterReadTextHolder extends BurnAfterReadTextHolder {
        public MineBurnAfterReadTextHolder(View convertView) {
            super(convertView);
            View content = inflater.inflate(R.layout.tt_mine_burn_text_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            // As in MyAliRedPacketHolder, convertView here is the constructor parameter.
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

    public static class BurnAfterReadHolder extends MessageHolderBase {
        public ImageView message_layout;

        public BurnAfterReadHolder(View view) {
            super(view);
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

    public static class ShareMessageHolder extends MessageHolderBase {
        public ImageView mAppIcon;

        public TextView mAppName;

        public TextView mShareTitle;

        public TextView mShareContent;

        public ImageView mShareIcon;

        public LinearLayout mMsgLayout;


        public ShareMessageHolder(View view) {
            super(view);
        }
    }

    public class MineShareMessageHolder extends ShareMessageHolder {
        public MineShareMessageHolder(View convertView) {
            // The parameter named convertView is the one passed to fillShareMessageHolder below.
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

    static class ShareImageMessageHolder extends MessageHolderBase {

        ImageView message_image;

        View  message_layout;

        MGProgressbar image_progress;

        ImageView mAppIcon;

        TextView mAppName;

        public ShareImageMessageHolder(View view) {
            super(view);
        }
    }

    public class MineShareImageMessageHolder extends ShareImageMessageHolder {

        public MineShareImageMessageHolder(View convertView) {
            // The parameter named convertView is the one passed to fillShareImageMessageHolder
            // below.
            super(convertView);
            View content = inflater.inflate(R.layout.tt_mine_share_image_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillShareImageMessageHolder(this,convertView);
        }
    }

    public class OtherShareImageMessageHolder extends ShareImageMessageHolder {

        public OtherShareImageMessageHolder(View convertView) {
            super(convertView);
            View content = inflater.inflate(R.layout.tt_other_share_image_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillShareImageMessageHolder(this,convertView);
        }
    }

    public static class EnvelopeHolder extends MessageHolderBase {
        public ImageView envelope_icon;

        public TextView envelope_title;

        public TextView envelope_notice;

        public TextView envelope_status;

        public LinearLayout envelope_content;

        public EnvelopeHolder(View view) {
            super(view);
        }
    }

    public class MineEnvelopeHolder extends EnvelopeHolder {
        public MineEnvelopeHolder(View convertView) {
            super(convertView);
            View content = inflater.inflate(R.layout.tt_mine_envelope_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(content, params);
            fillEnvelopeMessageHolder(this,convertView);
        }
    }

    static class VideoCallMessageHolder extends MessageHolderBase {
        EmojiconTextView message_content;
        LinearLayout message_layout;
        ImageView videoType;

        public VideoCallMessageHolder(View view) {
            super(view);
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

    public class ForwardMessageHolder extends MessageHolderBase {
        public LinearLayout mContentLayout;

        public TextView mForwardMessageTitle;

        public TextView mForwardMessageContent;

        public ForwardMessageHolder(View view) {
            super(view);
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
