/*
 * Static helpers for the photo selector: two ways to start an activity for a result, a blank-text
 * check and the screen width in pixels. The methods share no state, so they can be called in any
 * order.
 */
package com.melvenex.iFOX.ui.photoselector.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class CommonUtils {


    /**
     * 将传过来的Bundle对象启动到另一个Activity
     */
    public static void launchActivityForResult(Activity activity , Bundle bundle,Class<?> toAcitivityClass,int requesCode) {
        Intent intent = new Intent(activity, toAcitivityClass);
        intent.putExtras(bundle);
        // The bundle's extras are copied into the intent first; this flag then turns off the
        // transition animation for the new activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requesCode);
    }

    /**
     * @param activity Activity
     * @param intent Intent
     * @param requestCode int
     */
    public static void launchActivityForResult(Activity activity ,  Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 判断跟定CharSequence对象是否"",null或者"null".
     */
    public static boolean isNull(CharSequence c) {

        if (c == null) {
            return true;
        } else {
            // Trimming makes whitespace-only text such as "  " count as null. The "null" test
            // compares against c itself, so it matches only a String that is exactly "null", not "
            // null " or a StringBuilder.
            return "".equals(c.toString().trim()) || "null".equals(c);
        }
    }

    /**
     * 获取手机屏幕宽度
     * @param activity Activity
     * @return 宽度
     */
    public static int getWidthPixels(Activity activity) {

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(
                dm);
        int width = dm.widthPixels;
        return width;
    }
    
}
