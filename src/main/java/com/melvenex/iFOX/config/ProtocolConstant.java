/*
 * Defines the protocol values a networked client shares with its servers as static fields: two
 * server host names, a mutable login host, ports, a client type, packet-body encoding flags,
 * service ids (SID_*) and command ids (CID_*). Every field except LOGIN_IP1 is a compile-time
 * constant, so Java copies its value into each class that reads it, and a change here takes effect
 * only in classes compiled again afterwards. Most _ACK constants are defined as request + 1, for
 * example 3513 and 3514. Some replies use fixed ids unrelated to their request, and a few ids
 * share one value, so compare by number rather than by name when adding or changing an id.
 */
package com.melvenex.iFOX.config;

/**
 * <p>
 * 描述：网络传输的协议常量定义类
 * <p>
 */

public class ProtocolConstant {
    /**
     * The only field not declared final, so any class can reassign it at runtime and every reader
     * sees the latest value. Because it is not final it is also not copied into callers at compile
     * time, unlike every other field here. It starts as the empty string, and nothing in this
     * class assigns it.
     */
    public static String LOGIN_IP1 = "";

    /**
     * Neither host string contains a scheme or a port. A full endpoint needs one of the port
     * fields below, for example test-server.example with LOGIN_PORT forms
     * test-server.example:8008.
     */
    public final static String LOGIN_IP_TEST = "test-server.example";

    public final static String LOGIN_IP_FORMAL = "im-server.example";
    /**
     * All five ports are distinct and below 65536, so each fits a TCP port number. Switching
     * between the test and formal hosts does not change any of them, because the ports are shared
     * by both hosts.
     */
    public final static int LOGIN_PORT = 8008;
    public final static int REGISTER_PORT = 8010;
    public final static int MSG_PORT = 8180;
    public final static int HTTP_PORT = 8080;
    public final static int HTTPS_PORT = 8088;
    public static final String HTTPS_URL = "https://";

    // 客户端类型
    public static final int CLIENT_TYPE = 18;

    /**
     * The body markers are byte values. NORMAL is 0, so a bitwise AND with it is always 0 and can
     * never detect it; a plain body has to be recognised by equality with this value.
     */
    public static final byte PACKET_BODY_NORMAL = 0x00;
    public static final byte PACKET_BODY_COMPRESSED = 0x01;
    public static final byte PACKET_BODY_ENCRYPTED = 0x02;
    /**
     * Uses its own bit, 0x04, rather than COMPRESSED | ENCRYPTED, which would be 0x03. A body that
     * is both compressed and encrypted is therefore marked by this value alone. Testing (0x04 &
     * PACKET_BODY_COMPRESSED) gives 0, so code that checks single flags will not see this case as
     * compressed.
     */
    public static final byte PACKET_BODY_CMP_ENC = 0x04;

    /**
     * Service ids are not unique. SID_REGISTER and SID_LOGIN are both 1, SID_FILE and
     * SID_SWITCH_SERVER are both 4, and SID_OTHER and SID_DEFAULT are both 7. Each pair is the
     * same int at runtime, so comparing against either name matches both. A switch over service
     * ids can use only one name of each pair as a case label, or it fails to compile with a
     * duplicate label.
     */
    public final static int SID_REGISTER = 0x0001;
    public final static int SID_LOGIN = 0x0001;
    public final static int SID_BUDDY_LIST = 0x0002;
    public final static int SID_MSG = 0x0003;
    public final static int SID_FILE = 0x0004;
    public final static int SID_SWITCH_SERVER = 0x0004;
    /**
     * No service id in this class has the value 6; the defined values run 1 to 5 and then 7.
     */
    public final static int SID_GROUP = 0x0005;
    public final static int SID_OTHER = 0x0007;
    public final static int SID_DEFAULT = 0x0007;

    /**
     * 0x00001 is simply 1; the leading zeros do not change the value. It is the only command id
     * below 1000 in this class, so it cannot collide with any other id.
     */
    public static final int CID_HEART_BEAT = 0x00001;

    /**
     * Ids near 1000 have no request + 1 reply defined next to them. Where a reply exists it is a
     * separate fixed value. For example, CID_LOGOUT is 1007 but CID_LOGOUT_ACK is 3540, not 1008,
     * so changing one does not move the other.
     */
    public static final int CID_LOGIN = 1005;
    public static final int CID_LOGOUT = 1007;
    public static final int CID_LOGOUT_ACK = 3540;
    public static final int CID_RESET_PASSWORD_RESIGSTER = 1003;
    public static final int CID_GET_USER_SMS_AUTH_CODE = 1001;
    public static final int CID_CHANGE_USER_INFO = 1013;
    public static final int CID_UPLOAD_DEVICE_TOKEN = 1017;
    /**
     * The reply below is a fixed 3578, not 1021 + 1 (1022). Both ids must be kept in step by hand
     * if either is renumbered.
     */
    public static final int CID_USER_CHANGE_PASSWORD = 1021;
    public static final int CID_USER_CHANGE_PASSWORD_ACK = 3578;
    public static final int CID_USER_CHANGE_PASSWORD_BY_ACCOUNT = 3581;
    /**
     * Derived from its request, so 3581 gives 3582. Renumbering the request moves this reply with
     * it, which does not happen for the fixed-value replies such as CID_USER_CHANGE_PASSWORD_ACK
     * above.
     */
    public static final int CID_USER_CHANGE_PASSWORD_BY_ACCOUNT_ACK = CID_USER_CHANGE_PASSWORD_BY_ACCOUNT + 1;
    public static final int CID_GET_DECODE_CONTENT = 1023; // 得到解密内容
    /**
     * 0x0c81 is 3201, the same value as CID_TRANSFER_ACCOUNT. The two names are identical at
     * runtime and cannot both be case labels in one switch over command ids.
     */
    public static final int CID_UPLOAD_DEVICE_INFO = 0x0c81;
    public static final int CID_GET_USER_INFO = 1011;
    public static final int CID_QUERY_INFO = 1015;
    public static final int CID_GET_FRIEND_GROUP_LIST = 1009; // 好友列表获取
    public static final int CID_UPLOAD_PONE_CONTACT = 1047; // 上传手机通讯录
    public static final int CID_GET_TENCENT_VIDEO_SIGN = 2011;// 获取腾讯云签名串
    public static final int CID_VIDEO_CALL_ACTION_UPLOAD = 2009;// 视频通话状态上传
    public static final int CID_GET_APP_INFO = 2013;// 获取app信息
    public static final int CID_GET_AUTH_INFO = 2015;// 获取手机号、用户名、证件号所占信息
    public static final int CID_UPLOAD_SCREEN_SHOT = 1045;// 截屏消息通知
    public static final int CID_REPORT = 1043;
    public static final int CID_REPORT_ACK = 3534;
    public static final int CID_OPERATION_USER_BLACKLIST = 1039;
    public static final int CID_USER_OPERATION_SETTING_ITEM = 1041;
    public static final int CID_BIND_THIRD_LOGIN_PLATFORM = 1035;
    public static final int CID_GET_THIRD_LOGIN_PLATFORM_CONFIG = 1037;
    /**
     * From here the 35xx ids mostly come in pairs of an odd request and an even reply, with the
     * reply written as request + 1. The login pair is 3513 and 3514.
     */
    public static final int CID_LOGIN_BY_PROTOBUF = 3513;
    public static final int CID_LOGIN_BY_PROTOBUF_ACK = CID_LOGIN_BY_PROTOBUF + 1;
    /**
     * A fixed value, not CID_GET_USER_INFO (1011) + 1. It also sits just below the 3523/3524 score
     * pair, so it is not derived from either neighbour.
     */
    public static final int CID_GET_USER_INFO_ACK = 3522;
    public static final int CID_GET_USER_SCORE = 3523;
    public static final int CID_GET_USER_SCORE_ACK = CID_GET_USER_SCORE + 1;
    /**
     * A fixed 3530, not CID_CHANGE_USER_INFO (1013) + 1. The ids 3529 and 3531 on either side are
     * unrelated to it.
     */
    public static final int CID_CHANGE_USER_INFO_ACK = 3530;
    public static final int CID_GET_BANNER_LIST = 3531;
    public static final int CID_GET_BANNER_LIST_ACK = CID_GET_BANNER_LIST + 1;
    public static final int CID_GET_ATTEND_USER_LIST = 3537;
    public static final int CID_GET_ATTEND_USER_LIST_ACK = CID_GET_ATTEND_USER_LIST + 1;
    /**
     * Despite the SERVER_SEND name, it follows the same odd-request, even-reply pattern as the
     * client requests around it: 3541 and 3542.
     */
    public static final int CID_SERVER_SEND_COMMENT_NOTICE = 3541;
    public static final int CID_SERVER_SEND_COMMENT_NOTICE_ACK = CID_SERVER_SEND_COMMENT_NOTICE + 1;
    /**
     * 0x07D7 is 2007. In decimal it falls between CID_SEND_MESSAGE_TO_SERVER (2001) and
     * CID_VIDEO_CALL_ACTION_UPLOAD (2009).
     */
    public static final int CID_CLIENT_REVOKE_MSG = 0x07D7; // 消息撤销
    public static final int CID_GET_MORE_COMMENT = 3543;// 获取更多评论
    public static final int CID_GET_MORE_COMMENT_ACK = CID_GET_MORE_COMMENT + 1;
    public static final int CID_UPLOAD_INVITE_CODE = 3545;// 上传邀请码
    public static final int CID_UPLOAD_INVITE_CODE_ACK = CID_UPLOAD_INVITE_CODE + 1;
    public static final int CID_GET_CUSTOM_SERVICE = 3547;// 获取客服二维码
    public static final int CID_GET_CUSTOM_SERVICE_ACK = CID_GET_CUSTOM_SERVICE + 1;
    public static final int CID_GET_CUSTOM_SERVICE_HELP = 3549;// 获取客服帮助信息
    public static final int CID_GET_CUSTOM_SERVICE_HELP_ACK = CID_GET_CUSTOM_SERVICE_HELP;
    public static final int CID_CLIENT_REQUST_PAY_ORDER = 3551;
    public static final int CID_CLIENT_REQUST_PAY_ORDER_ACK = CID_CLIENT_REQUST_PAY_ORDER + 1;
    public static final int CID_CLIENT_REQUST_PAY_RESULT = 3553;
    public static final int CID_CLIENT_REQUST_PAY_RESULT_ACK = CID_CLIENT_REQUST_PAY_RESULT + 1;
    public static final int CID_USER_REMIND_OTHER_OPERATION_GOODS = 3555;
    public static final int CID_USER_REMIND_OTHER_OPERATION_GOODS_ACK = CID_USER_REMIND_OTHER_OPERATION_GOODS + 1;
    public static final int CID_GET_LOGIST_REQURRY_URL = 3557;
    public static final int CID_GET_LOGIST_REQURRY_URL_ACK = CID_GET_LOGIST_REQURRY_URL + 1;
    /**
     * The ids are not in numeric order. This one is 3565 and the next is 3563, both listed after
     * 3557. To check that a new id is free, search for its value across the whole class rather
     * than looking at its neighbours.
     */
    public static final int CID_GET_USER_EVALUATION_INFO = 3565;
    public static final int CID_GET_USER_EVALUATION_INFO_ACK = CID_GET_USER_EVALUATION_INFO + 1;
    public static final int CID_GET_USER_MORE_PUBLIC_GOODS_INFO = 3563;
    public static final int CID_GET_USER_MORE_PUBLIC_GOODS_INFO_ACK = CID_GET_USER_MORE_PUBLIC_GOODS_INFO + 1;
    /**
     * An even id with no request at 3569 and no _ACK partner, unlike the odd/even pairs on either
     * side (3567/3568 and 3571/3572).
     */
    public static final int CID_SERTVICE_OFF_NOTIFY = 3570;
    public static final int CID_GET_ESSAY_LIST = 3637;
    public static final int CID_GET_ESSAY_LIST_ACK = CID_GET_ESSAY_LIST + 1;

    public static final int CID_GET_ESSAY_DETAIL = 3639;
    public static final int CID_GET_ESSAY_DETAIL_ACK = CID_GET_ESSAY_DETAIL + 1;

    public static final int CID_GET_CAN_ESSAY_GOODS_LIST = 3643;
    public static final int CID_GET_CAN_ESSAY_GOODS_LIST_ACK = CID_GET_CAN_ESSAY_GOODS_LIST + 1;
    public static final int CID_GET_ESSAY_HTML_HEADER_AND_FOOT_URL = 3645;
    public static final int CID_GET_ESSAY_HTML_HEADER_AND_FOOT_URL_ACK = CID_GET_ESSAY_HTML_HEADER_AND_FOOT_URL + 1;
    public static final int CID_USER_EVALUATION_GOODS_ORDER = 3561;// 用户评价
    public static final int CID_USER_EVALUATION_GOODS_ORDER_ACK = CID_USER_EVALUATION_GOODS_ORDER + 1;
    public static final int CID_GET_GOODS_MORE_COMMENT = 3567;
    public static final int CID_GET_GOODS_MORE_COMMENT_ACK = CID_GET_GOODS_MORE_COMMENT + 1;
    public static final int CID_REQUEST_BACKUP_GOODS_ORDER = 3559;
    public static final int CID_REQUEST_BACKUP_GOODS_ORDER_ACK = CID_REQUEST_BACKUP_GOODS_ORDER + 1;
    public static final int CID_GET_USER_ACCOUNT_INFO = 3571; // 获取用户的账户信息
    public static final int CID_GET_USER_ACCOUNT_INFO_ACK = CID_GET_USER_ACCOUNT_INFO + 1;
    public static final int CID_GET_USER_BALANCE_EXCHANGE_INFO = 3573;
    public static final int CID_GET_USER_BALANCE_EXCHANGE_INFO_ACK = CID_GET_USER_BALANCE_EXCHANGE_INFO + 1;
    public static final int CID_USER_OPARETION_ACCOUNT_INFO = 3579;
    public static final int CID_USER_OPARETION_ACCOUNT_INFO_ACK = CID_USER_OPARETION_ACCOUNT_INFO + 1;
    public static final int CID_USER_GET_EXCHANGE_DETAIL_INFO = 3583;
    public static final int CID_USER_GET_EXCHANGE_DETAIL_INFO_ACK = CID_USER_GET_EXCHANGE_DETAIL_INFO + 1;
    /**
     * The 36xx essay and topic commands below continue the request + 1 pattern; for example 3649
     * replies on 3650. The pairs are listed out of numeric order.
     */
    public static final int CID_GET_USER_ESSAY = 3649;// 获取个人主页api（按类型）
    public static final int CID_GET_USER_ESSAY_ACK = CID_GET_USER_ESSAY + 1;
    public static final int CID_GET_USER_SUBSCRIBE_USER_LIST = 3647;
    public static final int CID_GET_USER_SUBSCRIBE_USER_LIST_ACK = CID_GET_USER_SUBSCRIBE_USER_LIST + 1;
    public static final int CID_GET_ESSAY_COMMENT_INFO = 3673;// 获取帖子评论数
    public static final int CID_GET_ESSAY_COMMENT_INFO_ACK = CID_GET_ESSAY_COMMENT_INFO + 1;
    public static final int CID_GET_ESSAY_INFO_WITH_DYNAMIC = 3659;// 获取动态发布的帖子(不带分类)(ME)
    public static final int CID_GET_ESSAY_INFO_WITH_DYNAMIC_ACK = CID_GET_ESSAY_INFO_WITH_DYNAMIC + 1;
    public static final int CID_GET_ESSAY_INFO_WITH_ME = 3661;
    public static final int CID_GET_ESSAY_INFO_WITH_ME_ACK = CID_GET_ESSAY_INFO_WITH_ME + 1;
    public static final int CID_GET_TOPIC_INFO_WITH_ME = 3657;
    public static final int CID_GET_TOPIC_INFO_WITH_ME_ACK = CID_GET_TOPIC_INFO_WITH_ME + 1;
    public static final int CID_STAR_ESSAY = 3663;
    public static final int CID_STAR_ESSAY_ACK = CID_STAR_ESSAY + 1;
    public static final int CID_REWARD_ESSAY = 3665;
    public static final int CID_REWARD_ESSAY_ACK = CID_REWARD_ESSAY + 1;
    public static final int CID_GET_ESSAY_REWARD_USER_INFO = 3671;
    public static final int CID_GET_ESSAY_REWARD_USER_INFO_ACK = CID_GET_ESSAY_REWARD_USER_INFO + 1;
    public static final int CID_UPLOAD_ANALYZE = 3675;
    public static final int CID_UPLOAD_ANALYZE_ACK = CID_UPLOAD_ANALYZE + 1;
    public static final int CID_GET_COMMENT_NOTIFY_INFO = 3655;// 获取评论通知
    public static final int CID_GET_COMMENT_NOTIFY_INFO_ACK = CID_GET_COMMENT_NOTIFY_INFO + 1;
    public static final int CID_COMMENT_NOTIFY = 3653;
    public static final int CID_COMMENT_NOTIFY_ACK = CID_COMMENT_NOTIFY + 1;
    public static final int CID_GET_MORE_ATTACH_COMMENT = 3651;// 点击评论回复
    public static final int CID_GET_MORE_ATTACH_COMMENT_ACK = CID_GET_MORE_ATTACH_COMMENT + 1;
    /**
     * The wish commands 3709 to 3721 define no _ACK constants. Any reply to them is not named in
     * this class.
     */
    public static final int CID_GET_ALL_USER_WISH_GOODS = 3715;// 获取所有用户的愿望
    public static final int CID_BUYER_REQUEST_WISH = 3711;// 买家提出想要的商品愿望
    public static final int CID_GET_WISH_GOODS_LIST = 3709;
    public static final int CID_GET_WISH_GOODS_SHARE_KEY = 3713;
    public static final int CID_CANCEL_MY_WISH_GOODS = 3717;
    public static final int CID_GET_WISH_ORDER_LIST = 3719;
    public static final int CID_GET_WISH_ORDER_DETAIL = 3721;

    public static final int CID_GET_FLOAT_INFO = 3877;// 获取浮层详情
    public static final int CID_GET_SWAPSHOP_ACTIVITY = 3865;// 获取调货会场
    /**
     * An even id, 3862, listed between the odd 3865 and 3867 and without a request partner at
     * 3861.
     */
    public static final int CID_SWAPSHOP_NOTICE = 3862;
    public static final int CID_ACTIVITY_GOODS_LIST = 3867;
    /**
     * In this group the ids from 4429 to 4453 are all odd, and none has an _ACK constant. The gap
     * of 2 between neighbours leaves each even value unused.
     */
    public static final int CID_GET_ORDER_STATUS_NOTIFY_INFO = 4451;// 获取订单状态提的产品信息
    public static final int CID_GET_FUNCTIONAL_ITEM = 4453;
    public static final int CID_GET_RECOMMEND_ACTIVITY = 4441;// 获取推荐活动
    public static final int CID_GET_RANT_CATEGORY = 4439;// 获取分类信息(租赁)
    public static final int CID_GET_RANT_DEPOSIT_DISCOUNT_INFO = 4437;// 获取租赁押金优惠信息
    public static final int CID_OPERATION_RANT_COMMENT = 4435;
    public static final int CID_GET_RANT_COMMENT_LIST = 4433;// 获取租赁评论列表
    public static final int CID_GET_RANT_FILTER_INFO = 4431;// 获取租赁过滤条件
    public static final int CID_GET_RANT_USER_EXTEND_INFO = 4429;// 租赁获取用户扩展信息
    public static final int CID_GET_RANT_ACTIVITY_URL = 4449;// 获取租赁活动页
    public static final int CID_GET_RANT_APPOINT_ACTIVITY = 4443;// 获取指定租赁活动页
    public static final int CID_GET_PAY_TRADE_ORDER_INFO = 4445;// 用支付交易号获取订单信息
    public static final int CID_GET_VALID_COUPON_NUM = 4447;// 获取可用红包数量
    // 获取支付信息
    public static final int CID_GET_PAY_INFO = 1031;
    // 获取支付结果
    public static final int CID_GET_PAY_RESULT = 1033;

    public static final int CID_OPERATION_FRIENDSHIP = 1025; // 好友申请、删除、更改备注名
    public static final int CID_OPERATION_GROUP = 1027; // 群组申请、管理群、群配置修改
    public static final int CID_GET_GROUP_INFO = 1029;
    public static final int CID_RELOGIN_PROTO = 1049; // relogin proto
    public static final int CID_UPLOAD_USER_POSITION_INFO = 4103;//上传用户地理位置，大转盘小窗口
    public static final int CID_GET_KEY_VALUE_CONTENT = 4105;
    public static final int CID_GET_USER_ENVELOPES_LIST = 4127;//领取物品列表
    public static final int CID_OPEN_ENVELOPES = 4125;//领取物品
    public static final int CID_GET_START_UP_ADS_INFO = 4129;//启动页广告
    public static final int CID_GET_RECENT_NOTICE_MSG_LIST = 4131;//最新消息列表
    public static final int CID_GET_RECENT_MSG_CONTENT = 4133;//最新消息详情
    public static final int CID_GET_RECENT_MSG_UPLOAD = 4135;//最新消息更新状态


    /**
     * The reply below is a fixed 3142, not 2001 + 1. Both ids must be changed together by hand.
     */
    public final static int CID_SEND_MESSAGE_TO_SERVER = 2001;
    public final static int CID_SEND_MESSAGE_TO_SERVER_ACK = 3142;
    /**
     * The only id in the 1100s; the surrounding login-area ids stop at 1067.
     */
    public final static int CID_QUERY_GROUP_INFO = 1101; // 查询群信息

    public static final int CID_GET_PAY_ORDER = 3631;// 获取订单生成配置信息
    public static final int CID_GET_PAY_ORDER_ACK = CID_GET_PAY_ORDER + 1;
    public static final int CID_USER_PAY_ORDER = 3629;// 用户创建订单
    public static final int CID_USER_PAY_ORDER_ACK = CID_USER_PAY_ORDER + 1;
    public static final int CID_GET_USER_GOODS_ORDER_LIST = 4201;// 获取用户订单列表
    /**
     * In this order group several replies are fixed 36xx values while their requests are 42xx.
     * 4201 pairs with 3616, 4203 with 3628, and 4211 with 3606. Renumbering one side leaves the
     * other unchanged.
     */
    public static final int CID_GET_USER_GOODS_ORDER_LIST_ACK = 3616;
    public static final int CID_USER_CONFIRM_GOODS_ORDER = 4203;// 用户确认收货
    public static final int CID_USER_CONFIRM_GOODS_ORDER_ACK = 3628;
    public static final int CID_GET_PREPAY_ORDER_PAY_TYPE = 4213;// 根据流水号获取支付方式
    public static final int CID_GET_PRE_PAY_INFO = 4209;
    public static final int CID_GET_ORDER_FILTER = 4215;
    public static final int CID_GET_USER_FILTER_ORDER = 4217;// 获取过滤后用户订单列表
    public static final int CID_MODIFY_LOGISTIC_FEE = 4207;// 修改物流费用
    public static final int CID_OPERATION_ORDER = 4205;// 操作订单（收货/取消已完成订单）
    public static final int CID_GET_GOODS_ORDER_INFO = 4211;
    public static final int CID_GET_GOODS_ORDER_INFO_ACK = 3606;
    public static final int CID_DELETE_GOODS_ORDER = 3621;
    public static final int CID_DELETE_GOODS_ORDER_ACK = CID_DELETE_GOODS_ORDER + 1;
    public static final int CID_MERGE_GOODS_ORDER = 3609;
    public static final int CID_MERGE_GOODS_ORDER_ACK = CID_MERGE_GOODS_ORDER + 1;
    /**
     * Has no request constant of the same base name. Its value, 3510, falls between the pairs
     * 3507/3508 and 3511/3512.
     */
    public static final int CID_OPERATION_GOODS_ORDER_ACK = 3510;
    public static final int CID_OPERATION_ADDRESS_INFO = 3623;
    public static final int CID_OPERATION_ADDRESS_INFO_ACK = CID_OPERATION_ADDRESS_INFO + 1;
    public static final int CID_QUERY_EXPRESS_PRIZE = 3625;
    public static final int CID_QUERY_EXPRESS_PRIZE_ACK = CID_QUERY_EXPRESS_PRIZE + 1;
    public static final int CID_GET_LEASE_ORDER_LIST = 4313;// 获取租赁列表
    public static final int CID_GET_LEASE_ORDER_DETAIL = 4315;// 获取租赁订单详情
    public static final int CID_OPERATION_LEASE_ORDER = 4311;// 租赁订单操作(取消订单/退租)
    public static final int CID_GET_OFFICIAL_ADDRESS = 4309;// 获取官方账户地址
    public static final int CID_GET_RANT_RETURN_QUESTION = 4301;
    public static final int CID_QUERY_RANT_QUESTION_FEE = 4303;// 查询故障报修费用
    public static final int CID_GET_RANT_REFUND_STANDARD_IMAGE = 4305;// 获取(故障报修)退款标准图片
    public static final int CID_CREATE_RANT_REFUND_ORDER = 4307;// 创建(故障报修)退款订单
    public static final int CID_CHECK_COUPON_VALID = 4317;// 检查优惠券是否可用
    public static final int CID_EXCHANGE_COUPON = 4117;// 兑换优惠券
    public static final int CID_GET_COUPON_LIST = 4101;// 获取已兑换优惠券列表
    public static final int CID_GET_BARCODE_INFO = 4107;// 获取条码信息，用于户外活动等优惠代金劵二维码
    public static final int CID_GET_GIFT_PACKAGE = 4109;// 获取兑换果币充币礼包列表（包含流量购）
    public static final int CID_GET_LOTTERY_INFO = 4111;// 获取幸运大转盘轮盘信息
    public static final int CID_GET_LOTTERY_RESULT = 4113;// 获取幸运大转盘抽奖结果
    public static final int CID_GET_OBTAIN_LOTTERY_RECORD = 4115;// 获取当日获取大奖的用户列表
    public static final int CID_GET_USE_COUPON_ORDER_PRIZE = 4427;//获取商品订单可用优惠劵
    public static final int CID_GET_DISTRIBUTION_INFO = 4421;//弹出物流选择界面 获取物流信息




    /**
     * The wish and share ids 3701 to 3707 continue the odd series that goes on at 3709 in the wish
     * group listed earlier.
     */
    public final static int CID_QUERY_SHARE_KEY = 3707;
    public final static int CID_SWITCH_GOODS_TO_WISH = 3705;
    public final static int CID_USER_CAN_WISH_GOODS = 3701;// 用户可提交愿望的商品
    public final static int CID_GET_GOODS_TYPE = 3703;// 得到商品类型
    public final static int CID_GET_SELL_TRADE_LIST = 3691;// 获取流量藏商品流水列表
    public final static int CID_USER_PUBLIC_SELL_TRADE = 3689;
    public final static int CID_UPLOAD_USER_TOPIC_LIST = 3695; // 编辑用户喜欢的话题标签
    public final static int CID_GET_ALL_TOPIC_INFO = 3693;
    /**
     * A fixed value, 3678, that is lower than its request 3693. The same holds for
     * CID_GET_TOPIC_ESSAY_LIST_ACK, which is 3668 against 3697, so neither reply follows the + 1
     * rule used by the pairs below.
     */
    public final static int CID_GET_ALL_TOPIC_INFO_ACK = 3678;
    public final static int CID_GET_TOPIC_ESSAY_LIST = 3697;
    public final static int CID_GET_TOPIC_ESSAY_LIST_ACK = 3668;
    public final static int CID_GET_SECTION_TOPIC_INFO_RECOMMEND = 3679;
    public final static int CID_GET_SECTION_TOPIC_INFO_RECOMMEND_ACK = CID_GET_SECTION_TOPIC_INFO_RECOMMEND + 1;
    public final static int CID_OPERATION_POINT_TRADE_INFO = 3687;// 创建流量币商品
    public final static int CID_OPERATION_POINT_TRADE_INFO_ACK = CID_OPERATION_POINT_TRADE_INFO + 1;// 创建流量币商品Ack
    public final static int CID_GET_RECENT_POINT_TRADE_INFO = 3681;
    public final static int CID_GET_RECENT_POINT_TRADE_INFO_ACK = CID_GET_RECENT_POINT_TRADE_INFO + 1;
    public final static int CID_GET_SOME_BUYER_POINT_TRADE_INFO = 3683;
    public final static int CID_GET_SOME_BUYER_POINT_TRADE_INFO_ACK = CID_GET_SOME_BUYER_POINT_TRADE_INFO + 1;
    public final static int CID_PUBLIC_POINT_TRADE_INFO = 3685;
    public final static int CID_PUBLIC_POINT_TRADE_INFO_ACK = CID_PUBLIC_POINT_TRADE_INFO + 1;
    public final static int CID_ATTENT_TOPIC = 3669;
    public final static int CID_ATTENT_TOPIC_ACK = CID_ATTENT_TOPIC + 1;

    public final static int CID_REQUEST_GOODS_DELIVERY = 3611; // 请求购买商品的卖家发货
    public final static int CID_REQUEST_GOODS_DELIVERY_ACK = CID_REQUEST_GOODS_DELIVERY + 1; // 请求购买商品的卖家发货ack
    public final static int CID_GET_USER_GOODS_LIST_V2 = 3613; // 获取用户评论的商品列表
    public final static int CID_GET_USER_GOODS_LIST_V2_ACK = CID_GET_USER_GOODS_LIST_V2 + 1; // 获取用户评论的商品列表ack
    public final static int CID_GET_CAN_MERGE_GOODS_ORDER_LIST = 3607; // 获取可以合并发货的列表
    public final static int CID_GET_CAN_MERGE_GOODS_ORDER_LIST_ACK = CID_GET_CAN_MERGE_GOODS_ORDER_LIST + 1; // 获取可以合并发货的列表ack
    public final static int CID_GET_GOODS_DETAIL_INFO_V2 = 3603; // 获取分享商品详情 api（分享）
    public final static int CID_GET_GOODS_DETAIL_INFO_V2_ACK = CID_GET_GOODS_DETAIL_INFO_V2 + 1; // 获取分享商品详情 apiAck
    public final static int CID_SEARCH_GOODS = 3617;
    public final static int CID_SEARCH_GOODS_ACK = CID_SEARCH_GOODS + 1;
    public final static int CID_SEARCH_KEYWORD = 3619;
    public final static int CID_SEARCH_KEYWORD_ACK = CID_SEARCH_KEYWORD + 1;
    public final static int CID_OPERATION_COMMON_LANGUAGE = 3855; // 管理常用语 api（发贴）
    public final static int CID_UPDATE_CLIENT_NOTIFY = 3850; // 客户端版本更新提示接口
    public final static int CID_COMMIT_PRIVILEGES = 3853;
    public final static int CID_OPERATION_ESSAY = 3633; // 创建帖子，修改帖子，删除帖子
    public final static int CID_OPERATION_ESSAY_ACK = CID_OPERATION_ESSAY + 1; // 创建帖子，修改帖子，删除帖子ack
    public final static int CID_OPERATION_ESSAY_COMMENT = 3635; // 增加帖子评论，删除帖子评论
    public final static int CID_OPERATION_ESSAY_COMMENT_ACK = CID_OPERATION_ESSAY_COMMENT + 1; // 增加帖子评论，删除帖子评论ack
    public final static int CID_ENVELOPE_RESULT_DETAIL = 3591; // 获取单个补丁包的领取详情 api（补丁包）
    public final static int CID_ENVELOPE_RESULT_DETAIL_ACK = CID_ENVELOPE_RESULT_DETAIL + 1; // 获取单个补丁包的领取详情
    /**
     * The envelope pairs from 3585 to 3596 all use request + 1. 3585 is the lowest request and
     * 3596 the highest reply.
     */
    public final static int CID_GET_ENVELPE_DETAILE = 3585;
    public final static int CID_GET_ENVELPE_DETAILE_ACK = CID_GET_ENVELPE_DETAILE + 1;
    public final static int CID_GET_MY_ENVELOPE_LIST = 3595; // 获取根据下单付款金额，符合条件的 补丁包列表(新)
    public final static int CID_GET_MY_ENVELOPE_LIST_ACK = CID_GET_MY_ENVELOPE_LIST + 1; // 获取根据下单付款金额，符合条件的 补丁包列表
    public final static int CID_GRABENVELOPE = 3587; // 抢补丁包 api（补丁包）
    public final static int CID_GRABENVELOPE_ACK = CID_GRABENVELOPE + 1; // 抢补丁包 api（补丁包Ack）
    public final static int CID_USER_WIN_ENVELOPE_HISTORY = 3589; // 查询用户抢补丁包的历史记录(需要密码验证) api（补丁包）
    public final static int CID_USER_WIN_ENVELOPE_HISTORY_ACK = CID_USER_WIN_ENVELOPE_HISTORY + 1; // 查询用户抢补丁包的历史记录(需要密码验证) api（补丁包Ack）
    /**
     * The two new-function status ids, 3169 and 3171, are the only ids in the 31xx range apart
     * from CID_SEND_MESSAGE_TO_SERVER_ACK (3142).
     */
    public final static int CID_USER_OPERATION_MYNEWFUNCTION_STATUS = 3171; // 操作主界面一些新功能有没显示新/温馨提示等，红包上限推荐算率/份数(需登录验证)
    public final static int CID_USER_GET_MYNEWFUNCTION_STATUS = 3169; // 获取主界面新功能有没显示新/温馨提示等（需登录验证）
    public final static int CID_GET_RECHARGE_ITEM = 3207;// 手机话费、宽带充值选择商品套餐
    /**
     * Shares 0x0c81 (3201) with CID_UPLOAD_DEVICE_INFO, so a receiver cannot tell the two apart by
     * command id alone.
     */
    public final static int CID_TRANSFER_ACCOUNT = 0x0c81;// 转账
    public final static int CID_OPERATION_TRANSFER = 3205;// 通用话费、流量强充操作接口
    public final static int CID_RECHARGE = 3209;// 流量包、话费、宽带支付信息记录
    public final static int CID_GET_RECHARGE_LIST = 3221;// 获取流量包、话费、宽带充值列表（已支付）
    public final static int CID_USER_WITH_DRAW = 3211;
    public final static int CID_USER_WITH_DRAW_LIST_INFO = 3213;
    public final static int CID_OPERATION_WITH_DRAW_ACCOUNT = 3215;
    public final static int CID_GET_WALLET_EXCHANGE_LIST = 3219;
    public final static int CID_GET_WITH_DRAW_RATE = 3223;
    /**
     * 3301 is the only id in the 33xx range. The other wallet commands run from 3205 to 3223.
     */
    public final static int CID_USER_WITH_DRAW_FEE = 3301;
    public final static int CID_UPLOAD_USER_AUTH_INFO = 3843;// 身份认证其他非必填信息
    public final static int CID_GET_USER_AUTH_STATUS = 3841;// 获取身份认证信息及验证状态
    public final static int CID_GET_USER_CURRENT_DRESS_INFO = 3839; // 获取用户当前正在使用装扮
    public final static int CID_UPDATE_USER_CURRENT_DRESS_INFO = 3837; // 更新用户当前使用的装扮信息
    public final static int CID_OPERATION_DRESS_INFO = 3835; // 操作装扮（创建、修改、删除）
    public final static int CID_GET_USER_ALL_DRESS_INFO = 3829; // 获取用户全部装扮信息
    public final static int CID_GET_DRESS_OWER_INFO = 3831;
    public final static int CID_GET_DRESS_BUY_INFO = 3833;
    public final static int CID_UPLOAD_GOODS_ORDER_ROLL_BACK_INFO = 3847; // 回购提交物流或物品信息
    public final static int CID_GET_GOODS_ORDER_ROLL_BACK_INFO = 3845;// 得到对应电商 回购的物流或物品交换信息
    /**
     * The repurchase and specification ids, 4015 to 4037, sit apart from the 44xx lease ids that
     * follow. None of them defines an _ACK constant.
     */
    public final static int CID_UPDATE_RANT_REPURCHASE_ORDER_INFO = 4019; // 更新租赁回购订单信息
    public final static int CID_QUERY_REPURCHASE_PRIZE = 4015;
    public final static int CID_GET_RANT_SKU_INFOS = 4023;// 获取租赁回购sku信息
    public final static int CID_GET_RANT_SPECIFICATION_INFO = 4037;
    public final static int CID_UPDATE_RANT_ORDER_INFO = 4417;// 更新租赁订单信息
    public final static int CID_GET_RANT_ORDER_LIST = 4413; // 获取租赁订单列表
    public final static int CID_GET_RANT_ORDER_DETAIL = 4415;// 获取租赁订单详情
    public final static int CID_GET_RANT_ORDER_PREPAY_ORDER = 4419;
    public final static int CID_GET_RANT_ORDER_CONTRACT = 4423;
    public final static int CID_GET_RANT_ORDER_SHARE_KEY = 4425;
    public final static int CID_GET_RANT_GROUP_BUY_LIST = 4405;// 获取租赁拼团列表
    public final static int CID_GET_RANT_RECOMMEND_LIST = 4407;// 获取租赁推荐列表
    public final static int CID_GET_SECTION_RANT_SKU = 4401;// 获取租赁分段sku信息
    public final static int CID_GET_RANT_SECKILL_LIST = 4403;// 获取租赁秒杀列表
    public final static int CID_GET_RANT_SKU_DETAIL = 4409;// 获取租赁sku详情
    public final static int CID_CREATE_RANT_ORDER = 4411;
    public final static int CID_CREATE_RANT_REPURCHASE_ORDER = 4017;// 创建租赁回购订单信息
    public final static int CID_OPERATION_SUBSCRIBE_USER = 3641; // 关注及取消关注用户的操作api
    public final static int CID_OPERATION_SUBSCRIBE_USER_ACK = CID_OPERATION_SUBSCRIBE_USER + 1; // 关注及取消关注用户的操作apiAck
    /**
     * The vote pairs use request + 1 (3597/3598 and 3599/3600). The welcome notify that follows is
     * an even 3602 with no request at 3601.
     */
    public final static int CID_GET_WAITE_VOTED_GOODS = 3597;
    public final static int CID_GET_WAITE_VOTED_GOODS_ACK = CID_GET_WAITE_VOTED_GOODS + 1; // 得到用户被赠送的商品详情信息回复
    public final static int CID_VOTE_GOODS = 3599;
    public final static int CID_VOTE_GOODS_ACK = CID_VOTE_GOODS + 1;
    public final static int CID_WELCOME_VOTE_GOODS_NOTIFY = 3602;
    public final static int CID_SHARE_INFO_UPLOAD = 3593; // 分享成功之后上传请求
    public final static int CID_SHARE_INFO_UPLOAD_ACK = CID_SHARE_INFO_UPLOAD + 1; // 分享成功之后上传回复

    public static final int CID_GET_FILE_UPLOAD_TOKEN = 1051;
    public static final int CID_GET_OFFLINE_MESSAGE = 2053;
    public static final int CID_FORWARD_MSG = 2055;
    public static final int CID_GET_MORE_MESSAGE = 2057;
    public static final int CID_GET_FILE_MESSAGE = 2059;
    public static final int CID_SEARCH_MESSAGE = 2063;
    public static final int CID_DELETE_FILE_MESSAGE = 2061;

    /**
     * 0x07D4 is 2004, and the old reply 0x07D5 is 2005, which is request + 1 written in hex. The
     * newer reply is a fixed 2051. Code that must accept either reply has to compare against both
     * values.
     */
    public static final int CID_SERVER_SEND_MESSAGE_TO_CLIENT = 0x07D4;
    public static final int CID_SERVER_SEND_MESSAGE_TO_CLIENT_ACK_OLD = 0x07D5;// 旧的ack
    public static final int CID_SERVER_SEND_MESSAGE_TO_CLIENT_ACK = 2051; // 新的
    /**
     * 0x041e is 1054, 0x041f is 1055 and CID_CHECK_UPDATE's 0x0421 is 1057. These hex ids sit
     * among the decimal ones from 1049 to 1067.
     */
    public static final int CID_SERVICE_FUNTION = 0x041e;
    public static final int CID_GET_FUNCTION_INFO = 0x041f;
    public static final int CID_OPERATION_APPLY_INFO = 1061;
    public static final int CID_GET_APPLY_INFO = 1063;
    public static final int CID_GET_APPLY_LIST = 1065;
    public static final int CID_APPLY_NOT_DEAL_NOTIFY = 0x0424; // 1060
    public static final int CID_GET_ONLINE_CUSTOMER = 1067;
    public static final int CID_CHECK_UPDATE = 0x0421;
    public static final int CID_GET_SYSTEM_BACKGROUND = 2037;
    public static final int CID_UPLOAD_MESSAGE_BACKGROUND_URL = 2039;
    public static final int CID_GET_CONTACT_MESSAGE_BACKGROUND = 2041;
    public static final int CID_SET_SYSTEM_SWITCH = 2043;
    public static final int CID_GET_SYSTEM_SWITCH = 2045;
    /**
     * The envelope and line-up ids from 2101 to 2129 mix decimal and hex literals. The hex ones
     * already carry their decimal value in a trailing comment.
     */
    public static final int CID_SEND_MINE_ENVELOPE = 2101;
    public static final int CID_GET_ENVELOPE_INFO = 2103;
    public static final int CID_GET_ENVELOPE_LIST = 2105;
    public static final int CID_GET_GROUP_LINE_UP_INFO = 0x0843;// 2115
    public static final int CID_OPERATION_LINE_UP = 2117;
    public static final int CID_MINE_ENVELOPE_COMPLETE = 0x083e;// 2110

    public static final int CID_OPEN_MINE_ENVELOPE = 0x083b;// 2107
    public static final int CID_OPEN_SYSTEM_ENVELOPE = 2113;
    public static final int CID_GET_GROUP_NOTICE_INFO = 0x0847;// 2119
    public static final int CID_GET_SYSTEM_ENVELOPE_RECORD = 2121;
    public static final int CID_GET_RECOMMEND_GROUP = 2123;
    public static final int CID_GET_USER_DOWNLINE_INCOME = 2129;
    public static final int CID_GET_RED_PACKET_DETAIL = 3003;
    public static final int CID_GET_RF_PACKET_RECORD = 3007;

    public static final int CID_USER_OPEN_RED_PACKET = 3005;
    public static final int CID_GET_WALLET_INFO = 3217;
    public static final int CID_SEND_RED_PACKET = 3001;
    public static final int CID_GET_TRANSFER_DETAIL = 3203;

    /**
     * One of the few ids in the 34xx range. Its reply, 3402, is derived as request + 1.
     */
    public static final int CID_CONFIG_UPDATE = 3401; // 配置更新
    public static final int CID_CONFIG_UPDATE_ACK = CID_CONFIG_UPDATE + 1; // 配置更新ack

    /**
     * The goods commands pair each odd request with request + 1. CID_OPERATION_GOODS (3505) is
     * listed after 3501 but before CID_OBTAIN_GOODS (3507).
     */
    public static final int CID_GET_GOODS_INFO = 3501;
    public static final int CID_GET_GOODS_INFO_ACK = CID_GET_GOODS_INFO + 1;
    public static final int CID_OBTAIN_GOODS = 3507;
    public static final int CID_OBTAIN_GOODS_ACK = CID_OBTAIN_GOODS + 1;
    public static final int CID_OPERATION_GOODS = 3505;
    public static final int CID_OPERATION_GOODS_ACK = CID_OPERATION_GOODS + 1;
    public static final int CID_OPERATION_COMMENT_GOODS = 3511;
    public static final int CID_OPERATION_COMMENT_GOODS_ACK = CID_OPERATION_COMMENT_GOODS + 1;

    /**
     * An even id, 2112, placed next to 2113 (CID_OPEN_SYSTEM_ENVELOPE) and 2110
     * (CID_MINE_ENVELOPE_COMPLETE), without a request + 1 relationship to either.
     */
    public static final int CID_SYSTEM_ENVELOPE = 2112;
    public static final int CID_GET_SYSTEM_ENVELOPE_LIST = 2125;
    /**
     * The 38xx goods, ads and sign ids are all odd and have no _ACK constants. They are listed out
     * of order, with 3819 placed before 3813.
     */
    public static final int CID_GET_GOODS_COMMON_INFO_WITH_ME = 3801;
    public static final int CID_GET_SECTION_GOODS_LIST = 3803;
    public static final int CID_GET_ADS_INFO = 3807;
    public static final int CID_BATCH_GOODS = 3809;
    public static final int CID_GET_GOODS_COMMON_INFO = 3819;
    public static final int CID_GET_AUCTION_GOODS_INFO = 3813;
    public static final int CID_OPERATION_AUCTION_GOODS = 3817;
    public static final int CID_GET_SNATCH_GOODS_INFO = 3811;
    public static final int CID_OPERATION_SNATCH_GOODS = 3815;
    public static final int CID_GET_RECOMMENT_GOODS_INFO = 3805;
    public static final int CID_GET_USER_SIGN_INFO = 3825;
    public static final int CID_GET_ADS_PLATEFORM_CONFIG = 3821;
    public static final int CID_UPLOAD_ADS_CLICK = 3823;
    public static final int CID_GET_USER_PRIVILEGES_INFO = 3851;
    public static final int CID_USER_SIGN = 3827;
    public static final int CID_GET_WEB_ACCESS_TICKET = 3879;
    public static final int CID_GET_SCROLL_INFO = 3881;
    public static final int CID_OPERATION_WISH_ORDER = 3723;

    // 红包雨
    public static final int CID_RED_PACKET_RAIN_RESULT_LIST = 4503;
    /**
     * The red-packet-rain ids are 4502, 4503 and 4505. Only 4502, the show id, is even, and none
     * is defined as another id + 1.
     */
    public static final int CID_RED_PACKET_RAIN_SHOW = 4502;
    public static final int CID_UPLOAD_RED_PACKET_RAIN_RESULT = 4505;

    public static final int CID_GET_SPRING_FESTIVAL_ACTIVITY_STATUS = 4121;
    public static final int CID_GET_SKIN = 4123;
    /**
     * An even id, 4138, following the odd series 4121 to 4135.
     */
    public static final int CID_NOTIFY_SERVICE_NOTICE = 4138;

    // 公益
    public static final int CID_CHARITY_UPDATE_USER_INFO = 8001;
    /**
     * The charity ids step by 2 from 8001 to 8021, all odd. The range sits far above every other
     * command id, and none of them defines an _ACK constant.
     */
    public static final int CID_CHARITY_QUERY_REVIEWING = 8003;
    public static final int CID_CHARITY_QUERY_REQUESTABLE_LIST = 8005;
    public static final int CID_CHARITY_REQUEST_GOODS = 8007;
    public static final int CID_CHARITY_BANNER = 8009;
    public static final int CID_CHARITY_REQUEST_NEED_GOODS = 8011;
    public static final int CID_CHARITY_REQUEST_CHARITY = 8013;
    public static final int CID_CHARITY_USER_CHARITY_GOODS_BY_MONEY = 8015;
    public static final int CID_CHARITY_QUERY_EXPLANATION = 8017;
    public static final int CID_CHARITY_QUERY_MARCKAT = 8019;
    public static final int CID_CHARITY_UPLOAD_QUESTION = 8021;
}
