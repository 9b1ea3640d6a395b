/*
 * Defines string keys that one component uses to put a value into a named-value bundle and another
 * uses to read it back; the names and existing comments tie them to intent extras. The class has
 * only public static final String fields set from literals, so it holds no state, has no methods
 * and needs no call order. A value is found only when the writer and the reader use the same key
 * string and agree on the value's type, so each key is a contract between two sides. Being
 * compile-time constants, the literals are copied into every class that references them, so a
 * changed value takes effect only after those classes are recompiled.
 */
package com.melvenex.iFOX.config;

/**
 * Every member is static, so the implicit public constructor yields an instance that carries
 * nothing; refer to the fields through the class name.
 */
public class ExtraDataKey {
	// 登录方式(字符串)
	public static final String INTENT_KEY_LOGIN_TYPE = "login_type";
	// 弹框提示custorme_dialog
	/** 传递dialog待显示的消息标题(字符串) */
	public static final String INTENT_KEY_MSG_TITLE = "msg_title";
	/**
	 * Sits among the dialog keys, yet its trailing note ties it to a sequence number sent with an
	 * original image upload; no value type is fixed here, so sender and reader must agree on it.
	 */
	public static final String INTENT_KEY_MSG_SEQ_NUM = "msg_seq_num"; // 提交原始图片给服务器时请求序号(1级)
	/**
	 * The constant name ends in KEY but the string is plain "message_id"; a search for the literal
	 * finds code that bypasses this constant, while a search for the name does not.
	 */
	public static final String INTENT_KEY_MSG_ID_KEY = "message_id";
	/**
	 * Distinct from the login type and dialog title keys; a value stored under "msg_use_type" is
	 * not returned by a read under any other key here.
	 */
	public static final String INTENT_KEY_MSG_USE_TYPE = "msg_use_type";
	/** 传递活动的标题信息(字符串) */
	public static final String INTENT_KEY_ACTIVITY_TITLE = "activity_title";
	// 【关于我们】（类型为String，电话号码）
	public static final String INTENT_KEY_CONTRACT_PHONE = "contract_phone";

	/*** 传递拍照或者相册的索引(整型) */
	public static final String INTENT_KEY_INDEX = "index";
	// 传递刷新当前角标
	public static final String INTENT_KEY_CURRENT_INDEX = "current_index";
	/**
	 * Three separate index keys exist: "index", "current_index" and "choose_index"; a position
	 * stored under one of them is not found under another, so both sides of a hand-off must pick
	 * the same one.
	 */
	public static final String INTENT_KEY_CHOOSE_INDEX = "choose_index";
	/** 好友id */
	public static final String INTENT_KEY_UID = "user_id";
	/** 群组id */
	public static final String INTENT_KEY_GROUP_ID = "group_id";
	/** 图片链接 */
	public static final String INTENT_KEY_IMAGE_URL = "image_url";
	/** 跳转到聊天界面时的图片的缩放比例 */
	public static final String INTENT_KEY_IMAGE_SCALE = "image_scale";
	/** 标签文本 */
	public static final String INTENT_KEY_TIPS = "tips";
	/** 资料的用户信息(字符串类型) */
	public static final String INTENT_KEY_USER_INFO = "user_info";
	/**
	 * Used beside "pic_md5"; each value must be read back under its own string, since separate
	 * keys are not linked to each other.
	 */
	public static final String INTENT_KEY_PIC_MESSAGE = "pic_message";
	public static final String INTENT_KEY_PIC_MD5 = "pic_md5";
	/** 图片类型(整型,2个有效值: 0代表会话中的图片类型，小图。1代表查看图片的图片类型，代表大图) */
	public static final String INTENT_KEY_PIC_TYPE = "pic_type";
	/**
	 * Comment id and comment info are separate keys, so passing only the id leaves a read of
	 * "comment_info" empty.
	 */
	public static final String INTENT_KEY_COMMENT_ID = "comment_id";
	public static final String INTENT_KEY_COMMENT_INFO = "comment_info";
	/** 跳转到照片详情的详情传递所能浏览的照片的位置(整型) */
	public static final String INTENT_KEY_POSITION = "position";
	// 用户余额价格为String类型
	public static final String INTENT_KEY_MY_PAY_COIN = "my_pay_coin";
	/**
	 * Unlike the balance key above, no value type is noted for this amount, so the type the sender
	 * stores (a String such as "1.50" or a number) is the type the reader must ask for.
	 */
	public static final String INTENT_KEY_RED_PACKET_AMOUNT = "red_packet_amount";

	// 账号信息(字符串类型)
	public static final String INTENT_KEY_ACCOUNT_INFO = "account_info";
	// 扫一扫结果
	public static final String INTENT_KEY_DECODE_CONTENT = "decode_content";
	// 短信内容
	public static final String INTENT_KEY_SMS_CONTENT = "sms_content";
	// 扫描扫描结果展示界面标题(INTEN (String))
	public static final String INTENT_KEY_RESULT_STRING = "result_string";

	// 全局的相关配置key标示
	// (String)全部配置内容是否经过压缩压缩处理 0 未进行压缩 1 进行了压缩
	public static final String INTENT_KEY_CONFIG_COMPRESS = "config_compress";
	// (String)全部配置内容是否经过加密处理 0 未进行加密处理 1 进行了加密处理
	public static final String INTENT_KEY_CONFIG_ENCRYPTED = "config_encrypted";
	// (Long)配置内容版本号
	public static final String INTENT_KEY_CONFIG_VERSION = "config_version";
	/**
	 * Grouped with the config keys but carries no type note; unlike the compress and encrypt
	 * flags, its encoding is set only by the code that uses it.
	 */
	public static final String INTENT_KEY_NEED_UPDATE = "need_update";

	// 城市编号(字符串类型baoding|cangzhou)
	public static final String INTENT_KEY_CITY_CODE = "city_code";
	// 用户密码
	public static final String INTENT_KEY_PASSWORD = "password";
	// 未经处理的原始密码
	public static final String INTENT_KEY_OLD_PASSWORD = "old_password";
	/**
	 * Profile fields travel under their own short keys; "phone" differs from "contract_phone" in
	 * the about-us section, so the two phone values never overwrite each other in one bundle.
	 */
	public static final String INTENT_KEY_NICKNAME = "nickname";
	public static final String INTENT_KEY_SEX = "sex";
	public static final String INTENT_KEY_PHONE = "phone";
	// 识别码(字符串类型)
	public static final String INTENT_KEY_PROBLEM_ID = "problem_id";
	// 这个识别码的类型是注册还是重置密码(整型)
	public static final String INTENT_KEY_PROBLEM_TYPE = "problem_type";

	// 账号信息
	public static final String INTENT_KEY_USER_AUTH_TYPE = "user_auth_type";
	/**
	 * Sits between the auth type and auth status keys; all three are separate strings, so one
	 * bundle can carry them side by side without collisions.
	 */
	public static final String INTENT_KEY_CONTACT_TYPE = "contact_type";
	public static final String INTENT_KEY_USER_AUTH_STATUS = "user_auth_status";
	// 手机联系人
	public static final String INTENT_KEY_PHONE_CONTACTS = "phone_contacts";
	// 手机通讯录
	public static final String INTENT_KEY_PHONE_LIST = "phone_list";
	/**
	 * Recent contacts use a third key next to the phone contacts and phone list keys, letting one
	 * bundle hold all three values at once.
	 */
	public static final String INTENT_KEY_RECENT_CONTACT = "recent_contact";

	// 微信登录(String类型)
	public static final String INTENT_KEY_OPEN_ID = "open_id";
	/**
	 * Third-party login passes open id, access token, auth code and session id each under its own
	 * key; a receiver that was not given one of them finds no value for that key.
	 */
	public static final String INTENT_KEY_ACCESS_TOKEN = "access_token";
	public static final String INTENT_KEY_AUTH_CODE = "auth_code";
	public static final String INTENT_KEY_SESSION_ID = "session_id";
	/**
	 * This login config key is distinct from the "config_*" keys above, so it cannot be mixed up
	 * with the compressed or encrypted global config flags.
	 */
	public static final String INTENT_KEY_THIRD_LOGIN_CONFIG = "third_login_config";

	// 扫一扫设置的参数
	public static final String INTENT_KEY_FILTER_TYPE = "filter_type";// 过滤类型
	/**
	 * Call type and call receive type are separate keys; a sender setting only "call_type" leaves
	 * "call_receive_type" unset for the reader.
	 */
	public static final String INTENT_KEY_CALL_TYPE = "call_type";// 呼叫类型
	public static final String INTENT_KEY_KEY_VALUE_CONTENT = "key_value_content";// 包含key-value参数的json字符串
	public static final String INTENT_KEY_CALL_RECEIVE_TYPE = "call_receive_type";// 呼叫接收的类型

	// 支付、收红包传递的参数
	public static final String INTENT_KEY_RED_PACKET_COUNT = "red_packet_count"; // 红包数量(Integer)
	/**
	 * SUPPORT_PAY_TYPE ("support_pay_type") and PAY_TYPE ("pay_type") further down are different
	 * strings, so the allowed types and the chosen type never share a slot.
	 */
	public static final String INTENT_KEY_SUPPORT_PAY_TYPE = "support_pay_type"; // 支持的类型(String)
	public static final String INTENT_KEY_PAY_ORDER_FEE = "pay_order_fee"; // 订单费用(String)
	/**
	 * Both this and PAY_ORDER_ID are noted as the payment number, yet their strings "pay_order_no"
	 * and "pay_order_id" differ; a value put under one is not found under the other.
	 */
	public static final String INTENT_KEY_PAY_ORDER_NO = "pay_order_no"; // 支付编号
	/**
	 * Carries the same note as the next key, but "pay_info" and "pay_order_info" are two separate
	 * slots.
	 */
	public static final String INTENT_KEY_PAY_INFO = "pay_info"; // 支付信息
	public static final String INTENT_KEY_PAY_ORDER_INFO = "pay_order_info"; // 支付信息
	/**
	 * Weixin prepay id and web access ticket each have their own key; the ticket's trailing note
	 * wraps onto the next source line, while the key string itself is just "web_access_ticket".
	 */
	public static final String INTENT_KEY_WEIXIN_PREPAY_ID = "weixin_prepay_id"; // 微信交易号
	public static final String INTENT_KEY_WEB_ACCESS_TICKET = "web_access_ticket"; // web access
																					// ticket
	public static final String INTENT_KEY_ALI_ACCOUNT_INFO = "ali_account_info"; // 支付宝账票据
	public static final String INTENT_KEY_PAY_ORDER_ID = "pay_order_id"; // 支付编号

	// 请求、响应的返回码(Integer)
	public static final String INTENT_KEY_RESULT_CODE = "result_code";

	// 红包
	public static final String INTENT_KEY_USER_BALANCE_INFO = "user_balance_info"; // 用户钱包信息
	// 校园互动传递的参数
	public static final String INTENT_KEY_APP_INFO = "app_info";
	/**
	 * App id and app info are separate keys, so a reader can receive just the id, just the info,
	 * or both.
	 */
	public static final String INTENT_KEY_APP_ID = "app_id";
	public static final String INTENT_KEY_ESSAY_INFO = "essay_info";
	// 问题问题类型
	public static final String INTENT_KEY_FROM_TYPE = "from_type"; // 文章分类，此时值为全局对象Constant中的一个(String类型)
	/**
	 * Like FROM_TYPE, its value is expected to be one of the Constant entries, so a String outside
	 * that set has no meaning assigned by these keys.
	 */
	public static final String INTENT_KEY_REQUEST_TYPE = "request_type"; // 请求分类，此时值为全局对象Constant中的一个(String类型)
	/**
	 * The key is the bare word "price", so any other component using "price" in the same bundle
	 * shares this slot.
	 */
	public static final String INTENT_KEY_PRICE = "price"; // 请求商品是否有价格(Array)
	public static final String INTENT_KEY_REQUESTABLE_GOODS = "requestable_goods"; // 请求商品的信息(Array)
	public static final String INTENT_KEY_SHARE_MESSAGE_INFO = "share_message_info"; // 分享消息信息
	public static final String INTENT_KEY_USER_EVALUATION_INFO = "user_evaluation_info";
	public static final String INTENT_KEY_GOODS_INFO = "goods_info";
	/**
	 * Express info and express state are split, so a reader needing both must read two keys.
	 */
	public static final String INTENT_KEY_EXPRESS_INFO = "express_info";
	public static final String INTENT_KEY_EXPRESS_STATE = "express_state";

	/**
	 * Lottery result is kept apart from the lottery info, count and record keys further down.
	 */
	public static final String INTENT_KEY_LOTTERY_RESULT = "lottery_result";
	// 钱包中红包接收记录中领取红包的的yuan(Double)
	public static final String INTENT_KEY_MY_ENVELOPE_ACCOUNT = "envelope_account";
	// 钱包中红包接收记录中领取红包的的个数(Integer)
	public static final String INTENT_KEY_MY_ENVELOPE_NUM = "envelope_num";

	// 通知消息类型(Byte)
	public static final String INTENT_KEY_NOTIFY_TYPE = "notify_type";
	public static final String INTENT_KEY_NOTIFY_TITLE = "notify_title"; // 通知消息标题(String)
	public static final String INTENT_KEY_NOTIFY_CONTENT = "notify_content"; // 通知消息内容(String)
	public static final String INTENT_KEY_NOTIFY_URL = "notify_url"; // 通知Url
	public static final String INTENT_KEY_NOTIFY_MSG_INFO = "notify_msg_info"; // 通知数据消息
	public static final String INTENT_KEY_ATTEND_USER_INFO = "attend_user_info"; // 关注用户信息
	public static final String INTENT_KEY_NEED_FINISH = "need_finish"; // 是否需要结束

	/**
	 * Gift show content, user list, group info and message keys have no type notes, so their value
	 * types are fixed only by the components that put and read them.
	 */
	public static final String INTENT_KEY_GIFT_SHOW_CONTENT = "gift_show_content";
	public static final String INTENT_KEY_USER_LIST = "user_list";
	public static final String INTENT_KEY_GROUP_INFO = "group_info";
	/**
	 * "message_object" and "message_info" are different keys; a message passed under the wrong one
	 * reads back as absent.
	 */
	public static final String INTENT_KEY_MESSAGE_OBJECT = "message_object";
	public static final String INTENT_KEY_MESSAGE_INFO = "message_info";

	public static final String INTENT_KEY_COMMON_LANGUAGES = "common_languages";
	/**
	 * The invite group key differs from "group_info", so an invitation's group and a plain group
	 * can travel in one bundle.
	 */
	public static final String INTENT_KEY_INVITE_GROUP_INFO = "invite_group_info";

	public static final String INTENT_KEY_FILE_INFO = "file_info";
	public static final String INTENT_KEY_NEARBY_GROUP = "nearby_group"; // 周边群组信息(Array)
	/**
	 * Nearby users use a key separate from nearby groups; only the group key carries an Array type
	 * note.
	 */
	public static final String INTENT_KEY_NEARBY_USER = "nearby_user";

	/**
	 * No value type is noted, so both sides must agree on whether it is read as a boolean, a
	 * number or a string.
	 */
	public static final String INTENT_KEY_IS_ONLINE_MESSAGE = "is_online_message";
	public static final String INTENT_KEY_ORDER_STATUS_NOTIFY_INFO = "order_status_notify_info";

	/** 跳转到在线服务的聊天界面的时候传过来标识商品购买状态的int(整型) */
	public static final String INTENT_KEY_GOODS_STATUS = "goods_status";
	/** 传递产品的预览界面用到的key(字符串) */
	public static final String INTENT_KEY_IMAGE_TYPE = "IMAGE_TYPE";
	/**
	 * Valid and invalid coupons travel under separate keys, so a screen can receive both together.
	 */
	public static final String INTENT_KEY_INVALID_COUPON = "invalid_coupon";
	public static final String INTENT_KEY_VALID_COUPON = "valid_coupon";

	/**
	 * Category and type are separate keys; the type carries the numeric choice noted on the next
	 * key, while the category has no type note.
	 */
	public static final String INTENT_KEY_RANT_CATEGORY = "rant_category";
	public static final String INTENT_KEY_RANT_TYPE = "rant_type"; // 0：趣租 1：闲租

	public static final String INTENT_KEY_RANT_DEPOSIT_DISCOUNT_INFO = "rant_deposit_discount_info";

	public static final String INTENT_KEY_RANT_START_TIME = "rant_start_time";
	public static final String INTENT_KEY_RANT_END_TIME = "rant_end_time";
	public static final String INTENT_KEY_RANT_SKU_INFO = "rant_sku_info";
	/**
	 * List and single-item SKU keys differ only by suffix, "rant_sku_info" versus "rant_sku_list";
	 * reading one when the other was put returns nothing.
	 */
	public static final String INTENT_KEY_RANT_SKU_LIST = "rant_sku_list";
	public static final String INTENT_KEY_RANT_SKU_SPECIFICATION_INFO_LIST= "rant_sku_specification_info_list";
	public static final String INTENT_KEY_RANT_SKU_ORDER_INFO = "rant_sku_order_info"; // 趣租、闲租品 单品 订单信息
	// //json String
	public static final String INTENT_KEY_RANT_SKU_ORDER_LIST = "rant_sku_order_list"; // 趣租、闲租品
																						// 订单信息
																						// //json
																						// String

	public static final String INTENT_KEY_RANT_ORDER_TIPS = "rant_order_tips";

	/**
	 * These lease keys note their value types: one String, one list of Integers and one list of
	 * Strings; each must be read with the matching type.
	 */
	public static final String INTENT_KEY_RANT_LEASE_ORDER_INFO = "rant_lease_order_info"; // String
	public static final String INTENT_KEY_RANT_LEASE_SKU_ORDER_LIST = "rant_lease_sku_order_list"; // List<Integer>
	public static final String INTENT_KEY_RANT_QUESTION_INFO = "rant_question_info"; // List<String>

	/**
	 * "pre_pay_info" and "prepay_info" differ by one underscore, so code that stores under one and
	 * reads under the other gets no value and no error from this class.
	 */
	public static final String INTENT_KEY_PRE_PAY_INFO = "pre_pay_info";
	public static final String INTENT_KEY_PREPAY_INFO = "prepay_info";
	/**
	 * Goods category and goods list are slots separate from "goods_info" above.
	 */
	public static final String INTENT_KEY_GOODS_CATEGORY = "goods_category";
	public static final String INTENT_KEY_GOODS_LIST = "goods_list";

	public static final String INTENT_KEY_RANT_BUY_GROUP_INFO = "rant_buy_group_info";
	public static final String INTENT_KEY_RANT_BUY_TYPE = "rant_buy_type";
	/**
	 * Barcode content and barcode info are separate from the scan result key "decode_content", so
	 * two decode results can sit in one bundle without overwriting.
	 */
	public static final String INTENT_KEY_BARCODE_CONTENT = "barcode_content";
	public static final String INTENT_KEY_BARCODE_INFO = "barcode_info";

	/**
	 * Sign-in state uses two keys: one for whether today is signed and one for the per-day infos.
	 */
	public static final String INTENT_KEY_IS_SIGNED_TODAY = "is_signed_today";
	public static final String INTENT_KEY_SIGN_DAY_INFOS = "sign_day_infos";

	/**
	 * The string uses a dot, "refund_standard.image", not the underscore style of the constant
	 * name, so code that rebuilds the key from the name gets a different string.
	 */
	public static final String INTENT_KEY_REFUND_STANDARD_IMAGE = "refund_standard.image"; // 退款标准图片Id
																							// //类型为Integer

	public static final String INTENT_KEY_ORDER_TYPE = "order_type"; // 传递订单类型(类型为String)
	/**
	 * Order filter info sits beside the order type key but is its own slot, with no noted value
	 * type.
	 */
	public static final String INTENT_KEY_ORDER_FILTER_INFO = "order_filter_info";

	/**
	 * The forward type byte tells the reader how to treat the message under the next key, which
	 * may be a normal message or a card, so a reader uses both keys together.
	 */
	public static final String INTENT_KEY_FORWARD_TYPE = "forward_type"; // 转发类型(类型为byte)
	public static final String INTENT_KEY_FORWARD_MESSAGE = "forward_message"; // 转发的消息(类型为JsonObject，普通消息或者
																				// 名片)

	public static final String INTENT_KEY_RANT_SKU_SPECIFICATION_GOODS_LIST = "rant_sku_specification_goods_list"; // 单品属性相关的所有商品(类型为String)
																													// Extras序列化后的json

	public static final String INTENT_KEY_ESSAY_LIST = "essay_list";
	/**
	 * Kept apart from the generic "index" and "position" keys, so an essay position never collides
	 * with a photo index in the same bundle.
	 */
	public static final String INTENT_KEY_ESSAY_INDEX = "essay_index";

	/**
	 * "red_envelopes" differs from "user_red_envelopes_list" and "my_envelope_record" further
	 * down.
	 */
	public static final String INTENT_KEY_RED_ENVELOPES = "red_envelopes";
	public static final String INTENT_KEY_USER_SETTING_INFO = "user_setting_info";

	/**
	 * "order_id" is separate from "pay_order_id", "query_coupon_order_id" and
	 * "merge_goods_order_id", so each order reference stays in its own slot.
	 */
	public static final String INTENT_KEY_ORDER_ID = "order_id";
	public static final String INTENT_KEY_USER_EXCHANGE_TRADE_NO = "user_exchange_trade_no";

	/**
	 * Header URL, footer URL and version for the essay model are three keys, each read with
	 * exactly the string the sender used.
	 */
	public static final String INTENT_KEY_ESSAY_MODEL_HEADER_URL = "essay_model_header_url";
	public static final String INTENT_KEY_ESSAY_MODEL_FOOTER_URL = "essay_model_footer_url";
	public static final String INTENT_KEY_ESSAY_MODEL_VERSION = "essay_model_version";
	/**
	 * Detail, article preview and goods info of an essay each use their own key, distinct from
	 * "essay_info" and "essay_list".
	 */
	public static final String INTENT_KEY_ESSAY_DETAIL = "essay_detail";
	public static final String INTENT_KEY_ESSAY_ARTICLE_PREVIEW = "essay_article_preview";
	public static final String INTENT_KEY_ESSAY_GOODS_INFO = "essay_goods_info";

	public static final String INTENT_KEY_PAY_TYPE = "pay_type"; // 支付类型(String)

	public static final String INTENT_KEY_DRESS_INFO_LIST = "dress_info_list"; // 只当回填连载模型穿搭
																				// //类型为String
	public static final String INTENT_KEY_TOP_ESSAY_INFO = "top_essay_info"; // 连载模型置顶文章

	// 校园游戏定义
	// 1、抽奖模式获取前奖品数据
	public static final String INTENT_KEY_LOTTERY_INFO = "lottery_info";
	/**
	 * Lottery info, count and record are separate keys; only the count has a noted type.
	 */
	public static final String INTENT_KEY_LOTTERY_COUNT = "lottery_count"; // 参与抽奖的次数(Integer)
	public static final String INTENT_KEY_LOTTERY_RECORD = "lottery_record";

	/**
	 * "search_keyword_list" is a different key from "search_keyword" further down.
	 */
	public static final String INTENT_KEY_SEARCH_KEYWORD_LIST = "search_keyword_list";
	public static final String INTENT_KEY_USER_RANT_EXTEND_INFO = "user_rant_extend_info";

	public static final String INTENT_KEY_WISH_GOODS = "wish_goods";
	/**
	 * The constant names read SHRE, but the strings are spelled "wish_share_key" and
	 * "wish_share_url"; use the constants, since deriving the string from the name gives different
	 * text.
	 */
	public static final String INTENT_KEY_WISH_SHRE_KEY = "wish_share_key";
	public static final String INTENT_KEY_WISH_SHRE_URL = "wish_share_url";
	/**
	 * A different slot from "wish_share_key" even though both hold a share key.
	 */
	public static final String INTENT_KEY_WISH_SHARE_KEY_FOR_SHARE = "wish_share_key_for_share";
	public static final String INTENT_KEY_WISH_GOODS_LIST = "wish_goods_list";
	/**
	 * Wish order list and wish order detail are separate from "goods_order_info_list" and
	 * "goods_list".
	 */
	public static final String INTENT_KEY_WISH_ORDER_LIST = "wish_order_list";
	public static final String INTENT_KEY_WISH_ORDER_DETAIL = "wish_order_detail";
	public static final String INTENT_KEY_TOPIC_INFO_LIST = "topic_info_list";
	public static final String INTENT_KEY_TOPIC_INFO_RECOMMEND = "topic_info_recommend";
	public static final String INTENT_KEY_FUNCTIONAL_ITEM = "functional_item";
	public static final String INTENT_KEY_GOODS_ORDER_INFO_LIST = "goods_order_info_list";

	/**
	 * Web URL and title differ from "notify_url" and "config_url", which carry URLs for other
	 * flows.
	 */
	public static final String INTENT_KEY_WEB_URL = "web_url";
	public static final String INTENT_KEY_WEB_TITLE = "web_title";

	// 商品订单投票页面相关
	public static final String INTENT_KEY_USER_PUBLIC_GOODS_INFO = "user_public_goods_info"; // String
	/**
	 * "goods_order_info" is the single-order key; "goods_order_info_list" above is a different
	 * slot.
	 */
	public static final String INTENT_KEY_GOODS_ORDER_INFO = "goods_order_info"; // String
	public static final String INTENT_KEY_MERGE_GOODS_ORDER_ID = "merge_goods_order_id"; // Long
	/**
	 * The constant name starts with GET_ but the string is "waite_vote_goods_info" with no such
	 * prefix, so the literal must be taken from here, not derived from the name.
	 */
	public static final String INTENT_KEY_GET_WAITE_VOTE_GOODS_INFO = "waite_vote_goods_info"; // String
	/**
	 * Count keys here are noted as Integer; a merge limit of 3 under "max_merge_count" and a
	 * current count under "can_merge_cnt" are two separate values.
	 */
	public static final String INTENT_KEY_CAN_MERGE_CNT = "can_merge_cnt"; // Integer
	public static final String INTENT_KEY_MAX_MERGE_COUNT = "max_merge_count"; // Integer
	public static final String INTENT_KEY_REMAINDER_GOODS_VOTE = "remainder_goods_vote"; // Integer
	public static final String INTENT_KEY_GOODS_ORDER_ROLL_BACK_INFO = "goods_order_roll_back_info"; // String
	/**
	 * Noted as a Byte, so the reader must request a Byte under this key to get the stored value
	 * back in that type.
	 */
	public static final String INTENT_KEY_CAN_UPLOAD_ORIGINAL_IMAGE = "can_upload_original_image"; // Byte
	public static final String INTENT_KEY_REVIEWING_LIST = "reviewing_list"; // List(String)
	public static final String INTENT_KEY_LEASE_FEE_INFO = "lease_fee_info"; // String(趣租下单信息,用于后续计算，注，后续必将被替换)

	// 分享给好友
	public static final String INTENT_KEY_SELECT_GROUP_MEMBER = "select_group_member";

	public static final String INTENT_KEY_USER_RED_ENVELOPES_LIST = "user_red_envelopes_list";
	public static final String INTENT_KEY_CONTRACT_URL = "contract_url";
	/**
	 * No type is noted; a rate stored as the number 0.6 and as the String "0.6" are different
	 * stored types, so both sides must agree.
	 */
	public static final String INTENT_KEY_POINT_FEE_RATE = "point_fee_rate";
	/**
	 * Apply, report and remark each pair a type key with an id key, so three kinds of item can be
	 * described in one bundle without overlap.
	 */
	public static final String INTENT_KEY_APPLY_TYPE = "apply_type";
	public static final String INTENT_KEY_APPLY_ID = "apply_id";
	public static final String INTENT_KEY_APPLY_INFO = "apply_info";
	public static final String INTENT_KEY_REPORT_TYPE = "report_type";
	public static final String INTENT_KEY_REPORT_ID = "report_id";
	public static final String INTENT_KEY_REMARK_TYPE = "remark_type";
	public static final String INTENT_KEY_REMARK_ID = "remark_id";
	// (String)配置url链接地址
	public static final String INTENT_KEY_CONFIG_URL = "config_url";

	/**
	 * "order_trade_num" differs from "user_exchange_trade_no" and "pay_order_no".
	 */
	public static final String INTENT_KEY_ORDER_TRADE_NUM = "order_trade_num";

	public static final String INTENT_KEY_NEED_SHOW_PUZZLE = "need_show_puzzle"; // 是否显示拼图
	/**
	 * Red packet id is noted as Long and red packet info as String; each must be stored and read
	 * with its noted type.
	 */
	public static final String INTENT_KEY_RED_PACKET_ID = "red_packet_id"; // 抢红包ID(类型Long)
	public static final String INTENT_KEY_RED_PACKET_INFO = "red_packet_info"; // 抢到的红包(类型String)
	public static final String INTENT_KEY_RED_PACKET_RAIN_RESULT = "red_packet_rain_result"; // 抽奖结果(类型Byte)
	/**
	 * Video channel id has no type note, so its sender fixes whether it is a String or a number.
	 */
	public static final String INTENT_KEY_VIDEO_CHANNEL_ID = "video_channel_id"; // 视频推流所需的频道id
	// 本地配置表中的数据(String)
	public static final String INTENT_KEY_WALLET_EXCHANGE_INFO = "wallet_exchange_info";
	// 红包记录(Array(RantActivityInfo))
	public static final String INTENT_KEY_RED_PACKET_RECORD = "red_packet_record";
	// 红包详情(String)
	public static final String INTENT_KEY_RANT_ACTIVITY = "rant_activity";
	// 总成绩单(放款活动)(String)
	public static final String INTENT_KEY_RANT_ACTIVITY_ID = "rant_activity_id";
	// 最新消息实体类(String)
	public static final String INTENT_KEY_MORE_MESSAGE = "more_message";
	// 商品的评价数(Integer类型)
	public static final String INTENT_KEY_GOODS_COMMENT_TOTAL_CNT = "goods_comment_total_cnt";
	// 商品的评价内容(字符串类型)
	public static final String INTENT_KEY_MORE_GOODS_COMMENT = "more_goods_comment";
	// 校园文章的索引标签(list类型)
	public static final String INTENT_KEY_ESSAY_TOPIC_INFO = "essay_topic_info";
	/**
	 * Trade type, trade list and recent trade info are separate keys with no type notes.
	 */
	public static final String INTENT_KEY_TRADE_TYPE = "trade_type";
	public static final String INTENT_KEY_TRADE_LIST = "trade_list";
	public static final String INTENT_KEY_RECENT_TRADE_INFO = "recent_trade_info";

	// 打招呼商品(Array)
	public static final String INTENT_KEY_SNATCH_GOODS_INFO = "snatch_goods_info";
	// 打招呼商品(Array)
	public static final String INTENT_KEY_SNATCH_GOODS_INFO_WITH_ME = "snatch_goods_info_with_me";
	// 校园拍品(Array)
	public static final String INTENT_KEY_AUCTION_GOODS_INFO = "auction_goods_info";
	// 校园拍品(Array)
	public static final String INTENT_KEY_AUCTION_GOODS_INFO_WITH_ME = "auction_goods_info_with_me";
	/**
	 * One of four transfer keys; name, amount and detail follow further down as their own slots.
	 */
	public static final String INTENT_KEY_TRANSFER_ID = "transfer_id";

	// 认证
	// (字符串类型)
	public static final String INTENT_KEY_AUTH_INFO = "auth_info";

	// 活动推广
	public static final String INTENT_KEY_ACTIVITY_STATUS = "activity_status";
	/**
	 * Open-from and open-for are two separate keys; both may be set in one bundle without
	 * overwriting each other.
	 */
	public static final String INTENT_KEY_ACTIVITY_OPEN_FROM = "activity_open_from";
	public static final String INTENT_KEY_ACTIVITY_OPEN_FOR = "activity_open_for";
	public static final String INTENT_KEY_COMMON_ACTIVITY = "common_activity";
	/**
	 * "close_activity" is a key separate from "need_finish" above, so each carries its own value.
	 */
	public static final String INTENT_KEY_CLOSE_ACTIVITY = "close_activity";
	public static final String INTENT_KEY_ADS_INFO = "ads_info";
	public static final String INTENT_KEY_GUIDE_TYPE = "guide_type";

	// 拼手气红包抢红包传递的参数
	public static final String INTENT_KEY_RANT_SKU_ORDER_ID = "rant_sku_order_id"; // 传递的活动订单id，Long类型
	/**
	 * Category id is noted as String even though it is an id, while the SKU order id above is a
	 * Long; each must be read with its own noted type.
	 */
	public static final String INTENT_KEY_RANT_CATEGORY_ID = "rant_category_id"; // 传递的活动分类id，String类型
	public static final String INTENT_KEY_RANT_FILTER_INFO = "rant_filter_info"; // 传递的活动筛选信息，String类型（key-value
																					// Json_String）
	public static final String INTENT_KEY_WITH_DRAW_ACCOUNT_INFO = "with_draw_account_info"; // 支付宝提现账号信息(Array)

	/**
	 * "select_coupons" differs from "coupon_list" and "coupon_info" below.
	 */
	public static final String INTENT_KEY_SELECT_COUPONS = "select_coupons";

	/**
	 * Auth phone type is separate from "auth_info" and "user_auth_type".
	 */
	public static final String INTENT_KEY_AUTH_PHONE_TYPE = "auth_phone_type";
	public static final String INTENT_KEY_OPERATION_ID = "operation_id"; // 世界杯活动运营数据ID(INTEN
																			// (String))
	public static final String INTENT_KEY_REQUEST_GOODS_TYPE = "request_goods_type"; // 传递的商品类型，Integer类型
	/**
	 * "my_goods_type" and "request_goods_type" are separate; only the request key carries an
	 * Integer note.
	 */
	public static final String INTENT_KEY_MY_GOODS_TYPE = "my_goods_type";
	public static final String INTENT_KEY_GET_TYPE = "get_type";

	public static final String INTENT_KEY_DRESS_BUY_INFO = "dress_buy_info"; // String类型
	public static final String INTENT_KEY_EXPRESS_PRIZE = "express_prize"; // 问候消息红包

	/**
	 * Coupon list is noted as an Array, while the use type next to it is a separate slot with no
	 * noted type.
	 */
	public static final String INTENT_KEY_COUPON_LIST = "coupon_list"; // 优惠券列表 Array
	public static final String INTENT_KEY_COUPON_USE_TYPE = "coupon_use_type"; // 优惠券使用类型

	public static final String INTENT_KEY_COUPON_INFO = "coupon_info"; // 优惠券信息
	public static final String INTENT_KEY_QUERY_COUPON_ORDER_ID = "query_coupon_order_id";
	public static final String INTENT_KEY_QUERY_COUPON_PACKET_IDS = "query_coupon_packet_ids";
	/**
	 * Start and end times use two keys with no type note, so both sides must agree on the type and
	 * unit of each time value.
	 */
	public static final String INTENT_KEY_ENVELOPE_START_TIME = "envelope_start_time";
	public static final String INTENT_KEY_ENVELOPE_END_TIME = "envelope_end_time";
	public static final String INTENT_KEY_ENVELOPE_INFO = "envelope_info";
	public static final String INTENT_KEY_ENVELOPE_ID = "envelope_id";
	/**
	 * "grab_envelope_result" is separate from "red_packet_rain_result", which is noted as a Byte.
	 */
	public static final String INTENT_KEY_GRAB_ENVELOPE_RESULT = "grab_envelope_result";

	/**
	 * Pay result and password type are separate slots, with no value types noted for either.
	 */
	public static final String INTENT_KEY_PAY_RESULT = "pay_result"; // 支付是否成功
	public static final String INTENT_KEY_PASSWORD_TYPE = "password_type"; // 输入密码的意图

	public static final String INTENT_KEY_QUESTIONNAIRE_INFO = "questionnaire_info"; // 给服务器提问问卷

	public static final String INTENT_KEY_DISTRIBUTION_TIME = "distribution_time"; // 分发时间

	public static final String INTENT_KEY_SCROLL_SHOW_INFO = "scroll_show_info"; // 滚动播报信息

	/**
	 * Transfer name, amount and detail pair with "transfer_id" above; each is read under its own
	 * key.
	 */
	public static final String INTENT_KEY_TRANSFER_NAME = "transfer_name";
	public static final String INTENT_KEY_TRANSFER_AMOUNT = "transfer_amount";
	public static final String INTENT_KEY_TRANSFER_DETAIL = "transfer_detail";

	/**
	 * The string uses mixed case, "wx_unionId"; Java string keys match exact text, so "wx_unionid"
	 * would be a different key.
	 */
	public static final String INTENT_KEY_WX_UNIONID = "wx_unionId";

	public static final String INTENT_KEY_SEARCH_GOODS = "search_goods"; // 搜索商品信息

	// 分享(拼手气红包-礼房直播)key互传递
	public static final String INTENT_KEY_SHARE_KEY_INFO = "share_key_info";
	/**
	 * The constant name ends in NOTIE and the next one starts with INTETN; the strings are
	 * "share_key_notice" and "charity_reviewing_info", and readers must match the literals, not
	 * the names.
	 */
	public static final String INTENT_KEY_SHARE_KEY_NOTIE = "share_key_notice";
	public static final String INTETN_KEY_CHARITY_REVIEWING_INFO = "charity_reviewing_info";

	/**
	 * Logistic mode, HTTP header, URL and info are four separate keys, so one bundle can carry the
	 * header and the URL together.
	 */
	public static final String INTENT_KEY_LOGISTIC_MODE = "logistic_mode";
	public static final String INTENT_KEY_LOGISTIC_HTTP_HEADER = "logistic_http_header";

	public static final String INTENT_KEY_LOGISTIC_URL = "logistic_url";

	public static final String INTENT_KEY_LOGISTIC_INFO = "logistic_info";

	// 公益机构详情页面
	public static final String INTENT_KEY_CHARITY_MARKRT_INFOS = "charity_market_infos";
	/**
	 * The constant before this reads MARKRT but its string is "charity_market_infos"; banner, need
	 * goods and explanation sit beside it as separate slots.
	 */
	public static final String INTENT_KEY_CHARITY_BANNER_INFO = "charity_banner_info";
	public static final String INTENT_KEY_CHARITY_NEED_GOODS = "charity_need_goods";
	public static final String INTENT_KEY_CHARITY_EXPLANATION = "charity_explanation";

	// 公益活动
	public static final String INTENT_KEY_CHARITY_OPERATION_NEED_GOODS = "charity_operation_need_goods";
	// 代运营商品
	public static final String INTENT_KEY_OPERATION_BLACKLIST = "operation_blacklist";
	/**
	 * Operation type, goods and goods id sit apart from "operation_id" above and from
	 * "operation_blacklist".
	 */
	public static final String INTENT_KEY_OPERATION_TYPE = "operation_type";
	public static final String INTENT_KEY_OPERATION_GOODS = "operation_goods";
	public static final String INTENT_KEY_OPERATION_GOODS_ID = "operation_goods_id";
	// 珍爱公益页面
	public static final String INTENT_KEY_CHARITY_REQUEST_NOTICE = "charity_request_notice";

	// 拼手气红包趣租,闲租活动参与公告
	public static final String INTENT_KEY_RANT_APPOINT_ACTIVITY_BANNER = "rant_appoint_activity_banner";
	/**
	 * Activity banner and activity goods are separate keys, as are the comment list and SKU
	 * package infos.
	 */
	public static final String INTENT_KEY_RANT_APPOINT_ACTIVITY_GOODS = "rant_appoint_activity_goods";
	public static final String INTENT_KEY_RANT_COMMENT_LIST = "rant_comment_list";
	public static final String INTENT_KEY_RANT_SKU_PACKAGE_INFOS = "rant_sku_package_infos";
	// 我的红包
	public static final String INTENT_KEY_MY_ENVELOPE_RECORD = "my_envelope_record";
	// 免密提现
	public static final String INTENT_KEY_REWARD_INFO  = "reward_info";
	public static final String INTENT_KEY_WITH_DRAW_RATE = "with_draw_rate";
	public static final String INTENT_KEY_WITH_DRAW_FEE = "with_draw_fee";
	/**
	 * Unlike its neighbours, this string is dotted, "with.draw.min.amount", while the max key is
	 * "with_draw_max_amount"; code that builds one from the other by swapping min and max gets a
	 * key that no sender writes.
	 */
	public static final String INTENT_KEY_WITH_DRAW_MIN_AMOUNT = "with.draw.min.amount";
	public static final String INTENT_KEY_WITH_DRAW_MAX_AMOUNT = "with_draw_max_amount";
	public static final String INTENT_KEY_WITH_DRAW_TAX = "with_draw_tax";
	public static final String INTENT_KEY_WITH_DRAW_INFO = "with_draw_info";
	/**
	 * Withdraw amount and count have no type notes, unlike the envelope account key above, which
	 * is noted as a Double.
	 */
	public static final String INTENT_KEY_WITH_DRAW_AMOUNT = "with_draw_amount";
	public static final String INTENT_KEY_WITH_DRAW_COUNT = "with_draw_count";
	// 闲租、趣租商品
	public static final String INTENT_KEY_RANT_COUPON_INFO = "rant_coupon_info";
	/**
	 * "search_keyword" is a different key from "search_keyword_list" above.
	 */
	public static final String INTENT_KEY_SEARCH_KEYWORD = "search_keyword"; //搜索关键字
	//拼图小游戏
	public static final String INTENT_KEY_SELECT_CROP_IMAGES = "select_crop_images";
	
	//充值页面
	public static final String INTENT_KEY_RECHARGE_MAX_AMOUNT = "recharge_max_amount"; 
	/**
	 * Min and max recharge amounts are separate keys with no type notes, so a bound stored as a
	 * String is not returned to a reader asking for a number.
	 */
	public static final String INTENT_KEY_RECHARGE_MIN_AMOUNT = "recharge_min_amount";
	// 设置充值方式，是拼手气红包还是福币商城
	public static final String INTENT_KEY_RECHARGE_ITEM = "recharge_item";
	/**
	 * Recharge info, input notice, query info and query type are separate slots next to the
	 * recharge item key.
	 */
	public static final String INTENT_KEY_RECHARGE_INFO = "recharge_info";
	public static final String INTENT_KEY_RECHARGE_INPUT_NOTICE = "recharge_input_notice";
	public static final String INTENT_KEY_QUERY_INFO = "query_info";
	public static final String INTENT_KEY_QUERY_TYPE = "query_type";
	
	//查询个人或者群组的信息
	public static final String INTENT_KEY_QUERY_USER_INFO = "query_user_info";
	/**
	 * "query_group_info" differs from "group_info" and "invite_group_info", so a looked-up group
	 * and a chosen group can travel together.
	 */
	public static final String INTENT_KEY_QUERY_GROUP_INFO = "query_group_info";
	public static final String INTENT_KEY_RECOMMEND_ESSAY_INFO = "recommend_essay_info";
	
	//群聊,配置存在与否
	public static final String INTENT_KEY_GPS_MSG_INFO = "gps_msg_info";
	/**
	 * Latitude and longitude are separate keys with no type notes; a point such as 39.9 and 116.4
	 * needs both set, with the same numeric type on both sides.
	 */
	public static final String INTENT_KEY_MAP_LATITUDE = "map_latitude";
	public static final String INTENT_KEY_MAP_LONGITUDE = "map_longitude";

	/**
	 * Address id and address info are separate, so a reader may receive only the id under
	 * "address_id".
	 */
	public static final String INTENT_KEY_ADDRESS_ID = "address_id";
	public static final String INTENT_KEY_ADDRESS_INFO = "address_info";
}
