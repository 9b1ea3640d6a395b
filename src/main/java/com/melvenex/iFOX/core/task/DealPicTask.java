/*
 * Turns a batch of selected photos into stored image files, each named by the uppercase MD5 of its
 * bytes. The task expects three params: the PhotoModel list, a Context and a Handler. When
 * dealType is 1, GIFs are kept byte-for-byte and other images go through Compressor. When dealType
 * is 2, the bytes come from PicUtil.compressTweetBitmaps. Each image's bytes are written under
 * both save directories. The handler gets what=2002 with the ImageInfo list once every photo is
 * done, or what=2004 with the partial list as soon as one fails.
 */
package com.melvenex.iFOX.core.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.melvenex.iFOX.entity.ImageInfo;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.iFOX.util.PicUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.Md5Helper;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DealPicTask extends AsyncTask<Object, Integer, List<String>> {

    private int dealType;
    private String savePath ;
    private String bigSavePath ;

    /**
     * A dealType of 1 picks two separate directories. Any other value uses the tweet directory for
     * both, so the second save writes the same file again. Values other than 1 or 2 process no
     * photos, but still send 2002 with an empty list.
     */
    public DealPicTask(int dealType, Context context) {
        this.dealType = dealType;
        if (dealType == 1) {
            savePath = FileUtil.getPicFilePath(context);
            bigSavePath = FileUtil.getBigImageFilePath(context);
        }else{
            savePath = FileUtil.getTweetImageFilePath(context);
            bigSavePath = FileUtil.getTweetImageFilePath(context);
        }
    }


    @SuppressLint("DefaultLocale")
    @Override
    protected List<String> doInBackground(Object... params) {

        List<String> picList = null;
        List<ImageInfo> picInfoList = new ArrayList();
        Handler sendPicHandler = null;
        try {

            // The params are positional: [0] the photo list, [1] the Context, [2] the Handler. If
            // a cast of [0] or [1] fails, the handler is still null, so the catch below sends no
            // message.
            List<PhotoModel> tmpSelectList = (List<PhotoModel>) params[0];

            Context context = (Context) params[1];

            sendPicHandler = (Handler) params[2];



            picList = new ArrayList();
            for (PhotoModel photoModel : tmpSelectList) {
                PicUtil picUtil = new PicUtil();
                byte[] picByte = null;
                ImageInfo imageInfo = new ImageInfo();
                if (dealType == 1) {

                    try {
                        //gif不做处理
                        if (FileUtil.isGifFile(new File(photoModel.getOriginalPath()))){
                            picByte = FileUtil.getFileContent(photoModel.getOriginalPath());
                            BitmapFactory.Options opt = new BitmapFactory.Options();
                            // A bounds-only decode fills in outWidth and outHeight without
                            // allocating pixels, so the GIF's size costs almost nothing to read.
                            opt.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(photoModel.getOriginalPath(), opt);
                            String mImageType = opt.outMimeType;
                            imageInfo.height = opt.outHeight;
                            imageInfo.width = opt.outWidth;
                        }else{
                            Bitmap bigPicBitmap = new Compressor(context).compressToBitmap(new File(photoModel.getOriginalPath()));
                            picByte = PicUtil.Bitmap2Bytes(bigPicBitmap);
                            imageInfo.width = bigPicBitmap.getWidth();
                            imageInfo.height = bigPicBitmap.getHeight();
                            // The bitmap is recycled only after its bytes and dimensions have been
                            // taken.
                            bigPicBitmap.recycle();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // One failed photo aborts the whole batch, and the remaining photos are
                    // skipped. For example, with three photos where the second fails, the handler
                    // gets 2004 with one ImageInfo and the task returns null.
                    if (picByte == null) {
                        Message message = sendPicHandler.obtainMessage();
                        message.what = 2004;
                        message.obj = picInfoList;
                        sendPicHandler.sendMessage(message);
                        return null;
                    }
                    // The name is derived from the content, so identical images map to the same
                    // name and overwrite the same file.
                    String byteMd5 = Md5Helper.encode(picByte);

                    String rename = byteMd5.toUpperCase();

                    // The name is appended straight to the directory path; no separator is added
                    // here.
                    final String saveFilePath = savePath + rename;

                    String litFilePath = bigSavePath + rename;

                    Log.i("DealPic#savePath:" + saveFilePath);
                    picUtil.savePic(saveFilePath, picByte, context);

                    picUtil.savePic(litFilePath, picByte, context);
                    // The MD5 of the in-memory bytes is logged next to the MD5 of the written
                    // file, so a bad write shows up in the log.
                    Log.i("byte md5 = " + byteMd5 + ",file md5 = " + Md5Helper.getFileMD5String(new File(saveFilePath)));

                    picList.add(saveFilePath);
                    // ImageInfo keeps only the bare name, while picList keeps full paths.
                    imageInfo.path = rename;

                    picInfoList.add(imageInfo);
                } else if (dealType == 2) {
                    // This branch never sets width or height, so those fields keep their defaults.
                    picByte = picUtil.compressTweetBitmaps(photoModel.getOriginalPath());
                    if (picByte == null) {
                        Message message = sendPicHandler.obtainMessage();
                        message.what = 2004;
                        message.obj = picInfoList;
                        sendPicHandler.sendMessage(message);
                        return null;
                    }
                    String byteMd5 = Md5Helper.encode(picByte).toUpperCase();
                    final String saveFilePath = savePath + byteMd5;
                    String litFilePath = bigSavePath + byteMd5;

                    Log.i("DealPic#savePath:" + saveFilePath);
                    picUtil.savePic(saveFilePath, picByte, context);

                    picUtil.savePic(litFilePath, picByte, context);
                    Log.i("byte md5 = " + byteMd5 + ",file md5 = " + Md5Helper.getFileMD5String(new File(saveFilePath)));

                    picList.add(saveFilePath);

                    imageInfo.path = byteMd5;

                    picInfoList.add(imageInfo);
                }
            }
            // The success message is sent only after every photo has been saved.
            Message message = sendPicHandler.obtainMessage();
            message.what = 2002;
            message.obj = picInfoList;
            sendPicHandler.sendMessage(message);
        }catch (Exception e ){
            e.printStackTrace();
            if (sendPicHandler != null) {
                Message message = sendPicHandler.obtainMessage();
                message.what = 2004;
                message.obj = picInfoList;
                sendPicHandler.sendMessage(message);
            }
            return null;
        }

        return picList;
    }
}
