/*
 * Keeps one process-wide map from each URL to its latest DownloadInfo, so any thread can store a
 * download's state and read it back by URL.
 */
package com.melvenex.iFOX.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadInfoManager {
	private static final DownloadInfoManager instance = new DownloadInfoManager();

	public static DownloadInfoManager getInstance() {
		return instance;
	}

	private DownloadInfoManager() {

	}

	private Map<String, DownloadInfo> downloadInfos = new ConcurrentHashMap<String, DownloadInfo>();

	/**
	 * A later info for the same URL replaces the earlier one; a null URL makes the
	 * ConcurrentHashMap throw.
	 */
	public void updateDownloadInfo(DownloadInfo info) {
		downloadInfos.put(info.getUrl(), info);
	}

	public DownloadInfo getDownloadInfo(String url) {
		return downloadInfos.get(url);
	}
}
