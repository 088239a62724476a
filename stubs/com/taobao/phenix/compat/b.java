// Stand-in for the phenix compat statistics setup (com.taobao.phenix.compat.b.a): keeps the error
// classifier and sample rate.
package com.taobao.phenix.compat;

import android.content.Context;

public class b {

    private static com.taobao.phenix.compat.stat.c classifier;
    private static int sampleRate;

    public static void a(Context context, com.taobao.phenix.compat.stat.c classifier, int sampleRate) {
        b.classifier = classifier;
        b.sampleRate = sampleRate;
    }
}
