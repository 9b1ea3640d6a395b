/*
 * Opens a SQLite database and keeps its schema: tables for messages, recent contacts, statistics
 * and apply notices, plus a search index on messages. On upgrade it copies rows from an older
 * message table or rewrites preseqno. It then makes sure the apply-notice table and the index
 * exist. fillMessageList and readMessageFromCursor turn rows into MessagesInfo objects, decoding
 * the content blob into MsgInfo, and addMessage writes one back into messageNewtab.
 */
package com.melvenex.iFOX.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.swapshop.library.log.Log;

import java.util.ArrayList;
import java.util.List;

public class UserDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version the next
	 * time the database is opened.
	 */
	private static final int DB_VERSION = 21;

	public UserDbHelper(Context context, String name) {
		super(context, name, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 消息表
		createMessageTable(db);
		// 历史联系人表
		createRecentContactTable(db);
		// 统计表
		createAnalyzeTable(db);
		// 申请通知表
		createApplyNoticeTable(db);
	}


	private void createMessageTable(SQLiteDatabase db) {
		// Each row keeps the message fields as columns and the encoded MsgInfo in content.
		// stringContent is declared not null, so every insert must give it a value.
		String sql = "create table if not exists "
				+ "messageNewtab"
				+ "(id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "sessionid int not null,seqno int not null," + "uuid varchar(128) not null,"
				+ "msgid int not null," + "preseqno int not null,fromid int not null,"
				+ "toid int not null," + "status int not null," + "createtime int not null,"
				+ "isgroup int not null," + "stringContent text not null,"
				+ "content blob not null);";
		db.execSQL(sql);
	}


	private void createRecentContactTable(SQLiteDatabase db) {
		String sql = "create table if not exists "
				+ "recentcontact" + "(contactid int not null,"
				+ "contacttype int not null,lastcontacttime int not null,"
				+ "lastcontactcontent varchar(64),"
				+ "lastcontactcnt int not null,"
				+ "contactinfo blob,"
				+ "primary key(contactid,contacttype)" + ");";
		db.execSQL(sql);
	}

	private void createAnalyzeTable(SQLiteDatabase db) {
		String sql = "create table if not exists "
				+ "analyze" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "analyzekey varchar(64),analyzevalue int not null," + "analyzeblob blob);";
		db.execSQL(sql);
	}


	private void createApplyNoticeTable(SQLiteDatabase db) {
		String sql = "create table if not exists "
				+ "applyNoticeInfo" +"(applyId int not null,"
				+ "applyType int not null,updateTime int not null," + "applyContent varchar(128),"
				+ "applyInfo blob,"
				+ "primary key(applyId,applyType)" + ");";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		Log.e("want to delete db file");
		// Version 17 gets the new table filled with every row from messagetab, and versions 18 and
		// 19 only have preseqno rewritten. Every old version then gets the apply-notice table and
		// the index, both created with if-not-exists.
		if (oldVersion == 17) {
			// 建立新消息表并迁移旧消息
			createMessageTable(db);
			List<MessagesInfo> messageList = loadOldMessageFromDb(db);
			for (MessagesInfo miList : messageList) {
				addMessage(db, miList);
			}
		} else if (oldVersion == 18 || oldVersion == 19) {
			updateMessageSeqFromDb(db);
		}
		createApplyNoticeTable(db);
		createMsgIndex(db);
	}

	public void createMsgIndex(SQLiteDatabase db){
		// Columns go in the order sessionid, isgroup, seqno, uuid, so queries that filter on the
		// leading columns can use the index.
		String sql = "CREATE INDEX IF NOT EXISTS " + "message_search_index"
				+ " ON messageNewtab"
				+ "(sessionid,isgroup,seqno,uuid);";
		db.execSQL(sql);
	}

	/**
	 * @Description: 对messageNewtab表的所有数据的preseqno字段进行处理
	 * @param db
	 * @return List<MessagesInfo>
	 */
	public List<MessagesInfo> updateMessageSeqFromDb(SQLiteDatabase db) {
		List<MessagesInfo> messageList = new ArrayList<MessagesInfo>();
		if (null == db) {
			Log.e("loadUserMessageFromDb#can not get database");
			return messageList;
		}
		// Sets preseqno to seqno wherever seqno is nonzero. For example, seqno 42 with preseqno 40
		// ends with preseqno 42, while rows with seqno 0 are excluded.
		String sql = "update messageNewtab set preseqno=seqno where seqno!=0";
		Cursor cursor = db.rawQuery(sql, new String[] {});
		fillMessageList(cursor, messageList);
		cursor.close();
		return messageList;
	}
	/**
	 * @Title: loadOldMessageFromDb
	 * @Description: 读取旧的消息表
	 * @param db
	 * @return List<MessagesInfo>
	 */
	public List<MessagesInfo> loadOldMessageFromDb(SQLiteDatabase db) {
		List<MessagesInfo> messageList = new ArrayList<MessagesInfo>();
		if (null == db) {
			Log.e("loadUserMessageFromDb#can not get database");
			return messageList;
		}
		// 得到消息记录
		String sql = "select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,"
				+ "createtime,isgroup,content from messagetab order by id";
		Cursor cursor = db.rawQuery(sql, new String[] {});
		fillMessageList(cursor, messageList);
		cursor.close();
		return messageList;

	}
	private void fillMessageList(Cursor cursor, List<MessagesInfo> messageList) {
		// An empty cursor is already past the last row after moveToFirst, so the list stays empty.
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			messageList.add(readMessageFromCursor(cursor));
			cursor.moveToNext();
		}
	}
	// 从cursor中读取产生一个消息记录
	private MessagesInfo readMessageFromCursor(Cursor cursor) {
		// Column positions are looked up by name, so the same reader serves both the old and new
		// message tables.
		int sidIndex = cursor.getColumnIndex("sessionid");
		int seqnoIndex = cursor.getColumnIndex("seqno"); // seqNo
		int uuidIndex = cursor.getColumnIndex("uuid");
		int preseqnoIndex = cursor.getColumnIndex("preseqno");
		int fromidIndex = cursor.getColumnIndex("fromid"); // fromId
		int toidIndex = cursor.getColumnIndex("toid"); // toId
		int typeIndex = cursor.getColumnIndex("status"); // status
		int createtimeIndex = cursor.getColumnIndex("createtime"); // createTime
		int isgroupIndex = cursor.getColumnIndex("isgroup"); // isGroup
		int contentIndex = cursor.getColumnIndex("content");

		MessagesInfo msg = new MessagesInfo();

		int sessionId = cursor.getInt(sidIndex);

		String uuid = cursor.getString(uuidIndex);
		msg.setMsgId(uuid);
		msg.preSeqNo = cursor.getInt(preseqnoIndex);
		//设定fromId
		msg.setFromId(cursor.getInt(fromidIndex));
		//设定sessionId
		msg.setSessionId(cursor.getInt(sidIndex));

		msg.setSeqNo(cursor.getInt(seqnoIndex));
		// 如果seqNo不为0则preseqno置为seqno
		if (0 != msg.getSeqNo())
			msg.preSeqNo = msg.getSeqNo();

		//设定消息状态
		msg.setStatus(cursor.getInt(typeIndex));
		msg.setCreateTime(cursor.getInt(createtimeIndex));

		msg.setIsGroup(cursor.getInt(isgroupIndex));
		//设定消息ToId
		msg.setToId(cursor.getInt(toidIndex));


		// If the blob fails to decode, the error is logged with its session id and setMsgInfo is
		// skipped, but the message is still returned.
		try {
			byte[] content = cursor.getBlob(contentIndex);
			MsgInfo msg_info = null;
			msg_info = MsgInfo.ADAPTER.decode(content);
			msg.setMsgInfo(msg_info);
		} catch (Exception e) {
			Log.e("can not read msg content from blob : sessionId " + sessionId);
			e.printStackTrace();
		}
		return msg;
	}

	public boolean addMessage(SQLiteDatabase db, MessagesInfo msg) {
		try {
			String sql = "insert into messageNewtab"
					+ "(sessionid,seqno,uuid,msgid,preseqno,fromid,toid,status,"
					+ "createtime,isgroup,content,stringContent)"
					+ "values(?,?,?,?,?,?,?,?,?,?,?,?)";
			// The order must match the twelve placeholders in the column list. Both msg_id and
			// content come from the message's MsgInfo, which is encoded to bytes here.
			Object[] bindArgs = new Object[] {
					msg.getSessionId(),
					msg.getSeqNo(),
					msg.getMsgId(),
					msg.getMsgInfo().msg_id,
					msg.preSeqNo,
					msg.getFromId(),
					msg.getToId(),
					msg.getStatus(),
					msg.getCreateTime(),
					msg.getIsGroup(),
					msg.getMsgInfo().encode(),
					msg.getStringContent()
			};
			db.execSQL(sql, bindArgs);
		} catch (Exception e) {
			Log.e("addMessage " + e.toString());
			return false;
		}
		return true;
	}
}
