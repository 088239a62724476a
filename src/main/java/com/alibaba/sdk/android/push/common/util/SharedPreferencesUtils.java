/*
 * Reads and writes long values in the app's default SharedPreferences, with 0 returned for keys
 * never written.
 */
package com.alibaba.sdk.android.push.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesUtils {

    public static long getLong(Context context, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getLong(key, 0L);
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously, so the value is on disk before this method returns.
        sharedPreferences.edit().putLong(key, value).commit();
    }
}
