/*
 * Sets up the process when it starts. It stores the instance returned by the(), the package name,
 * the debug and emulator flags, the file path, the log file and the crash handler, and restores
 * the last clipboard text. It then points the socket and HTTP API at the chosen servers and
 * initialises RongCloud. Last, it creates the Agora signaling API and RTC engine from one app id.
 * The RTC handler passes five media callbacks to whichever OnAgoraEngineInterface was set last,
 * and drops them while none is set.
 */
package com.melvenex.iFOX;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.melvenex.iFOX.callback.OnAgoraEngineInterface;
import com.melvenex.iFOX.config.ProtocolConstant;
import com.melvenex.iFOX.core.UnCeHandler;
import com.melvenex.iFOX.core.net.Api;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.iFOX.util.RongCloudUtils;
import com.melvenex.iFOX.util.SharePreferenceUtil;
import com.melvenex.swapshop.library.log.Log;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import okhttp3.HttpUrl;

/**
 * Application: picks the servers, sets the shared paths and flags, and owns the Agora signaling
 * API and RTC engine, whose media events go to the screen set by setOnAgoraEngineInterface.
 */
public class BaseApplication extends Application {
    /**
     * When this system property names a host (e.g. -Difox.server.host=127.0.0.1), the socket
     * (port 8180) and the HTTP API (its own port) use that host instead of the product's servers.
     */
    public static final String SERVER_HOST_PROPERTY = "ifox.server.host";

    public static final short PROTOL_VERSION = 1;
    public static final String WEIXIN_APP_ID = "wx0000000000000000";
    public static String FILE_PATH;
    public static String mPackageName;
    public static boolean isDebug;
    public static boolean isTest;
    public static boolean isEmulator;

    public String globalClipboardContent;

    /**
     * Assigned in onCreate, so the() returns null for any code that runs before the application
     * object is created.
     */
    private static BaseApplication instance;
    private AgoraAPIOnlySignal mAgoraAPI;
    private RtcEngine mRtcEngine;
    /**
     * Holds one listener at a time. Each RTC callback reads it when the event arrives, so
     * replacing it moves all later events to the new screen.
     */
    private OnAgoraEngineInterface onAgoraEngineInterface;

    public static BaseApplication the() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mPackageName = getPackageName();
        // Reads the debuggable flag from the installed ApplicationInfo, so it follows the build
        // type, not a constant.
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // A heuristic: true when the build fingerprint starts with "generic" or the model name
        // contains "Emulator".
        isEmulator = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator");
        FILE_PATH = FileUtil.getFilePath(this);
        Log.setContent(this, FileUtil.getLogFilePath(this));
        Thread.setDefaultUncaughtExceptionHandler(new UnCeHandler(this));
        // Falls back to the empty string when nothing has been saved yet.
        globalClipboardContent = SharePreferenceUtil.getSharedPreferenceString(false, "sp_data_file",
                "sp_last_clipboard_content", this, "");

        // The test/formal choice LoginActivity saves takes effect from the next start.
        isTest = SharePreferenceUtil.getSharedPreferencesBoolean(false, "sp_data_file", "sp_is_test",
                this, false);
        // Sets the default first so that the system property check below can override it.
        ProtocolConstant.LOGIN_IP1 = isTest ? ProtocolConstant.LOGIN_IP_TEST : ProtocolConstant.LOGIN_IP_FORMAL;
        String host = System.getProperty(SERVER_HOST_PROPERTY);
        // Only a set property changes anything. Without it, the test or formal address chosen
        // above stays in place.
        if (host != null) {
            ProtocolConstant.LOGIN_IP1 = host;
            Api.API_BASE_URL = HttpUrl.parse(Api.API_BASE_URL).newBuilder().host(host).build().toString();
        }

        RongCloudUtils.getInstant().init(this);
        String agoraAppId = getString(R.string.agora_app_id);
        // The signaling API and the RTC engine share the same app id string resource.
        mAgoraAPI = AgoraAPIOnlySignal.getInstance(this, agoraAppId);
        mRtcEngine = RtcEngine.create(this, agoraAppId, new IRtcEngineEventHandler() {
            @Override
            public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                // Events that arrive while no screen has registered a listener are ignored.
                if (onAgoraEngineInterface != null) {
                    onAgoraEngineInterface.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                }
            }

            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                if (onAgoraEngineInterface != null) {
                    onAgoraEngineInterface.onJoinChannelSuccess(channel, uid, elapsed);
                }
            }

            @Override
            public void onUserEnableVideo(int uid, boolean enabled) {
                if (onAgoraEngineInterface != null) {
                    onAgoraEngineInterface.onUserEnableVideo(uid, enabled);
                }
            }

            @Override
            public void onUserMuteVideo(int uid, boolean muted) {
                if (onAgoraEngineInterface != null) {
                    onAgoraEngineInterface.onUserMuteVideo(uid, muted);
                }
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                if (onAgoraEngineInterface != null) {
                    onAgoraEngineInterface.onUserOffline(uid, reason);
                }
            }
        });
    }

    public AgoraAPIOnlySignal getmAgoraAPI() {
        return mAgoraAPI;
    }

    public RtcEngine getmRtcEngine() {
        return mRtcEngine;
    }

    /**
     * The last caller wins. Passing null stops forwarding until another listener is set.
     */
    public void setOnAgoraEngineInterface(OnAgoraEngineInterface onAgoraEngineInterface) {
        this.onAgoraEngineInterface = onAgoraEngineInterface;
    }
}
