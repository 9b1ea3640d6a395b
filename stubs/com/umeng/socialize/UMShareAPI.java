// Stand-in for the unserved UMeng share SDK (WeChat/QQ sign-in): the platforms are outside
// services and are not rebuilt. Every platform counts as installed, and a sign-in answers, on
// the main thread, with a made-up account that stays the same for each platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String name = platform.name().toLowerCase(Locale.US);
        final Map<String, String> data = new HashMap<>();
        data.put("openid", name + "-openid-1");
        data.put("uid", name + "-openid-1");
        data.put("unionid", name + "-unionid-1");
        data.put("access_token", name + "-access-token-1");
        data.put("screen_name", name + "-user-1");
        data.put("gender", "男");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, 0, data);
        });
    }

    // Sign-ins answer directly, so no activity result is awaited.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
