package com.melvenex.iFOX.download;

import java.io.Closeable;
import java.io.IOException;

public class DownloadIO {

	/**
	 * Closes each non-null stream; a failure on one does not stop the others.
	 */
	public static void closeAll(Closeable... closeables) {
		for (Closeable closeable : closeables) {
			if (closeable != null) {
				try {
					closeable.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
