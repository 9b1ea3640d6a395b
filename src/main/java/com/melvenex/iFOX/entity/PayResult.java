package com.melvenex.iFOX.entity;

import java.util.Map;

/**
 * Alipay pay result from PayTask.payV2: resultStatus "9000" means paid, and result is the
 * signed order string.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
