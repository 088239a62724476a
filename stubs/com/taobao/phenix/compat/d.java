// Stand-in for the phenix compat cache switches (com.taobao.phenix.compat.d.a).
package com.taobao.phenix.compat;

public class d {

    private static boolean memoryCache;
    private static boolean diskCache;

    public static void a(boolean memoryCache, boolean diskCache) {
        d.memoryCache = memoryCache;
        d.diskCache = diskCache;
    }
}
