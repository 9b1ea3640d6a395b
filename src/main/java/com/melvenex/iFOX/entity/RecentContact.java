/*
 * Describes one entry in the recent-conversation list: its type, last message text and time,
 * contact id and unread count. Name, icon and pin state are not stored. Each call looks the id up
 * in UserCache as a user or a group, depending on the type, and returns a default when nothing is
 * cached.
 */
package com.melvenex.iFOX.entity;

import android.text.TextUtils;

import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import java.io.Serializable;

/**
 * 最近会话实体
 * Note:此处有两种可能
 *      1、会话类型为群组，则contact_id代表群组id
 *      2、会话类型为联系人用户，则contact_id代表联系人用户id
 * */
public class RecentContact implements Serializable{
    /**
     * Fixed so that serialized instances still match the class after recompiling, since Java would
     * otherwise derive the id from the class shape.
     */
    private static final long serialVersionUID = 1L;
    
    public static final int CONTACTTYPR_USER = 0;
    public static final int CONTACTTYPR_GROUP = 1;
    public static final int CONTACTTYPR_COMMENT = 2;
    public static final int CONTACT_TYPE_NOTICE = 5;
    public static final int CONTACTTYPE_CUSTOM_SERVICE = 5;

    public static final int COMMENT_CONTACT_ID = -100;
    
    private int recentContactType;
    private String lastMessageContent;
    private int lastMessageTime;
    private int contactId;
    private int unreadCnt;
    
    

    public int getRecentContactType() {
		return recentContactType;
	}
	public void setRecentContactType(int recentContactType) {
		this.recentContactType = recentContactType;
	}
	
	public String getLastMessageContent() {
        return lastMessageContent;
    }
    public void setLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }
    public int getLastMessageTime() {
        return lastMessageTime;
    }
    public void setLastMessageTime(int lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }
    public int getContactId() {
        return contactId;
    }
    public void setContactId(int contactId) {
        this.contactId = contactId;
    }
    public int getUnreadCnt() {
        return unreadCnt;
    }
    public void setUnreadCnt(int unreadCnt) {
        this.unreadCnt = unreadCnt;
    }
    
    /**
     * Adds to the current count with no lower bound, so a negative cnt lowers it and can take it
     * below zero.
     */
    public void addUnreadCnt(int cnt) {
        this.unreadCnt += cnt;
    }
    
    /**
     * @brief 是否为置顶会话，状态从内存缓存中取出
     * */
    public boolean isSetTop(){
        // Only user and group types can be pinned, and any other type returns false. A user is
        // pinned when its attach info has msg_top equal to 1, and a group when group_top equals 1.
        boolean isTop = false;
        if (this.recentContactType == RecentContact.CONTACTTYPR_USER){
            UserInfo contact = UserCache.getInstance().getUserInfo(this.contactId);
            if (contact != null
                    && contact.user_attach_info != null
                    && CommonUtil.equal(contact.user_attach_info.msg_top,1)){
                isTop = true;
            }
        }else if (RecentContact.CONTACTTYPR_GROUP == this.recentContactType){
            GroupInfo group = UserCache.getInstance().getGroupInfo(this.contactId);
            if (group != null
                    && group.group_attach_info != null
                    && CommonUtil.equal(group.group_attach_info.group_top,1)){
                isTop = true;
            }
        }
        return isTop;
    }

    /**获取显示名称**/
    public String getContactShowName(){
        // Every type other than user is looked up as a group, so comment or notice entries also
        // resolve through the group cache, and an uncached id yields "".
        String showName = "";
        if (this.recentContactType == RecentContact.CONTACTTYPR_USER){
            UserInfo contact = UserCache.getInstance().getUserInfo(this.contactId);
            if (contact != null)
                showName = IMUIHelper.getUserShowName(contact,"");
        }else {
            GroupInfo group = UserCache.getInstance().getGroupInfo(this.contactId);
            if (group != null)
                showName = IMUIHelper.getGroupShowName(group,"");
        }
        return showName;
    }

    public boolean isSearchStringContains(String s){
        // An empty query matches every entry. Otherwise the show name must contain the query
        // exactly and case-sensitively, and an entry with no name never matches.
        boolean result = true;
        if (!TextUtils.isEmpty(s)){
            String name = getContactShowName();
            result = TextUtils.isEmpty(name) ? false : name.contains(s);
        }
        return result;
    }

    public String getContactIcon(){
        // Uses the same user-or-group split as the show name. The result stays "" when the id is
        // not cached, but it is null if the cached icon field is null.
        String icon = "";
        if (this.recentContactType == RecentContact.CONTACTTYPR_USER){
            UserInfo contact = UserCache.getInstance().getUserInfo(this.contactId);
            if (contact != null)
                icon = contact.icon;
        }else {
            GroupInfo group = UserCache.getInstance().getGroupInfo(this.contactId);
            if (group != null)
                icon = group.group_icon;
        }
        return icon;
    }
    
}
