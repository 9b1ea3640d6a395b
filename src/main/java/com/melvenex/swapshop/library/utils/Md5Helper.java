/*
 * Computes MD5 digests of strings, byte arrays and files. Results are either the raw 16 bytes or a
 * 32-character lowercase hex string built by bytesToHex from the hexDigits table. Every method
 * catches its own exceptions, so none throws, and null input gives null.
 */
package com.melvenex.swapshop.library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Helper {

	/**
	 * 十六进制字符表
	 */
	private static final char[] hexDigits = { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 *
	 * 功能描述：计算字符串的MD5(十六进制串)
	 *
	 * 参数 param origin
	 *
	 * 返回类型: String
	 */
	public static String encode(String origin) {
		if (origin == null) {
			return null;
		}
		String resultString = "";
		try {
			resultString = origin;
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so non-ASCII text hashes alike on two
			// devices only if their default charsets agree.
			md.update(resultString.getBytes());
			resultString = bytesToHex(md.digest());
		} catch (Exception ex) {
		}
		return resultString;
	}

	/**
	 *
	 * 功能描述：计算字符串的MD5(Byte[])
	 *
	 * 参数 param origin
	 *
	 * 返回类型: Byte[]
	 */
	public static byte[] encodeBinary(String origin) {
		byte[] result = null;
		try {
			if (origin != null) {
				MessageDigest md = MessageDigest.getInstance("MD5");
				md.update(origin.getBytes());
				result = md.digest();
			}
		} catch (Exception ex) {
		}

		return result;
	}

	/**
	 *
	 * 功能描述：计算传来的byte的MD5并转化为串
	 *
	 * 参数 param b
	 *
	 * 返回类型: String
	 */
	public static String encode(byte[] b) {
		if (b == null) {
			return null;
		}
		String resultString = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(b);
			// If the digest fails, this overload returns the empty string, while encodeBinary
			// returns null.
			resultString = bytesToHex(md.digest());
		} catch (Exception ex) {
		}
		return resultString;
	}

	/**
	 *
	 * 功能描述：16进制转换为字符串
	 *
	 * 参数 param byte[] bytes
	 *
	 * 返回类型: String
	 */
	private static String bytesToHex(byte[] bytes) {
		// Each byte becomes two characters, high nibble first, so 16 digest bytes give 32
		// characters.
		int l = bytes.length;
		StringBuilder sb  = new StringBuilder(2*l);
		for(int i = 0; i < l; i++){
			// The & 0x0f drops the sign bits that >> copies from a negative byte; e.g. 0xA3 (-93)
			// >> 4 is -6, and -6 & 0x0f is 10 ('a'), so with low nibble 3 the byte gives "a3".
			sb.append(hexDigits[(bytes[i] >> 4) & 0x0f]);
			sb.append(hexDigits[bytes[i] & 0x0f]);
		}
		return sb.toString();
	}

	/**
	 * 返回文件md5的字符
	 * @param file 文件
	 * @return
	 */
	public static String getFileMD5String(File file) {
		String md5Str = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
	        try (FileInputStream in = new FileInputStream(file)) {
	            FileChannel ch = in.getChannel();
	            // Maps the whole file read-only with its size taken from file.length() at this
	            // moment; try-with-resources closes the stream afterwards.
	            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
	            md.update(byteBuffer);
	            md5Str = bytesToHex(md.digest());
	        }
		} catch (Exception e) {
			// Any failure, including a missing file, prints the stack trace and leaves the result
			// null.
			e.printStackTrace();
		}
		return md5Str;
	}
}
