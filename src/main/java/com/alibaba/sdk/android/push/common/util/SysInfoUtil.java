/*
 * Gathers device, locale, time-zone and network facts and merges them into one JSONObject, which
 * getSysInfo serializes into a caller's map under "deviceInfo". The per-topic getters each take
 * the same JSONObject, add their keys and return it, so they can be chained in any order. Most
 * lookups catch their own exceptions and fall back to "Unknown" or DEFAULT_TIMEZONE rather than
 * failing. shouldInit separately reports whether the calling process is the one named after the
 * app's package.
 */
package com.alibaba.sdk.android.push.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;
import com.alibaba.sdk.android.ams.common.util.StringUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SysInfoUtil {

    protected static final String LOG_TAG = SysInfoUtil.class.getName();

    private static AmsLogger sLogger = AmsLogger.getLogger(LOG_TAG);

    private static final String MOBILE_NETWORK = "2G/3G";

    protected static final String UNKNOW = "Unknown";

    private static final String WIFI = "Wi-Fi";

    /**
     * Value in hours, matching the unit of getTimeZone's result; returned only when the time-zone
     * lookup throws.
     */
    public static final int DEFAULT_TIMEZONE = 8;

    /**
     * Reads only the first line of /proc/cpuinfo and returns the trimmed text after its first
     * colon, e.g. "Processor : X" gives "X"; returns null when the file cannot be opened or read
     * or is empty.
     */
    private static String getCPU() {
        String str2 = null;
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            try {
                BufferedReader localBufferedReader = new BufferedReader(fr, 1024);
                str2 = localBufferedReader.readLine();
                localBufferedReader.close();
                fr.close();
            } catch (IOException e) {
                sLogger.e("Could not read from file /proc/cpuinfo", e);
            }
        } catch (FileNotFoundException e) {
            sLogger.e("Could not open file /proc/cpuinfo", e);
        }
        if (str2 != null) {
            // With no colon, i is -1 and substring(0) keeps the whole line.
            int i = str2.indexOf(':');
            str2 = str2.substring(i + 1);
        }
        if (str2 != null) {
            return str2.trim();
        } else {
            return str2;
        }
    }

    /**
     * Mutates and returns the given object; a null cpu makes org.json's put remove the "cpu" key
     * rather than store a null.
     */
    public static JSONObject getDeviceInfo(Context context, JSONObject result) {
        String model = Build.MODEL;
        String osVersion = android.os.Build.VERSION.RELEASE;
        String resolution = getResolution(context);
        String cpu = getCPU();
        try {
            result.put("model", model);
            result.put("os", "Android");
            result.put("osVersion", osVersion);
            result.put("resolution", resolution);
            result.put("cpu", cpu);
        } catch (JSONException e) {
        }
        return result;
    }

    public static JSONObject getLocalInfo(Context context, JSONObject result) {
        int timezone = getTimeZone(context);
        String[] lengionInfo = getLocalInfo(context);
        String country = lengionInfo[0];
        String language = lengionInfo[1];
        try {
            result.put("timezone", timezone);
            result.put("country", country);
            result.put("language", language);
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * get local info
     * 
     * @param context
     * @return String[2]: [0] country, [1] language
     */
    public static String[] getLocalInfo(Context context) {
        // Slots stay null if an exception escapes before the UNKNOW fallbacks below run.
        String[] result = new String[2];
        try {
            Locale locale = getLocale(context);
            if (locale != null) {
                result[0] = locale.getCountry();
                result[1] = locale.getLanguage();
            }
            if (StringUtil.isEmpty(result[0])) {
                result[0] = UNKNOW;
            }
            if (StringUtil.isEmpty(result[1])) {
                result[1] = UNKNOW;
            }
        } catch (Exception e) {
            sLogger.e("error in getLocaleInfo", e);
        }
        return result;
    }

    /**
     * Prefers the system settings configuration locale and falls back to Locale.getDefault(), so
     * the result is never null.
     */
    private static Locale getLocale(Context context) {
        Configuration config = null;
        Locale locale = null;
        try {
            config = new Configuration();
            Settings.System.getConfiguration(context.getContentResolver(), config);
            locale = config.locale;
        } catch (Exception e) {
            sLogger.e("fail to read user config locale", e);
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    /**
     * 
     * @param context
     * @return access mode
     */
    public static String[] getNetworkAccessMode(Context context) {
        // Wi-Fi takes priority: if it is connected the method returns at once with subtype
        // "Unknown". Otherwise a connected mobile network gives "2G/3G" plus its subtype name, and
        // with neither both slots stay "Unknown".
        String[] retMode = new String[2];
        String accessNetworkType = UNKNOW;
        String acessSubNetworkType = UNKNOW;
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                NetworkInfo mWiFiNetworkInfo = mConnectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mWiFiNetworkInfo != null) {
                    if (mWiFiNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        accessNetworkType = WIFI;
                        retMode[0] = accessNetworkType;
                        retMode[1] = acessSubNetworkType;
                        return retMode;
                    }
                }
                NetworkInfo mMobileNetworkInfo = mConnectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mMobileNetworkInfo != null) {
                    if (mMobileNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        accessNetworkType = MOBILE_NETWORK;
                        acessSubNetworkType = mMobileNetworkInfo.getSubtypeName();
                    }
                }
            }
        } catch (Exception e) {
            sLogger.e("get network access mode failed", e);
        }
        // Reached on the mobile path, the no-network path and after any exception, so both slots
        // are always set here.
        retMode[0] = accessNetworkType;
        retMode[1] = acessSubNetworkType;
        return retMode;
    }

    public static JSONObject getNetworkInfo(Context context, JSONObject result) {
        String[] netWorkType = getNetworkAccessMode(context);
        String networkType = netWorkType[0];
        String subNetworkType = netWorkType[1];
        try {
            result.put("networkType", networkType);
            result.put("subNetworkType", subNetworkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Produces "width*height", e.g. "1080*1920". When the app does not declare support for screen
     * densities, widthPixels and heightPixels may be scaled, so hidden unscaled fields are read by
     * reflection instead.
     */
    public static String getResolution(Context context) {
        String resolution = UNKNOW;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display ds = wm.getDefaultDisplay();
            ds.getMetrics(dm);
            int width = -1;
            int height = -1;
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_SCREEN_DENSITIES) == ApplicationInfo.FLAG_SUPPORTS_SCREEN_DENSITIES) {
                width = dm.widthPixels;
                height = dm.heightPixels;
            } else {
                width = reflectMetrics(dm, "noncompatWidthPixels");
                height = reflectMetrics(dm, "noncompatHeightPixels");
            }

            // reflectMetrics returns -1 when a field cannot be read, so this falls back to the
            // standard pixel counts.
            if (width == -1 || height == -1) {
                width = dm.widthPixels;
                height = dm.heightPixels;
            }
            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append(width).append("*").append(height);
            resolution = sBuffer.toString();
        } catch (Exception e) {
            sLogger.e("read resolution fail", e);
        }
        return resolution;
    }

    public static JSONObject getSDKInfo(JSONObject result) {
        try {
            result.put("sdkType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a fresh JSONObject through each getter in turn, then stores its text in the caller's
     * map, which is mutated and returned; keys include model, os, osVersion, resolution, cpu,
     * timezone, country, language, networkType, subNetworkType and sdkType.
     */
    public static Map<String, String> getSysInfo(Context context, Map<String, String> map) {
        JSONObject result = new JSONObject();
        result = getDeviceInfo(context, result);
        result = getLocalInfo(context, result);
        result = getNetworkInfo(context, result);
        result = getSDKInfo(result);
        map.put("deviceInfo", result.toString());
        return map;
    }

    /**
     * get time zone
     * 
     * @param context
     * @return raw offset from UTC in hours
     */
    public static int getTimeZone(Context context) {
        try {
            Locale locale = getLocale(context);
            // Calendar.getInstance uses the default time zone; the locale affects only calendar
            // conventions, not which zone is read.
            Calendar calendar = Calendar.getInstance(locale);
            if (calendar != null) {
                TimeZone timeZone = calendar.getTimeZone();
                // The raw offset ignores daylight saving and integer division truncates toward
                // zero, e.g. +5:30 is 19,800,000 ms giving 5, and -3:30 gives -3.
                return timeZone.getRawOffset() / (60 * 60 * 1000);
            }
        } catch (Exception e) {
            sLogger.e("error in getTimeZone", e);
        }
        return DEFAULT_TIMEZONE;
    }

    /**
     * Reads a declared int field of DisplayMetrics by name, forcing access; any failure, such as
     * the field not existing on this platform version, yields -1.
     */
    private static int reflectMetrics(Object obj, String objName) {
        Field field;
        int value = -1;
        try {
            field = DisplayMetrics.class.getDeclaredField(objName);
            field.setAccessible(true);
            value = field.getInt(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns true only when a running process has this process's pid and a name equal to the
     * package name, which is the default name of the app's main process; any failure, including a
     * null process list, gives false.
     */
    public static boolean shouldInit(Context mContext) {
        try {
            ActivityManager am = ((ActivityManager) mContext
                    .getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = mContext.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            sLogger.e("Get sysInfo failed.", e);
        }
        return false;
    }
}
