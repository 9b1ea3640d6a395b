package com.huawei.android.hms.localagent.push.handler;

import com.huawei.android.hms.localagent.common.ICallbackCode;

/**
 * Callback interface for enabling or disabling data messages
 */
public interface EnableReceiveNormalMsgHandler extends ICallbackCode {
}
