// Stand-in for the app's IM server (not in these sources): friends, friend applications, the
// blacklist, user search, phone contacts, QR decoding, per-chat switches and reports.
package imserver;

import com.melvenex.iFOX.protobuf.ClientGetPhoneContactUserInfoAns;
import com.melvenex.iFOX.protobuf.ClientGetPhoneContactUserInfoReq;
import com.melvenex.iFOX.protobuf.DecodeResultInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.NewFriendsApplyNotice;
import com.melvenex.iFOX.protobuf.PhoneContactUserInfo;
import com.melvenex.iFOX.protobuf.ServerSendApplyNotDealWithNum;
import com.melvenex.iFOX.protobuf.UserAttachInfo;
import com.melvenex.iFOX.protobuf.UserBlackListInfo;
import com.melvenex.iFOX.protobuf.UserDecodeConentAns;
import com.melvenex.iFOX.protobuf.UserDecodeConentReq;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserGetApplyInfoAns;
import com.melvenex.iFOX.protobuf.UserGetApplyInfoReq;
import com.melvenex.iFOX.protobuf.UserGetFriendsAndGroupsListAns;
import com.melvenex.iFOX.protobuf.UserGetFriendsAndGroupsListReq;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.protobuf.UserOperateApplyAns;
import com.melvenex.iFOX.protobuf.UserOperateApplyReq;
import com.melvenex.iFOX.protobuf.UserOperateBlackListAns;
import com.melvenex.iFOX.protobuf.UserOperateBlackListReq;
import com.melvenex.iFOX.protobuf.UserOperateFriendShipAns;
import com.melvenex.iFOX.protobuf.UserOperateFriendShipReq;
import com.melvenex.iFOX.protobuf.UserOperateSettingItemSwitchAns;
import com.melvenex.iFOX.protobuf.UserOperateSettingItemSwitchReq;
import com.melvenex.iFOX.protobuf.UserQueryApplyStateAns;
import com.melvenex.iFOX.protobuf.UserQueryApplyStateReq;
import com.melvenex.iFOX.protobuf.UserQueryUserInfoAns;
import com.melvenex.iFOX.protobuf.UserQueryUserInfoReq;
import com.melvenex.iFOX.protobuf.UserReportAndComplaintsAns;
import com.melvenex.iFOX.protobuf.UserReportAndComplaintsReq;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ContactCommands {
    static final int RESULT_FAILED = 1;
    // UserInfoActivity offers accept/refuse while DateUtil.isActivity(end_time)
    static final int APPLY_SECONDS = 7 * 24 * 3600;
    static final int APPLY_PENDING = 1, APPLY_ACCEPTED = 2, APPLY_REFUSED = 3, APPLY_EXPIRED = 4;

    /**
     * A friend application from one user to another.
     */
    public static class Apply {
        public int id;
        public int from;
        public int to;
        public String desc;
        public int queryType;
        public int state = APPLY_PENDING;
        public int endTime;
        public int updateTime;
    }

    /**
     * A 1043 report.
     */
    public static class Report {
        public int reporter;
        public int type;
        public int object;
        public String explanation;
        public int time;
    }

    private final ImServer server;
    private final List<Apply> applies = new ArrayList<Apply>();
    private final List<Report> reports = new ArrayList<Report>();
    // uid -> {hash of its last 1009 answer, update_time given for it}
    private final Map<Integer, int[]> listStamps = new HashMap<Integer, int[]>();
    private int lastStamp;

    ContactCommands(ImServer server) {
        this.server = server;
        server.on(1009, true, this::getFriendsAndGroups);
        server.on(1015, true, this::queryUsers);
        server.on(1023, true, this::decode);
        server.on(1025, true, this::operateFriendShip);
        server.on(1039, true, this::operateBlacklist);
        server.on(1041, true, this::operateSetting);
        server.on(1043, true, this::report);
        server.on(1047, true, this::matchPhoneContacts);
        server.on(1061, true, this::operateApply);
        server.on(1063, true, this::queryApply);
        server.on(1065, true, this::getApplies);
    }

    public void makeFriends(int uid1, int uid2) {
        synchronized (server) {
            server.account(uid1).friends.add(uid2);
            server.account(uid2).friends.add(uid1);
        }
    }

    /**
     * A friend application from one user to another (1025 operate 1): a pending one is renewed, and
     * the receiver is pushed its count of pending applications (1060).
     */
    public Apply applyFriend(int from, int to, String desc, int queryType) {
        synchronized (server) {
            Apply apply = null;
            for (Apply a : applies) {
                if (a.from == from && a.to == to && state(a) == APPLY_PENDING) {
                    apply = a;
                }
            }
            if (apply == null) {
                apply = new Apply();
                apply.id = applies.size() + 1;
                apply.from = from;
                apply.to = to;
                applies.add(apply);
            }
            apply.desc = desc;
            apply.queryType = queryType;
            apply.updateTime = MessageCommands.now();
            apply.endTime = apply.updateTime + APPLY_SECONDS;
            pushPendingCount(to);
            return apply;
        }
    }

    public List<Apply> applies() {
        synchronized (server) {
            return new ArrayList<Apply>(applies);
        }
    }

    public List<Report> reports() {
        synchronized (server) {
            return new ArrayList<Report>(reports);
        }
    }

    /**
     * The app replaces its cached lists only when the answer's update_time differs from the one
     * it sent (or is 0), so the lists go out only then. The time changes whenever the lists do.
     */
    private Message getFriendsAndGroups(Session session, Frame request, Account caller) throws IOException {
        UserGetFriendsAndGroupsListReq req = UserGetFriendsAndGroupsListReq.ADAPTER.decode(request.body);
        List<UserInfo> friends = friendInfos(caller);
        List<GroupInfo> groups = server.savedGroups(caller.uid);
        int needBindPhone = caller.phone == null || caller.phone.isEmpty() ? 1 : 0;
        int hash = Objects.hash(friends, groups, needBindPhone);
        int[] stamp = listStamps.get(caller.uid);
        if (stamp == null || stamp[0] != hash) {
            lastStamp = Math.max(MessageCommands.now(), lastStamp + 1);
            stamp = new int[]{hash, lastStamp};
            listStamps.put(caller.uid, stamp);
        }
        UserGetFriendsAndGroupsListAns.Builder ans = new UserGetFriendsAndGroupsListAns.Builder().result_code(0)
                .result_string("").update_time(stamp[1]).is_need_bind_phone(needBindPhone);
        if (req.update_time == null || req.update_time != stamp[1]) {
            ans.friend_infos(friends).group_infos(groups);
        }
        return ans.build();
    }

    /**
     * Matches the query against uid, phone and (part of) the nickname.
     */
    private Message queryUsers(Session session, Frame request, Account caller) throws IOException {
        String query = str(UserQueryUserInfoReq.ADAPTER.decode(request.body).query_string).trim();
        List<UserDetailInfo> found = new ArrayList<UserDetailInfo>();
        for (Account account : server.accounts.values()) {
            if (!query.isEmpty() && (query.equals(String.valueOf(account.uid)) || query.equals(account.phone)
                    || account.nickname != null && account.nickname.toLowerCase().contains(query.toLowerCase()))) {
                found.add(server.detail(account, caller));
            }
        }
        if (found.isEmpty()) {
            return new UserQueryUserInfoAns.Builder().result_code(RESULT_FAILED).result_string("未找到该用户").build();
        }
        return new UserQueryUserInfoAns.Builder().result_code(0).result_string("").user_detail_infos(found).build();
    }

    /**
     * QR contents: "user:&lt;uid&gt;" (UserDetailInfo.qr_code), "group:&lt;gid&gt;" and web links; any
     * other text is jump_type 0, which ScanBarcodeActivity shows as unrecognized.
     */
    private Message decode(Session session, Frame request, Account caller) throws IOException {
        String text = str(UserDecodeConentReq.ADAPTER.decode(request.body).encode_string).trim();
        DecodeResultInfo.Builder info = new DecodeResultInfo.Builder().jump_type(0).default_value(text);
        if (text.matches("user:\\d{1,9}") && server.account(Integer.parseInt(text.substring(5))) != null) {
            info.jump_type(1).user_id(Integer.parseInt(text.substring(5)));
        } else if (text.matches("group:\\d{1,9}")
                && server.group(Integer.parseInt(text.substring(6))) != null) {
            info.jump_type(2).group_id(Integer.parseInt(text.substring(6)));
        } else if (text.matches("(?i)https?://\\S+")) {
            info.jump_type(3).web_url(text);
        }
        return new UserDecodeConentAns.Builder().result_code(0).result_string("").decode_result_info(info.build())
                .build();
    }

    /**
     * operate_type 1 applies to be the user's friend, 2 ends the friendship on both sides, 11 sets
     * the remark name. On success the app replaces its friend list with the answer's user_info.
     */
    private Message operateFriendShip(Session session, Frame request, Account caller) throws IOException {
        UserOperateFriendShipReq req = UserOperateFriendShipReq.ADAPTER.decode(request.body);
        Account target = req.user_info == null || req.user_info.uid == null ? null : server.account(req.user_info.uid);
        int operate = num(req.operate_type);
        String error = target == null ? "用户不存在"
                : operate == 1 && target == caller ? "不能添加自己为好友"
                : operate == 1 && caller.friends.contains(target.uid) ? "对方已经是你的好友"
                : operate == 1 && target.blacklist.contains(caller.uid) ? "对方拒绝添加你为好友"
                : (operate == 2 || operate == 11) && !caller.friends.contains(target.uid) ? "对方不是你的好友"
                : operate != 1 && operate != 2 && operate != 11 ? "不支持的操作" : null;
        if (error != null) {
            return new UserOperateFriendShipAns.Builder().result_code(RESULT_FAILED).result_string(error).build();
        }
        if (operate == 1) {
            applyFriend(caller.uid, target.uid, str(req.apply_desc), num(req.query_type));
        } else if (operate == 2) {
            caller.friends.remove(target.uid);
            target.friends.remove(caller.uid);
            caller.attach.remove(target.uid);
            target.attach.remove(caller.uid);
        } else {
            UserAttachInfo given = req.user_info.user_attach_info;
            caller.attach.put(target.uid, attach(caller, target.uid).newBuilder()
                    .remark_name(given == null ? "" : str(given.remark_name)).build());
        }
        return new UserOperateFriendShipAns.Builder().result_code(0).result_string("").user_info(friendInfos(caller))
                .build();
    }

    private Message operateBlacklist(Session session, Frame request, Account caller) throws IOException {
        UserOperateBlackListReq req = UserOperateBlackListReq.ADAPTER.decode(request.body);
        int operate = num(req.operate_type);
        Account target = req.operate_uid == null ? null : server.account(req.operate_uid);
        if (operate == 2 || operate == 3) {
            if (target == null || target == caller) {
                return new UserOperateBlackListAns.Builder().result_code(RESULT_FAILED).result_string("用户不存在")
                        .build();
            }
            if (operate == 2) {
                caller.blacklist.add(target.uid);
            } else {
                caller.blacklist.remove(target.uid);
            }
        } else if (operate != 1) {
            return new UserOperateBlackListAns.Builder().result_code(RESULT_FAILED).result_string("不支持的操作").build();
        }
        return new UserOperateBlackListAns.Builder().result_code(0).result_string("")
                .user_blacklist_info(new UserBlackListInfo.Builder()
                        .blacklist_uid_lists(new ArrayList<Integer>(caller.blacklist)).build())
                .build();
    }

    /**
     * object_type 1: the caller's switches for a chat with that user, read back as its
     * user_attach_info (1009, 1011). Groups (object_type 2) are GroupCommands'.
     */
    private Message operateSetting(Session session, Frame request, Account caller) throws IOException {
        UserOperateSettingItemSwitchReq req = UserOperateSettingItemSwitchReq.ADAPTER.decode(request.body);
        if (num(req.object_type) == 2) {
            return GroupCommands.handleSwitch(server, caller, req);
        }
        int uid = num(req.object_id);
        if (num(req.object_type) != 1 || server.account(uid) == null) {
            return new UserOperateSettingItemSwitchAns.Builder().result_code(RESULT_FAILED).result_string("用户不存在")
                    .build();
        }
        UserAttachInfo.Builder attach = attach(caller, uid).newBuilder();
        Integer on = num(req.switch_state) == 0 ? 0 : 1;
        switch (num(req.setting_item_id)) {
            case 1001:
                attach.destory_readed(on);
                break;
            case 1003:
                attach.msg_screen_shot_notify(on);
                break;
            case 1004:
                attach.msg_top(on);
                break;
            case 1005:
                attach.msg_mute(on);
                break;
            default:
                return new UserOperateSettingItemSwitchAns.Builder().result_code(RESULT_FAILED)
                        .result_string("不支持的设置项").build();
        }
        caller.attach.put(uid, attach.build());
        return new UserOperateSettingItemSwitchAns.Builder().result_code(0).result_string("").build();
    }

    private Message report(Session session, Frame request, Account caller) throws IOException {
        UserReportAndComplaintsReq req = UserReportAndComplaintsReq.ADAPTER.decode(request.body);
        if (num(req.report_type) == 1 && server.account(num(req.report_object)) == null) {
            return new UserReportAndComplaintsAns.Builder().result_code(RESULT_FAILED).result_string("举报对象不存在")
                    .build();
        }
        Report report = new Report();
        report.reporter = caller.uid;
        report.type = num(req.report_type);
        report.object = num(req.report_object);
        report.explanation = str(req.explanation);
        report.time = MessageCommands.now();
        reports.add(report);
        return new UserReportAndComplaintsAns.Builder().result_code(0).result_string("").is_need_kick_out_user(0)
                .build();
    }

    /**
     * Answers the contacts that have an account (PhoneContactActivity adds the rest itself) and
     * the SMS text it sends to invite the others.
     */
    private Message matchPhoneContacts(Session session, Frame request, Account caller) throws IOException {
        List<PhoneContactUserInfo> users = new ArrayList<PhoneContactUserInfo>();
        for (PhoneContactUserInfo contact : ClientGetPhoneContactUserInfoReq.ADAPTER.decode(request.body)
                .phone_contact_user_info) {
            String digits = str(contact.contact_phone).replaceAll("\\D", "");
            Account account = server.accountByPhone(digits.length() > 11 && digits.startsWith("86")
                    ? digits.substring(2) : digits);
            if (account != null) {
                users.add(contact.newBuilder().contact_user_info(server.detail(account, caller)).build());
            }
        }
        return new ClientGetPhoneContactUserInfoAns.Builder().result_code(0).result_string("")
                .phone_contact_user_info(users)
                .user_invite_friend_sms_content("我在用iFOX聊天，我的账号是" + caller.uid + "，快来加我好友吧")
                .build();
    }

    private Message getApplies(Session session, Frame request, Account caller) throws IOException {
        if (num(UserGetApplyInfoReq.ADAPTER.decode(request.body).apply_type) == 2) {
            return GroupCommands.applications(server, caller);
        }
        List<NewFriendsApplyNotice> list = new ArrayList<NewFriendsApplyNotice>();
        for (int i = applies.size() - 1; i >= 0; i--) {
            if (applies.get(i).to == caller.uid) {
                list.add(notice(applies.get(i)));
            }
        }
        return new UserGetApplyInfoAns.Builder().result_code(0).result_string("").new_friends_apply_notice(list)
                .build();
    }

    private Message queryApply(Session session, Frame request, Account caller) throws IOException {
        Integer id = UserQueryApplyStateReq.ADAPTER.decode(request.body).apply_id;
        Apply apply = apply(id, caller);
        UserQueryApplyStateAns group = apply == null ? GroupCommands.applyState(server, caller, num(id)) : null;
        if (group != null) {
            return group;
        }
        if (apply == null) {
            return new UserQueryApplyStateAns.Builder().result_code(RESULT_FAILED).result_string("申请不存在").build();
        }
        return new UserQueryApplyStateAns.Builder().result_code(0).result_string("")
                .new_friends_apply_notice(notice(apply)).build();
    }

    /**
     * apply_type 1, operate 1 accepts (both become friends), 2 refuses. On acceptance the app
     * replaces its friend list with user_info.
     */
    private Message operateApply(Session session, Frame request, Account caller) throws IOException {
        UserOperateApplyReq req = UserOperateApplyReq.ADAPTER.decode(request.body);
        if (num(req.apply_type) == 2) {
            return GroupCommands.operateApply(server, caller, req);
        }
        Apply apply = num(req.apply_type) == 1 ? apply(req.apply_id, caller) : null;
        int operate = num(req.operate);
        String error = apply == null || apply.to != caller.uid ? "申请不存在"
                : state(apply) == APPLY_EXPIRED ? "该申请已过期"
                : state(apply) != APPLY_PENDING ? "该申请已处理"
                : operate != 1 && operate != 2 ? "不支持的操作" : null;
        if (error != null) {
            return new UserOperateApplyAns.Builder().result_code(RESULT_FAILED).result_string(error).build();
        }
        apply.state = operate == 1 ? APPLY_ACCEPTED : APPLY_REFUSED;
        apply.updateTime = MessageCommands.now();
        if (operate == 1) {
            makeFriends(apply.from, apply.to);
        }
        pushPendingCount(caller.uid);
        return new UserOperateApplyAns.Builder().result_code(0).result_string("").new_friends_apply_notice(notice(apply))
                .user_info(friendInfos(caller)).build();
    }

    List<UserInfo> friendInfos(Account account) {
        List<UserInfo> list = new ArrayList<UserInfo>();
        for (int uid : account.friends) {
            list.add(server.userInfo(server.account(uid), account));
        }
        return list;
    }

    static UserAttachInfo attach(Account account, int uid) {
        UserAttachInfo attach = account.attach.get(uid);
        return attach != null ? attach : new UserAttachInfo.Builder().remark_name("").destory_readed(0).msg_top(0)
                .msg_mute(0).msg_screen_shot_notify(0).build();
    }

    private Apply apply(Integer id, Account caller) {
        for (Apply a : applies) {
            if (id != null && a.id == id && (a.to == caller.uid || a.from == caller.uid)) {
                return a;
            }
        }
        return null;
    }

    private static int state(Apply a) {
        return a.state == APPLY_PENDING && MessageCommands.now() >= a.endTime ? APPLY_EXPIRED : a.state;
    }

    /**
     * As the application's receiver sees it: uid, nickname and icon are the applicant's.
     */
    private NewFriendsApplyNotice notice(Apply a) {
        Account from = server.account(a.from);
        return new NewFriendsApplyNotice.Builder().uid(a.from).nick_name(from.nickname).icon(from.icon)
                .apply_state(state(a)).apply_desc(a.desc).apply_type(1).apply_id(a.id).end_time(a.endTime)
                .update_time(a.updateTime).build();
    }

    private void pushPendingCount(int uid) {
        int count = 0;
        for (Apply a : applies) {
            if (a.to == uid && state(a) == APPLY_PENDING) {
                count++;
            }
        }
        server.push(uid, 1060, new ServerSendApplyNotDealWithNum.Builder().not_deal_with_num(count).build());
    }

    static int num(Integer value) {
        return value == null ? 0 : value;
    }

    static String str(String value) {
        return value == null ? "" : value;
    }
}
