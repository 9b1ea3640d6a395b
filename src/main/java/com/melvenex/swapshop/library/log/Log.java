/*
 * d, i and e each send the line to logcat under the given tag, or "iFOX", then to write, which
 * appends to the file only while setContent has an open writer. Writer access is synchronized on
 * the class, so lines from different threads don't interleave.
 */
package com.melvenex.swapshop.library.log;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static facade over android.util.Log. Once setContent names the log directory, every line is
 * also appended to log.txt there; flush writes out what is still buffered.
 */
public class Log {

	private static final String TAG = "iFOX";
	/**
	 * SimpleDateFormat is not thread-safe; it is only used inside the synchronized write.
	 */
	private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
	private static Writer writer;

	/**
	 * Opens path/log.txt for appending; a later call switches to the new directory.
	 */
	public static synchronized void setContent(Context context, String path) {
		try {
			// Closing flushes the old file's buffered lines before switching.
			if (writer != null) {
				writer.close();
			}
			File dir = new File(path);
			dir.mkdirs();
			writer = new BufferedWriter(new FileWriter(new File(dir, "log.txt"), true));
		} catch (IOException e) {
			// File output stays off until setContent succeeds again; logcat output goes on.
			writer = null;
			android.util.Log.e(TAG, "Log#setContent#" + e.toString());
		}
	}

	public static synchronized void flush() {
		if (writer == null)
			return;
		try {
			writer.flush();
		} catch (IOException e) {
			android.util.Log.e(TAG, "Log#flush#" + e.toString());
		}
	}

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
		write("D", tag, msg);
	}

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
		write("I", tag, msg);
	}

	/**
	 * e.g. i("state:%d,new state:%d", 1001, 1003)
	 */
	public static void i(String format, Object... args) {
		// A call with two String arguments binds to i(tag, msg), not this overload.
		i(TAG, String.format(format, args));
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
		write("E", tag, msg);
	}

	private static synchronized void write(String level, String tag, String msg) {
		if (writer == null)
			return;
		try {
			// Each line is time, level letter, slash, tag, colon, message and a newline.
			writer.write(FORMAT.format(new Date()) + " " + level + "/" + tag + ": " + msg + "\n");
		} catch (IOException e) {
			android.util.Log.e(TAG, "Log#write#" + e.toString());
		}
	}
}
