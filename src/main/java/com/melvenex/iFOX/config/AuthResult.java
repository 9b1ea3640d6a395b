/*
 * Parses an Alipay auth result map. It keeps resultStatus and reads four known keys out of the
 * "&"-joined result string. Fields that are not found stay null, so callers must check each getter
 * for null.
 */
package com.melvenex.iFOX.config;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay authorization result. The SDK map carries resultStatus and a result string of
 * key=value pairs joined by "&", e.g. "success=true&auth_code=xx&result_code=200&user_id=2088...".
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String uid;

    /**
     * removeBrackets strips the quotes some SDK versions put around each value.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // With an empty result string, only resultStatus is set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String item : result.split("&")) {
            // The item is split at the first "=" only, so a value that contains "=" stays whole.
            // Items with no "=" are skipped.
            int index = item.indexOf("=");
            if (index == -1) {
                continue;
            }
            String key = item.substring(0, index);
            String value = item.substring(index + 1);
            // The length check matters for a value that is a single quote character. It both
            // starts and ends with a quote, and substring(1, 0) would throw on it. A value of
            // "abc" in quotes becomes abc.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored. If a key appears twice, the later value overwrites the
            // earlier one.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            } else if ("user_id".equals(key)) {
                uid = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUid() {
        return uid;
    }
}
