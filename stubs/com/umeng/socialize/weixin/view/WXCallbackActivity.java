// Stand-in for the unserved UMeng share SDK: the base of the app's WeChat callback activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
