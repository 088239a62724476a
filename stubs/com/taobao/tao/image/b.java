// Stand-in for the image library's setup (com.taobao.tao.image.b): no image is fetched here, so the
// app's strategy is not used.
package com.taobao.tao.image;

import android.content.Context;

public class b {

    private static b instance;

    public static void a(Context context, a strategy) {
        instance = new b();
    }

    public static b a() {
        return instance;
    }

    public void c() {
    }
}
