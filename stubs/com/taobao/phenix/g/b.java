// Stand-in for the phenix image loader's engine (com.taobao.phenix.g.b): no image loader is rebuilt
// here; it keeps the context it is given and hands out its byte-array pool for the decoder.
package com.taobao.phenix.g;

import android.content.Context;

public class b {

    private static final b INSTANCE = new b();

    private Context context;
    private boolean built;
    private final PoolBuilder poolBuilder = new PoolBuilder();

    public static b g() {
        return INSTANCE;
    }

    public b a(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void q() {
        built = true;
    }

    public PoolBuilder o() {
        return poolBuilder;
    }

    public static class PoolBuilder {

        private final Object pool = new Object();

        public Object a() {
            return pool;
        }
    }
}
