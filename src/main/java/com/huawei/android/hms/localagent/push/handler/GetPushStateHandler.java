package com.huawei.android.hms.localagent.push.handler;

import com.huawei.android.hms.localagent.common.ICallbackCode;

/**
 * Callback interface for obtaining the push state
 */
public interface GetPushStateHandler extends ICallbackCode {
}
