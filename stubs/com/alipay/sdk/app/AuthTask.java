// Stand-in for the unserved Alipay SDK: sign-in is not rebuilt; every authorization succeeds for
// the same made-up Alipay user.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static final String USER_ID = "2088000000000001";

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=auth-code-" + USER_ID
                + "&alipay_open_id=alipay-openid-" + USER_ID + "&user_id=" + USER_ID);
        result.put("memo", "");
        return result;
    }
}
