/*
 * A ContentObserver that queries the newest row of the watched media Uri on each change. If that
 * row's file path contains a screenshot keyword, it sends message 1004 to the supplied handler
 * 3000 ms later. The same handler both delivers the onChange callbacks and receives the message,
 * so its owner must check for what == 1004. Any failure in the query or the check is caught and
 * printed, and then no message is sent.
 */
package com.melvenex.iFOX.ui.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

public class MediaContentObserver extends ContentObserver {

    /**
     * The path is lower-cased before matching, so only lower-case entries can match. An entry
     * matches any path that contains it.
     */
    private static final String[] SCREENSHOT_KEYWORDS = { "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "screenshots", "Screenshots", };
    /**
     * Only the file path and date-taken columns are read.
     */
    private static final String[]  MEDIA_PROJECTION = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN };

    private Uri uri;
    private Context context;
    private Handler handler;

    public MediaContentObserver(Uri uri, Handler handler, Context context) {
        super(handler);
        this.uri = uri;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Log.d("otouzi", uri.toString() + "第三个");
        // Each change notification runs its own query, so repeated notifications can send 1004
        // more than once.
        queryLatestMedia(uri);
    }

    private void queryLatestMedia(Uri uri) {
        Cursor cursor = null;
        try {
            // The sort string orders by date_added so the first row is the newest.
            cursor = context.getContentResolver().query(uri, MEDIA_PROJECTION, null, null, "date_added desc");
            // The query can return null, and that case sends nothing.
            if (cursor == null) {
                return;
            }
            if (cursor.moveToFirst()) {
                int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int dateTakenColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

                // A null path makes isScreenshot throw inside this try, so the exception is caught
                // below and no message is sent.
                String path = cursor.getString(dataColumnIndex);
                long date = cursor.getLong(dateTakenColumnIndex);
                Log.d("otouzi", path + " " + date + "第四个");
                handleNewMedia(path, date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleNewMedia(String path, long date) {
        if (isScreenshot(path, date)) {
            // The message is posted with a 3000 ms delay, not sent at once, and runs on the
            // handler's thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1004);
                }
            }, 3000);
            Log.d("otouzi", path + " " + date + "第一个");
        } else {
            Log.d("otouzi", "Not screenshot event" + "第二个");
        }
    }

    private boolean isScreenshot(String path, long date) {
        boolean screenshot = false;
        path = path.toLowerCase();
        // Stops at the first keyword found. For example, ".../pictures/screenshots/a.png" already
        // matches "screenshot".
        for (String keyword : SCREENSHOT_KEYWORDS) {
            if (path.contains(keyword)) {
                screenshot = true;
                break;
            }
        }
        return screenshot;
    }

}
