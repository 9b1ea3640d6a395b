package com.huawei.android.hms.localagent.common.handler;

/**
 * Callback for the result of connecting to the push service
 */
public interface ConnectHandler {
    /**
     * Push connection result callback
     */
    void onConnect(int result);
}
