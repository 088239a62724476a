// Stand-in for the image library's setup (com.taobao.tao.image.b): keeps the app's strategy.
package com.taobao.tao.image;

import android.content.Context;

public class b {

    private static b instance;

    private final a strategy;
    private boolean started;

    private b(a strategy) {
        this.strategy = strategy;
    }

    public static void a(Context context, a strategy) {
        instance = new b(strategy);
    }

    public static b a() {
        return instance;
    }

    public void c() {
        started = true;
    }
}
