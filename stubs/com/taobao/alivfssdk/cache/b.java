// Stand-in for an AVFS module cache (com.taobao.alivfssdk.cache.b): its object store, read with the
// class loader it is given.
package com.taobao.alivfssdk.cache;

import java.io.File;

public class b {

    private final h store;

    b(File dir) {
        store = new h(dir);
    }

    public h a() {
        return store;
    }

    public h b() {
        return store;
    }

    public b a(ClassLoader classLoader) {
        store.classLoader = classLoader;
        return this;
    }

    /**
     * Removes every object of the module.
     */
    public boolean e() {
        return store.clear();
    }
}
