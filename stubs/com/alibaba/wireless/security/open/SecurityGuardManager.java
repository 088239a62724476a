// Stand-in for the security guard SDK's com.alibaba.wireless.security.open.SecurityGuardManager:
// its static data store is the plain settings file the app ships in its assets
// (security_guard.properties: this machine's keys and hosts, not a licence key).
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class SecurityGuardManager {

    static final String SETTINGS_FILE = "security_guard.properties";
    private static final int ERROR_NO_SETTINGS = 1;

    private static SecurityGuardManager instance;

    private final Properties settings;

    private SecurityGuardManager(Properties settings) {
        this.settings = settings;
    }

    public static Initializer getInitializer() {
        return new Initializer();
    }

    public static synchronized SecurityGuardManager getInstance(Context context) throws SecException {
        if (instance == null) {
            instance = new SecurityGuardManager(load(context));
        }
        return instance;
    }

    private static Properties load(Context context) throws SecException {
        if (context == null) {
            throw new SecException("no context", ERROR_NO_SETTINGS);
        }
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            Properties settings = new Properties();
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            return settings;
        } catch (IOException e) {
            throw new SecException("the app ships no " + SETTINGS_FILE, ERROR_NO_SETTINGS);
        }
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return new IStaticDataStoreComponent() {
            @Override
            public String getExtraData(String key, String defaultValue) {
                return settings.getProperty(key, defaultValue);
            }

            @Override
            public String getAppKeyByIndex(int index, String defaultValue) {
                return settings.getProperty("appKeyByIndex." + index, defaultValue);
            }
        };
    }

    public static class Initializer {

        /**
         * 0 once the settings file is read; an error code when the app ships none.
         */
        public int initialize(Context context) throws SecException {
            synchronized (SecurityGuardManager.class) {
                instance = null;
                try {
                    instance = new SecurityGuardManager(load(context));
                    return 0;
                } catch (SecException e) {
                    return e.getErrorCode();
                }
            }
        }
    }
}
