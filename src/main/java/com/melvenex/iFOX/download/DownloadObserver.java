package com.melvenex.iFOX.download;

import com.melvenex.swapshop.library.log.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives a download's progress on the main thread, records it in DownloadInfoManager and posts
 * it on EventBus. When pauseDownload cancels the call the stream ends with an error, and
 * completion short of a known total counts as "pause" too.
 */
public class DownloadObserver implements Observer<DownloadInfo> {
	private DownloadInfo downloadInfo;

	@Override
	public void onSubscribe(Disposable d) {
	}

	@Override
	public void onNext(DownloadInfo downloadInfo) {
		this.downloadInfo = downloadInfo;
		update("downloading");
	}

	/**
	 * A failed download is shown as paused, so it can be started again.
	 */
	@Override
	public void onError(Throwable e) {
		Log.e("download error " + e.toString());
		update("pause");
	}

	@Override
	public void onComplete() {
		if (downloadInfo != null && downloadInfo.getTotal() > 0 && downloadInfo.getProgress() < downloadInfo.getTotal()) {
			update("pause");
		} else {
			update("over");
		}
	}

	private void update(String status) {
		if (downloadInfo != null) {
			downloadInfo.setDownloadStatus(status);
			DownloadInfoManager.getInstance().updateDownloadInfo(downloadInfo);
			EventBus.getDefault().post(downloadInfo);
		}
	}
}
