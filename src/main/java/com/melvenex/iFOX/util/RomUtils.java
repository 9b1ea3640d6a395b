/*
 * Identifies the device's vendor ROM by reading system properties through the getprop shell
 * command and exposes a name and version. check probes the properties once, in a fixed order, and
 * caches the outcome in the static romName and romVersion fields. isEmui through isSmartisan,
 * getName and getVersion all go through check, so after the first probe they are plain string
 * comparisons. isHuaweiRom, isMiuiRom and isFlymeRom bypass that cache and read directly on each
 * call.
 */
package com.melvenex.iFOX.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {

    /**
     * 小米
     */
    public static final String ROM_MIUI        = "MIUI";
    /**
     * 华为
     */
    public static final String ROM_EMUI        = "EMUI";
    /**
     * VIVO
     */
    public static final String ROM_VIVO        = "VIVO";
    /**
     * OPPO
     */
    public static final String ROM_OPPO        = "OPPO";
    /**
     * 360
     */
    public static final String ROM_QIKU        = "QIKU";
    /**
     * 锤子
     */
    public static final String ROM_SMARTISAN   = "SMARTISAN";
    /**
     * 魅族
     */
    public static final String ROM_FLYME       = "FLYME";

    /**
     * Property keys probed by check; the first one with a non-empty value decides the ROM name.
     */
    private static final String PROP_MIUI_VERSION      = "ro.miui.ui.version.name";//小米
    private static final String PROP_EMUI_VERSION      = "ro.build.version.emui";//华为
    private static final String PROP_OPPO_VERSION      = "ro.build.version.opporom";//OPPO
    private static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";//锤子
    private static final String PROP_VIVO_VERSION      = "ro.vivo.os.version";//VIVO
    private static final String LOG_TAG = "RomUtils";

    /**
     * Cached result of check; null until the first probe, after which check never reassigns it.
     */
    private static String romName;
    private static String romVersion;


    public static boolean isEmui() {
        return check(ROM_EMUI);
    }

    public static boolean isMiui() {
        return check(ROM_MIUI);
    }

    public static boolean isVivo() {
        return check(ROM_VIVO);
    }

    public static boolean isOppo() {
        return check(ROM_OPPO);
    }

    public static boolean isFlyme() {
        return check(ROM_FLYME);
    }

    public static boolean is360() {
        // Also matches "360" because the fallback in check uses the upper-cased manufacturer,
        // which is "360" when Build.MANUFACTURER is "360".
        return check(ROM_QIKU) || check("360");
    }

    public static boolean isSmartisan() {
        return check(ROM_SMARTISAN);
    }

    public static String getName() {
        // Calls check only for its side effect of filling the cache; the result for the empty
        // argument is discarded.
        if (null == romName)
            check("");
        return romName;
    }

    public static String getVersion() {
        if (null == romVersion)
            check("");
        return romVersion;
    }

    public static boolean check(String rom) {
        if (null != romName)
            return romName.equals(rom);

        // Each condition assigns romVersion before testing it, so the version ends up as the value
        // of the property that matched and earlier empty reads are overwritten.
        if (!TextUtils.isEmpty(romVersion = getProp(PROP_MIUI_VERSION))) {
            romName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_EMUI_VERSION))) {
            romName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_OPPO_VERSION))) {
            romName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_VIVO_VERSION))) {
            romName = ROM_VIVO;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_SMARTISAN_VERSION))) {
            romName = ROM_SMARTISAN;
        } else {
            // With no vendor property set, Build.DISPLAY is searched case-insensitively for
            // ROM_FLYME, and that display string becomes the version.
            romVersion = Build.DISPLAY;
            if (romVersion.toUpperCase().contains(ROM_FLYME)) {
                romName = ROM_FLYME;
            } else {
                // Otherwise the version becomes Build.UNKNOWN and the name the upper-cased
                // manufacturer, so check can match names outside the ROM_ constants.
                romVersion = Build.UNKNOWN;
                romName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return romName.equals(rom);
    }

    public static String getProp(String name) {
        String line = null;
        BufferedReader input = null;
        try {
            // Reads only the first output line; callers treat an empty or null result alike
            // through TextUtils.isEmpty.
            Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(LOG_TAG, "Unable to read prop " + name, ex);
            return null;
        } finally {
            if(input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Same getprop read as getProp, but a close failure is logged under LOG_TAG instead of
     * printed.
     */
    private static String readSysProp(String name) {
        String line = null;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(LOG_TAG, "Unable to read sysprop " + name, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                }
                catch (IOException e) {
                    Log.e(LOG_TAG, "Exception while closing InputStream", e);
                }
            }
        }
        return line;
    }



    /**
     * 华为系统判断
     * @return true or false
     */
    public static boolean isHuaweiRom() {
        String main = Build.MANUFACTURER;
        // Case-sensitive substring test on Build.MANUFACTURER, independent of the cached check
        // result.
        if (!TextUtils.isEmpty(main) && main.contains("HUAWEI"))
            return true;
        return false;
    }

    /**
     * 小米系统判断
     * @return true or false
     */
    public static boolean isMiuiRom() {
        return !TextUtils.isEmpty(readSysProp(PROP_MIUI_VERSION));
    }

    /**
     * 魅族系统判断
     * @return true or false
     */
    public static boolean isFlymeRom() {
        // Compares the build user property with ROM_FLYME ignoring case; a null read gives false.
        return ROM_FLYME.equalsIgnoreCase(readSysProp("ro.build.user"));
    }
}
