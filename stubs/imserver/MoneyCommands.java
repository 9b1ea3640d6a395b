// Stand-in for the app's IM server (not in these sources): red packets, transfers and the wallet.
// A red packet (3001), a transfer (3201) or a recharge (3209) makes an unpaid order. Paying it from
// the wallet (1031 pay type 3) checks the pay password and moves the balance at once; an order for
// Alipay or WeChat Pay stays unpaid until markOrderPaid (a test's own call, for the payment the SDK
// would make). A paid red packet or transfer is delivered to the chat as a message.
package imserver;

import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.AliEnvelopeInfo;
import com.melvenex.iFOX.protobuf.AlipayUserInfo;
import com.melvenex.iFOX.protobuf.EnvelopeRecordInfo;
import com.melvenex.iFOX.protobuf.EnvelopeUserGetInfo;
import com.melvenex.iFOX.protobuf.GetWalletBalanceAns;
import com.melvenex.iFOX.protobuf.GetWalletBalanceExchangeListAns;
import com.melvenex.iFOX.protobuf.GetWalletBalanceExchangeListReq;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.PrePayInfo;
import com.melvenex.iFOX.protobuf.RechargeDetailInfo;
import com.melvenex.iFOX.protobuf.RechargeItemInfo;
import com.melvenex.iFOX.protobuf.TransferAccountsAns;
import com.melvenex.iFOX.protobuf.TransferAccountsDetailInfo;
import com.melvenex.iFOX.protobuf.TransferAccountsReq;
import com.melvenex.iFOX.protobuf.UserApplyWithDrawAns;
import com.melvenex.iFOX.protobuf.UserApplyWithDrawReq;
import com.melvenex.iFOX.protobuf.UserGetEnvelopeDetailInfoAns;
import com.melvenex.iFOX.protobuf.UserGetEnvelopeDetailInfoReq;
import com.melvenex.iFOX.protobuf.UserGetEnvelopeListInfoAns;
import com.melvenex.iFOX.protobuf.UserGetEnvelopeListInfoReq;
import com.melvenex.iFOX.protobuf.UserGetPayOrderInfoAns;
import com.melvenex.iFOX.protobuf.UserGetPayOrderInfoReq;
import com.melvenex.iFOX.protobuf.UserGetRechargeItemListInfoAns;
import com.melvenex.iFOX.protobuf.UserGetRechargeListInfoAns;
import com.melvenex.iFOX.protobuf.UserGetRechargeListInfoReq;
import com.melvenex.iFOX.protobuf.UserGetTransferAccountsDetailInfoAns;
import com.melvenex.iFOX.protobuf.UserGetTransferAccountsDetailInfoReq;
import com.melvenex.iFOX.protobuf.UserGetWithDrawListInfoAns;
import com.melvenex.iFOX.protobuf.UserGetWithDrawListInfoReq;
import com.melvenex.iFOX.protobuf.UserGetWithDrawTaxRateAns;
import com.melvenex.iFOX.protobuf.UserGrantAliEnvelopeInfoAns;
import com.melvenex.iFOX.protobuf.UserGrantAliEnvelopeInfoReq;
import com.melvenex.iFOX.protobuf.UserOpenEnvelopeAns;
import com.melvenex.iFOX.protobuf.UserOpenEnvelopeReq;
import com.melvenex.iFOX.protobuf.UserOperateWithDrawAccountListInfoAns;
import com.melvenex.iFOX.protobuf.UserOperateWithDrawAccountListInfoReq;
import com.melvenex.iFOX.protobuf.UserQueryPayResultAns;
import com.melvenex.iFOX.protobuf.UserQueryPayResultReq;
import com.melvenex.iFOX.protobuf.UserRechargeAppointItemAns;
import com.melvenex.iFOX.protobuf.UserRechargeAppointItemReq;
import com.melvenex.iFOX.protobuf.UserRecvTransferAccountsAns;
import com.melvenex.iFOX.protobuf.UserRecvTransferAccountsReq;
import com.melvenex.iFOX.protobuf.UserWalletTransferAccounts;
import com.melvenex.iFOX.protobuf.WalletBalanceExchangeInfo;
import com.melvenex.iFOX.protobuf.WalletBalanceInfo;
import com.melvenex.iFOX.protobuf.WalletpayUserInfo;
import com.melvenex.iFOX.protobuf.WithDrawAccountInfo;
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.squareup.wire.Message;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.ToIntFunction;

class MoneyCommands {
    static final int RESULT_FAILED = 1;
    // SendEnvelopeActivity / TransferActivity offer to set a pay password (AuthPhoneActivity)
    static final int RESULT_NO_PAY_PASSWORD = 1217;
    // the red-packet screens open AliAuthActivity
    static final int RESULT_ALIPAY_NOT_AUTHORIZED = 1102;
    // SendEnvelope, Transfer and WithDrawConfirm offer "forgot password" or a retry
    static final int RESULT_BAD_PAY_PASSWORD = 1218;
    // no screen tests for it; they show the text
    static final int RESULT_BALANCE_LOW = 1219;
    static final int KIND_ENVELOPE = 1;
    static final int KIND_TRANSFER = 2;
    static final int KIND_RECHARGE = 3;
    static final int PAGE = 20;
    // OpenEnvelopePopupWindow: "该红包已超过48小时"
    static final int ENVELOPE_EXPIRE_SECONDS = 48 * 3600;
    static final int RECHARGE_MIN = 100;
    static final int RECHARGE_MAX = 500000;
    // WithDrawActivity's fee: ceil(amount * tax / rate)
    static final int WITHDRAW_TAX = 6;
    static final int WITHDRAW_RATE = 1000;
    static final int WITHDRAW_MIN = 100;
    static final int WITHDRAW_MAX = 500000;

    static class Order {
        final String no;
        final int id;
        final int uid;
        final int kind;
        // the envelope, transfer or recharge id
        final int targetId;
        final int fee;
        boolean paid;
        // its pay info went to the app for the Alipay / WeChat Pay SDK
        boolean handedOut;

        Order(String no, int id, int uid, int kind, int targetId, int fee) {
            this.no = no;
            this.id = id;
            this.uid = uid;
            this.kind = kind;
            this.targetId = targetId;
            this.fee = fee;
        }
    }

    static class Envelope {
        final int id;
        // as the sender's 3001 gave it: type 1 single / 2 group, mode 1 fixed / 2 random, count,
        // total amount, receiver (uid or gid), the chosen group receivers, desc and pay type
        // (0 Alipay, 1 wallet)
        final AliEnvelopeDetailInfo request;
        final int ownerUid;
        final int createTime;
        final String orderNo;
        final List<EnvelopeUserGetInfo> got = new ArrayList<EnvelopeUserGetInfo>();
        // random shares: the same envelope id always splits the same way
        final Random random;
        boolean paid;

        Envelope(int id, AliEnvelopeDetailInfo request, int ownerUid, int createTime, String orderNo) {
            this.id = id;
            this.request = request;
            this.ownerUid = ownerUid;
            this.createTime = createTime;
            this.orderNo = orderNo;
            this.random = new Random(id);
        }
    }

    static class Transfer {
        TransferAccountsDetailInfo info;
        String orderNo;
        boolean paid;
    }

    private final ImServer server;
    final Map<String, Order> orders = new HashMap<String, Order>();
    final Map<Integer, Envelope> envelopes = new HashMap<Integer, Envelope>();
    final Map<Integer, Transfer> transfers = new HashMap<Integer, Transfer>();
    private int nextId = 1;
    private int nextFlowId = 1;

    MoneyCommands(ImServer server) {
        this.server = server;
        server.on(1031, true, this::payOrder);
        server.on(1033, true, this::queryPayResult);
        server.on(3001, true, this::grantEnvelope);
        server.on(3003, true, this::envelopeDetail);
        server.on(3005, true, this::openEnvelope);
        server.on(3007, true, this::envelopeRecords);
        server.on(3201, true, this::transfer);
        server.on(3203, true, this::transferDetail);
        server.on(3205, true, this::operateTransfer);
        server.on(3207, true, this::rechargeItems);
        server.on(3209, true, this::recharge);
        server.on(3211, true, this::withdraw);
        server.on(3213, true, this::withdrawList);
        server.on(3215, true, this::withdrawAccounts);
        server.on(3217, true, this::balance);
        server.on(3219, true, this::exchangeList);
        server.on(3221, true, this::rechargeList);
        server.on(3223, true, this::withdrawRate);
    }

    private static int intOf(Integer value) {
        return value == null ? 0 : value;
    }

    private static String yuan(int cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, cents % 100);
    }

    private static String date(int time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time * 1000L));
    }

    private static boolean payPasswordMatches(Account account, String md5) {
        return account.payPasswordMd5 != null && account.payPasswordMd5.equalsIgnoreCase(md5);
    }

    /**
     * Moves the balance (type 1 income, 2 expense) and records the movement; returns its flow id.
     */
    int flow(Account account, int type, int cents, String tradeNo, String notes) {
        account.wallet.balance += type == 1 ? cents : -cents;
        int flowId = nextFlowId++;
        int time = MessageCommands.now();
        account.wallet.flows.add(new WalletBalanceExchangeInfo.Builder().flow_id(flowId).type(type).amount(yuan(cents))
                .trade_no(tradeNo).notes(notes).update_time(date(time)).last_update_time(time).build());
        return flowId;
    }

    /**
     * Newest first, below the id the screen's cursor gives (0 for the newest page).
     */
    private static <T> List<T> page(List<T> all, Integer below, ToIntFunction<T> id) {
        List<T> page = new ArrayList<T>();
        for (int i = all.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            if (below == null || below == 0 || id.applyAsInt(all.get(i)) < below) {
                page.add(all.get(i));
            }
        }
        return page;
    }

    private Order order(Account account, int kind, int targetId, int fee, String prefix) {
        int id = nextId++;
        Order order = new Order(String.format(Locale.US, "%s%d%04d", prefix, MessageCommands.now(), id), id,
                account.uid, kind, targetId, fee);
        orders.put(order.no, order);
        return order;
    }

    private static PrePayInfo prePay(Order order) {
        return new PrePayInfo.Builder().pre_pay_order_id(order.id).pre_pay_order_no(order.no).total_fee(order.fee).build();
    }

    /**
     * What the Alipay (1) or WeChat Pay (2, the JSON WxPayInfo reads) SDK is handed; nothing here
     * pays the order.
     */
    private static String payInfo(Order order, int payType) {
        if (payType == 2) {
            return "{\"appid\":\"imserver\",\"partnerid\":\"imserver\",\"prepayid\":\"" + order.no
                    + "\",\"package\":\"Sign=WXPay\",\"noncestr\":\"" + order.id + "\",\"timestamp\":\""
                    + MessageCommands.now() + "\",\"sign\":\"imserver\"}";
        }
        return "app_id=imserver&method=alipay.trade.app.pay&out_trade_no=" + order.no + "&total_amount="
                + yuan(order.fee) + "&sign=imserver";
    }

    /**
     * Marks an Alipay / WeChat Pay order paid, as the payment platform's notice would: a recharge
     * credits the balance, a red packet or transfer is delivered. False if there is no such unpaid
     * order.
     */
    boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            return false;
        }
        if (order.kind == KIND_RECHARGE) {
            Account account = server.account(order.uid);
            List<RechargeDetailInfo> recharges = account.wallet.recharges;
            for (int i = 0; i < recharges.size(); i++) {
                if (recharges.get(i).recharge_id == order.targetId) {
                    recharges.set(i, recharges.get(i).newBuilder().state(2).build());
                }
            }
            flow(account, 1, order.fee, order.no, "充值");
        }
        paid(order);
        return true;
    }

    /**
     * A red packet the user sent and paid from the wallet (3001 and 1031 pay type 3 in one step).
     */
    int sendEnvelope(Account sender, AliEnvelopeDetailInfo request) {
        int id = nextId;
        Order order = order(sender, KIND_ENVELOPE, id, intOf(request.envelope_total_amount), "E");
        envelopes.put(id, new Envelope(id, request, sender.uid, MessageCommands.now(), order.no));
        flow(sender, 2, order.fee, order.no, "发红包");
        paid(order);
        return id;
    }

    /**
     * A transfer the user made and paid from the wallet (3201 and 1031 pay type 3 in one step).
     */
    int sendTransfer(Account from, Account to, int cents, String desc) {
        int id = nextId;
        Order order = order(from, KIND_TRANSFER, id, cents, "T");
        Transfer transfer = new Transfer();
        transfer.orderNo = order.no;
        transfer.info = new TransferAccountsDetailInfo.Builder().transfer_id(id).transfer_amount(cents)
                .transfer_from_uid(from.uid).transfer_to_uid(to.uid).transfer_state(1)
                .transfer_create_time(MessageCommands.now()).transfer_desc(desc).to_uid_nickname(to.nickname).build();
        transfers.put(id, transfer);
        flow(from, 2, cents, order.no, "转账");
        paid(order);
        return id;
    }

    private void paid(Order order) {
        order.paid = true;
        if (order.kind == KIND_ENVELOPE) {
            Envelope envelope = envelopes.get(order.targetId);
            envelope.paid = true;
            boolean group = intOf(envelope.request.envelope_type) == 2;
            AliEnvelopeInfo info = envelopeInfo(envelope);
            // content type 14 is the wallet red packet bubble, 4 the Alipay one
            server.deliverMessage(new MsgInfo.Builder().is_group_msg(group ? 1 : 0).from_id(envelope.ownerUid)
                    .to_id(intOf(envelope.request.envelope_receiver)).msg_show_type(1)
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(intOf(info.pay_type) == 1 ? 14 : 4)
                            .red_packet_info(info).build()));
        } else if (order.kind == KIND_TRANSFER) {
            Transfer transfer = transfers.get(order.targetId);
            transfer.paid = true;
            deliverTransfer(transfer.info, transfer.info.transfer_from_uid, transfer.info.transfer_to_uid);
        }
    }

    /**
     * A content type 13 message; MessageInfoManager updates its cached transfer from it.
     */
    private void deliverTransfer(TransferAccountsDetailInfo info, int fromUid, int toUid) {
        server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(fromUid).to_id(toUid).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(13)
                        .user_wallet_transfer_accounts(new UserWalletTransferAccounts.Builder()
                                .transfer_detail_info(info).build())
                        .build()));
    }

    private static UserGetPayOrderInfoAns payFailed(int result, String text) {
        return new UserGetPayOrderInfoAns.Builder().result_code(result).result_string(text).build();
    }

    private Message payOrder(Session session, Frame request, Account caller) throws IOException {
        UserGetPayOrderInfoReq req = UserGetPayOrderInfoReq.ADAPTER.decode(request.body);
        Order order = req.pre_pay_info == null ? null : orders.get(req.pre_pay_info.pre_pay_order_no);
        if (order == null || order.uid != caller.uid) {
            return payFailed(RESULT_FAILED, "订单不存在");
        }
        if (order.paid) {
            return payFailed(RESULT_FAILED, "订单已支付");
        }
        int payType = intOf(req.pay_type);
        UserGetPayOrderInfoAns.Builder answer = new UserGetPayOrderInfoAns.Builder().result_code(0).result_string("")
                .order_type(order.kind).pay_type(payType).pay_order_no(order.no);
        if (payType == 3) {
            if (caller.payPasswordMd5 == null) {
                return payFailed(RESULT_NO_PAY_PASSWORD, "您还没有设置支付密码");
            }
            if (!payPasswordMatches(caller, req.pay_password)) {
                return payFailed(RESULT_BAD_PAY_PASSWORD, "支付密码错误");
            }
            if (caller.wallet.balance < order.fee) {
                return payFailed(RESULT_BALANCE_LOW, "零钱余额不足");
            }
            flow(caller, 2, order.fee, order.no, order.kind == KIND_ENVELOPE ? "发红包" : "转账");
            paid(order);
            return answer.pay_order_info("").build();
        }
        if (payType == 1 || payType == 2) {
            order.handedOut = true;
            return answer.pay_order_info(payInfo(order, payType)).build();
        }
        return payFailed(RESULT_FAILED, "暂不支持该支付方式");
    }

    private Message queryPayResult(Session session, Frame request, Account caller) throws IOException {
        Order order = orders.get(UserQueryPayResultReq.ADAPTER.decode(request.body).pay_order_no);
        if (order == null || order.uid != caller.uid) {
            return new UserQueryPayResultAns.Builder().result_code(RESULT_FAILED).result_string("订单不存在").build();
        }
        if (!order.paid) {
            return new UserQueryPayResultAns.Builder().result_code(RESULT_FAILED).result_string("订单未支付").build();
        }
        return new UserQueryPayResultAns.Builder().result_code(0).result_string("").pay_result_desc("支付成功").build();
    }

    private Message grantEnvelope(Session session, Frame request, Account caller) throws IOException {
        AliEnvelopeDetailInfo d = UserGrantAliEnvelopeInfoReq.ADAPTER.decode(request.body).ali_envelope_detail_info;
        if (d == null || d.envelope_info == null) {
            return new UserGrantAliEnvelopeInfoAns.Builder().result_code(RESULT_FAILED).result_string("错误的红包信息").build();
        }
        if (intOf(d.envelope_info.pay_type) == 1 && caller.payPasswordMd5 == null) {
            return new UserGrantAliEnvelopeInfoAns.Builder().result_code(RESULT_NO_PAY_PASSWORD)
                    .result_string("您还没有设置支付密码").build();
        }
        int type = intOf(d.envelope_type);
        int count = intOf(d.envelope_count);
        int total = intOf(d.envelope_total_amount);
        int receiver = intOf(d.envelope_receiver);
        if (count < 1 || total < count || (type == 1 && count != 1)) {
            return new UserGrantAliEnvelopeInfoAns.Builder().result_code(RESULT_FAILED).result_string("红包金额或个数错误").build();
        }
        boolean receiverOk = type == 1 ? server.account(receiver) != null && receiver != caller.uid
                : type == 2 && server.groupMemberUids(receiver).contains(caller.uid);
        if (!receiverOk) {
            return new UserGrantAliEnvelopeInfoAns.Builder().result_code(RESULT_FAILED).result_string("红包接收者错误").build();
        }
        int id = nextId;
        Order order = order(caller, KIND_ENVELOPE, id, total, "E");
        envelopes.put(id, new Envelope(id, d, caller.uid, MessageCommands.now(), order.no));
        return new UserGrantAliEnvelopeInfoAns.Builder().result_code(0).result_string("").pre_pay_info(prePay(order)).build();
    }

    private AliEnvelopeInfo envelopeInfo(Envelope envelope) {
        return envelope.request.envelope_info.newBuilder().envelope_id(envelope.id).envelope_owner_uid(envelope.ownerUid).build();
    }

    /**
     * envelope_state: 1 can be opened, 2 all taken, 3 expired (48 h).
     */
    private AliEnvelopeDetailInfo envelopeDetail(Envelope envelope) {
        int state = envelope.got.size() >= intOf(envelope.request.envelope_count) ? 2
                : MessageCommands.now() - envelope.createTime > ENVELOPE_EXPIRE_SECONDS ? 3 : 1;
        return envelope.request.newBuilder()
                .envelope_info(envelopeInfo(envelope))
                .envelope_state(state)
                .envelope_user_get_infos(new ArrayList<EnvelopeUserGetInfo>(envelope.got))
                .envelope_create_time(envelope.createTime)
                .build();
    }

    private Envelope paidEnvelope(Integer id) {
        Envelope envelope = id == null ? null : envelopes.get(id);
        return envelope == null || !envelope.paid ? null : envelope;
    }

    private Message envelopeDetail(Session session, Frame request, Account caller) throws IOException {
        Envelope envelope = paidEnvelope(UserGetEnvelopeDetailInfoReq.ADAPTER.decode(request.body).envelope_id);
        if (envelope == null) {
            return new UserGetEnvelopeDetailInfoAns.Builder().result_code(RESULT_FAILED).result_string("红包不存在").build();
        }
        return new UserGetEnvelopeDetailInfoAns.Builder().result_code(0).result_string("")
                .ali_envelope_detail_info(envelopeDetail(envelope)).build();
    }

    private EnvelopeUserGetInfo gotBy(Envelope envelope, int uid) {
        for (EnvelopeUserGetInfo get : envelope.got) {
            if (get.user_id == uid) {
                return get;
            }
        }
        return null;
    }

    /**
     * One grab per account. Mode 1 gives every grab total / count; mode 2 a random share of at
     * least 1 cent and at most twice the average left, the last grab taking the rest, so the shares
     * always add up to the total.
     */
    private Message openEnvelope(Session session, Frame request, Account caller) throws IOException {
        Envelope envelope = paidEnvelope(UserOpenEnvelopeReq.ADAPTER.decode(request.body).envelope_id);
        if (envelope == null) {
            return new UserOpenEnvelopeAns.Builder().result_code(RESULT_FAILED).result_string("红包不存在").build();
        }
        AliEnvelopeDetailInfo d = envelope.request;
        if (gotBy(envelope, caller.uid) == null) {
            List<Integer> chosen = d.group_envelope_receiver_list == null
                    ? Collections.<Integer>emptyList() : d.group_envelope_receiver_list.group_envelope_receivers;
            boolean mine = intOf(d.envelope_type) == 1 ? caller.uid == intOf(d.envelope_receiver)
                    : server.groupMemberUids(intOf(d.envelope_receiver)).contains(caller.uid)
                    && (chosen.isEmpty() || chosen.contains(caller.uid));
            if (!mine) {
                return new UserOpenEnvelopeAns.Builder().result_code(RESULT_FAILED).result_string("该红包不是发给你的").build();
            }
            int state = envelopeDetail(envelope).envelope_state;
            if (state == 2) {
                return new UserOpenEnvelopeAns.Builder().result_code(RESULT_FAILED).result_string("手慢了，红包已被抢完").build();
            }
            if (state == 3) {
                return new UserOpenEnvelopeAns.Builder().result_code(RESULT_FAILED).result_string("该红包已过期").build();
            }
            int left = intOf(d.envelope_total_amount);
            for (EnvelopeUserGetInfo get : envelope.got) {
                left -= get.amount;
            }
            int n = intOf(d.envelope_count) - envelope.got.size();
            int amount;
            if (n == 1) {
                amount = left;
            } else if (intOf(d.envelope_mode) == 1) {
                amount = intOf(d.envelope_total_amount) / intOf(d.envelope_count);
            } else {
                int cap = Math.min(left - (n - 1), 2 * left / n);
                amount = 1 + envelope.random.nextInt(cap);
            }
            envelope.got.add(new EnvelopeUserGetInfo.Builder().user_id(caller.uid).amount(amount).time(MessageCommands.now()).build());
            if (intOf(d.envelope_info.pay_type) == 1) {
                flow(caller, 1, amount, envelope.orderNo, "领取红包");
            }
        }
        return new UserOpenEnvelopeAns.Builder().result_code(0).result_string("")
                .ali_envelope_detail_info(envelopeDetail(envelope)).build();
    }

    /**
     * query_type 1 the packets the caller got, 2 those it sent; envelope_pay_type 0 Alipay, 1
     * wallet. Newest first.
     */
    private Message envelopeRecords(Session session, Frame request, Account caller) throws IOException {
        UserGetEnvelopeListInfoReq req = UserGetEnvelopeListInfoReq.ADAPTER.decode(request.body);
        int query = intOf(req.query_type);
        // Alipay red packets are paid to the user's Alipay account: without one authorized (1035
        // login_type 6) the app is sent to AliAuthActivity
        String alipayId = caller.thirdIds.get(6);
        if (intOf(req.envelope_pay_type) == 0 && alipayId == null) {
            return new UserGetEnvelopeListInfoAns.Builder().result_code(RESULT_ALIPAY_NOT_AUTHORIZED)
                    .result_string("请先授权支付宝账号").query_type(query).envelope_pay_type(0).build();
        }
        List<EnvelopeRecordInfo> records = new ArrayList<EnvelopeRecordInfo>();
        int totalAmount = 0;
        for (int id = nextId - 1; id > 0; id--) {
            Envelope envelope = paidEnvelope(id);
            if (envelope == null || intOf(envelope.request.envelope_info.pay_type) != intOf(req.envelope_pay_type)) {
                continue;
            }
            AliEnvelopeDetailInfo detail = envelopeDetail(envelope);
            EnvelopeRecordInfo.Builder record = new EnvelopeRecordInfo.Builder()
                    .envelope_id(envelope.id)
                    .envelope_owner_uid(envelope.ownerUid)
                    .envelope_is_specify(detail.group_envelope_receiver_list == null
                            || detail.group_envelope_receiver_list.group_envelope_receivers.isEmpty() ? 0 : 1)
                    .envelope_total_count(detail.envelope_count)
                    .envelope_getted_count(envelope.got.size())
                    .envelope_state(detail.envelope_state);
            EnvelopeUserGetInfo get = gotBy(envelope, caller.uid);
            if (query == 1 && get != null) {
                records.add(record.time(get.time).amount(get.amount).build());
                totalAmount += get.amount;
            } else if (query == 2 && envelope.ownerUid == caller.uid) {
                records.add(record.time(envelope.createTime).amount(detail.envelope_total_amount).build());
                totalAmount += detail.envelope_total_amount;
            }
        }
        return new UserGetEnvelopeListInfoAns.Builder().result_code(0).result_string("")
                .query_type(query)
                .envelope_pay_type(req.envelope_pay_type)
                .envelope_total_count(records.size())
                .envelope_total_amount(totalAmount)
                .ali_envelope_record_infos(records)
                .alipay_user_info(alipayId == null ? null : new AlipayUserInfo.Builder().alipay_openid(alipayId).build())
                .wallet_pay_user_info(new WalletpayUserInfo.Builder().wallet_pay_uid(String.valueOf(caller.uid))
                        .wallet_pay_nickname(caller.nickname).wallet_pay_icon(caller.icon).build())
                .build();
    }

    private Message transfer(Session session, Frame request, Account caller) throws IOException {
        TransferAccountsDetailInfo d = TransferAccountsReq.ADAPTER.decode(request.body).transfer_accounts_detail_info;
        if (caller.payPasswordMd5 == null) {
            return new TransferAccountsAns.Builder().result_code(RESULT_NO_PAY_PASSWORD).result_string("您还没有设置支付密码").build();
        }
        int amount = d == null ? 0 : intOf(d.transfer_amount);
        Account to = d == null ? null : server.account(intOf(d.transfer_to_uid));
        if (amount <= 0) {
            return new TransferAccountsAns.Builder().result_code(RESULT_FAILED).result_string("请输入转账金额").build();
        }
        if (to == null || to.uid == caller.uid) {
            return new TransferAccountsAns.Builder().result_code(RESULT_FAILED).result_string("收款人不存在").build();
        }
        int id = nextId;
        Order order = order(caller, KIND_TRANSFER, id, amount, "T");
        Transfer transfer = new Transfer();
        transfer.orderNo = order.no;
        transfer.info = new TransferAccountsDetailInfo.Builder()
                .transfer_id(id)
                .transfer_amount(amount)
                .transfer_from_uid(caller.uid)
                .transfer_to_uid(to.uid)
                .transfer_state(1)
                .transfer_create_time(MessageCommands.now())
                .transfer_desc(d.transfer_desc == null ? "" : d.transfer_desc)
                .to_uid_nickname(to.nickname)
                .build();
        transfers.put(id, transfer);
        return new TransferAccountsAns.Builder().result_code(0).result_string("").pre_pay_info(prePay(order)).build();
    }

    private Transfer visibleTransfer(Integer id, Account caller) {
        Transfer transfer = id == null ? null : transfers.get(id);
        if (transfer == null || !transfer.paid || (transfer.info.transfer_from_uid != caller.uid
                && transfer.info.transfer_to_uid != caller.uid)) {
            return null;
        }
        return transfer;
    }

    private Message transferDetail(Session session, Frame request, Account caller) throws IOException {
        Transfer transfer = visibleTransfer(UserGetTransferAccountsDetailInfoReq.ADAPTER.decode(request.body).transfer_id, caller);
        if (transfer == null) {
            return new UserGetTransferAccountsDetailInfoAns.Builder().result_code(RESULT_FAILED).result_string("转账不存在").build();
        }
        return new UserGetTransferAccountsDetailInfoAns.Builder().result_code(0).result_string("")
                .transfer_accounts_detail_info(transfer.info).build();
    }

    /**
     * operate_type 1 the payee takes the money, 2 the payee sends it back, 3 the payer sends the
     * transfer message again. 1 and 2 tell the payer with a content type 13 message.
     */
    private Message operateTransfer(Session session, Frame request, Account caller) throws IOException {
        UserRecvTransferAccountsReq req = UserRecvTransferAccountsReq.ADAPTER.decode(request.body);
        Transfer transfer = visibleTransfer(req.transfer_id, caller);
        if (transfer == null) {
            return new UserRecvTransferAccountsAns.Builder().result_code(RESULT_FAILED).result_string("转账不存在").build();
        }
        TransferAccountsDetailInfo info = transfer.info;
        int op = intOf(req.operate_type);
        boolean payee = info.transfer_to_uid == caller.uid;
        boolean allowed = op == 1 || op == 2 ? payee : op == 3 && !payee;
        if (info.transfer_state != 1 || !allowed) {
            return new UserRecvTransferAccountsAns.Builder().result_code(RESULT_FAILED).result_string("该转账不能这样处理").build();
        }
        if (op == 1) {
            flow(caller, 1, info.transfer_amount, transfer.orderNo, "收到转账");
            transfer.info = info.newBuilder().transfer_state(2).recv_transfer_acount_time(MessageCommands.now()).build();
        } else if (op == 2) {
            flow(server.account(info.transfer_from_uid), 1, info.transfer_amount, transfer.orderNo, "转账退还");
            transfer.info = info.newBuilder().transfer_state(3).return_transfer_time(MessageCommands.now()).build();
        }
        if (op == 3) {
            deliverTransfer(info, info.transfer_from_uid, info.transfer_to_uid);
        } else {
            deliverTransfer(transfer.info, info.transfer_to_uid, info.transfer_from_uid);
        }
        return new UserRecvTransferAccountsAns.Builder().result_code(0).result_string("")
                .transfer_accounts_detail_info(transfer.info).build();
    }

    private Message rechargeItems(Session session, Frame request, Account caller) {
        List<RechargeItemInfo> items = new ArrayList<RechargeItemInfo>();
        int[] yuan = {10, 20, 50, 100, 200, 500};
        for (int i = 0; i < yuan.length; i++) {
            items.add(new RechargeItemInfo.Builder().item_id(i + 1).item_name(yuan[i] + "元")
                    .show_item_price(yuan[i] + "元").item_icon_url("").count_item_price(yuan[i] * 100).build());
        }
        return new UserGetRechargeItemListInfoAns.Builder().result_code(0).result_string("")
                .recharge_item_infos(items)
                .recharge_desc("单笔充值" + yuan(RECHARGE_MIN) + "-" + yuan(RECHARGE_MAX) + "元")
                .recharge_amount_min(RECHARGE_MIN)
                .recharge_amount_max(RECHARGE_MAX)
                .build();
    }

    private Message recharge(Session session, Frame request, Account caller) throws IOException {
        UserRechargeAppointItemReq req = UserRechargeAppointItemReq.ADAPTER.decode(request.body);
        int payType = intOf(req.pay_type);
        int amount = intOf(req.amount);
        if (payType != 1 && payType != 2) {
            return new UserRechargeAppointItemAns.Builder().result_code(RESULT_FAILED).result_string("暂不支持该支付方式").build();
        }
        if (amount < RECHARGE_MIN || amount > RECHARGE_MAX) {
            return new UserRechargeAppointItemAns.Builder().result_code(RESULT_FAILED)
                    .result_string("单笔充值" + yuan(RECHARGE_MIN) + "-" + yuan(RECHARGE_MAX) + "元").build();
        }
        int id = nextId;
        Order order = order(caller, KIND_RECHARGE, id, amount, "R");
        order.handedOut = true;
        caller.wallet.recharges.add(new RechargeDetailInfo.Builder().recharge_amount(amount)
                .recharge_time(MessageCommands.now()).recharge_id(id).state(1).build());
        return new UserRechargeAppointItemAns.Builder().result_code(0).result_string("")
                .pay_type(payType).recharge_order_no(order.no).pay_info(payInfo(order, payType)).build();
    }

    private Message withdraw(Session session, Frame request, Account caller) throws IOException {
        UserApplyWithDrawReq req = UserApplyWithDrawReq.ADAPTER.decode(request.body);
        WithDrawInfo w = req.with_draw_info == null ? new WithDrawInfo.Builder().build() : req.with_draw_info;
        int amount = intOf(w.amount);
        if (caller.payPasswordMd5 == null) {
            return new UserApplyWithDrawAns.Builder().result_code(RESULT_NO_PAY_PASSWORD).result_string("您还没有设置支付密码").build();
        }
        if (!payPasswordMatches(caller, req.pass_word)) {
            return new UserApplyWithDrawAns.Builder().result_code(RESULT_BAD_PAY_PASSWORD).result_string("支付密码错误").build();
        }
        if (amount < WITHDRAW_MIN || amount > WITHDRAW_MAX) {
            return new UserApplyWithDrawAns.Builder().result_code(RESULT_FAILED)
                    .result_string("单笔提现" + yuan(WITHDRAW_MIN) + "-" + yuan(WITHDRAW_MAX) + "元").build();
        }
        if (amount > caller.wallet.balance) {
            return new UserApplyWithDrawAns.Builder().result_code(RESULT_BALANCE_LOW).result_string("零钱余额不足").build();
        }
        if (w.account_id == null || w.account_id.isEmpty()) {
            return new UserApplyWithDrawAns.Builder().result_code(RESULT_FAILED).result_string("请填写提现账户").build();
        }
        return new UserApplyWithDrawAns.Builder().result_code(0).result_string("").with_draw_info(applyWithdraw(caller, w)).build();
    }

    /**
     * Takes the amount from the balance, records the withdrawal (in process) and keeps its account.
     */
    WithDrawInfo applyWithdraw(Account caller, WithDrawInfo w) {
        int time = MessageCommands.now();
        String tradeNo = String.format(Locale.US, "W%d%04d", time, nextFlowId);
        int flowId = flow(caller, 2, intOf(w.amount), tradeNo, "提现");
        WithDrawInfo record = w.newBuilder().flow_id(flowId).with_draw_trade_no(tradeNo).state(1)
                .create_time(date(time)).last_create_time(time).state_desc("提现处理中").result_desc("").build();
        caller.wallet.withdraws.add(record);
        int accountType = intOf(w.account_type);
        caller.wallet.accounts.put(accountType, new WithDrawAccountInfo.Builder().id(flowId).type(accountType)
                .account_id(w.account_id).account_name(w.account_name).build());
        return record;
    }

    private Message withdrawList(Session session, Frame request, Account caller) throws IOException {
        UserGetWithDrawListInfoReq req = UserGetWithDrawListInfoReq.ADAPTER.decode(request.body);
        return new UserGetWithDrawListInfoAns.Builder().result_code(0).result_string("")
                .with_draw_infos(page(caller.wallet.withdraws, req.local_flow_id_min, w -> w.flow_id)).build();
    }

    /**
     * operate_type 0: the account of the asked type that the caller last withdrew to, if any.
     */
    private Message withdrawAccounts(Session session, Frame request, Account caller) throws IOException {
        UserOperateWithDrawAccountListInfoReq req = UserOperateWithDrawAccountListInfoReq.ADAPTER.decode(request.body);
        List<WithDrawAccountInfo> list = new ArrayList<WithDrawAccountInfo>();
        WithDrawAccountInfo saved = req.with_draw_account_info == null ? null
                : caller.wallet.accounts.get(intOf(req.with_draw_account_info.type));
        if (saved != null) {
            list.add(saved);
        }
        return new UserOperateWithDrawAccountListInfoAns.Builder().result_code(0).result_string("")
                .with_draw_account_infos(list).build();
    }

    private Message balance(Session session, Frame request, Account caller) {
        return new GetWalletBalanceAns.Builder().result_code(0).result_string("")
                .wallet_balance_info(new WalletBalanceInfo.Builder().wallet_balance(caller.wallet.balance).build()).build();
    }

    private Message exchangeList(Session session, Frame request, Account caller) throws IOException {
        GetWalletBalanceExchangeListReq req = GetWalletBalanceExchangeListReq.ADAPTER.decode(request.body);
        return new GetWalletBalanceExchangeListAns.Builder().result_code(0).result_string("")
                .wallet_balance_exchange_infos(page(caller.wallet.flows, req.local_flow_id_min, f -> f.flow_id)).build();
    }

    private Message rechargeList(Session session, Frame request, Account caller) throws IOException {
        UserGetRechargeListInfoReq req = UserGetRechargeListInfoReq.ADAPTER.decode(request.body);
        return new UserGetRechargeListInfoAns.Builder().result_code(0).result_string("")
                .recharge_detail_infos(page(caller.wallet.recharges, req.local_flow_id_min, r -> r.recharge_id)).build();
    }

    private Message withdrawRate(Session session, Frame request, Account caller) {
        return new UserGetWithDrawTaxRateAns.Builder().result_code(0).result_string("")
                .tax(WITHDRAW_TAX).rate(WITHDRAW_RATE)
                .min_with_draw_amount(WITHDRAW_MIN).max_with_draw_amount(WITHDRAW_MAX).build();
    }
}
