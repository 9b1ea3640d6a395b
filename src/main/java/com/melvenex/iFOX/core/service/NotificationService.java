package com.melvenex.iFOX.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Second sticky service started beside ActivityService by IMUIHelper.startService; notifications
 * themselves are built by core.local.manager.NotificationManager. It is not bound.
 */
public class NotificationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
