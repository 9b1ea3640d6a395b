/*
 * Uploads a zipped copy of the app's log files through the Qiniu SDK and reports the outcome
 * through a callback. A lazily built singleton holds one UploadManager, set for chunked HTTPS
 * uploads, and one OkHttpClient. uploadLogFile runs on a pool thread: it fetches an upload token
 * over HTTP, compresses the log path into a zip under the cache path, and reads that zip into
 * memory. It hands the bytes to UploadManager.put, then blocks on a latch until the completion
 * handler fires.
 */
package com.melvenex.iFOX.ui.utils;

import android.content.Context;
import android.util.Log;

import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.thread.ThreadPoolManager;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.FileUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUtils {
    private UploadManager uploadManager;
    private OkHttpClient httpClient = new OkHttpClient();
    private static QiniuUtils instance;

    private QiniuUtils() {
        // Uploads larger than 1 MiB go up in 512 KiB chunks, so a 3 MiB zip is sent as 6 chunks.
        // Timeouts are in seconds: 10 to connect, 60 for the response.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时（秒）
                .useHttps(true)  // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时（秒）
                .zone(FixedZone.zone0) // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        uploadManager = new UploadManager(config);
    }

    /**
     * synchronized makes concurrent first calls share one instance.
     */
    public static synchronized QiniuUtils getInstance() {
        if (instance == null) {
            instance = new QiniuUtils();
        }
        return instance;
    }

    public interface UploadLogCallBack{
        /**
         * rspCode is 0 on success; otherwise it is an HTTP status or the server's error_code.
         */
        void uploadResult(int rspCode, String message);
    }

    /**
     * Returns at once; all work and every callback happen on a ThreadPoolManager thread.
     */
    public void uploadLogFile(final Context context, final UploadLogCallBack callBack) {
        //获取token
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                // One count for the single completion call keeps this pool thread waiting until
                // the asynchronous upload finishes.
                final CountDownLatch latch = new CountDownLatch(1);
                final String[] resultUrls = {""};
                String token = "";
                Request request = new Request.Builder()
                        .url("http://logs.example/bugly/qiniu/api/upload_tokens.php\n").build();
                try {
                    Response response = httpClient.newCall(request).execute();
                    // A non-success status ends the task here, reports the status code with the
                    // request description, and closes the response.
                    if (!response.isSuccessful()) {
                        callBack.uploadResult(response.code(), request.toString());
                        response.close();
                        return;
                    }
                    // The body must be JSON with a string field "token"; any exception in this
                    // block is printed and the flow continues below.
                    JSONObject obj = new JSONObject(response.body().string());
                    token = obj.getString("token");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The generated name is used both as the local zip file name and as the storage
                // key.
                String logFileName = QiniuUtils.getLogFileName(context);
                String logFilePath = FileUtil.getLogFilePath(context);
                String fileName = FileUtil.getCachePath(context) + File.separator + logFileName;
                FileUtil.compress(fileName, logFilePath);
                byte[] data = FileUtil.getFileContent(fileName);
                // The whole zip is passed as a byte array; the trailing null means no extra upload
                // options.
                uploadManager.put(data, logFileName, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            //res 包含hash、key等信息，具体字段取决于上传策略的设置。
                            if (info.isOK()) {
                                Log.i("qiniu", "Upload Success");
                                try {
                                    // A transfer that succeeds at the HTTP level can still fail by
                                    // error_code: 0 stores the url and reports success, any other
                                    // code is passed on with the full response, and a missing
                                    // field reports the HTTP status.
                                    int errCode = response.getInt("error_code");
                                    if (errCode == 0) {
                                        resultUrls[0] = response.getString("url");
                                        callBack.uploadResult(0, "上传成功");
                                    } else {
                                        callBack.uploadResult(errCode, response.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callBack.uploadResult(info.statusCode, String.valueOf(response));
                                }
                            } else {
                                Log.i("qiniu", "Upload Fail");
                                //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                                callBack.uploadResult(info.statusCode, String.valueOf(info.response));
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                            // Counting down after both branches releases the waiting pool thread.
                            latch.countDown();
                        }
                    }, null);
                try {
                    latch.await();
                } catch (InterruptedException e) {
                }
            }
        });
    }

    /**
     * Format is android-package-version-userId_uuid_log.zip. For example, package com.melvenex.iFOX,
     * version 1.2.0 and user 1001 give "android-com.melvenex.iFOX-1.2.0-1001_" plus the uuid plus
     * "_log.zip".
     */
    public static String getLogFileName(Context context) {
        String version = CommonUtil.getVersionName(context);
        return "android"+ "-"  + context.getPackageName() + "-" + version
                + "-" + UserCache.getInstance().getLoginUserId() + "_" + CommonUtil.getUUid() + "_log."+ "zip";
    }
}
