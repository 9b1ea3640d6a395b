/*
 * Converts a received protobuf MsgInfo into a MessagesInfo entity, copying its fields and deriving
 * the message id and session id.
 */
package com.melvenex.iFOX.util;

import android.text.TextUtils;

import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;

public class ProtobufUtil {
	public static MessagesInfo getMessagesFromProtoBuf(MsgInfo logicMessage) {
		MessagesInfo messagesInfo = new MessagesInfo();
		messagesInfo.setCreateTime(logicMessage.msg_time);
		messagesInfo.setFromId(logicMessage.from_id);
		messagesInfo.setIsGroup(logicMessage.is_group_msg);
		messagesInfo.setMsgInfo(logicMessage);
		messagesInfo.setSeqNo(logicMessage.msg_id);
		messagesInfo.preSeqNo = logicMessage.msg_id;
		// Falls back to CommonUtil.getRandnum when the message carries no client UUID.
		if (!TextUtils.isEmpty(logicMessage.client_msg_uuid)) {
			messagesInfo.setMsgId(logicMessage.client_msg_uuid);
		} else {
			messagesInfo.setMsgId(CommonUtil.getRandnum());
		}
		// Show type 5 overwrites the group flag copied above with 5.
		if (logicMessage.msg_show_type.intValue() == 5) {
			messagesInfo.setIsGroup(5);
		}
		messagesInfo.setStatus(103);
		messagesInfo.setToId(logicMessage.to_id);
		// One-to-one messages use the other party as session: login user 7 sending to 9, or 9
		// sending to 7, both give session 9; group messages use to_id, and any other flag leaves
		// the session unset.
		if (CommonUtil.equal(logicMessage.is_group_msg, 0)) {
			if (logicMessage.from_id.intValue() == UserCache.getInstance()
					.getLoginUserId()) {
				messagesInfo.setSessionId(logicMessage.to_id);
			} else {
				messagesInfo.setSessionId(logicMessage.from_id);
			}
		} else if (CommonUtil.equal(logicMessage.is_group_msg, 1)) {
			messagesInfo.setSessionId(logicMessage.to_id);
		}
		return messagesInfo;
	}
}
