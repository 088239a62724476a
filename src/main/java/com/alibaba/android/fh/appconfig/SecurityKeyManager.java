/*
 * Reads app credentials through the security guard library. init stores the context in a static
 * field and initialises the library, and each later read builds a SecurityGuardManager from that
 * stored context, so init must run first. Extra-data keys come from the static data store. The app
 * key and secret come from store indexes 0 and 1. They fall back to the manifest meta-data when
 * the manager or store is null or a SecException is thrown.
 */
package com.alibaba.android.fh.appconfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

public class SecurityKeyManager {

    private static final String TAG = SecurityKeyManager.class.getSimpleName();

    /**
     * Stays null until init is called with a non-null context, and it is shared by every read in
     * this class.
     */
    private static Context context;

    /**
     * The holder class is only initialised on the first getInstance call, so the single instance
     * is created lazily and once, by JVM class initialisation.
     */
    private static class SingletonHolder {
        private static final SecurityKeyManager INSTANCE = new SecurityKeyManager();
    }

    public static final SecurityKeyManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SecurityKeyManager() {
    }

    /**
     * Returns true only when the library's initialize returns 0. A null context returns false and
     * leaves the stored context as it was. The context is stored before initialisation, so it
     * stays set even when initialize fails or throws SecException.
     */
    public boolean init(Context context) {

        boolean result = false;
        if (context != null) {
            SecurityKeyManager.context = context;
            try {
                if (0 == SecurityGuardManager.getInitializer().initialize(context)) {
                    Log.i(TAG, "initialize: success");
                    result = true;
                } else {
                    Log.i(TAG, "initialize: error");
                }
            } catch (SecException e) {
                e.printStackTrace();
            }
        }
        return result;

    }

    /**
     * 读取静态数据存储中的额外数据（如 utAppKey、utAppSecret、tlogPublishKey），key 为空时返回 null
     */

    public String getExtraData(String key) {
        String returnValue;
        if (TextUtils.isEmpty(key)) {
            returnValue = null;
        } else {
            // A non-empty key starts from the empty string, so a null manager, a null store or a
            // SecException all return "" rather than null. Only a null or empty key returns null.
            returnValue = "";
            try {
                SecurityGuardManager guardManager = SecurityGuardManager.getInstance(context);
                if (null != guardManager) {
                    IStaticDataStoreComponent dataStoreComponent = guardManager.getStaticDataStoreComp();
                    if (null != dataStoreComponent) {
                        returnValue = dataStoreComponent.getExtraData(key, "");
                    }
                }
            } catch (SecException e) {
                Log.i(TAG, "error code is " + e.getErrorCode());
                e.printStackTrace();
            }
        }
        return returnValue;
    }

    public String getUtAppKey() {
        String utAppKey = getExtraData("utAppKey");
        return utAppKey;
    }

    public String getUtAppSecret() {
        String value = getExtraData("utAppSecret");
        return value;
    }

    public String getTlogPublishKey() {
        String value = getExtraData("tlogPublishKey");
        return value;
    }

    /**
     * When the store is reachable, its answer for index 0 is returned as is. The manifest entry
     * app_key is read only when the manager or component is null or a SecException is thrown, and
     * that fallback can itself be null.
     */
    public String getAppKey() {
        try {
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(context);
            if (null != guardManager) {
                IStaticDataStoreComponent dataStoreComponent = guardManager.getStaticDataStoreComp();
                if (null != dataStoreComponent) {
                    return dataStoreComponent.getAppKeyByIndex(0, "");
                }
            }
        } catch (SecException e) {
            Log.i(TAG, "error code is " + e.getErrorCode());
            e.printStackTrace();
        }
        return readMetaData("app_key");
    }

    /**
     * Same lookup as getAppKey, but with store index 1 and the manifest entry app_secret.
     */
    public String getAppSecret() {
        try {
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(context);
            if (null != guardManager) {
                IStaticDataStoreComponent dataStoreComponent = guardManager.getStaticDataStoreComp();
                if (null != dataStoreComponent) {
                    return dataStoreComponent.getAppKeyByIndex(1, "");
                }
            }
        } catch (SecException e) {
            Log.i(TAG, "error code is " + e.getErrorCode());
            e.printStackTrace();
        }
        return readMetaData("app_secret");
    }

    /**
     * 获取配置好的metadata的内容
     *
     * @param name meta项的name
     * @return meta项的value
     */
    private String readMetaData(String name) {

        String value = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns a number-typed meta-data value into its text form. A missing
            // entry, or a package the manager cannot find, leaves null.
            if (null != appInfo && null != appInfo.metaData && null != appInfo.metaData.get(name))
                value = String.valueOf(appInfo.metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

}
