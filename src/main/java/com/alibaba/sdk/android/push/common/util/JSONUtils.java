/*
 * Static helpers that read typed values out of an org.json JSONObject without throwing, and
 * flatten an object into a string-to-string map. Each getter returns the caller's default whenever
 * the lookup fails for any reason.
 */
package com.alibaba.sdk.android.push.common.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    /**
     * Any Throwable is swallowed, so a null obj, a missing key or a value that org.json cannot
     * coerce to the requested type all yield defaultValue.
     */
    public static boolean getBoolean(JSONObject obj, String key, boolean defaultValue) {
        try {
            return obj.getBoolean(key);
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    public static int getInt(JSONObject obj, String key, int defaultValue) {
        try {
            return obj.getInt(key);
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    public static JSONObject getJSONObject(JSONObject obj, String key, JSONObject defaultValue) {
        try {
            return obj.getJSONObject(key);
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    public static String getString(JSONObject obj, String key, String defaultValue) {
        try {
            return obj.getString(key);
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    /**
     * Only top-level keys are copied; a nested object or array is stored as its JSON text, e.g.
     * {"a":{"b":1}} gives "a" -> "{"b":1}".
     */
    public static Map<String, String> toMap(JSONObject json) throws JSONException {
        Map<String, String> map = new HashMap<String, String>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            map.put(key, json.get(key) == null ? null : json.get(key).toString());
        }
        return map;
    }
}
