/*
 * Eagerly created singleton that keeps the BaseApplication passed to init and reports a connected
 * flag, initially false, through isConnect.
 */
package com.melvenex.iFOX.util;

import com.melvenex.iFOX.BaseApplication;

public class RongCloudUtils {

	private static RongCloudUtils instance = new RongCloudUtils();
	private BaseApplication application;
	private boolean connected = false;

	private RongCloudUtils() {
	}

	public static RongCloudUtils getInstant() {
		return instance;
	}

	public void init(BaseApplication application) {
		this.application = application;
	}

	public void connect(final String loginToken) {

	}

	public void logout() {
	}

	public boolean isConnect(){
		return connected;
	}
}
