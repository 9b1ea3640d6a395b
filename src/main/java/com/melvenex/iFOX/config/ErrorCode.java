/*
 * Integer result codes kept as interface constants, so they are implicitly public static final and
 * copied into calling code at compile time. Zero means success; small negatives -1 to -4 and small
 * positives 2, 5 and 6 sit apart from 1024 and the 1101–1406 codes, which are not in order of
 * value.
 */
package com.melvenex.iFOX.config;

public interface ErrorCode {
    public static final int S_OK = 0;
    public static final int E_VALUE_ERROR = -1;
    /**
     * 参数错误
     */
    public static final int E_REG_PARAM_ERROR = 2;
    /**
     * Same -1 as E_VALUE_ERROR, so a timeout and a value error cannot be told apart by the code
     * alone.
     */
    public static final int E_TIME_OUT = -1;
    public static final int E_NEED_LOGIN = -2;
    public static final int E_NOT_CONNECT = -3;
    public static final int E_SEND_PACKET_ERROR = -4;

    /**
     * 用户已存在
     */
    public static final int E_REGISTER_HAVE = 5;
    public static final int E_REG_SERVER_ERROR = 6;
    public static final int E_SHOW_TOAST = 1024;

    /**
     * 认证票据错误
     */
    public static final int E_TOKEN_ERROR = 1101;
    /**
     * 需要主动认证 阿里接口实现
     */
    public static final int E_NEED_AUTH_ALI = 1102;
    /**
     * 未登陆
     */
    public static final int E_LOGIN_NO_USER = 1201;
    /**
     * 验证码已发送，请等待
     */
    public static final int E_INVITE_CODE_SENDED = 1213;
    /**
     * 用户未设置支付密码
     */
    public static final int E_NO_PASSWORD = 1217;
    /**
     * 支付密码错误
     */
    public static final int E_PASSWORD_ERROR = 1218;
    public static final int E_NOT_ENOUGH_MONEY = 1220;
    public static final int E_PAY_NEED_PASSWORD = 1406;
    /**
     * 当前没有该种心愿物品，不允许投票
     */
    public static final int E_NO_VOTE_FOR_GOODS = 1336;
    /**
     * 选择了线下接货，但是没有填写地址
     */
    public static final int E_OBTAIN_GOODS_NEED_ADDRESS = 1337;
    /**
     * 选择了线下接货，但是没有填写收货人手机号
     */
    public static final int E_OBTAIN_GOODS_NEED_PHONE = 1338;
}
