package com.melvenex.iFOX.ui.main.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.LocalCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.AppInfoInOpenPlatform;
import com.melvenex.iFOX.protobuf.NewFriendsApplyNotice;
import com.melvenex.iFOX.protobuf.ReplaceMsgInfo;
import com.melvenex.iFOX.protobuf.ShareUserCustomInfo;
import com.melvenex.iFOX.protobuf.TransferAccountsDetailInfo;
import com.melvenex.iFOX.protobuf.VideoCallMsgInfo;
import com.melvenex.iFOX.protobuf.VisitingCard;
import com.melvenex.iFOX.ui.main.PicListShowActivity;
import com.melvenex.iFOX.ui.main.TransferDetailActivity;
import com.melvenex.iFOX.ui.main.VideoCallActivity;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.MessageHolderBase;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.ServerMessageHolder;
import com.melvenex.iFOX.ui.main.view.MGProgressbar;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.ui.utils.MessageClickableSpan;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;
import java.util.ArrayList;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @Description: 消息adapter
 *
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * This is used for Glide, resource lookups and starting activities, so it must be set before
     * any row is bound.
     */
    private BaseActivity context = null;

    /**
     * Only mode 0 enables long-press forwarding and the resend button; other modes ignore both.
     */
    private int mMessageMode = 0;

    /**
     * This is called without a null check, so it must be set before a row is long-pressed in mode
     * 0.
     */
    private RecyclerViewLongClickListener<MessagesInfo> mMessagesInfoRecyclerViewLongClickListener;

    /**
     * Text bubble holder shared by at-messages and replace-notice messages.
     */
    static class TextMessageHolder extends MessageHolderBase {

        EmojiconTextView message_content;

        public TextMessageHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Call-record holder; message_layout is the tap target that opens the call screen.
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
     * Contact-card holder with the card icon, name and type text.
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
     * Transfer holder; mTransferContent is both the state-coloured bubble and the tap target.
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
     * Shared-image holder; the app icon and name show the source app when provided.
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
     * This binds an at-message. It returns early when the holder or message is null.
     */
    private void handleAtMessage(final TextMessageHolder textMessageHolder,final MessagesInfo messagesInfo,final int position){
        if (textMessageHolder == null || messagesInfo == null) {
            return;
        }
        setMessageAvator(messagesInfo,textMessageHolder,context);
        setName(textMessageHolder, messagesInfo);
        setSelectStatus(messagesInfo, textMessageHolder);
        // The at-message text is shown as sent; IMUIHelper then makes its links tappable.
        textMessageHolder.message_content.setText(messagesInfo.getMsgContentInfo().group_at_info.string_content);
        IMUIHelper.textHtmlClick(context,textMessageHolder.message_content);
        textMessageHolder.message_content.setHighlightColor(Color.TRANSPARENT);

        textMessageHolder.message_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long-press is forwarded only in mode 0. Returning false leaves the long click
                // unconsumed.
                if (mMessageMode == 0) {
                    mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
                }
                return false;
            }
        });
    }

    /**
     * This binds a system replace notice. It returns early when the holder or message is null.
     */
    private void handleReplaceMessage(final TextMessageHolder textMessageHolder,final MessagesInfo messagesInfo,final int position){
        if (textMessageHolder == null || messagesInfo == null) {
            return;
        }
        setMessageAvator(messagesInfo,textMessageHolder,context);
        setName(textMessageHolder, messagesInfo);
        setSelectStatus(messagesInfo, textMessageHolder);

        // The system notice is turned into ReplaceMsgInfo before it is rendered as link-bearing
        // text.
        ReplaceMsgInfo replaceMsgInfo = IMUIHelper.getShowReplaceInfo(messagesInfo.getMsgContentInfo().system_notify_info);

        textMessageHolder.message_content.setText(IMUIHelper.getReplaceMsgContent(replaceMsgInfo,context));
        // LinkMovementMethod lets the spans in the replace text handle taps.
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
     * This binds a contact card with the send-status indicators and a profile jump.
     */
    private void handleVisitingCardMessage(final VisitingCardHolder visitingCardHolder, final MessagesInfo messagesInfo, final boolean isSend,final int position) {
        if (visitingCardHolder == null || messagesInfo == null) {
            return;
        }

        setMessageAvator(messagesInfo,visitingCardHolder,context);
        setName(visitingCardHolder, messagesInfo);
        setSelectStatus(messagesInfo, visitingCardHolder);
        // Status 5 shows only the failed icon and makes it a retry button, status 102 shows only
        // the progress bar, and any other status hides both.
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
        // Without a card, the icon, name, type text and click listener stay as this holder last
        // had them.
        if (visitingCard != null){
            Glide.with(context)
                    .load(visitingCard.icon)
                    .into(visitingCardHolder.mUserIcon);

            visitingCardHolder.mUserName.setText(visitingCard.name);
            visitingCardHolder.mCardType.setText(visitingCard.show_content);
            visitingCardHolder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Only card type 0 opens the user profile; taps on other card types do nothing.
                   if (CommonUtil.equal(visitingCard.type,0)){
                       IMUIHelper.jumpToUserInfo(context,visitingCard.uid, 3);
                   }
                }
            });
        }
    }

    /**
     * This binds a transfer with the send status, state-dependent text and icon, and a
     * detail-screen jump.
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

        // Without embedded transfer detail, the amount, notice, background and click listener stay
        // as last bound.
        if (messagesInfo.getMsgContentInfo().user_wallet_transfer_accounts != null &&
                messagesInfo.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info != null){
            // A cached record for the same transfer_id takes precedence. The copy embedded in the
            // message is used only when nothing is cached.
            TransferAccountsDetailInfo transferAccountsDetailInfo = LocalCache.getInstance()
                    .getTransferAccountsDetailInfo(messagesInfo.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info.transfer_id);
            if (transferAccountsDetailInfo == null){
                transferAccountsDetailInfo = messagesInfo.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info;
            }
            transferHolder.mTransferAmount.setText(com.melvenex.swapshop.library.utils.TextUtils.getPrice(transferAccountsDetailInfo.transfer_amount));
            // State 1 uses the unopened bubble background; every other state, including unknown
            // ones, uses the opened background.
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
                // When the message's sender is the payer, a claimed transfer reads "已被领取";
                // otherwise it reads "已收钱". Either way, a non-empty transfer_desc is appended
                // after a dash.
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
                transferHolder.mTransferStatus.setImageResource(R.drawable.icon_message_transfer_back);
            }
            transferHolder.mTransferContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,TransferDetailActivity.class);
                    // The id is read from the message's embedded detail, not the cached record.
                    // Both carry the same transfer_id because the cache was looked up by it.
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
        if (videoCallMessageHolder == null || messagesInfo == null) {
            return;
        }

        setMessageAvator(messagesInfo,videoCallMessageHolder,context);
        setName(videoCallMessageHolder, messagesInfo);
        setSelectStatus(messagesInfo, videoCallMessageHolder);

        final VideoCallMsgInfo videoCallMsgInfo = messagesInfo.getMsgContentInfo().video_call_info;

        String showTextInfo = IMUIHelper.getShowTextInfo(videoCallMsgInfo.send_show_msg);
        // The call duration is appended only when need_show_time is 0 and call_time is present.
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

        videoCallMessageHolder.message_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This opens the call screen for this session with the message's call type.
                Intent intent = new Intent(context,VideoCallActivity.class);
                intent.putExtra("session_id",messagesInfo.getSessionId());
                intent.putExtra("call_type", messagesInfo.getMsgContentInfo().video_call_info.video_type);
                intent.putExtra("call_receive_type",1);
                context.startActivity(intent);
            }
        });

        // video_type 1 gets the voice icon and 2 gets the video icon, picked by side. Any other
        // value keeps the holder's previous icon.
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
        if (serverMessageHolder == null || notifyMessage == null) {
            return;
        }

        NewFriendsApplyNotice tmpNewFriendsApplyNotice = notifyMessage.getMsgContentInfo().new_friends_apply_notice;
        if (tmpNewFriendsApplyNotice == null){
            return;
        }

        // The stored apply record supplies the current type, state and end_time. The message's own
        // copy is the fallback when none is stored.
        NewFriendsApplyNotice newFriendsApplyNotice = UserDbManager.getInstant().getApplyInfo(tmpNewFriendsApplyNotice.apply_id,tmpNewFriendsApplyNotice.apply_type);
        if (newFriendsApplyNotice == null){
            newFriendsApplyNotice =tmpNewFriendsApplyNotice;
        }

        Drawable drawable = IMUIHelper.getDrawable(context, R.drawable.message_icon_group_apply);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first;
        // with empty bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        serverMessageHolder.server_msg.setCompoundDrawables(drawable, null, null, null);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // The nickname, uid and apply_id for the links always come from the message's copy, even
        // when a stored record was found.
        SpannableString serverPre = new SpannableString("\"" + tmpNewFriendsApplyNotice.nick_name + "\"");
        serverPre.setSpan(new MessageClickableSpan("aoelailiao://platformapi/userInfo?uid=" + tmpNewFriendsApplyNotice.uid,
                IMUIHelper.getColor(context, R.color.apply_message_color), context), 0, serverPre.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(serverPre);

        // Only apply_type 2 appends a status; any other type shows just the quoted nickname.
        if (CommonUtil.equal(newFriendsApplyNotice.apply_type,2)){//加群审核消息
            if (CommonUtil.equal(newFriendsApplyNotice.apply_state, 1)){//申请中
                // A pending request past its end_time reads as expired and gets no confirm link,
                // the same text as state 4.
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
        // ClickableSpans only receive taps with LinkMovementMethod set. The transparent highlight
        // hides the tap highlight colour.
        serverMessageHolder.server_msg.setMovementMethod(LinkMovementMethod.getInstance());
        serverMessageHolder.server_msg.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * This binds a shared image with send status, source app info and a full-screen viewer.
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
        // Both the shared image and the app icon are cropped with 5dp rounded corners.
        ImageLoadManager.getInstant().loadBitmap(context,shareUserCustomInfo.share_image,0,shareImageMessageHolder.message_image,new RoundedCornersTransformation(CommonUtil.dip2px(5,context),0));
        AppInfoInOpenPlatform appInfo = shareUserCustomInfo.share_app_info;
        // Without app info, the icon and name stay as this holder last showed them.
        if (appInfo != null){
            ImageLoadManager.getInstant().loadBitmap(context,appInfo.app_icon,0,shareImageMessageHolder.mAppIcon,new RoundedCornersTransformation(CommonUtil.dip2px(5,context),0));
            shareImageMessageHolder.mAppName.setText(appInfo.app_name);
        }
        // The shared image comes from a remote URL, so the upload progress bar is always hidden
        // here.
        shareImageMessageHolder.image_progress.setVisibility(View.GONE);

        shareImageMessageHolder.message_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The viewer gets a one-item list and position 0. The "pic_md5" extra carries the
                // image URL unchanged.
                ArrayList<String> imageUrls = new ArrayList<String>();

                imageUrls.add(messagesInfo.getMsgContentInfo().share_user_custom_info.share_image);

                Intent i = new Intent(context, PicListShowActivity.class);

                i.putStringArrayListExtra("pic_md5", imageUrls);
                i.putExtra("position", 0);
                context.startActivity(i);
                // overridePendingTransition must follow startActivity to apply the zoom animation
                // to this launch.
                context.overridePendingTransition(R.anim.zoom_enter, 0);
            }
        });
    }
}
