// Stand-in for the app's IM server (not in these sources): chat messages. Every message gets a
// server msg_id and msg_time, stays in its conversation's history and reaches each receiver
// through the receiver's offline queue: it is appended there and pushed (2004) if the receiver is
// online, and it leaves the queue only when the app acks it (2051), so a push the app never handled
// comes again with the offline pages (2053). Also revoke, forward, history, file lists, search,
// screenshot notices, burn after reading, call records (2009) and the video sign (2011).
package imserver;

import com.melvenex.iFOX.protobuf.AppointUserSystemNotifyInfo;
import com.melvenex.iFOX.protobuf.AppointUserTextInfo;
import com.melvenex.iFOX.protobuf.ClientGetSectionOfflineMsgAns;
import com.melvenex.iFOX.protobuf.ClientGetSectionOfflineMsgReq;
import com.melvenex.iFOX.protobuf.ClientGetTencentVideoSignAns;
import com.melvenex.iFOX.protobuf.ClientRevokeMsgAns;
import com.melvenex.iFOX.protobuf.ClientRevokeMsgReq;
import com.melvenex.iFOX.protobuf.ClientSendMsgReceiveAckToServerAns;
import com.melvenex.iFOX.protobuf.ClientSendMsgReceiveAckToServerReq;
import com.melvenex.iFOX.protobuf.ClientSendMsgToServerAns;
import com.melvenex.iFOX.protobuf.ClientSendMsgToServerReq;
import com.melvenex.iFOX.protobuf.ForwardMsgInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.ReplaceMsgInfo;
import com.melvenex.iFOX.protobuf.RevokeInfo;
import com.melvenex.iFOX.protobuf.ServerSendMsgToClientNotify;
import com.melvenex.iFOX.protobuf.SystemNotifyInfo;
import com.melvenex.iFOX.protobuf.UserDeleteFileMsgAns;
import com.melvenex.iFOX.protobuf.UserDeleteFileMsgReq;
import com.melvenex.iFOX.protobuf.UserForwardMsgInfoAns;
import com.melvenex.iFOX.protobuf.UserForwardMsgInfoReq;
import com.melvenex.iFOX.protobuf.UserGetFileListInfoAns;
import com.melvenex.iFOX.protobuf.UserGetFileListInfoReq;
import com.melvenex.iFOX.protobuf.UserGetMoreMsgInfoAns;
import com.melvenex.iFOX.protobuf.UserGetMoreMsgInfoReq;
import com.melvenex.iFOX.protobuf.UserSearchHistoryMsgAns;
import com.melvenex.iFOX.protobuf.UserSearchHistoryMsgReq;
import com.melvenex.iFOX.protobuf.UserSendScreenShotEventNotifyAns;
import com.melvenex.iFOX.protobuf.UserSendScreenShotEventNotifyReq;
import com.melvenex.iFOX.protobuf.VideoCallActionUploadAns;
import com.melvenex.iFOX.protobuf.VideoCallActionUploadReq;
import com.melvenex.iFOX.protobuf.VideoCallMsgInfo;
import com.melvenex.swapshop.library.utils.Md5Helper;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static imserver.ContactCommands.RESULT_FAILED;
import static imserver.ContactCommands.num;
import static imserver.ContactCommands.str;

public class MessageCommands {
    static final int OFFLINE_PAGE = 20;
    static final int HISTORY_PAGE = 20;
    // MessageActivity offers revoke on own messages younger than this
    static final int REVOKE_SECONDS = 120;

    /**
     * A 1:1 call reported through 2009, from its start (action 1) to its end.
     */
    private static class Call {
        int caller;
        int callee;
        int videoType;
        int acceptedAt;
    }

    private final ImServer server;
    private long lastMsgId;
    // conversation key (key()) -> its messages, ascending msg_id
    private final Map<String, List<MsgInfo>> conversations = new HashMap<String, List<MsgInfo>>();
    private final Map<Long, MsgInfo> byId = new HashMap<Long, MsgInfo>();
    // uid -> file messages it deleted from its file list (2061)
    private final Map<Integer, Set<Long>> deletedFiles = new HashMap<Integer, Set<Long>>();
    // calling uid -> its call
    private final Map<Integer, Call> calls = new HashMap<Integer, Call>();

    MessageCommands(ImServer server) {
        this.server = server;
        server.on(1045, true, this::screenShot);
        server.on(2001, true, this::send);
        server.on(2007, true, this::revoke);
        server.on(2009, true, this::callAction);
        server.on(2011, true, this::videoSign);
        server.on(2051, true, this::receiveAck);
        server.on(2053, true, this::getOfflinePage);
        server.on(2055, true, this::forward);
        server.on(2057, true, this::getHistory);
        server.on(2059, true, this::getFiles);
        server.on(2061, true, this::deleteFile);
        server.on(2063, true, this::search);
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * The conversation between uid and objectId (a user, or a group when isGroup is 1), oldest
     * first.
     */
    public List<MsgInfo> history(int isGroup, int uid, int objectId) {
        synchronized (server) {
            List<MsgInfo> history = conversations.get(key(isGroup, uid, objectId));
            return history == null ? new ArrayList<MsgInfo>() : new ArrayList<MsgInfo>(history);
        }
    }

    /**
     * A message the server makes (forwards, revokes, call records, group notices, red packets,
     * transfers): every party of its conversation gets it, its sender too.
     */
    MsgInfo deliver(MsgInfo.Builder message) {
        return post(message, parties(num(message.is_group_msg), num(message.from_id), num(message.to_id)));
    }

    /**
     * Gives the message its msg_id and msg_time, keeps it in its conversation and delivers it to
     * the receivers.
     */
    private MsgInfo post(MsgInfo.Builder message, Collection<Integer> receivers) {
        MsgInfo msg = message.msg_id(++lastMsgId).msg_time(now()).build();
        List<MsgInfo> history = conversations.get(key(msg));
        if (history == null) {
            history = new ArrayList<MsgInfo>();
            conversations.put(key(msg), history);
        }
        history.add(msg);
        byId.put(msg.msg_id, msg);
        for (int uid : receivers) {
            deliver(uid, msg);
        }
        return msg;
    }

    private void deliver(int uid, MsgInfo msg) {
        Account account = server.account(uid);
        if (account != null) {
            account.offline.add(msg);
            server.push(uid, 2004, new ServerSendMsgToClientNotify.Builder()
                    .msg_infos(Collections.singletonList(msg)).build());
        }
    }

    private static String key(MsgInfo msg) {
        return key(num(msg.is_group_msg), num(msg.from_id), num(msg.to_id));
    }

    private static String key(int isGroup, int uid, int objectId) {
        return isGroup == 1 ? "g" + objectId : "u" + Math.min(uid, objectId) + "-" + Math.max(uid, objectId);
    }

    private List<Integer> parties(int isGroup, int from, int to) {
        return isGroup == 1 ? server.groupMemberUids(to) : from == to ? Arrays.asList(from) : Arrays.asList(from, to);
    }

    private boolean visible(int uid, MsgInfo msg) {
        return parties(num(msg.is_group_msg), num(msg.from_id), num(msg.to_id)).contains(uid);
    }

    /**
     * Null if caller may send to the user or group, else the reason. A 1:1 chat needs a
     * friendship, except with the customer service account (show type 5).
     */
    private String checkReceiver(Account caller, int isGroup, int to, int showType) {
        if (isGroup == 1) {
            Group group = server.group(to);
            return group == null || !group.members.containsKey(caller.uid) ? "你不在该群聊中"
                    : group.setting(1008) == 1 && !group.isManager(caller.uid) ? "全员禁言中" : null;
        }
        Account receiver = server.account(to);
        int service = server.profile.serviceUid();
        return receiver == null ? "用户不存在"
                : receiver.blacklist.contains(caller.uid) ? "消息已发出，但被对方拒收了"
                : !caller.friends.contains(to) && showType != 5 && to != service && caller.uid != service
                ? "对方不是你的好友，请先添加好友" : null;
    }

    private Message send(Session session, Frame request, Account caller) throws IOException {
        ClientSendMsgToServerReq req = ClientSendMsgToServerReq.ADAPTER.decode(request.body);
        MsgInfo msg = req.msg_info;
        int isGroup = msg != null && num(msg.is_group_msg) == 1 ? 1 : 0;
        String error = msg == null || msg.msg_content == null || num(msg.msg_content.msg_content_type) == 0
                ? "消息内容为空" : checkReceiver(caller, isGroup, num(msg.to_id), num(msg.msg_show_type));
        if (error != null) {
            return new ClientSendMsgToServerAns.Builder().result_code(RESULT_FAILED).result_string(error)
                    .random_num(req.random_num).build();
        }
        List<Integer> receivers = new ArrayList<Integer>(parties(isGroup, caller.uid, msg.to_id));
        receivers.remove(Integer.valueOf(caller.uid));
        // share messages come without a show type; the receiving app needs one. With burn after reading on
        // for the chat, text, pictures and voice go out as show type 3
        int type = num(msg.msg_content.msg_content_type);
        MsgInfo stored = post(msg.newBuilder().from_id(caller.uid).is_group_msg(isGroup)
                .msg_show_type(type <= 3 && burns(caller, isGroup, msg.to_id) ? Integer.valueOf(3)
                        : msg.msg_show_type == null ? Integer.valueOf(1) : msg.msg_show_type), receivers);
        return new ClientSendMsgToServerAns.Builder().result_code(0).result_string("").msg_info(stored)
                .random_num(req.random_num).build();
    }

    /**
     * The burn after reading switch (1041 item 1001) of the chat: either side's for a user, the group's.
     */
    private boolean burns(Account caller, int isGroup, int to) {
        Account peer = isGroup == 0 ? server.account(to) : null;
        return isGroup == 1 ? server.group(to).setting(1001) == 1
                : num(ContactCommands.attach(caller, to).destory_readed) == 1
                || num(ContactCommands.attach(peer, caller.uid).destory_readed) == 1;
    }

    /**
     * Own messages within REVOKE_SECONDS, any group message for the group's owner and admins.
     * Every party gets a content type 8 message naming the revoked msg_id, which the apps drop.
     */
    private Message revoke(Session session, Frame request, Account caller) throws IOException {
        Long id = ClientRevokeMsgReq.ADAPTER.decode(request.body).msg_id;
        MsgInfo msg = id == null ? null : byId.get(id);
        Group group = msg != null && num(msg.is_group_msg) == 1 ? server.group(msg.to_id) : null;
        String error = msg == null || !visible(caller.uid, msg) ? "消息不存在"
                : group != null && group.isManager(caller.uid) ? null
                : msg.from_id != caller.uid ? "只能撤回自己的消息"
                : now() - msg.msg_time > REVOKE_SECONDS ? "超过2分钟的消息不能撤回" : null;
        if (error != null) {
            return new ClientRevokeMsgAns.Builder().result_code(RESULT_FAILED).result_string(error).build();
        }
        conversations.get(key(msg)).remove(msg);
        byId.remove(id);
        List<Integer> others = new ArrayList<Integer>(parties(num(msg.is_group_msg), msg.from_id, msg.to_id));
        for (int uid : others) {
            server.account(uid).offline.removeIf(m -> m.msg_id.equals(id));
        }
        others.remove(Integer.valueOf(caller.uid));
        MsgInfo notice = post(new MsgInfo.Builder().is_group_msg(msg.is_group_msg).from_id(caller.uid)
                .to_id(msg.to_id).msg_show_type(1)
                .msg_content(revokeContent(id, "\"" + caller.nickname + "\"撤回了一条消息")), others);
        deliver(caller.uid, notice.newBuilder().msg_content(revokeContent(id, "你撤回了一条消息")).build());
        return new ClientRevokeMsgAns.Builder().result_code(0).result_string("").build();
    }

    private static MsgContentInfo revokeContent(long id, String text) {
        return new MsgContentInfo.Builder().msg_content_type(8)
                .revoke_info(new RevokeInfo.Builder().revoke_msg_id(id).string_content(text).build()).build();
    }

    /**
     * forward_type 1 sends a copy of each message, 2 one content type 18 message holding them
     * all (ForwardMessageActivity). The forwarder gets them too: its app adds none itself.
     */
    private Message forward(Session session, Frame request, Account caller) throws IOException {
        UserForwardMsgInfoReq req = UserForwardMsgInfoReq.ADAPTER.decode(request.body);
        List<MsgInfo> msgs = new ArrayList<MsgInfo>();
        for (Long id : req.forward_msg_ids) {
            MsgInfo msg = byId.get(id);
            if (msg == null || !visible(caller.uid, msg)) {
                return new UserForwardMsgInfoAns.Builder().result_code(RESULT_FAILED).result_string("消息不存在").build();
            }
            msgs.add(msg);
        }
        msgs.sort(Comparator.comparing((MsgInfo m) -> m.msg_id));
        int isGroup = num(req.is_group_msg) == 1 ? 1 : 0;
        String error = msgs.isEmpty() ? "请选择要转发的消息" : checkReceiver(caller, isGroup, num(req.to_id), 1);
        if (error != null) {
            return new UserForwardMsgInfoAns.Builder().result_code(RESULT_FAILED).result_string(error).build();
        }
        if (num(req.forward_type) == 2) {
            MsgInfo first = msgs.get(0);
            String title = num(first.is_group_msg) == 1 ? "群聊的聊天记录"
                    : nick(first.from_id) + "和" + nick(first.to_id) + "的聊天记录";
            deliver(forwarded(caller, isGroup, req.to_id).msg_content(new MsgContentInfo.Builder().msg_content_type(18)
                    .forward_msg(new ForwardMsgInfo.Builder().forward_msg_title(title).forward_msg_infos(msgs).build())
                    .build()));
        } else {
            for (MsgInfo msg : msgs) {
                deliver(forwarded(caller, isGroup, req.to_id).msg_content(msg.msg_content));
            }
        }
        return new UserForwardMsgInfoAns.Builder().result_code(0).result_string("").build();
    }

    private static MsgInfo.Builder forwarded(Account caller, int isGroup, int to) {
        return new MsgInfo.Builder().is_group_msg(isGroup).from_id(caller.uid).to_id(to).msg_show_type(1);
    }

    private String nick(int uid) {
        Account account = server.account(uid);
        return account == null ? String.valueOf(uid) : account.nickname;
    }

    /**
     * msg_direction 0: the page below msg_id_min (0: the newest page); 1: the page right above it.
     * Newest first either way, as MessageRecordActivity lists them.
     */
    private Message getHistory(Session session, Frame request, Account caller) throws IOException {
        UserGetMoreMsgInfoReq req = UserGetMoreMsgInfoReq.ADAPTER.decode(request.body);
        return new UserGetMoreMsgInfoAns.Builder().result_code(0).result_string("")
                .msg_infos(page(caller, req.is_group_msg, req.object_id, req.msg_id_min, num(req.msg_direction) == 1,
                        m -> true))
                .build();
    }

    private Message getFiles(Session session, Frame request, Account caller) throws IOException {
        UserGetFileListInfoReq req = UserGetFileListInfoReq.ADAPTER.decode(request.body);
        return new UserGetFileListInfoAns.Builder().result_code(0).result_string("")
                .msg_infos(page(caller, req.is_group_msg, req.object_id, req.msg_id_min, false,
                        m -> num(m.msg_content.msg_content_type) == 19))
                .build();
    }

    /**
     * Text messages (content 1, and 7 with @) holding key_word, below msg_id_min.
     */
    private Message search(Session session, Frame request, Account caller) throws IOException {
        UserSearchHistoryMsgReq req = UserSearchHistoryMsgReq.ADAPTER.decode(request.body);
        String word = str(req.key_word).toLowerCase();
        if (word.isEmpty()) {
            return new UserSearchHistoryMsgAns.Builder().result_code(RESULT_FAILED).result_string("请输入关键字").build();
        }
        return new UserSearchHistoryMsgAns.Builder().result_code(0).result_string("")
                .msg_infos(page(caller, req.is_group_msg, req.object_id, req.msg_id_min, false, m -> {
                    MsgContentInfo c = m.msg_content;
                    String text = num(c.msg_content_type) == 1 ? c.string_content
                            : num(c.msg_content_type) == 7 && c.group_at_info != null ? c.group_at_info.string_content
                            : null;
                    return text != null && text.toLowerCase().contains(word);
                }))
                .build();
    }

    private List<MsgInfo> page(Account caller, Integer isGroup, Integer objectId, Long msgIdMin, boolean newer,
            Predicate<MsgInfo> match) {
        List<MsgInfo> history = conversations.get(key(num(isGroup) == 1 ? 1 : 0, caller.uid, num(objectId)));
        Set<Long> deleted = deletedFiles.get(caller.uid);
        long bound = msgIdMin == null ? 0 : msgIdMin;
        LinkedList<MsgInfo> page = new LinkedList<MsgInfo>();
        for (int i = 0; history != null && i < history.size() && page.size() < HISTORY_PAGE; i++) {
            MsgInfo m = history.get(newer ? i : history.size() - 1 - i);
            if ((newer ? m.msg_id > bound : bound <= 0 || m.msg_id < bound)
                    && (deleted == null || !deleted.contains(m.msg_id)) && match.test(m)) {
                if (newer) {
                    page.addFirst(m);
                } else {
                    page.addLast(m);
                }
            }
        }
        return page;
    }

    /**
     * Takes the file off the caller's own file list and history.
     */
    private Message deleteFile(Session session, Frame request, Account caller) throws IOException {
        Long id = UserDeleteFileMsgReq.ADAPTER.decode(request.body).msg_id;
        MsgInfo msg = id == null ? null : byId.get(id);
        if (msg == null || !visible(caller.uid, msg) || num(msg.msg_content.msg_content_type) != 19) {
            return new UserDeleteFileMsgAns.Builder().result_code(RESULT_FAILED).result_string("文件不存在").build();
        }
        Set<Long> deleted = deletedFiles.get(caller.uid);
        if (deleted == null) {
            deleted = new HashSet<Long>();
            deletedFiles.put(caller.uid, deleted);
        }
        deleted.add(id);
        return new UserDeleteFileMsgAns.Builder().result_code(0).result_string("").build();
    }

    /**
     * notify_type is the chat's contact type (0 user, 1 group). With the screenshot notice switch
     * on (either side's for a user, the group's), the chat gets a system notice.
     */
    private Message screenShot(Session session, Frame request, Account caller) throws IOException {
        UserSendScreenShotEventNotifyReq req = UserSendScreenShotEventNotifyReq.ADAPTER.decode(request.body);
        int isGroup = num(req.notify_type) == 1 ? 1 : 0;
        int to = num(req.notify_object_id);
        Group group = isGroup == 1 ? server.group(to) : null;
        Account peer = isGroup == 0 ? server.account(to) : null;
        boolean notify = group != null ? group.members.containsKey(caller.uid) && group.setting(1003) == 1
                : peer != null && (num(ContactCommands.attach(caller, to).msg_screen_shot_notify) == 1
                || num(ContactCommands.attach(peer, caller.uid).msg_screen_shot_notify) == 1);
        if (notify) {
            deliver(new MsgInfo.Builder().is_group_msg(isGroup).from_id(caller.uid).to_id(to).msg_show_type(2)
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(6)
                            .system_notify_info(new SystemNotifyInfo.Builder()
                                    .appoint_user_system_notify_infos(Collections.singletonList(
                                            new AppointUserSystemNotifyInfo.Builder()
                                                    .user_ids(Collections.singletonList(caller.uid))
                                                    .appoint_user_notify_info(replace("你在聊天中截屏了")).build()))
                                    .other_user_notify_info(replace("\"" + caller.nickname + "\"在聊天中截屏了")).build())
                            .build()));
        }
        return new UserSendScreenShotEventNotifyAns.Builder().result_code(0).result_string("").build();
    }

    private static ReplaceMsgInfo replace(String text) {
        return new ReplaceMsgInfo.Builder().spile_text("").msg_text(text).build();
    }

    /**
     * Action 1 (the caller starts, talk_uid is the callee) opens a call, 4 (the callee accepted,
     * from the caller) starts its clock; 5 (refused), 7 and 8 (ended) from either side close it
     * with a content type 9 call record in the chat.
     */
    private Message callAction(Session session, Frame request, Account caller) throws IOException {
        VideoCallActionUploadReq req = VideoCallActionUploadReq.ADAPTER.decode(request.body);
        int action = num(req.action_type);
        if (action == 1 && server.account(num(req.talk_uid)) != null) {
            Call call = new Call();
            call.caller = caller.uid;
            call.callee = num(req.talk_uid);
            call.videoType = num(req.video_type);
            calls.put(caller.uid, call);
        } else if (action == 4 && calls.containsKey(caller.uid)) {
            calls.get(caller.uid).acceptedAt = now();
        } else if (action == 5 || action == 7 || action == 8) {
            for (Iterator<Call> it = calls.values().iterator(); it.hasNext(); ) {
                Call call = it.next();
                if (call.caller == caller.uid || call.callee == caller.uid) {
                    it.remove();
                    boolean refused = call.acceptedAt == 0 && (action == 5 || call.callee == caller.uid);
                    record(call, refused);
                }
            }
        }
        return new VideoCallActionUploadAns.Builder().result_code(0).result_string("").build();
    }

    private void record(Call call, boolean refused) {
        boolean talked = call.acceptedAt != 0;
        List<AppointUserTextInfo> texts = talked ? Arrays.asList(text("通话时长 ", call.caller, call.callee))
                : refused ? Arrays.asList(text("对方已拒绝", call.caller), text("已拒绝", call.callee))
                : Arrays.asList(text("已取消", call.caller), text("对方已取消", call.callee));
        deliver(new MsgInfo.Builder().is_group_msg(0).from_id(call.caller).to_id(call.callee).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(9)
                        .video_call_info(new VideoCallMsgInfo.Builder().video_type(call.videoType).send_show_msg(texts)
                                .need_show_time(talked ? 0 : 1).call_time(talked ? now() - call.acceptedAt : 0).build())
                        .build()));
    }

    private static AppointUserTextInfo text(String text, Integer... uids) {
        return new AppointUserTextInfo.Builder().user_ids(Arrays.asList(uids)).msg_text(text).build();
    }

    private Message videoSign(Session session, Frame request, Account caller) {
        return new ClientGetTencentVideoSignAns.Builder().result_code(0).result_string("")
                .tencent_video_sign(Md5Helper.encode("video-sign:" + caller.uid)).build();
    }

    /**
     * Pages go from the newest message down: last_offline_msg_id_min 0 asks for the newest page,
     * otherwise for the messages below that id. The app stops once a page holds
     * un_received_msg_id_min.
     */
    private Message getOfflinePage(Session session, Frame request, Account caller) throws IOException {
        ClientGetSectionOfflineMsgReq req = ClientGetSectionOfflineMsgReq.ADAPTER.decode(request.body);
        long below = req.last_offline_msg_id_min == null ? 0 : req.last_offline_msg_id_min;
        List<MsgInfo> queue = caller.offline;
        List<MsgInfo> page = new ArrayList<MsgInfo>();
        for (int i = queue.size() - 1; i >= 0 && page.size() < OFFLINE_PAGE; i--) {
            if (below == 0 || queue.get(i).msg_id < below) {
                page.add(queue.get(i));
            }
        }
        return new ClientGetSectionOfflineMsgAns.Builder()
                .result_code(0)
                .result_string("")
                .un_received_msg_total_num((long) queue.size())
                .un_received_msg_id_max(queue.isEmpty() ? 0L : queue.get(queue.size() - 1).msg_id)
                .un_received_msg_id_min(queue.isEmpty() ? 0L : queue.get(0).msg_id)
                .offline_msg_infos(page)
                .build();
    }

    private Message receiveAck(Session session, Frame request, Account caller) throws IOException {
        ClientSendMsgReceiveAckToServerReq req = ClientSendMsgReceiveAckToServerReq.ADAPTER.decode(request.body);
        HashSet<Long> ids = new HashSet<Long>(req.msg_ids);
        for (Iterator<MsgInfo> it = caller.offline.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().msg_id)) {
                it.remove();
            }
        }
        return new ClientSendMsgReceiveAckToServerAns.Builder().result_code(0).result_string("").build();
    }
}
