/*
 * Prepares and sends a media message: image (content type 2), voice (3) or file (19). A URL that
 * already starts with "http" goes straight to dealUploadSuccess. A local path is first uploaded
 * through AliUploadFileManager. On success, dealUploadSuccess copies the local file to a path
 * keyed by the remote URL, rebuilds the message with that URL, updates MessageCache, and sends the
 * message through MessageInfoManager. On failure, an ack intent with the result code and string is
 * broadcast, and the message id is handed to UnAckMsgManager's timeout handling.
 */
package com.melvenex.iFOX.core.task;

import android.content.Context;
import android.content.Intent;

import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UnAckMsgManager;
import com.melvenex.iFOX.core.upload.AliUploadFileManager;
import com.melvenex.iFOX.core.upload.UploadFileCallback;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.FileInfo;
import com.melvenex.iFOX.protobuf.ImageMsgInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.VoiceMsgInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.swapshop.library.utils.Md5Helper;
import com.melvenex.swapshop.library.utils.TextUtils;

import java.io.File;

public class UploadFileMessageThread implements Runnable {

    private MessagesInfo messagesInfo;
    private Context context;

    public UploadFileMessageThread(MessagesInfo messagesInfo, Context context) {
        this.messagesInfo = messagesInfo;
        this.context = context;
    }

    @Override
    public void run() {
        // For any other content type, path stays empty and is passed to uploadFile as it is.
        String path = "";
        if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 2)) {
            // The "http" prefix check also matches "https" URLs.
            if (messagesInfo.getMsgContentInfo().image_msg.image_url.startsWith("http")) {
                dealUploadSuccess(messagesInfo.getMsgContentInfo().image_msg.image_url);
                return;
            }
            path = messagesInfo.getMsgContentInfo().image_msg.image_url;
            FileUtil.getFileContent(messagesInfo.getMsgContentInfo().image_msg.image_url);
        } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 3)) {
            if (messagesInfo.getMsgContentInfo().voice_msg.voice_url.startsWith("http")) {
                dealUploadSuccess(messagesInfo.getMsgContentInfo().voice_msg.voice_url);
                return;
            }
            path = messagesInfo.getMsgContentInfo().voice_msg.voice_url;
            FileUtil.getFileContent(messagesInfo.getMsgContentInfo().voice_msg.voice_url);
        } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 19)) {

            if (messagesInfo.getMsgContentInfo().file_info.file_url.startsWith("http")) {
                dealUploadSuccess(messagesInfo.getMsgContentInfo().file_info.file_url);
                return;
            }
            path = messagesInfo.getMsgContentInfo().file_info.file_url;
            FileUtil.getFileContent(messagesInfo.getMsgContentInfo().file_info.file_url);
        }

        AliUploadFileManager.getInstance().uploadFile(path, new UploadFileCallback() {

            @Override
            public void onUploadOk(String savaPath) {
                dealUploadSuccess(savaPath);
            }

            @Override
            public void onUploadFail(int resultCode, String resultString) {
                // The failure is broadcast as an ack event, so listeners see the upload's result
                // code and string.
                Intent intent1 = new Intent("com.aoetech.swapshop.action.msg.ack");
                intent1.putExtra("result_code", resultCode);
                intent1.putExtra("result_string", resultString);
                IMUIHelper.sendEvent(intent1, context);
                UnAckMsgManager.instance().handleTimeoutUnAckMsg(messagesInfo.getMsgId());
            }
        });
    }

    /**
     * This runs both for URLs that were already remote and after a fresh upload; savaPath is the
     * remote URL in both cases.
     */
    public void dealUploadSuccess(String savaPath) {
        MsgInfo msgInfo = messagesInfo.getMsgInfo();
        MsgContentInfo msgContentInfo = messagesInfo.getMsgContentInfo();
        if (CommonUtil.equal(msgContentInfo.msg_content_type, 2)) {
            ImageMsgInfo imageMsgInfo = msgContentInfo.image_msg;
            String mUrl = msgContentInfo.image_msg.image_url;
            // The image copy is named by TextUtils.getTagMd5 of the remote URL, so it can be found
            // by that URL's key.
            String filePath = FileUtil.getPicFilePath(context) + TextUtils.getTagMd5(savaPath);
            FileUtil.fileChannelCopy(new File(mUrl), new File(filePath));
            //替换成下载URL
            imageMsgInfo = imageMsgInfo.newBuilder().image_url(savaPath).build();
            // The immutable message objects are rebuilt from the inside out: the image info, then
            // the content holding it, then the message holding that content.
            msgContentInfo = msgContentInfo.newBuilder().image_msg(imageMsgInfo).build();
            msgInfo = msgInfo.newBuilder().msg_content(msgContentInfo).build();
        } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 3)) {
            VoiceMsgInfo voiceMsgInfo = msgContentInfo.voice_msg.newBuilder().voice_url(savaPath).build();
            // msgContentInfo has not been rebuilt yet at this point, so mUrl is still the local
            // source path.
            String mUrl = msgContentInfo.voice_msg.voice_url;
            String filePath = IMUIHelper.getVoiceFilePath(context, savaPath);
            FileUtil.fileChannelCopy(new File(mUrl), new File(filePath));
            msgContentInfo = msgContentInfo.newBuilder().voice_msg(voiceMsgInfo).build();
            msgInfo = msgInfo.newBuilder().msg_content(msgContentInfo).build();
        } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 19)) {
            FileInfo voiceMsgInfo = msgContentInfo.file_info.newBuilder().file_url(savaPath).build();
            String mUrl = msgContentInfo.file_info.file_url;
            // A file gets its own directory named by the MD5 of the remote URL, with the original
            // file name kept inside. Because mkdir creates only the last level, the files
            // directory must already exist.
            File file = new File(FileUtil.getFilePath(context) + File.separator + Md5Helper.encode(savaPath));
            if (!file.exists()) file.mkdir();
            String filePath = FileUtil.getFilePath(context) + File.separator + Md5Helper.encode(savaPath) + File.separator + msgContentInfo.file_info.file_name;
            FileUtil.fileChannelCopy(new File(mUrl), new File(filePath));
            msgContentInfo = msgContentInfo.newBuilder().file_info(voiceMsgInfo).build();
            msgInfo = msgInfo.newBuilder().msg_content(msgContentInfo).build();
        }
        // The rebuilt MsgInfo is stored before caching and sending, so both of them see the remote
        // URL.
        messagesInfo.setMsgInfo(msgInfo);
        MessageCache.getInstant().upateMessageContent(messagesInfo);
        MessageInfoManager.getInstant().sendMessage(messagesInfo);
    }

}
