/*
 * Compresses an avatar Bitmap with PicUtil.compAvator and uploads the bytes through
 * AliUploadFileManager. The result is reported to the handler as what=1005 with the saved path in
 * obj, or as what=1006 with the result code in arg1 and the result string in obj.
 */
package com.melvenex.iFOX.core.task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.melvenex.iFOX.core.upload.AliUploadFileManager;
import com.melvenex.iFOX.core.upload.UploadFileCallback;
import com.melvenex.iFOX.util.PicUtil;

public class UploadAvatarThread implements Runnable {

    private Bitmap bitmap;
    private Handler handler;

    public UploadAvatarThread(Bitmap bitmap, Handler handler) {
        this.bitmap = bitmap;
        this.handler = handler;
    }

    @Override
    public void run() {
        PicUtil picUtil = new PicUtil();
        byte[] bs = picUtil.compAvator(bitmap, true);
        // The upload callbacks hand their results over by sending messages, so the handler's own
        // thread processes them.
        AliUploadFileManager.getInstance().uploadFile(bs, new UploadFileCallback() {

            @Override
            public void onUploadOk(String savaPath) {
                Message message = new Message();
                message.what = 1005;
                message.obj = savaPath;
                handler.sendMessage(message);
            }

            @Override
            public void onUploadFail(int resultCode, String resultString) {
                Message message = new Message();
                message.what = 1006;
                message.arg1 = resultCode;
                message.obj = resultString;
                handler.sendMessage(message);
            }
        });
    }

}
