package com.melvenex.iFOX.cache;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Memory cache of the conversations: the recent contact list (kept in step with the recentcontact
 * table), the messages of each session seen since login, and the unread messages not yet shown.
 * Messages themselves are written to the database by the callers; this cache only deletes them.
 * Customer service messages (isGroup 5) are kept in their own lists.
 */
public class MessageCache {

	private static MessageCache instance = null;

	private Context context;
	/* 最近联系人，以contactId为key */
	private Map<Integer, RecentContact> recentContacts = new ConcurrentHashMap<Integer, RecentContact>();
	/* 每个会话的消息，按seqNo从旧到新排列 */
	private Map<Integer, List<MessagesInfo>> messages = new ConcurrentHashMap<Integer, List<MessagesInfo>>();
	/* 每个会话还没有显示的未读消息 */
	private Map<Integer, List<MessagesInfo>> unreadMessages = new ConcurrentHashMap<Integer, List<MessagesInfo>>();
	/* 客服消息 */
	private List<MessagesInfo> customerMessages = Collections.synchronizedList(new ArrayList<MessagesInfo>());
	private List<MessagesInfo> customerUnreadMessages = Collections.synchronizedList(new ArrayList<MessagesInfo>());
	/* 最近联系人有变化且还没有通知列表 */
	private volatile boolean isUpdateRecentContact = false;

	private MessageCache() {
	}

	public static synchronized MessageCache getInstant() {
		if (instance == null)
			instance = new MessageCache();
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Reloads the recent contacts of the login user from the database and tells the list. A null
	 * result (no database yet) keeps the contacts in memory.
	 */
	public void initData(ActivityService service) {
		List<RecentContact> contacts = UserDbManager.getInstant().getRecentContacts();
		if (contacts != null) {
			recentContacts.clear();
			for (RecentContact contact : contacts) {
				recentContacts.put(contact.getContactId(), contact);
			}
		}
		IMUIHelper.sendEvent(new Intent("com.aoetech.swapshop.action.get.recent_contact"), context);
	}

	/**
	 * 退出登录时清空缓存
	 */
	public void reset(Context context) {
		recentContacts.clear();
		messages.clear();
		unreadMessages.clear();
		customerMessages.clear();
		customerUnreadMessages.clear();
		isUpdateRecentContact = false;
	}

	/**
	 * isRead false also queues the message as unread. isUpdateRecentContact moves the session's
	 * recent contact to this message (see updateRecentContact), and isNotify then tells the list.
	 */
	public void addMessage(MessagesInfo messagesInfo, boolean isRead, boolean isUpdateRecentContact, boolean isNotify) {
		CommonUtil.sortMessages(putMessage(messagesInfo, isRead));
		if (isUpdateRecentContact) {
			updateRecentContact(messagesInfo, isRead, isNotify);
		}
	}

	public void addMessage(List<MessagesInfo> messagesInfos, boolean isRead, boolean isUpdateRecentContact, boolean isNotify) {
		if (messagesInfos == null || messagesInfos.isEmpty()) {
			return;
		}
		for (MessagesInfo messagesInfo : messagesInfos) {
			addMessage(messagesInfo, isRead, isUpdateRecentContact, isNotify);
		}
	}

	/**
	 * Offline messages per session; their unread counts were already given to
	 * addOffLineRecentContact.
	 */
	public void addMessages(SparseArray<List<MessagesInfo>> messageInfos) {
		for (int i = 0; i < messageInfos.size(); i++) {
			List<MessagesInfo> list = null;
			for (MessagesInfo messagesInfo : messageInfos.valueAt(i)) {
				list = putMessage(messagesInfo, false);
			}
			CommonUtil.sortMessages(list);
		}
	}

	/**
	 * Merges the contacts built from a page of offline messages: unread counts are added, and the
	 * time and preview move only forward. msgRoboter holds the customer service messages of the
	 * page, which are queued as unread.
	 */
	public void addOffLineRecentContact(SparseArray<RecentContact> sessionList, List<MessagesInfo> msgRoboter) {
		Map<Integer, RecentContact> changed = new HashMap<Integer, RecentContact>();
		for (int i = 0; i < sessionList.size(); i++) {
			RecentContact contact = sessionList.valueAt(i);
			RecentContact oldContact = recentContacts.get(contact.getContactId());
			if (oldContact == null) {
				oldContact = contact;
				recentContacts.put(contact.getContactId(), contact);
			} else {
				oldContact.addUnreadCnt(contact.getUnreadCnt());
				if (contact.getLastMessageTime() >= oldContact.getLastMessageTime()) {
					oldContact.setLastMessageTime(contact.getLastMessageTime());
					oldContact.setLastMessageContent(contact.getLastMessageContent());
				}
			}
			changed.put(oldContact.getContactId(), oldContact);
		}
		for (MessagesInfo messagesInfo : msgRoboter) {
			putMessage(messagesInfo, false);
		}
		CommonUtil.sortMessages(customerMessages);
		UserDbManager.getInstant().updateRecentContacts(changed);
		notifyRecentContactChange();
	}

	/**
	 * An existing contact for the same id is kept as it is.
	 */
	public void addRecentContact(RecentContact recentContact, boolean isNotify) {
		if (!recentContacts.containsKey(recentContact.getContactId())) {
			recentContacts.put(recentContact.getContactId(), recentContact);
			UserDbManager.getInstant().updateRecentContact(recentContact);
			isUpdateRecentContact = true;
		}
		if (isNotify) {
			notifyRecentContactChange();
		}
	}

	public RecentContact getRecentContact(int contactId) {
		return recentContacts.get(contactId);
	}

	/**
	 * A new list on each call, so callers may sort it.
	 */
	public List<RecentContact> getContacts() {
		return new ArrayList<RecentContact>(recentContacts.values());
	}

	/**
	 * Marks the session read and returns how many messages were unread. The unread queue is
	 * dropped, so read it with getUnreadMessage before this call.
	 */
	public int clearUnreadCnt(int sessionId) {
		int unreadCnt = 0;
		unreadMessages.remove(sessionId);
		for (int i = customerUnreadMessages.size() - 1; i >= 0; i--) {
			if (customerUnreadMessages.get(i).getSessionId() == sessionId) {
				customerUnreadMessages.remove(i);
			}
		}
		RecentContact contact = recentContacts.get(sessionId);
		if (contact != null && contact.getUnreadCnt() != 0) {
			unreadCnt = contact.getUnreadCnt();
			contact.setUnreadCnt(0);
			UserDbManager.getInstant().updateRecentContact(contact);
			notifyRecentContactChange();
		}
		return unreadCnt;
	}

	/**
	 * The cached list itself, oldest first, or null when the session has none.
	 */
	public List<MessagesInfo> getMessages(int sessionId) {
		return messages.get(sessionId);
	}

	/**
	 * A copy of the session's unread queue, or null when there is none.
	 */
	public List<MessagesInfo> getUnreadMessage(int sessionId) {
		List<MessagesInfo> list = unreadMessages.get(sessionId);
		return list == null ? null : new ArrayList<MessagesInfo>(list);
	}

	public List<MessagesInfo> getCustomerMessages() {
		return customerMessages;
	}

	public List<MessagesInfo> getCustomerUnreadMessages() {
		return new ArrayList<MessagesInfo>(customerUnreadMessages);
	}

	/**
	 * 从列表中去掉缓存里已有的消息（按uuid比较）
	 */
	public void removeExitMessage(List<MessagesInfo> messagesInfos, int sessionId) {
		List<MessagesInfo> cached = messages.get(sessionId);
		if (messagesInfos != null && cached != null) {
			removeExist(messagesInfos, cached);
		}
	}

	public void removeExitCustomerMessage(List<MessagesInfo> messagesInfos) {
		if (messagesInfos != null) {
			removeExist(messagesInfos, customerMessages);
		}
	}

	/**
	 * Also drops the messages the session list holds for sessionId.
	 */
	public void removeExitCustomerMessage(List<MessagesInfo> messagesInfos, int sessionId) {
		removeExitCustomerMessage(messagesInfos);
		removeExitMessage(messagesInfos, sessionId);
	}

	/**
	 * Deletes one message from the cache and the database.
	 */
	public void removeMessageInfo(MessagesInfo messagesInfo) {
		List<MessagesInfo> list = getSessionList(messagesInfo);
		if (list != null) {
			list.remove(findMessage(list, messagesInfo.getMsgId()));
		}
		List<MessagesInfo> unreadList = messagesInfo.getIsGroup() == 5 ? customerUnreadMessages : unreadMessages.get(messagesInfo.getSessionId());
		if (unreadList != null) {
			unreadList.remove(findMessage(unreadList, messagesInfo.getMsgId()));
		}
		UserDbManager.getInstant().deleteMessage(messagesInfo);
	}

	/**
	 * Clears the chat history of the contact; the contact stays in the list without a preview.
	 */
	public void removeMessageInfo(RecentContact recentContact) {
		clearMessages(recentContact);
		RecentContact contact = recentContacts.get(recentContact.getContactId());
		if (contact != null) {
			contact.setLastMessageContent("");
			contact.setUnreadCnt(0);
			UserDbManager.getInstant().updateRecentContact(contact);
			notifyRecentContactChange();
		}
	}

	/**
	 * 撤回消息：按服务器消息id删除
	 */
	public void removeMessageInfo(int sessionId, int sessionType, Long msgId) {
		List<MessagesInfo> list = sessionType == 5 ? customerMessages : messages.get(sessionId);
		if (list != null) {
			for (int i = list.size() - 1; i >= 0; i--) {
				if (list.get(i).getSeqNo() == msgId) {
					list.remove(i);
				}
			}
		}
		UserDbManager.getInstant().deleteMessage(sessionId, sessionType, msgId);
	}

	/**
	 * Removes the conversation and, as the delete dialog says, its chat history.
	 */
	public void removeRecentContact(RecentContact recentContact) {
		clearMessages(recentContact);
		recentContacts.remove(recentContact.getContactId());
		UserDbManager.getInstant().deleteRecentContactContent(recentContact);
		isUpdateRecentContact = true;
		Intent intent = new Intent("com.aoetech.swapshop.action.delete.recent.contact");
		intent.putExtra("recent_contact", recentContact);
		IMUIHelper.sendEvent(intent, context);
	}

	/**
	 * 下载完成后更新消息状态
	 */
	public void changeUploadState(MessagesInfo messagesInfo) {
		MessagesInfo cached = findMessage(getSessionList(messagesInfo), messagesInfo.getMsgId());
		if (cached != null) {
			cached.setStatus(messagesInfo.getStatus());
		}
		UserDbManager.getInstant().updateMessageStatus(messagesInfo);
	}

	/**
	 * 上传完成后更新消息内容（文件地址）
	 */
	public void upateMessageContent(MessagesInfo messagesInfo) {
		MessagesInfo cached = findMessage(getSessionList(messagesInfo), messagesInfo.getMsgId());
		if (cached != null) {
			cached.setMsgInfo(messagesInfo.getMsgInfo());
		}
		UserDbManager.getInstant().updateMessageContent(messagesInfo);
	}

	/**
	 * Server ack of a sent message: the message found by its client uuid takes the server id and
	 * time, and status 101, in the cache and the database.
	 */
	public void updataMessage(MessagesInfo messagesInfo, String uuid, Long msgId, Integer msgTime) {
		messagesInfo.setSeqNo(msgId);
		messagesInfo.preSeqNo = msgId;
		messagesInfo.setCreateTime(msgTime);
		messagesInfo.setStatus(101);
		List<MessagesInfo> list = getSessionList(messagesInfo);
		MessagesInfo cached = findMessage(list, uuid);
		if (cached != null && cached != messagesInfo) {
			cached.setMsgInfo(messagesInfo.getMsgInfo());
			cached.setSeqNo(msgId);
			cached.preSeqNo = msgId;
			cached.setCreateTime(msgTime);
			cached.setStatus(101);
		}
		CommonUtil.sortMessages(list);
		UserDbManager.getInstant().updateMessageSeq(messagesInfo, uuid);
	}

	/**
	 * The cached message with this server id, or null.
	 */
	public MessagesInfo getChangeMessage(long msgSeqNo, int sessionId, int sessionType) {
		List<MessagesInfo> list = sessionType == 5 ? customerMessages : messages.get(sessionId);
		if (list != null) {
			for (MessagesInfo messagesInfo : list) {
				if (messagesInfo.getSeqNo() == msgSeqNo) {
					return messagesInfo;
				}
			}
		}
		return null;
	}

	/**
	 * Called once after a batch of received messages: tells the list if contacts changed since
	 * the last notice.
	 */
	public void updateRecentContact() {
		if (isUpdateRecentContact) {
			notifyRecentContactChange();
		}
	}

	/**
	 * Moves the session's recent contact (created from the message if missing) to this message's
	 * time and preview unless it holds a newer one (by server time, then msg id), counts it as
	 * unread unless isRead, and saves the contact.
	 */
	public void updateRecentContact(MessagesInfo messagesInfo, boolean isRead, boolean isNotify) {
		RecentContact contact = recentContacts.get(messagesInfo.getSessionId());
		if (contact == null) {
			contact = new RecentContact();
			contact.setContactId(messagesInfo.getSessionId());
			contact.setRecentContactType(messagesInfo.getIsGroup());
			recentContacts.put(contact.getContactId(), contact);
		}
		List<MessagesInfo> list = getSessionList(messagesInfo);
		if (messagesInfo.getCreateTime() > contact.getLastMessageTime() || messagesInfo.getCreateTime() == contact.getLastMessageTime()
				&& (list == null || list.isEmpty() || messagesInfo.getSeqNo() >= list.get(list.size() - 1).getSeqNo())) {
			contact.setLastMessageTime(messagesInfo.getCreateTime());
			contact.setLastMessageContent(IMUIHelper.getLastContactContent(messagesInfo, context));
		}
		if (!isRead) {
			contact.addUnreadCnt(1);
		}
		UserDbManager.getInstant().updateRecentContact(contact);
		isUpdateRecentContact = true;
		if (isNotify) {
			notifyRecentContactChange();
		}
	}

	private void notifyRecentContactChange() {
		isUpdateRecentContact = false;
		IMUIHelper.sendEvent(new Intent("com.aoetech.swapshop.action.recentcontact.change"), context);
	}

	/**
	 * Appends without sorting and returns the list the message went into.
	 */
	private List<MessagesInfo> putMessage(MessagesInfo messagesInfo, boolean isRead) {
		List<MessagesInfo> list;
		if (messagesInfo.getIsGroup() == 5) {
			list = customerMessages;
			if (!isRead) {
				customerUnreadMessages.add(messagesInfo);
			}
		} else {
			list = messages.get(messagesInfo.getSessionId());
			if (list == null) {
				list = Collections.synchronizedList(new ArrayList<MessagesInfo>());
				messages.put(messagesInfo.getSessionId(), list);
			}
			if (!isRead) {
				List<MessagesInfo> unreadList = unreadMessages.get(messagesInfo.getSessionId());
				if (unreadList == null) {
					unreadList = Collections.synchronizedList(new ArrayList<MessagesInfo>());
					unreadMessages.put(messagesInfo.getSessionId(), unreadList);
				}
				unreadList.add(messagesInfo);
			}
		}
		list.add(messagesInfo);
		return list;
	}

	private List<MessagesInfo> getSessionList(MessagesInfo messagesInfo) {
		return messagesInfo.getIsGroup() == 5 ? customerMessages : messages.get(messagesInfo.getSessionId());
	}

	private MessagesInfo findMessage(List<MessagesInfo> list, String uuid) {
		if (list != null) {
			for (MessagesInfo messagesInfo : list) {
				if (TextUtils.equals(messagesInfo.getMsgId(), uuid)) {
					return messagesInfo;
				}
			}
		}
		return null;
	}

	private void removeExist(List<MessagesInfo> messagesInfos, List<MessagesInfo> cached) {
		for (int i = messagesInfos.size() - 1; i >= 0; i--) {
			if (findMessage(cached, messagesInfos.get(i).getMsgId()) != null) {
				messagesInfos.remove(i);
			}
		}
	}

	/**
	 * Drops the contact's messages from the cache and the database, and tells open chats.
	 */
	private void clearMessages(RecentContact recentContact) {
		int contactId = recentContact.getContactId();
		int contactType = recentContact.getRecentContactType();
		if (contactType == 5) {
			customerMessages.clear();
			customerUnreadMessages.clear();
		}
		messages.remove(contactId);
		unreadMessages.remove(contactId);
		UserDbManager.getInstant().deleteMessage(contactId, contactType);
		Intent intent = new Intent("com.aoetech.swapshop.action.delete.message");
		intent.putExtra("recent_contact", recentContact);
		IMUIHelper.sendEvent(intent, context);
	}
}
