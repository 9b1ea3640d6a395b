/*
 * Integer codes for the requested action: 1 means share and 2 means login.
 */
package com.melvenex.iFOX.ui.request.config;

public class ActionType {

    /**
     * 分享
     */
    public static final int ACTION_TYPE_SHARE = 1;
    /**
     * 登录
     */
    public static final int ACTION_TYPE_LOGIN_IN = 2;

}
