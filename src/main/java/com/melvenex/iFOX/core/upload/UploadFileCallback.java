package com.melvenex.iFOX.core.upload;

/**
 * Result of AliUploadFileManager.uploadFile, called on the uploading thread.
 */
public interface UploadFileCallback {

    void onUploadOk(String savaPath);

    void onUploadFail(int resultCode, String resultString);
}
