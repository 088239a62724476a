// Stand-in for the AVFS cache manager (com.taobao.alivfssdk.cache.d): one cache per module, kept in
// the app's files under alivfs/<module>.
package com.taobao.alivfssdk.cache;

import com.taobao.alivfsadapter.utils.ApplicationProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class d {

    private static final d INSTANCE = new d();

    private final Map<File, b> modules = new HashMap<>();

    public static d a() {
        return INSTANCE;
    }

    public synchronized b a(String module) {
        File dir = new File(new File(ApplicationProvider.getApplication().getFilesDir(), "alivfs"), module);
        b cache = modules.get(dir);
        if (cache == null) {
            cache = new b(dir);
            modules.put(dir, cache);
        }
        return cache;
    }
}
