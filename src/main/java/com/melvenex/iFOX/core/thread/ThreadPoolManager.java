package com.melvenex.iFOX.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared pool for background work. It grows as needed, since some tasks (PacketManager's sender
 * and timeout checker) never return.
 */
public class ThreadPoolManager {
	private static final ThreadPoolManager instance = new ThreadPoolManager();
	private ExecutorService executorService = Executors.newCachedThreadPool();

	private ThreadPoolManager() {
	}

	public static ThreadPoolManager getInstance() {
		return instance;
	}

	public void executeThread(Runnable runnable) {
		executorService.execute(runnable);
	}
}
