package com.melvenex.iFOX.util;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.melvenex.iFOX.protobuf.FileInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.Md5Helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * App directories and file helpers. Every directory path returned here ends with a separator, so
 * callers append a file name directly. App folders live in the app's external files dir, or in
 * its internal files dir when external storage is not available.
 */
public class FileUtil {

	public static boolean isSdCardAvailuable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 聊天图片目录
	 */
	public static String getPicFilePath(Context context) {
		return getAppDir(context, "pic");
	}

	/**
	 * 原图目录
	 */
	public static String getBigImageFilePath(Context context) {
		return getAppDir(context, "bigimage");
	}

	public static String getTweetImageFilePath(Context context) {
		return getAppDir(context, "tweet");
	}

	/**
	 * 语音目录
	 */
	public static String getPttFilePath(Context context) {
		return getAppDir(context, "ptt");
	}

	/**
	 * 文件消息目录, the same folder as BaseApplication.FILE_PATH; a file message lives in
	 * <md5 of its url>/<file name> below it.
	 */
	public static String getFilePath(Context context) {
		return getAppDir(context, Environment.DIRECTORY_DOWNLOADS);
	}

	public static String getLogFilePath(Context context) {
		return getAppDir(context, "log");
	}

	public static String getCachePath(Context context) {
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = context.getCacheDir();
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath() + File.separator;
	}

	/**
	 * Where a received or sent file message is kept, as UploadFileMessageThread and the download
	 * manager store it.
	 */
	public static String getFileMessagePath(FileInfo fileInfo, Context context) {
		return getFilePath(context) + Md5Helper.encode(fileInfo.file_url) + File.separator + fileInfo.file_name;
	}

	/**
	 * Local copy of a picture message: a remote url maps to its md5 name in the pic directory, a
	 * local path is returned as it is.
	 */
	public static String getImagePath(Context context, String imageUri) {
		if (imageUri.startsWith("http")) {
			return getPicFilePath(context) + com.melvenex.swapshop.library.utils.TextUtils.getTagMd5(imageUri);
		}
		return imageUri;
	}

	/**
	 * A url Glide can load: remote urls as they are, local paths as file:// urls.
	 */
	public static String getRealUrl(String imageUri) {
		if (imageUri.startsWith("http")) {
			return imageUri;
		}
		return Uri.fromFile(new File(imageUri)).toString();
	}

	/**
	 * Public picture folder that saved images go to.
	 */
	public static String getPicSaveFilePathString() {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "iFOX");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath() + File.separator;
	}

	/**
	 * A new file in the camera folder for a photo about to be taken.
	 */
	public static File getCameraFilePath() {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
	}

	/**
	 * Whole file as bytes, or null when it cannot be read.
	 */
	public static byte[] getFileContent(String path) {
		FileInputStream fis = null;
		try {
			File file = new File(path);
			fis = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int offset = 0;
			int len;
			while (offset < data.length && (len = fis.read(data, offset, data.length - offset)) != -1) {
				offset += len;
			}
			return data;
		} catch (IOException e) {
			Log.e("getFileContent " + e.toString());
			return null;
		} finally {
			close(fis);
		}
	}

	public static void fileChannelCopy(File source, File target) {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(source);
			fos = new FileOutputStream(target);
			FileChannel in = fis.getChannel();
			FileChannel out = fos.getChannel();
			in.transferTo(0, in.size(), out);
		} catch (IOException e) {
			Log.e("fileChannelCopy " + e.toString());
		} finally {
			close(fis);
			close(fos);
		}
	}

	public static void saveBitmap(String path, Bitmap bitmap) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
		} catch (IOException e) {
			Log.e("saveBitmap " + e.toString());
		} finally {
			close(fos);
		}
	}

	/**
	 * Tests the "GIF8" signature, not the file name.
	 */
	public static boolean isGifFile(File file) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			byte[] head = new byte[4];
			return fis.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
		} catch (IOException e) {
			return false;
		} finally {
			close(fis);
		}
	}

	/**
	 * e.g. 512 gives "512.00B", 1536 gives "1.50KB".
	 */
	public static String FormetFileSize(long fileSize) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (fileSize < 1024) {
			return df.format((double) fileSize) + "B";
		} else if (fileSize < 1048576) {
			return df.format((double) fileSize / 1024) + "KB";
		} else if (fileSize < 1073741824) {
			return df.format((double) fileSize / 1048576) + "MB";
		} else {
			return df.format((double) fileSize / 1073741824) + "GB";
		}
	}

	/**
	 * Zips sourcePath (a file, or the files directly inside a directory) into zipFileName.
	 */
	public static void compress(String zipFileName, String sourcePath) {
		ZipOutputStream zos = null;
		try {
			zos = new ZipOutputStream(new FileOutputStream(zipFileName));
			File source = new File(sourcePath);
			File[] files = source.isDirectory() ? source.listFiles() : new File[]{source};
			byte[] buffer = new byte[4096];
			for (File file : files) {
				if (!file.isFile()) {
					continue;
				}
				zos.putNextEntry(new ZipEntry(file.getName()));
				InputStream is = new FileInputStream(file);
				int len;
				while ((len = is.read(buffer)) != -1) {
					zos.write(buffer, 0, len);
				}
				is.close();
				zos.closeEntry();
			}
		} catch (IOException e) {
			Log.e("compress " + e.toString());
		} finally {
			close(zos);
		}
	}

	/**
	 * File path of a chosen document, or null when the provider does not expose one.
	 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
			String[] split = DocumentsContract.getDocumentId(uri).split(":");
			if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
				if ("primary".equalsIgnoreCase(split[0])) {
					return Environment.getExternalStorageDirectory() + File.separator + split[1];
				}
			} else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
				Uri contentUri = null;
				if ("image".equals(split[0])) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(split[0])) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(split[0])) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				if (contentUri != null) {
					return getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
				}
			}
			return null;
		}
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return getDataColumn(context, uri);
		}
		return null;
	}

	/**
	 * Opens the file in another app chosen by its extension's MIME type.
	 */
	public static void openFile(Context context, String path) {
		File file = new File(path);
		String name = file.getName();
		String type = null;
		if (name.lastIndexOf(".") != -1) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf(".") + 1).toLowerCase());
		}
		if (type == null) {
			type = "*/*";
		}
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
		} else {
			uri = Uri.fromFile(file);
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(uri, type);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			IMUIHelper.showToast(context, "没有可以打开该文件的应用");
		}
	}

	private static String getDataColumn(Context context, Uri uri) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
		} catch (Exception e) {
			Log.e("getDataColumn " + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	private static String getAppDir(Context context, String name) {
		File root = context.getExternalFilesDir(null);
		if (root == null) {
			root = context.getFilesDir();
		}
		File dir = new File(root, name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath() + File.separator;
	}

	private static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
