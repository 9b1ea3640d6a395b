package com.melvenex.iFOX.core.upload;

import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.ClientGetFileUploadTokenAns;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.Md5Helper;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the file store. The server is first asked for an upload token (1051) keyed by
 * the file's MD5. If it already has the file, file_exist_url is the result. Otherwise the token
 * (file_upload_toke) is the URL that the bytes are PUT to, and after a 2xx answer that same URL
 * serves the stored file and is the result.
 * uploadFile blocks the calling thread until the callback has run, so call it off the main thread.
 */
public class AliUploadFileManager {
    private static final int SDK_TYPE_ALI = 1;
    private static AliUploadFileManager instance;
    private OkHttpClient httpClient = new OkHttpClient();

    private AliUploadFileManager() {
    }

    public static synchronized AliUploadFileManager getInstance() {
        if (instance == null) {
            instance = new AliUploadFileManager();
        }
        return instance;
    }

    public void uploadFile(byte[] data, UploadFileCallback callback) {
        upload(Md5Helper.encode(data), RequestBody.create(MediaType.parse("application/octet-stream"), data), callback);
    }

    public void uploadFile(String path, UploadFileCallback callback) {
        File file = new File(path);
        upload(Md5Helper.getFileMD5String(file), RequestBody.create(MediaType.parse("application/octet-stream"), file), callback);
    }

    private void upload(String etag, RequestBody body, UploadFileCallback callback) {
        // Holds this thread until the token answer (or its error) has arrived.
        final CountDownLatch latch = new CountDownLatch(1);
        final int[] resultCode = {0};
        final String[] resultString = {""};
        final ClientGetFileUploadTokenAns[] tokenAns = {null};
        MessageInfoManager.getInstant().getFileUploadToken(SDK_TYPE_ALI, etag, new MessageInfoManager.SendPacketCallBack() {
            @Override
            public void callBack(int code, String msg, Object packet) {
                resultCode[0] = code;
                resultString[0] = msg;
                tokenAns[0] = (ClientGetFileUploadTokenAns) packet;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
        }
        if (resultCode[0] != 0 || tokenAns[0] == null) {
            callback.onUploadFail(resultCode[0], resultString[0]);
            return;
        }
        ClientGetFileUploadTokenAns ans = tokenAns[0];
        if (CommonUtil.equal(ans.file_have_exist, 1)) {
            callback.onUploadOk(ans.file_exist_url);
            return;
        }
        String uploadUrl = ans.file_upload_toke;
        try {
            Request request = new Request.Builder().url(uploadUrl).put(body).build();
            Response response = httpClient.newCall(request).execute();
            response.close();
            if (response.isSuccessful()) {
                callback.onUploadOk(uploadUrl);
            } else {
                callback.onUploadFail(response.code(), response.message());
            }
        } catch (Exception e) {
            Log.e("AliUploadFileManager#upload " + e.toString());
            callback.onUploadFail(-1, e.toString());
        }
    }
}
