/*
 * Stores and queries one SQLite database per logged-in user, holding chat messages
 * (messageNewtab), recent contacts (recentcontact) and friend-apply notices (applyNoticeInfo). A
 * single shared instance follows the current login user. Most public methods first call
 * ensureDbReady, which re-targets the files when the login user changes. Every database access is
 * bracketed by acquireDatabase and releaseDatabase, which share one handle through a reference
 * count and close it when the last holder releases. An in-memory set of message ids is rebuilt
 * from the seqno column whenever the user is set, and it grows as messages are added.
 * addMessageInfos uses that set to drop duplicates in a batch without querying the database.
 */
package com.melvenex.iFOX.core.local.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.melvenex.iFOX.BaseApplication;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.BaseManager;
import com.melvenex.iFOX.core.db.UserDbHelper;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.NewFriendsApplyNotice;
import com.melvenex.swapshop.library.log.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;

public class UserDbManager extends BaseManager{
    /**
     * Number of acquireDatabase calls not yet matched by releaseDatabase; the shared handle is
     * opened when it rises to 1 and closed when it falls to 0.
     */
    private AtomicInteger refCount = new AtomicInteger();
    /**
     * Shared handle handed to every caller of acquireDatabase; after the count reaches zero it
     * refers to a closed database until the next first acquire reopens it.
     */
    private SQLiteDatabase database;
    /**
     * 0 means no user is bound, and ensureDbReady then refuses every operation.
     */
    private int userId=0;
    private static String dbSuffix=".db";
    /**
     * File name built by setUserId from the user id and dbSuffix.
     */
    private String dbName="";
    private UserDbHelper dbHelper=null;
    private static UserDbManager instance = null;
    private UserDbManager(){}
    /**
     * Concurrent set so that add() works as an atomic "first time seen" test when several threads
     * store incoming batches.
     */
    private Set<Long> msgIds = new ConcurrentSkipListSet<>();

    /**
     * 获取数据库并增加引用计数
     * @return
     */
    private synchronized SQLiteDatabase acquireDatabase()
    {
        // Switching users here replaces dbHelper and resets the count, so the handle opened below
        // belongs to the current login user.
        if (userId != UserCache.getInstance().getLoginUserId()) {
            setUserId(UserCache.getInstance().getLoginUserId());
        }
        // Only the first holder opens the writable database; later callers reuse the same handle
        // until the count returns to zero.
        if(refCount.incrementAndGet() == 1)
        {
            if(dbHelper!=null){
                database = dbHelper.getWritableDatabase();
            }
        }
        // Opens a handle when none was obtained on the first acquire, for example because no
        // helper existed then. If dbHelper is still null, for instance when both the login id and
        // userId are 0, the result is null and every caller logs and skips its work.
        if(dbHelper!=null && database==null){
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }

    /**
     * 减少引用计数，计数归零时关闭数据库
     */
    private synchronized void releaseDatabase()
    {
        // Only the release that brings the count to zero closes the handle, so a caller must not
        // use its handle after releasing it.
        if(refCount.decrementAndGet() == 0)
        {
            if(database!=null)
            {
                database.close();
            }
        }
    }
    /**
     * 单例获取方法
     *
     * @return 返回用户数据库管理器的对象
     */
    synchronized public static UserDbManager getInstant() {
        // Lazily created; the method is synchronized so that two threads cannot each build their
        // own instance.
        if (instance == null) {
            instance = new UserDbManager();
        }
        return instance;
    }

    /**
     * Unbinds the user and closes the helper, so ensureDbReady returns false until setUserId is
     * called again.
     */
    @Override
    public void reset() {
        userId=0;
        dbName="";
        refCount.set(0);
        releaseDatabase();
        if(dbHelper!=null){
            dbHelper.close();
        }
        dbHelper=null;
    }

    /**
     * Binds the manager to a user's database file. For example, user 42 gets "42.db", or
     * "42test.db" when BaseApplication.isTest is set. The count is reset because the new helper
     * has no open handle yet, and msgIds is rebuilt from the new file so duplicate checks apply to
     * this user only.
     */
    public synchronized void setUserId(int userId){
        this.userId=userId;
        if(BaseApplication.isTest){
            dbName=userId+"test"+dbSuffix;
        }else{
            dbName=userId+dbSuffix;
        }
        refCount.set(0);
        dbHelper=new UserDbHelper(context,dbName);
        msgIds.clear();
        // Runs inside this synchronized method; the nested acquireDatabase is also synchronized on
        // the same instance, which Java permits because the lock is re-entrant.
        loadMessageIds();
    }

    /**
     * Fills msgIds with every seqno stored in messageNewtab. On any failure it only logs, leaving
     * the set partly filled.
     */
    private void loadMessageIds(){
        SQLiteDatabase database = acquireDatabase();
        if (database == null) {
            Log.e("loadUserMessageFromDb#can not get database");
        } else {
            database.beginTransaction();
            try {
                String sql = "select seqno from messageNewtab ttm;";
                Cursor cursor = database.rawQuery(sql, new String[]{});
                int seqIndex = cursor.getColumnIndex("seqno");
                // On an empty table moveToFirst leaves the cursor after the last row, so the loop
                // body never runs.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    long seqNo = cursor.getLong(seqIndex);
                    msgIds.add(seqNo);
                    cursor.moveToNext();
                }
                cursor.close();
            } catch (Exception e) {
                Log.e("updateMessageStatus " + e.toString());
            } finally {
                database.endTransaction();
                releaseDatabase();
            }
        }
    }



    /**
     * Returns false only when no user is bound (userId 0). Otherwise it first follows a login
     * change, then rebuilds the helper if the name or helper has been cleared, and returns true.
     */
    private boolean ensureDbReady(){
        boolean result;
        if(userId==0){
            result=false;
            Log.e("db not init before!");
        }else{
            if(UserCache.getInstance().getLoginUserId()!=userId){
                setUserId(UserCache.getInstance().getLoginUserId());
            }
            result=true;
            if(TextUtils.isEmpty(dbName) || dbHelper==null){
                setUserId(userId);
            }
        }
        return result;
    }
    /**
     * 更新消息状态
     * @param messagesInfo
     * @return
     */
    public boolean updateMessageStatus(MessagesInfo messagesInfo){
        boolean result=false;
        if(messagesInfo!=null && ensureDbReady()){
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("updateMessageStatus#can not get database");
            } else {
                // The status is stored converted; for example 102 is written as 5 and 103 as 7,
                // while other values are written unchanged.
                int messageStatus=convertMessageStatus(messagesInfo.getStatus());
                try {
                    String sql = "update messageNewtab set status=? where sessionid=? and uuid=?";
                    database.execSQL(sql, new Object[]{messageStatus, messagesInfo.getSessionId(), messagesInfo.getMsgId()});
                    result = true;
                } catch (Exception e) {
                    Log.e("updateMessageStatus " + e.toString());
                } finally {
                    releaseDatabase();
                }
            }
        }
        return result;
    }
    /**
     * 发出消息收到服务器确认消息
     * @param messagesInfo
     * @return
     */
    public boolean updateMessageSeq(MessagesInfo messagesInfo,String uuid){
        boolean result=false;
        if(messagesInfo!=null && ensureDbReady()){
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("updateMessageSeq#can not get database");
            } else {
                try {
                    String sql="update messageNewtab set seqno=?,preseqno=?,createtime=?,status=?,content=? where sessionId=? and isgroup=? and uuid=?";
                    // The array order must match the placeholders: seqno, preseqno, createtime,
                    // status, content, then the three WHERE values.
                    database.execSQL(sql,new Object[]{messagesInfo.getSeqNo(),messagesInfo.getSeqNo(),messagesInfo.getCreateTime(),101,messagesInfo.getMsgInfo().encode(),messagesInfo.getSessionId(),messagesInfo.getIsGroup(),uuid});
                    // Records the confirmed id so that later batches in addMessageInfos treat it
                    // as already received.
                    msgIds.add(messagesInfo.getMsgInfo().msg_id);
                    result=true;
                } catch (Exception e) {
                    Log.e("updateMessageSeq " + e.toString());
                } finally {
                    releaseDatabase();
                }
            }
        }
        return result;
    }
    /**
     * 更新消息内容
     * @param messagesInfo
     * @return
     */
    public boolean updateMessageContent(MessagesInfo messagesInfo){
        boolean result=false;
        if(messagesInfo!=null && ensureDbReady()){
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("updateMessageContent#can not get database");
            } else {
                try {
                    String sql="update messageNewtab set content=? where sessionId=? and isgroup=? and uuid=? and seqno=?";
                    database.execSQL(sql,new Object[]{messagesInfo.getMsgInfo().encode(),messagesInfo.getSessionId(),messagesInfo.getIsGroup(),messagesInfo.getMsgId(),messagesInfo.getSeqNo()});
                    result=true;
                } catch (Exception e) {
                    Log.e("updateMessageSeq " + e.toString());
                } finally {
                    releaseDatabase();
                }
            }
        }
        return result;
    }

    /**
     * 删除一条消息
     * @param messagesInfo
     * @return
     */
    public boolean deleteMessage(MessagesInfo messagesInfo) {
        boolean result = false;
        if (messagesInfo != null && ensureDbReady()) {
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("deleteMessage#by messageNewtab can not get database");
            } else {
                try {
                    String sql = "delete from messageNewtab where uuid=? ";
                    database.execSQL(sql, new Object[]{messagesInfo.getMsgId()});
                    result = true;
                } catch (Exception e) {
                    Log.e("deleteMessage " + e.toString());
                } finally {
                    releaseDatabase();
                }
            }
        }
        return result;
    }

    /**
     * 通过messageId 删除
     * @param sessionId
     * @param sessionType
     * @param messageId
     * @return
     */
    public boolean deleteMessage(int sessionId,int sessionType,long messageId) {
        boolean result = false;
        if (ensureDbReady()) {
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("deleteMessage#by messageNewtab can not get database");
            } else {
                try {
                    String sql = "delete from messageNewtab where sessionId=? and isgroup=? and seqno=?";
                    database.execSQL(sql, new Object[]{sessionId,sessionType,messageId});
                    result = true;
                } catch (Exception e) {
                    Log.e("deleteMessage " + e.toString());
                } finally {
                    releaseDatabase();
                }
            }
        }
        return result;
    }

    /**
     * 根据sessionId和sessionType删除聊天记录
     * @param sessionId
     * @param sessionType
     * @return
     */
    public boolean deleteMessage(int sessionId,int sessionType) {
        boolean result = false;
        if (ensureDbReady()) {
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("deleteMessage#by messageNewtab can not get database");
            } else {
                try {
                    String sql = "delete from messageNewtab where sessionId=? and isgroup=?";
                    database.execSQL(sql, new Object[]{sessionId,sessionType});
                    result = true;
                } catch (Exception e) {
                    Log.e("deleteMessage " + e.toString());
                } finally {
                    releaseDatabase();
                }
            }
        }
        return result;
    }

    /**
     * 插入消息
     * @param messagesInfo
     * @return
     */
    public boolean addMessage(MessagesInfo messagesInfo){
        boolean flag=false;
        if(ensureDbReady() && !isMessageExist(messagesInfo)){
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("addMessage#can not get database");
            } else {
                database.beginTransaction();
                int messageStatus=convertMessageStatus(messagesInfo.getStatus());
                try {
                    String sql = "insert into messageNewtab(sessionid,seqno,uuid,msgid,preseqno,fromid,toid,status,createtime,isgroup,content,stringContent)values(?,?,?,?,?,?,?,?,?,?,?,?)";
                    database.execSQL(sql, new Object[]{messagesInfo.getSessionId(), messagesInfo.getSeqNo(),messagesInfo.getMsgId(),messagesInfo.getMsgInfo().msg_id, messagesInfo.preSeqNo, messagesInfo.getFromId(), messagesInfo.getToId(), messagesInfo.getStatus(), messagesInfo.getCreateTime(), messagesInfo.getIsGroup(), messagesInfo.getMsgInfo().encode(),messagesInfo.getStringContent()});
                    // The commit is marked before msgIds is updated, so the set gains the id only
                    // when the insert has succeeded.
                    database.setTransactionSuccessful();
                    msgIds.add(messagesInfo.getMsgInfo().msg_id);
                    flag=true;
                } catch (Exception e) {
                    Log.e("addMessage " + e.toString());
                } finally {
                    database.endTransaction();
                    releaseDatabase();
                }
            }
        }
        return flag;
    }

    /**
     * 插入历史消息
     * @param messagesInfo
     * @return
     */
    public boolean addLoadMessage(MessagesInfo messagesInfo){
        boolean flag=false;
        if(ensureDbReady() ){
            Log.e("receive msg #get database");
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("addMessage#can not get database");
            } else {
                database.beginTransaction();
                try {
                    String sql0="select sessionid from messageNewtab where seqno=? or uuid=?";
                    Cursor cursor=database.rawQuery(sql0,new String[]{String.valueOf(messagesInfo.getMsgInfo().msg_id),String.valueOf(messagesInfo.getMsgId())});
                    cursor.moveToFirst();
                    // An empty result means no duplicate exists, so the row is built and inserted.
                    if(cursor.isAfterLast()){
                        cursor.close();
                        ContentValues values=new ContentValues();
                        values.put("sessionid",messagesInfo.getSessionId());
                        values.put("seqno",messagesInfo.getSeqNo());
                        values.put("uuid",messagesInfo.getMsgId());
                        values.put("msgid",messagesInfo.getMsgInfo().msg_id);
                        values.put("preseqno",messagesInfo.preSeqNo);
                        values.put("fromid",messagesInfo.getFromId());
                        values.put("toid",messagesInfo.getToId());
                        values.put("status",messagesInfo.getStatus());
                        values.put("createtime",messagesInfo.getCreateTime());
                        values.put("isgroup",messagesInfo.getIsGroup());
                        values.put("content",messagesInfo.getMsgInfo().encode());
                        values.put("stringContent",messagesInfo.getStringContent());
                        database.insert("messageNewtab",null,values);
                        msgIds.add(messagesInfo.getMsgInfo().msg_id);
                        database.setTransactionSuccessful();
                        flag=true;
                    }else{
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                    releaseDatabase();
                }
            }
        }
        return flag;
    }

    /**
     * Stores a batch and returns the entries actually inserted, while reporting ids through the
     * caller's mags list, which must be non-null and modifiable. Ids already in msgIds are
     * appended to mags and skipped, and each inserted id is appended too. For example, for ids [7,
     * 8, 7] with 8 already known, mags ends as [8, 7, 7] and only the first 7 is returned.
     */
    public  List<MessagesInfo> addMessageInfos(List<MessagesInfo> messagesInfoList,List<Long> mags){
        List<MessagesInfo> tempMessageInfo=new ArrayList<>();
        if(ensureDbReady()){
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("addMessage#can not get database");
            } else {
                ArrayList<MessagesInfo> verifyInfo=new ArrayList<>();
                try {
                    for(MessagesInfo info:messagesInfoList){
                        // add() returns false for an id already present, including one claimed
                        // earlier in this same batch, so the second 7 in a batch is rejected.
                        if(msgIds.add(info.getMsgInfo().msg_id)){
                            verifyInfo.add(info);
                        }else{
                            mags.add(info.getMsgInfo().msg_id);
                            Log.e("receive message has receive msgId:"+info.getMsgInfo().msg_id);
                        }
                    }
                    // The transaction starts only after the in-memory filtering, so the rejected
                    // entries never reach the database.
                    database.beginTransaction();
                    for(MessagesInfo messageInfo:verifyInfo){
                        ContentValues values=new ContentValues();
                        values.put("sessionid",messageInfo.getSessionId());
                        values.put("seqno",messageInfo.getSeqNo());
                        values.put("uuid",messageInfo.getMsgId());
                        values.put("msgid",messageInfo.getMsgInfo().msg_id);
                        values.put("preseqno",messageInfo.preSeqNo);
                        values.put("fromid",messageInfo.getFromId());
                        values.put("toid",messageInfo.getToId());
                        values.put("status",messageInfo.getStatus());
                        values.put("createtime",messageInfo.getCreateTime());
                        values.put("isgroup",messageInfo.getIsGroup());
                        values.put("content",messageInfo.getMsgInfo().encode());
                        values.put("stringContent",messageInfo.getStringContent());
                        database.insert("messageNewtab",null,values);
                        tempMessageInfo.add(messageInfo);
                        mags.add(messageInfo.getMsgInfo().msg_id);
                    }
                    // Marked once after the loop, so the inserts of the batch are committed
                    // together by endTransaction.
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Undoes the in-memory claims for every entry meant for insertion. removeAll
                    // drops each occurrence of an id from mags, including entries added by the
                    // rejection pass, so in the example above mags would become [8]. The inserts
                    // roll back because the transaction was not marked successful.
                    for(MessagesInfo info:verifyInfo){
                        msgIds.remove(info.getMsgInfo().msg_id);
                        mags.removeAll(Collections.singleton(info.getMsgInfo().msg_id));
                    }
                    tempMessageInfo.clear();
                } finally {
                    database.endTransaction();
                    releaseDatabase();
                }
            }
        }
        return tempMessageInfo;
    }

    /**
     * Appends " and uuid not in(?,?,…) " with one placeholder per entry and adds the matching
     * string values to args in the same order. A null list adds nothing. Callers must append this
     * clause after their other placeholders so that the argument order matches.
     */
    private static void appendExcludeUuids(StringBuffer excludeStr, List<String> args, List<String> excludeUuidList){
        if(excludeUuidList!=null){
            excludeStr.append(" and uuid not in(");
            for(int i=0;i<excludeUuidList.size();i++){
                if(i!=0){
                    excludeStr.append(",");
                }
                excludeStr.append("?");
                args.add(String.valueOf(excludeUuidList.get(i)));
            }
            excludeStr.append(") ");
        }
    }

    /**
     * Maps 102 to 5 and 103 to 7 and returns every other value unchanged. It is applied when
     * writing in updateMessageStatus and when reading in readMessage.
     */
    private int convertMessageStatus(int messageStatus){
        switch(messageStatus){
            case 102:
                messageStatus=5;
                break;
            case 103:
                messageStatus=7;
                break;
        }
        return messageStatus;
    }

    /**
     * 加载消息记录
     * @param sessionId
     * @param sequence
     * @param size 读取数目
     * @param preSeqno
     * @param sessionType
     * @param excludeUuidList
     * @return
     */
    public List<MessagesInfo> loadMessageFromDb(int sessionId,long sequence,int size,int preSeqno,int sessionType,List<String> excludeUuidList) {
        ArrayList<MessagesInfo> messagesInfoList =new ArrayList<>();
        if(ensureDbReady()){
            StringBuffer excludeStr= new StringBuffer();
            List<String> excludeArgs=new ArrayList<>();
            appendExcludeUuids(excludeStr, excludeArgs, excludeUuidList);
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("loadUserMessageFromDb#can not get database");
            } else {
                // size is concatenated into the SQL, for example 20 gives "limit 20"; in SQLite a
                // negative limit means no upper bound.
                String sql = "select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,createtime,isgroup,content from messageNewtab ttm where sessionid=? and isgroup=? "+excludeStr.toString()+" ORDER BY preseqno DESC ,seqno,createtime DESC,id desc limit "+size;
                List<String> args=new ArrayList<>();
                args.add(String.valueOf(sessionId));
                args.add(String.valueOf(sessionType));
                // The exclusion values go after the session id and type to match the order of the
                // placeholders in the SQL.
                args.addAll(excludeArgs);
                Cursor cursor = database.rawQuery(sql, args.toArray(new String[0]));
                readMessages(cursor, messagesInfoList);
                cursor.close();
                releaseDatabase();
            }
        }
        return messagesInfoList;
    }

    /**
     * 获取客服消息
     * @param size 读取数目
     * @param sequence
     * @param excludeUuidList
     * @return
     */
    public List<MessagesInfo> loadCustomerMessageFromDb(int size,long sequence,List<String> excludeUuidList){
        ArrayList<MessagesInfo> messagesInfoList =new ArrayList<>();
        if(ensureDbReady()){
            StringBuffer excludeStr= new StringBuffer();
            int sessionType=5;
            List<String> excludeArgs=new ArrayList<>();
            appendExcludeUuids(excludeStr, excludeArgs, excludeUuidList);
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("loadUserMessageFromDb#can not get database");
            } else {
                String sql = "select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,createtime,isgroup,content from messageNewtab ttm where isgroup=? "+excludeStr.toString()+" ORDER BY preseqno DESC ,seqno,createtime DESC limit "+size;
                List<String> args=new ArrayList<>();
                args.add(String.valueOf(sessionType));
                args.addAll(excludeArgs);
                Cursor cursor = database.rawQuery(sql, args.toArray(new String[0]));
                readMessages(cursor, messagesInfoList);
                cursor.close();
                releaseDatabase();
            }
        }
        return messagesInfoList;
    }

    /**
     * 根据seqNo加载消息记录
     * @param sessionId
     * @param sequence
     * @param msgSequence
     * @param sessionType
     * @param excludeUuidList
     * @return
     */
    public List<MessagesInfo> loadMessageByMsgSeqFromDb(int sessionId,long sequence,long msgSequence,int sessionType,List<String> excludeUuidList) {
        ArrayList<MessagesInfo> messagesInfoList =new ArrayList<>();
        if(ensureDbReady()){
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("loadUserMessageFromDb#can not get database");
            } else {
                StringBuffer excludeStr= new StringBuffer();
                List<String> args=new ArrayList<>();
                args.add(String.valueOf(sessionId));
                args.add(String.valueOf(sessionType));
                // appendExcludeUuids writes straight into args after the two fixed values, which
                // matches the placeholder order of the SQL.
                appendExcludeUuids(excludeStr, args, excludeUuidList);
                String sql = "select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,createtime,isgroup,content from messageNewtab where sessionid=? and isgroup=? "+excludeStr.toString()+" ORDER BY preseqno DESC ,seqno,createtime DESC,id desc;";
                Cursor cursor = database.rawQuery(sql, args.toArray(new String[0]));
                readMessages(cursor, messagesInfoList);
                cursor.close();
                releaseDatabase();
            }
        }
        return messagesInfoList;
    }


    /**
     * 判断消息是否存在
     * @param messagesInfo
     * @return
     */
    public boolean isMessageExist(MessagesInfo messagesInfo) {
        boolean flag = true;
        SQLiteDatabase database = acquireDatabase();
        if (database == null) {
            Log.e("loadGroupMessageFromDb#can not get database");
        } else {
            String sql = "select sessionid from messageNewtab where uuid=?";
            Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(messagesInfo.getMsgId())});
            cursor.moveToFirst();
            if (cursor.isAfterLast()) {
                cursor.close();
                releaseDatabase();
                flag=false;
            } else {
                cursor.close();
                releaseDatabase();
            }
        }
        return flag;
    }
    /**
     * 判断消息是否存在
     * @param message
     * @return
     */
    public boolean isMessageExist(MsgInfo message) {
        boolean flag = true;
        SQLiteDatabase database = acquireDatabase();
        if (database == null) {
            Log.e("loadGroupMessageFromDb#can not get database");
        } else {
            String sql = "select sessionid from messageNewtab where seqno=?";
            Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(message.msg_id)});
            cursor.moveToFirst();
            if (cursor.isAfterLast()) {
                cursor.close();
                releaseDatabase();
                flag=false;
            } else {
                cursor.close();
                releaseDatabase();
            }
        }
        return flag;
    }
    /**
     * Starts from the first row whatever the cursor's current position, and appends one parsed
     * message per row to the given list.
     */
    private void readMessages(Cursor cursor, List<MessagesInfo> rosterList) {
        //遍历输出
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MessagesInfo messagesInfo = readMessage(cursor);
            rosterList.add(messagesInfo);
            cursor.moveToNext();
        }
    }

    /**
     * Looks up column positions by name, so the query must select every column read here. msgid
     * and stringContent are not read. If the content blob fails to decode, the message is still
     * returned, without its MsgInfo, and the failure is logged.
     */
    private MessagesInfo readMessage(Cursor cursor) {
        //读取Cursor对象中字段的序号
        int sessionIdIndex=cursor.getColumnIndex("sessionid");
        int seqnoIndex=cursor.getColumnIndex("seqno");
        int uuidIndex=cursor.getColumnIndex("uuid");
        int preSeqnoIndex=cursor.getColumnIndex("preseqno");
        int fromidIndex=cursor.getColumnIndex("fromid");
        int toidIndex=cursor.getColumnIndex("toid");
        int statusIndex=cursor.getColumnIndex("status");
        int createTimeIndex=cursor.getColumnIndex("createtime");
        int isGroupIndex=cursor.getColumnIndex("isgroup");
        int contentIndex=cursor.getColumnIndex("content");
        //创建消息对象
        MessagesInfo messagesInfo = new MessagesInfo();
        //读取Cursor对象中的数据，并且初始化消息对象
        int sessionId=cursor.getInt(sessionIdIndex);
        messagesInfo.setMsgId(cursor.getString(uuidIndex));
        messagesInfo.preSeqNo=cursor.getInt(preSeqnoIndex);
        messagesInfo.setFromId(cursor.getInt(fromidIndex));
        messagesInfo.setSessionId(cursor.getInt(sessionIdIndex));
        messagesInfo.setSeqNo(cursor.getInt(seqnoIndex));
        // The stored status is passed through convertMessageStatus again on the way out.
        messagesInfo.setStatus(convertMessageStatus(cursor.getInt(statusIndex)));
        messagesInfo.setCreateTime(cursor.getInt(createTimeIndex));
        messagesInfo.setIsGroup(cursor.getInt(isGroupIndex));
        messagesInfo.setToId(cursor.getInt(toidIndex));
        //解析消息内容
        try {
            byte[] encodeContent=cursor.getBlob(contentIndex);
            MsgInfo message = MsgInfo.ADAPTER.decode(encodeContent);
            messagesInfo.setMsgInfo(message);
        }catch (Exception e){
            Log.e("can not read msg content from blob : sessionId "+sessionId);
            e.printStackTrace();
        }
        return messagesInfo;
    }

    /**
     * 获取最近联系人列表
     * @return
     */
    public List<RecentContact> getRecentContacts(){
        List<RecentContact> recentContactList=null;
        SQLiteDatabase database = acquireDatabase();
        if (database == null) {
            Log.e("loadGroupMessageFromDb#can not get database");
        } else {
            recentContactList=new ArrayList<>();
            try {
                String sql = "select contactid,contacttype,lastcontacttime,lastcontactcontent,lastcontactcnt from recentcontact;";
                Cursor cursor = database.rawQuery(sql, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    //读取Cursor对象中字段的序号
                    int contactIdIndex = cursor.getColumnIndex("contactid");
                    int contactTypeIndex = cursor.getColumnIndex("contacttype");
                    int lastcontactTimeIndex = cursor.getColumnIndex("lastcontacttime");
                    int lastcontactContentIndex = cursor.getColumnIndex("lastcontactcontent");
                    int lastcontactCntIndex = cursor.getColumnIndex("lastcontactcnt");
                    //创建最近联系人对象
                    RecentContact recentContact = new RecentContact();
                    //读取Cursor对象中的数据，并且初始化联系人对象
                    recentContact.setContactId(cursor.getInt(contactIdIndex));
                    recentContact.setRecentContactType(cursor.getInt(contactTypeIndex));
                    recentContact.setLastMessageTime(cursor.getInt(lastcontactTimeIndex));
                    recentContact.setLastMessageContent(cursor.getString(lastcontactContentIndex));
                    recentContact.setUnreadCnt(cursor.getInt(lastcontactCntIndex));
                    recentContactList.add(recentContact);
                    cursor.moveToNext();
                }
                cursor.close();
            } catch (Exception e) {
                Log.e("getRecentContact " + e.toString());
            }
            releaseDatabase();
        }
        return recentContactList;
    }

    /**
     * 更新最近联系人
     * @param recentContact
     * @return
     */
    public boolean updateRecentContact(RecentContact recentContact){
        boolean flag=false;
        SQLiteDatabase database = acquireDatabase();
        if (database == null) {
            Log.e("loadGroupMessageFromDb#can not get database");
        } else {
            try {
                String sql = "replace into recentcontact(contactid,contacttype,lastcontacttime,lastcontactcontent,lastcontactcnt)values(?,?,?,?,?)";
                database.execSQL(sql, new Object[]{recentContact.getContactId(),recentContact.getRecentContactType(),recentContact.getLastMessageTime(),recentContact.getLastMessageContent(),recentContact.getUnreadCnt()});
                flag = true;
            } catch (Exception e) {
                Log.e("updateRecentContact" + e.toString());
            } finally {
                releaseDatabase();
            }
        }
        return flag;
    }
    /**
     * 删除内容
     *
     * @param recentContact 最近联系人
     * @return 删除是否成功
     */
    public boolean deleteRecentContactContent(RecentContact recentContact) {
        boolean flag = false;
        if (ensureDbReady()) {
            SQLiteDatabase database=acquireDatabase();
            if (database == null) {
                Log.e("deleteFriend#can not get database");
            } else {
                try {
                    String sql = "delete from recentcontact where contactid=? and contacttype=?";
                    database.execSQL(sql, new Object[]{recentContact.getContactId(),recentContact.getRecentContactType()});
                    Log.i("delete recentContact :"+recentContact.getContactId()+";contact type:"+recentContact.getRecentContactType());
                    flag = true;
                } catch (Exception e) {
                    Log.e("deleteRecentContactContent " + e.toString());
                } finally {
                    releaseDatabase();
                }
            }
        }
        return flag;
    }
    /**
     * 删除一条消息
     * @param messagesInfo
     * @return
     */
    public boolean deleteOldMessage(MessagesInfo messagesInfo) {
        boolean result = false;
        if (messagesInfo != null && ensureDbReady()) {
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("deleteMessage#by message can not get database");
            } else {
                try {
                    String sql = "delete from message where sessionId=? and isgroup=? and seqno=?";
                    database.execSQL(sql, new Object[]{messagesInfo.getSessionId(),messagesInfo.getIsGroup(),messagesInfo.getSeqNo()});
                    result = true;
                } catch (Exception e) {
                    Log.e("deleteMessage " + e.toString());
                } finally {
                    releaseDatabase();
                }
            }
        }
        return result;
    }

    /**
     * Searches one conversation for rows whose stringContent contains text, returning at most 50
     * by descending id. A row qualifies if its seqno is 0 and its preseqno is at most seqNo, or if
     * its seqno is positive and below seqNo.
     */
    public List<MessagesInfo> getSearchMessage(int sessionType,int sessionId ,String text,long seqNo) {
        ArrayList<MessagesInfo> messagesInfoList =new ArrayList<>();
        if(ensureDbReady()){
            // 0 means "no upper bound": with Long.MAX_VALUE every row with a positive seqno passes
            // the sequence test.
            if(seqNo==0){
                seqNo=Long.MAX_VALUE;
            }
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("loadUserMessageFromDb#can not get database");
            } else {
                String sql = "select id,sessionid,seqno,uuid,preseqno,fromid,toid,status,createtime,isgroup,content from messageNewtab where sessionid=? and ((preseqno<=? and seqno=0) or (seqno<? and seqno>0)) and stringContent like ? and isgroup=? ORDER BY id DESC limit 50";
                try {
                    // text is wrapped in % for LIKE, so % or _ inside text also act as wildcards.
                    Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(sessionId), String.valueOf(seqNo),String.valueOf(seqNo), "%"+text+"%", String.valueOf(sessionType)});
                    readMessages(cursor, messagesInfoList);
                    cursor.close();
                }catch (Exception e){
                    com.melvenex.swapshop.library.log.Log.e(e.toString());
                }
                releaseDatabase();
            }
        }
        return messagesInfoList;
    }

    /**
     * Upserts a notice with SQLite "INSERT OR REPLACE", storing the id, type, description and
     * update time as columns beside the full encoded notice.
     */
    public boolean updateApplyInfo(NewFriendsApplyNotice applyInfo) {
        boolean flag=false;
        if(ensureDbReady()){
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("addMessage#can not get database");
            } else {
                try {
                    String sql = "INSERT OR REPLACE into applyNoticeInfo(applyId,applyType,applyContent,applyInfo,updateTime)values(?,?,?,?,?)";
                    database.execSQL(sql, new Object[]{applyInfo.apply_id, applyInfo.apply_type, applyInfo.apply_desc,applyInfo.encode(),applyInfo.update_time});
                    flag=true;
                } catch (Exception e) {
                    Log.e("addMessage " + e.toString());
                } finally {
                    releaseDatabase();
                }
            }
        }
        return flag;
    }

    /**
     * 获取好友申请信息
     * @param applyId
     * @param applyType
     * @return
     */
    public NewFriendsApplyNotice getApplyInfo(int applyId,int applyType) {
        NewFriendsApplyNotice applyNoticeInfo=null;
        if(ensureDbReady()){
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("getApplyInfo#can not get database");
            } else {
                StringBuffer excludeStr= new StringBuffer();
                try {
                    String sql = "select applyInfo from applyNoticeInfo where applyId=? and applyType=?;";
                    Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(applyId),String.valueOf(applyType)});
                    cursor.moveToFirst();
                    if (cursor.isAfterLast()) {
                        cursor.close();
                    } else {
                        applyNoticeInfo=readApplyNotice(cursor);
                        cursor.close();
                    }
                }catch (Exception e){
                    com.melvenex.swapshop.library.log.Log.e(e.toString());
                }
                releaseDatabase();
            }
        }
        return applyNoticeInfo;
    }

    /**
     * 根据类型和开始位置加载邀请信息
     * @param applyType
     * @param start
     * @return
     */
    public List<NewFriendsApplyNotice> getApplyInfos(int applyType,int start) {
        List<NewFriendsApplyNotice> applyNoticeInfo=new ArrayList<>();
        if(ensureDbReady()){
            SQLiteDatabase database = acquireDatabase();
            if (database == null) {
                Log.e("getApplyInfo#can not get database");
            } else {
                StringBuffer excludeStr= new StringBuffer();
                try {
                    String sql = "select applyInfo from applyNoticeInfo where applyType=? order by updateTime desc limit 10 offset ?;";
                    Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(applyType),String.valueOf(start)});
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        applyNoticeInfo.add(readApplyNotice(cursor));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }catch (Exception e){
                    com.melvenex.swapshop.library.log.Log.e(e.toString());
                }
                releaseDatabase();
            }
        }
        return applyNoticeInfo;
    }

    /**
     * Decodes the applyInfo blob of the current row and returns null, after logging, when decoding
     * fails.
     */
    private NewFriendsApplyNotice readApplyNotice(Cursor cursor){
        int applyInfoIndex=cursor.getColumnIndex("applyInfo");
        NewFriendsApplyNotice applyInfo=null;
        try {
            byte[] encodeContent=cursor.getBlob(applyInfoIndex);
            applyInfo = NewFriendsApplyNotice.ADAPTER.decode(encodeContent);
        }catch (Exception e){
            Log.e("can not read NewFriendsApplyNotice from blob : getApplyInfo ");
            e.printStackTrace();
        }
        return applyInfo;
    }

    /**
     * 批量更新最近联系人
     * @param recentContacts
     * @return
     */
    public boolean updateRecentContacts(Map<Integer,RecentContact> recentContacts){
        boolean flag=false;
        SQLiteDatabase database = acquireDatabase();
        if (database == null) {
            Log.e("loadGroupMessageFromDb#can not get database");
        } else {

            // Begun outside the try so that the endTransaction in finally always matches a started
            // transaction.
            database.beginTransaction();
            try {
                for(RecentContact recentContact:recentContacts.values()){
                    String sql = "replace into recentcontact(contactid,contacttype,lastcontacttime,lastcontactcontent,lastcontactcnt)values(?,?,?,?,?)";
                    database.execSQL(sql, new Object[]{recentContact.getContactId(),recentContact.getRecentContactType(),recentContact.getLastMessageTime(),recentContact.getLastMessageContent(),recentContact.getUnreadCnt()});
                }
                // Reached only after every row was written, so the batch commits as a whole.
                database.setTransactionSuccessful();
                flag=true;
            } catch (Exception e) {
                Log.e("updateRecentContact" + e.toString());
            } finally {
                database.endTransaction();
                releaseDatabase();
            }
        }
        return flag;
    }
}
