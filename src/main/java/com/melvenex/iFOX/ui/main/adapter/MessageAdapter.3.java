package com.melvenex.iFOX.ui.main.adapter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.TimeTileMessage;
import com.melvenex.iFOX.protobuf.ReplaceMsgInfo;
import com.melvenex.iFOX.protobuf.UserOperateEventDescInfo;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.ServerMessageHolder;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.ServerReplaceMessageHolder;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.TimeTitleMessageHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.log.Log;
import java.util.ArrayList;

/**
 * Binds a mixed list: a type 0 entry is a TimeTileMessage and every other type is a MessagesInfo.
 * Each type code must map to the same holder class here and wherever holders are created, because
 * binding casts without checking.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context = null;
    /**
     * Holds Object so that time titles and messages can share one ordered list. Positions index
     * straight into it.
     */
    private ArrayList<Object> messageList = new ArrayList<>();

    /**
     * Each side-specific holder inflates its own bubble layout into the base holder's
     * mMessageLayout. Inflating with a null parent drops the layout params from the XML root, so
     * full width and wrap height are set explicitly when the bubble is added.
     */
    public class OtherPositionHolder extends PositionHolder {

        public OtherPositionHolder(View itemView) {
            super(itemView);
            View other_position_item_view = inflater.inflate(R.layout.other_position_message_item, null);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(other_position_item_view, mParams);
            // Runs after addView, so the bubble is already attached when the holder's fields are
            // filled.
            fillPositionMessageHolder(this, convertView);
        }
    }

    public class MyPositionHolder extends PositionHolder {

        public MyPositionHolder(View itemView) {
            super(itemView);
            View my_position_item_view = inflater.inflate(R.layout.mine_position_message_item, null);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(my_position_item_view, mParams);
            fillPositionMessageHolder(this, convertView);
        }
    }

    public class OtherVisitingCardHolder extends VisitingCardHolder {

        public OtherVisitingCardHolder(View itemView) {
            super(itemView);
            View other_visiting_card_item_view = inflater.inflate(R.layout.tt_other_visiting_card_message_item, null);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(other_visiting_card_item_view, mParams);
            fillVisitingCardMessageHolder(this, itemView);
        }
    }

    public class MineVisitingCardHolder extends VisitingCardHolder {

        public MineVisitingCardHolder(View itemView) {
            super(itemView);
            View my_visiting_card_item_view = inflater.inflate(R.layout.tt_mine_visiting_card_message_item, null);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(my_visiting_card_item_view, mParams);

            fillVisitingCardMessageHolder(this, itemView);
        }
    }

    public class OtherTransferHolder extends TransferHolder {

        public OtherTransferHolder(View itemView) {
            super(itemView);
            View other_item_view = inflater.inflate(R.layout.tt_other_transfer_message_item, null);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(other_item_view, mParams);
            fillTransferMessageHolder(this, itemView);
        }
    }

    public class MyTransferHolder extends TransferHolder {

        public MyTransferHolder(View itemView) {
            super(itemView);
            View my_item_view = inflater.inflate(R.layout.tt_mine_transfer_message_item, null);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(my_item_view, mParams);
            fillTransferMessageHolder(this, itemView);
        }
    }

    public class OtherEnvelopeHolder extends EnvelopeHolder {

        public OtherEnvelopeHolder(View itemView) {
            super(itemView);
            View other_item_view = inflater.inflate(R.layout.tt_other_envelope_message_item, null);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(other_item_view, mParams);
            fillEnvelopeMessageHolder(this, itemView);
        }
    }

    public class MineEnvelopeHolder extends EnvelopeHolder {

        public MineEnvelopeHolder(View itemView) {
            super(itemView);
            View my_item_view = inflater.inflate(R.layout.tt_mine_envelope_message_item, null);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(my_item_view, mParams);
            fillEnvelopeMessageHolder(this, itemView);
        }
    }

    public class OtherShareImageMessageHolder extends ShareImageMessageHolder {
        public OtherShareImageMessageHolder(View itemView) {
            super(itemView);
            View other_image_item = inflater.inflate(R.layout.tt_other_share_image_message_item, null);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(other_image_item, mParams);
            fillShareImageMessageHolder(this, itemView);
        }
    }

    /**
     * The holder and the list entry are cast according to getItemViewType(position). Any failure
     * here, such as a cast that does not match or a null field in the content, is caught and only
     * logged, and the row keeps whatever the recycled holder last showed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Most kinds have a "mine" and an "other" code, e.g. text is 1 for mine and 11 for
            // other, and image is 2 and 12.
            int type = getItemViewType(position);
            if (type == 0) {
                final TimeTitleMessageHolder viewHolder = (TimeTitleMessageHolder) holder;
                final TimeTileMessage message = (TimeTileMessage) messageList.get(position);
                // Shows the message time as a description of the difference from now, not as an
                // absolute stamp.
                viewHolder.time_title.setText(DateUtil.getTimeDiffDesc(message.getTime()));
            } else if (type == 21) {
                ServerMessageHolder viewHolder = (ServerMessageHolder) holder;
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
                // This field may be absent. When it is null, the text is not set at all.
                UserOperateEventDescInfo desc = applyInfo.getMsgContentInfo().user_operate_event_desc_info;
                if (null != desc) {
                    String reason = "";
                    // Only operate_type 1 adds the request wording. Any other operate type sets an
                    // empty string.
                    if (CommonUtil.equal(desc.operate_type, Integer.valueOf(1))) {
                        reason = reason + "请求添加";
                    }
                    viewHolder.server_msg.setText(reason);
                }
            } else if (type == 16 || type == 18) {
                // Codes 16 and 18 share the text-style burn-after-read handler, as do 6 and 8 on
                // the mine side.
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
                // The text shown is derived from system_notify_info and may contain clickable
                // spans.
                ReplaceMsgInfo replace_info = IMUIHelper.getShowReplaceInfo(replaceMsgInfo.getMsgContentInfo().system_notify_info);
                viewholder.server_msg.setText(IMUIHelper.getReplaceMsgContent(replace_info, context));
                // LinkMovementMethod makes the spans respond to taps. A highlight colour of 0 is
                // fully transparent, so no tinted box flashes on a tap.
                viewholder.server_msg.setMovementMethod(LinkMovementMethod.getInstance());
                viewholder.server_msg.setHighlightColor(0);
                // Clears any icon left by an earlier binding of this recycled holder. A row
                // without an icon, or one still loading its icon, then shows none.
                viewholder.server_msg.setCompoundDrawables(null, null, null, null);
                // An icon is loaded only when a direction other than 0 is given and the URL is
                // non-empty.
                if (!(CommonUtil.equal(replaceMsgInfo.getMsgContentInfo().system_notify_info.drawable_direction, 0))
                        && !(TextUtils.isEmpty(replaceMsgInfo.getMsgContentInfo().system_notify_info.drawable_url))) {
                    // The load is asynchronous. The icon is attached in the callback, after this
                    // method has returned.
                    Glide.with(context)
                            .asBitmap()
                            .load(replaceMsgInfo.getMsgContentInfo().system_notify_info.drawable_url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Sets the gap of 5 dp, converted to pixels, between the text
                                    // and the icon.
                                    viewholder.server_msg.setCompoundDrawablePadding(CommonUtil.dip2px(5.0F, context));
                                    Drawable drawable = new BitmapDrawable(context.getResources(), resource);
                                    // setCompoundDrawables uses the drawable's own bounds. Without
                                    // setBounds the icon would have zero size and not appear.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    // Direction codes map onto setCompoundDrawables(left, top,
                                    // right, bottom): 1 is top, 2 is left, 3 is bottom and 4 is
                                    // right. For example, direction 2 puts the icon before the
                                    // text. Any other value leaves the text without an icon.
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
                // Codes 27 and 28 keep avatar, name and selection state, but show a fixed notice
                // instead of the message content.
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
                // revoke_info is read without a null check. If it is absent, the exception falls
                // through to the catch below.
                String revokeString = ((MessagesInfo) messageList.get(position)).getMsgContentInfo().revoke_info.string_content;
                viewHolder.server_msg.setText(revokeString);
            } else if (type == 33) {
                handleVideoCallMessage((MyVideoCallHolder) holder, (MessagesInfo) messageList.get(position), true, position);
            } else if (type == 32) {
                handleVideoCallMessage((OtherVideoCallHolder) holder, (MessagesInfo) messageList.get(position), false,position);
            } else if (type == 35) {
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

}
