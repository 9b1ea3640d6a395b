package com.melvenex.iFOX.download;

/**
 * State of one download, posted on EventBus as it changes. downloadStatus is null before the
 * first update, then "downloading", "pause", "cancel" or "over".
 */
public class DownloadInfo {
	private String url;
	private String fileName;
	private long total;
	private long progress;
	private String downloadStatus;

	public DownloadInfo(String url, String fileName) {
		this.url = url;
		this.fileName = fileName;
	}

	public String getUrl() {
		return url;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public long getProgress() {
		return progress;
	}

	public void setProgress(long progress) {
		this.progress = progress;
	}

	public String getDownloadStatus() {
		return downloadStatus;
	}

	public void setDownloadStatus(String downloadStatus) {
		this.downloadStatus = downloadStatus;
	}
}
