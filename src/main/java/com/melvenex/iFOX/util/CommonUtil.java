/*
 * Static helpers for an Android chat client: screen and unit conversions, device and network
 * queries, message sounds and vibration, cookie handling, ordering of chat messages, and building
 * contact and group-member lists. There is no instance state, and the only static field any method
 * writes is lastPlayTime, which showMessageNotice reads and updates to space out alerts across
 * calls. Several helpers build on others: getAudioPxSize runs toAudioPx and then dip2px, needCheck
 * combines isRunningForeground, isScreenLocked and a stored check time, and getJson feeds
 * readStream. Many Android-facing methods need a non-null Context and catch failures themselves,
 * returning false, an empty string, null or a fixed default.
 */
package com.melvenex.iFOX.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.melvenex.iFOX.BaseApplication;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.PhoneContactUserInfo;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.BuildProperties;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CommonUtil {

	public static final String CONTENT_SPLIT = "#";
	private static final String goodsUrl = "http://www.shop.example/goods/";
	private static final String essayUrl = "http://www.shop.example/essay/";

	private static final String appTitle = "拿趣";

	/**
	 * 获取miui版本号的属性key
	 */
	private static final String miuiVersionCodeKey = "ro.miui.ui.version.code";
	private static final String miuiVersionNameKey = "ro.miui.ui.version.name";

	/**
	 * 获取miui存储状态的属性key
	 */
	private static final String miuiStorageKey = "ro.miui.internal.storage";

	/**
	 * Default passed when no last-check time is stored yet, so on first use DateUtil.getDate
	 * receives 0.
	 */
	private final static int initialValue = 0;

	/**
	 * Time in milliseconds of the last alert that actually played; it starts at 0, so the first
	 * showMessageNotice call is never held back, because now minus 0 far exceeds minPlayInterval,
	 * the minimum gap in milliseconds between two alerts.
	 */
	private static long lastPlayTime = 0;
	private static int minPlayInterval = 1000;

	/**
	 * 
	 * @Title: getSDFreeSize
	 * @Description: TODO (获取sdcard的剩余空间(单位是M))
	 * @return long
	 */
	public static long getSDFreeSize() {
		// 取得sdcard文件路径
		File path = Environment.getExternalStorageDirectory();
		// Free space is available blocks times block size, integer-divided by 1024 twice, so it
		// truncates to whole megabytes: 2,000 blocks of 4,096 bytes is 8,192,000 bytes, which
		// gives 7 rather than 7.8.
		StatFs sf = new StatFs(path.getPath());
		// 获取单个数据块的大小(Byte)
		long blockSize = sf.getBlockSize();
		// 空闲的数据块的数量
		long freeBlocks = sf.getAvailableBlocks();
		// 返回SD卡空闲大小
		return (freeBlocks * blockSize) / 1024 / 1024; // 单位MB
	}

	// 是否锁屏
	public static final boolean isScreenLocked(Context context) {
		// True while the keyguard is showing and restricting input; needCheck treats this as the
		// screen being locked.
		KeyguardManager km = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		boolean flag = km.inKeyguardRestrictedInputMode();
		return flag;
	}

	/**
	 * 
	 * @Title: getAudioPxSize
	 * @Description: TODO(通过语音长度获取音频的线条宽度)
	 * @return int 返回类型
	 */
	public static int getAudioPxSize(int audioSeconds, Context mContext) {
		// Seconds are mapped to a length by toAudioPx, halved, then converted from dp to px: 5
		// seconds gives 200, halved to 100, and on a density-2.0 screen dip2px returns 200 px.
		int audioBgLinePx = toAudioPx(audioSeconds, mContext);
		audioBgLinePx = audioBgLinePx / 2;
		audioBgLinePx = dip2px(audioBgLinePx, mContext);
		return audioBgLinePx;
	}

	/**
	 * 
	 * @param audioSeconds
	 * @param mContext
	 * @return int
	 *
	 * @Title: toAudioPx
	 * @Description: TODO(音频时间转换为界面上的长度)
	 */
	private static int toAudioPx(int audioSeconds, Context mContext) {
		// Lengths for 1 to 9 seconds come from the table; the default branch gives 144 for 0 or
		// negative input and 270 + 2 × seconds from 10 upward, so 10 seconds gives 290 and 30
		// gives 330.
		int result = 0;
		switch (audioSeconds) {
		case 1:
		case 2:
			result = 144;
			break;
		case 3:
			result = 160;
			break;
		case 4:
			result = 186;
			break;
		case 5:
			result = 200;
			break;
		case 6:
			result = 220;
			break;
		case 7:
			result = 234;
			break;
		case 8:
			result = 252;
			break;
		case 9:
			result = 264;
			break;
		default:
			// 2秒及以下都按最短长度
			result = audioSeconds <= 2 ? 144 : 270 + 2 * audioSeconds;
			break;
		}

		return result;
	}

	/**
	 * 
	 * @Title: dip2px
	 * @Description: TODO(根据手机的分辨率从 dp 的单位 转成为 px(像素))
	 * @return int
	 */
	public static int dip2px(float dpValue, Context mContext) {
		// A null context skips scaling and returns the dp value truncated. Adding 0.5 before the
		// cast rounds positive values half up: 3 dp at density 1.5 is 4.5, which becomes 5.
		if (null == mContext) {
			return (int) dpValue;
		} else {
			final float scale = mContext.getResources().getDisplayMetrics().density;
			return (int) (dpValue * scale + 0.5f);
		}
	}

	/**
	 * 
	 * @Title: getScreenHeight
	 * @Description: TODO(获取手机可用高度)
	 * @return int
	 */
	public static int getScreenHeight(Context context) {
		// Height comes from the default display's metrics, while getScreenWidth reads the
		// resources' display metrics instead.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		int ScreenHeight = outMetrics.heightPixels;
		return ScreenHeight;
	}
	/**
	 * 
	 * @Title: getScreenWidth  
	 * @Description: TODO(获取手机可用宽度)
	 * @return 
	 * int
	 */
	public static int getScreenWidth(Context context){
		int w = context.getResources().getDisplayMetrics().widthPixels;
		return w;
	}
	
	/**
	 * Reflection reads the resource id of the internal status_bar_height dimension and resolves it
	 * to pixels through the app's resources. Any failure on the way falls back to 75 px, so the
	 * starting value of 1 is always overwritten before the return.
	 */
	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 1;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			statusBarHeight = 75;
			e.printStackTrace();
		}
		return statusBarHeight;
	}
	/**
	 * 
	 * @Title: getUUID  
	 * @Description: TODO(获取uuid)
	 * @return 
	 * String
	 */
	public static String getUUid(){
		// A random UUID string is 36 characters with dashes at 8, 13, 18 and 23. The result keeps
		// characters 0 to 3 and the three 4-character groups after the first three dashes, giving
		// 16 hex digits; for "12345678-9abc-def0-1234-56789abcdef0" it returns "12349abcdef01234".
		String uuid = UUID.randomUUID().toString();
		uuid = uuid.substring(0, 4) + uuid.substring(9,13) + uuid.substring(14,18) + uuid.substring(19,23);
		return uuid;
	}
	/**
	 * 
	 * @Title: isRunningForeground
	 * @Description: TODO(判断程序是否在前台)
	 * @param context
	 * @return boolean 返回类型
	 */
	public static boolean isRunningForeground(Context context) {
		// Compares the package of the top activity in the most recent task with
		// BaseApplication.mPackageName. Any exception, including an empty task list reached
		// through get(0), ends in the catch and gives false.
		try {
			// 获取应用管理活动
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// 获取正在运行的任务
			ComponentName cn = activityManager.getRunningTasks(1).get(0).topActivity;
			String packName = cn.getPackageName();
			if (!TextUtils.isEmpty(packName) && BaseApplication.mPackageName.equals(packName)) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * 
	 * @Title:  isForeground  
	 * @Description: TODO(判断界面是否在前台)  
	 * @param context
	 * @param myClassName
	 * @return boolean    返回类型  
	 */
	public static boolean isForeground(Context context, String myClassName) {
		// myClassName must be the fully qualified class name as topActivity.getClassName() reports
		// it; a null context or empty name returns false without querying the system.
		if(context == null || TextUtils.isEmpty(myClassName)){
			return false;
		}				 
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
		List<RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1); 
		if (runningTaskInfos != null && runningTaskInfos.size()>0) {
			ComponentName componentInfo = runningTaskInfos.get(0).topActivity;  
			if(myClassName.equals(componentInfo.getClassName())){
				return true;
			}
		}                 
		return false;
	 }

	/**
	 * 
	 * @param pContext
	 * @param milliseconds
	 * @return void 返回类型
	 */
	private static void vibrate2(final Context pContext, long milliseconds) {
		// showMessageNotice calls this for its 100 ms pulse.
		Vibrator vib = (Vibrator) pContext
				.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}

	/**
	 * Inserts the image into the MediaStore under the given title, then broadcasts a scan request
	 * for the file path. A FileNotFoundException from the insert is printed and the broadcast is
	 * still sent.
	 */
	public static void updateMeida(String pPicPath, String pPicName,
			Context pContext) {
		try {
			File file = new File(pPicPath);
			MediaStore.Images.Media.insertImage(pContext.getContentResolver(),
					file.getAbsolutePath(), pPicName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		pContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + pPicPath)));
	}

	/**
	 * @Title: isMIUI  
	 * @Description: TODO(是否是小米系统)
	 * @return
	 * boolean
	 */
	public static boolean isMIUI() {
		// Gives true when the version-code property parses to a positive number or the name or
		// storage property is present. Any exception, including one from parsing the version code,
		// leaves the result false.
		boolean result = false;
		try {
			BuildProperties prop = BuildProperties.newInstance();
			int versionCode = Integer.parseInt(prop.getProperty(
					CommonUtil.miuiVersionCodeKey, null));
			String versionName = prop
					.getProperty(CommonUtil.miuiVersionNameKey, null);
			String internalStorage = prop
					.getProperty(CommonUtil.miuiStorageKey, null);

			if (versionCode > 0 || versionName != null
					|| internalStorage != null) {
				result = true;
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Only CALL_STATE_IDLE counts as not in a call; off-hook, ringing and any other state all
	 * count as in a call.
	 */
	private static boolean isInCall(Context context) {
		boolean isCall=false;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		tm.getCallState();
		if(tm.getCallState() == TelephonyManager.CALL_STATE_IDLE)    		
		{  
		           
			Log.d("call state idle...");
			isCall = false;  
		}  
		else if(tm.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK)  
		{  
			Log.d("call state offhook...");
			isCall = true;  
		}  
		else if(tm.getCallState() == TelephonyManager.CALL_STATE_RINGING) 
		{ 
			Log.d("call state ringing...");
			isCall = true;  
		}  
		else
		{
			isCall = true;
		}

		return isCall;
	}
	/**
	 * 
	 * @Title:  getDeviceInfo  
	 * @Description: TODO(手机设备信息)  
	 * @param context
	 * @return String    返回类型  
	 */
	public static String getDeviceInfo(Context context) {  
		// Builds JSON with "mac" and "device_id"; device_id falls back to the MAC address when the
		// telephony id is empty, then to Settings.Secure.ANDROID_ID. If any step throws, such as a
		// SecurityException without permission, the error is printed and null is returned instead
		// of partial JSON.
		String returnvalue=null;  
		try {  
			JSONObject json = new JSONObject(); 
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);  
			String device_id = tm.getDeviceId();  
			String mac = ((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
			json.put("mac", mac);  
			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}
			if (TextUtils.isEmpty(device_id)) {
				device_id = Settings.Secure.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);
			returnvalue=json.toString();
		} catch (Exception e) {  
			e.printStackTrace();
		}  

		return returnvalue;  
	}
	
	/**
	 * The call check runs before the interval check, and lastPlayTime is updated only when both
	 * pass, so held-back calls do not extend the quiet window. Calls at t, t + 600 and t + 1200
	 * ms: the first plays, the second is held back because 600 < 1000, and the third plays because
	 * 1200 is measured from the first.
	 */
	public static void showMessageNotice(Context context){
		long now = System.currentTimeMillis();
		long changeTime = now - lastPlayTime;
		if (isInCall(context)) {//通话中不播放
			Log.i("正在通话中！");
		} else if (changeTime<minPlayInterval) {
			//1s频繁播放扰人
			Log.i("1s內连续收到播放提示，不提示");
		} else {
			lastPlayTime = now;
			// Sound plays only when the ring preference is on and the ringer mode is normal, so
			// silent and vibrate modes skip it; vibration is decided separately by its own
			// preference.
			boolean isRing = SharePreferenceUtil.getSharedPreferencesBoolean(
					true, "sp_setting_file",
					"sp_ring", context, true);
			// 播放铃声
			if (isRing
					&& ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
				playRingtone(context);
			}
			// 震动
			if (SharePreferenceUtil.getSharedPreferencesBoolean(true,
					"sp_setting_file",
					"sp_vibator", context, true)) {
				vibrate2(context, 100L);
			}
		}
	}
	
	/**
	 * Switch 1 controls the short sound and switch 2 a 100 ms vibration, each firing when its
	 * value is 0. Unlike showMessageNotice, there is no call check and no minimum interval.
	 */
	public static void showPoke(Context context){
		if (UserCache.getInstance().getSystemSwitchStatus(1) == 0) {
			playBee(context);
		}
		int switchTemp = UserCache.getInstance().getSystemSwitchStatus(2);
		if (switchTemp == 0) {
			((Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
		}
	}
	
	/**
	 * 提示音
	 */
	public static void playBee(Context context) {
		// Each call creates its own MediaPlayer, released either by the completion listener after
		// playback or in the catch when setup fails.
		MediaPlayer mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置播放的模式
		// The second listener set below replaces this one, so on completion the player is stopped
		// and released rather than rewound.
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.seekTo(0);
					}
				});
		AssetFileDescriptor file = context.getResources()
				.openRawResourceFd(R.raw.msg_cuo);// 获取资源文件
		try {
			mediaPlayer.setDataSource(file.getFileDescriptor(),
					file.getStartOffset(), file.getLength());
			// The descriptor is closed right after setDataSource returns, before prepare runs
			// synchronously.
			file.close();// 关闭文件
			// setVolume(0, 1) silences the left channel and plays the right at full volume.
			mediaPlayer.setVolume(0, 1);// 设置音量
			mediaPlayer.prepare();// 准备
		} catch (IOException e) {
			// On setup failure the player is released and the method returns before start, so
			// nothing plays and no listener is attached.
			mediaPlayer.release();
			mediaPlayer = null;
			return;
		}

		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
		// 播放结束时回调该函数，停止播放！！！
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.stop();
						mp.release();
					}
				});
	}

	/**
	 * Plays the device's default notification sound through the application context; the Ringtone
	 * is not kept, so nothing here can stop it early.
	 */
	private static void playRingtone(Context context) {
		Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), notification); 
		r.play(); 
	}

	/**
	 * 
	 * @Title: getRandnum  
	 * @Description: TODO(获取uuid)
	 * @return 
	 * String
	 */
	public static String getRandnum() {
		// Unlike getUUid, this returns the full 36-character form with dashes.
		UUID uuid = UUID.randomUUID();
		return uuid.toString();
	}

	/**
	 * 
	 * @Title: subCounter  
	 * @Description: TODO(判断字符串包含指定子字符串的个数)
	 * @param str
	 * @param substr
	 * @return int
	 */
	public static int subCounter(String str, String substr) {
		// A window of substr's length slides over every start index, so matches may overlap and
		// case is ignored: "aAa" with "aa" counts 2. When substr is longer than str, maxindex is
		// negative and the count is 0.
		int counter = 0;
		int maxindex = str.length() - substr.length();// 字符数组最大越界坐标
		String sub = null; // 子字符串
		for (int i = 0; i <= maxindex; i++) {
			sub = str.substring(i, i + substr.length());
			if (sub.equalsIgnoreCase(substr)) {
				counter++;
			}
		}
		Log.i( "子字符串的个数为： " + counter);
		return counter;
	}
	
	/**
	 * 
	 * @Title: isNetworkConnected  
	 * @Description: TODO(是否联网)
	 * @return 
	 * boolean
	 */
	public static boolean isNetworkConnected(Context context) {  
        // Reports isAvailable of the active network rather than isConnected; a null context or no
        // active network gives false.
        if (context != null) {  
        	ConnectivityManager cm = (ConnectivityManager) context
        			.getSystemService(Context.CONNECTIVITY_SERVICE);
        	NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {  
                return networkInfo.isAvailable();  
            }  
        }  
        return false;  
    }
	
	/**
	 * 
	 * @Title: isWifiConnected  
	 * @Description: TODO(是否WIFI联网)
	 * @return 
	 * boolean
	 */
	public static boolean isWifiConnected(Context context) {
		// Looks only at the Wi-Fi NetworkInfo, so a connection over another network type returns
		// false.
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info.isConnected();
	}
	/**
	 * Null counts as zero: equal(null, 0) and equal(null, null) are true, equal(null, 5) is false,
	 * and two non-null values compare by int value rather than by reference.
	 */
	public static boolean equal(Integer compareA,Integer compareB){
		boolean isOK = true;
		if(compareA == null && compareB != null){
			isOK = compareB == 0;
		}else if(compareA != null && compareB == null){
			isOK = compareA == 0;
		}else if(compareA == null && compareB == null){
			return true;
		}else{
			isOK = compareA.intValue() == compareB.intValue();
		}
		return isOK;
	}
	
	/**
	 * True only when the app is not in front, no check happened today and the screen is locked.
	 * The current time in seconds is then stored before returning, so a second call on the same
	 * day returns false.
	 */
	public static boolean needCheck(final Context context){
		// 保存每天检测时间
		boolean needCheck = false;
		Date lastCheckVersionTime = DateUtil
				.getDate(SharePreferenceUtil
						.getSharedPreferenceInt(false,
								"sp_data_file",
								"sp_last_check_time",
								context,initialValue));

		/*
		 * 第一步:当前页面不可见 第二步:今天没有检测过 第三步:手机屏幕关闭状态下
		 * 
		 * 满足以上三个条件检测更新信息
		 */
		if (CommonUtil.isRunningForeground(context)==false && !DateUtil.isToday(lastCheckVersionTime)
				&& CommonUtil.isScreenLocked(context)) {
			SharePreferenceUtil
					.setSharePreferenceInt(
							false,
							"sp_data_file",
							"sp_last_check_time",
							context,
							(int) (System.currentTimeMillis()/1000));
			/**
			 * 检查更新
			 */
			needCheck = true;
		}
		return needCheck;
	}
	
	/**
	 * Each operand is truncated toward zero to hundredths before subtracting: a = 1.239 and b =
	 * 0.5 give 123 − 50 = 73, returned as 0.73.
	 */
	public static float getFloatIntDes(float a,float b){
		return ((int)(a*100)-(int)(b*100))/100.0f;
	}
	
	/**
	 * 
	 * @param res
	 * @param dp
	 * @return int 返回类型
	 */
	public static int dpToPx(Resources res, int dp) {
		// The cast truncates the applyDimension result without rounding: 3 dp at density 1.5 gives
		// 4 here, where dip2px gives 5.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				res.getDisplayMetrics());
	}
	
	/**
	 * Uses a new Random each call; the result lies in [0, num), and a num of zero or less makes
	 * nextInt throw IllegalArgumentException.
	 */
	public static int getRandonInt(int num){
		Random  rand = new Random();
		return rand.nextInt(num);
	}
	
    /**
     * Returns an empty string if the app's own package lookup fails.
     */
    public static String getVersionName(Context context){
    	     String verName = "";

    	try {
    	 //通过 PackageManager可以得到 AndroidManifest里面的所有信息 getPackageName() 包名
    	 verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    	} catch (NameNotFoundException e) {
    	 e.printStackTrace();
    	}

    	  return verName;
	}
    
    /**
     * The quotient is rounded half up to two decimals before conversion to float: divide(2, 3)
     * gives 0.67 and divide(1, 8) gives 0.125 rounded to 0.13. A b of 0 makes BigDecimal.divide
     * throw ArithmeticException.
     */
    public static float divide(int a, int b){
    	BigDecimal va = BigDecimal.valueOf(a);
		BigDecimal vb = BigDecimal.valueOf(b);
		return va.divide(vb, 2, BigDecimal.ROUND_HALF_UP).floatValue();
    }
    
    /**
     * 
     * @Title: getRealPixel  
     * @Description: TODO(获取真实像素)
     * @param context
     * @param pixel
     * @return int    返回类型  
     */
	public static int getRealPixel(Context context, int pixel) {
		// Scales a size laid out for a 1080-px-wide screen to the current width, multiplying
		// before dividing to keep precision: width 720 and pixel 30 give 21,600 / 1080 = 20.
		return getScreenWidth(context) * pixel / 1080;
	}
	
	/**
	  * 清空cookie和webview缓存
	  * @param context
	  */
         @SuppressWarnings("deprecation")
		public static void clearCookiesAndCache(Context context) {
		     // check the current Android version number
		     int currentApiVersion = android.os.Build.VERSION.SDK_INT;
		     // API 22 and above remove all cookies asynchronously with no callback, then flush
		     // them to storage; lower versions remove cookies between CookieSyncManager start and
		     // stop and end with a sync.
		     int targetApiVersion = 22;
		     if (currentApiVersion >= targetApiVersion) {
		         Log.d("Using clearCookies code for API >=" + String.valueOf(targetApiVersion));
		         CookieManager cookieManager = CookieManager.getInstance();
		         cookieManager.removeAllCookies(null);
		         cookieManager.flush();
		     } else {
		         Log.d("Using clearCookies code for API <" + String.valueOf(targetApiVersion));
		         CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
		         cookieSyncMngr.startSync();
		         CookieManager cookieManager = CookieManager.getInstance();
		         cookieManager.removeAllCookie();
		         cookieManager.removeSessionCookie();
		         cookieSyncMngr.stopSync();
		         cookieSyncMngr.sync();
		     }
		 }

	/**
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	public static int getAppVersion(Context context) {
		// Falls back to 1 when the package lookup fails.
		int versionCode = 1;
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Scans every installed package, with signatures, for this app's package name and returns its
	 * first signature as hex characters; if the package is not listed, the embedded constant is
	 * returned. The scan cost grows with the number of installed apps.
	 */
	public static String getSign(Context mContext) {
		// 包管理操作管理类
		PackageManager pm = mContext.getPackageManager();
		// 获取到所有安装了的应用程序的签名信息
		List<PackageInfo> installedPackages = pm
				.getInstalledPackages(PackageManager.GET_SIGNATURES);
		for (PackageInfo packageInfo : installedPackages) {
			if (packageInfo.packageName.equals(mContext
					.getApplicationContext().getPackageName())) {
				return packageInfo.signatures[0].toCharsString();
			}
		}
		return "3082037930820261a00302010202043f922ca0300d06092a864886f70d01010b0500306c310b3009060355040613023836310e300c06035504081305777568616e310e300c060355040713056368696e613110300e060355040a1307616f657175717531183016060355040b130f616f65746563682e616f65717571753111300f06035504031308616f652e717571753020170d3135303231353230343931335a180f33303134303631383230343931335a306c310b3009060355040613023836310e300c06035504081305777568616e310e300c060355040713056368696e613110300e060355040a1307616f657175717531183016060355040b130f616f65746563682e616f65717571753111300f06035504031308616f652e7175717530820122300d06092a864886f70d01010105000382010f003082010a0282010100a08d86bdbf8a635a1954af8c6790b542bad5d2f0a997e4741da2544cad7af56db155db8cca012e0582a294b1678f1e4e75550a839d0302490ac1cc89b24b5391beee04ba95c171eaf6c1bb9b451d98b543eb787b0b59959a0a7465ca2f7cf20a7ee88ed2aa728bcd80ab68802722ea29888abc8b700b1dbe7f14f8bbcfaa30cde97f401fcbc866fd5d032f79c06e7b68c997a7a0314ff36d1c376dae3ab1b3408b0b9d3e281ee93e42d15240a1990bbd7742e485ebdbf28c5f4404b8e52c5041a4ff0a68fba542fb890000cfbc5af591a11834cfea4c3932703ed3a91b7a6d8b268945471d3d8cb4248473a0349e55ab004a8e2a8f32c06330809b04b0c0bb510203010001a321301f301d0603551d0e04160414e54860518d80855e16809446332b6ad97f18cc43300d06092a864886f70d01010b0500038201010080c3796962032b95bfa55a8ef01cd42cb07efe7ec13437a03192680346d193da0cb74bf94e975f272aa66ae6a95c912b36b63bbc5975b2b6bfb0fe5f540211634c275d50cfdb03dd52686145ee64fd29095133b8054ecdcd9c2bb0d1ec0a1ec3d1d6c3b3f87e2a0b479fbab1efddb44f1a6cff80dd256428b44d165bb228f845ee2f1101cfef8f9be3a1b18d191d451a3ef48b6756d2e3e94abdb224660c80908eac1dcf69c61113c874d3898f9a1fbad284f234797424fa0e358857c134c76bd378fc888c8d0a26688310ecdc5f97a29ef11a19930b7129a6526ed5e2fdefe504e29323ac0437d6ce8428ca2659d85550bfd3e2267c59d0d943d781affbc51d";
	}
	
	/**
	 * 
	 * @Title: synCookies  
	 * @Description: TODO(更新cookie)
	 * @param context
	 * @param pUrl
	 * @return void    返回类型  
	 */
	public static void synCookies(Context context, String pUrl) {
		// Sets an activityid cookie holding the login user id, with path "/", for the given URL.
		// Below API 21 a CookieSyncManager sync pushes it to storage. An empty URL only logs and
		// sets nothing.
		if (TextUtils.isEmpty(pUrl)) {
			Log.e("空网页链接");
		} else {
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setCookie(pUrl, 
					  "activityid=" + UserCache.getInstance().getLoginUserId() + ";path=/;");
			if (Build.VERSION.SDK_INT < 21)
				CookieSyncManager.createInstance(context).sync();
		}
	}
	
	/**
	 * Reads the cached messages for the message's toId and returns the last element's seqNo, or
	 * its preSeqNo when seqNo is 0; no messages gives 0. The result depends on the cache list's
	 * order, since only the last element is read.
	 */
	public static long getPreSeqNo(MessagesInfo messageInfo) {

		List<MessagesInfo> messages = MessageCache.getInstant().getMessages(
				messageInfo.getToId());
		if (messages == null || messages.isEmpty()) {
			return 0;
		}
		MessagesInfo preMessage = messages.get(messages.size() - 1);
		return preMessage.getSeqNo()!=0?preMessage.getSeqNo():preMessage.preSeqNo;
	}
	/**
	 * The key is seqNo, or preSeqNo when seqNo is 0, in ascending order. On a tie, if either seqNo
	 * is non-zero the larger seqNo comes first, otherwise the older createTime does. A local
	 * message with seqNo 0 and preSeqNo 10 against one with seqNo 10 ties at key 10, compare
	 * returns -(0 − 10) = 10, and the local message sorts after it.
	 */
	public static void sortMessages(List<MessagesInfo> list){
		if (list == null || list.isEmpty()) {
			
			return;
		}
		Collections.sort(list, new Comparator<MessagesInfo>() {

			@Override
			public int compare(MessagesInfo lhs,
					MessagesInfo rhs) {
				
				long lhs_seq = lhs.getSeqNo();
				long rhs_seq = rhs.getSeqNo();
				lhs_seq = lhs_seq != 0? lhs_seq: lhs.preSeqNo;
				rhs_seq = rhs_seq != 0? rhs_seq: rhs.preSeqNo;
				
				if(lhs_seq == rhs_seq){
					//没有本地seqno，直接靠sendtime，本地seqno大的靠前至对面发送的消息顺序（本地seqno会回传至sendTime）
					if(lhs.getSeqNo()+rhs.getSeqNo()>0){
						return (int) - (lhs.getSeqNo()-rhs.getSeqNo());
					}else{
						return (int) lhs.getCreateTime()-(int)rhs.getCreateTime();
					}
				}else{
					return (int) (lhs_seq - rhs_seq);
				}
			}
		});
		
	}
	
	/**
	 * Sorts in place, newest createTime first, comparing values rather than subtracting them;
	 * unlike sortMessages there is no null or empty guard.
	 */
	public static void sortSearchMessages(List<MessagesInfo> list){
		Collections.sort(list, new Comparator<MessagesInfo>() {

			@Override
			public int compare(MessagesInfo lhs,
					MessagesInfo rhs) {
				// 按创建时间倒序
				return lhs.getCreateTime() > rhs.getCreateTime() ? -1
						: (lhs.getCreateTime() < rhs.getCreateTime() ? 1 : 0);
			}
		});
		
	}
	
	/**
	 * 
	 * @Title:  controlBackgroudVoice  
	 * @Description: TODO(控制声音)  
	 * @param context
	 * @param pIsShowBackgroud
	 * @return boolean    返回类型  
	 */
	public static boolean controlBackgroudVoice(Context context,
			boolean pIsShowBackgroud) {
		// pIsShowBackgroud true asks for transient focus on the music stream, false abandons
		// focus; the result is true when that request or abandonment is granted. A null listener
		// is passed to both calls, so later focus changes are not delivered.
		boolean isNeedRefreshUnread = false;
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		if (pIsShowBackgroud) {
			int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
		                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		     if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
		    	 isNeedRefreshUnread = true;
		    }
		} else {
			if (audioManager.abandonAudioFocus(null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				isNeedRefreshUnread = true;
			}
		}
		return isNeedRefreshUnread;
	}
	

	/**
	 * 
	 * @Title: getGroupUser  
	 * @Description: TODO(群成员)
	 * @param groupInfo
	 * @return 
	 * ArrayList<GroupMemberUserInfo>
	 */
	public static ArrayList<GroupMemberUserInfo> getGroupUser(GroupInfo groupInfo) {
		// Copies the member references into a new list, so callers can add or remove entries
		// without changing the group's own list; the member objects themselves are shared.
		ArrayList<GroupMemberUserInfo> mList = new ArrayList<GroupMemberUserInfo>();
		mList.addAll(groupInfo.group_member_lists.member_user_infos);
		return mList;
	}
	
	/**
	 * 
	 * @Title: getGroupMemberShow  
	 * @Description: TODO(中间显示群成员)
	 * @param groupInfo
	 * @return 
	 * ArrayList<GroupMemberUserInfo>
	 */
	public static ArrayList<GroupMemberUserInfo> getGroupMemberShow(GroupInfo groupInfo, int SHOW_COUNT) {
		// Returns the first SHOW_COUNT members in list order, or all of them when the group is
		// smaller; a SHOW_COUNT of zero or less gives an empty list.
		ArrayList<GroupMemberUserInfo> list = new ArrayList<GroupMemberUserInfo>();
		ArrayList<GroupMemberUserInfo> temp = getGroupUser(groupInfo);
		if (temp.size() <= SHOW_COUNT) {
			list.addAll(temp);
		} else {
			for (int i = 0; i < SHOW_COUNT; i++) {
				list.add(temp.get(i));
			}
		}
		return list;
	}
	/**
	 * 
	 * @Title: getLoginType  
	 * @Description: TODO(获取登录方式)
	 * @param context
	 * @param type 登录方式
	 * @return 
	 * String
	 */
	public static String getLoginType(Context context, int type) {
		// Codes 0, 1, 2 and 6 map to string resources; any other code returns an empty string.
		String strLoginType = "";
		if (type == 0) {
			strLoginType = context.getString(R.string.phone);
		} else if (type == 2) {
			strLoginType = context.getString(R.string.qq);
		} else if (type == 6) {
			strLoginType = context.getString(R.string.ali);
		} else if (type == 1) {
			strLoginType = context.getString(R.string.weixin);
		}

		return strLoginType;
	}
	
	/**
	 * 从游标读取手机联系人
	 * 
	 * @Title: getContacts
	 * @param phones
	 * @return 通信录联系人
	 */
	public static List<PhoneContactUserInfo> getContacts(Cursor phones) {
		// 联系人实例
		List<PhoneContactUserInfo> contactDatas = new ArrayList<PhoneContactUserInfo>();
		// Reads from the cursor's current position to its end and does not close it, so the caller
		// owns the cursor. Rows with an empty number are skipped, an identical name and number
		// pair is kept once, and an exception while building a row is printed and that row
		// dropped. The duplicate check scans the list each time, so work grows with the square of
		// the row count.
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		// 游标初始化
		if (phones != null) {
			// 循环遍历
			while (phones.moveToNext()) {
				String phoneNumber = phones.getString(phones
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				if (!TextUtils.isEmpty(phoneNumber)) {
					try {
						String contactName = phones.getString(phones
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
						PhoneContactUserInfo.Builder builder = new PhoneContactUserInfo.Builder();
						PhoneContactUserInfo contact = builder
								.contact_name(contactName)
								.contact_phone(phoneNumber).build();
						if (!containsContact(contact, contactDatas)) {
							contactDatas.add(contact);
						}
					} catch (Exception e) {
						System.err.println("NumberParseException was thrown: "
								+ e.toString());
					}
				}
			}
		}
		return contactDatas;
	}
	
	/**
	 * Both name and phone must match by String.equals, so the same number under a different name
	 * counts as a different contact.
	 */
	private static boolean containsContact(PhoneContactUserInfo contact,
			List<PhoneContactUserInfo> contactDatas) {
		for (PhoneContactUserInfo temp : contactDatas) {
			if (temp.contact_name.equals(contact.contact_name)
					&& temp.contact_phone.equals(contact.contact_phone))
				return true;
		}
		return false;
	}

	/**
	 * With no old entries the given list itself is returned, not a copy. Otherwise the result
	 * starts with all old entries in order, then adds each new entry absent from old; new entries
	 * are checked only against old, so repeats within the new list are all kept.
	 */
	public static List<PhoneContactUserInfo> addPhoneContactUserInfo(
			List<PhoneContactUserInfo> phoneContactUserInfo,
			List<PhoneContactUserInfo> old) {
		List<PhoneContactUserInfo> list;
		if (old == null || old.isEmpty()) {
			list = phoneContactUserInfo;
		} else {
			list = new ArrayList<PhoneContactUserInfo>();
			list.addAll(old);
			for (PhoneContactUserInfo phoneContactUserInfo2 : phoneContactUserInfo) {
				if (!containsContact(phoneContactUserInfo2, old)) {
					list.add(phoneContactUserInfo2);
				}
			}
		}
		return list;
	}

	/**
	 * 
	 * @Title: isInstall  
	 * @Description: TODO(是否安装某个app)
	 * @param context
	 * @param pkgName
	 * @return 
	 * boolean
	 */
	public static boolean isInstall(Context context, String pkgName) {
		// True exactly when getPackageInfo finds the package; a NameNotFoundException is printed
		// and gives false.
		boolean bResult = false;
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(pkgName,
					0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		bResult = packageInfo != null;
		return bResult;
	}
	
	/**
	 *  
	 * @Title: getJson  
	 * @Description: TODO(读取本地assets文件)
	 * @param context
	 * @param url
	 * @return 
	 * String
	 */
	public static String getJson(Context context, String url) {
		// Opens the named file from the app's assets and returns its text, or null for null
		// arguments or any read failure. The finally block closes the stream even when readStream
		// fails.
		if (context == null || url == null) {
			return null;
		}
		url = "" + url;

		InputStream open = null;
		try {
			// assets文件夹下的json文件名
			open = context.getAssets().open(url);
			return readStream(open);
		} catch (IOException e) {
		} finally {
			if (open != null) {
				try {
					open.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	/**
	 * readLine strips line terminators and lines are appended with no separator, so a multi-line
	 * file comes back as one line: "{\n\"a\":1\n}" becomes "{\"a\":1}". Text is decoded as UTF-8,
	 * and any IOException gives null.
	 */
	private static String readStream(InputStream is) {
		String result = null;
		StringBuffer sb = new StringBuffer();

		String line = "";
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "UTF-8"));
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			reader.close();
			is.close();
			result = sb.toString();
		} catch (UnsupportedEncodingException e) {
		} catch (IOException e) {
		}
		return result;
	}

	/**
	 * Requests a web page with a 5-second connect timeout and returns the first dotted IPv4
	 * address found in its body, with each octet limited by the pattern to 0 to 255. A non-200
	 * response, no match or an IO failure returns an empty string.
	 */
	public static String getNetIp() {  
		URL infoUrl = null;  
		InputStream inStream = null;  
		String line = "";
		String ipAddress="";
		HttpURLConnection httpConnection = null;
		try {  
			infoUrl = new URL("https://pv.sohu.com/cityjson?ie=utf-8");  
			URLConnection connection = infoUrl.openConnection();  
			connection.setConnectTimeout(5000);
			httpConnection = (HttpURLConnection)connection;  
			int responseCode = httpConnection.getResponseCode();  
			if(responseCode == HttpURLConnection.HTTP_OK) { 
				inStream = httpConnection.getInputStream();  
				BufferedReader reader = new BufferedReader(new InputStreamReader(inStream,"utf-8"));  
				StringBuilder strber = new StringBuilder();  
				while ((line = reader.readLine()) != null) {
					strber.append(line + "\n");  
				}  
				String ip = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";  
				// 匹配ip  
				Pattern pattern = Pattern.compile(ip);  
				Matcher matcher = pattern.matcher(strber.toString()); 
				
				if (matcher.find()) {
					ipAddress = matcher.group();
				}
			}  


		} catch (MalformedURLException e) {  
			e.printStackTrace();  
		} catch (IOException e) {  
			e.printStackTrace();  
		} finally{
			try {
				if (inStream != null) {
					inStream.close();
				}
				httpConnection.disconnect(); 
			} catch (IOException e) {
				e.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
			}
		}  
		Log.e("getNetIp",ipAddress);
		return ipAddress;  
	}  
	
	/*
	 * 获取本机IP
	 */
	public static String getHostIP() {

		// Walks every network interface, skipping IPv6 addresses and 127.0.0.1. The break leaves
		// only the address loop, so a later interface with a qualifying address overwrites an
		// earlier one; the result comes from the last such interface, or is empty when none exists
		// or a SocketException occurs.
		String hostIp = "";
		try {
			Enumeration<NetworkInterface> nis = NetworkInterface
					.getNetworkInterfaces();
			InetAddress ia = null;
			while (nis.hasMoreElements()) {
				NetworkInterface ni = nis.nextElement();
				Enumeration<InetAddress> ias = ni.getInetAddresses();
				while (ias.hasMoreElements()) {
					ia = ias.nextElement();
					if (ia instanceof Inet6Address) {
						continue;// skip ipv6
					}
					String ip = ia.getHostAddress();
					// 过滤掉127.0.0.1
					if (!"127.0.0.1".equals(ip)) {
						hostIp = ia.getHostAddress();
						break;
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return hostIp;

	}
}
