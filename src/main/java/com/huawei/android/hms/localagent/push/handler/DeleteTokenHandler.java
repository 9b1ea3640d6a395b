package com.huawei.android.hms.localagent.push.handler;

import com.huawei.android.hms.localagent.common.ICallbackCode;

/**
 * Delete token callback and handling interface
 */
public interface DeleteTokenHandler extends ICallbackCode {
}
