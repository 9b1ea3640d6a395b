package com.huawei.android.hms.localagent.push.handler;

import com.huawei.android.hms.localagent.common.ICallbackCode;

/**
 * Callback interface for querying the agreement state
 */
public interface QueryAgreementHandler extends ICallbackCode {
}
