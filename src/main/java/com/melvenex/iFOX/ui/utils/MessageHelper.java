/*
 * Builds outgoing chat messages of several kinds (plain text, share cards, group @ mentions,
 * personal visiting cards) and tests whether a sent message may be rewarded. Each builder first
 * runs setMsgBaseInfo to stamp sender, target, time, a random client id and the sending status. It
 * then wraps its own MsgContentInfo in a MsgInfo whose from, to, time, group flag and client uuid
 * are copied from that stamped MessagesInfo. setMsgBaseInfo must therefore run before the MsgInfo
 * is built, or the copied fields would be missing. The sequence number starts at 0, and preSeqNo
 * is derived again once the session id is final.
 */
package com.melvenex.iFOX.ui.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.entity.ShareMessageInfo;
import com.melvenex.iFOX.protobuf.AppInfoInOpenPlatform;
import com.melvenex.iFOX.protobuf.AtInfo;
import com.melvenex.iFOX.protobuf.GroupAtInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.ShareUserCustomInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.protobuf.VisitingCard;
import com.melvenex.iFOX.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageHelper {

    /**
     * Fills the shared sending fields of info in place and returns that same object, or returns
     * null when info is null or toId is 0. msgType goes into the group flag. Creation time is in
     * whole seconds, so 1234567 ms becomes 1234 after the integer division.
     */
    public static MessagesInfo setMsgBaseInfo(int toId, MessagesInfo info, int msgType) {

        if (info == null || toId==0) {
            return null;
        }
        info.setFromId(UserCache.getInstance().getLoginUserId());
        info.setSessionId(toId);
        info.isSend = 1;
        info.setCreateTime((int) (System.currentTimeMillis() / 1000));
        info.setToId(toId);
        info.setIsGroup(msgType);
        // The message id is a client-side random number, later copied into MsgInfo as
        // client_msg_uuid.
        info.setMsgId(CommonUtil.getRandnum());
        // 发送中
        info.setStatus(102);
        // preSeqNo is computed after the other fields are set so CommonUtil.getPreSeqNo sees them;
        // a seqNo of 0 makes isMessageCanReward return false.
        info.preSeqNo = CommonUtil.getPreSeqNo(info);
        info.setSeqNo(0L);

        return info;
    }

    public static MessagesInfo obtainTextMessage(int toId, String message, int type) {
        // Show type 1 is the same value obtainUserVisitingCardMessage sets and isMessageCanReward
        // requires.
        return obtainTextMessage(toId, message, type, 1);
    }

    public static MessagesInfo obtainTextMessage(int toId, String message, int type, int showType) {

        // A null or empty message or a toId of 0 returns null before any object is made.
        if (TextUtils.isEmpty(message) || toId==0) {
            return null;
        }
        MessagesInfo info = new MessagesInfo();
        setMsgBaseInfo(toId, info, type);
        MsgContentInfo contentInfo = new MsgContentInfo.Builder().msg_content_type(1).string_content(message)
                .build();
        //文本消息
        info.setSeqNo(0L);
        // Session id and preSeqNo are set again after setMsgBaseInfo, so preSeqNo is derived from
        // the final fields.
        info.setSessionId(toId);
        info.preSeqNo = CommonUtil.getPreSeqNo(info);
        // msg_id is left 0, and client_msg_uuid carries the random id from setMsgBaseInfo;
        // showType passes straight through as msg_show_type.
        info.setMsgInfo(new MsgInfo.Builder()
                .from_id(UserCache.getInstance().getLoginUserId())
                .msg_content(contentInfo)
                .msg_id(0L)
                .msg_time(info.getCreateTime())
                .is_group_msg(info.getIsGroup())
                .to_id(info.getToId())
                .client_msg_uuid(info.getMsgId())
                .msg_show_type(showType)
                .build());


        return info;
    }

    /**
     * 分享消息
     * @param share_info 分享信息实体
     * @param recentContact 最近联系人
     * @param app_id 开放平台应用的app_id
     */
    public static MessagesInfo obtainShareMessage(ShareMessageInfo share_info, RecentContact recentContact, String app_id) {

        if (share_info==null || recentContact==null) {
            return null;
        }
        // Session, target and group flag come from the recent contact's id and type.
        MessagesInfo info = setMsgBaseInfo(recentContact.getContactId(), new MessagesInfo(), recentContact.getRecentContactType());

        //开放平台应用的app_id
        AppInfoInOpenPlatform appInfoInOpenPlatform=new AppInfoInOpenPlatform.Builder()
                .app_id(app_id).build();
        // Each share field is copied one for one, and the app id is nested inside as
        // share_app_info.
        ShareUserCustomInfo shareUserCustomInfo=new ShareUserCustomInfo.Builder()
                .share_type(share_info.getShare_type())
                .share_title(share_info.getShare_title())
                .share_image(share_info.getShare_image())
                .share_content(share_info.getShare_content())
                .share_http_url(share_info.getShare_http_url())
                .share_app_ios_scheme_url(share_info.getShare_app_ios_scheme_url())
                .share_app_and_scheme_url(share_info.getShare_app_and_scheme_url())
                .share_deadline_time(share_info.getShare_deadline_time())
                .share_app_info(appInfoInOpenPlatform)
                .build();

        //分享类型
        MsgContentInfo contentInfo = new MsgContentInfo.Builder()
                .msg_content_type(10)//分享类型
                .share_user_custom_info(shareUserCustomInfo)
                .build();
        //分享的消息
        info.setSeqNo(0L);
        info.setSessionId(recentContact.getContactId());
        info.preSeqNo = CommonUtil.getPreSeqNo(info);
        info.setMsgInfo(new MsgInfo.Builder()
                .from_id(UserCache.getInstance().getLoginUserId())
                .msg_content(contentInfo)
                .msg_id(0L)
                .msg_time(info.getCreateTime())
                .is_group_msg(info.getIsGroup())
                .to_id(info.getToId())
                .client_msg_uuid(info.getMsgId())
                .build());
        return info;
    }

    public static MessagesInfo obtainAtTextMessage(int toId, String message, int type, List<UserInfo> atUserList) {

        // Unlike the other builders, an empty mention list also yields null.
        if (TextUtils.isEmpty(message) || toId==0 || atUserList.isEmpty()) {
            return null;
        }
        MessagesInfo info = new MessagesInfo();
        setMsgBaseInfo(toId, info, type);

        List<AtInfo> atInfoList = new ArrayList<>();
        // Each user becomes one AtInfo, and duplicates are not merged: uid 0 becomes type 1 with
        // no uid (all members, per the comment), any other uid becomes type 0 with that uid. For
        // example, uids 0 and 42 give [type 1, type 0 uid 42].
        for (UserInfo user:atUserList) {
            if (user.uid.intValue() == 0) {
                // @全体成员
                atInfoList.add(new AtInfo.Builder().type(1).build());
            } else {
                atInfoList.add(new AtInfo.Builder().type(0).uid(user.uid).build());
            }
        }
        // The text and the mention list travel together in one GroupAtInfo, wrapped as content
        // type 7.
        GroupAtInfo atInfo = new GroupAtInfo.Builder().at_users(atInfoList).string_content(message).build();
        MsgContentInfo contentInfo = new MsgContentInfo.Builder().msg_content_type(7).group_at_info(atInfo)
                .build();

        //文本消息
        info.setSeqNo(0L);
        info.setSessionId(toId);
        info.preSeqNo = CommonUtil.getPreSeqNo(info);
        info.setMsgInfo(new MsgInfo.Builder()
                .from_id(UserCache.getInstance().getLoginUserId())
                .msg_content(contentInfo)
                .msg_id(0L)
                .msg_time(info.getCreateTime())
                .is_group_msg(info.getIsGroup())
                .to_id(info.getToId())
                .client_msg_uuid(info.getMsgId())
                .build());

        return info;
    }

    public static MessagesInfo obtainUserVisitingCardMessage(UserInfo user, int toId, int type) {

        if (user == null) {
            return null;
        }
        MessagesInfo info = setMsgBaseInfo(toId, new MessagesInfo(), type);

        // The card carries the user's icon, nickname and uid plus a fixed display text meaning
        // "personal card".
        VisitingCard card = new VisitingCard.Builder()
                .icon(user.icon)
                .name(user.nickname)
                .uid(user.uid)
                .show_content("个人名片")
                .build();
        MsgContentInfo content = new MsgContentInfo.Builder()
                .msg_content_type(15)
                        .visiting_card(card)
                        .build();
        info.setSeqNo(0L);
        info.setSessionId(toId);
        info.preSeqNo = CommonUtil.getPreSeqNo(info);
        info.setMsgInfo(new MsgInfo.Builder()
                .from_id(UserCache.getInstance().getLoginUserId())
                .msg_content(content)
                .msg_id(0L)
                .msg_time(info.getCreateTime())
                .is_group_msg(info.getIsGroup())
                .to_id(info.getToId())
                .client_msg_uuid(info.getMsgId())
                .msg_show_type(1)
                .build());
        return info;
    }

    public static void onReceiveMsgACK2(Intent intent) {
    }

    /**
     * All three conditions must hold: a nonzero seqNo, MsgInfo show type 1, and an accepted
     * content type. Because && is checked left to right, a message with seqNo 0 never reaches
     * getMsgInfo.
     */
    public static boolean isMessageCanReward(MessagesInfo message) {
        return message.getSeqNo() != 0 && CommonUtil.equal(message.getMsgInfo().msg_show_type, 1) && isMessageContentCanReward(message.getMsgContentInfo());
    }

    public static boolean isMessageContentCanReward(MsgContentInfo messageContent) {
        // Only content types 1, 2 and 19 pass.
        return CommonUtil.equal(messageContent.msg_content_type, 1) || CommonUtil.equal(messageContent.msg_content_type, 2) || CommonUtil.equal(messageContent.msg_content_type, 19);
    }
}
