/*
 * Stores each value with Java serialization in its own file. The file is named by the key's
 * String.hashCode in a named folder under the app cache dir, so entries stay there between runs.
 * get hands out one shared instance per folder path, and each instance synchronizes its reads,
 * writes and deletes.
 */
package com.melvenex.iFOX.cache.io;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file-backed key/value cache: each entry is one serialized file, named by the key's hash,
 * in a folder of the app cache dir. One instance per folder.
 */
public class ACache {

	/**
	 * Keyed by the folder's absolute path, so the same cache name always returns the same
	 * instance.
	 */
	private static Map<String, ACache> instanceMap = new HashMap<String, ACache>();
	private File cacheDir;

	private ACache(File cacheDir) {
		this.cacheDir = cacheDir;
	}

	public static synchronized ACache get(Context ctx, String cacheName) {
		// The folder is not created here; put creates it on the first write.
		File dir = new File(ctx.getCacheDir(), cacheName);
		ACache cache = instanceMap.get(dir.getAbsolutePath());
		if (cache == null) {
			cache = new ACache(dir);
			instanceMap.put(dir.getAbsolutePath(), cache);
		}
		return cache;
	}

	public synchronized void put(String key, Serializable value) {
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		ObjectOutputStream oos = null;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(newFile(key));
			oos = new ObjectOutputStream(fos);
			oos.writeObject(value);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the object stream also closes the file stream. The file stream is closed
				// on its own only when the object stream could not be built.
				if (oos != null)
					oos.close();
				else if (fos != null)
					fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Null when the key was never stored or its file cannot be read back.
	 */
	public synchronized Object getAsObject(String key) {
		File file = newFile(key);
		// A missing file is reported as null without trying to open it.
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream ois = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);
			return ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (ois != null)
					ois.close();
				else if (fis != null)
					fis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns false when no file exists for the key.
	 */
	public synchronized boolean remove(String key) {
		return newFile(key).delete();
	}

	private File newFile(String key) {
		// hashCode can be negative, so a file name may start with a minus sign.
		return new File(cacheDir, String.valueOf(key.hashCode()));
	}
}
