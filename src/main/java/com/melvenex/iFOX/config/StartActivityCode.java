/*
 * Request codes for starting screens that return a result, mostly 2000–2006 and 2011–2014, with
 * JUMP_URL alone at 1000. The 2001–2005 values coincide with PermissionCode, and 1000 coincides
 * with HandlerConstant.SENSOR_PROXIMITY_NORMAL.
 */
package com.melvenex.iFOX.config;

/**
 * Values 2007–2010 are unused, so they are free for new codes within this class.
 */
public class StartActivityCode {

    //启动相册的code
    public static final int PUZZLE_IMAGE_SELECT = 2000;
    //启动拼图的code
    public static final int PUZZLE_IMAGE_EDIT = 2001;
    //启动选择红包
    public static final int SEND_ALI_RED_PACKET = 2002;
    //选择组成员
    public static final int SELECT_GROUP_MEMBER = 2003;
    //从通讯内发起搜索请求
    public static final int SEARCH_FROM_CONTRACT = 2004;
    //选择联系人
    public static final int SELECT_CONTACT = 2005;
    //去创建新的联系人
    public static final int CREATE_NEW_CONTACT = 2006;
    //获取位置信息
    public static final int GET_LOCATION_MESSAGE = 2011;
    //编辑用户信息
    public static final int EDIT_USER_INFO = 2012;
    //选择文件
    public static final int CHOOSEN_FILE = 2013;
    //设置界面
    public static final int REQUEST_CODE_SETTING = 2014;
    //跳转到网页
    public static final int JUMP_URL = 1000;
}
