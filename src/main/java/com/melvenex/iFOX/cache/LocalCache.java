/*
 * Persists serialized user, group, friend, transfer and settings objects through ACache, keeping
 * one store per logged-in user plus one shared normal store. Each typed accessor first calls
 * getAcache, which points acache at the current login user's store before put or getAsSerializable
 * use it. setContext has to run before anything else: with no context no per-user store is ever
 * opened, so reads return null and writes are dropped. Keys are a constant prefix plus an id, or a
 * bare constant for single values.
 */
package com.melvenex.iFOX.cache;

import android.content.Context;
import android.text.TextUtils;

import com.melvenex.iFOX.cache.io.ACache;
import com.melvenex.iFOX.protobuf.FunctionItemInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupNoticeInfo;
import com.melvenex.iFOX.protobuf.SwitchOfSystem;
import com.melvenex.iFOX.protobuf.TransferAccountsDetailInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalCache {

	/**
	 * Prefix for per-user store names, so user 42 gets the store "local_cache_42".
	 */
	public static final String LOCAL_CACHE_MANE = "local_cache_";
	public static final String NORMAL_CACHE = "normal_cache";
	public static final String USER_DETAIL_INFO = "user_detail_info_";
	public static final String USER_INFO = "user_info_";
	public static final String GROUP_INFO = "group_info_";
	public static final String FRIEND_LIST = "friend_list";
	public static final String SYSTEM_SWITCH = "system_switch_item";
    public static final String SYSTEM_ENVELOPE_INFO = "system_envelope_info";
	public static final String FUNCTION_INFO = "function_info";
	public static final String UPDATE_TIME = "user_update_time";
	public static final String GROUP_NOTICE = "group_notice_info_";
	public static final String RECOMMEND_GROUP = "recommend_group";
	public static final String TRANSFER_INFO = "transfer_info_";
	public static final String NEARBY_USER_SEX = "nearby_user_sex";
	public static final String GROUP_LIST = "group_list";
	public static final String NEAR_BY_USER_SHOW = "nearby_user_show";

	private static LocalCache instance;
	private Context context;
	private ACache acache = null;
	private ACache normalAcache = null;
	/**
	 * Starts at 0 and records which user acache currently belongs to; it is compared with the
	 * login id on every access.
	 */
	private int cachedUserId;

	private LocalCache(){

	}

	public static synchronized LocalCache getInstance(){
		if(instance == null){
			instance = new LocalCache();
		}
		return instance;
	}

	/**
	 * Opens only the shared store here; the per-user store waits for the first getAcache call.
	 */
	public void setContext(Context context){
		this.context = context;
		normalAcache = ACache.get(this.context, NORMAL_CACHE);
	}

	/**
	 * When the login id differs from cachedUserId, both stores are reopened, so moving from user
	 * 42 to 57 switches to "local_cache_57". With an unchanged id the store is only opened if none
	 * is held yet.
	 */
	public void getAcache(){
		if(this.context != null){
			int loginUserId = UserCache.getInstance().getLoginUserId();
			if(cachedUserId == loginUserId){
				if(acache == null){
					acache = ACache.get(this.context, LOCAL_CACHE_MANE+cachedUserId);
				}
			}else{
				cachedUserId = loginUserId;
				acache = ACache.get(this.context, LOCAL_CACHE_MANE+cachedUserId);
				normalAcache = ACache.get(this.context, NORMAL_CACHE);
			}
		}
	}

	public void saveUserDetailInfo(UserDetailInfo dri){
		getAcache();
		// Key is the prefix plus the uid nested in user_info, the same id getUserDetailInfo later
		// takes.
		put(USER_DETAIL_INFO + dri.user_info.uid, dri);
	}

	public UserDetailInfo getUserDetailInfo(int userId){
		getAcache();
		return (UserDetailInfo) getAsSerializable(USER_DETAIL_INFO + userId);
	}

	public void saveUserInfo(UserInfo ui){
		getAcache();
		put(USER_INFO + ui.uid, ui);
	}

	public UserInfo getUserInfo(int userId){
		getAcache();
		return (UserInfo) getAsSerializable(USER_INFO + userId);
	}

	public void saveGroupInfo(GroupInfo gi){
		getAcache();
		put(GROUP_INFO + gi.group_id, gi);
	}

	public GroupInfo getGroupInfo(int groupId){
		getAcache();
		return (GroupInfo) getAsSerializable(GROUP_INFO + groupId);
	}

	public void setFriendList(CopyOnWriteArrayList<UserInfo> list){
		getAcache();
		// Stored as a plain ArrayList; getFriendList rebuilds a CopyOnWriteArrayList from it.
		put(FRIEND_LIST, new ArrayList<UserInfo>(list));
	}

	public void setGroupList(List<GroupInfo> list){
		getAcache();
		put(GROUP_LIST, new ArrayList<GroupInfo>(list));
	}

	public List<GroupInfo> getGroupList(){
		getAcache();
		// A missing key gives an empty list, and a stored list is copied so callers never hold the
		// deserialized instance itself.
		ArrayList<GroupInfo> list = (ArrayList<GroupInfo>) getAsSerializable(GROUP_LIST);
		if(list == null){
			return new ArrayList<GroupInfo>();
		}
		return new ArrayList<GroupInfo>(list);
	}

	public CopyOnWriteArrayList<UserInfo> getFriendList(){
		getAcache();
		ArrayList<UserInfo> list = (ArrayList<UserInfo>) getAsSerializable(FRIEND_LIST);
		CopyOnWriteArrayList<UserInfo> newList = null;
		if(list == null){
			newList = new CopyOnWriteArrayList<UserInfo>();
		}else {
			newList = new CopyOnWriteArrayList<UserInfo>(list);
		}
		return newList;
	}

	public void setSessionAtNotify(String cid, int isNotify){
		getAcache();
		// The session id is the key with no prefix, so it shares the key space with the named
		// constants.
		put(cid, isNotify);
	}

	public int getSessionAtNotify(String cid){
		getAcache();
		// A missing entry reads as 0.
		Integer a = (Integer) getAsSerializable(cid);
		if(a == null){
			a = 0;
		}
		return a;
	}

	public void setSystemSwitch(List<SwitchOfSystem> list){
		getAcache();
		// A null or empty list deletes the stored entry instead of writing an empty one, so
		// getSystemSwitch then returns null rather than an empty list.
		if(list!=null&&!list.isEmpty()){
			put(SYSTEM_SWITCH, new ArrayList<SwitchOfSystem>(list));
		}else {
			acache.remove(SYSTEM_SWITCH);
		}
	}

	public ArrayList<SwitchOfSystem> getSystemSwitch(){
		getAcache();
		return (ArrayList<SwitchOfSystem>) getAsSerializable(SYSTEM_SWITCH);
	}

    public void setFunctionInfo(List<FunctionItemInfo> list){
        getAcache();
        if(list!=null&&!list.isEmpty()){
            put(FUNCTION_INFO, new ArrayList<>(list));
        }else {
            // Same removal rule as the system switch list: getFunctionInfo returns null after an
            // empty or null update.
            acache.remove(FUNCTION_INFO);
        }
    }

    public ArrayList<FunctionItemInfo> getFunctionInfo(){
        getAcache();
        return (ArrayList<FunctionItemInfo>) getAsSerializable(FUNCTION_INFO);
    }

	public void setUpdateTime(Integer updateTime){
		getAcache();
		put(UPDATE_TIME, updateTime);
	}

	public int getUpdateTime(){
		getAcache();
		Integer updateTime = (Integer)getAsSerializable(UPDATE_TIME);
		if(updateTime == null){
			updateTime = 0;
		}
		return updateTime;
	}

	public void setNearbyUserSex(Integer sex){
		getAcache();
		put(NEARBY_USER_SEX, sex);
	}

	public int getNearbyUserSex(){
		getAcache();
		Integer sex = (Integer) getAsSerializable(NEARBY_USER_SEX);
		if(sex == null){
			sex = 0;
		}
		return sex;
	}

	public boolean isNearByUserNoticeShow(){
		getAcache();
		Boolean isShow = (Boolean) getAsSerializable(NEAR_BY_USER_SHOW);
		if(isShow == null){
			isShow = false;
		}
		return isShow;
	}

	public void setNearByUserShow(boolean isShow){
		getAcache();
		put(NEAR_BY_USER_SHOW, isShow);
	}

	public void updateTransferAccountsDetailInfo(TransferAccountsDetailInfo detailInfo){
		// A null detail is ignored; otherwise it is keyed by the prefix plus its transfer_id, e.g.
		// "transfer_info_7".
		if(detailInfo!=null){
			getAcache();
			put(TRANSFER_INFO+ detailInfo.transfer_id, detailInfo);
		}
	}

	public TransferAccountsDetailInfo getTransferAccountsDetailInfo(int transferId){
		getAcache();
		return (TransferAccountsDetailInfo) getAsSerializable(TRANSFER_INFO+transferId);
	}

	public void setGroupNotice(int gid, GroupNoticeInfo info){
		getAcache();
		put(GROUP_NOTICE+gid,info);
	}

	public GroupNoticeInfo getGroupNotice(int gid){
		getAcache();
		return (GroupNoticeInfo) getAsSerializable(GROUP_NOTICE+gid);
	}

	/**
	 * Writes are skipped without notice when no store is open, the key is null or empty, or the
	 * value is null; the old entry is removed before the new one is written.
	 */
	public void put(String key, Serializable value){
		if(acache != null && !TextUtils.isEmpty(key) && value != null) {
			acache.remove(key);
			acache.put(key, value);
		}
	}

	/**
	 * The result is an unchecked cast to whatever type the caller expects, so a mismatch only
	 * fails at the caller's assignment. Returns null with no open store or an empty key.
	 */
	public <T> T getAsSerializable(String key){
		if (acache != null && !TextUtils.isEmpty(key)){
			return (T) acache.getAsObject(key);
		}

		return null;
	}

	/**
	 * Same rules as put but against the shared store, which keeps its entries when the logged-in
	 * user changes.
	 */
	public void putNormal(String key, Serializable value){
		if(normalAcache != null && !TextUtils.isEmpty(key) && value != null) {
			normalAcache.remove(key);
			normalAcache.put(key, value);
		}
	}

	public <T> T getNormalAsSerializable(String key){
		if (normalAcache != null&& !TextUtils.isEmpty(key)){
			return (T) normalAcache.getAsObject(key);
		}

		return null;
	}

}
