/*
 * Callback that is handed the resulting Bitmap once a picture display completes.
 */
package com.melvenex.iFOX.callback;

import android.graphics.Bitmap;

public interface PicMessageDisplayCallback {
    void onDisplayComplete(Bitmap bitmap);
}
