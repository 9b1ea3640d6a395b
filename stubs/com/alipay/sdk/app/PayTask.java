// Stand-in for the unserved Alipay SDK: payments are not rebuilt and answer unpaid (resultStatus
// 6001, cancelled by the user). Only a test's own call to setNextResultStatus changes the answer,
// for the next payment alone; setNextPayment lets the test make that payment itself.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class PayTask {
    private static final String UNPAID = "6001";

    private static String nextResultStatus = UNPAID;
    private static Consumer<String> nextPayment;

    public PayTask(Activity activity) {
    }

    // For tests: the resultStatus of the next payV2, e.g. "9000" for paid.
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    // For tests: the next payV2 first hands its order info to this, the payment the test makes
    // itself (e.g. marking the order paid on the server stand-in).
    public static synchronized void setNextPayment(Consumer<String> payment) {
        nextPayment = payment;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        Consumer<String> payment;
        synchronized (PayTask.class) {
            result.put("resultStatus", nextResultStatus);
            nextResultStatus = UNPAID;
            payment = nextPayment;
            nextPayment = null;
        }
        if (payment != null) {
            payment.accept(orderInfo);
        }
        result.put("result", "");
        result.put("memo", UNPAID.equals(result.get("resultStatus")) ? "用户取消" : "");
        return result;
    }
}
