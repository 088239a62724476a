package com.alibaba.android.fh.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named key-value stores, each the SharedPreferences file of that name (store "env" is the file
 * GatewayConfig reads). getStore and of are the same.
 */
public class DeviceUtils2 {

    public static Store getStore(String name) {
        // Private to this app. Each call wraps the platform's SharedPreferences for that name, so
        // stores of the same name share data.
        return new Store(AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static Store of(String name) {
        return getStore(name);
    }

    public static class Store {

        private final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String getString(String key, String defValue) {
            return preferences.getString(key, defValue);
        }

        public String getString(String key) {
            // Null when the key is absent.
            return getString(key, null);
        }

        /**
         * commit writes at once and waits; otherwise the write is applied in the background.
         */
        public void put(String key, String value, boolean commit) {
            SharedPreferences.Editor editor = preferences.edit().putString(key, value);
            if (commit) {
                editor.commit();
            } else {
                // Reads in this process see the value at once; the disk write follows later.
                editor.apply();
            }
        }
    }
}
