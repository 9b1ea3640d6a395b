// Stand-in for the app's IM server (not in these sources): group chats. 1027 operations, 1029 group
// info, 1101 group search, the group branch of 1041 (object type 2) and of the applications
// (1061/1063/1065 apply type 2), and the system notices (show type 2, content type 6) that make the
// members' apps refetch the group.
package imserver;

import com.melvenex.iFOX.protobuf.ClientGetGroupInfoAns;
import com.melvenex.iFOX.protobuf.ClientGetGroupInfoReq;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.GroupNoticeInfo;
import com.melvenex.iFOX.protobuf.GroupUserInviteMsgInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.NewFriendsApplyNotice;
import com.melvenex.iFOX.protobuf.ReplaceMsgInfo;
import com.melvenex.iFOX.protobuf.SystemNotifyInfo;
import com.melvenex.iFOX.protobuf.UserGetApplyInfoAns;
import com.melvenex.iFOX.protobuf.UserOperateApplyAns;
import com.melvenex.iFOX.protobuf.UserOperateApplyReq;
import com.melvenex.iFOX.protobuf.UserOperateGroupInfoAns;
import com.melvenex.iFOX.protobuf.UserOperateGroupInfoReq;
import com.melvenex.iFOX.protobuf.UserOperateSettingItemSwitchAns;
import com.melvenex.iFOX.protobuf.UserOperateSettingItemSwitchReq;
import com.melvenex.iFOX.protobuf.UserQueryApplyStateAns;
import com.melvenex.iFOX.protobuf.UserQueryGroupInfoAns;
import com.melvenex.iFOX.protobuf.UserQueryGroupInfoReq;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GroupCommands {
    static final int RESULT_FAILED = 1;
    // ApplyGroupInfoActivity shows an untouched application as expired after its end_time
    static final int APPLY_VALID_SECONDS = 7 * 24 * 3600;
    // names of the group-wide 1041 items, for the notices about them
    static final Map<Integer, String> SWITCH_NAMES = new HashMap<Integer, String>();

    static {
        SWITCH_NAMES.put(1001, "阅后即焚");
        SWITCH_NAMES.put(1002, "进群验证");
        SWITCH_NAMES.put(1003, "截屏通知");
        SWITCH_NAMES.put(1007, "成员隔离");
        SWITCH_NAMES.put(1008, "全员禁言");
        SWITCH_NAMES.put(1009, "禁止修改群昵称");
    }

    private final ImServer server;
    final Map<Integer, Group> groups = new LinkedHashMap<Integer, Group>();
    private int nextGid = 20001;
    // 1063 carries only apply_id, so group applications have their own id range, apart from
    // friend applications
    private int nextApplyId = 900001;

    GroupCommands(ImServer server) {
        this.server = server;
        server.on(1027, true, this::operate);
        server.on(1029, true, this::getGroupInfo);
        server.on(1101, true, this::query);
    }

    /**
     * Seed line: group &lt;gid&gt; &lt;owner uid&gt; &lt;member uids, comma separated&gt; &lt;name&gt;
     */
    void seed(String[] p) {
        List<Integer> uids = new ArrayList<Integer>();
        for (String uid : p[3].split(",")) {
            uids.add(Integer.parseInt(uid));
        }
        addGroup(Integer.parseInt(p[1]), Integer.parseInt(p[2]), uids, p[4]);
    }

    Group addGroup(int gid, int ownerUid, List<Integer> memberUids, String name) {
        Group group = new Group(gid, name, ownerUid);
        group.addMember(ownerUid, 0, 0);
        for (int uid : memberUids) {
            if (!group.members.containsKey(uid)) {
                group.addMember(uid, 0, ownerUid);
            }
        }
        groups.put(gid, group);
        nextGid = Math.max(nextGid, gid + 1);
        return group;
    }

    List<Integer> memberUids(int gid) {
        Group group = groups.get(gid);
        return group == null ? new ArrayList<Integer>() : new ArrayList<Integer>(group.members.keySet());
    }

    /**
     * The groups the user saved in the group list (1041 item 1006), for 1009's group_infos.
     */
    List<GroupInfo> savedGroups(int uid) {
        List<GroupInfo> list = new ArrayList<GroupInfo>();
        for (Group group : groups.values()) {
            Group.Member member = group.members.get(uid);
            if (member != null && member.save == 1) {
                list.add(group.info(uid));
            }
        }
        return list;
    }

    private String nick(int uid) {
        Account account = server.account(uid);
        return account == null ? String.valueOf(uid) : account.nickname;
    }

    private String nicks(List<Integer> uids) {
        StringBuilder text = new StringBuilder();
        for (int uid : uids) {
            text.append(text.length() == 0 ? "" : "、").append(nick(uid));
        }
        return text.toString();
    }

    /**
     * A group system notice from the acting user to every member: show type 2, content type 6, the
     * text in system_notify_info.other_user_notify_info. refreshGroupOnSystemNotify refetches the
     * group (1029) when the text holds one of its keywords (发起, 加入, 退出, 邀请, 移出, 转让, 修改,
     * 开启, 关闭, 设置, 取消).
     */
    private void notice(Group group, int actorUid, String text) {
        server.deliverMessage(new MsgInfo.Builder()
                .is_group_msg(1)
                .from_id(actorUid)
                .to_id(group.gid)
                .msg_show_type(2)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(6)
                        .system_notify_info(new SystemNotifyInfo.Builder()
                                .other_user_notify_info(new ReplaceMsgInfo.Builder().spile_text("").msg_text(text).build())
                                .build())
                        .build()));
    }

    private static UserOperateGroupInfoAns answer(int result, String text, GroupInfo info) {
        return new UserOperateGroupInfoAns.Builder().result_code(result).result_string(text).group_info(info).build();
    }

    private Message operate(Session session, Frame request, Account caller) throws IOException {
        UserOperateGroupInfoReq req = UserOperateGroupInfoReq.ADAPTER.decode(request.body);
        int op = req.operate_type == null ? 0 : req.operate_type;
        GroupInfo in = req.group_info == null ? new GroupInfo.Builder().build() : req.group_info;
        List<GroupMemberUserInfo> listed = in.group_member_lists == null
                ? Collections.<GroupMemberUserInfo>emptyList() : in.group_member_lists.member_user_infos;
        if (op == 1) {
            return create(caller, in.group_name, listed);
        }
        Group group = in.group_id == null ? null : groups.get(in.group_id);
        if (group == null) {
            return answer(RESULT_FAILED, "群聊不存在", null);
        }
        if (op == 2) {
            int joinType = req.query_group_info_type == null ? 0 : req.query_group_info_type;
            return join(group, caller, joinType);
        }
        Group.Member me = group.members.get(caller.uid);
        if (me == null) {
            return answer(RESULT_FAILED, "你不在该群聊中", null);
        }
        boolean manager = group.isManager(caller.uid);
        switch (op) {
            case 3:
                return leave(group, caller);
            case 4: {
                List<Integer> uids = new ArrayList<Integer>();
                for (GroupMemberUserInfo m : listed) {
                    if (m.member_uid != null) {
                        uids.add(m.member_uid);
                    }
                }
                invite(group, caller.uid, uids);
                break;
            }
            case 5: {
                if (!manager) {
                    return answer(RESULT_FAILED, "只有群主和管理员可以移出成员", null);
                }
                List<Integer> removed = new ArrayList<Integer>();
                for (GroupMemberUserInfo m : listed) {
                    if (m.member_uid != null && m.member_uid != group.ownerUid && group.members.containsKey(m.member_uid)) {
                        removed.add(m.member_uid);
                    }
                }
                if (!removed.isEmpty()) {
                    // sent before the removal, so the removed members learn it too
                    notice(group, caller.uid, nick(caller.uid) + "将" + nicks(removed) + "移出了群聊");
                    for (int uid : removed) {
                        group.removeMember(uid);
                    }
                }
                break;
            }
            case 6: {
                if (caller.uid != group.ownerUid) {
                    return answer(RESULT_FAILED, "只有群主可以设置管理员", null);
                }
                List<Integer> wanted = new ArrayList<Integer>();
                if (in.group_member_lists != null) {
                    for (int uid : in.group_member_lists.admin_uid_list) {
                        if (uid != group.ownerUid && group.members.containsKey(uid) && !wanted.contains(uid)) {
                            wanted.add(uid);
                        }
                    }
                }
                List<Integer> added = new ArrayList<Integer>(wanted);
                added.removeAll(group.admins);
                List<Integer> dropped = new ArrayList<Integer>(group.admins);
                dropped.removeAll(wanted);
                group.admins.clear();
                group.admins.addAll(wanted);
                if (!added.isEmpty()) {
                    notice(group, caller.uid, nick(caller.uid) + "设置" + nicks(added) + "为管理员");
                }
                if (!dropped.isEmpty()) {
                    notice(group, caller.uid, nick(caller.uid) + "取消了" + nicks(dropped) + "的管理员身份");
                }
                break;
            }
            case 7: {
                Integer newOwner = in.group_member_lists == null ? null : in.group_member_lists.root_uid;
                if (caller.uid != group.ownerUid) {
                    return answer(RESULT_FAILED, "只有群主可以转让群", null);
                }
                if (newOwner == null || newOwner == caller.uid || !group.members.containsKey(newOwner)) {
                    return answer(RESULT_FAILED, "新群主不在群聊中", null);
                }
                group.ownerUid = newOwner;
                group.admins.remove(newOwner);
                notice(group, caller.uid, nick(caller.uid) + "将群主转让给" + nick(newOwner));
                break;
            }
            case 11:
                if (in.group_name == null || in.group_name.trim().isEmpty()) {
                    return answer(RESULT_FAILED, "群名称不能为空", null);
                }
                group.name = in.group_name;
                notice(group, caller.uid, nick(caller.uid) + "修改群名为“" + group.name + "”");
                break;
            case 12:
                if (!manager) {
                    return answer(RESULT_FAILED, "只有群主和管理员可以修改群公告", null);
                }
                group.notice = new GroupNoticeInfo.Builder()
                        .group_notice_content(in.group_notice_info == null ? "" : in.group_notice_info.group_notice_content)
                        .update_time(MessageCommands.now()).editor_uid(caller.uid).build();
                notice(group, caller.uid, nick(caller.uid) + "修改了群公告：" + group.notice.group_notice_content);
                break;
            case 13:
                if (!manager) {
                    return answer(RESULT_FAILED, "只有群主和管理员可以修改群头像", null);
                }
                group.icon = in.group_icon == null ? "" : in.group_icon;
                notice(group, caller.uid, nick(caller.uid) + "修改了群头像");
                break;
            case 14:
                for (GroupMemberUserInfo m : listed) {
                    if (m.member_uid != null && m.member_uid == caller.uid) {
                        me.nickname = m.remark_name == null ? "" : m.remark_name;
                    }
                }
                break;
            case 15:
                me.remark = in.group_attach_info == null || in.group_attach_info.group_remark_name == null
                        ? "" : in.group_attach_info.group_remark_name;
                break;
            default:
                return answer(RESULT_FAILED, "暂不支持该操作", null);
        }
        return answer(0, "", group.info(caller.uid));
    }

    /**
     * The creator and the listed users (CreateGroupActivity puts the creator first,
     * CreateNewContactActivity last). A group without a name is named after its first members.
     */
    private Message create(Account caller, String name, List<GroupMemberUserInfo> listed) {
        List<Integer> invited = new ArrayList<Integer>();
        for (GroupMemberUserInfo m : listed) {
            if (m.member_uid != null && m.member_uid != caller.uid && server.account(m.member_uid) != null
                    && !invited.contains(m.member_uid)) {
                invited.add(m.member_uid);
            }
        }
        if (invited.isEmpty()) {
            return answer(RESULT_FAILED, "请选择群成员", null);
        }
        return answer(0, "", create(caller.uid, invited, name).info(caller.uid));
    }

    Group create(int ownerUid, List<Integer> invited, String name) {
        Group group = addGroup(nextGid, ownerUid, invited, name == null ? "" : name);
        if (group.name.isEmpty()) {
            group.name = nicks(new ArrayList<Integer>(group.members.keySet()).subList(0, Math.min(3, group.members.size())));
        }
        notice(group, ownerUid, nick(ownerUid) + "邀请" + nicks(invited) + "加入了群聊");
        return group;
    }

    /**
     * Adds the users to the group. With join verification (item 1002) on, a member who is neither
     * owner nor admin only invites them: each gets an invitation message (content type 17) from the
     * inviter, which opens InviteGroupInfoActivity.
     */
    void invite(Group group, int inviterUid, List<Integer> uids) {
        List<Integer> added = new ArrayList<Integer>();
        for (int uid : uids) {
            if (server.account(uid) == null || group.members.containsKey(uid) || added.contains(uid)) {
                continue;
            }
            if (group.setting(1002) == 1 && !group.isManager(inviterUid)) {
                server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(inviterUid).to_id(uid)
                        .msg_show_type(1)
                        .msg_content(new MsgContentInfo.Builder().msg_content_type(17)
                                .group_user_invite_info(new GroupUserInviteMsgInfo.Builder().invite_title("邀请你加入群聊")
                                        .invite_desc(nick(inviterUid) + "邀请你加入群聊“" + group.name + "”")
                                        .invite_group_id(group.gid).invite_group_icon_url(group.icon).build())
                                .build()));
            } else {
                group.addMember(uid, 0, inviterUid);
                added.add(uid);
            }
        }
        if (!added.isEmpty()) {
            notice(group, inviterUid, nick(inviterUid) + "邀请" + nicks(added) + "加入了群聊");
        }
    }

    /**
     * With join verification (item 1002) on, a join becomes an application for the owner and the
     * admins (1065 apply type 2); the answer is still result 0, which the screens show as "request
     * sent".
     */
    Message join(Group group, Account caller, int joinType) {
        if (group.members.containsKey(caller.uid)) {
            return answer(RESULT_FAILED, "你已在该群聊中", null);
        }
        if (group.setting(1002) == 1) {
            Group.Application application = null;
            for (Group.Application a : group.applications) {
                if (a.uid == caller.uid && a.state == 1) {
                    application = a;
                    a.time = MessageCommands.now();
                }
            }
            if (application == null) {
                group.applications.add(new Group.Application(nextApplyId++, caller.uid, joinType, MessageCommands.now()));
            }
            return answer(0, "", group.info(caller.uid));
        }
        group.addMember(caller.uid, joinType, 0);
        notice(group, caller.uid, nick(caller.uid) + "加入了群聊");
        return answer(0, "", group.info(caller.uid));
    }

    /**
     * A leaving owner hands the group to the next member; the last member's leaving ends it.
     */
    private Message leave(Group group, Account caller) {
        group.removeMember(caller.uid);
        if (group.members.isEmpty()) {
            groups.remove(group.gid);
            return answer(0, "", null);
        }
        notice(group, caller.uid, nick(caller.uid) + "退出了群聊");
        if (group.ownerUid == caller.uid) {
            group.ownerUid = group.members.keySet().iterator().next();
            group.admins.remove(Integer.valueOf(group.ownerUid));
            notice(group, caller.uid, nick(caller.uid) + "将群主转让给" + nick(group.ownerUid));
        }
        return answer(0, "", group.info(caller.uid));
    }

    private Message getGroupInfo(Session session, Frame request, Account caller) throws IOException {
        ClientGetGroupInfoReq req = ClientGetGroupInfoReq.ADAPTER.decode(request.body);
        Group group = req.group_id == null ? null : groups.get(req.group_id);
        if (group == null) {
            return new ClientGetGroupInfoAns.Builder().result_code(RESULT_FAILED).result_string("群聊不存在").build();
        }
        return new ClientGetGroupInfoAns.Builder().result_code(0).result_string("")
                .group_detail_info(group.info(caller.uid)).build();
    }

    /**
     * SearchFriendActivity's keyword: a group id, or a part of a group name.
     */
    private Message query(Session session, Frame request, Account caller) throws IOException {
        String keyword = UserQueryGroupInfoReq.ADAPTER.decode(request.body).query_string;
        keyword = keyword == null ? "" : keyword.trim();
        List<GroupInfo> found = new ArrayList<GroupInfo>();
        if (!keyword.isEmpty()) {
            for (Group group : groups.values()) {
                if (String.valueOf(group.gid).equals(keyword) || group.name.contains(keyword)) {
                    found.add(group.info(caller.uid));
                }
            }
        }
        return new UserQueryGroupInfoAns.Builder().result_code(0).result_string("").group_infos(found).build();
    }

    /**
     * 1041 for object type 2 (a group): items 1004 top, 1005 mute and 1006 save in group list are the
     * caller's own; the others hold for the whole group and are announced to the members.
     */
    public static Message handleSwitch(ImServer server, Account caller, UserOperateSettingItemSwitchReq req) {
        GroupCommands commands = server.groups;
        Group group = req.object_id == null ? null : commands.groups.get(req.object_id);
        Group.Member me = group == null ? null : group.members.get(caller.uid);
        if (me == null) {
            return new UserOperateSettingItemSwitchAns.Builder().result_code(RESULT_FAILED)
                    .result_string("你不在该群聊中").build();
        }
        int item = req.setting_item_id == null ? 0 : req.setting_item_id;
        int state = req.switch_state == null ? 0 : req.switch_state;
        if (item == 1004) {
            me.top = state;
        } else if (item == 1005) {
            me.mute = state;
        } else if (item == 1006) {
            me.save = state;
        } else if (SWITCH_NAMES.containsKey(item)) {
            if (!group.isManager(caller.uid) && item != 1001 && item != 1003) {
                return new UserOperateSettingItemSwitchAns.Builder().result_code(RESULT_FAILED)
                        .result_string("只有群主和管理员可以修改").build();
            }
            group.switches.put(item, state);
            commands.notice(group, caller.uid, commands.nick(caller.uid) + (state == 1 ? "开启了" : "关闭了")
                    + SWITCH_NAMES.get(item));
        } else {
            return new UserOperateSettingItemSwitchAns.Builder().result_code(RESULT_FAILED)
                    .result_string("暂不支持该设置").build();
        }
        return new UserOperateSettingItemSwitchAns.Builder().result_code(0).result_string("").build();
    }

    private NewFriendsApplyNotice applyNotice(Group group, Group.Application a) {
        Account applicant = server.account(a.uid);
        return new NewFriendsApplyNotice.Builder()
                .uid(a.uid)
                .nick_name(applicant == null ? "" : applicant.nickname)
                .icon(applicant == null ? "" : applicant.icon)
                .apply_state(a.state)
                .apply_desc("申请加入群聊" + group.name)
                .apply_type(2)
                .apply_id(a.id)
                .end_time(a.time + APPLY_VALID_SECONDS)
                .update_time(a.time)
                .build();
    }

    /**
     * 1065 for apply type 2: the applications to the groups the caller owns or manages, newest
     * first.
     */
    public static UserGetApplyInfoAns applications(ImServer server, Account caller) {
        List<NewFriendsApplyNotice> list = new ArrayList<NewFriendsApplyNotice>();
        for (Group group : server.groups.groups.values()) {
            if (group.isManager(caller.uid)) {
                for (Group.Application a : group.applications) {
                    list.add(server.groups.applyNotice(group, a));
                }
            }
        }
        Collections.reverse(list);
        return new UserGetApplyInfoAns.Builder().result_code(0).result_string("").new_friends_apply_notice(list).build();
    }

    /**
     * 1063 for a group application id (900001 and up); null when the id is not a group
     * application's.
     */
    public static UserQueryApplyStateAns applyState(ImServer server, Account caller, int applyId) {
        for (Group group : server.groups.groups.values()) {
            for (Group.Application a : group.applications) {
                if (a.id == applyId) {
                    return new UserQueryApplyStateAns.Builder().result_code(0).result_string("")
                            .new_friends_apply_notice(server.groups.applyNotice(group, a)).build();
                }
            }
        }
        return null;
    }

    /**
     * 1061 for apply type 2: operate 1 lets the applicant in, 2 refuses. The answer carries the
     * group for the approver's cache.
     */
    public static UserOperateApplyAns operateApply(ImServer server, Account caller, UserOperateApplyReq req) {
        GroupCommands commands = server.groups;
        for (Group group : commands.groups.values()) {
            for (Group.Application a : group.applications) {
                if (req.apply_id == null || a.id != req.apply_id) {
                    continue;
                }
                if (!group.isManager(caller.uid)) {
                    return new UserOperateApplyAns.Builder().result_code(RESULT_FAILED)
                            .result_string("只有群主和管理员可以处理").build();
                }
                if (a.state != 1) {
                    return new UserOperateApplyAns.Builder().result_code(RESULT_FAILED)
                            .result_string("该申请已处理").build();
                }
                if (Integer.valueOf(1).equals(req.operate)) {
                    a.state = 2;
                    if (!group.members.containsKey(a.uid)) {
                        group.addMember(a.uid, a.joinType, 0);
                        commands.notice(group, a.uid, commands.nick(a.uid) + "加入了群聊");
                    }
                } else {
                    a.state = 3;
                }
                a.time = MessageCommands.now();
                return new UserOperateApplyAns.Builder().result_code(0).result_string("")
                        .new_friends_apply_notice(commands.applyNotice(group, a)).group_info(group.info(caller.uid)).build();
            }
        }
        return new UserOperateApplyAns.Builder().result_code(RESULT_FAILED).result_string("申请不存在").build();
    }
}
