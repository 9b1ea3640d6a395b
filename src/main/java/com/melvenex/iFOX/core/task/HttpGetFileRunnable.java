/*
 * Downloads the media of a received message, then records and announces the result. An image
 * (content type 2) is fetched into Glide's cache. A voice item (type 3) is streamed over HTTP into
 * a file named by TextUtils.getTagMd5 of its URL. After each outcome, the message state is stored
 * through MessageInfoManager and a download-complete intent is sent carrying session_id and
 * msg_seq_num. Status 100 means the voice file was written, 7 means it failed, and images keep
 * status 1. Other content types are only logged.
 */
package com.melvenex.iFOX.core.task;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.melvenex.iFOX.core.http.TTHttpClient;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class HttpGetFileRunnable implements Runnable {

    private MessagesInfo messagesInfo;
    private Context context;

    public HttpGetFileRunnable(MessagesInfo messagesInfo, Context context) {
        this.messagesInfo = messagesInfo;
        this.context = context;
    }

    @Override
    public void run() {
        MsgContentInfo msgContentInfo = messagesInfo.getMsgContentInfo();
        if (CommonUtil.equal(msgContentInfo.msg_content_type, 2)) {
            String url = msgContentInfo.image_msg.image_url;
            // Status 1 is set before the download. If the Glide download is interrupted or fails,
            // only the stack trace is printed, and the completion steps below still run with
            // status 1.
            messagesInfo.setStatus(1);
            try {
                // 以原始尺寸下载到Glide缓存
                Glide.with(context).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            MessageInfoManager.getInstant().changeDownloadCompleteMessageState(messagesInfo);
            Intent intent = new Intent("com.aoetech.swapshop.action.msg.download.complete");
            intent.putExtra("session_id", messagesInfo.getSessionId());
            intent.putExtra("msg_seq_num", messagesInfo.getSeqNo());
            IMUIHelper.sendEvent(intent, context);
        } else if (CommonUtil.equal(msgContentInfo.msg_content_type, 3)) {
            String url = msgContentInfo.voice_msg.voice_url;
            String filePath;
            // The file name depends only on the URL, so downloading the same URL again overwrites
            // the same file.
            String rename = TextUtils.getTagMd5(msgContentInfo.voice_msg.voice_url);
            try {
                TTHttpClient httpClient = new TTHttpClient();
                HttpResponse resImage = httpClient.getImage(url);
                HttpEntity entityImage = resImage.getEntity();
                // A non-200 response is stored and broadcast as status 7 before the body is read.
                if (resImage.getStatusLine().getStatusCode() != 200) {
                    Log.e("http_error");
                    messagesInfo.setStatus(7);
                    //将下载完成的消息结果广播出去
                    MessageInfoManager.getInstant().changeDownloadCompleteMessageState(messagesInfo);
                    Intent intent = new Intent("com.aoetech.swapshop.action.msg.download.complete");
                    intent.putExtra("session_id", messagesInfo.getSessionId());
                    intent.putExtra("msg_seq_num", messagesInfo.getSeqNo());
                    IMUIHelper.sendEvent(intent, context);
                    return;
                }
                InputStream is = entityImage.getContent();

                // Display type 2 saves into the picture directory; every other display type saves
                // into the ptt directory.
                if (messagesInfo.getDisplayType() == 2) {
                    filePath = FileUtil.getPicFilePath(context);
                } else {
                    filePath = FileUtil.getPttFilePath(context);
                }
                File outputfileDir = new File(filePath);
                if (!outputfileDir.exists()) {
                    outputfileDir.mkdirs();
                }
                File outputfile = new File(filePath + rename);
                if (!outputfileDir.exists()) {
                    outputfileDir.mkdirs();
                }
                // A failed createNewFile is only logged. The FileOutputStream below then either
                // creates the file or throws.
                if (!outputfile.exists()) {
                    try {
                        outputfile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("HttpGetFile " + e.toString());
                    }
                }
                OutputStream output = null;
                try {
                    output = new FileOutputStream(outputfile);

                    byte[] buff = new byte[1024];
                    int count = -1;
                    int writeLen = 0;
                    // The body is copied in 1 KB chunks until read returns -1.
                    while ((count = is.read(buff)) != -1) {
                        output.write(buff, 0, count);
                        writeLen += count;
                    }

                    is.close();
                    Log.i("download file");
                    output.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Log.e("HttpGetFile " + e.toString());
                    // Both rethrows reach the outer catch, which marks the message with status 7
                    // and broadcasts it.
                    throw e;
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("HttpGetFile " + e.toString());
                    throw e;
                } finally {
                    // The finally block closes both streams a second time; a close that throws
                    // here is ignored.
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

                // Status 100 is set only after the whole body has been written and the streams
                // closed.
                messagesInfo.setStatus(100);
                MessageInfoManager.getInstant().changeDownloadCompleteMessageState(messagesInfo);
                Log.i("sendFileDownloadPacket#end download # time = " + System.currentTimeMillis());

                //将下载完成的消息结果广播出去
                Intent intent = new Intent("com.aoetech.swapshop.action.msg.download.complete");
                intent.putExtra("session_id", messagesInfo.getSessionId());
                intent.putExtra("msg_seq_num", messagesInfo.getSeqNo());
                IMUIHelper.sendEvent(intent, context);
            } catch (Exception e) {
                e.printStackTrace();
                messagesInfo.setStatus(7);
                //将下载完成的消息结果广播出去
                MessageInfoManager.getInstant().changeDownloadCompleteMessageState(messagesInfo);
                Intent intent = new Intent("com.aoetech.swapshop.action.msg.download.complete");
                intent.putExtra("session_id", messagesInfo.getSessionId());
                intent.putExtra("msg_seq_num", messagesInfo.getSeqNo());
                IMUIHelper.sendEvent(intent, context);
                return;
            }
        } else {
            // For an unknown type, the status is left unchanged and no broadcast is sent.
            Log.e("error message type");
        }
    }

}
