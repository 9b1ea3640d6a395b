/*
 * Reads the system build.prop from the platform root directory into a Properties table, once, at
 * construction. The lookup methods all delegate to that table. Instances come only from
 * newInstance, which passes on the IOException when the file cannot be opened or parsed. Later
 * changes to the file are not seen by an existing instance.
 */
package com.melvenex.swapshop.library.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProperties {

	private final Properties properties;

	/**
	 * Loads eagerly, so a constructed instance always holds the parsed file contents.
	 */
	private BuildProperties() throws IOException {
		properties = new Properties();

		FileInputStream inputstream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
		properties.load(inputstream);
		inputstream.close();
	}

	public boolean containsKey(Object key) {
		return properties.containsKey(key);
	}

	public boolean containsValue(Object value) {
		return properties.containsValue(value);
	}

	public Set<Map.Entry<Object, Object>> entrySet() {
		return properties.entrySet();
	}

	/**
	 * Returns null when the key is absent; the two-argument form returns defaultValue instead.
	 */
	public String getProperty(String name) {
		return properties.getProperty(name);
	}

	public String getProperty(String name, String defaultValue) {
		return properties.getProperty(name, defaultValue);
	}

	public boolean isEmpty() {
		return properties.isEmpty();
	}

	public Enumeration<Object> keys() {
		return properties.keys();
	}

	public Set<Object> keySet() {
		return properties.keySet();
	}

	public int size() {
		return properties.size();
	}

	public Collection<Object> values() {
		return properties.values();
	}

	public static BuildProperties newInstance() throws IOException {
		return new BuildProperties();
	}
}
