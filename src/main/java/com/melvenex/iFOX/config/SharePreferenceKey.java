/*
 * Preference key strings held as constants, so code that reads and writes through them agrees on
 * the same text. An entry is found by the string value, not the constant name, so changing a value
 * leaves data saved under the old string unread. All values here are distinct; two constants with
 * equal strings would read and write the same entry.
 */
package com.melvenex.iFOX.config;

/**
 * SharePreference的各个Key
 */
public class SharePreferenceKey {
    public static final String SP_IS_GUIDE_FOR_SWITCH_GOODS_TO_WISH = "sp_is_guide_for_switch_goods_to_wish";

    public static final String SP_GUIDE_VERSION = "sp_guide_version";

    public static final String SP_FILE_DATA = "sp_data_file";

    public static final String SP_FILE_LOGIN_USER = "sp_login_user_file";

    public static final String SP_FILE_SETTING = "sp_setting_file";

    public static final String SP_ADS_SHOW_TIME = "sp_ads_show_time";

    public static final String SP_INVITE = "sp_invite";

    public static final String SP_TGT = "sp_tgt";

    public static final String SP_AUTHENTICATOR = "sp_authenticator";

    public static final String SP_SESSION = "sp_session";

    public static final String SP_LOGIN_STATE = "sp_login_state";//登录状态

    public static final String SP_LAST_CLIPBOARD_CONTENT = "sp_last_clipboard_content";

    public static final String SP_LOGIN_TYPE = "sp_login_type";//登录类型

    public static final String SP_USER_DETAIL = "sp_user_detail";

    public static final String SP_USER_TOKEN = "sp_user_token";//用户token

    public static final String SP_USER_AUTH_STATUS = "sp_user_auth_status";//查询用户认证状态

    public static final String SP_PHONE = "sp_phone";//电话

    /**
     * The stored string reads sp_user_upload_position_time, which does not match the constant
     * name; lookups use the string.
     */
    public static final String SP_USE_POSITION_UPLOAD_TIME = "sp_user_upload_position_time";//上报地理位置时间

    public static final String SP_SEX = "sp_sex";//性别

    public static final String SP_VIBATOR = "sp_vibator";//用户设置震动

    public static final String SP_RING = "sp_ring";//用户设置铃声

    public static final String SP_USER_ID = "sp_user_id";//用户ID

    public static final String SP_USER_NICKNAME = "sp_user_nickname";//用户昵称

    public static final String SP_USER_AVATOR = "sp_user_avator";//用户头像

    public static final String SP_CONFIG_VERSION = "sp_config_version"; //服务器配置版本

    public static final String SP_ESSAY_MODEL_VERSION = "sp_essay_model_version";//随机评论模板版本

    /**
     * sp_user differs from sp_user_id, sp_user_detail and the other sp_user_ keys, so each names
     * its own entry.
     */
    public static final String SP_USER= "sp_user";

    /**
     * The value carries a _2 suffix that is not in the constant name, so a plain sp_is_guide entry
     * would be a different key.
     */
    public static final String SP_IS_GUIDE = "sp_is_guide_2";//各功能引导

    public static final String SP_IS_GUIDE_FOR_SEND_GOODS = "sp_is_guide_for_send_goods";//发布公益物品引导

    public static final String SP_IS_GUIDE_VOTE_FOR_GOODS = "sp_is_guide_vote_for_goods";

    public static final String SP_IS_GUIDE_FOR_FIRST_PAGE = "sp_is_guide_for_first_page";

    public static final String SP_INIT_CONFIG_FILE = "sp_init_config_file";

    public static final String SP_LAST_CHECK_TIME = "sp_last_check_time";

    public static final String SP_IS_TEST = "sp_is_test";//公益——开发——测试页面

    public static final String SP_IS_FIRST = "sp_is_first";//是否首次安装
}
