// Stand-in for the pexode decoder (com.taobao.pexode.b): decoding is the platform's here, so the
// byte pool and context are not used; it tells which formats the platform decodes.
package com.taobao.pexode;

import android.content.Context;

public class b {

    public static void a(Object pool) {
    }

    public static void a(Context context) {
    }

    /**
     * The platform decodes WebP, with alpha too, on every version the app runs on.
     */
    public static boolean b(com.taobao.pexode.a.a format) {
        return format == com.taobao.pexode.a.a.WEBP || format == com.taobao.pexode.a.a.WEBP_A;
    }
}
