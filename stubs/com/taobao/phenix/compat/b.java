// Stand-in for the phenix compat statistics setup (com.taobao.phenix.compat.b.a): no image loader
// runs here, so the error classifier and sample rate are not used.
package com.taobao.phenix.compat;

import android.content.Context;

public class b {

    public static void a(Context context, com.taobao.phenix.compat.stat.c classifier, int sampleRate) {
    }
}
