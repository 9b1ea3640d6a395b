/*
 * Defines the fixed strings that name the app's actions and events, grouped by feature: messaging,
 * orders, wallet, red packets, community essays, charity, wish goods and more. Each field sits in
 * an interface, so each is implicitly public, static and final. Each initializer is a constant
 * expression, so every value is fixed at compile time and copied into any class that reads it.
 * Changing a value therefore means recompiling every class that uses it. Most values append a
 * dotted suffix to ACTION_HEAD, while five near the top spell their full text out. A value names a
 * single action only if no other field shares it, and ACTION_SEND_MSG_INFO and ACTION_SEND_MESSAGE
 * hold identical text.
 */
package com.melvenex.iFOX.config;

/**
 * Declares no methods, only fields. Java treats every interface field as public static final, so
 * the explicit public static on most lines changes nothing, and fields written without final are
 * constants too. Callers can read them as TTActions.NAME without implementing the interface.
 */
public interface TTActions {
    /**
     * Every field built from this value depends on it. Java rejects reading a field by simple name
     * in an initializer above that field's declaration, so this one must stay the first field. It
     * has no trailing dot, so each suffix supplies its own: appending ".pay.order" gives the head,
     * a dot, then pay.order. The five literal values declared just below repeat this text in full
     * and would not follow a change made here.
     */
    public static String ACTION_HEAD = "com.aoetech.swapshop.action";
    /**
     * token过期
     */
    public static String ACTION_TOKEN_ERROR = "com.aoetech.swapshop.actiontoken.error";

    /**
     * 分享的结果
     */
    public static String ACTION_SHARE_RESULT = "com.aoetech.swapshop.action.share.result";

    /**
     * 微信支付结果通知
     */
    public static String ACTION_WX_PAY_RESULT = "com.aoetech.swapshop.action.wx.pay.result";
    /**
     * 刷新Fragment
     */
    public static String ACTION_REFRESH_FRAGMENT = "com.aoetech.swapshop.action.fresh.fragment";

    /**
     * 修改登录状态action
     */
    public static String ACTION_CONNECT_STATE_CHANGE = "com.aoetech.swapshop.action.connect.state.change";

    /**
     * 登录返回结果
     */
    public static String ACTION_LOGIN_RESULT = ACTION_HEAD + ".login.result";

    /**
     * 发送消息
     */
    public static String ACTION_SEND_MSG_INFO = ACTION_HEAD + ".send.msg.info";

    /**
     * 重新登录返回结果
     */
    public static String ACTION_RELOGINRESULT = ACTION_HEAD + ".relogin.result";

    /**
     * 获取配置信息
     */
    public static String ACTION_GET_CONFIG = ACTION_HEAD + ".get.config";

    /**
     * 发送消息
     */
    public static String ACTION_SEND_MESSAGE = ACTION_HEAD + ".send.msg.info";

    /**
     * ui刷新
     */
    public static String ACTION_UIREFRESH = ACTION_HEAD + ".ui.refresh";

    /**
     * 重发消息
     */
    public static String ACTION_MSG_RESENT = ACTION_HEAD + ".msg.resent";

    /**
     * 确认消息
     */
    public static String ACTION_MSG_ACK = ACTION_HEAD + ".msg.ack";

    /**
     * 消息状态
     */
    public static String ACTION_MSG_STATUS = ACTION_HEAD + ".msg.status";

    /**
     * 消息未确认超时
     */
    public static String ACTION_MSG_UNACK_TIMEOUT = ACTION_HEAD + ".msg.unack_timeout";

    /**
     * 接收消息
     */
    public static String ACTION_MSG_RECV = ACTION_HEAD + ".msg.recv";

    /**
     * 下载完成
     */
    public static String ACTION_MSG_DOWNLOADCOMPLETE = ACTION_HEAD + ".msg.download.complete";

    /**
     * 刷新最近联系人
     */
    public static String ACTION_RECENTCONTACT_CHANGE = ACTION_HEAD + ".recentcontact.change";

    /**
     * 重新登录
     */
    public static String ACTION_RELOGIN = ACTION_HEAD + ".relogin";

    /**
     * 监听服务器是否连接成功
     */
    public static String ACTION_SENDING_HEARTBEAT = ACTION_HEAD + ".sending.heartbeat";

    /**
     * 获取最近联系人
     */
    public static String ACTION_GET_RECENT_CONTACT = ACTION_HEAD + ".get.recent_contact";

    /**
     * 删除最近联系人
     */
    public static String ACTION_DELETE_RECENT_CONTACT = ACTION_HEAD + ".delete.recent.contact";

    /**
     * 删除消息
     */
    public static String ACTION_DELETE_MESSAGE = ACTION_HEAD + ".delete.message";
    /**
     * 删除文件消息
     */
    public static String ACTION_DELETE_FILE_MSG = ACTION_HEAD + ".delete_file.msg";

    /**
     * 刷新朋友列表
     */
    public static String ACTION_FRIEND_LIST_REFRESH = ACTION_HEAD + ".friend.list.refresh";

    /**
     * 刷新群组列表
     */
    public static String ACTION_GROUP_LIST_REFRESH = ACTION_HEAD + ".group.list.refresh";

    /**
     * 初始化config信息
     */
    public static String ACTION_INIT_CONFIG_OK = ACTION_HEAD + ".init.config.ok";

    /**
     * 初始化app
     */
    public static String ACTION_INIT_APP = ACTION_HEAD + ".init.app";

    /**
     * 好友操作
     */
    public static String ACTION_OPERATION_FRIENDSHIP = ACTION_HEAD + ".operation.friendship";

    /**
     * 退出操作
     */
    public static String ACTION_LOGIN_OUT = ACTION_HEAD + ".login.out";

    /**
     * 更改密码
     */
    public static String ACTION_USER_CHANGE_PASSWORD = ACTION_HEAD + ".user.change.password";

    /**
     * 黑名单操作
     */
    public static String ACTION_OPERATION_USER_BLACKLIST = ACTION_HEAD + ".operation.blacklist";

    /**
     * 邀请码
     */
    public static String ACTION_UPLOAD_INVITE_CODE = ACTION_HEAD + ".upload.invite.code";

    /**
     * 用户签到
     */
    public static String ACTION_USER_SIGN_IN = ACTION_HEAD + ".user.sign.in";

    /**
     * 获取支付信息
     */
    public static String ACTION_GET_PAY_INFO = ACTION_HEAD + ".get.pay.info";

    /**
     * 获取昵称、签名、姓名
     */
    public static String ACTION_GET_USER_INFO = ACTION_HEAD + ".get.user.info";

    /**
     * 更新未处理的申请数
     */
    public static String ACTION_UPDATE_APPLY_NOT_DEAL_COUNT = ACTION_HEAD + ".update.apply.not.deal.count";

    /**
     * 获取申请信息
     */
    public static String ACTION_GET_APPLY_INFO = ACTION_HEAD + ".get.get.apply.info";

    /**
     * 群操作
     */
    public static String ACTION_OPERATION_GROUP = ACTION_HEAD + ".operation.group";

    /**
     * 处理群申请
     */
    public static String ACTION_UPDATE_APPLY_INFO = ACTION_HEAD + ".update.apply.info";

    /**
     * 查询群信息
     */
    public static String ACTION_QUERY_GROUP_INFO = ACTION_HEAD + ".query.group.info";
    /**
     * 获取群成员
     */
    public static String ACTION_GET_GROUP_INFO = ACTION_HEAD + ".get.group.info";

    /**
     * 获取自定义提示语
     */
    public static String ACTION_OPERATION_COMMON_LANGUAGE = ACTION_HEAD + ".operation.common.language";

    /**
     * 获取配图
     */
    public static String ACTION_GET_ADS_CONFIG = ACTION_HEAD + ".get.ads.config";

    /**
     * 获取配图信息
     */
    public static String ACTION_GET_ADS_INFO = ACTION_HEAD + ".get.ads.info";
    /**
     * 获取图标配置信息
     */
    public static String ACTION_GET_FUNCTION_INFO = ACTION_HEAD + ".get.function.info";

    /**
     * 二维码扫描
     */
    public static String ACTION_GET_BARCODE_INFO = ACTION_HEAD + ".get.barcode.info";


    /**=============微社区相关=======================**/

    /**
     * 微社区相关
     */
    public static String ACTION_ESSAY_ARTICLE_ADD_IMAGE = ACTION_HEAD + ".essay.article.add.image";
    /**
     * This value and the three other ".essay.article.add" or ".essay.article" neighbours share a
     * long common start, so only a comparison of the whole value tells them apart.
     */
    public static String ACTION_ESSAY_ARTICLE_ITEM_DELETE = ACTION_HEAD + ".essay.article.item.delete";
    public static String ACTION_ESSAY_ARTICLE_ADD_OPEN = ACTION_HEAD + ".essay.article.add.open";
    public static String ACTION_ESSAY_ARTICLE_ADD_TEXT = ACTION_HEAD + ".essay.article.add.text";
    public static String ACTION_ESSAY_ARTICLE_COVER_IMAGE = ACTION_HEAD + ".essay.article.cover.image";
    /**
     * Starts with ".get.essay.", the same start as the essay list, detail and comment fields
     * further down, so these values differ only after that point.
     */
    public static String ACTION_GET_ESSAY_HTML_MODEL = ACTION_HEAD + ".get.essay.html.model";


    /**=============官方客服=====================**/
    /**
     * 获取客服信息
     */
    public static String ACTION_GET_CUSTOM_SERVICE = ACTION_HEAD + ".get.custom.service";
    /**
     * 获取城市code
     */
    public static String ACTION_RES_CITYCODE = ACTION_HEAD + ".res.citycode";


    /**=============登入注册相关=====================**/

    /**
     * 登入注册相关
     */
    public static String ACTION_GET_PHONE_AUTHCODE_REGISTER = ACTION_HEAD + ".get.phone.authcode.register";
    /**
     * 获取验证码
     */
    public static String ACTION_RES_AUTHCODE = ACTION_HEAD + ".res.authcode";

    /**
     * 获取注册结果
     */
    public static String ACTION_RES_REGISTERRESULT = ACTION_HEAD + ".res.resgiterresult";

    /**
     * 更改信息
     */
    public static String ACTION_CHANGE_USER_INFO = ACTION_HEAD + ".change.user.info";

    /**=============复购相关=====================**/

    /**
     * 复购相关
     */
    public static String ACTION_QUERY_REPURCHASE_PRIZE = ACTION_HEAD + ".query.repurchase.prize";
    /**
     * Listed under the repurchase heading, yet its suffix ".get.use.coupon.prize" contains no
     * "repurchase". The grouping comes only from its place in the file.
     */
    public static String ACTION_GET_USE_COUPON_PRIZE = ACTION_HEAD + ".get.use.coupon.prize";
    /**
     * Shares the ".query." start and ".prize" end with the repurchase prize value two lines up.
     * Only the middle word separates the two.
     */
    public static String ACTION_QUERY_EXPRESS_PRIZE = ACTION_HEAD + ".query.express.prize";


    /**=============问卷调查相关=============**/

    /**
     * 问卷调查相关
     */
    public static String ACTION_GET_QUESTIONNAIRE_LIST = ACTION_HEAD + ".get.questionnaire.list";

    /**=============交易订单=============**/

    /**
     * 交易订单
     */
    public static String ACTION_GET_LOGISTIC_URL = ACTION_HEAD + ".get.logistic.url";
    /**
     * ".create.rant.refund.order" and ".create.rant.order" two lines down both start with
     * ".create.rant." and end with ".order". An equality test keeps them apart, but a prefix or
     * suffix test on those parts would catch both.
     */
    public static String ACTION_CREATE_RANT_REFUND_ORDER = ACTION_HEAD + ".create.rant.refund.order";
    /**
     * The repurchase variant further down inserts "repurchase" after "rant"
     * (".update.rant.repurchase.order.info"), so the two are distinct values.
     */
    public static String ACTION_UPDATE_RANT_ORDER_INFO = ACTION_HEAD + ".update.rant.order.info";
    public static String ACTION_CREATE_RANT_ORDER = ACTION_HEAD + ".create.rant.order";
    /**
     * ".pay.order" is the tail of ACTION_GET_PAY_ORDER's ".get.pay.order". A check with endsWith
     * would match both, while equals matches only this one.
     */
    public static String ACTION_PAY_ORDER = ACTION_HEAD + ".pay.order";
    public static String ACTION_OPERATION_ORDER = ACTION_HEAD + ".operation.order";
    public static String ACTION_EVALUATION_ORDER = ACTION_HEAD + ".evaluation.order";
    /**
     * Ends in ".num" rather than ".list", unlike the user coupon list value in the wallet group.
     * The two coupon values do not share a suffix.
     */
    public static String ACTION_GET_VALID_COUPON_NUM = ACTION_HEAD + ".get.valid.coupon.num";
    public static String ACTION_GET_USER_EVALUATION_INFO = ACTION_HEAD + ".get.user.evaluation.info";
    /**
     * Uses the same words as ACTION_GET_ORDER_FILTER's ".get.order.filter", but with "user" added
     * and the order reversed. The texts are distinct.
     */
    public static String ACTION_GET_USER_FILTER_ORDER = ACTION_HEAD + ".get.user.filter.order";
    /**
     * Placed among the trade order fields, though its suffix names no order. Nothing in the value
     * ties it to that group.
     */
    public static String ACTION_UPLOAD_PHONE_CONTACT = ACTION_HEAD + ".upload.phone.contact";
    /**
     * ACTION_GET_CAN_MERGE_GOODS_ORDER_LIST's value contains this suffix, with ".get.can" before
     * it and ".list" after. A contains test on ".merge.goods.order" would match both.
     */
    public static String ACTION_MERGE_GOODS_ORDER = ACTION_HEAD + ".merge.goods.order";
    /**
     * Joins its words with underscores after the leading dot. Text built by joining the same words
     * with dots would not equal it.
     */
    public static String ACTION_UPDATE_TRANSFER_DETAIL_INFO = ACTION_HEAD + ".update_transfer_detail_info";
    /**
     * This and ACTION_USER_WIN_ENVELOPE_LIST's ".envelope.list" are the only suffixes in the file
     * that begin with ".envelope.".
     */
    public static String ACTION_ENVELOPE_RESULT = ACTION_HEAD + ".envelope.result";
    /**
     * app充值相关
     */
    public static String ACTION_GET_TRANSFER_ACCOUNT = ACTION_HEAD + ".get.transfer.account";
    /**
     * Uses an underscore, ".operation_transfer", so it does not equal ".operation.transfer". The
     * neighbouring transfer fields use dots throughout.
     */
    public static String ACTION_OPERATION_TRANSFER = ACTION_HEAD + ".operation_transfer";
    /**
     * Differs from the transfer account value above only in its last word, "detail" versus
     * "account".
     */
    public static String ACTION_GET_TRANSFER_DETAIL = ACTION_HEAD + ".get.transfer.detail";
    /**
     * 系统设置
     */
    public static String ACTION_GET_SYSTEM_SWITCH = ACTION_HEAD + ".get.system.switch";
    /**
     * The get and set switch values differ only in their first word. Both end with
     * ".system.switch".
     */
    public static String ACTION_SET_SYSTEM_SWITCH = ACTION_HEAD + ".set.system.switch";

    /**=============云钱包相关=======================**/
    public static String ACTION_GET_WALLET_INFO = ACTION_HEAD + ".get.wallet.info";
    /**
     * The wallet group starts here; its heading comment sits on the line above.
     * ".get.user.coupon.list" and ".get.valid.coupon.num" are separate values with no shared
     * suffix.
     */
    public static String ACTION_GET_USER_COUPON_LIST = ACTION_HEAD + ".get.user.coupon.list";
    public static String ACTION_GET_USER_MORE_PUBLIC_GOODS_INFO = ACTION_HEAD + ".get.user.more.public.goods.info";
    /**
     * ".user.public.point.sell" and ".get.sell.public.point.list" two lines down contain the same
     * three words in a different order, so they never compare equal.
     */
    public static String ACTION_USER_PUBLIC_POINT_SELL = ACTION_HEAD + ".user.public.point.sell";
    /**
     * Differs from ".get.user.envelope.list" three lines down by the extra "red" and the plural
     * "envelopes". Retyping one from memory can easily produce the other.
     */
    public static String ACTION_GET_USER_RED_ENVELOPES_LIST = ACTION_HEAD + ".get.user.red.envelopes.list";
    public static String ACTION_GET_SELL_PUBLIC_POINT_LIST = ACTION_HEAD + ".get.sell.public.point.list";
    /**
     * Both this value and ".public.point.trade" two lines down end with ".point.trade", so an
     * endsWith test on that tail selects both. The point trade list value further down ends in
     * ".list" instead.
     */
    public static String ACTION_OPERATION_POINT_TRADE = ACTION_HEAD + ".operation.point.trade";
    public static String ACTION_GET_USER_ENVELOPE_LIST = ACTION_HEAD + ".get.user.envelope.list";
    public static String ACTION_PUBLIC_POINT_TRADE = ACTION_HEAD + ".public.point.trade";

    public static String ACTION_GET_APP_INFO = ACTION_HEAD + ".get.app.info";
    /**
     * The suffix begins with ".get" even though the field name has no GET. Compare against the
     * field, not against text rebuilt from the name.
     */
    public static String ACTION_QUERY_INFO = ACTION_HEAD + ".get.query.info";
    /**
     * The value begins ".get.upload" although the name starts with UPLOAD. Equality against the
     * field is the only reliable match.
     */
    public static String ACTION_UPLOAD_USER_AUTH_INFO = ACTION_HEAD + ".get.upload.user.auth.info";
    public static String ACTION_GET_USER_AUTH_STATUS = ACTION_HEAD + ".get.user.auth.status";

    /**
     * Splits "with" and "draw" with a dot, as do the withdraw account, list, rate and fee values
     * below. Any test for ".withdraw" would match none of them.
     */
    public static String ACTION_USER_WITH_DRAW = ACTION_HEAD + ".user.with.draw";
    public static String ACTION_OPERATION_WITH_DRAW_ACCOUNT = ACTION_HEAD + ".operation.with.draw.account";
    public static String ACTION_GET_WITH_DRAW_LIST_INFO = ACTION_HEAD + ".get.with.draw.list.info";
    /**
     * The value ".get.user.new.function" leaves out "status". The operation counterpart further
     * down, ".operation.user.new.function", follows the same pattern.
     */
    public static String ACTION_GET_USER_NEW_FUNCTION_STATUS = ACTION_HEAD + ".get.user.new.function";

    /**
     * The recharge list and recharge item values both start with ".get.recharge." and differ after
     * it.
     */
    public static String ACTION_GET_RECHARGE_LIST_INFO = ACTION_HEAD + ".get.recharge.list.info";
    public static String ACTION_USER_RECHARGE = ACTION_HEAD + ".user.recharge";
    /**
     * ".request.pay.result" and ".query.pay.result" two lines down differ only in their first
     * word. Both end with ".pay.result", as does the full literal for the payment result near the
     * top.
     */
    public static String ACTION_REQUEST_PAY_RESULT = ACTION_HEAD + ".request.pay.result";

    public static String ACTION_QUERY_PAY_RESULT = ACTION_HEAD + ".query.pay.result";
    /**
     * The rate and fee values share ".get.with.draw." and differ only in their last word.
     */
    public static String ACTION_GET_WITH_DRAW_RATE = ACTION_HEAD + ".get.with.draw.rate";
    public static String ACTION_GET_WITH_DRAW_FEE = ACTION_HEAD + ".get.with.draw.fee";
    public static String ACTION_GET_RECHARGE_ITEM = ACTION_HEAD + ".get.recharge.item";

    /**=============端午活动 =======================**/
    public static String ACTION_GET_LOTTERY_RESULT = ACTION_HEAD + ".get.lottery.result";
    /**
     * ".get.obtain.lottery.record" shares ".lottery." with the result and info values beside it,
     * but its own start is ".get.obtain".
     */
    public static String ACTION_GET_OBTAIN_LOTTERY_RECORD = ACTION_HEAD + ".get.obtain.lottery.record";
    public static String ACTION_GET_LOTTERY_INFO = ACTION_HEAD + ".get.lottery.info";
    /**
     * The value ends in ".commit.privileges", with a plural that the field name lacks. Callers
     * should use the field rather than rebuild the text from the name.
     */
    public static String ACTION_COMMIT_PRIVILEGE = ACTION_HEAD + ".commit.privileges";

    /**
     * Differs from the sign-in value near the top, ".user.sign.in", by its ".get." start and its
     * ".info" end.
     */
    public static String ACTION_GET_USER_SIGN_INFO = ACTION_HEAD + ".get.user.sign.info";
    public static String ACTION_GET_USER_BALANCE_EXCHANGE_INFO = ACTION_HEAD + ".get.user.balance.exchange.info";

    /**=============红包相关=======================**/
    public static String ACTION_SEND_RED_PACKET = ACTION_HEAD + ".send.red.packet";
    /**
     * ".open.red.packet" and ".open.red.envelopes" further down are distinct values, so each needs
     * its own match.
     */
    public static String ACTION_OPEN_RED_PACKET = ACTION_HEAD + ".open.red.packet";
    public static String ACTION_GET_RED_PACKET_DETAIL = ACTION_HEAD + ".get.red.packet.detail";
    public static String ACTION_GET_RED_PACKET_RECORD = ACTION_HEAD + ".get.red.packet.record";
    /**
     * The suffix is just ".envelope.list", with neither "user" nor "win" from the name. The
     * similar ".get.user.envelope.list" is a different value.
     */
    public static String ACTION_USER_WIN_ENVELOPE_LIST = ACTION_HEAD + ".envelope.list";
    /**
     * The get and upload red packet rain values differ only in their first word.
     */
    public static String ACTION_GET_RED_PACKET_RAIN_RESULT = ACTION_HEAD + ".get.red.packet.rain.result";
    public static String ACTION_UPLOAD_RED_PACKET_RAIN_RESULT = ACTION_HEAD + ".upload.red.packet.rain.result";

    /**=============通用搜索=======================**/
    public static String ACTION_GET_SEARCH_KEYWORD = ACTION_HEAD + ".get.search.keyword";
    /**
     * Shares ".get.search." with the keyword value above. Only the last word separates them.
     */
    public static String ACTION_GET_SEARCH_GOODS = ACTION_HEAD + ".get.search.goods";

    /**对话界面=============通用搜索=======================**/
    public static String ACTION_GET_DECODE_CONTENT = ACTION_HEAD + ".get.decode.content";
    /**
     * Like the decode content value above, it starts ".get." and ends ".content".
     */
    public static String ACTION_GET_KEY_VALUE_CONTENT = ACTION_HEAD + ".get.key.value.content";


    /**============华丽的分割线=================微行咖=============================**/

    /**
     * 首页
     */
    //========微行咖 banner
    public static String ACTION_GET_BANNERS = ACTION_HEAD + ".get.banner";
    // 微行咖 用户的身材信息
    public static String ACTION_GET_USER_DRESS_INFO = ACTION_HEAD + ".get.user.dress.info";
    // 微行咖 推荐商品
    public static String ACTION_GET_RECOMMENT_GOODS_LIST = ACTION_HEAD + ".get.recomment.goods.list";
    // 微行咖 点赞
    public static String ACTION_VOTE_FOR_GOODS = ACTION_HEAD + ".vote.for.goods";
    // 微行咖 提醒他人操作物品
    public static String ACTION_REMIND_OTHER_OPERATION_GOODS = ACTION_HEAD + ".remind.other.operation.goods";
    // 微行咖 首页收到的评语个数
    public static String ACTION_RECIEVE_COMMENT_NOTIFY = ACTION_HEAD + ".recieve.comment.notify";
    // 微行咖 物品评论操作
    public static String ACTION_OPERATION_COMMENT_GOODS = ACTION_HEAD + ".operation_comment_goods";
    // 微行咖 物品交换操作
    public static String ACTION_OPERATION_SWAP_GOODS = ACTION_HEAD + ".operation.swap.goods";
    // 微行咖 打开新页面
    public static String ACTION_OPEN_NEW_ACTIVITY = ACTION_HEAD + ".open.new.activity";
    // 微行咖 等待点赞
    public static String ACTION_GET_WAITE_VOTE_GOODS_LIST = ACTION_HEAD + ".get.waite.vote.goods.list";
    // 微行咖 每日点赞推荐更新
    public static String ACTION_GET_SECTION_TOPIC_INFO_RECOMMEND = ACTION_HEAD + ".get.section.topic.info.recommend";

    /**
     * 赠送光环或气泡页面
     */
    public static String ACTION_REWARD_ESSAY = ACTION_HEAD + ".reward.essay";

    /**
     * 获取光环列表数据
     */
    public static String ACTION_GET_REWARD_LIST = ACTION_HEAD + ".get.reward.list";

    /**
     * 退货退款标准图片
     */
    public static String ACTION_GET_RANT_REFUND_STANDARD_IMAGE = ACTION_HEAD + ".get.rant.refund.standard.image";
    /**
     * 微行咖二级页面
     */
    public static String ACTION_REPORT_COMPLAINTS = ACTION_HEAD + ".report.complaints";
    //微行咖 推荐
    public static String ACTION_GET_RANT_RECOMMEND_LIST = ACTION_HEAD + ".get.rant.recommend.list";
    //微行咖 回复留言
    public static String ACTION_OPERATION_RANT_COMMENT = ACTION_HEAD + ".operation.rant.comment";
    //微行咖 获取微行咖二级页面加载更多数据
    public static String ACTION_GET_RANT_SKU_INFOS = ACTION_HEAD + ".get.rant.sku.infos";
    //微行咖 获取团购活动列表
    public static String ACTION_GET_RANT_GROUP_BUY_LIST = ACTION_HEAD + ".get.rant.group.buy.list";
    /**
     * 微行咖订单信息
     */
    public static String ACTION_GET_RANT_ORDER_LIST = ACTION_HEAD + ".get.rant.order.list";
    //微行咖订单 取消或删除订单状态
    public static String ACTION_OPERATION_LEASE_ORDER = ACTION_HEAD + ".operation.lease.order";
    //微行咖 微行咖订单列表
    public static String ACTION_GET_LEASE_RANT_ORDER_LIST = ACTION_HEAD + ".get.lease.rant.order.list";
    //微行咖 微行咖订单详情页面
    public static String ACTION_GET_LEASE_RANT_ORDER_DETAIL = ACTION_HEAD + ".get.lease.rant.order.detail";

    /**
     * 微行咖全部
     */
    //微行咖 获取排序帅选数据
    public static String ACTION_GET_RANT_FILTER_INFO= ACTION_HEAD + ".get.rant.filter.info";
    //微行咖 查询问题费用
    public static String ACTION_QUERY_RANT_QUESTION_FEE = ACTION_HEAD + ".query.rant.question.fee";
    //微行咖 筛选的套装数据信息
    public static String ACTION_GET_RANT_SPECIFICATION_INFO = ACTION_HEAD + ".get.rant.specification.info";
    //微行咖 退还问题
    public static String ACTION_GET_RANT_RETURN_QUESTION = ACTION_HEAD + ".get.rant.return.question";
    //微行咖 押金优惠信息
    public static String ACTION_GET_RANT_DEPOSIT_DISCOUNT_INFO = ACTION_HEAD + ".get.rant.deposit.discount.info";
    /**
     * 微行咖 获取首页点击全部的数据 全部的类别
     * 获取种类接口
     */
    public static String ACTION_GET_RANT_CATEGORY = ACTION_HEAD + ".user.get.rant.category";
    //微行咖 获取首页点击全部的数据 额外条件
    public static String ACTION_GET_RANT_ACTIVITY = ACTION_HEAD + ".user.get.rant.activity";
    //微行咖 点击活动的文本跳转的网页请求
    public static String ACTION_GET_RANT_ACTIVITY_URL = ACTION_HEAD + ".get.rant.activity.url";
    //微行咖 首页接口(上新、精选、秒杀)
    public static String ACTION_GET_RANT_SECKILL_LIST = ACTION_HEAD + ".get.rant.seckill.list";
    /**
     * 微行咖进入产品页请求的接口
     */
    //微行咖 产品ID 请求
    public static String ACTION_GET_RANT_SKU= ACTION_HEAD + ".get.rant.sku";
    //微行咖SKU 产品静态化
    public static String ACTION_GET_RANT_SKU_DETAIL= ACTION_HEAD + ".get.rant.sku.detail";
    //微行咖SKU 评论的接口
    public static String ACTION_GET_RANT_COMMENT_LIST= ACTION_HEAD + ".get.rant.comment.list";

    /**
     * 微行咖选择活动跳转的页面
     */
    //微行咖 获取活动的内容
    public static String ACTION_GET_RANT_APPOINT_ACTIVITY= ACTION_HEAD + ".user.get.rant.appoint.activity";

    /**
     * 微行咖订单(已购买的)
     */
    //获取用户扩展信息
    public static String ACTION_GET_USER_RANT_EXTEND_INFO= ACTION_HEAD + ".get.user.extend.info";
    //获取订单合同页面
    public static String ACTION_GET_RANT_ORDER_CONTRACT= ACTION_HEAD + ".get.rant.order.contract";


    /**
     * 微社区文章相关
     */
    public static String ACTION_GET_ESSAY_LIST = ACTION_HEAD + ".get.essay.list";//获取微社区界面的数据
    /**
     * Starts with ".get" though the field name does not, so the text cannot be rebuilt from the
     * name.
     */
    public static String ACTION_SCROLL_SHOW_INFO = ACTION_HEAD + ".get.scroll.show.info";//获取顶部走马灯的数据
    public static String ACTION_GET_MORE_MESSAGE = ACTION_HEAD + ".get.more.message";//加载更多文章
    /**
     * ".get.more.comment" and ".get.more.goods.comment" on the next line differ only by the
     * inserted "goods".
     */
    public static String ACTION_GET_MORE_COMMENT = ACTION_HEAD + ".get.more.comment";//加载更多文章评论
    public static String ACTION_GET_MORE_GOODS_COMMENT = ACTION_HEAD + ".get.more.goods.comment";//加载更多商品评论
    /**
     * ".operation.essay" is a prefix of ".operation.essay.comment" three lines down, so a
     * startsWith check on this value matches both.
     */
    public static String ACTION_OPERATION_ESSAY = ACTION_HEAD + ".operation.essay";
    /**
     * The dynamic and "with me" essay values share ".get.essay.with." and differ only in their
     * last word.
     */
    public static String ACTION_GET_ESSAY_WITH_DYNAMIC = ACTION_HEAD + ".get.essay.with.dynamic";
    public static String ACTION_GET_ESSAY_WITH_ME = ACTION_HEAD + ".get.essay.with.me";
    public static String ACTION_OPERATION_ESSAY_COMMENT = ACTION_HEAD + ".operation.essay.comment";
    public static String ACTION_STAR_ESSAY = ACTION_HEAD + ".star.essay";
    /**
     * Differs from the all-topic value and from ".get.topic.essay.list" further down after
     * ".get.topic.", so each needs its own exact match.
     */
    public static String ACTION_GET_TOPIC_INFO_WITH_ME = ACTION_HEAD + ".get.topic.info.with.me";
    /**
     * 拍照的视频通话
     */
    public static String ACTION_VIDEO_CALL_ACTION_UPLOAD = ACTION_HEAD + ".video.call.action.upload";//拍照上传的接口

    /**
     * 获取所有的帖子的列表
     */
    public static String ACTION_GET_ALL_TOPIC_INFO = ACTION_HEAD + ".get.all.topic.info";


    /**
     * 参与话题
     */
    public static String ACTION_ATTEND_TOPIC = ACTION_HEAD + ".attend.topic";
    //关注的操作
    public static String ACTION_GET_SUBSCRIBE_USER_LIST = ACTION_HEAD + ".get.subscribe.user.list";
    /**
     * The subscribe list and attend list values share the ".get." start and the ".user.list" end.
     * Only the middle word separates them.
     */
    public static String ACTION_GET_ATTEND_USER_LIST = ACTION_HEAD + ".get.attend.user.list";
    public static String ACTION_USER_OPERATION_SUBSCRIBE_USER = ACTION_HEAD + ".user.operation.subscribe.user";

    public static String ACTION_GET_CAN_PUBLIC_ESSAY_GOODS = ACTION_HEAD + ".get.can.public.essay.goods";

    public static String ACTION_GET_SPRING_FESTIVAL_STATUS = ACTION_HEAD + ".get.spring.festival.status";

    /**
     * 查看用户的可以合并的订单数据
     */
    public static String ACTION_GET_CAN_MERGE_GOODS_ORDER_LIST = ACTION_HEAD + ".get.can.merge.goods.order.list";
    /**
     * 公共搜索
     */
    public static String ACTION_GET_ESSAY_DETAIL = ACTION_HEAD + ".get.essay.detail";//搜索界面-获取某一帖子的详情信息-可以在发现页面进去
    /**
     * ".get.essay.comment" differs from ".operation.essay.comment" above only in its first word.
     */
    public static String ACTION_GET_ESSAY_COMMENT = ACTION_HEAD + ".get.essay.comment";//搜索界面-获取帖子详情的评论
    /**
     * The suffix is ".get.user.essay". Other essay values put "essay" before any user word.
     */
    public static String ACTION_GET_USER_ESSAY = ACTION_HEAD + ".get.user.essay";//搜索界面-获取用户相关的所有帖子

    /**
     * 获取运营位
     */
    public static String ACTION_GET_FUNCTIONAL_ITEM = ACTION_HEAD + ".get.functional.item";

    /**
     * 获取所有公告
     */
    public static final String ACTION_GET_NOTICE_MSG = ACTION_HEAD + ".get.notice.msg";
    /**
     * From here on the fields also say final. Interface fields are final already, so these behave
     * exactly like the unmarked fields above.
     */
    public static final String ACTION_OPEN_NEW_MESSAGE = ACTION_HEAD + ".open.new.message";

    /**
     * 获取客服通知信息
     */
    public static final String ACTION_GET_NOTICE_MSG_LIST = ACTION_HEAD + ".get.notice.msg.list";


    /**
     * 获取用户余额账户信息
     */
    public static final String ACTION_GET_USER_BALANCE_ACCOUNT_INFO = ACTION_HEAD + ".get.user.balance_account_info";

    /**
     * 获取其他页面的url
     */
    public static final String ACTION_GET_OFFICIAL_ADDRESS = ACTION_HEAD + ".get.official.address";

    /**
     * The suffix repeats "get", ".get.get.apply.list", as ACTION_GET_APPLY_INFO's value does. Both
     * must be matched on their exact text.
     */
    public static final String ACTION_GET_APPLY_LIST = ACTION_HEAD + ".get.get.apply.list";

    /**
     * ".get.prepay.trade.order.info" is not the same text as ".get.order.pre.pay.info" or
     * ".get.prepay.order.pay.type" further down. The three prepay values are distinct.
     */
    public static final String ACTION_GET_PREPAY_TRADE_ORDER_INFO = ACTION_HEAD + ".get.prepay.trade.order.info";


    /**
     * 拍卖相关
     */
    public static final String ACTION_GET_AUCTION_GOODS_INFO = ACTION_HEAD + ".get.auction.goods.info";
    /**
     * The auction get and operation values differ only in their first word.
     */
    public static final String ACTION_OPERATION_AUCTION_GOODS_INFO = ACTION_HEAD + ".operation.auction.goods.info";

    /**
     * 公益相关
     */
    public static final String ACTION_CHARITY_USER_CAHRITY_GOODS = ACTION_HEAD + ".charity.user.charity.goods";
    /**
     * This field and the ten around it, from ACTION_CHARITY_USER_CAHRITY_GOODS to
     * ACTION_CHARITY_UPLOAD_QUESTION, are the only values starting with the head plus ".charity.".
     * That prefix therefore selects exactly these eleven.
     */
    public static final String ACTION_CHARITY_UPDATE_USER_INFO = ACTION_HEAD + ".charity.update.user.info";
    public static final String ACTION_CHARITY_REQUEST_GOODS = ACTION_HEAD + ".charity.request.goods";
    public static final String ACTION_CHARITY_REQUEST_CHARITY = ACTION_HEAD + ".charity.request.charity";
    public static final String ACTION_CHARITY_QUERY_REQUESTABLE_GOODS = ACTION_HEAD + ".charity.query.requestable.goods";
    public static final String ACTION_CHARITY_QUERY_REVIEWING = ACTION_HEAD + ".charity.query.reviewing";
    public static final String ACTION_CHARITY_REQUEST_BANNER = ACTION_HEAD + ".charity.request.banner";
    /**
     * The last part, "need_goods", uses an underscore where the other charity values use dots.
     */
    public static final String ACTION_CHARITY_QUERY_NEED_GOODS = ACTION_HEAD + ".charity.query.need_goods";
    public static final String ACTION_CHARITY_QUERY_MARKET_INFOS = ACTION_HEAD + ".charity.query.market.infos";
    public static final String ACTION_CHARITY_QUERY_EXPLANATION = ACTION_HEAD + ".charity.query.explanation";
    public static final String ACTION_CHARITY_UPLOAD_QUESTION = ACTION_HEAD + ".charity.upload.question";

    public static final String ACTION_GET_DRESS_BUY_INFO = ACTION_HEAD + ".get.dress.buy.info";
    public static final String ACTION_GET_DISTRIBUTION_INFO = ACTION_HEAD + ".get.distribution.info";

    /**
     * 第三方平台
     */
    public static final String ACTION_BIND_THIRD_PLATFORM = ACTION_HEAD + ".bind.third.platform";
    /**
     * The bind and get values both end with ".third.platform" or extend it with ".config". A
     * prefix test would not separate them, but equality does.
     */
    public static final String ACTION_GET_THIRD_PLATFORM_CONFIG = ACTION_HEAD + ".get.third.platform.config";


    /**
     * The value ".get.gift.package" leaves out "info". Compare against the field rather than a
     * string rebuilt from its name.
     */
    public static final String ACTION_GET_GIFT_PACKAGE_INFO = ACTION_HEAD + ".get.gift.package";
    public static final String ACTION_CHECK_UPDATE = ACTION_HEAD + ".check.update";
    public static final String ACTION_DOWNLOAD_CONFIG_COMPLETE = ACTION_HEAD + ".download.config.complete";

    /**
     * Uses "envelopes", while ".open.red.packet" earlier uses "packet". They are two separate
     * values.
     */
    public static final String ACTION_OPEN_RED_ENVELOPES = ACTION_HEAD + ".open.red.envelopes";

    public static final String ACTION_GET_RECENT_TRADE_INFO = ACTION_HEAD + ".get.recent.trade.info";

    /**
     * Pairs with the ".get.user.new.function" value earlier. Both omit "status", and only the
     * first word differs.
     */
    public static final String ACTION_OPERATION_USER_NEW_FUNCTION_STATUS = ACTION_HEAD + ".operation.user.new.function";

    /**
     * ".operation.apply.info" is distinct from the ".update.apply.info" value near the top.
     */
    public static final String ACTION_OPERATION_APPLY_INFO = ACTION_HEAD + ".operation.apply.info";

    /**
     * Ends in ".msg.info", like the send message values, but starts with ".forward".
     */
    public static final String ACTION_FORWARD_MSG_INFO = ACTION_HEAD + ".forward.msg.info";

    /**
     * Starts with the whole suffix of ACTION_USER_CHANGE_PASSWORD, ".user.change.password". A
     * startsWith check for that field would match this one too.
     */
    public static final String ACTION_USER_CHANGE_PASSWORD_BY_ACCOUNT = ACTION_HEAD + ".user.change.password.by.account";

    /**
     * ".user.get.sms.auth.code" splits "auth.code", while the ".res.authcode" value earlier writes
     * it as one word.
     */
    public static final String ACTION_USER_GET_SMS_AUTH_CODE = ACTION_HEAD + ".user.get.sms.auth.code";

    public static final String ACTION_USER_GET_EXCHANGE_DETAIL_INFO = ACTION_HEAD + ".user.get.exchange.detail.info";

    /**
     * The suffix is ".grap.envelope" exactly as spelled.
     */
    public static final String ACTION_GRAP_ENVELOPE = ACTION_HEAD + ".grap.envelope";

    public static final String ACTION_GET_POINT_TRADE_LIST = ACTION_HEAD + ".get.point.trade.list";
    /**
     * ".get.envelope.detail" and ".get.user.envelope.list" earlier are distinct, even though both
     * fall under envelope handling by name.
     */
    public static final String ACTION_GET_ENVELOPE_DETAIL = ACTION_HEAD + ".get.envelope.detail";

    /**
     * ".comment.click" and ".comment.long.click" share a start and an end. Only an exact match
     * keeps click and long click apart.
     */
    public static final String ACTION_COMMENT_CLICK = ACTION_HEAD + ".comment.click";
    public static final String ACTION_COMMENT_LONG_CLICK = ACTION_HEAD + ".comment.long.click";

    public static final String ACTION_GET_MY_SCORE = ACTION_HEAD + ".get.my.score";

    public static final String ACTION_USER_OPERATION_SETTING_ITEM = ACTION_HEAD + ".user.operation.setting.item";

    public static final String ACTION_GET_FILE_MESSAGE = ACTION_HEAD + ".get.file.message";

    public static final String ACTION_SHOW_TOAST = ACTION_HEAD + ".show.toast";

    /**
     * Writes "rollback" as one word while the field names split ROLL_BACK. The upload and get
     * rollback values differ only in their first word.
     */
    public static final String ACTION_UPLOAD_GOODS_ORDER_ROLL_BACK_INFO = ACTION_HEAD + ".upload.goods.order.rollback.info";

    public static final String ACTION_GET_GOODS_ORDER_ROLL_BACK_INFO = ACTION_HEAD + ".get.goods.order.rollback.info";

    /**
     * ".update.goods.order.info" follows the same pattern as ".update.rant.order.info" but differs
     * in its second word.
     */
    public static final String ACTION_UPDATE_GOODS_ORDER_INFO = ACTION_HEAD + ".update.goods.order.info";

    public static final String ACTION_REQUEST_GOODS_ORDER_DELIVERY = ACTION_HEAD + ".request.goods.order.delivery";

    /**
     * ".revoke.msg" and ".receive.msg.revoke" on the next pair are different values with the same
     * two words in reverse order.
     */
    public static final String ACTION_REVOKE_MSG = ACTION_HEAD + ".revoke.msg";

    public static final String ACTION_RECEIVE_MSG_REVOKE = ACTION_HEAD + ".receive.msg.revoke";

    public static final String ACTION_GET_TOPIC_ESSAY_LIST = ACTION_HEAD + ".get.topic.essay.list";

    public static final String ACTION_GET_SWAPSHOP_ACTIVITY = ACTION_HEAD + ".get.swapshop.activity";

    /**
     * This and the create value below insert "repurchase" into the plain rant order values. The
     * plain and repurchase forms never compare equal.
     */
    public static final String ACTION_UPDATE_RANT_REPURCHASE_ORDER_INFO = ACTION_HEAD + ".update.rant.repurchase.order.info";
    public static final String ACTION_CREATE_RANT_REPURCHASE_ORDER = ACTION_HEAD + ".create.rant.repurchase.order";

    /**
     * The wish goods and rant order share key values both end with ".share.key".
     */
    public static final String ACTION_GET_WISH_GOODS_SHARE_KEY = ACTION_HEAD + ".get.wish.goods.share.key";
    public static final String ACTION_GET_RANT_ORDER_SHARE_KEY = ACTION_HEAD + ".get.rant.order.share.key";

    /**
     * Begins the wish group, whose suffixes mix ".wish.goods", ".wish.order" and ".my.wish.goods".
     * Near-identical values such as ".get.wish.goods.list" and ".get.my.wish.goods.list" differ by
     * one word.
     */
    public static final String ACTION_SWITCH_GOODS_TO_WISH = ACTION_HEAD + ".switch.goods.to.wish";
    public static final String ACTION_GET_ACTIVITY_GOODS_LIST = ACTION_HEAD + ".get.activity.goods.list";
    /**
     * The value spells ".buyer.request.wish". Match on the field, not on text typed from the name.
     */
    public static final String ACTION_BUYER_REQUESRT_WISH = ACTION_HEAD + ".buyer.request.wish";
    public static final String ACTION_GET_WISH_ORDER_LIST = ACTION_HEAD + ".get.wish.order.list";
    public static final String ACTION_GET_WISH_ORDER_DETAIL = ACTION_HEAD + ".get.wish.order.detail";
    public static final String ACTION_CANCEL_MY_WISH_GOODS = ACTION_HEAD + ".cancel.my.wish.goods";
    public static final String ACTION_GET_MY_WISH_GOODS_LIST = ACTION_HEAD + ".get.my.wish.goods.list";
    public static final String ACTION_GET_WISH_SHARE_GOODS_INFO = ACTION_HEAD + ".get.wish.share.goods.info";
    /**
     * The value is ".get.rant.order.repurchase.order". Match on the
     * value.
     */
    public static final String ACTION_GET_RANT_ORDER_REPURCHASE_ORDER = ACTION_HEAD + ".get.rant.order.repurchase.order";
    /**
     * The get and operation snatch values differ only in their first word.
     */
    public static final String ACTION_GET_SNATCH_GOODS_INFO = ACTION_HEAD + ".get.snatch.goods.info";
    public static final String ACTION_OPERATION_SNATCH_GOODS_INFO = ACTION_HEAD + ".operation.snatch.goods.info";
    public static final String ACTION_OBTAIN_GOODS = ACTION_HEAD + ".obtain.goods";
    public static final String ACTION_GET_WISH_GOODS_LIST = ACTION_HEAD + ".get.wish.goods.list";

    /**
     * The value ".refresh_my_frament" joins its words with underscores. It differs from the dotted
     * refresh fragment literal near the top.
     */
    public static final String ACTION_REFRESH_MY_FRAGMENT = ACTION_HEAD + ".refresh_my_frament";

    public static final String ACTION_GET_SUSPENSION_INFO = ACTION_HEAD + ".get.suspension.info";

    public static final String ACTION_MODIFY_LOGISTIC_FEE = ACTION_HEAD + ".modify.logistic.fee";

    /**
     * ".get.friend.list" is distinct from the friend list refresh value near the top.
     */
    public static final String ACTION_GET_FRIEND_LIST = ACTION_HEAD + ".get.friend.list";
    /**
     * ".get.about.me.goods.order.list" and ".get.about.me.goods.list" differ only by the inserted
     * "order".
     */
    public static final String ACTION_GET_ABOUT_ME_GOODS_ORDER_LIST = ACTION_HEAD + ".get.about.me.goods.order.list";

    public static final String ACTION_GET_RANT_ORDER_DETAIL = ACTION_HEAD + ".get.rant.order.detail";

    public static final String ACTION_GET_ABOUT_ME_GOODS_LIST = ACTION_HEAD + ".get.about.me.goods.list";

    /**
     * The value ".get.common.info.for.me" lacks the "goods" in the name. So it does not start with
     * ".get.goods.common.info", unlike the field two lines down.
     */
    public static final String ACTION_GET_GOODS_COMMON_INFO_FOR_ME = ACTION_HEAD + ".get.common.info.for.me";

    public static final String ACTION_GET_GOODS_COMMON_INFO = ACTION_HEAD + ".get.goods.common.info";

    /**
     * The goods list and goods detail values share ".get.goods." and differ only in their last
     * word.
     */
    public static final String ACTION_GET_GOODS_LIST = ACTION_HEAD + ".get.goods.list";
    public static final String ACTION_GET_GOODS_DETAIL = ACTION_HEAD + ".get.goods.detail";

    /**
     * ".get.goods.order.detail" differs from ".get.rant.order.detail" above only in its second
     * word.
     */
    public static final String ACTION_GET_GOODS_ORDER_DETAIL = ACTION_HEAD + ".get.goods.order.detail";
    public static final String ACTION_GET_ORDER_STATUS_NOTIFY_INFO = ACTION_HEAD + ".get.order.status.notify.info";

    public static final String ACTION_GET_ORDER_FILTER = ACTION_HEAD + ".get.order.filter";

    /**
     * ".get.order.pre.pay.info" splits "pre.pay", while the next value writes "prepay" as one
     * word.
     */
    public static final String ACTION_GET_ORDER_PRE_PAY_INFO = ACTION_HEAD + ".get.order.pre.pay.info";
    public static final String ACTION_GET_PREPAY_ORDER_PAY_TYPE = ACTION_HEAD + ".get.prepay.order.pay.type";
    /**
     * ".get.pay.order" ends with the whole ".pay.order" suffix of ACTION_PAY_ORDER. The two are
     * told apart only by an exact match.
     */
    public static final String ACTION_GET_PAY_ORDER = ACTION_HEAD + ".get.pay.order";

    public static final String ACTION_REQUEST_ORDER_INFO = ACTION_HEAD + ".request.order.info";

    /**
     * The confirm, delete and backup goods order values differ only in their first word.
     */
    public static final String ACTION_CONFIRM_GOODS_ORDER = ACTION_HEAD + ".confirm.goods.order";
    public static final String ACTION_DELETE_GOODS_ORDER = ACTION_HEAD + ".delete.goods.order";
    public static final String ACTION_BACKUP_GOODS_ORDER = ACTION_HEAD + ".backup.goods.order";
    public static final String ACTION_BATCH_GOODS = ACTION_HEAD + ".batch.goods";

    /**
     * ".get.auth.info" is distinct from ".get.user.auth.status" in the wallet group.
     */
    public static final String ACTION_GET_AUTH_INFO = ACTION_HEAD + ".get.auth.info";

    public static final String ACTION_EXCHANGE_COUPON = ACTION_HEAD + ".exchange.coupon";

    public static final String ACTION_GET_SKIN = ACTION_HEAD + ".get.skin";

    public static final String ACTION_RANT_PAY_OK = ACTION_HEAD + ".rant.pay.ok";

    /**
     * Shares ".dress.info" at its end with ".get.user.dress.info" from the home page group, but
     * starts with ".update.user.current".
     */
    public static final String ACTION_UPDATE_USER_CURRENT_DRESS_INFO = ACTION_HEAD + ".update.user.current.dress.info";

    public static final String ACTION_NEED_LOGIN = ACTION_HEAD + ".need.login";

    /**
     * The nearby group and nearby user values differ only in their last word.
     */
    public static final String ACTION_GET_NEARBY_GROUP = ACTION_HEAD + ".get.nearby.group";
    public static final String ACTION_GET_NEARBY_USER = ACTION_HEAD + ".get.nearby.user";

    public static final String ACTION_OPERATION_ADDRESS_INFO = ACTION_HEAD + ".operation.address.info";

    public static final String ACTION_SEARCH_MESSAGE = ACTION_HEAD + ".search.message";

    public static final String ACTION_GET_WEB_ACCESS_TICKET = ACTION_HEAD + ".get.web.access.ticket";

    /**
     * The suffix has a comma between "user" and "oparetion" instead of a dot, and ends in ".info"
     * though the name ends in ACCOUNT. Splitting the value on dots yields "user,oparetion" as a
     * single part.
     */
    public static final String ACTION_USER_OPARETION_COLLECTION_ACCOUNT = ACTION_HEAD + ".user,oparetion.collection.info";

}
