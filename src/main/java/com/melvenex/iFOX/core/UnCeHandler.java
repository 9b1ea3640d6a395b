/*
 * Logs the crash message and flushes the log, then passes the exception on to whatever default
 * uncaught-exception handler was installed when this object was constructed.
 */
package com.melvenex.iFOX.core;

import com.melvenex.iFOX.BaseApplication;
import com.melvenex.swapshop.library.log.Log;

public class UnCeHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	public static final String TAG = "CatchExcep";
	BaseApplication application;

	public UnCeHandler(BaseApplication application) {
		this.application = application;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		String timeString = "crash " + ex.getMessage();
		Log.e(timeString);
		Log.flush();
		defaultHandler.uncaughtException(thread, ex);
	}
}
