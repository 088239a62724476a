// Stand-in for the phenix compat cache switches (com.taobao.phenix.compat.d.a): no image loader runs
// here, so there is no cache to switch.
package com.taobao.phenix.compat;

public class d {

    public static void a(boolean memoryCache, boolean diskCache) {
    }
}
