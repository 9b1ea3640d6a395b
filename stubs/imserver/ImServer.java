// Stand-in for the app's IM server (not in these sources): a small in-memory server on 127.0.0.1 that
// speaks the app's socket frames (see Frame) with the app's Wire messages. A thread per connection;
// each command has a Handler, registered by the *Commands classes. Every answer is computed from the
// state below and the request.
package imserver;

import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.CommonAns;
import com.melvenex.iFOX.protobuf.FunctionItemInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.ServerSendFunctionInfoNotify;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.melvenex.swapshop.library.utils.Md5Helper;
import com.squareup.wire.Message;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.Map;
import java.util.Set;

import okio.ByteString;

public class ImServer {
    public static final int DEFAULT_PORT = 8180;
    // PacketManager broadcasts a token error for this result and does not run the request's callback
    public static final int RESULT_TOKEN_ERROR = 1101;
    public static final int RESULT_NOT_LOGGED_IN = 1;

    /** heartbeats answered so far */
    public final AtomicInteger heartbeats = new AtomicInteger();

    public interface Handler {
        /**
         * caller is the account the request's token belongs to (null if none). Returns the answer,
         * sent back as command + 1 with the request's sequence number, or null to send nothing.
         */
        Message handle(Session session, Frame request, Account caller) throws IOException;
    }

    private final Map<Integer, Handler> handlers = new HashMap<Integer, Handler>();
    private final Set<Integer> openCommands = new HashSet<Integer>();

    final Map<Integer, Account> accounts = new LinkedHashMap<Integer, Account>();
    // login token (hex) -> uid
    final Map<String, Integer> tokens = new HashMap<String, Integer>();
    // phone -> last SMS code sent to it
    final Map<String, String> smsCodes = new HashMap<String, String>();
    final Map<Integer, Session> online = new HashMap<Integer, Session>();
    // function_id -> function_switch_state, answered by 1055
    final Map<Integer, Integer> functions = new LinkedHashMap<Integer, Integer>();
    final SecureRandom random = new SecureRandom();
    private int nextUid = 10001;
    final GroupCommands groups;
    final MoneyCommands money;
    public final MessageCommands messages;
    public final ContactCommands contacts;
    public final ProfileCommands profile;
    public final FileStore files;
    public final NearbyHttp nearby;

    private ServerSocket serverSocket;
    private Thread accept;
    private final List<Session> sessions = new ArrayList<Session>();

    public ImServer() {
        functions.put(20002, 1); // wallet
        new AccountCommands(this);
        messages = new MessageCommands(this);
        contacts = new ContactCommands(this);
        profile = new ProfileCommands(this);
        files = new FileStore(this);
        groups = new GroupCommands(this);
        money = new MoneyCommands(this);
        nearby = new NearbyHttp(this);
    }

    public static ImServer fromSeed(InputStream seed) throws IOException {
        ImServer server = new ImServer();
        server.loadSeed(seed);
        return server;
    }

    /**
     * Seed lines, '#' starts a comment: account &lt;uid&gt; &lt;phone&gt; &lt;password&gt; &lt;nickname&gt;,
     * group &lt;gid&gt; &lt;owner uid&gt; &lt;member uids, comma separated&gt; &lt;name&gt;, balance &lt;uid&gt;
     * &lt;cents&gt;, paypass &lt;uid&gt; &lt;pay password in plain text&gt;, friend &lt;uid&gt; &lt;uid&gt;,
     * service &lt;uid&gt; (the customer service account, 1067; else the lowest uid), app &lt;app_id&gt;
     * &lt;package name&gt; &lt;name&gt; (an open platform app, 2013/2015)
     */
    public synchronized void loadSeed(InputStream seed) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(seed, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] p = line.split("\\s+", 5);
            if (p[0].equals("account") && p.length == 5) {
                addAccount(Integer.parseInt(p[1]), p[2], p[3], p[4]);
            } else if (p[0].equals("group") && p.length == 5) {
                groups.seed(p);
            } else if (p[0].equals("balance") && p.length == 3) {
                account(Integer.parseInt(p[1])).wallet.balance = Integer.parseInt(p[2]);
            } else if (p[0].equals("paypass") && p.length == 3) {
                account(Integer.parseInt(p[1])).payPasswordMd5 = Md5Helper.encode(p[2]);
            } else if (p[0].equals("friend") && p.length == 3) {
                contacts.makeFriends(Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            } else if (p[0].equals("service") && p.length == 2) {
                profile.serviceUid = Integer.parseInt(p[1]);
            } else if (p[0].equals("app") && p.length >= 4) {
                profile.appPackages.put(p[1], p[2]);
                profile.apps.put(p[1], line.split("\\s+", 4)[3]);
            } else {
                throw new IOException("bad seed line: " + line);
            }
        }
    }

    public void on(int command, boolean needsLogin, Handler handler) {
        handlers.put(command, handler);
        if (!needsLogin) {
            openCommands.add(command);
        }
    }

    public ImServer start() throws IOException {
        return start(DEFAULT_PORT);
    }

    /**
     * Port 0 takes any free port; port() tells which.
     */
    public synchronized ImServer start(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        final ServerSocket listening = serverSocket;
        accept = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        Socket socket = listening.accept();
                        socket.setTcpNoDelay(true);
                        Session session = new Session(ImServer.this, socket);
                        synchronized (ImServer.this) {
                            sessions.add(session);
                        }
                        Thread t = new Thread(session, "imserver-" + socket.getPort());
                        t.setDaemon(true);
                        t.start();
                    }
                } catch (IOException e) {
                    // stop() closed the server socket
                }
            }
        }, "imserver-accept");
        accept.setDaemon(true);
        accept.start();
        files.start();
        nearby.start(NearbyHttp.DEFAULT_PORT);
        log("listening on 127.0.0.1:" + port());
        return this;
    }

    public synchronized int port() {
        return serverSocket.getLocalPort();
    }

    public synchronized void stop() {
        try {
            serverSocket.close();
            // the port is free once the accept thread has left its blocking accept
            accept.join(2000);
        } catch (IOException | InterruptedException e) {
            // already closed
        }
        for (Session session : new ArrayList<Session>(sessions)) {
            session.close();
        }
        files.stop();
        nearby.stop();
    }

    public synchronized Account addAccount(String phone, String password, String nickname) {
        return addAccount(nextUid, phone, password, nickname);
    }

    public synchronized Account addAccount(int uid, String phone, String password, String nickname) {
        Account account = new Account(uid, phone, password == null ? null : Md5Helper.encode(password), nickname);
        accounts.put(uid, account);
        nextUid = Math.max(nextUid, uid + 1);
        return account;
    }

    public synchronized Account account(int uid) {
        return accounts.get(uid);
    }

    public synchronized Account accountByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (account.phone != null && account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized boolean isOnline(int uid) {
        return online.containsKey(uid);
    }

    /**
     * Also pushes the switches (1054) to every online user.
     */
    public synchronized void setFunction(int functionId, int state) {
        functions.put(functionId, state);
        List<FunctionItemInfo> items = new ArrayList<FunctionItemInfo>();
        for (Map.Entry<Integer, Integer> e : functions.entrySet()) {
            items.add(new FunctionItemInfo(e.getKey(), e.getValue()));
        }
        for (int uid : new ArrayList<Integer>(online.keySet())) {
            push(uid, 1054, new ServerSendFunctionInfoNotify.Builder().function_item_infos(items).build());
        }
    }

    public synchronized Group group(int gid) {
        return groups.groups.get(gid);
    }

    /**
     * A group the owner makes with the members (as 1027 operate 1 does): each member gets its notice.
     */
    public synchronized Group createGroup(int ownerUid, String name, List<Integer> memberUids) {
        return groups.create(ownerUid, memberUids, name);
    }

    /**
     * What a member's 1027 operate 4 does: adds the users, or invites them (see GroupCommands.invite).
     */
    public synchronized void inviteToGroup(int inviterUid, int gid, List<Integer> uids) {
        groups.invite(group(gid), inviterUid, uids);
    }

    /**
     * What the user's 1027 operate 2 does: joins, or applies while join verification is on.
     */
    public synchronized void joinGroup(int uid, int gid, int joinType) {
        groups.join(group(gid), account(uid), joinType);
    }

    public synchronized List<Integer> groupMemberUids(int gid) {
        return groups.memberUids(gid);
    }

    /**
     * The groups the user saved in its group list, for 1009.
     */
    public synchronized List<GroupInfo> savedGroups(int uid) {
        return groups.savedGroups(uid);
    }

    /**
     * What the Alipay / WeChat Pay notice would do for an order (red packet, transfer, recharge)
     * the app sent to the SDK; false if there is no such unpaid order.
     */
    public synchronized boolean markOrderPaid(String orderNo) {
        return money.markPaid(orderNo);
    }

    /**
     * The numbers of the user's unpaid orders whose pay info the app has got for the Alipay /
     * WeChat Pay SDK, oldest first: what a test reads from the payment the app hands to the SDK.
     */
    public synchronized List<String> unpaidOrders(int uid) {
        List<String> list = new ArrayList<String>();
        for (MoneyCommands.Order order : money.orders.values()) {
            if (order.uid == uid && !order.paid && order.handedOut) {
                list.add(order.no);
            }
        }
        Collections.sort(list, (a, b) -> Integer.compare(money.orders.get(a).id, money.orders.get(b).id));
        return list;
    }

    /**
     * A balance movement (type 1 income, 2 expense) with its wallet record, as a test's set-up.
     */
    public synchronized int walletFlow(int uid, int type, int cents, String tradeNo, String notes) {
        return money.flow(account(uid), type, cents, tradeNo, notes);
    }

    /**
     * A red packet the user sent from the wallet, as a test's set-up; returns its envelope id.
     */
    public synchronized int sendEnvelope(int uid, AliEnvelopeDetailInfo request) {
        return money.sendEnvelope(account(uid), request);
    }

    /**
     * A transfer the user made from the wallet, as a test's set-up; returns its transfer id.
     */
    public synchronized int sendTransfer(int fromUid, int toUid, int cents, String desc) {
        return money.sendTransfer(account(fromUid), account(toUid), cents, desc);
    }

    /**
     * A withdrawal the user applied for (3211), as a test's set-up; returns its record.
     */
    public synchronized WithDrawInfo withdraw(int uid, WithDrawInfo request) {
        return money.applyWithdraw(account(uid), request);
    }

    /**
     * Sends a push (sequence 0) to the user's connection; false if the user is not online.
     */
    public boolean push(int uid, int command, Message message) {
        Session session;
        synchronized (this) {
            session = online.get(uid);
        }
        if (session == null) {
            return false;
        }
        try {
            session.send(Frame.push(command, uid, message));
            return true;
        } catch (IOException e) {
            log("push " + command + " to " + uid + " failed: " + e);
            return false;
        }
    }

    /**
     * Gives the account a new login token (dropping its old one) and makes this connection its
     * online session.
     */
    synchronized ByteString login(Account account, Session session) {
        if (account.token != null) {
            tokens.remove(account.token);
        }
        byte[] token = new byte[16];
        random.nextBytes(token);
        account.token = ByteString.of(token).hex();
        tokens.put(account.token, account.uid);
        bind(account, session);
        return ByteString.of(token);
    }

    synchronized void bind(Account account, Session session) {
        session.uid = account.uid;
        online.put(account.uid, session);
    }

    synchronized void logout(Account account, Session session) {
        if (account.token != null) {
            tokens.remove(account.token);
            account.token = null;
        }
        if (online.get(account.uid) == session) {
            online.remove(account.uid);
        }
        session.uid = 0;
    }

    /**
     * The user as another user (viewer) sees it; phone and password state only for the user
     * itself.
     */
    synchronized UserDetailInfo detail(Account account, Account viewer) {
        boolean self = viewer != null && viewer.uid == account.uid;
        return new UserDetailInfo.Builder()
                .user_info(userInfo(account, viewer))
                .is_friend(viewer != null && viewer.friends.contains(account.uid) ? 1 : 0)
                .phone(self ? account.phone : "")
                .qr_code("user:" + account.uid)
                .is_realname_auth(0)
                .is_in_my_blacklist(viewer != null && viewer.blacklist.contains(account.uid) ? 1 : 0)
                .is_set_password(self && account.passwordMd5 != null ? 1 : 0)
                .user_sex(account.sex)
                .city_code(account.cityCode)
                .user_sign(account.sign)
                .build();
    }

    UserInfo userInfo(Account account) {
        return new UserInfo.Builder().uid(account.uid).nickname(account.nickname).icon(account.icon).build();
    }

    /**
     * With what viewer set for the user (remark, chat switches) as user_attach_info.
     */
    UserInfo userInfo(Account account, Account viewer) {
        return userInfo(account).newBuilder().user_attach_info(viewer == null ? null : viewer.attach.get(account.uid))
                .build();
    }

    /**
     * A message the server makes (group notices, red packets, transfers): MessageCommands gives it its
     * msg_id and msg_time, keeps it and delivers it to every party of its chat, the sender too.
     */
    public synchronized MsgInfo deliverMessage(MsgInfo.Builder message) {
        return messages.deliver(message);
    }

    void dispatch(Session session, Frame request) throws IOException {
        if (request.command == 1) {
            // heartbeat: HeartBeatManager only needs some reply on command 2 with its sequence
            heartbeats.incrementAndGet();
            session.send(Frame.reply(request, null));
            return;
        }
        Frame answer;
        synchronized (this) {
            Handler handler = handlers.get(request.command);
            if (handler == null) {
                log("unknown command " + request.command + " from uid " + request.uid + ", not answered");
                return;
            }
            Integer tokenUid = tokens.get(ByteString.of(request.token).hex());
            Account caller = tokenUid != null && tokenUid == request.uid ? accounts.get(tokenUid) : null;
            log("command " + request.command + " seq " + request.seq + " uid " + request.uid
                    + (caller == null ? " (no login)" : ""));
            if (caller == null && !openCommands.contains(request.command)) {
                // 1101 tells a logged-in client its token is no longer valid; a client that never logged in
                // (uid 0) only gets a plain error
                answer = Frame.reply(request, request.uid == 0
                        ? new CommonAns.Builder().result_code(RESULT_NOT_LOGGED_IN).result_string("请先登录").build()
                        : new CommonAns.Builder().result_code(RESULT_TOKEN_ERROR)
                        .result_string("登录已失效，请重新登录").build());
            } else {
                Message message = handler.handle(session, request, caller);
                if (message == null) {
                    return;
                }
                answer = Frame.reply(request, message);
            }
        }
        session.send(answer);
    }

    synchronized void closed(Session session) {
        sessions.remove(session);
        if (session.uid != 0 && online.get(session.uid) == session) {
            online.remove(session.uid);
        }
    }

    static void log(String text) {
        System.out.println("imserver: " + text);
    }

    /**
     * Command line: ImServer &lt;seed file&gt; [port]
     */
    public static void main(String[] args) throws Exception {
        ImServer server = new ImServer();
        if (args.length > 0) {
            try (InputStream seed = new FileInputStream(args[0])) {
                server.loadSeed(seed);
            }
        }
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT);
        // the server threads are daemons; keep the process alive
        Thread.currentThread().join();
    }
}
