/*
 * Loads build release details (version, creation time and repository revision) for a class from a
 * properties asset named after that class, and caches the result per class. getSdkReleaseInfo
 * opens the asset through the app context held by AmsGlobalHolder. Any failure while opening,
 * reading or parsing caches null, so later calls for that class return null without retrying.
 * toString formats the time with the same pattern and locale used for parsing.
 */
package com.alibaba.sdk.android.ams.common.releaseinfo;

import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * 用于获取打包时的SDK发布信息
 *
 */
public final class SdkReleaseInfo {

    private final String version;
    
    private final Date createTime;
    
    private final String repoRevision;
    
    public SdkReleaseInfo(String version, Date createTime, String repoRevision) {
        this.version = version;
        this.repoRevision = repoRevision;
        this.createTime = createTime;
    }
    
    static Map<Class<?>, SdkReleaseInfo> releaseInfoCache = new HashMap<Class<?>, SdkReleaseInfo>();
    /**
     * The cache is a plain HashMap shared by all callers, so lookups and inserts are serialized by
     * locking on the class.
     */
    public static synchronized <T> SdkReleaseInfo getSdkReleaseInfo(Class<T> clazz) {
        SdkReleaseInfo info;
        // containsKey rather than a null check, so a cached failure (a null value) is also served
        // from the cache.
        if(releaseInfoCache.containsKey(clazz)){
            info = releaseInfoCache.get(clazz);
        }else{
            try {
                // The path is the folder plus the class's fully qualified name, e.g.
                // ams-sdk-release-info/com.example.Foo for class com.example.Foo.
                InputStream is = AmsGlobalHolder.getAndroidAppContext().getAssets().open("ams-sdk-release-info" + File.separator + clazz.getName());
                Properties p = new Properties();
                p.load(is);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                String version = (String) p.get("version");

                
                // The stored text must match yyyy-MM-dd HH:mm:ss, e.g. 2020-01-31 08:05:00; a
                // ParseException lands in the catch below.
                Date createTime = sdf.parse(p.getProperty("createTime"));

                String repoRevision = p.getProperty("repoRevision");

                info = new SdkReleaseInfo(version, createTime, repoRevision);
                
                releaseInfoCache.put(clazz, info);
                
            } catch (Exception e) {
                // Stores the failure so the asset is not opened again for this class.
                releaseInfoCache.put(clazz, null);
                info = null;
            }
        }
        
        return info;
    }
    
    
    @Override
	public final String toString() {
    	
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    	
        return  "version=" + version + ", " +
                "createTime=" + sdf.format(createTime) + ", " +
                "repoRevision=" + repoRevision;
    }
}
