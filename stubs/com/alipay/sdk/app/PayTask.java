// Stand-in for the unserved Alipay SDK: payments are not rebuilt and answer unpaid (resultStatus
// 6001, cancelled by the user). Only a test's own call to setNextResultStatus changes the answer,
// for the next payment alone.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";

    private static String nextResultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    // For tests: the resultStatus of the next payV2, e.g. "9000" for paid.
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        synchronized (PayTask.class) {
            result.put("resultStatus", nextResultStatus);
            nextResultStatus = UNPAID;
        }
        result.put("result", "");
        result.put("memo", UNPAID.equals(result.get("resultStatus")) ? "用户取消" : "");
        return result;
    }
}
