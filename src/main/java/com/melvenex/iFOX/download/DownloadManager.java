package com.melvenex.iFOX.download;

import com.melvenex.iFOX.BaseApplication;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.Md5Helper;
import com.meizu.cloud.pushsdk.notification.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads a URL into FILE_PATH/<md5 of url>/<fileName>, resuming from the bytes already on disk
 * and keeping one in-flight Call per URL.
 */
public class DownloadManager {
	private static final AtomicReference<DownloadManager> instanceRef = new AtomicReference<>();

	/**
	 * Lazy singleton without locks: racing threads may each build a manager, but compareAndSet
	 * stores only one and every caller gets that one.
	 */
	public static DownloadManager getInstance() {
		DownloadManager newDownloadManager;
		while (null == instanceRef.get()) {
			newDownloadManager = new DownloadManager();
			if (instanceRef.compareAndSet(null, newDownloadManager)) {
				return newDownloadManager;
			}
		}
		return instanceRef.get();
	}

	private OkHttpClient httpClient;
	private ConcurrentHashMap<String, Call> calls;

	private DownloadManager() {
		calls = new ConcurrentHashMap<String, Call>();
		httpClient = new OkHttpClient.Builder().build();
	}
	
	/**
	 * True while a Call for this URL is registered, from the download's start until it ends or
	 * is paused.
	 */
	public boolean getDownloadUrl(String url) {
		return calls.containsKey(url);
	}
	
	/**
	 * Skips a URL that already has a Call, fetches the length, picks the resume offset and file
	 * name, then streams. Work runs on io and updates arrive on the main thread, an error after
	 * the progress before it.
	 */
	public void download(final String url, final String fileName) {
		Observable.just(url).filter(new Predicate<String>() {

			@Override
			public boolean test(String url) {
				// 如果当前url没有被下载则执行下载操作
				// A call not yet started claims the url at once, until DownloadSubscriber puts its
				// own in, so a second download of the same url is filtered out.
				if (calls.putIfAbsent(url, httpClient.newCall(new Request.Builder().url(url).build())) == null) {

					return true;
				}
				return false;
			}
		}).map(new Function<String, DownloadInfo>() {
			@Override
			public DownloadInfo apply(String url) {
				return createInfo(url, fileName);
			}
		}).map(new Function<DownloadInfo, DownloadInfo>() {
			@Override
			public DownloadInfo apply(DownloadInfo downloadInfo) {
				return resolveResumeInfo(downloadInfo);
			}
		}).flatMap(new Function<DownloadInfo, ObservableSource<DownloadInfo>>() {
			@Override
			public ObservableSource<DownloadInfo> apply(DownloadInfo downloadInfo) {
				return Observable.create(new DownloadSubscriber(downloadInfo));
			}
		}).observeOn(AndroidSchedulers.mainThread(), true).subscribeOn(Schedulers.io()).subscribe(new DownloadObserver());
	}

	/**
	 * Cancels the network call and forgets it; the partial file is kept, so a later download
	 * resumes from its length.
	 */
	public void pauseDownload(String url) {
		Call call = calls.get(url);
		if (call != null) {
			call.cancel();
		}
		calls.remove(url);//不管之前是暂停还是取消，当前这个下载都暂停或者取消，而不是删除
	}
	/**
	 * 取消下载
	 *
	 */
	public void cancelDownload(DownloadInfo downloadInfo) {
		// The reset info is posted on EventBus so listeners see status "cancel" and zero progress.
		pauseDownload(downloadInfo.getUrl());
		downloadInfo.setProgress(0);
		downloadInfo.setDownloadStatus("cancel");
		//暂停下载后需要删除这个文件,否则下次就会从第二个文件开始下载了
		EventBus.getDefault().post(downloadInfo);
		FileUtil.deleteFile(new File(BaseApplication.FILE_PATH, Md5Helper.encode(downloadInfo.getUrl()) + File.separator + downloadInfo.getFileName()).getPath());
	}
	private class DownloadSubscriber implements ObservableOnSubscribe<DownloadInfo> {
		private DownloadInfo info;
		public DownloadSubscriber(DownloadInfo info) {
			this.info = info;
		}

		@Override
		public void subscribe(ObservableEmitter<DownloadInfo> e) throws Exception {
			InputStream is = null;
			FileOutputStream fos = null;
			String url = info.getUrl();
			long progress = info.getProgress();
			long total = info.getTotal();
			// The first emission reports the starting offset before any network traffic.
			e.onNext(info);
			// Asks only for the missing bytes, e.g. progress 4096 of total 10000 sends
			// "bytes=4096-10000", and of an unknown total "bytes=4096-".
			Request request = new Request.Builder().addHeader("RANGE", "bytes=" + progress + "-" + (total > 0 ? String.valueOf(total) : "")).url(url).build();
			Call call = httpClient.newCall(request);
			// Registered before execute so pauseDownload can cancel the call while it blocks.
			calls.put(url, call);
			File file = new File(BaseApplication.FILE_PATH, Md5Helper.encode(info.getUrl()) + File.separator + info.getFileName());
			try {
				Response response = call.execute();
				// An error answer, such as 404 or 416, is no part of the file.
				if (!response.isSuccessful()) {
					response.close();
					throw new IOException("download answered " + response.code());
				}
				is = response.body().byteStream();
				// Append mode: new bytes go after the ones already counted in progress.
				fos = new FileOutputStream(file, true);
				byte[] buffer = new byte[2048];//缓冲数组2kB
				int len;
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					progress += len;
					info.setProgress(progress);
					//不断的更新进度
					e.onNext(info);
				}
				fos.flush();
			} catch (Exception ex) {
				Log.e(ex.toString());
				e.onError(ex);
			} finally {
				DownloadIO.closeAll(is, fos);
				// Forgets only this call: a pause may have removed it and a new download put its own.
				calls.remove(url, call);
			}
			// onComplete is sent after the streams are closed; after an error the emitter drops it.
			e.onComplete();
		}
	}

	/**
	 * Total is -1 when the length request fails or reports no length.
	 */
	private DownloadInfo createInfo(String url, String fileName) {
		DownloadInfo info = new DownloadInfo(url, fileName);
		long contentLength = fetchContentLength(url);
		info.setTotal(contentLength);
		return info;
	}

	/**
	 * Picks the file to write and its resume offset. If the named file already holds total bytes
	 * or more, tries name(1).ext, name(2).ext and so on until one is shorter, e.g. a full "a.apk"
	 * leads to "a(1).apk".
	 */
	private DownloadInfo resolveResumeInfo(DownloadInfo downloadInfo) {
		String fileName = downloadInfo.getFileName();
		long downloadLength = 0;//已经下载的字节
		long contentLength = downloadInfo.getTotal();//需要下载的字节
		File download = new File(BaseApplication.FILE_PATH);
		//首先看看有没有这个文件夹
		if (!download.exists()) {
			//没有这个文件夹，创建
			download.mkdir();
		}
		File download1 = new File(BaseApplication.FILE_PATH, Md5Helper.encode(downloadInfo.getUrl()));
		if (!download1.exists()) {
			//没有此文件夹，创建
			download1.mkdir();
		}
		//然后判断是否下载完成
		File file = new File(BaseApplication.FILE_PATH, Md5Helper.encode(downloadInfo.getUrl()) + File.separator + fileName);
		if (file.exists()) {
			//文件已存在，取已下载的长度
			downloadLength = file.length();
		}
		int i = 1;
		// 长度未知时不查找新文件名，否则会无限循环
		while (contentLength > 0 && downloadLength >= contentLength) {
			int dotIndex = fileName.lastIndexOf(".");
			String fileNameOther;
			if (dotIndex == -1) {
				fileNameOther = fileName + "(" + i + ")";
			} else {
				fileNameOther = fileName.substring(0, dotIndex)
						+ "(" + i + ")" + fileName.substring(dotIndex);
			}
			File newFile = new File(BaseApplication.FILE_PATH, Md5Helper.encode(downloadInfo.getUrl()) + File.separator + fileNameOther);
			file = newFile;
			// length() is 0 for a missing file, so the first unused name ends the loop with offset
			// 0.
			downloadLength = newFile.length();
			i++;
		}
		//设置已经下载的字节数
		downloadInfo.setProgress(downloadLength);
		//将最新的下载地址再设置DownloadInfo里边
		downloadInfo.setFileName(file.getName());
		return downloadInfo;
	}
	private long fetchContentLength(String url) {
		// Identity encoding makes contentLength the raw byte count rather than a compressed size.
		Request request = new Request.Builder().addHeader("Accept-Encoding", "identity").url(url).build();
		long contentLength = -1;
		okhttp3.Call call = httpClient.newCall(request);
		try {
			okhttp3.Response response = call.execute();
			if (response != null && response.isSuccessful()) {
				contentLength = response.body().contentLength();
				response.close();
				// A zero length is treated as unknown, the same as a missing header.
				if (contentLength == 0) {
					contentLength = -1;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return contentLength;
	}
}
