// Stand-in for the unserved OnePush library: push services are not rebuilt; the device has one
// made-up token and the alias bound last is kept.
package com.peng.one.push;

public class OnePush {
    private static final String DEVICE_TOKEN = "onepush-device-token-1";
    private static final int PUSH_PLATFORM_CODE = 1;

    private static String alias;

    public static void bindAlias(String alias) {
        OnePush.alias = alias;
    }

    public static String getDeviceToken() {
        return DEVICE_TOKEN;
    }

    public static int getPushPlatFormCode() {
        return PUSH_PLATFORM_CODE;
    }
}
