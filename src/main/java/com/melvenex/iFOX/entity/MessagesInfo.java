/*
 * Wraps one chat message: ids, sequence numbers, status and creation time beside a protobuf
 * MsgInfo that carries the content. getDisplayType folds the show type and the raw content type
 * into one display code, adding 100 or 200 for show types 2 and 3. setMsgInfo also caches the text
 * of text and at messages in stringContent, which isPattern matches against. Instances travel as a
 * Parcelable, with the fields written and read in one fixed order and MsgInfo passed as a
 * Serializable.
 */
package com.melvenex.iFOX.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.util.CommonUtil;

import java.util.regex.Pattern;

public class MessagesInfo implements Parcelable {
	/**
	 * COMMON MESSAGE TYPE(PEERS, GROUPS and so on)
	 */
	public static final int MESSAGE_TYPE_USER = 0;
	public static final int MESSAGE_TYPE_GROUP = 1;
	/**
	 * display message type
	 */
	public static final int DISPLAYTYPE_ERROR = 0;

	/**
	 * Each server type is a base display type plus 100, e.g. 102 is DISPLAYTYPE_PIC (2) plus 100,
	 * as getDisplayType returns for show type 2.
	 */
	public static final int DISPLAYTYPE_SERVER_TEXT = 101;
	public static final int DISPLAYTYPE_SERVER_PIC = 102;
	public static final int DISPLAYTYPE_SERVER_VOICE = 103;
	public static final int DISPLAYTYPE_SERVER_ALI_RED_PACKET = 104;
	public static final int DISPLAYTYPE_SERVER_ACTION = 105;
	public static final int DISPLAYTYPE_SERVER_REPLACE = 106;

	/**
	 * Burn-after-read types are a base type plus 200, e.g. 203 is DISPLAYTYPE_VOICE (3) plus 200,
	 * as getDisplayType returns for show type 3.
	 */
	public static final int DISPLAYTYPE_BURN_AFTER_READ_TEXT = 201;
	public static final int DISPLAYTYPE_BURN_AFTER_READ_PIC = 202;
	public static final int DISPLAYTYPE_BURN_AFTER_READ_VOICE = 203;

	/**
	 * Base types equal the raw msg_content_type, so isImage can compare the raw value with
	 * DISPLAYTYPE_PIC directly.
	 */
	public static final int DISPLAYTYPE_TEXT = 1;
	public static final int DISPLAYTYPE_PIC = 2;
	public static final int DISPLAYTYPE_VOICE = 3;
	public static final int DISPLAYTYPE_ALI_RED_PACKET = 4;
	public static final int DISPLAYTYPE_ACTION = 5;
	public static final int DISPLAYTYPE_REPLACE = 6;
	public static final int DISPLAYTYPE_AT = 7;
	public static final int DISPLAYTYPE_REVOKE = 8;
	public static final int DISPLAYTYPE_VIDEO_CALL = 9;
	public static final int DISPLAYTYPE_SHARE = 10;
	public static final int DISPLAYTYPE_POSITION = 11;
	public static final int DISPLAYTYPE_APPLY = 12;
	public static final int DISPLAYTYPE_TRANSFER = 13;
	public static final int DISPLAYTYPE_ENVELOPE = 14;
	public static final int DISPLAYTYPE_VISITING_CARD = 15;
	public static final int DISPLAYTYPE_POKE = 16;
	public static final int DISPLAYTYPE_INVITE = 17;
	public static final int DISPLAYTYPE_FORWARD = 18;
	public static final int DISPLAYTYPE_FILE = 19;
	/**
	 * Caution: the status flow from the beginning to the end one by one.
	 *
	 */
	public static final int STATUS_ERROR = 0;
	public static final int STATUS_SERVER_RECIEVE_COMPLETE = 1;
	public static final int STATUS_SERVER_SEND_COMPLETE = 2;
	public static final int STATUS_RECIVER_READ_COMPLETE = 3;
	public static final int STATUS_DELETE = 4;
	public static final int STATUS_UPLOAD_FALSE = 5;	//上傳失敗
	public static final int STATUS_UPLOAD_CANCLE = 6;	//取消上傳
	public static final int STATUS_DOWNLOAD_FALSE = 7;	//下載失敗
	public static final int STATUS_DOWNLOAD_CANCLE = 8;	//取消下載

	public static final int STATUS_UNREAD = 100; // used by voice
	public static final int STATUS_READ = 101; // used by voice
	public static final int STATUS_UPLOADING = 102; // used by voice and pic
	public static final int STATUS_DOWNLOADING = 103; // used by voice and pic
	/**
	 * Android rebuilds instances through CREATOR; createFromParcel goes through the private
	 * constructor and readFromParcel.
	 */
	public static final Creator<MessagesInfo> CREATOR = new Creator<MessagesInfo>() {
		@Override
		public MessagesInfo createFromParcel(Parcel s) {
			return new MessagesInfo(s);
		}

		@Override
		public MessagesInfo[] newArray(int size) {
			return new MessagesInfo[size];
		}
	};

	/**
	 * Public fields without accessors; preSeqNo is parceled and copied, while isresend and randnum
	 * are neither.
	 */
	public boolean isresend = false;
	public long preSeqNo;
	public int randnum = 0;

	/**
	 * （单聊、群聊不能确定用哪个，第三个KEY，）
	 */
	private int sessionId;
	private int isGroup = 0;
	private int fromId;
	private int toId;
	private long seqNo;
	private MsgInfo msgInfo;
	/**
	 * Read and written directly; it is parceled and copied as an int.
	 */
	public int isSend = 0;
	/**
	 * message status, values to see STATUS_X.
	 */
	private int status;
	private int createTime;
	private String msgId;
	/**
	 * Starts empty, and only setMsgInfo changes it.
	 */
	private String stringContent = "";

	public MessagesInfo() {
	}

	private MessagesInfo(Parcel s) {
		readFromParcel(s);
	}
	/**
	 * Copies ids, sequence numbers, status, time, msgId, isGroup, preSeqNo and isSend; msgInfo is
	 * shared by reference, not cloned, and stringContent, isresend and randnum keep their initial
	 * values because setMsgInfo is not called.
	 */
	public MessagesInfo(MessagesInfo info){
		this.fromId = info.getFromId();
		this.toId = info.getToId();
		this.sessionId = info.getSessionId();
		this.seqNo = info.getSeqNo();
		this.status = info.getStatus();
		this.createTime = info.getCreateTime();
		this.msgId = info.msgId;
		this.isGroup = info.getIsGroup();
		this.preSeqNo = info.preSeqNo;
		this.isSend = info.isSend;
		this.msgInfo = info.getMsgInfo();
	}

	public int getSessionId() {
		return sessionId;
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	public int getFromId() {
		return fromId;
	}

	public void setFromId(int fromId) {
		this.fromId = fromId;
	}

	public int getToId() {
		return toId;
	}

	public void setToId(int toId) {
		this.toId = toId;
	}

	public long getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(long seqNo) {
		this.seqNo = seqNo;
	}

	/**
	 * If CommonUtil.equal matches the show type to 2 the content type gets 100 added, to 3 it gets
	 * 200; a null show type, 1 or any other value gives the bare content type. E.g. content type 2
	 * gives 102 with show type 2 and 202 with show type 3. msgInfo and its msg_content must be
	 * set, or this throws a NullPointerException.
	 */
	public int getDisplayType() {
		int result = DISPLAYTYPE_ERROR;
		if (msgInfo.msg_show_type != null && !CommonUtil.equal(msgInfo.msg_show_type, 1)) {
			if (msgInfo.msg_show_type != null && CommonUtil.equal(msgInfo.msg_show_type, 2)) {
				result = msgInfo.msg_content.msg_content_type + 100;
			} else if (msgInfo.msg_show_type != null && CommonUtil.equal(msgInfo.msg_show_type, 3)) {
				result = msgInfo.msg_content.msg_content_type + 200;
			} else {
				result = msgInfo.msg_content.msg_content_type;
			}
		} else {
			result = msgInfo.msg_content.msg_content_type;
		}

		return result;
	}

	public MsgContentInfo getMsgContentInfo() {
		return msgInfo.msg_content;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCreateTime() {
		return createTime;
	}

	public void setCreateTime(int createTime) {
		this.createTime = createTime;
	}

	public int getIsGroup() {
		return isGroup;
	}

	public void setIsGroup(int isGroup) {
		this.isGroup = isGroup;
	}

	public MsgInfo getMsgInfo() {
		return msgInfo;
	}

	/**
	 * Caches the text for content type 1 and, from group_at_info, for type 7; for any other type
	 * stringContent keeps its old value, so giving a text message a picture msgInfo leaves the old
	 * text behind. msg_content must be non-null, and group_at_info too for type 7.
	 */
	public void setMsgInfo(MsgInfo msgInfo) {
		this.msgInfo = msgInfo;
		if (CommonUtil.equal(this.msgInfo.msg_content.msg_content_type, 1)) {
			stringContent = this.msgInfo.msg_content.string_content;
		} else if (CommonUtil.equal(this.msgInfo.msg_content.msg_content_type, 7)) {
			stringContent = this.msgInfo.msg_content.group_at_info.string_content;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads in exactly the order writeToParcel writes; a field added to one side and not at the
	 * same place in the other shifts every later value.
	 */
	private void readFromParcel(Parcel s) {
		fromId = s.readInt();
		toId = s.readInt();
		sessionId = s.readInt();
		seqNo = s.readLong();
		status = s.readInt();
		createTime = s.readInt();
		msgId = s.readString();
		preSeqNo = s.readLong();
		isGroup = s.readInt();
		isSend = s.readInt();
		msgInfo = (MsgInfo) s.readSerializable();
	}

	/**
	 * This order is the format readFromParcel depends on; msgInfo goes last as a Serializable, and
	 * the read side casts it back to MsgInfo. stringContent is not written, so a rebuilt copy
	 * starts with it empty.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(fromId);
		dest.writeInt(toId);
		dest.writeInt(sessionId);
		dest.writeLong(seqNo);
		dest.writeInt(status);
		dest.writeInt(createTime);
		dest.writeString(msgId);
		dest.writeLong(preSeqNo);
		dest.writeInt(isGroup);
		dest.writeInt(isSend);
		dest.writeSerializable(msgInfo);
	}

	/**
	 * True for raw content types 2 and 3, the picture and voice types; a null msgInfo or
	 * msg_content gives false instead of throwing.
	 */
	public boolean isFile() {
		return msgInfo != null && msgInfo.msg_content != null && (msgInfo.msg_content.msg_content_type == 2 || msgInfo.msg_content.msg_content_type == 3);
	}

	/**
	 * Tests the raw content type against the picture type.
	 */
	public boolean isImage() {
		// Reads the raw content type rather than getDisplayType, so a server or burn-after-read
		// picture (102 or 202 as display types) also counts.
		return msgInfo != null && msgInfo.msg_content != null && msgInfo.msg_content.msg_content_type == DISPLAYTYPE_PIC;
	}



	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	/**
	 * Pattern.matches needs the whole stringContent to match, so "abc" fails on "xabc"; a null or
	 * empty pattern returns false before any regex is compiled, and each call compiles the pattern
	 * anew.
	 */
	public boolean isPattern(String pattern) {
		if (TextUtils.isEmpty(pattern))
			return false;
		return Pattern.matches(pattern, stringContent);
	}

	public String getStringContent() {
		return stringContent;
	}
}
