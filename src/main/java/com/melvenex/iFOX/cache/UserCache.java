/*
 * Keeps one shared in-memory store of the logged-in account's session: the login user, the token,
 * friends, groups, per-user and per-group profiles, and assorted server-provided settings. Lookups
 * (getUserInfo, getUserDetailInfo, getGroupInfo) check memory first, then LocalCache, and finally
 * ask MessageInfoManager for the data over the network. They record the id in a pending list so
 * that each id is requested only once. When the answer arrives, setUserDetailInfos or setGroupInfo
 * stores it in both layers and clears the pending id. setContext should run before any setter that
 * broadcasts a UI refresh, because those broadcasts use the stored context.
 */
package com.melvenex.iFOX.cache;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.LoginPhoneInfo;
import com.melvenex.iFOX.protobuf.FunctionItemInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.SWGetAppUpdateInfoAns;
import com.melvenex.iFOX.protobuf.SwitchOfSystem;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.protobuf.UserPlatformInfo;
import com.melvenex.iFOX.protobuf.WalletBalanceInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserCache {

	private static UserCache instance = null;

	private Integer needBindPhone;
	public Integer getNeedBindPhone() {
		return needBindPhone;
	}

	public void setNeedBindPhone(Integer needBindPhone) {
		this.needBindPhone = needBindPhone;
	}

	public static final int USERID_ERROR = 0;

	private UserCache() {
	}

	/**
	 * Lazily creates the single instance on the first call; later calls return the same object, so
	 * every caller shares the caches below.
	 */
	public static UserCache getInstance() {
		if (instance == null)
			instance = new UserCache();
		return instance;
	}

	/* 登录成功的用户信息 */
	private UserDetailInfo loginUserInfo;
	private Context context;
	private byte[] userToken;

	/* 登录成功的sessionId */
	private int sessionId;
	/**
	 * Ids the code works with are boxed Integer keys. The three maps hold basic profiles read from
	 * LocalCache, full profiles, and group data.
	 */
	private CopyOnWriteArrayList<UserInfo> friends = new CopyOnWriteArrayList<UserInfo>();
	private ArrayList<GroupInfo> groups = new ArrayList<GroupInfo>();
	private Map<Integer, UserInfo> userInfoCache = new ConcurrentHashMap<Integer, UserInfo>();
	private Map<Integer, UserDetailInfo> userDetailInfoCache = new ConcurrentHashMap<Integer, UserDetailInfo>();
	private Map<Integer, GroupInfo> groupInfoCache = new ConcurrentHashMap<Integer, GroupInfo>();
	/**
	 * Ids whose network request is in flight. While an id is listed here, lookups return null
	 * without sending another request.
	 */
	private List<Integer> pendingUserIds = new ArrayList<Integer>();
	private List<Integer> pendingGroupIds = new ArrayList<Integer>();
	private List<UserPlatformInfo> userPlatformInfos = new ArrayList<UserPlatformInfo>();
	private WalletBalanceInfo walletBalanceInfo;
	private int applyNotDealCount;
	private SWGetAppUpdateInfoAns updateInfo;
	private Map<String, Integer> atNotifyMap = new ConcurrentHashMap<String, Integer>();
	private List<FunctionItemInfo> functionItems = new ArrayList<FunctionItemInfo>();
	private List<SwitchOfSystem> systemSwitches;

	public static final String AT_NOTIFY_USER_BUFF = "user_";
	public static final String AT_NOTIFY_GROUP_BUFF = "group_";

	// 多账号
	private ArrayList<LoginPhoneInfo> phoneList = new ArrayList<LoginPhoneInfo>();

	/**
	 * Returns USERID_ERROR (0) until a login user with user_info has been set, so 0 also means
	 * "not logged in".
	 */
	public int getLoginUserId() {
		if (loginUserInfo != null && loginUserInfo.user_info != null)
			return loginUserInfo.user_info.uid.intValue();
		else
			return USERID_ERROR;
	}

	public void setContext(Context context) {
		this.context = context;

		// Restores the saved multi-account list; it falls back to an empty list when nothing was
		// stored under "phone_list".
		phoneList = (ArrayList<LoginPhoneInfo>) LocalCache.getInstance()
				.getNormalAsSerializable("phone_list");
		if (null == phoneList) {
			phoneList = new ArrayList<LoginPhoneInfo>();
		}
	}

	public void setUserToken(byte[] token) {
		userToken = token;
	}

	/**
	 * On the first call, reads the Base64 token saved in sp_data_file/sp_user_token and caches the
	 * decoded bytes, so later calls skip SharedPreferences.
	 */
	public byte[] getUserToken(Context context) {
		if (userToken == null) {
			// 尝试从SharedPreference中获取
			String tokenStr = SharePreferenceUtil.getSharedPreferenceString(
					false, "sp_data_file", "sp_user_token", context, "");
			userToken = Base64.decode(tokenStr.getBytes(), Base64.NO_WRAP);
			if (userToken == null) {
				userToken = new byte[0];
			}
		}
		return userToken;
	}

	public byte[] getUserToken() {
		if (userToken == null) {
			// 尝试从SharedPreference中获取
			String tokenStr = "";
			// With no context yet, a fresh empty array is returned without being cached, so a call
			// made after setContext can still load the saved token.
			if (context != null) {
				tokenStr = SharePreferenceUtil.getSharedPreferenceString(
						false, "sp_data_file", "sp_user_token", context, "");
			} else {
				return new byte[0];
			}
			userToken = Base64.decode(tokenStr.getBytes(), Base64.NO_WRAP);
			if (userToken == null) {
				userToken = new byte[0];
			}
		}
		return userToken;
	}

	public void setLoginUserInfo(UserDetailInfo user) {
		loginUserInfo = user;
	}

	public UserDetailInfo getLoginUserInfo() {
		if (loginUserInfo == null) {
			return null;
		} else {
			return loginUserInfo;
		}
	}

	/**
	 * Requires userInfo.user_info to be non-null. If the uid equals the logged-in id, the login
	 * profile is replaced and persisted before the general cache update.
	 */
	public void addUserInfo(UserDetailInfo userInfo, Context ctx) {
		if (userInfo != null) {
			if (CommonUtil.equal(userInfo.user_info.uid, getLoginUserId())) {
				loginUserInfo = userInfo;
				SharePreferenceUtil.saveLoginUser(ctx);
			}
			setUserDetailInfos(userInfo);
		}
	}

	/**
	 * Stores a full profile in memory and LocalCache, clears its pending id, and replaces the
	 * matching friend entry. The new friend entry is appended at the end of the list, and a
	 * refresh is broadcast only when the uid was a friend.
	 */
	public void setUserDetailInfos(UserDetailInfo user) {
		if (userDetailInfoCache.containsKey(user.user_info.uid)) {
			userDetailInfoCache.remove(user.user_info.uid);
		}
		userDetailInfoCache.put(user.user_info.uid, user);

		LocalCache.getInstance().saveUserDetailInfo(user);

		// 解除pending
		for (int i = 0; i < pendingUserIds.size(); i++) {
			if (CommonUtil.equal(pendingUserIds.get(i), user.user_info.uid)) {
				pendingUserIds.remove(i);
			}
		}

		// 更新friendlist
		UserInfo oldUser = null;
		// No break, so if the uid appears twice, the last match is the one replaced.
		for (UserInfo u : friends) {
			if (CommonUtil.equal(u.uid, user.user_info.uid)) {
				oldUser = u;
			}
		}
		if (oldUser != null) {
			friends.remove(oldUser);
			friends.add(user.user_info);
			LocalCache.getInstance().setFriendList(friends);
			IMUIHelper.sendEvent(new Intent(
					"com.aoetech.swapshop.action.friend.list.refresh"), context);
		}
	}

	/**
	 * index is an int, so List.remove(int) removes by position, not by value. This lets a failed
	 * request for userId be sent again on the next lookup.
	 */
	public void removeGetUserId(int userId) {
		int index = -1;
		for (int i = 0; i < pendingUserIds.size(); i++) {
			if (CommonUtil.equal(pendingUserIds.get(i), userId)) {
				index = i;
			}
		}
		if (index != -1)
			pendingUserIds.remove(index);
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * A null list is ignored, so the current friends stay. Otherwise the contents are replaced,
	 * persisted and a refresh is broadcast.
	 */
	public void setFriendInfo(List<UserInfo> userList) {
		if (userList != null) {
			friends.clear();
			friends.addAll(userList);
			LocalCache.getInstance().setFriendList(friends);
			IMUIHelper.sendEvent(new Intent(
					"com.aoetech.swapshop.action.friend.list.refresh"), context);
		}
	}

	public void setGroupInfos(List<GroupInfo> groupList) {
		if (groupList != null) {
			groups.clear();
			groups.addAll(groupList);
			LocalCache.getInstance().setGroupList(groups);
			IMUIHelper.sendEvent(new Intent(
					"com.aoetech.swapshop.action.friend.list.refresh"), context);
		}
	}

	public List<UserInfo> getFriends() {
		return friends;
	}

	public List<GroupInfo> getGroups() {
		return groups;
	}

	/**
	 * 首先从缓存查 --》 数据库查 --》 从网络获取 如果是网络获取，需要解决并发问题。
	 * 
	 * @param userId
	 */
	public UserInfo getUserInfo(int userId) {
		UserInfo userInfo = null;

		// Lookup order: own profile, then the full-profile cache, then the basic cache, then
		// LocalCache full profile (copied into memory), then LocalCache basic profile, then the
		// network. Example: id 42 found nowhere is added to pendingUserIds, requested, and null is
		// returned. A second call also returns null, without a new request. After
		// setUserDetailInfos for uid 42, the next call hits userDetailInfoCache.
		if (userId != USERID_ERROR && userId == getLoginUserId()) {
			// 从自己的信息中获取用户信息
			userInfo = loginUserInfo.user_info;
		} else if (userDetailInfoCache.containsKey(userId)) {
			userInfo = userDetailInfoCache.get(userId).user_info;
		} else if (userInfoCache.containsKey(userId)) {
			// 缓存里有
			userInfo = userInfoCache.get(userId);
		} else {
			if (LocalCache.getInstance().getUserDetailInfo(userId) != null) {
				// 数据库里有
				userDetailInfoCache.put(userId, LocalCache.getInstance()
						.getUserDetailInfo(userId));
				userInfo = LocalCache.getInstance().getUserDetailInfo(userId).user_info;
			} else {
				if (LocalCache.getInstance().getUserInfo(userId) != null) {
					// 数据库里有
					userInfoCache.put(userId,
							LocalCache.getInstance().getUserInfo(userId));
					userInfo = LocalCache.getInstance().getUserInfo(userId);
				} else {
					// 从网络请求
					if (userId == UserCache.USERID_ERROR) {
						return null;
					} else {
						if (!isUserIdPending(userId)) {
							pendingUserIds.add(userId);
							MessageInfoManager.getInstant().getUserDetailByProto(
									userId);
						}
					}
				}
			}
		}
		return userInfo;
	}

	public UserDetailInfo getUserDetailInfo(int userId) {
		UserDetailInfo userInfo = null;
		if (userDetailInfoCache.containsKey(userId)) {
			userInfo = userDetailInfoCache.get(userId);
		} else {
			// A LocalCache hit is not copied into userDetailInfoCache, so each such call reads
			// LocalCache again.
			if (LocalCache.getInstance().getUserDetailInfo(userId) != null) {
				// 数据库里有
				userInfo = LocalCache.getInstance().getUserDetailInfo(userId);
			} else {
				if (!isUserIdPending(userId)) {
					pendingUserIds.add(userId);
					MessageInfoManager.getInstant().getUserDetailByProto(userId);
				}
			}
		}
		return userInfo;
	}

	private boolean isUserIdPending(int userId) {
		boolean isPending = false;
		for (Integer id : pendingUserIds) {
			// The Integer unboxes to int here, so values are compared, not references.
			if (id == userId) {
				isPending = true;
			}
		}
		return isPending;
	}

	/**
	 * 首先从缓存查 —》本地查 —》网络查
	 * 
	 * @param groupId
	 */
	public GroupInfo getGroupInfo(int groupId) {
		GroupInfo groupInfo = null;
		if (this.groupInfoCache.containsKey(groupId)) {
			groupInfo = this.groupInfoCache.get(groupId);
		} else {
			// As with user details, a LocalCache group is returned without being put into
			// groupInfoCache. Only setGroupInfo fills that cache.
			if (LocalCache.getInstance().getGroupInfo(groupId) != null) {
				groupInfo = LocalCache.getInstance().getGroupInfo(groupId);
			} else {
				if (!isGroupIdPending(groupId)) {
					pendingGroupIds.add(groupId);
					MessageInfoManager.getInstant().getGroupInfo(groupId);
				}
			}
		}
		return groupInfo;
	}

	public void removeGetGroupId(int groupId) {
		int index = -1;
		for (int i = 0; i < pendingGroupIds.size(); i++) {
			if (CommonUtil.equal(pendingGroupIds.get(i), groupId)) {
				index = i;
			}
		}
		if (index != -1)
			pendingGroupIds.remove(index);
	}

	public GroupMemberUserInfo getGroupMemberUserInfo(int groupId, int userId) {
		// A group not loaded yet returns null and, through getGroupInfo, starts the fetch. Callers
		// retry once setGroupInfo has run.
		GroupInfo groupInfo = getGroupInfo(groupId);
		if (groupInfo == null) {
			return null;
		}
		for (GroupMemberUserInfo userInfo : groupInfo.group_member_lists.member_user_infos) {
			if (CommonUtil.equal(userId, userInfo.member_uid)) {
				return userInfo;
			}
		}
		return null;
	}

	private boolean isGroupIdPending(int userId) {
		boolean isPending = false;
		for (Integer id : pendingGroupIds) {
			if (CommonUtil.equal(id, userId)) {
				isPending = true;
			}
		}
		return isPending;
	}

	/**
	 * Null groups are ignored. The stored entry, LocalCache copy and pending id are all updated so
	 * later getGroupInfo calls are served from memory.
	 */
	public void setGroupInfo(GroupInfo group) {
		if (group != null) {
			if (groupInfoCache.containsKey(group.group_id)) {
				this.groupInfoCache.remove(group.group_id);
			}
			groupInfoCache.put(group.group_id, group);
			LocalCache.getInstance().saveGroupInfo(group);

			// 解除pending
			for (int i = 0; i < pendingGroupIds.size(); i++) {
				if (CommonUtil.equal(pendingGroupIds.get(i), group.group_id)) {
					pendingGroupIds.remove(i);
				}
			}
		}
	}

	public int getSessionId() {
		return sessionId;
	}

	/**
	 * Clears the in-memory account data, marks the login state false, and wipes the token in
	 * memory and in SharedPreferences. phoneList is not touched, so saved accounts stay selectable
	 * after logout.
	 */
	public void exitUser(Context context) {
		friends.clear();
		groups.clear();
		groupInfoCache.clear();
		if(userPlatformInfos != null)
			userPlatformInfos.clear();
		userInfoCache.clear();
		userDetailInfoCache.clear();
		groupInfoCache.clear();
		if (functionItems != null)
			functionItems.clear();

		SharePreferenceUtil.setSharedPreferenceBoolean(
				false, "sp_data_file", "sp_login_state", context, false);
		// The login user is cleared first, so saveLoginUser runs with no login user set.
		setLoginUserInfo(null);
		SharePreferenceUtil.saveLoginUser(context);

		setUserToken(null);
		SharePreferenceUtil.setSharedPreferenceString(
				false, "sp_data_file", "sp_user_token", context, "");

	}

	/**
	 * Reloads friends and groups from LocalCache. Each setter skips a null list and otherwise
	 * broadcasts a refresh through the stored context.
	 */
	public void initData(Context ctx) {
		setFriendInfo(LocalCache.getInstance().getFriendList());
		setGroupInfos(LocalCache.getInstance().getGroupList());
	}

	public void setUserPlatformInfos(List<UserPlatformInfo> userPlatformInfos) {
		// Copies the contents into the existing list, so a list returned earlier by
		// getUserPlatformInfos sees the new values.
		this.userPlatformInfos.clear();
		this.userPlatformInfos.addAll(userPlatformInfos);
	}

	public List<UserPlatformInfo> getUserPlatformInfos() {
		return userPlatformInfos;
	}

	public boolean isThirdLoginPlatformExist(int loginType) {
		return getThirdLoginPlatformInfo(loginType) != null;
	}

	/**
	 * Returns the first entry whose login_type matches, or null when the list is empty.
	 */
	public UserPlatformInfo getThirdLoginPlatformInfo(int loginType) {
		if (userPlatformInfos != null) {
			for (UserPlatformInfo userPlatformInfo : userPlatformInfos) {
				if (CommonUtil.equal(userPlatformInfo.login_type, loginType)) {
					return userPlatformInfo;
				}
			}
		}
		return null;
	}

	public void setUserAtNotify(int msgFromId, int status) {
		// Prefixing keeps user and group flags apart. For id 7, the keys are "user_7" and
		// "group_7". The status is stored in memory and in LocalCache.
		String key = AT_NOTIFY_USER_BUFF + msgFromId;
		atNotifyMap.remove(key);
		atNotifyMap.put(key, status);
		LocalCache.getInstance().setSessionAtNotify(key, status);
	}

	public int getUserAtNotify(int msgFromId) {
		String key = AT_NOTIFY_USER_BUFF + msgFromId;
		// Reading removes the memory entry, so only the first read after a set comes from memory.
		// Later reads fall through to LocalCache, which setUserAtNotify also wrote.
		Integer status = atNotifyMap.remove(key);
		if (status != null) {
			return status;
		} else {
			return LocalCache.getInstance().getSessionAtNotify(key);
		}
	}

	public void setGroupAtNotify(int msgFromId, int status) {
		String key = AT_NOTIFY_GROUP_BUFF + msgFromId;
		atNotifyMap.remove(key);
		atNotifyMap.put(key, status);
		LocalCache.getInstance().setSessionAtNotify(key, status);
	}

	public int getGroupAtNotify(int msgFromId) {
		String key = AT_NOTIFY_GROUP_BUFF + msgFromId;
		Integer status = atNotifyMap.remove(key);
		if (status != null) {
			return status;
		} else {
			return LocalCache.getInstance().getSessionAtNotify(key);
		}
	}

	/**
	 * Replaces the current items; exitUser empties them. getFunction returns the first match.
	 */
	public void setFunctionItemInfos(List<FunctionItemInfo> functionItems) {
		// Takes a copy, so later changes to the caller's list do not affect lookups.
		this.functionItems = new ArrayList<FunctionItemInfo>(functionItems);
	}

	public FunctionItemInfo getFunction(int functionId) {
		if (functionItems != null) {
			for (FunctionItemInfo functionItem : functionItems) {
				if (CommonUtil.equal(functionId, functionItem.function_id)) {
					return functionItem;
				}
			}
		}
		return null;
	}

	/* 系统开关 */
	public void setSystemSwitch(List<SwitchOfSystem> switchs) {
		systemSwitches = switchs;
		LocalCache.getInstance().setSystemSwitch(systemSwitches);
	}

	public List<SwitchOfSystem> getSystemSwitch() {
		return systemSwitches;
	}

	/**
	 * Returns the switch_state of the first entry with the given type. It returns 0 when no
	 * switches are loaded or the type is absent.
	 */
	public int getSystemSwitchStatus(int type) {
		if (systemSwitches != null) {
			for (SwitchOfSystem item : systemSwitches) {
				if (CommonUtil.equal(type, item.type)) {
					return item.switch_state;
				}
			}
		}
		return 0;
	}

	public WalletBalanceInfo getWalletBalanceInfo() {
		return walletBalanceInfo;
	}

	public void setWalletBalanceInfo(WalletBalanceInfo walletBalanceInfo) {
		this.walletBalanceInfo = walletBalanceInfo;
	}

	public int getApplyNotDealCount() {
		return applyNotDealCount;
	}

	/**
	 * Broadcasts the new count with the stored context so listeners can redraw the badge.
	 */
	public void setApplyNotDealCount(int applyNotDealCount) {
		this.applyNotDealCount = applyNotDealCount;
		IMUIHelper.sendEvent(new Intent(
				"com.aoetech.swapshop.action.update.apply.not.deal.count"), context);
	}

	public void setUpdateInfo(SWGetAppUpdateInfoAns updateInfo) {
		this.updateInfo = updateInfo;
	}

	public SWGetAppUpdateInfoAns getUpdateInfo() {
		return updateInfo;
	}

	public ArrayList<LoginPhoneInfo> getPhone() {
		return phoneList;
	}

	/**
	 * Matches by phone string and moves the account to the front, then persists. Example: [A, B]
	 * plus a new B gives [B, A]; a new C gives [C, A, B].
	 */
	public void addPhone(LoginPhoneInfo phone) {
		int index = -1;
		for (int i = 0; i < phoneList.size(); i++) {
			if (phone.getPhone().equals(phoneList.get(i).getPhone()))
				index = i;
		}
		if (index != -1) {
			phoneList.remove(index);
		}
		phoneList.add(0, phone);
		LocalCache.getInstance().putNormal("phone_list", phoneList);
	}

	public void removePhone(LoginPhoneInfo phone) {
		// Uses List.remove(Object), so removal depends on LoginPhoneInfo.equals, not on the phone
		// string as addPhone does.
		phoneList.remove(phone);
		LocalCache.getInstance().putNormal("phone_list", phoneList);
	}

}
