package com.huawei.android.hms.localagent.push.handler;

import com.huawei.android.hms.localagent.common.ICallbackCode;

/**
 * Callback interface for obtaining the push token
 */
public interface GetTokenHandler extends ICallbackCode {
}
