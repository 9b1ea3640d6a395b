/*
 * Static helpers for app text: JSON text is read from bundled assets or private files and written
 * back, number strings are trimmed, cent amounts become two-decimal prices and back, a leading
 * currency sign is resized, text is escaped for HTML, and a URL's last path segment is hashed. No
 * state is kept, and the file readers return null or an empty string when a read fails.
 */
package com.melvenex.swapshop.library.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

public class TextUtils {

	/**
	 * A null fileName, or an asset that cannot be opened or read, yields null.
	 */
	public static String getJson(Context context, String fileName) {
		InputStream neighbour = null;
		String json = null;
		if (fileName != null) {
			try {
				neighbour = context.getAssets().open(fileName + "");
				json = readStream(neighbour);
			} catch (IOException e) {
				if (neighbour != null) {
					try {
						neighbour.close();
					} catch (IOException e1) {
					}
				}
			} finally {
				if (neighbour != null) {
					try {
						neighbour.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return json;
	}

	/**
	 * Decodes with the platform default charset; any failure is printed and leaves the empty
	 * string.
	 */
	public static String getJsonFromFile(Context context, String fileName) {
		String json = "";
		FileInputStream fis = null;
		try {
			fis = context.openFileInput(fileName);
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer);
			json = new String(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
		return json;
	}

	public static void writeJsonToFile(Context context, String fileName,
			String json) {
		try {
			writeJsonToFile(context, fileName, json.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void writeJsonToFile(Context context, String fileName,
			byte[] buffer) {
		FileOutputStream fos = null;
		try {
			// Without the append flag, an existing file is replaced by buffer.
			fos = context.openFileOutput(fileName,
					Context.MODE_MULTI_PROCESS);
			fos.write(buffer);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static String subZeroAndDot(String s) {
		// The guard keeps "120" intact. For example, "12.500" becomes "12.5" and "3.00" becomes
		// "3", while ".50" (dot at index 0) is not touched.
		if (s.indexOf(".") > 0) {
			s = s.replaceAll("0+?$", "");// 去掉多余的0
			s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
		}
		return s;
	}

	// Reads the stream as UTF-8 text, joining the lines without separators
	private static String readStream(InputStream inStream) {
		StringBuffer buffer = new StringBuffer();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inStream, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
			reader.close();
			inStream.close();
		} catch (UnsupportedEncodingException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
		return buffer.toString();
	}

	public static String remove(String content) {
		// Removes the literal two-character text backslash-n, not real newline characters.
		return content.trim().replace("\\n", "");
	}

	public static String getUrlTag(String imgUrl) {
		// For example, "img/a.png" hashes "a.png"; with no slash, or one only at index 0, the
		// whole string is hashed.
		int beginIndex = imgUrl.lastIndexOf("/");
		String imageUrl = null;
		if (beginIndex > 0) {
			imageUrl = getTagMd5(imgUrl.substring(beginIndex + 1));
		} else {
			imageUrl = getTagMd5(imgUrl);
		}
		return imageUrl;
	}
	
	 public static String getTagMd5(String data) {
	        return Md5Helper.encode(data);
	    }
	public static String getNumberFormat(Object data, String pattern) {
		DecimalFormat df = new DecimalFormat(pattern);
		return df.format(data);
	}

	public static String getPrice(Integer price) {
		// Price is in cents: 1234 gives "￥12.34" and 5 gives "￥0.05"; null gives an empty string.
		return price == null ? "" : "￥"
				+ getNumberFormat(price / 100.00, "#0.00");
	}

	public static String getFloatPrice(Integer price) {
		return price == null ? "" : getNumberFormat(price / 100.00, "#0.00");
	}

	public static SpannableStringBuilder getFirstShortPrice(String source,
			int size) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		SpannableString spanStr = new SpannableString(source);
		if (source.startsWith("￥")) {
			// The true flag makes size a dip value; only the first character is resized.
			AbsoluteSizeSpan span = new AbsoluteSizeSpan(size, true);
			spanStr.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		builder.append(spanStr);
		return builder;
	}

	public static String getHtmlFormate(String source) {
		// Escaping first keeps the inserted <br/> tags from being escaped themselves.
		source = android.text.TextUtils.htmlEncode(source).replaceAll("\n",
				"<br/>");
		return source;
	}

	public static int getPriceCents(String s) {
		float x = 0;
		try {
			x = Float.valueOf(s);
		} catch (Exception e) {
			x = 0;
		}
		// Math.round, unlike a cast, keeps a product just below a whole number, such as 1233.9999,
		// from dropping to 1233; null or unparsable text gives 0.
		return Math.round(x * 100);
	}
}
