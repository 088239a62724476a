// Stand-in for the phenix image loader's engine (com.taobao.phenix.g.b): no image loader is rebuilt
// here; it keeps the context it is given and hands out its byte-array pool for the decoder. It is
// the same engine as com.taobao.phenix.core.Engine, the readable name, which it extends.
package com.taobao.phenix.g;

import android.content.Context;

import com.taobao.phenix.core.Engine;

public class b extends Engine {

    private static final b INSTANCE = new b();

    private final PoolBuilder poolBuilder = new PoolBuilder();

    public static b g() {
        return INSTANCE;
    }

    public b a(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void q() {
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
