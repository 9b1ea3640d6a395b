/*
 * Each time a broadcast arrives, this receiver points the logging library at the app's log file
 * path. It reads the intent's action first. If anything throws, the exception is caught and logged
 * together with that action.
 */
package com.melvenex.iFOX.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.swapshop.library.log.Log;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            Log.setContent(context, FileUtil.getLogFilePath(context));
            "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP".equals(action);
        } catch (Exception e) {
            Log.e("Boot recieve action :" + intent.getAction() + ";exception :" + e.toString());
        }
    }

}
