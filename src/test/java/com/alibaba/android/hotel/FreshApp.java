package com.alibaba.android.hotel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alibaba.android.fh.commons.utils.ApplicationUtils;
import com.alibaba.android.fh.hotel.startup.AppInitializer;
import com.alibaba.android.fh.lock.FHLockManager;
import com.taobao.alivfsadapter.utils.ApplicationProvider;
import com.telmerex.mobile.sdk.TelmerexMobileSdkManagerImpl;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

/**
 * FHApplication as a new process starts it. Robolectric keeps static state from one test to the
 * next, so what a new process holds afresh is set back first: AppInitializer's once-only flag, the
 * count of started activities, the lock manager and lock SDK singletons, and the Application the
 * object caches (AVFS) keep their files under.
 */
public class FreshApp extends FHApplication {

    @Override
    public void onCreate() {
        // The reset must come before super.onCreate, because FHApplication's start reads these
        // statics.
        newProcess();
        super.onCreate();
    }

    /**
     * A new process begins with these fields at false, 0 and null.
     */
    public static void newProcess() {
        set(AppInitializer.class, "initialized", false);
        set(ApplicationUtils.class, "startedCount", 0);
        set(FHLockManager.class, "instance", null);
        set(TelmerexMobileSdkManagerImpl.class, "instance", null);
        set(ApplicationProvider.class, "application", null);
    }

    /**
     * The web container's plugins by name, as registered so far.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Class<?>> bridges() {
        try {
            // The plugin registry is a private static map, so it is read by reflection.
            Field plugins = android.taobao.windvane.jsbridge.o.class.getDeclaredField("plugins");
            plugins.setAccessible(true);
            // The map is copied into a TreeMap, so its keys print sorted and later registrations
            // do not change the copy.
            return new TreeMap<>((Map<String, Class<?>>) plugins.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            // A renamed or missing field fails with IllegalStateException instead of being
            // skipped.
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A phone on which the guest allowed the phone permission on an earlier run.
     */
    public static class PhoneAllowed extends FreshApp {

        @Override
        public void onCreate() {
            // The permission is granted before super.onCreate so the app finds it held from the
            // start.
            shadowOf(this).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            super.onCreate();
        }
    }
}
