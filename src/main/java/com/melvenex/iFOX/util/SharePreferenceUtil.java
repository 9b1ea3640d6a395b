/*
 * Wraps SharedPreferences with typed static getters and setters and stores the logged-in user's
 * profile. Every typed accessor opens its file through getPreferences, which can scope the file
 * name to the current login user, and each setter commits before returning. saveLoginUser writes
 * the cached user detail as Base64 protobuf bytes into sp_data_file and getLoginDetailUser reads
 * that entry back; getLoginUser decodes the sp_user entry the same way as a UserInfo, and both
 * return null when nothing usable is stored.
 */
package com.melvenex.iFOX.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;

public class SharePreferenceUtil {
	public static boolean getSharedPreferencesBoolean(boolean isApart,
													  String sharedPreferencesFileName, String prefName, Context context,
													  boolean defValue) {
		SharedPreferences settings = getPreferences(isApart,
				sharedPreferencesFileName, context);
		return settings.getBoolean(prefName, defValue);
	}

	/**
	 * The defValue argument is the value written, not a fallback.
	 */
	public static void setSharedPreferenceBoolean(boolean isApart,
												  String sharedPreferencesFileName, String prefName, Context context,
												  boolean defValue) {
		SharedPreferences settings = getPreferences(isApart,
				sharedPreferencesFileName, context);
		SharedPreferences.Editor edit = settings.edit();
		edit.putBoolean(prefName, defValue);
		// commit writes synchronously before returning; its boolean result is discarded.
		edit.commit();
	}

	public static int getSharedPreferenceInt(boolean isApart,
											 String sharedPreferencesFileName, String prefName, Context context,
											 int defValue) {
		SharedPreferences settings = getPreferences(isApart,
				sharedPreferencesFileName, context);
		return settings.getInt(prefName, defValue);
	}

	public static void setSharePreferenceInt(boolean isApart,
											 String sharedPreferencesFileName, String prefName, Context context,
											 int defValue) {
		SharedPreferences settings = getPreferences(isApart,
				sharedPreferencesFileName, context);
		SharedPreferences.Editor edit = settings.edit();
		edit.putInt(prefName, defValue);
		edit.commit();
	}

	public static long getSharedPreferenceLong(boolean isApart,
											   String sharedPreferencesFileName, String prefName, Context context,
											   long defValue) {
		SharedPreferences settings = getPreferences(isApart,
				sharedPreferencesFileName, context);
		return settings.getLong(prefName, defValue);
	}

	public static void setSharePreferenceLong(boolean isApart,
											  String sharedPreferencesFileName, String prefName, Context context,
											  long defValue) {
		SharedPreferences settings = getPreferences(isApart,
				sharedPreferencesFileName, context);
		SharedPreferences.Editor edit = settings.edit();
		edit.putLong(prefName, defValue);
		edit.commit();
	}

	public static String getSharedPreferenceString(boolean isApart,
												   String sharedPreferencesFileName, String prefName, Context context,
												   String defValue) {
		SharedPreferences settings = getPreferences(isApart,
				sharedPreferencesFileName, context);
		return settings.getString(prefName, defValue);
	}

	public static void setSharedPreferenceString(boolean isApart, String sharedPreferencesFileName,
												 String prefName, Context context, String defValue) {
		SharedPreferences settings = getPreferences(isApart,
				sharedPreferencesFileName, context);
		SharedPreferences.Editor edit = settings.edit();
		edit.putString(prefName, defValue);
		edit.commit();
	}

	private static SharedPreferences getPreferences(boolean isApart,
													String sharedPreferencesFileName, Context context) {
		// The file name is the preference file key; with isApart the login user id is prefixed, so
		// user 42 and "chat" give file "42chat".
		String key = sharedPreferencesFileName;

		if (isApart)
			key = getUserScopedKey(key);
		// MODE_MULTI_PROCESS is requested for every file opened here, as in saveLoginUser.
		SharedPreferences settings = context.getSharedPreferences(key,
				Context.MODE_MULTI_PROCESS);
		return settings;
	}

	private static String getUserScopedKey(String sharedPreferencesFileName) {
		String key = UserCache.getInstance().getLoginUserId() + sharedPreferencesFileName;

		return key;
	}
	public static void saveLoginUser(Context context) {
		// Opened directly, without user scoping, so it is the same sp_data_file that
		// getLoginDetailUser reads with isApart false.
		SharedPreferences settings = context.getSharedPreferences("sp_data_file",
				Context.MODE_MULTI_PROCESS);
		UserDetailInfo userInfo = UserCache.getInstance().getLoginUserInfo();
		SharedPreferences.Editor et = settings.edit();

		if (userInfo != null) {
			// NO_WRAP keeps the Base64 text on one line; the readers decode with the same flag.
			String userBase64 = Base64.encodeToString(
					userInfo.encode(), Base64.NO_WRAP);
			et.putString("sp_user_detail", userBase64);
		}else{
			// A missing user stores an empty string, which getLoginDetailUser reports as null.
			et.putString("sp_user_detail", "");
		}
		et.commit();
	}

	public static UserInfo getLoginUser(Context context) {
		// Reads the unscoped sp_user entry; an empty or absent value returns null without
		// decoding.
		String value = getSharedPreferenceString(false, "sp_data_file", "sp_user", context, "");
		UserInfo user = null;
		if (!TextUtils.isEmpty(value)) {
			// Only the protobuf decode is guarded: malformed Base64 throws from Base64.decode to
			// the caller, while a bad protobuf payload is swallowed and leaves user null.
			byte[] decode = Base64.decode(value.getBytes(), Base64.NO_WRAP);

			try {
				user = UserInfo.ADAPTER.decode(decode);
			} catch (Exception e) {
			}
		}
		return user;
	}

	public static UserDetailInfo getLoginDetailUser(Context context) {
		String value = getSharedPreferenceString(false, "sp_data_file", "sp_user_detail", context, "");
		UserDetailInfo user = null;
		if (!TextUtils.isEmpty(value)) {
			// Same decoding path as getLoginUser, applied to the sp_user_detail entry written by
			// saveLoginUser.
			byte[] decode = Base64.decode(value.getBytes(), Base64.NO_WRAP);

			try {
				user = UserDetailInfo.ADAPTER.decode(decode);
			} catch (Exception e) {
			}
		}
		return user;
	}
}
