/*
 * String keys for Intent extras: the caller's package, app id and key; the requested action type
 * and its data; and the result and failure reason sent back.
 */
package com.melvenex.iFOX.ui.request.config;

public final class IntentKey {

    /**
     * 包名
     */
    public final static String PACKAGE_NAME = "packageName";
    /**
     * 应用 APP ID
     */
    public final static String APP_ID = "appId";
    /**
     * 应用 APP KEY
     */
    public final static String APP_KEY = "appKey";
    /**
     * 业务类型
     */
    public final static String ACTION_TYPE = "actionType";
    /**
     * 业务数据
     */
    public final static String ACTION_DATA = "actionData";
    /**
     * 返回结果
     */
    public final static String RESULT = "result";
    /**
     * 失败原因
     */
    public final static String REASON = "reason";

    /**
     * Key for an extra payload. Unlike the other keys, its value is snake_case.
     */
    public final static String EXTRA_DATA = "extra_data";

}
